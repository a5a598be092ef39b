// Stand-in for Google Play services' Tasks: makes a finished Task that hands its result or failure to
// each listener added, posted to the main thread's Looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Done<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Done<>(null, e);
    }

    private static final class Done<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception failure;
        private final Handler main = new Handler(Looper.getMainLooper());

        Done(TResult result, Exception failure) {
            this.result = result;
            this.failure = failure;
        }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            if (failure == null) {
                main.post(() -> listener.onSuccess(result));
            }
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            if (failure != null) {
                main.post(() -> listener.onFailure(failure));
            }
            return this;
        }
    }
}
