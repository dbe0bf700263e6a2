/*
 * Centres imageview1, label1 and cmdcontinua horizontally for the given width and moves
 * cmdcontinua to the bottom edge; view sizes are not scaled here.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_batteria{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Left is half the screen minus half the view, using integer halving: width 480 and a 201-wide
// view give 240 - 100 = 140.
views.get("imageview1").vw.setLeft((int)((0.5d * width) - (views.get("imageview1").vw.getWidth() / 2)));
views.get("label1").vw.setLeft((int)((0.5d * width) - (views.get("label1").vw.getWidth() / 2)));
views.get("cmdcontinua").vw.setLeft((int)((0.5d * width) - (views.get("cmdcontinua").vw.getWidth() / 2)));
views.get("cmdcontinua").vw.setTop((int)((1d * height) - (views.get("cmdcontinua").vw.getHeight())));
}
}
