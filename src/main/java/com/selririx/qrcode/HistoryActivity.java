/*
 * Screen that lists history records. onCreate sets up the toolbar logo and title, light status
 * bars, a list filled from HistoryDatabase.query(filter), a search box, a type spinner and an
 * animated floating button. Opening settings from the menu uses request code 100; when that result
 * returns, the list is reloaded with the current filter and the button animation replays. finish
 * reports updateCount to the caller.
 */
package com.selririx.qrcode;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;


import app.history2.DividerItemDecoration;
import app.history2.HistoryAdapter;
import app.history2.HistoryClickListener;
import app.history2.SearchKeyListener;

import app.util.BaseHelper;
import app.util2.DispatchHolder;

import barcode.BarcodeSink;

import compat.ActivityActionBar;
import compat.AppContextHolder;

import content.ContextHelper;

import coreview.InsetsController;
import coreview.InsetsControllerImpl20;
import coreview.InsetsControllerImpl30;
import coreview.ViewCompat;

import dialogs.DialogAction;

import feedback.DialogOwner;

import graphics.DrawableLoader;

import java.util.ArrayList;

import shared.HistoryOwner;

import resources.ResourceHelper;

import scroll.ScrollHandler;

import selection.SpinnerSelectionListener;

import toolbar.ToolbarWrapper;

import views.ViewRef;

import webkit.support.CallbackAdapter;

public class HistoryActivity extends AppContextHolder {
    public int updateCount = 0;
    /**
     * Passed to every query; -1 is the value used for the first load.
     */
    public int filter = -1;
    public RecyclerView recyclerView;
    public HistoryAdapter adapter;
    public Context appContext;
    public com.google.android.gms.internal.vision.HistoryDatabase dbHelper;
    public ArrayList history;
    public HistoryOwner clickHelper;
    public FloatingActionButton fab;
    public Animation fadeIn;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_history);

        ActivityActionBar actionBar = getActivityActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO, ActionBar.DISPLAY_USE_LOGO);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
        ToolbarWrapper wrapper = (ToolbarWrapper) actionBar.decor;
        wrapper.logo = ResourceHelper.getDrawable(wrapper.toolbar.getContext(), R.drawable.ic_event_note_black_24dp);
        wrapper.updateLogo();
        String title = "  " + getString(R.string.title_history);
        wrapper.titleSet = true;
        Toolbar toolbar = wrapper.toolbar;
        wrapper.title = title;
        // The title reaches the toolbar only when DISPLAY_SHOW_TITLE is set; otherwise it is
        // only stored in the wrapper. titleSet was set just above, so inside this branch the
        // accessibility title is always applied.
        if ((wrapper.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
            toolbar.setTitle(title);
            if (wrapper.titleSet) {
                ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), title);
            }
        }
        Window w = getWindow();
        View decorView = w.getDecorView();
        ViewRef e = new ViewRef(decorView);
        InsetsController controller;
        // Android R (API 30) and later use the platform WindowInsetsController; older versions use
        // the window-based implementation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = w.getInsetsController();
            InsetsControllerImpl30 modernController = new InsetsControllerImpl30(insetsController, e);
            controller = modernController;
            modernController.window = w;
        } else {
            controller = new InsetsControllerImpl20(w, e);
        }
        controller.setLightStatusBars(true);

        fadeIn = AnimationUtils.loadAnimation(this, R.anim.grow2);
        // The duration is overridden to 400 ms before the animation plays on the button, both here
        // and after returning from settings.
        fadeIn.setDuration(400L);
        appContext = getApplicationContext();

        dbHelper = new com.google.android.gms.internal.vision.HistoryDatabase(getApplicationContext(), 22);
        history = dbHelper.query(filter);

        recyclerView = findViewById(R.id.my_recycler_view);
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip some layout passes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new ScrollHandler(1, this));
        clickHelper = new HistoryOwner(this);
        Drawable drawable = ContextHelper.getDrawable(appContext, R.drawable.custom_divider);
        DividerItemDecoration decoration = new DividerItemDecoration();
        decoration.divider = drawable;
        recyclerView.addItemDecoration(decoration);
        BarcodeSink sink = new BarcodeSink(20, this);
        adapter = new HistoryAdapter();
        // The adapter holds the very list that query returned; a reload replaces the list
        // reference rather than editing it.
        adapter.records = history;
        adapter.presenter = sink;
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        AutoCompleteTextView acTextView = findViewById(R.id.search);
        Drawable d = DrawableLoader.load(this.getResources(), R.drawable.ic_search_grey_24dp, null);
        acTextView.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        acTextView.setOnKeyListener(new SearchKeyListener(this, acTextView));

        Spinner spinner = findViewById(R.id.spinner1);
        ArrayList strings = new ArrayList();
        strings.add(getString(R.string.HRZ_all));
        strings.add(getString(R.string.star));
        // Spinner positions: 0 is the all option, 1 the star option, then type names for types 1
        // to 12, so position p from 2 on shows type p-1.
        for (int i2 = 1; i2 < 13; i2++) {

            String ss = BaseHelper.getTypeName(i2, appContext, false);
            strings.add(ss);

        }
        ArrayAdapter spinnerAdapter = new ArrayAdapter(appContext, R.layout.spinner_item, strings);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(2,this));

        CallbackAdapter action = new CallbackAdapter(18, this);

        fab = findViewById(R.id.myFAB);
        fab.setOnClickListener(new HistoryClickListener(this,1,action));
        if (fab != null) {
            fab.startAnimation(fadeIn);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 100, the settings screen started from the menu, trigger a
        // reload.
        if (requestCode == 100) {
            com.google.android.gms.internal.vision.HistoryDatabase helper = this.dbHelper;
            if (helper != null) {
                // The reload uses whatever filter value is current at this point, not the value
                // used in onCreate.
                ArrayList arrayList = helper.query(this.filter);
                this.adapter.records = arrayList;
                this.adapter.notifyDataSetChanged();
            }
            FloatingActionButton floatingActionButton = this.fab;
            if (floatingActionButton != null) {
                floatingActionButton.startAnimation(this.fadeIn);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_setting) {
            Intent i = new Intent(getApplicationContext(), SettingActivity.class);
            startActivityForResult(i, 100);
            return true;
        } else if (id == R.id.menu_rate) {
            // Constructing the DialogOwner is the whole action; the instance is not kept.
            new DialogOwner(this, new ViewRef());
            return true;
        } else if (id == R.id.menu_share) {
            // Sharing is handed to BaseHelper with the application context rather than this
            // activity.
            BaseHelper.exportHistoryCsv(this.appContext);
            return true;
        } else if (id != R.id.menu_help) {
            return super.onOptionsItemSelected(item);
        } else {
            new DispatchHolder(this, new DialogAction(14));
            return true;
        }
    }

    @Override
    public final void finish() {
        // Always reports RESULT_OK, with updateCount under the "numUpdate" key.
        Intent intent = new Intent();
        intent.putExtra("numUpdate", this.updateCount);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
