// Stand-in for a layout library's source of an offset.
package nodes;

public interface OffsetSource {
    int offset();
}
