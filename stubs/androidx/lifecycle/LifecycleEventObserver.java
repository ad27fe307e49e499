// Stand-in for the lifecycle library's event observer.
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
