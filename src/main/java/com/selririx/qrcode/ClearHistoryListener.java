/*
 * Clears the scan history once the user confirms the delete dialog. It drops the record table in
 * record.db, recreates it empty with its time and type indexes, closes the helper, shows a toast
 * and dismisses the dialog. It reaches the activity through the DeleteConfirmListener that built
 * it, so that listener's fragment must already hold an activity.
 */
package com.selririx.qrcode;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import app.history2.RecordDatabaseHelper;

public final class ClearHistoryListener implements DialogInterface.OnClickListener {

    public final DeleteConfirmListener owner;

    public ClearHistoryListener(DeleteConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingActivity.SettingsFragment fragment = owner.fragment;
        final Activity activity = fragment.activity;
        SQLiteOpenHelper helper = new RecordDatabaseHelper(activity, "record.db", null, 1);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Dropping the table removes every row together with both indexes, so the schema and
        // indexes must be recreated right after or later reads would find no table.
        db.execSQL("DROP TABLE if exists record");
        db.execSQL("create table if not exists record(_id integer primary key AUTOINCREMENT, time datetime, type integer, search string, clip string, star integer);");
        db.execSQL("Create Index if not exists time_idx ON record(time);");
        db.execSQL("Create Index if not exists type_idx ON record(type);");
        helper.close();
        Toast.makeText(fragment.activity, R.string.deleted, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
