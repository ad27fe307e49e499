// Stand-in for androidx core's window insets controller: the common type of the API 30 and older implementations.
package coreview;

public abstract class InsetsController {
    public abstract void setLightStatusBars(boolean light);
}
