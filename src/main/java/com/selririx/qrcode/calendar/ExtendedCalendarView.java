/*
 * Shows the month held in calendar and moves it when the header arrows are clicked, or when
 * GridTouchListener turns a swipe into an arrow click. The header, grid, adapter, animations and
 * calendar are all assigned from outside. refresh, onClick and setOnDayClickListener dereference
 * them, so they must be set before any of these run. refresh is the one redraw path: title,
 * adapter contents, the refresh listener's marks, then notifyDataSetChanged; onClick changes the
 * month and then calls it.
 */
package com.selririx.qrcode.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.history.DispatchTask;

import calendargrid.CalendarGridAdapter;

import com.google.android.gms.internal.ads.CalendarDialogState;

import java.util.Calendar;
import java.util.Locale;

/**
 * A month calendar: a header with arrows and the month title above a day grid. Its parts are
 * built by the history screen's calendar dialog. The arrows (and swipes) move one month.
 */
public class ExtendedCalendarView extends RelativeLayout implements View.OnClickListener {
    public Context context;
    public Calendar calendar;
    public RelativeLayout header;
    public ImageView previousButton;
    public TextView monthTitle;
    public ImageView nextButton;
    public GridView grid;
    public CalendarGridAdapter gridAdapter;
    public Animation inFromRightAnimation;
    public Animation slideInLeftAnimation;
    public CalendarDialogState dayClickListener;
    public CalendarDialogState refreshListener;
    public int gesture;

    public ExtendedCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setCalendarType(int type) {
    }

    public void setRefreshListener(CalendarDialogState listener) {
        refreshListener = listener;
    }

    /** gesture 0 turns the month swipe off. */
    public void setGesture(int gesture) {
        this.gesture = gesture;
    }

    public void setOnDayClickListener(CalendarDialogState listener) {
        dayClickListener = listener;
        // The listener is stored before the grid is hooked up. Each tap builds a fresh
        // DispatchTask with this view and the tap's position, parent, cell and id, and runs it at
        // once on the same thread.
        grid.setOnItemClickListener((parent, cell, position, id) -> new DispatchTask(this, position, parent, cell, id).run());
    }

    public void refresh() {
        monthTitle.setText(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + calendar.get(Calendar.YEAR));
        gridAdapter.populate();
        if (refreshListener != null) {
            // Runs after populate and before notifyDataSetChanged, so anything it changes in the
            // adapter is drawn in the same pass; a null listener is skipped.
            refreshListener.refresh(this);
        }
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        boolean next = v == nextButton;
        // Calendar.add carries into the year, so next from December gives January of the following
        // year.
        calendar.add(Calendar.MONTH, next ? 1 : -1);
        refresh();
        grid.startAnimation(next ? inFromRightAnimation : slideInLeftAnimation);
    }
}
