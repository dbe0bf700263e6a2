/*
 * After scaling, centres cmdaggiornaapk and label1, pins label2 to the left edge and pins
 * txtfattore to the right edge, keeping each view's scaled size and top.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_impo3{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("cmdaggiornaapk").vw.setLeft((int)((0.5d * width) - ((views.get("cmdaggiornaapk").vw.getWidth()) / 2)));
views.get("label1").vw.setLeft((int)((0.5d * width) - ((views.get("label1").vw.getWidth()) / 2)));
views.get("label2").vw.setLeft((int)(0));
// Width 500 and a 120-wide field give left 380.
views.get("txtfattore").vw.setLeft((int)((1d * width) - (views.get("txtfattore").vw.getWidth())));
}
}
