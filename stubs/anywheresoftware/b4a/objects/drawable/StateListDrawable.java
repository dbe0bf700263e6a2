// Stand-in for the B4A runtime's StateListDrawable, written from this app's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StateListDrawable extends AbsObjectWrapper<Drawable> {
    public static final int State_Pressed = android.R.attr.state_pressed;
    public static final int State_Enabled = android.R.attr.state_enabled;

    public void Initialize() {
        setObject(new android.graphics.drawable.StateListDrawable());
    }

    public void AddState(int state, Drawable drawable) {
        ((android.graphics.drawable.StateListDrawable) getObject()).addState(new int[] {state}, drawable);
    }
}
