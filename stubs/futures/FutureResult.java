// Stand-in for the futures library's listenable future interface.
package futures;

public interface FutureResult {
}
