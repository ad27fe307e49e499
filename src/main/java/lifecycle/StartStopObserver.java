package lifecycle;

import androidx.lifecycle.l_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.r_2;

import common.ResumeState;

public final class StartStopObserver implements p_2 {
    public final ResumeState owner;

    public StartStopObserver(ResumeState resumeState) {
        this.owner = resumeState;
    }

    /**
     * Sets started on ON_START and clears it on ON_STOP; every other event leaves the flag
     * unchanged.
     */
    @Override
    public final void a(r_2 source, l_2 event) {
        ResumeState resumeState = this.owner;
        if (event == l_2.ON_START) {
            resumeState.started = true;
        } else if (event == l_2.ON_STOP) {
            resumeState.started = false;
        }
    }
}
