// Stand-in for the B4A runtime's preference screen library, written from this app's callers: the
// activity shows the screen that PreferenceScreenWrapper describes; the values live in the
// default shared preferences, which PreferenceManager reads and writes.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class preferenceactivity extends PreferenceActivity {
    /** The screen to show, handed over by CreateIntent. */
    private static PreferenceScreenWrapper screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen ps = getPreferenceManager().createPreferenceScreen(this);
        ps.setTitle(screen.title);
        setPreferenceScreen(ps);
        for (PreferenceCategoryWrapper c : screen.categories) {
            PreferenceCategory pc = new PreferenceCategory(this);
            pc.setTitle(c.title);
            ps.addPreference(pc);
            for (Item i : c.items) {
                Preference p;
                if (i.entries != null) {
                    ListPreference lp = new ListPreference(this);
                    lp.setEntries(i.entries);
                    lp.setEntryValues(i.entries);
                    lp.setDialogTitle(i.title);
                    p = lp;
                } else if (i.defaultValue instanceof Boolean) {
                    p = new CheckBoxPreference(this);
                } else {
                    EditTextPreference ep = new EditTextPreference(this);
                    ep.setDialogTitle(i.title);
                    p = ep;
                }
                p.setKey(i.key);
                p.setTitle(i.title);
                p.setSummary(i.summary);
                p.setDefaultValue(i.defaultValue);
                pc.addPreference(p);
            }
        }
    }

    private static class Item {
        String key, title, summary;
        Object defaultValue;
        CharSequence[] entries;
    }

    public static class PreferenceCategoryWrapper {
        private String title;
        private final ArrayList<Item> items = new ArrayList<Item>();

        public void Initialize(String title) {
            this.title = title;
        }

        private Item add(String key, String title, String summary, Object defaultValue) {
            Item i = new Item();
            i.key = key;
            i.title = title;
            i.summary = summary;
            i.defaultValue = defaultValue;
            items.add(i);
            return i;
        }

        public void AddEditText(String key, String title, String summary, String defaultValue) {
            add(key, title, summary, defaultValue);
        }

        public void AddCheckBox(String key, String title, String summary, boolean defaultValue) {
            add(key, title, summary, defaultValue);
        }

        public void AddList(String key, String title, String summary, String defaultValue, List values) {
            CharSequence[] entries = new CharSequence[values.getSize()];
            for (int n = 0; n < entries.length; n++)
                entries[n] = String.valueOf(values.Get(n));
            add(key, title, summary, defaultValue).entries = entries;
        }
    }

    public static class PreferenceScreenWrapper {
        private String title;
        private final ArrayList<PreferenceCategoryWrapper> categories = new ArrayList<PreferenceCategoryWrapper>();

        /**
         * The summary is ignored here; in B4A it is shown when the screen is nested as a child
         * screen, which this stub cannot build.
         */
        public void Initialize(String title, String summary) {
            this.title = title;
            categories.clear();
        }

        public void AddPreferenceCategory(PreferenceCategoryWrapper category) {
            categories.add(category);
        }

        public Intent CreateIntent() {
            screen = this;
            return new Intent(BA.applicationContext, preferenceactivity.class);
        }
    }

    public static class PreferenceManager {
        private static SharedPreferences prefs() {
            return android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
        }

        public Map GetAll() {
            Map m = new Map();
            m.Initialize();
            for (java.util.Map.Entry<String, ?> e : prefs().getAll().entrySet())
                m.Put(e.getKey(), e.getValue());
            return m;
        }

        public String GetString(String key) {
            return prefs().getString(key, "");
        }

        public boolean GetBoolean(String key) {
            return prefs().getBoolean(key, false);
        }

        public void SetString(String key, String value) {
            prefs().edit().putString(key, value).commit();
        }

        public void SetBoolean(String key, boolean value) {
            prefs().edit().putBoolean(key, value).commit();
        }
    }
}
