// Stand-in for the lifecycle library's lifecycle-owner interface.
package androidx.lifecycle;

/**
 * Empty here, while the library's LifecycleOwner declares getLifecycle.
 */
public interface LifecycleOwner {
}
