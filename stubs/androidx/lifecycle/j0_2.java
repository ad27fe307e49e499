// Stand-in for the lifecycle library's plain view model.
package androidx.lifecycle;

public class j0_2 extends ViewModel {
}
