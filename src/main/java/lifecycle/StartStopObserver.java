/*
 * Mirrors a lifecycle into ResumeState.started. ON_START sets it true and ON_STOP sets it false,
 * while every other event, such as ON_RESUME or ON_DESTROY, leaves it unchanged.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import common.ResumeState;

public final class StartStopObserver implements LifecycleEventObserver {
    public final ResumeState owner;

    public StartStopObserver(ResumeState resumeState) {
        this.owner = resumeState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ResumeState resumeState = this.owner;
        if (event == Lifecycle.Event.ON_START) {
            resumeState.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            resumeState.started = false;
        }
    }
}
