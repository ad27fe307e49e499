// Stand-in for appcompat's Toolbar: the framework Toolbar plus the menu-presenter and listener holders read by the menu callback.
package androidx.appcompat.widget;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

import widget.MenuPresenter;

/**
 * Extends the framework Toolbar, unlike appcompat's Toolbar, which is its own ViewGroup.
 */
public class Toolbar extends android.widget.Toolbar {
    public final MenuView mMenuView = new MenuView();
    public final MenuHost mMenuHostHelper = new MenuHost();

    public Toolbar(Context context) {
        super(context);
    }

    public static class MenuView {
        public MenuPresenter mPresenter;
    }

    public static class MenuHost {
        public final CopyOnWriteArrayList mMenuProviders = new CopyOnWriteArrayList();
    }
}
