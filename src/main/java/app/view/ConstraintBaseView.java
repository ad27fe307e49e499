package app.view;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.LayoutHost;

public abstract class ConstraintBaseView extends ConstraintLayout implements LayoutHost {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Calls the ConstraintLayout constructor with a null context and attribute set.
     */
    protected ConstraintBaseView() {
        super(null, null);
    }
}
