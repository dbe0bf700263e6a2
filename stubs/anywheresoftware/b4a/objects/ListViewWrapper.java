// Stand-in for the B4A runtime's ListView, written from this app's callers: single-line rows,
// each with a value, raising ItemClick and ItemLongClick (position, value).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private Adapter adapter;
    private SingleLineLayout singleLine;

    /** The look of the single-line rows: their Label. */
    public static class SingleLineLayout {
        public final LabelWrapper Label = new LabelWrapper();
    }

    private class Adapter extends BaseAdapter {
        final ArrayList<CharSequence> texts = new ArrayList<CharSequence>();
        final ArrayList<Object> values = new ArrayList<Object>();

        public int getCount() {
            return texts.size();
        }

        public Object getItem(int position) {
            return values.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            TextView template = getSingleLineLayout().Label.getObject();
            TextView t = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            t.setTextColor(template.getTextColors());
            t.setTextSize(0, template.getTextSize());
            t.setPadding(template.getPaddingLeft(), template.getPaddingTop(), 0, template.getPaddingBottom());
            t.setText(texts.get(position));
            return t;
        }
    }

    public void Initialize(BA ba, String eventName) {
        setObject(new ListView(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        adapter();
        if (ba.subExists(eventName + "_itemclick")) {
            getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter.getItem(position));
                }
            });
        }
        if (ba.subExists(eventName + "_itemlongclick")) {
            getObject().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    ba.raiseEvent(getObject(), eventName + "_itemlongclick", position, adapter.getItem(position));
                    return true;
                }
            });
        }
    }

    private Adapter adapter() {
        if (adapter == null) {
            adapter = new Adapter();
            getObject().setAdapter(adapter);
        }
        return adapter;
    }

    public SingleLineLayout getSingleLineLayout() {
        if (singleLine == null) {
            singleLine = new SingleLineLayout();
            TextView t = new TextView(getObject().getContext());
            t.setTextSize(18);
            int pad = (int) (10 * t.getResources().getDisplayMetrics().density);
            t.setPadding(pad, pad, 0, pad);
            singleLine.Label.setObject(t);
        }
        return singleLine;
    }

    public void AddSingleLine2(CharSequence text, Object returnValue) {
        adapter().texts.add(text);
        adapter.values.add(returnValue);
        adapter.notifyDataSetChanged();
    }

    public void Clear() {
        adapter().texts.clear();
        adapter.values.clear();
        adapter.notifyDataSetChanged();
    }
}
