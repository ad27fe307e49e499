/*
 * Supplies the cells of a month grid, each as a TextView. populate rebuilds days from calendar:
 * seven weekday cells, blanks up to the 1st, then one cell per day. It must run before the grid
 * asks for views. getView styles each cell by position. Weekday cells show the names from
 * dayNames, days listed in events are highlighted, and today gets a tinted background.
 */
package calendargrid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selririx.qrcode.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Month grid: the first seven cells are the weekday names, then blank cells up to the 1st, then
 * the days. days holds one entry per cell, so a grid position indexes it directly. events holds
 * the day numbers that have scans; those days are drawn bold in the accent colour.
 */
public final class CalendarGridAdapter extends BaseAdapter {
    public String[] dayNames;
    public ArrayList days;
    public ArrayList events;
    public Calendar calendar;
    public Context context;

    public final void populate() {
        days.clear();
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        // Seven weekday cells plus DAY_OF_WEEK - 1 blanks; the blanks fall in the right place only
        // when calendar is set to the 1st. A Wednesday 1st (DAY_OF_WEEK 4) puts day 1 at position
        // 10.
        int blanks = 7 + calendar.get(Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < blanks; i++) {
            days.add(new CalendarDay(0, month, year));
        }
        // The actual length of the shown month, e.g. 28 or 29 for February.
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= last; i++) {
            days.add(new CalendarDay(i, month, year));
        }
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Recycled cells keep their old style, so every attribute is reset before a cell is
        // styled.
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        cell.setBackgroundColor(Color.TRANSPARENT);
        cell.setTextColor(Color.BLACK);
        cell.setTypeface(null, Typeface.NORMAL);
        CalendarDay d = (CalendarDay) days.get(position);
        // dayNames needs at least seven entries, indexed by position.
        if (position < 7) {
            cell.setText(dayNames[position]);
            cell.setTypeface(null, Typeface.BOLD);
        } else if (d.day == 0) {
            cell.setText("");
        } else {
            cell.setText(String.valueOf(d.day));
            // events holds Integers, so the autoboxed day is compared by value.
            if (events.contains(d.day)) {
                cell.setTextColor(context.getResources().getColor(R.color.colorAccent));
                cell.setTypeface(null, Typeface.BOLD);
            }
            Calendar now = Calendar.getInstance();
            // Compares the zero-based month on both sides; the tint is translucent black.
            if (d.day == now.get(Calendar.DAY_OF_MONTH) && d.month == now.get(Calendar.MONTH) && d.year == now.get(Calendar.YEAR)) {
                cell.setBackgroundColor(0x22000000);
            }
        }
        return cell;
    }
}
