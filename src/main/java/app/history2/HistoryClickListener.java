/*
 * Handles two kinds of click and opens a dialog for each. In mode 0, owner is the HistoryAdapter
 * and data is the clicked row's HistoryViewHolder. The record at that row is then shown in a
 * dialog_measure dialog whose star, buttons and note field get listeners sharing one
 * RecordDialogState and the row's position. In any other mode, owner is the HistoryActivity and
 * data a CallbackAdapter. A calendar dialog is then built around an ExtendedCalendarView whose
 * header, weekday names and day grid are set up here, with a spinner to pick a record type.
 */
package app.history2;

import app.util.BaseHelper;

import actions.FavoriteDeleteClick;
import actions.ResultActionClick;
import actions.EditConfirmClick;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.selririx.qrcode.HistoryActivity;
import com.selririx.qrcode.R;
import com.selririx.qrcode.calendar.ExtendedCalendarView;
import com.google.android.gms.internal.ads.CalendarDialogState;
import com.google.android.gms.internal.ads.RecordDialogState;
import com.google.android.material.textfield.TextInputLayout;

import selection.SpinnerSelectionListener;
import shared.HistoryOwner;
import touch.GridTouchListener;
import barcode.BarcodeSink;
import calendargrid.CalendarGridAdapter;
import webkit.support.CallbackAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class HistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object data;

    public HistoryClickListener(Object owner, int mode, Object data) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }
    
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                HistoryAdapter historyAdapter = (HistoryAdapter) owner;
                BarcodeSink barcodeSink = historyAdapter.presenter;
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) data;
                // The position is taken at click time and handed to every listener below, so the
                // star, button and edit listeners all refer to the same list slot.
                int adapterPosition = historyViewHolder.getAdapterPosition();
                HistoryRecord historyRecord = (HistoryRecord) historyAdapter.records.get(historyViewHolder.getAdapterPosition());
                // The presenter's host is cast to HistoryActivity, so the adapter's presenter must
                // be set with that activity as host before a row is clicked.
                HistoryActivity historyActivity = (HistoryActivity) barcodeSink.host;
                HistoryOwner owner = historyActivity.clickHelper;
                // One state object is shared by every listener in this dialog, carrying the dialog
                // itself, the star view and flag, the note field and the opening animation.
                RecordDialogState dialogState = new RecordDialogState();
                View inflate = ((LayoutInflater) historyActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_measure, null, false);
                dialogState.owner = owner;
                // The note as it was when the dialog opened; it goes to EditConfirmClick together
                // with the record.
                String str = historyRecord.note;
                View findViewById = (LinearLayout) inflate.findViewById(R.id.navigation2);
                Animation animation = AnimationUtils.loadAnimation(historyActivity, R.anim.grow2);
                dialogState.animation = animation;

                // starred is unboxed into the dialog state; the star view gets FavoriteDeleteClick
                // in mode 0, and button1 gets the same class in mode 1.
                dialogState.starred = historyRecord.starred;
                ImageView starView = (ImageView) inflate.findViewById(R.id.imageView9);
                dialogState.starView = starView;

                if (dialogState.starred) {
                    starView.setImageResource(R.drawable.ic_star_black_24dp);
                } else {
                    starView.setImageResource(R.drawable.ic_star_border_black_24dp);
                }

                starView.setOnClickListener(new FavoriteDeleteClick(dialogState, historyRecord, adapterPosition, 0));
                EditText noteEdit = (EditText) inflate.findViewById(R.id.edit1);
                dialogState.noteEdit = noteEdit;
                TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.text_input_layout);

                // A note with text clears the floating hint and fills the field; an empty note
                // leaves the hint showing over an empty field.
                if (!historyRecord.note.equalsIgnoreCase("")) {
                    textInputLayout.setHint("");
                    noteEdit.setText(historyRecord.note);
                }

                TextView textView3 = (TextView) inflate.findViewById(R.id.textView1);
                TextView textView4 = (TextView) inflate.findViewById(R.id.textViewTime);
                textView3.setText(BaseHelper.getTypeName(historyRecord.type, historyActivity, false));
                textView4.setText(BaseHelper.formatDayDateTime(historyActivity, historyRecord.time));
                ImageView iconView = (ImageView) inflate.findViewById(R.id.icon2);
               
                // As in HistoryAdapter, the icon background must be a GradientDrawable; it takes
                // the type's color and the icon is tinted white with SRC_IN so only its shape
                // shows.
                GradientDrawable background = (GradientDrawable) iconView.getBackground();
 

                background.setColor(BaseHelper.getTypeColor(historyActivity, historyRecord.type));
                Drawable drawable = historyActivity.getResources().getDrawable(BaseHelper.getTypeIcon(historyRecord.type), null);

                drawable.setTint(Color.WHITE);
                drawable.setTintMode(PorterDuff.Mode.SRC_IN);

                iconView.setImageDrawable(drawable);
                ((Button) inflate.findViewById(R.id.button1)).setOnClickListener(new FavoriteDeleteClick(dialogState, historyRecord, adapterPosition, 1));
                ((Button) inflate.findViewById(R.id.button2)).setOnClickListener(new ResultActionClick(dialogState, historyRecord, historyActivity, 0));

                // button3's icon and label depend on the record type: 12 and 2 both get the email
                // icon and title, 7 copy, 9 wifi, 10 location, 4 call, 6 SMS, 8 URL, 1 contact, 11
                // calendar. Any other type keeps the icon and text from the layout but still gets
                // ResultActionClick in mode 1.
                Button btnAction1 = (Button) inflate.findViewById(R.id.button3);
                int i2 = historyRecord.type;
                if (i2 == 12) {
                    btnAction1.setCompoundDrawablesWithIntrinsicBounds(null,
                            historyActivity.getResources().getDrawable(R.drawable.ic_email_black_24dp, null),
                            null, null);
                    btnAction1.setText(historyActivity.getString(R.string.title_email));
                } else if (i2 == 7) {
                    btnAction1.setCompoundDrawablesWithIntrinsicBounds(null,
                            historyActivity.getResources().getDrawable(R.drawable.ic_content_copy_black_24dp, null),
                            null, null);
                    btnAction1.setText(historyActivity.getString(R.string.title_copy));
                } else if (i2 == 2) {
                    btnAction1.setCompoundDrawablesWithIntrinsicBounds(null,
                            historyActivity.getResources().getDrawable(R.drawable.ic_email_black_24dp, null),
                            null, null);
                    btnAction1.setText(historyActivity.getString(R.string.title_email));
                } else if (i2 == 9) {
                    btnAction1.setCompoundDrawablesWithIntrinsicBounds(null,
                            historyActivity.getResources().getDrawable(R.drawable.ic_wifi_black_24dp, null),
                            null, null);
                    btnAction1.setText(historyActivity.getString(R.string.title_wifi));
                } else if (i2 == 10) {
                    btnAction1.setCompoundDrawablesWithIntrinsicBounds(null,
                            historyActivity.getResources().getDrawable(R.drawable.ic_location_on_black_24dp, null),
                            null, null);
                    btnAction1.setText(historyActivity.getString(R.string.title_geo));
                } else if (i2 == 4) {
                    btnAction1.setCompoundDrawablesWithIntrinsicBounds(null,
                            historyActivity.getResources().getDrawable(R.drawable.ic_phone_black_24dp, null),
                            null, null);
                    btnAction1.setText(historyActivity.getString(R.string.title_call));
                } else if (i2 == 6) {
                    btnAction1.setCompoundDrawablesWithIntrinsicBounds(null,
                            historyActivity.getResources().getDrawable(R.drawable.ic_sms_black_24dp, null),
                            null, null);
                    btnAction1.setText(historyActivity.getString(R.string.title_sms));
                } else if (i2 == 8) {
                    btnAction1.setCompoundDrawablesWithIntrinsicBounds(null,
                            historyActivity.getResources().getDrawable(R.drawable.ic_language_black_24dp, null),
                            null, null);
                    btnAction1.setText(historyActivity.getString(R.string.title_url));
                } else if (i2 == 1) {
                    btnAction1.setCompoundDrawablesWithIntrinsicBounds(null,
                            historyActivity.getResources().getDrawable(R.drawable.ic_perm_contact_calendar_black_24dp, null),
                            null, null);
                    btnAction1.setText(historyActivity.getString(R.string.title_contact));
                } else if (i2 == 11) {
                    btnAction1.setCompoundDrawablesWithIntrinsicBounds(null,
                            historyActivity.getResources().getDrawable(R.drawable.ic_event_black_24dp, null),
                            null, null);
                    btnAction1.setText(historyActivity.getString(R.string.title_calendar));
                }

                btnAction1.setOnClickListener(new ResultActionClick(dialogState, historyRecord, historyActivity, 1));
                ((Button) inflate.findViewById(R.id.button4)).setOnClickListener(new EditConfirmClick(dialogState, str, historyRecord, adapterPosition));
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(historyActivity);
                // The content view and the non-cancelable flag are written straight into the
                // builder's params; with mCancelable false, back and outside touches do not close
                // the dialog, so it has to be dismissed in code through dialogState.dialog.
                AlertController.AlertParams params = builder.P;
                params.mView = inflate;
                params.mCancelable = false;
                androidx.appcompat.app.AlertDialog create = builder.create();
                // Stored before show so the listeners above can reach the dialog as soon as it is
                // visible.
                dialogState.dialog = create;
                create.show();
                // The grow2 animation runs on the navigation2 container after the dialog is shown,
                // and the same Animation object is kept in dialogState.
                findViewById.startAnimation(animation);
                break;
            default:
                // Here owner must be the HistoryActivity and data a CallbackAdapter, which the
                // dialog state keeps as its callback.
                final Context context = (HistoryActivity) this.owner;
                final CallbackAdapter onCalendarDialogListener = (CallbackAdapter) this.data;
                final CalendarDialogState showCalendarDialog = new CalendarDialogState();
                // Category starts at -1, the same value SearchKeyListener treats as no type
                // filter.
                showCalendarDialog.category = -1;
                showCalendarDialog.context = context;
                showCalendarDialog.callback = onCalendarDialogListener;
                final View inflate2 = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.dialog_calendar, (ViewGroup)null);

                AlertDialog.Builder builder3 = new AlertDialog.Builder(context);
                // The dialog state gets its own HistoryDatabase built on this context.
                showCalendarDialog.database = new com.google.android.gms.internal.vision.HistoryDatabase(context, 22);

                final ExtendedCalendarView extendedCalendarView = (ExtendedCalendarView) inflate2.findViewById(R.id.calendar);
                showCalendarDialog.calendarView = extendedCalendarView;
                // The state object is both the view's refresh listener and, further down, its day
                // click listener.
                extendedCalendarView.setCalendarType(1);
                extendedCalendarView.setRefreshListener(showCalendarDialog);

                // Every view built below uses the calendar view's own context.
                final Context context2 = extendedCalendarView.context;
                extendedCalendarView.inFromRightAnimation = AnimationUtils.loadAnimation(context2, R.anim.in_from_right);
                extendedCalendarView.slideInLeftAnimation = AnimationUtils.loadAnimation(context2, android.R.anim.slide_in_left);
                // The calendar starts at the current date and time in the default time zone and
                // locale.
                extendedCalendarView.calendar = Calendar.getInstance();

              
                    // The header spans the full width and wraps its height. Sizes and
                    // margins in this block are raw pixels, not dp, so they look smaller on denser
                    // screens.
                    extendedCalendarView.header = new RelativeLayout(context2);
                    extendedCalendarView.header.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    extendedCalendarView.header.setMinimumHeight(50);
                    // Ids 1 to 4 go to the previous arrow, title, next arrow and header;
                    // RelativeLayout rules need them, and the grid below is placed BELOW the
                    // header by its id 4.
                    extendedCalendarView.header.setId(4);
               
                    final RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams5.leftMargin = 16;
                    layoutParams5.topMargin = 50;
                  
                    // The arrow sits at the parent's left edge, centered vertically.
                    layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams5.addRule(RelativeLayout.CENTER_VERTICAL);
                    extendedCalendarView.previousButton = new ImageView(context2);
                    extendedCalendarView.previousButton.setId(1);
                    extendedCalendarView.previousButton.setLayoutParams(layoutParams5);
                    extendedCalendarView.previousButton.setImageResource(R.drawable.ic_chevron_left_black_24dp);
                    // The calendar view handles clicks on both arrows itself.
                    extendedCalendarView.previousButton.setOnClickListener(extendedCalendarView);
                    extendedCalendarView.header.addView(extendedCalendarView.previousButton);

                    final RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                  
                    // The title is centered horizontally and vertically.
                    layoutParams6.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams6.addRule(RelativeLayout.CENTER_VERTICAL);
                    (extendedCalendarView.monthTitle = new TextView(context2)).setId(2);
                    extendedCalendarView.monthTitle.setLayoutParams(layoutParams6);
                   

                    extendedCalendarView.monthTitle.setTextAppearance(context2, android.R.style.TextAppearance_Large);
                    // Long month name in the default locale, a space, then the year. Setting the
                    // day to 1 later does not change either value.
                    extendedCalendarView.monthTitle.setText(extendedCalendarView.calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + extendedCalendarView.calendar.get(Calendar.YEAR));
                    extendedCalendarView.monthTitle.setTextSize(20.0f);
                    extendedCalendarView.header.addView(extendedCalendarView.monthTitle);
                
                    final RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams7.rightMargin = 16;
                    layoutParams7.topMargin = 50;
                    layoutParams7.bottomMargin = 50;
                  
                    // The arrow is pinned to the right edge, centered vertically.
                    layoutParams7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams7.addRule(RelativeLayout.CENTER_VERTICAL);
                    extendedCalendarView.nextButton = new ImageView(context2);
                    extendedCalendarView.nextButton.setImageResource(R.drawable.ic_chevron_right_black_24dp);
                    extendedCalendarView.nextButton.setLayoutParams(layoutParams7);
                    extendedCalendarView.nextButton.setId(3);
                    extendedCalendarView.nextButton.setOnClickListener(extendedCalendarView);
                    extendedCalendarView.header.addView(extendedCalendarView.nextButton);

                    // The header is added before the grid, whose BELOW rule points at it.
                    extendedCalendarView.addView(extendedCalendarView.header);
                    final RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams8.bottomMargin = 20;
                   
                    // The grid aligns left, reaches the parent's bottom and starts below the header.
                    layoutParams8.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams8.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams8.addRule(RelativeLayout.BELOW, extendedCalendarView.header.getId());
                    (extendedCalendarView.grid = new GridView(context2)).setLayoutParams(layoutParams8);
                    extendedCalendarView.grid.setVerticalSpacing(4);
                    extendedCalendarView.grid.setHorizontalSpacing(4);
                    // Seven columns, one per weekday; choice mode 1 is single choice, so one day
                    // cell can be checked at a time.
                    extendedCalendarView.grid.setNumColumns(7);
                    extendedCalendarView.grid.setChoiceMode(1);
                    extendedCalendarView.grid.setDrawSelectorOnTop(true);
                    extendedCalendarView.grid.setVerticalScrollBarEnabled(false);
                    extendedCalendarView.grid.setHorizontalScrollBarEnabled(false);
                    extendedCalendarView.grid.setSelector(R.drawable.calendar_gridview);
                    // calendar is the same Calendar object the view holds, so changes made through it
                    // also change the view's calendar.
                    final Calendar calendar = extendedCalendarView.calendar;
                    final CalendarGridAdapter gridAdapter = new CalendarGridAdapter();
                    // Indexed by DAY_OF_WEEK minus one, so Sunday (1) lands at index 0 and
                    // Saturday (7) at index 6.
                    gridAdapter.dayNames = new String[7];
                    gridAdapter.days = new ArrayList();
                    gridAdapter.events = new ArrayList();
                    gridAdapter.calendar = calendar;
                    gridAdapter.context = context2;
                    // This moves the shared calendar to day 1 of the current month.
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    // Short weekday names in the default locale. If that locale
                    // yields no map, US English names are used instead.
                    final Map<String, Integer> daysOfWeek = calendar.getDisplayNames(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
                    Map<String, Integer> displayNames;
                    if ((displayNames = daysOfWeek) == null) {
                        displayNames = calendar.getDisplayNames(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.US);
                    }
                    final Iterator<Map.Entry<String, Integer>> iterator = displayNames.entrySet().iterator();
                    while (iterator.hasNext()) {
                        final Map.Entry<String, Integer> entry = iterator.next();
                        // Example: the entry Mon mapped to 2 stores MON at index 1. The names are
                        // upper-cased using the default locale.
                        gridAdapter.dayNames[entry.getValue() - 1] = entry.getKey().toUpperCase();
                    }
                    // populate runs only after the calendar is on day 1 and all seven day names
                    // are set.
                    gridAdapter.populate();
                    extendedCalendarView.gridAdapter = gridAdapter;
                    extendedCalendarView.grid.setAdapter((ListAdapter)gridAdapter);
                    // Touches on the grid go through GridTouchListener in mode 1, which is given
                    // the calendar view.
                    extendedCalendarView.grid.setOnTouchListener((View.OnTouchListener)new GridTouchListener(1, extendedCalendarView));
                    extendedCalendarView.addView(extendedCalendarView.grid);
                    // refresh runs only after the grid is attached to the view.
                    extendedCalendarView.refresh();
              

                // The state also handles day clicks; gesture mode 1 is set afterwards.
                showCalendarDialog.calendarView.setOnDayClickListener(showCalendarDialog);

                showCalendarDialog.calendarView.setGesture(1);

                (showCalendarDialog.closeButton = (Button)inflate2.findViewById(R.id.message)).setOnClickListener(new com.google.android.material.datepicker.DialogButtonClick(6, showCalendarDialog));

                // Position 0 is the all entry and positions 1 to 12 hold the names of types 1 to
                // 12, so a position above 0 equals the type number.
                final ArrayList<String> list = new ArrayList<String>();
                list.add(context.getString(R.string.HRZ_all));
                for (int i = 1; i < 13; ++i) {
                    list.add(BaseHelper.getTypeName(i, context, false));
                }
                final Spinner spinner = (Spinner)inflate2.findViewById(R.id.spinner);
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter((SpinnerAdapter)adapter);
                // SpinnerSelectionListener in mode 3 gets each selection along with the dialog
                // state.
                spinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener)new SpinnerSelectionListener(3, showCalendarDialog));
              

                builder3.setView(inflate2);

                // The builder is set cancelable, but the dialog's own setCancelable(false) below
                // runs later and wins, so back and outside touches do not close it.
                builder3.setCancelable(true);
                showCalendarDialog.dialog = builder3.create();
                showCalendarDialog.dialog.setCancelable(false);
                // The window animation style is set before show so it also applies to the opening.
                showCalendarDialog.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
                showCalendarDialog.dialog.show();

                break;

        }
    }
}
