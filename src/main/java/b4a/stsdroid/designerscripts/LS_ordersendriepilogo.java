/*
 * Scales all views, then aligns them horizontally: label1 is centred, label2 to label4 are
 * indented 8 dips, the three summary labels and cmdokriepilogo sit flush right, and
 * cmdannriepilogo sits flush left.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ordersendriepilogo {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int)((0.5*width-views.get("label1").vw.getWidth()/2)));
views.get("label2").vw.setLeft((int)((8.0*scale)));
views.get("label3").vw.setLeft((int)((8.0*scale)));
views.get("label4").vw.setLeft((int)((8.0*scale)));
views.get("lblnumeroriep").vw.setLeft((int)((1.00*width-views.get("lblnumeroriep").vw.getWidth())));
views.get("lbltavoloriep").vw.setLeft((int)((1.00*width-views.get("lbltavoloriep").vw.getWidth())));
views.get("lblclienteriep").vw.setLeft((int)((1.00*width-views.get("lblclienteriep").vw.getWidth())));
views.get("cmdokriepilogo").vw.setLeft((int)((1.00*width-views.get("cmdokriepilogo").vw.getWidth())));
views.get("cmdannriepilogo").vw.setLeft(0);
// Both buttons keep their scaled height and are raised so their bottom edge sits at 90% of the
// screen height.
views.get("cmdokriepilogo").vw.setTop((int)((0.900*height-views.get("cmdokriepilogo").vw.getHeight())));
views.get("cmdannriepilogo").vw.setTop((int)((0.900*height-views.get("cmdannriepilogo").vw.getHeight())));


}
}
