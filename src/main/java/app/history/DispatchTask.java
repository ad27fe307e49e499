/*
 * Packs one deferred action into a Runnable so it can be posted and run later. Branches 0 to 5 of
 * run each make a single call: logging an event, dispatching an intent, setting a typeface,
 * posting a notification, settling a bottom sheet or delivering a result bundle. The default
 * branch, reached through the calendar constructor's opcode 6, loads the history records for a
 * tapped calendar day, shows them, toasts the date and dismisses the day dialog. The constructors
 * differ in which argument they store as target and which as objectExtra.
 */
package app.history;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.work.impl.foreground.SystemForegroundService;

import com.selririx.qrcode.HistoryActivity;
import com.selririx.qrcode.R;
import com.selririx.qrcode.calendar.ExtendedCalendarView;
import com.google.android.gms.internal.ads.CalendarDialogState;
import com.google.android.gms.internal.vision.HistoryDatabase;
import com.google.android.gms.internal.vision.h1_2;
import com.google.android.gms.vision.clearcut.DynamiteClearcutLogger;
import com.google.android.gms.vision.clearcut.VisionClearcutLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import webkit.support.CallbackAdapter;

import intents.IntentDispatcher;

import java.util.ArrayList;

import results.ResultHost;
import results.ResultRegistry;

import calendargrid.CalendarDay;
import calendargrid.CalendarGridAdapter;

import app.history2.HistoryAdapter;

/**
 * Runs one of several unrelated actions chosen by opcode. target, objectExtra and intExtra
 * are cast to suit that opcode, so a wrong pairing fails with ClassCastException in run().
 */
public final class DispatchTask implements Runnable {

	/**
	 * Negative values also go to the default calendar branch.
	 */
	public final int opcode;
	public final Object target, objectExtra;
	/**
	 * Its meaning depends on opcode: the logger argument, the dispatch argument, the typeface
	 * style, the notification id, the sheet state, the first dispatchResult argument, or the grid
	 * position.
	 */
	public final int intExtra;

	public DispatchTask(Object object, int intExtra, Object extra, int opcode) {
		this.opcode = opcode;
		this.target = object;
		this.intExtra = intExtra;
		this.objectExtra = extra;
	}

	@Override
	public final void run() {
		// Opcode 6 and any value above 5 fall to the default branch, which treats target as
		// an ExtendedCalendarView.
		switch (this.opcode) {
			case 0:
				VisionClearcutLogger logger = DynamiteClearcutLogger.zza((DynamiteClearcutLogger) this.target);
				h1_2 event = (h1_2) this.objectExtra;

				logger.zzb(this.intExtra, event);
			break;

			case 1:
				Intent intent = (Intent)this.target;
				((IntentDispatcher)this.objectExtra).dispatch(intent, this.intExtra);
			break;

			case 2:
				Typeface typeface = (Typeface)this.target;
				((TextView)this.objectExtra).setTypeface(typeface, this.intExtra);
			break;

			case 3:
				// intExtra is the notification id, so a later notify with the same id replaces
				// this notification.
				NotificationManager manager = ((SystemForegroundService) this.target).mNotificationManager;
				Notification notification = (Notification) this.objectExtra;
				manager.notify(this.intExtra, notification);
			break;

			case 4:
				BottomSheetBehavior behavior = (BottomSheetBehavior) this.target;
				View expandView = (View) this.objectExtra;
				// intExtra is the state the sheet settles toward.
				behavior.startSettling(expandView, this.intExtra, false);
			break;

			case 5:
				int intValue = intExtra;
				Bundle bundle = (Bundle)this.objectExtra;

				ResultRegistry registry = ((ResultHost)this.target).registry;
				registry.dispatchResult(intValue, bundle);
			break;

			default:
				ExtendedCalendarView instance = (ExtendedCalendarView) this.target;

				if (instance.dayClickListener != null) {
					CalendarGridAdapter calendarGridAdapter = instance.gridAdapter;
					int i = this.intExtra;
					// intExtra indexes the adapter's days list; an index outside that list throws
					// IndexOutOfBoundsException.
					CalendarDay view = (CalendarDay) calendarGridAdapter.days.get(i);
					int selectedDay = view.day;
					// A day of 0 returns before any query, toast or dialog dismissal.
					if (selectedDay == 0) {
						return;
					}

					CalendarDialogState dlg = instance.dayClickListener;
					CallbackAdapter callbackAdapter = dlg.callback;
					Object[] formatArgs = new Object[3];
					int selectedYear = view.year;
					int selectedMonth = view.month;

					// The callback target must be the HistoryActivity, and its database helper is
					// opened here and closed only after the cursor.
					final HistoryActivity activity = (HistoryActivity) callbackAdapter.target;

					final HistoryDatabase dbHelper = activity.dbHelper;
					dbHelper.open();
					ArrayList records = new ArrayList<>();
					formatArgs[0] = selectedYear;
					// One is added to the month, so a stored month of 0 queries as 01, and a day
					// of 5 is padded to 05.
					formatArgs[1] = selectedMonth + 1;
					formatArgs[2] = selectedDay;
					// Newest 20 records scanned on the selected local date.
					String query = "select * from record where strftime('%Y:%m:%d', datetime(time/1000, 'unixepoch', 'localtime')) = "
							+ String.format("'%04d:%02d:%02d'", formatArgs) + " order by time DESC limit 20";
					Cursor cursor = dbHelper.database.rawQuery(query, null);
					// On an empty result the cursor is already after the last row, so the loop
					// adds nothing.
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						records.add(HistoryDatabase.readRecord(cursor));
						cursor.moveToNext();
					}
					cursor.close();
					dbHelper.close();

					// Only a non-empty result replaces the adapter's records; otherwise the list
					// keeps its previous records and a no_result toast names the date.
					if (records.size() > 0) {
						HistoryAdapter adapter = activity.adapter;
						adapter.records = records;
						adapter.notifyDataSetChanged();
						Context context = activity.appContext;
						int month = selectedMonth + 1, day = selectedDay, year = selectedYear;
						// The toast shows month, day and year, unlike the year-first query key.
						formatArgs = new Object[]{Integer.valueOf(month), Integer.valueOf(day), Integer.valueOf(year)};
						// %4d pads the year with spaces, not zeros.
						Toast.makeText(context, String.format("%02d-%02d-%4d", formatArgs), Toast.LENGTH_SHORT).show();
					} else {
						Context context = activity.appContext;
						String msg = activity.getString(R.string.no_result) + "\n(" + String.format("%02d-%02d-%4d", Integer.valueOf(selectedMonth + 1), Integer.valueOf(selectedDay), Integer.valueOf(selectedYear)) + ")";
						Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
					}
					// Runs for both outcomes; clearing dialog stops a later run from dismissing it
					// twice.
					AlertDialog alertDialog = dlg.dialog;
					if (alertDialog != null) {
						alertDialog.dismiss();
						dlg.dialog = null;
					}
				}
		}

	}

	/**
	 * Argument order is swapped relative to the first constructor: object goes to objectExtra and
	 * value goes to target.
	 */
	public DispatchTask(Object object, Object value, int intExtra, int opcode) {
		this.opcode = opcode;

		this.objectExtra = object;
		this.target = value;
		this.intExtra = intExtra;
	}

	/**
	 * Sets opcode 6 for the calendar branch, with intExtra as the tapped grid position and extra
	 * stored as objectExtra.
	 */
	public DispatchTask(ExtendedCalendarView object, int intExtra, AdapterView adapterView, View extra, long extra2) {
		this.opcode = 6;

		this.target = object;
		this.intExtra = intExtra;
		this.objectExtra = extra;
	}

	/**
	 * Sets opcode 4, pairing the behavior with the view it settles and the state passed in extra.
	 */
	public DispatchTask(BottomSheetBehavior behavior, View view, int extra) {
		this.opcode = 4;

		this.target = behavior;
		this.objectExtra = view;
		this.intExtra = extra;
	}
}
