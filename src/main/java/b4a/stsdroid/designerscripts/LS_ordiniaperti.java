/*
 * Scales all views, then splits the screen into three full-width bands: a title over the top 10%
 * of the height, the list from 10% to 90%, and an exit button over the last 10%.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ordiniaperti {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lblordiniapertitit").vw.setLeft((int)((0)));
views.get("lblordiniapertitit").vw.setWidth((int)((1.00*width-0)));
views.get("lblordiniapertitit").vw.setTop((int)((0)));
views.get("lblordiniapertitit").vw.setHeight((int)((0.100*height-0)));
views.get("lstordiniaperti").vw.setLeft((int)((0)));
views.get("lstordiniaperti").vw.setWidth((int)((1.00*width-0)));
views.get("lstordiniaperti").vw.setTop((int)((0.100*height)));
// Each product is truncated separately, so at height 1280 the bands are 128, 1024 and 128 pixels.
views.get("lstordiniaperti").vw.setHeight((int)((0.900*height-0.100*height)));
views.get("cmduscitaordini").vw.setLeft((int)((0)));
views.get("cmduscitaordini").vw.setWidth((int)((1.00*width-0)));
views.get("cmduscitaordini").vw.setTop((int)((0.900*height)));
views.get("cmduscitaordini").vw.setHeight((int)((1.00*height-0.900*height)));

}
}
