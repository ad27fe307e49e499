/*
 * Waits for an animation to end, then posts an ActionRunnable of kind 29 that carries this
 * listener, 50 ms later.
 */
package app.history2;

import android.os.Handler;
import android.view.animation.Animation;

import com.selririx.qrcode.MainActivity;

import tasks.ActionRunnable;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final MainActivity activity;

    public AnimationEndListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The new Handler is bound to the looper of the thread delivering this callback, so the
        // runnable runs on that thread.
        new Handler().postDelayed(new ActionRunnable(29, this), 50);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
