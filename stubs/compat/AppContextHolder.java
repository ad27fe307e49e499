// Stand-in for appcompat's activity base: a framework Activity whose layout sits under a toolbar used as the action bar.
package compat;

import android.app.Activity;

/**
 * Extends the framework Activity, while AppCompatActivity is a FragmentActivity working through
 * its own delegate.
 */
public class AppContextHolder extends Activity {
    private ActivityActionBar actionBar;

    @Override
    public void setContentView(int layoutResID) {
        getActivityActionBar().content.removeAllViews();
        getLayoutInflater().inflate(layoutResID, getActivityActionBar().content);
    }

    public ActivityActionBar getActivityActionBar() {
        if (actionBar == null) {
            actionBar = new ActivityActionBar(this);
        }
        return actionBar;
    }
}
