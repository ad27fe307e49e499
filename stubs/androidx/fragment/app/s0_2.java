// Stand-in for the fragment library's manager: no fragment is ever added here, so its dispatch calls find nothing to act on.
package androidx.fragment.app;

public class s0_2 {
    // Cancels the pending operation.
    public void a() {
    }

    // Runs pending transactions; none are ever queued.
    public void K() {
    }

    // Prepares the fragments' option menus; there are no fragments.
    public void s() {
    }
}
