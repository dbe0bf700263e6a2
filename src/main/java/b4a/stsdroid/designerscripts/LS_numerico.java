/*
 * Stretches fourteen views (button0 to button9, cmdcanc, cmdcanc1, cmdok and cmdvirgola) in
 * proportion to the screen size. A width factor and a height factor are worked out once from the
 * screen size and density. Each view's left and width are then multiplied by the width factor, and
 * its top and height by the height factor, so the designer layout keeps its proportions. Every one
 * of these keys must be in the views map, because each lookup is used at once and a missing name
 * would throw a NullPointerException.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_numerico {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The scale rate is set here, but scaleAll is never called in this method, so the views are
// resized only by the factors computed below.
LayoutBuilder.setScaleRate(0.3);
String wprop;
String hprop;
// stretch factors relative to a 320-dip reference size
wprop = BA.NumberToString((width*1d/(scale*320d)));
// The height factor is independent of the width factor. On a 720 x 1280 screen at scale 2 it is
// 1280 / 640 = 2.0, so views stretch twice as much vertically as horizontally. Both factors are
// kept as strings and parsed back to double at each use below.
hprop = BA.NumberToString((height*1d/(scale*320d)));
// Each view gets the same four steps: read the current value, multiply it by the matching factor,
// and truncate to int. Because the factors multiply whatever the view holds now, running this
// method again on the same views would stretch them a second time.
views.get("button0").vw.setLeft((int)(views.get("button0").vw.getLeft()*Double.parseDouble(wprop)));
views.get("button0").vw.setTop((int)(views.get("button0").vw.getTop()*Double.parseDouble(hprop)));
views.get("button0").vw.setHeight((int)(views.get("button0").vw.getHeight()*Double.parseDouble(hprop)));
views.get("button0").vw.setWidth((int)(views.get("button0").vw.getWidth()*Double.parseDouble(wprop)));
views.get("button1").vw.setLeft((int)(views.get("button1").vw.getLeft()*Double.parseDouble(wprop)));
views.get("button1").vw.setTop((int)(views.get("button1").vw.getTop()*Double.parseDouble(hprop)));
views.get("button1").vw.setHeight((int)(views.get("button1").vw.getHeight()*Double.parseDouble(hprop)));
views.get("button1").vw.setWidth((int)(views.get("button1").vw.getWidth()*Double.parseDouble(wprop)));
views.get("button2").vw.setLeft((int)(views.get("button2").vw.getLeft()*Double.parseDouble(wprop)));
views.get("button2").vw.setTop((int)(views.get("button2").vw.getTop()*Double.parseDouble(hprop)));
views.get("button2").vw.setHeight((int)(views.get("button2").vw.getHeight()*Double.parseDouble(hprop)));
views.get("button2").vw.setWidth((int)(views.get("button2").vw.getWidth()*Double.parseDouble(wprop)));
views.get("button3").vw.setLeft((int)(views.get("button3").vw.getLeft()*Double.parseDouble(wprop)));
views.get("button3").vw.setTop((int)(views.get("button3").vw.getTop()*Double.parseDouble(hprop)));
views.get("button3").vw.setHeight((int)(views.get("button3").vw.getHeight()*Double.parseDouble(hprop)));
views.get("button3").vw.setWidth((int)(views.get("button3").vw.getWidth()*Double.parseDouble(wprop)));
views.get("button4").vw.setLeft((int)(views.get("button4").vw.getLeft()*Double.parseDouble(wprop)));
views.get("button4").vw.setTop((int)(views.get("button4").vw.getTop()*Double.parseDouble(hprop)));
views.get("button4").vw.setHeight((int)(views.get("button4").vw.getHeight()*Double.parseDouble(hprop)));
views.get("button4").vw.setWidth((int)(views.get("button4").vw.getWidth()*Double.parseDouble(wprop)));
views.get("button5").vw.setLeft((int)(views.get("button5").vw.getLeft()*Double.parseDouble(wprop)));
views.get("button5").vw.setTop((int)(views.get("button5").vw.getTop()*Double.parseDouble(hprop)));
views.get("button5").vw.setHeight((int)(views.get("button5").vw.getHeight()*Double.parseDouble(hprop)));
views.get("button5").vw.setWidth((int)(views.get("button5").vw.getWidth()*Double.parseDouble(wprop)));
views.get("button6").vw.setLeft((int)(views.get("button6").vw.getLeft()*Double.parseDouble(wprop)));
views.get("button6").vw.setTop((int)(views.get("button6").vw.getTop()*Double.parseDouble(hprop)));
views.get("button6").vw.setHeight((int)(views.get("button6").vw.getHeight()*Double.parseDouble(hprop)));
views.get("button6").vw.setWidth((int)(views.get("button6").vw.getWidth()*Double.parseDouble(wprop)));
views.get("button7").vw.setLeft((int)(views.get("button7").vw.getLeft()*Double.parseDouble(wprop)));
views.get("button7").vw.setTop((int)(views.get("button7").vw.getTop()*Double.parseDouble(hprop)));
views.get("button7").vw.setHeight((int)(views.get("button7").vw.getHeight()*Double.parseDouble(hprop)));
views.get("button7").vw.setWidth((int)(views.get("button7").vw.getWidth()*Double.parseDouble(wprop)));
views.get("button8").vw.setLeft((int)(views.get("button8").vw.getLeft()*Double.parseDouble(wprop)));
views.get("button8").vw.setTop((int)(views.get("button8").vw.getTop()*Double.parseDouble(hprop)));
views.get("button8").vw.setHeight((int)(views.get("button8").vw.getHeight()*Double.parseDouble(hprop)));
views.get("button8").vw.setWidth((int)(views.get("button8").vw.getWidth()*Double.parseDouble(wprop)));
views.get("button9").vw.setLeft((int)(views.get("button9").vw.getLeft()*Double.parseDouble(wprop)));
views.get("button9").vw.setTop((int)(views.get("button9").vw.getTop()*Double.parseDouble(hprop)));
views.get("button9").vw.setHeight((int)(views.get("button9").vw.getHeight()*Double.parseDouble(hprop)));
views.get("button9").vw.setWidth((int)(views.get("button9").vw.getWidth()*Double.parseDouble(wprop)));
// The command views are stretched exactly like the digit buttons, with no extra spacing or
// alignment, so they keep their designer proportions relative to the buttons.
views.get("cmdcanc").vw.setLeft((int)(views.get("cmdcanc").vw.getLeft()*Double.parseDouble(wprop)));
views.get("cmdcanc").vw.setTop((int)(views.get("cmdcanc").vw.getTop()*Double.parseDouble(hprop)));
views.get("cmdcanc").vw.setHeight((int)(views.get("cmdcanc").vw.getHeight()*Double.parseDouble(hprop)));
views.get("cmdcanc").vw.setWidth((int)(views.get("cmdcanc").vw.getWidth()*Double.parseDouble(wprop)));
views.get("cmdcanc1").vw.setLeft((int)(views.get("cmdcanc1").vw.getLeft()*Double.parseDouble(wprop)));
views.get("cmdcanc1").vw.setTop((int)(views.get("cmdcanc1").vw.getTop()*Double.parseDouble(hprop)));
views.get("cmdcanc1").vw.setHeight((int)(views.get("cmdcanc1").vw.getHeight()*Double.parseDouble(hprop)));
views.get("cmdcanc1").vw.setWidth((int)(views.get("cmdcanc1").vw.getWidth()*Double.parseDouble(wprop)));
views.get("cmdok").vw.setLeft((int)(views.get("cmdok").vw.getLeft()*Double.parseDouble(wprop)));
views.get("cmdok").vw.setTop((int)(views.get("cmdok").vw.getTop()*Double.parseDouble(hprop)));
views.get("cmdok").vw.setHeight((int)(views.get("cmdok").vw.getHeight()*Double.parseDouble(hprop)));
views.get("cmdok").vw.setWidth((int)(views.get("cmdok").vw.getWidth()*Double.parseDouble(wprop)));
views.get("cmdvirgola").vw.setLeft((int)(views.get("cmdvirgola").vw.getLeft()*Double.parseDouble(wprop)));
views.get("cmdvirgola").vw.setTop((int)(views.get("cmdvirgola").vw.getTop()*Double.parseDouble(hprop)));
views.get("cmdvirgola").vw.setHeight((int)(views.get("cmdvirgola").vw.getHeight()*Double.parseDouble(hprop)));
views.get("cmdvirgola").vw.setWidth((int)(views.get("cmdvirgola").vw.getWidth()*Double.parseDouble(wprop)));

}
}
