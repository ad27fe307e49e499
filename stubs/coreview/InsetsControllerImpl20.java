// Stand-in for androidx core's pre-API 30 insets controller: light status bars through the decor view's system UI flags.
package coreview;

import android.view.View;
import android.view.Window;

import views.ViewRef;

public class InsetsControllerImpl20 extends InsetsController {
    public final Window window;

    public InsetsControllerImpl20(Window window, ViewRef view) {
        this.window = window;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Changes only the system UI flag; androidx core, when light, also clears
        // FLAG_TRANSLUCENT_STATUS and sets FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        decor.setSystemUiVisibility(light ? flags | flag : flags & ~flag);
    }
}
