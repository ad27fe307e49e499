package lifecycle;

import androidx.lifecycle.r_2;

import common.ResumeState;

/**
 * A lifecycle owner that also exposes its ResumeState through getHost.
 */
public interface FlagOwner extends r_2 {
    ResumeState getHost();
}
