// Stand-in for the material bottom bar's item view: the menu item's icon above its title.
package bottomnav;

import android.content.Context;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomItemView extends LinearLayout {
    private final MenuItem item;
    private final TextView title;

    public BottomItemView(Context context, MenuItem item) {
        super(context);
        this.item = item;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(item.getIcon());
        addView(icon);
        title = new TextView(context);
        title.setText(item.getTitle());
        title.setTextSize(12f);
        title.setGravity(Gravity.CENTER);
        addView(title);
    }

    public MenuItem getItemData() {
        return item;
    }

    /** Shows the checked state: full strength when checked, dimmed otherwise. */
    public void setChecked(boolean checked) {
        setSelected(checked);
        setAlpha(checked ? 1f : 0.6f);
        boolean shifting = getParent() instanceof BottomMenuView && ((BottomMenuView) getParent()).mShiftingMode;
        title.setVisibility(checked || !shifting ? VISIBLE : GONE);
    }
}
