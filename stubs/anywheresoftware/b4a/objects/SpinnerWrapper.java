// Stand-in for the B4A runtime's Spinner, written from this app's callers: a choice made by the
// user raises ItemClick (position, value); choices made in code raise nothing.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private Adapter adapter;
    private int selected = -1;
    private int textColor, dropdownTextColor, dropdownBackgroundColor;

    private class Adapter extends ArrayAdapter<String> {
        Adapter() {
            super(getObject().getContext(), android.R.layout.simple_spinner_item);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView t = (TextView) super.getView(position, convertView, parent);
            if (textColor != 0)
                t.setTextColor(textColor);
            return t;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView t = (TextView) super.getDropDownView(position, convertView, parent);
            if (dropdownTextColor != 0)
                t.setTextColor(dropdownTextColor);
            if (dropdownBackgroundColor != 0)
                t.setBackgroundColor(dropdownBackgroundColor);
            return t;
        }
    }

    private Adapter adapter() {
        if (adapter == null) {
            adapter = new Adapter();
            getObject().setAdapter(adapter);
        }
        return adapter;
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        adapter();
        getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == selected)
                    return;
                selected = position;
                ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter.getItem(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void Add(String item) {
        adapter().add(item);
        if (selected < 0)
            selected = 0;
    }

    public void Clear() {
        adapter().clear();
        selected = -1;
    }

    public int getSize() {
        return adapter().getCount();
    }

    public void setSelectedIndex(int index) {
        selected = index;
        getObject().setSelection(index);
    }

    public void setTextColor(int color) {
        textColor = color;
        adapter().notifyDataSetChanged();
    }

    public void setDropdownTextColor(int color) {
        dropdownTextColor = color;
    }

    public void setDropdownBackgroundColor(int color) {
        dropdownBackgroundColor = color;
        getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
    }
}
