/*
 * Scales every view, fixes panel1's height and pins the two transmit buttons, one to the right
 * edge and one to the bottom centre.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_trasmissioneristorante{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(1.0);
LayoutBuilder.scaleAll(views);

// The height is fixed at 3 design units times scale, so with scale 2 it is 6, whatever the screen
// size.
views.get("panel1").vw.setHeight((int)(3.0 * scale));

views.get("cmdannullatras").vw.setLeft((int)(1d * (width) - views.get("cmdannullatras").vw.getWidth()));
views.get("cmdtrasmetti").vw.setTop((int)(1d * (height) - views.get("cmdtrasmetti").vw.getHeight()));
views.get("cmdtrasmetti").vw.setLeft((int)(0.5 * width - views.get("cmdtrasmetti").vw.getWidth()/2));

}
}
