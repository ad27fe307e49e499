/*
 * A LifecycleOwner that also hands out its ResumeState through getHost.
 */
package lifecycle;

import androidx.lifecycle.LifecycleOwner;

import common.ResumeState;

public interface FlagOwner extends LifecycleOwner {
    ResumeState getHost();
}
