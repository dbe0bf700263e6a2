// Stand-in for the B4A runtime's layout loader, written from this app's callers. A layout is
// res/layout/<name lowercased>.xml: each view is bound to the module's field _<name>, its events
// go to the subs <eventname>_<event> (event name = android:tag, else the view's name), then the
// designer script designerscripts.LS_<name> places the views.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        @SuppressWarnings("rawtypes")
        public final ViewWrapper vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view to the screen: 1 on a 320 x 480 dip screen, growing with the screen by the scale rate. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        // B4A's AutoScale formula takes 100%x and 100%y, the size the activity gets, but this stub
        // takes the display metrics' width and height instead. For example, a 720 x 1280 display
        // at density 2 gives delta = 2000 / 1600 - 1 = 0.25. With a scale rate of 0.3, f = 1.075,
        // so a view 100 pixels wide becomes 107 pixels wide.
        double delta = (dm.widthPixels + dm.heightPixels) / (dm.density * (320 + 480)) - 1;
        double f = 1 + scaleRate * delta;
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> vw = v.vw;
            vw.setLeft((int) (vw.getLeft() * f));
            vw.setTop((int) (vw.getTop() * f));
            vw.setWidth((int) (vw.getWidth() * f));
            vw.setHeight((int) (vw.getHeight() * f));
            if (vw.getObject() instanceof TextView) {
                TextView t = (TextView) vw.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * f));
            }
        }
    }

    /** Loads the layout into parent, whose size is width x height. */
    public static void loadLayout(BA ba, String name, BALayout parent, int width, int height) {
        Context ctx = parent.getContext();
        String lower = name.toLowerCase(BA.cul);
        int id = ctx.getResources().getIdentifier(lower, "layout", ctx.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(ctx).inflate(id, parent, false);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            parent.addView(v);
            bind(ba, v, views);
        }
        try {
            String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
            Class.forName(pkg + ".designerscripts.LS_" + lower)
                    .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, width, height, BALayout.getDeviceScale());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BA ba, View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        if (v.getId() != View.NO_ID) {
            String key = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
            try {
                Field f = field(Class.forName(ba.className), "_" + key);
                ViewWrapper w = f != null && ViewWrapper.class.isAssignableFrom(f.getType())
                        ? (ViewWrapper) f.getType().newInstance() : wrapperFor(v);
                w.setObject(v);
                String eventName = v.getTag() instanceof String ? (String) v.getTag() : key;
                w.innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
                if (f != null && f.getType().isInstance(w))
                    f.set(Modifier.isStatic(f.getModifiers()) ? null : ba.activity, w);
                views.put(key, new ViewWrapperAndAnchor(w));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                bind(ba, g.getChildAt(i), views);
        }
    }

    private static Field field(Class<?> module, String name) {
        try {
            Field f = module.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static ViewWrapper<?> wrapperFor(View v) {
        if (v instanceof EditText)
            return new EditTextWrapper();
        if (v instanceof CheckBox)
            return new CompoundButtonWrapper.CheckBoxWrapper();
        if (v instanceof Spinner)
            return new SpinnerWrapper();
        if (v instanceof ListView)
            return new ListViewWrapper();
        return new ConcreteViewWrapper();
    }
}
