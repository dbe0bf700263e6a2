/*
 * Lays out a screen with a bottom-centred close button, a top-right cancel button, and a title
 * filling the space to that button's left. Three views are right-aligned at 98% of the width, and
 * a row below is split 65% and 34%.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_calcoloresto{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(1.0);
LayoutBuilder.scaleAll(views);
// This anchors the button to the bottom edge: height 800 and a 60-high button give top 740.
views.get("cmdchiudiresto").vw.setTop((int)((1d * height) - (views.get("cmdchiudiresto").vw.getHeight())));
views.get("cmdchiudiresto").vw.setLeft((int)((0.5d * width) - ((views.get("cmdchiudiresto").vw.getWidth()) / 2)));
views.get("cmdannullaresto").vw.setLeft((int)((1d * width) - (views.get("cmdannullaresto").vw.getWidth())));
views.get("cmdannullaresto").vw.setTop((int)(0));
views.get("lbltitolo").vw.setLeft((int)(0));
// This reads the cmdannullaresto left set just above, so the title ends where that button starts;
// run earlier, it would use the scaled but unmoved left.
views.get("lbltitolo").vw.setWidth((int)((views.get("cmdannullaresto").vw.getLeft()) - 0.0));
// The right edge lands at 98% of the width: width 500 and a 100-wide view give left 390.
views.get("lbltotaleresto").vw.setLeft((int)((0.98d * width) - (views.get("lbltotaleresto").vw.getWidth())));
views.get("txtcontanteresto").vw.setLeft((int)((0.98d * width) - (views.get("txtcontanteresto").vw.getWidth())));
views.get("lblrestoresto").vw.setLeft((int)((0.98d * width) - (views.get("lblrestoresto").vw.getWidth())));
views.get("lblnumerocomanda").vw.setLeft((int)(0d * width));
views.get("lblnumerocomanda").vw.setWidth((int)((0.65d * width) - (0d * width)));
views.get("cmdristampabt").vw.setLeft((int)(0.66d * width));
views.get("cmdristampabt").vw.setWidth((int)((1d * width) - (0.66d * width)));
}
}
