// Stand-in for the material bottom navigation bar: a row of icon+title items from the app:menu
// resource; tapping one asks the listener and, if it agrees, checks that item.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import bottomnav.BottomItemView;
import bottomnav.BottomMenuView;

import com.selririx.qrcode.R;

public class BottomNavigationView extends FrameLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final BottomMenuView menuView;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationView);
        int menuRes = a.getResourceId(R.styleable.BottomNavigationView_menu, 0);
        a.recycle();
        Menu menu = new PopupMenu(context, this).getMenu();
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        menu.setGroupCheckable(0, true, true);
        menuView = new BottomMenuView(context);
        addView(menuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < menu.size(); i++) {
            BottomItemView itemView = new BottomItemView(context, menu.getItem(i));
            // Runs on every tap, even of the checked item; the material bar sends that tap to its
            // reselected listener when one is set.
            itemView.setOnClickListener(v -> select(((BottomItemView) v).getItemData()));
            menuView.addView(itemView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (menu.size() > 0) {
            menu.getItem(0).setChecked(true);
        }
        // mShiftingMode is never set, so titles always show; the material bar's default auto mode
        // hides unchecked titles when there are more than three items.
        showChecked();
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item)) {
            item.setChecked(true);
            showChecked();
        }
    }

    private void showChecked() {
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomItemView itemView = (BottomItemView) menuView.getChildAt(i);
            itemView.setChecked(itemView.getItemData().isChecked());
        }
    }
}
