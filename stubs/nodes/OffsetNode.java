// Stand-in for a layout library's node shifted by an offset.
package nodes;

public class OffsetNode implements Node {
    public final int offset;
    public final Node child;

    public OffsetNode(int offset, Node child) {
        this.offset = offset;
        this.child = child;
    }
}
