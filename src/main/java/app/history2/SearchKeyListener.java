/*
 * Runs a history search when Enter is pressed in the search box. It matches the typed text against
 * the clip column of the newest 20 records, narrowed by the activity's current filter, and swaps
 * the results into the list. Afterwards the box loses focus, the soft keyboard is hidden and the
 * box is emptied. Back only clears focus.
 */
package app.history2;

import android.content.Context;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.selririx.qrcode.HistoryActivity;
import com.selririx.qrcode.R;

import java.util.ArrayList;
import java.util.List;

public final class SearchKeyListener implements View.OnKeyListener {
    public final HistoryActivity activity;
    public final AutoCompleteTextView searchBox;

    public SearchKeyListener(HistoryActivity activity, AutoCompleteTextView searchBox) {
        this.activity = activity;
        this.searchBox = searchBox;
    }

    @Override
    public final boolean onKey(final View v, final int keyCode, KeyEvent event) {

        // If the event is a key-down event on the "enter" button
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_ENTER) {

            List records;
            com.google.android.gms.internal.vision.HistoryDatabase databaseManager = activity.dbHelper;
            int category = activity.filter;
            AutoCompleteTextView editText = this.searchBox;
            String title = editText.getText().toString();
            databaseManager.open();
            records = new ArrayList<>();
            String sql;
            // The text is bound as a parameter wrapped in percent signs, so typing wifi matches
            // any clip containing wifi; a % or _ in the text still acts as a LIKE wildcard.
            String[] selectionArgs = new String[]{"%" + title + "%"};
            // -1 means no type filter; any category other than -1 and 0 is put into the SQL as the
            // type number.
            if (category == -1)
                sql = "select * from record where clip LIKE ? order by time DESC limit 20";
            else if (category == 0) // the starred filter (HistoryDatabase.query)
                sql = "select * from record where clip LIKE ? AND star=1 order by time DESC limit 20";
            else
                sql = "select * from record where clip LIKE ? AND type=" + category + " order by time DESC limit 20";

            // An exception stops reading; rows added before it stay in records and are still
            // shown.
            try {
                Cursor cursor = databaseManager.database.rawQuery(sql, selectionArgs);
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    records.add(com.google.android.gms.internal.vision.HistoryDatabase.readRecord(cursor));
                    cursor.moveToNext();
                }
                cursor.close();
            } catch (Exception ex) {
                // a failed search just shows no results
            }
            databaseManager.close();

            // An empty result leaves the current list as it is and only shows a toast.
            if (records.size() > 0) {
                activity.adapter.records = records;
                activity.adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(activity.appContext, R.string.no_result, Toast.LENGTH_SHORT).show();
            }

            v.clearFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            searchBox.setText("");
            // Returning true consumes the Enter key-down so no other handler sees it.
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_BACK) {
            v.clearFocus();
            return true;
        }

        // Key-up events and all other keys are not consumed.
        return false;
    }
}
