// Stand-in for AndroidX Lifecycle's LifecycleOwner (androidx.lifecycle).
package androidx.lifecycle;

public interface LifecycleOwner {
}
