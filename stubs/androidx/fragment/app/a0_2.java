// Stand-in for the fragment manager's menu provider: a menu listener that refers to its manager.
package androidx.fragment.app;

public class a0_2 {
    public final s0_2 a;

    public a0_2(s0_2 manager) {
        this.a = manager;
    }
}
