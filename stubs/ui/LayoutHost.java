// Stand-in for the constraint-layout library's layout host interface.
package ui;

public interface LayoutHost {
}
