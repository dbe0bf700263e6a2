/*
 * Places the scroll view sv directly under lbltitolo, stretched down to 85% of the screen height,
 * and puts cmdletto at the bottom centre.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_notifiche{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("sv").vw.setTop((int)((views.get("lbltitolo").vw.getTop()) + (views.get("lbltitolo").vw.getHeight())));
// Height 800 and a title ending at 100 give 680 - 100 = 580.
views.get("sv").vw.setHeight((int)((0.85d * height) - ((views.get("lbltitolo").vw.getTop()) + (views.get("lbltitolo").vw.getHeight()))));
views.get("cmdletto").vw.setLeft((int)((0.5d * width) - ((views.get("cmdletto").vw.getWidth()) / 2)));
views.get("cmdletto").vw.setTop((int)((1d * height) - (views.get("cmdletto").vw.getHeight())));
}
}
