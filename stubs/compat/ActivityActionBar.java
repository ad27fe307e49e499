// Stand-in for appcompat's toolbar action bar: puts a toolbar above the content frame and makes it the activity's action bar.
package compat;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import toolbar.ToolbarWrapper;

public class ActivityActionBar {
    public final Object decor;
    public final ActionBarContainer containerView;
    public final FrameLayout content;

    public ActivityActionBar(Activity activity) {
        // The toolbar takes the theme's actionBarTheme overlay; the bar's background is colorPrimary.
        TypedArray a = activity.obtainStyledAttributes(new int[] {android.R.attr.actionBarTheme, android.R.attr.colorPrimary});
        int theme = a.getResourceId(0, 0);
        Toolbar toolbar = new Toolbar(theme != 0 ? new ContextThemeWrapper(activity, theme) : activity);
        containerView = new ActionBarContainer(activity);
        containerView.setBackground(a.getDrawable(1));
        a.recycle();
        containerView.addView(toolbar);
        // The window's own content frame gives up its id, so the frame under the toolbar is the
        // one layouts and fragments go into.
        ViewGroup frame = activity.findViewById(android.R.id.content);
        frame.setId(View.NO_ID);
        content = new FrameLayout(activity);
        content.setId(android.R.id.content);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(containerView, -1, -2);
        root.addView(content, -1, -1);
        frame.addView(root);
        decor = new ToolbarWrapper(toolbar);
        // Installs the toolbar through the framework's Activity.setActionBar, where appcompat uses
        // setSupportActionBar and its own ToolbarActionBar.
        activity.setActionBar(toolbar);
        // Marks the title as set, so the window title (the activity label) given after onCreate
        // does not replace the title the activity puts on the toolbar.
        activity.getActionBar().setTitle(activity.getTitle());
    }

    public void setDisplayOptions(int options, int mask) {
        ToolbarWrapper wrapper = (ToolbarWrapper) decor;
        wrapper.displayOptions = (wrapper.displayOptions & ~mask) | (options & mask);
        wrapper.updateLogo();
    }
}
