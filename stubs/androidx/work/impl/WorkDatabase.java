// Stand-in for AndroidX WorkManager's WorkDatabase (androidx.work.impl).
package androidx.work.impl;

public class WorkDatabase {
}
