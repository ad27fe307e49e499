// Stand-in for the futures library's waiter list node.
package resolvable;

public class WaiterNode {
}
