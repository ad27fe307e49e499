// Stand-in for the fragment library's host: holds its fragment manager.
package androidx.fragment.app;

public class u_2 {
    public final s0_2 w = new s0_2();
}
