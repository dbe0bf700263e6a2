// Stand-in for the B4A runtime's TabHost, written from this app's callers: each tab page is a
// panel holding a layout.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TabHostWrapper extends ViewWrapper<TabHost> {
    private static final int TAB_HEIGHT = 48;

    public void AddTab(BA ba, String title, String layoutFile) {
        TabHost th = getObject();
        if (th.getTabWidget() == null) {
            LinearLayout ll = new LinearLayout(th.getContext());
            ll.setOrientation(LinearLayout.VERTICAL);
            TabWidget tw = new TabWidget(th.getContext());
            tw.setId(android.R.id.tabs);
            FrameLayout fl = new FrameLayout(th.getContext());
            fl.setId(android.R.id.tabcontent);
            ll.addView(tw, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(TAB_HEIGHT)));
            ll.addView(fl, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            th.addView(ll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            th.setup();
        }
        final BALayout page = new BALayout(th.getContext());
        LayoutBuilder.loadLayout(ba, layoutFile, page, getWidth(), getHeight() - Common.DipToCurrent(TAB_HEIGHT));
        th.addTab(th.newTabSpec(title).setIndicator(title).setContent(new TabHost.TabContentFactory() {
            public View createTabContent(String tag) {
                return page;
            }
        }));
        TabWidget tw = th.getTabWidget();
        TextView label = tw.getChildTabViewAt(tw.getTabCount() - 1).findViewById(android.R.id.title);
        label.setAllCaps(false);
        label.setTextSize(12);
    }
}
