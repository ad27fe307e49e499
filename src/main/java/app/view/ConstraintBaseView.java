package app.view;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.LayoutHost;

public abstract class ConstraintBaseView extends ConstraintLayout implements LayoutHost {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Calls the ConstraintLayout constructor with the subclass's context and no attribute set.
     */
    protected ConstraintBaseView(Context context) {
        super(context, null);
    }
}
