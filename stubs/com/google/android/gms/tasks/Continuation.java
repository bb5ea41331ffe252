// Stand-in for Play services' Continuation (com.google.android.gms.tasks).
package com.google.android.gms.tasks;

public interface Continuation {
    /**
     * Play services declares then as throwing Exception; this stub's declares nothing.
     */
    Object then(Task task);
}
