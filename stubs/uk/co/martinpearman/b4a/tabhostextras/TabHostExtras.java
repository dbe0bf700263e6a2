// Stand-in for the TabHostExtras library, written from this app's callers.
package uk.co.martinpearman.b4a.tabhostextras;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

public class TabHostExtras {
    public void setTabTextColor(TabHost tabHost, int color) {
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View title = tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            if (title instanceof TextView)
                ((TextView) title).setTextColor(color);
        }
    }
}
