/*
 * Remembers where each touch went down and judges the swipe on the up event, turning it into the
 * calendar's own arrow click. It always returns false, so the grid still handles every event. A
 * gesture value of 0 turns the check off.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import com.selririx.qrcode.calendar.ExtendedCalendarView;

/** Kind 1: a horizontal swipe on the calendar grid moves to the previous or next month. */
public final class GridTouchListener implements View.OnTouchListener {
    public final Object view;
    private float downX;
    private float downY;

    public GridTouchListener(int kind, Object view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ExtendedCalendarView calendarView = (ExtendedCalendarView) view;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && calendarView.gesture != 0) {
            float dx = event.getX() - downX;
            // The horizontal travel must beat both 50 dp and the vertical travel. At density 2.625
            // the bar is 131.25 px, so a dx of -200 with a dy of 40 moves to the next month.
            if (Math.abs(dx) > 50 * v.getResources().getDisplayMetrics().density && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                // The grid gets a cancel instead of the up, so the swipe does not also tap a day.
                event.setAction(MotionEvent.ACTION_CANCEL);
                calendarView.onClick(dx < 0 ? calendarView.nextButton : calendarView.previousButton);
            }
        }
        return false;
    }
}
