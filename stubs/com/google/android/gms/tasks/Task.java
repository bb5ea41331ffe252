// Stand-in for Play services' Task (com.google.android.gms.tasks): a finished piece of work, failed
// when it holds an exception.
package com.google.android.gms.tasks;

public class Task {
    private final Object result;
    private final Exception exception;

    public Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /**
     * Play services' getResult throws for a failed task; this one returns the stored result
     * anyway.
     */
    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
