// Stand-in for the B4A runtime's Panel, written from this app's callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void Initialize(BA ba, String eventName) {
        setObject(new BALayout(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** A panel not yet added to a parent takes the size of the activity. */
    public void LoadLayout(String layoutFile, BA ba) {
        boolean added = getObject().getLayoutParams() != null;
        // Returns nothing in this stub, unlike B4A's Panel.LoadLayout, which returns the
        // LayoutValues of the chosen variant.
        LayoutBuilder.loadLayout(ba, layoutFile, (BALayout) getObject(), added ? getWidth() : ba.vg.getLayoutParams().width,
                added ? getHeight() : ba.vg.getLayoutParams().height);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }
}
