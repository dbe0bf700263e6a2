/*
 * Arranges three rows as percentage columns of the width: labels run from 2% to 30%, text fields
 * start at 32%, and buttons end at 98%. The rows keep their scaled tops.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_impo1{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int)(0.02d * width));
// Each width is the right bound minus the left bound: width 500 gives left 10 and width 150 - 10 =
// 140.
views.get("label1").vw.setWidth((int)((0.3d * width) - (0.02d * width)));
views.get("label2").vw.setLeft((int)(0.02d * width));
views.get("label2").vw.setWidth((int)((0.3d * width) - (0.02d * width)));
views.get("txtip").vw.setLeft((int)(0.32d * width));
// For width 500 the field spans 160 to 375, which leaves a gap before cmdping at 380.
views.get("txtip").vw.setWidth((int)((0.75d * width) - (0.32d * width)));
views.get("txtterminale").vw.setLeft((int)(0.32d * width));
views.get("txtterminale").vw.setWidth((int)((0.75d * width) - (0.32d * width)));
views.get("cmdping").vw.setLeft((int)(0.76d * width));
views.get("cmdping").vw.setWidth((int)((0.98d * width) - (0.76d * width)));
views.get("label3").vw.setLeft((int)(0.02d * width));
views.get("label3").vw.setWidth((int)((0.3d * width) - (0.02d * width)));
views.get("txtrete").vw.setLeft((int)(0.32d * width));
// txtrete stops at 70% instead of 75%, so cmdconnettiwifi (71% to 98%) is wider than cmdping.
views.get("txtrete").vw.setWidth((int)((0.7d * width) - (0.32d * width)));
views.get("cmdconnettiwifi").vw.setLeft((int)(0.71d * width));
views.get("cmdconnettiwifi").vw.setWidth((int)((0.98d * width) - (0.71d * width)));
}
}
