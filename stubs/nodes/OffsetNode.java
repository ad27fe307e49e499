// Stand-in for a layout library's node shifted by an offset.
package nodes;

public class OffsetNode implements Node {
    public OffsetNode(int offset, Node child) {
    }
}
