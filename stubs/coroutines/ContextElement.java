// Stand-in for the Kotlin coroutine context element: a context holding one keyed element.
package coroutines;

public interface ContextElement extends CoroutineContext {
    ContextKey getKey();
}
