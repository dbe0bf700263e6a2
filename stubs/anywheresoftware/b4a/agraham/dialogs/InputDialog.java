// Stand-in for agraham's Dialogs library, written from this app's callers: CustomDialog shows a
// view in a modal dialog and returns the DialogResponse of the button pressed.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
    public static class CustomDialog {
        private View view;
        private int left, top, width, height;
        private int response = DialogResponse.CANCEL;

        public void AddView(View view, int left, int top, int width, int height) {
            this.view = view;
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            BALayout holder = new BALayout(ba.context);
            holder.setMinimumHeight(top + height);
            holder.addView(view, new BALayout.LayoutParams(left, top, width, height));
            DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    response = which;
                }
            };
            response = DialogResponse.CANCEL;
            AlertDialog d = Common.dialog(ba, title, null, holder, positive, cancel, negative, icon, click);
            d.show();
            Common.modalLoop(d);
            holder.removeView(view);
            return response;
        }

        public int getResponse() {
            return response;
        }
    }
}
