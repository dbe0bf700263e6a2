// Stand-in for the B4A runtime's ScrollView, written from this app's callers: it scrolls an
// inner panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    public void Initialize(BA ba, int innerHeight) {
        setObject(new ScrollView(ba.context));
        innerInitialize(ba, "", false);
        addPanel(innerHeight);
    }

    private void addPanel(int height) {
        getObject().addView(new BALayout(getObject().getContext()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public PanelWrapper getPanel() {
        if (getObject().getChildCount() == 0)
            addPanel(getHeight());
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    public void setScrollPosition(int y) {
        getObject().scrollTo(0, y);
    }
}
