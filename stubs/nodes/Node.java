// Stand-in for a layout library's node interface.
package nodes;

public interface Node {
}
