/*
 * Robolectric tests of the history screen. Each test seeds records through TestApp.addRecord,
 * builds HistoryActivity with setup(), and drives its RecyclerView rows, record dialog, filter
 * spinner, search box and calendar dialog with clicks, key events and synthetic touch gestures.
 * Small helpers read back what the screen shows: row notes in display order, the resource id of
 * each star drawable, and the latest dialog. After each UI action, idle() drains the main looper
 * so the assertions see settled views. The @Before hook runs before any record is dated by at(),
 * because both the row dates and the calendar compare against today.
 */
package com.selririx.qrcode;

import static com.selririx.qrcode.TestApp.addBackCamera;
import static com.selririx.qrcode.TestApp.addRecord;
import static com.selririx.qrcode.TestApp.idle;
import static com.selririx.qrcode.TestApp.latestDialog;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.*;
import android.content.pm.*;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import app.util.BaseHelper;
import calendargrid.CalendarDay;
import com.selririx.qrcode.calendar.ExtendedCalendarView;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /** The app reads "today" from the device clock (DateUtils) and from Calendar: make them agree. */
    @Before
    public void clockToNow() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /**
     * Builds a timestamp at 12:minute local time, daysAgo days before today. Fixing the hour at
     * noon keeps a daylight-saving shift of an hour from moving the result into a neighbouring
     * day. For example, at(1, 0) is yesterday at 12:00 and at(0, 3) is today at 12:03, so same-day
     * records sort by their minute.
     */
    private static long at(int daysAgo, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, minute);
        c.add(Calendar.DATE, -daysAgo);
        return c.getTimeInMillis();
    }

    /**
     * setup() creates, starts, resumes and shows the activity. The intent is null for a direct
     * open, or it is the one MainActivity started for result.
     */
    private static HistoryActivity open(Intent intent) {
        return Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
    }

    private static RecyclerView list(HistoryActivity h) {
        return h.findViewById(R.id.my_recycler_view);
    }

    /**
     * Reads the note of every child row in child order, so the list matches the on-screen order
     * from top to bottom.
     */
    private static List<String> notes(HistoryActivity h) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list(h).getChildCount(); i++) {
            out.add(text(list(h).getChildAt(i), R.id.record));
        }
        return out;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the star's background was created from, which tells the filled star
     * from the outlined one.
     */
    private static int star(View row) {
        return shadowOf(row.findViewById(R.id.imageView1).getBackground()).getCreatedFromResId();
    }

    private static void pick(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
    }

    /**
     * Clicks the row view and returns the most recent dialog, which is the one that click opened.
     */
    private static Dialog tapRow(HistoryActivity h, int row) {
        list(h).getChildAt(row).performClick();
        return latestDialog();
    }

    /** Clicks a button of the dialog, then (which != 0) that button of the confirmation. */
    private static void press(Dialog dialog, int id, int which) {
        dialog.findViewById(id).performClick();
        idle();
        // The AlertDialog button constants are all negative (BUTTON_POSITIVE is -1,
        // BUTTON_NEGATIVE is -2), so 0 is free to mean that no confirmation follows.
        if (which != 0) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
            idle();
        }
    }

    /**
     * Sends four events 50 ms apart with action codes 0, 2, 2, 1 (down, move, move, up). The
     * positions follow part[]: a swipe from y0=620 to y1=20 sends y values 620, 590, 20 and 20.
     */
    private static void swipe(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        float[] part = {0, 0.05f, 1, 1};
        for (int i = 0; i < 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, i == 0 ? 0 : i == 3 ? 1 : 2,
                    x0 + (x1 - x0) * part[i], y0 + (y1 - y0) * part[i], 0));
        }
        idle();
    }

    @Test
    public void scanIconOpensHistoryAndBadgeFollowsDeletions() {
        // One record from yesterday and one from today. The count badge tv10 on the main screen
        // shows the total.
        addRecord(at(1, 0), 7, "old", "old", 0);
        addRecord(at(0, 0), 8, "new", "https://new.example", 0);
        // The main screen needs the CAMERA grant and a back camera to finish setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        addBackCamera(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.tv10));
        // The history icon starts HistoryActivity for result with request code 102. The test
        // replays that intent into a real HistoryActivity.
        main.findViewById(R.id.imageView10).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(102, request.requestCode);
        HistoryActivity h = open(request.intent);
        assertEquals(asList("new", "old"), notes(h));

        // Rows are newest first, so row 1 is the older record. Cancelling the confirmation keeps
        // it; confirming removes it from the list.
        press(tapRow(h, 1), R.id.button1, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(asList("new", "old"), notes(h));
        press(tapRow(h, 1), R.id.button1, AlertDialog.BUTTON_POSITIVE);
        assertEquals(asList("new"), notes(h));

        // The result carries numUpdate, the remaining count. Delivering it back to the main screen
        // sets the badge to "1".
        h.finish();
        assertEquals(1, shadowOf(h).getResultIntent().getIntExtra("numUpdate", -1));
        shadowOf(main).receiveResult(request.intent, shadowOf(h).getResultCode(), shadowOf(h).getResultIntent());
        assertEquals("1", text(main.getWindow().getDecorView(), R.id.tv10));
    }

    @Test
    public void listShowsRecordsNewestFirstAndScrolls() {
        // The variable stored carries over between passes, so each pass adds only the missing
        // records before reopening the screen. The passes check row counts of 0, 1 and then 25.
        // Record i is i days old, has type 1 + i % 12, and only record 0 is starred.
        int stored = 0;
        for (int n : new int[] {0, 1, 25}) {
            for (; stored < n; stored++) {
                addRecord(at(stored, 0), 1 + stored % 12, "note" + stored, "clip", stored == 0 ? 1 : 0);
            }
            assertEquals(n, list(open(null)).getChildCount());
        }
        HistoryActivity h = open(null);
        // The first two rows are checked against their records. The starred row 0 gets the accent
        // colour and a bold date; typeface style 1 is Typeface.BOLD. Row 1 gets grey text, normal
        // style and the outlined star.
        for (int i = 0; i < 2; i++) {
            View row = list(h).getChildAt(i);
            TextView date = row.findViewById(R.id.date);
            assertEquals("note" + i, text(row, R.id.record));
            assertEquals(BaseHelper.getTypeName(1 + i, h, false), text(row, R.id.label));
            assertEquals(BaseHelper.formatShortDateTime(h, at(i, 0)), date.getText().toString());
            assertEquals(h.getColor(i == 0 ? R.color.colorAccent : R.color.colorGreyText), date.getCurrentTextColor());
            assertEquals(i == 0 ? 1 : 0, date.getTypefaceStyle());
            assertEquals(i == 0 ? R.drawable.ic_star_black_24dp : R.drawable.ic_star_border_black_24dp,
                    star(row));
            // The type's icon is shown as the white-tinted drawable the row builds.
            Drawable icon = ((ImageView) row.findViewById(R.id.icon2)).getDrawable();
            assertEquals(BaseHelper.getTypeIcon(1 + i), shadowOf(icon).getCreatedFromResId());
            // The tint is read from the mTint field of the drawable's constant state, through
            // reflection.
            assertEquals(Color.WHITE, ((ColorStateList) ReflectionHelpers.getField(icon.getConstantState(), "mTint")).getDefaultColor());
        }

        RecyclerView rv = list(h);
        // Precondition for the scroll checks: the 25th row ends below the list's height, so the
        // list can scroll.
        assertTrue(rv.getHeight() > 0 && rv.getChildAt(24).getBottom() > rv.getHeight());
        // An upward swipe followed by two seconds of idle lets the fling settle. The floating
        // button is then hidden, and the reverse swipe shows it again.
        swipe(rv, 100, rv.getHeight() - 20, 100, 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(rv.getScrollY() > 0);
        assertEquals(View.INVISIBLE, h.fab.getVisibility());
        swipe(rv, 100, 20, 100, rv.getHeight() - 20);
        assertEquals(View.VISIBLE, h.fab.getVisibility());
    }

    @Test
    public void filterSpinnerAndSearchBox() {
        // Three records: alpha (type 8, starred), beta (type 7) and gamma (type 8). Spinner
        // position 1 keeps only alpha, the one starred record. Position 9 keeps both type-8
        // records, and position 0 keeps all three.
        addRecord(at(2, 0), 8, "alpha", "https://alpha.example", 1);
        addRecord(at(1, 0), 7, "beta", "beta words", 0);
        addRecord(at(0, 0), 8, "gamma", "https://gamma.example", 0);
        HistoryActivity h = open(null);
        Spinner spinner = h.findViewById(R.id.spinner1);
        pick(spinner, 1);
        assertEquals(asList("alpha"), notes(h));
        // A search applies on top of the filter. "example" appears in both type-8 clips, but only
        // alpha passes filter 1.
        assertEquals(asList("alpha"), search(h, "example"));
        assertEquals(0, ShadowToast.shownToastCount());
        pick(spinner, 9);
        assertEquals(asList("gamma", "alpha"), notes(h));
        assertEquals(asList("gamma"), search(h, "gamma"));
        pick(spinner, 0);
        assertEquals(3, notes(h).size());
        assertEquals(asList("beta"), search(h, "words"));
        // A search with no match leaves the previous rows in place, shows the no_result toast and
        // empties the search box.
        assertEquals(asList("beta"), search(h, "absent"));
        assertEquals(h.getString(R.string.no_result), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(h.getWindow().getDecorView(), R.id.search));
    }

    /**
     * The search runs when the box receives the Enter key-down event.
     */
    private static List<String> search(HistoryActivity h, String word) {
        EditText box = h.findViewById(R.id.search);
        box.setText(word);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        return notes(h);
    }

    @Test
    public void recordDialogStarAndNotePersist() {
        // Tapping imageView9 in the record dialog toggles the star. Reopening the screen shows
        // that each toggle was stored.
        addRecord(at(0, 0), 7, "first", "first", 0);
        HistoryActivity h = open(null);
        press(tapRow(h, 0), R.id.imageView9, 0);
        assertEquals(R.drawable.ic_star_black_24dp, star(list(h).getChildAt(0)));
        h = open(null);
        assertEquals(R.drawable.ic_star_black_24dp, star(list(h).getChildAt(0)));
        press(tapRow(h, 0), R.id.imageView9, 0);
        assertEquals(R.drawable.ic_star_border_black_24dp, star(list(open(null)).getChildAt(0)));

        // The dialog comes from the activity opened for the second toggle. Editing edit1 and
        // confirming button4 stores the note and closes the dialog.
        Dialog dialog = tapRow(h, 0);
        ((EditText) dialog.findViewById(R.id.edit1)).setText("second");
        press(dialog, R.id.button4, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals(asList("second"), notes(h));
        assertEquals(asList("second"), notes(open(null)));

        // A change in case alone is still saved, so notes that differ only in case count as
        // different.
        dialog = tapRow(h, 0);
        ((EditText) dialog.findViewById(R.id.edit1)).setText("Second");
        press(dialog, R.id.button4, AlertDialog.BUTTON_POSITIVE);
        assertEquals(asList("Second"), notes(open(null)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void recordDialogButtonsFitAPhoneDialog() {
        // The test uses native graphics on a 360x640 dp xxhdpi screen, which gives 3 px per dp.
        addRecord(at(0, 0), 1, "card", "{}", 0);
        Dialog dialog = tapRow(open(null), 0);
        // A dialog window is first laid out at the preferred dialog width, 320 dp.
        View root = dialog.getWindow().getDecorView();
        // 960 px is 320 dp and 1920 px is 640 dp at 3 px per dp. They are used as AT_MOST bounds
        // for measuring the dialog.
        root.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Each of the four action buttons must fit its label on a single line at that width.
        for (int id : new int[] {R.id.button1, R.id.button2, R.id.button3, R.id.button4}) {
            assertEquals(1, ((Button) dialog.findViewById(id)).getLineCount());
        }
        // The type's icon is 24 dp (72 px at xxhdpi).
        assertEquals(72, ((Button) dialog.findViewById(R.id.button3)).getCompoundDrawables()[1].getIntrinsicWidth());
    }

    @Test
    public void shareAndTheTypesAction() {
        // Five records, one minute apart, on the same day. Rows run newest first: hello (type 7),
        // url (8), phone (4), wifi (9), mail (2).
        addRecord(at(0, 0), 2, "mail", "not json", 0);
        addRecord(at(0, 1), 9, "wifi", "Home\nsecret", 0);
        addRecord(at(0, 2), 4, "phone", "12345", 0);
        addRecord(at(0, 3), 8, "url", "https://x.example", 0);
        addRecord(at(0, 4), 7, "hello", "hello", 0);
        HistoryActivity h = open(null);
        ShadowActivity shadow = shadowOf(h);
        Dialog dialog = tapRow(h, 0);
        // button2 shares the record. It starts a chooser that wraps the clip text and closes the
        // dialog.
        press(dialog, R.id.button2, 0);
        assertFalse(dialog.isShowing());
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("hello", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // button3 runs the type's action. Type 7 copies the clip to the clipboard, and type 8
        // starts a web search with the clip as its query.
        press(tapRow(h, 0), R.id.button3, 0);
        assertEquals("hello", ((ClipboardManager) h.getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText());
        press(tapRow(h, 1), R.id.button3, 0);
        Intent web = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, web.getAction());
        assertEquals("https://x.example", web.getStringExtra("query"));
        // Without a ResolveInfo for this ACTION_DIAL intent, the package manager has no dialer to
        // resolve. With it, the tel URI is started.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = dialer.activityInfo.name = "dialer";
        shadowOf(h.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:12345")), dialer);
        press(tapRow(h, 2), R.id.button3, 0);
        assertEquals(Uri.parse("tel:12345"), shadow.getNextStartedActivity().getData());
        // The type-9 action toasts "connected", two spaces, and the first line of the clip.
        press(tapRow(h, 3), R.id.button3, 0);
        assertEquals(h.getString(R.string.connected) + "  Home", ShadowToast.getTextOfLatestToast());
        // A type-2 record whose clip is not JSON starts nothing, and the dialog still closes.
        dialog = tapRow(h, 4);
        press(dialog, R.id.button3, 0);
        assertNull(shadow.getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    /**
     * The floating button opens a dialog; the calendar view is looked up inside it.
     */
    private static ExtendedCalendarView openCalendar(HistoryActivity h) {
        h.fab.performClick();
        return latestDialog().findViewById(R.id.calendar);
    }

    /**
     * A linear search of gridAdapter.days that begins at index 7 and returns the first entry whose
     * day matches. If no entry matches, get() eventually throws IndexOutOfBoundsException.
     */
    private static int cellOf(ExtendedCalendarView cal, int day) {
        int i = 7;
        while (((CalendarDay) cal.gridAdapter.days.get(i)).day != day) {
            i++;
        }
        return i;
    }

    @Test
    public void calendarPicksADay() {
        // Two records today (types 7 and 8) and one from 40 days ago. No month is longer than 31
        // days, so the old record always falls in an earlier month than the one shown.
        addRecord(at(0, 0), 7, "today1", "t1", 0);
        addRecord(at(0, 1), 8, "today2", "https://t2.example", 0);
        addRecord(at(40, 0), 7, "older", "older", 0);
        HistoryActivity h = open(null);
        ExtendedCalendarView cal = openCalendar(h);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.DAY_OF_MONTH);
        String month = cal.monthTitle.getText().toString();
        assertTrue(month.endsWith(" " + now.get(Calendar.YEAR)));

        // The events list holds day-of-month numbers. Category position 4 marks no day, and
        // position 8 marks only today, which has the one type-8 record.
        Spinner category = dialog.findViewById(R.id.spinner);
        pick(category, 4);
        assertTrue(cal.gridAdapter.events.isEmpty());
        pick(category, 8);
        assertEquals(asList(today), cal.gridAdapter.events);

        // Next then previous returns to the first title. A leftward swipe (x from 300 to 20) moves
        // to the next month, and a rightward swipe moves back.
        cal.nextButton.performClick();
        String next = cal.monthTitle.getText().toString();
        assertNotEquals(month, next);
        cal.previousButton.performClick();
        assertEquals(month, cal.monthTitle.getText().toString());
        swipe(cal.grid, 300, 50, 20, 60);
        assertEquals(next, cal.monthTitle.getText().toString());
        swipe(cal.grid, 20, 50, 300, 60);
        assertEquals(month, cal.monthTitle.getText().toString());

        // Clicking the cell just before day 1 gives no toast and leaves the dialog open.
        cal.grid.performItemClick(null, cellOf(cal, 1) - 1, 0);
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(dialog.isShowing());
        // Clicking today filters the list to today's two records, newest first. It toasts the date
        // as two-digit month, two-digit day and year joined by dashes, then closes the dialog.
        cal.grid.performItemClick(null, cellOf(cal, today), 0);
        assertEquals(asList("today2", "today1"), notes(h));
        assertEquals(String.format("%02d-%02d-%4d", now.get(Calendar.MONTH) + 1, today, now.get(Calendar.YEAR)),
                ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // A day with no records is day 1, or day 2 when today is the 1st. Clicking it toasts
        // no_result, keeps the earlier two rows and still closes the dialog.
        cal = openCalendar(h);
        cal.grid.performItemClick(null, cellOf(cal, today == 1 ? 2 : 1), 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(h.getString(R.string.no_result)));
        assertEquals(2, notes(h).size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
