// Stand-in for the Kotlin coroutine context interface.
package coroutines;

public interface CoroutineContext {
}
