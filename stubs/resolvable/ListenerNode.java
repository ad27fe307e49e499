// Stand-in for the futures library's listener list node.
package resolvable;

public class ListenerNode {
}
