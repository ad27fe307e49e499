// Stand-in for a layout library's end node, which takes no offset.
package nodes;

public interface TerminalNode extends Node {
}
