/*
 * Handles the main screen's toolbar icons and its bottom navigation bar. onClick toggles vibration
 * (mode 0) or the flash (mode 1) and saves the choice to preferences; any other mode opens the
 * history screen. onNavigationItemSelected runs either share or the type's action on the current
 * record, using the text now on screen as its note.
 */
package app.history2;

import android.content.Context;
import android.content.Intent;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import actions.ResultActionClick;

import com.google.android.gms.internal.ads.RecordDialogState;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.selririx.qrcode.HistoryActivity;
import com.selririx.qrcode.MainActivity;
import com.selririx.qrcode.R;

public final class ToolbarActionListener implements View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener {
    public final int mode;
    public final MainActivity activity;
    /** The result on screen (set by BarcodeSink) that the bottom bar acts on. */
    public HistoryRecord record;

    /** The bottom bar's item listener. */
    public ToolbarActionListener(MainActivity activity) {
        // -1 matches no onClick case, so a click on this instance opens history.
        this(activity, -1);
    }

    public ToolbarActionListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The value is flipped first, so the icon, the toast and the saved preference all
                // show the new setting.
                activity.vibrationEnabled = !activity.vibrationEnabled;
                if (activity.vibrationEnabled) {
                    activity.vibrateIcon.setImageResource(R.drawable.vibrate);
                    Toast.makeText(activity.appContext, activity.getString(R.string.vibration_on), Toast.LENGTH_SHORT).show();
                } else {
                    activity.vibrateIcon.setImageResource(R.drawable.vibrate_off);
                    Toast.makeText(activity.appContext, activity.getString(R.string.vibration_off), Toast.LENGTH_SHORT).show();
                }
                // commit() writes synchronously, so the setting is stored before the buzz.
                activity.preferences.edit().putBoolean("enableVibration", activity.vibrationEnabled).commit();
                // The 100 ms buzz uses the default amplitude and is skipped when appContext
                // is null.
                if (activity.appContext != null) {
                    ((Vibrator) activity.appContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                    return;
                }
                return;
            case 1:
                // flashEnabled is static, so this toggle changes the value for every MainActivity
                // instance.
                MainActivity.flashEnabled = !MainActivity.flashEnabled;
                if (MainActivity.flashEnabled) {
                    activity.flashIcon.setImageResource(R.drawable.ic_flash_on_black_24dp);
                    Toast.makeText(activity.appContext, activity.getString(R.string.flash_on), Toast.LENGTH_SHORT).show();
                } else {
                    activity.flashIcon.setImageResource(R.drawable.ic_flash_off_black_24dp);
                    Toast.makeText(activity.appContext, activity.getString(R.string.flash_off), Toast.LENGTH_SHORT).show();
                }
                activity.preferences.edit().putBoolean("enableFlash", MainActivity.flashEnabled).commit();
                // The preview is stopped and resumed only after the new flash preference has been
                // saved.
                activity.cameraPreview.stop();
                activity.resumeCamera();
                return;
            default:
                // Request code 102 marks this launch when its result returns to the activity.
                activity.startActivityForResult(new Intent(activity.getApplicationContext(), HistoryActivity.class), 102);
                return;
        }
    }

    /** Share (action 0) or the type's action (1) on the result, as the history dialog's buttons do. */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // With no record on screen, nothing runs, and returning false leaves the item unselected.
        if (record == null) {
            return false;
        }
        // The note takes the text on screen, which BookLookupTask may have replaced with its
        // lookup summary.
        record.note = activity.pendingText;
        RecordDialogState state = new RecordDialogState();
        // A new EditText holding the same text fills noteEdit, the note field that
        // ResultActionClick is given.
        EditText text = new EditText(activity);
        text.setText(activity.pendingText);
        state.noteEdit = text;
        // The share item maps to 0 and any other item to 1. onClick receives null because no view
        // is involved.
        new ResultActionClick(state, record, activity, item.getItemId() == R.id.navigation_share ? 0 : 1).onClick(null);
        return true;
    }
}
