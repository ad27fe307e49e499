// Stand-in for a lifecycle-aware flag holder: whether its owner is started.
package common;

public class ResumeState {
    public boolean started;
}
