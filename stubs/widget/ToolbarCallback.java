// Stand-in for appcompat's toolbar callback interface.
package widget;

public interface ToolbarCallback {
}
