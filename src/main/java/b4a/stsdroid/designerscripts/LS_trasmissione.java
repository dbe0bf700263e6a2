/*
 * Scales every view in the layout, then pins cmdannullatras to the right edge and cmdtrasmetti to
 * the bottom centre. Six other views get their right edge aligned at 98% of the width.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_trasmissione{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// This second call replaces the 0.3 rate, so scaleAll runs with a rate of 1.0.
LayoutBuilder.setScaleRate(1.0);
LayoutBuilder.scaleAll(views);

views.get("cmdannullatras").vw.setLeft((int)(1d * (width) - views.get("cmdannullatras").vw.getWidth()));
views.get("cmdtrasmetti").vw.setTop((int)(1d * (height) - views.get("cmdtrasmetti").vw.getHeight()));
views.get("cmdtrasmetti").vw.setLeft((int)(0.5 * width - views.get("cmdtrasmetti").vw.getWidth()/2));

// These right-aligned views keep their scaled widths and share a common right edge at 98% of the
// width; for width 720 that edge is at 705.
views.get("txtclientetras").vw.setLeft((int)(width * 0.98 - views.get("txtclientetras").vw.getWidth()));

views.get("lbltotale").vw.setLeft((int)(width * 0.98 - views.get("lbltotale").vw.getWidth()));
views.get("cmdsconto").vw.setLeft((int)(width * 0.98 - views.get("cmdsconto").vw.getWidth()));
views.get("txtcontantetras").vw.setLeft((int)(width * 0.98 - views.get("txtcontantetras").vw.getWidth()));
views.get("lblrestotras").vw.setLeft((int)(width * 0.98 - views.get("lblrestotras").vw.getWidth()));
views.get("txtnote").vw.setLeft((int)(width * 0.98 - views.get("txtnote").vw.getWidth()));

}
}
