// Stand-in for appcompat's alert parameters: what the alert builder (y3_2) puts into the dialog.
package f;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class b_2 {
    public Context a;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public boolean m = true;
    public View q;
}
