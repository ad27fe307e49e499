/*
 * Reaches MainActivity through the AnimationEndListener it was built with; kind is ignored. A run
 * starts slideInAnimation on resultText at most once, and not at all once isReady is true.
 */
package tasks;

import app.history2.AnimationEndListener;

import com.selririx.qrcode.MainActivity;

/** Kind 29 (target AnimationEndListener): after the result's grow animation, slides the text in. */
public final class ActionRunnable implements Runnable {
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        MainActivity activity = ((AnimationEndListener) target).activity;
        // Back may already have left the result screen during the 50 ms delay.
        if (!activity.isReady) {
            activity.resultText.startAnimation(activity.slideInAnimation);
        }
    }
}
