// Stand-in for the Facebook SDK's GraphRequestAsyncTask: the handle of a request whose answer is posted
// to the main thread.
package com.facebook;

public class GraphRequestAsyncTask {

    GraphRequestAsyncTask() {
    }
}
