// Stand-in for the B4A Phone library's PhoneEvents, written from this app's callers: battery
// changes raise <eventname>_batterychanged (level, scale, plugged, intent).
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
    private BroadcastReceiver receiver;

    /**
     * Only battery changes are received here, while B4A's PhoneEvents also raises other events,
     * such as ScreenOff and ConnectivityChanged.
     */
    public void Initialize(final BA ba, String eventName) {
        if (receiver != null)
            BA.applicationContext.unregisterReceiver(receiver);
        final String event = eventName.toLowerCase(BA.cul) + "_batterychanged";
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                IntentWrapper iw = new IntentWrapper();
                iw.setObject(intent);
                ba.raiseEvent(PhoneEvents.this, event, intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                        intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
                        intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0, iw);
            }
        };
        BA.applicationContext.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
