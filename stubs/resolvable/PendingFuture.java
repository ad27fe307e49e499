// Stand-in for the futures library's settable future.
package resolvable;

public class PendingFuture {
}
