// Stand-in for Firebase JobDispatcher's Job: which JobService to run, under which tag, in which window.
package com.firebase.jobdispatcher;

public class Job {
    final Class<? extends JobService> service;
    final String tag;
    final JobTrigger trigger;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        trigger = builder.trigger;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private JobTrigger trigger = new JobTrigger(0, 30);

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        /** The stand-in driver runs a job once when its window opens: constraints are not kept. */
        public Builder setConstraints(int constraints) {
            return this;
        }

        /** Nor is recurrence: the app schedules each next run itself. */
        public Builder setRecurring(boolean recurring) {
            return this;
        }

        public Job build() {
            if (service == null || tag == null) {
                throw new IllegalStateException("a job needs a service and a tag");
            }
            return new Job(this);
        }
    }
}
