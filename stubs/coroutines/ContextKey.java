// Stand-in for the Kotlin coroutine context key interface.
package coroutines;

public interface ContextKey {
}
