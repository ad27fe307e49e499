// Stand-in for androidx core's API 30 insets controller: light status bars through WindowInsetsController.
package coreview;

import android.view.Window;
import android.view.WindowInsetsController;

import views.ViewRef;

/**
 * Unlike androidx, window is ignored: no decor-view light status flag.
 */
public class InsetsControllerImpl30 extends InsetsController {
    public final WindowInsetsController controller;
    public Window window;

    public InsetsControllerImpl30(WindowInsetsController controller, ViewRef view) {
        this.controller = controller;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        controller.setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
