// Stand-in for Firebase's executors (Firebase is not available here).
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public final class FirebaseExecutors {

    /** Runs each command on the calling thread. */
    public static Executor directExecutor() {
        return Runnable::run;
    }
}
