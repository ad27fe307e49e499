// Stand-in for appcompat's overflow menu presenter: tracks whether its popup is showing.
package widget;

public class MenuPresenter {
    public boolean showing;

    public boolean isShowing() {
        return showing;
    }
}
