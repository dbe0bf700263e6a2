/*
 * Lays out a screen for a given size in pixels by first running LayoutBuilder.scaleAll over the
 * whole view map and then giving each listed view explicit bounds as fractions of width and
 * height. A bar (pnltotale) takes the top tenth, pnl fills the space down to 85% of the height,
 * and cmdokordiniweb sits between 85% and 98%. Several views read back bounds set on earlier
 * lines, so the order of the statements matters.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ordiniweb{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("lbltitolo").vw.setTop((int)(0d));
views.get("lbltitolo").vw.setHeight((int)((0.1d*height)-(0d)));
views.get("lbltotale").vw.setTop((int)(0d));
views.get("lbltotale").vw.setHeight((int)((0.1d*height)-(0d)));
views.get("pnltotale").vw.setLeft((int)(0d));
views.get("pnltotale").vw.setWidth((int)((1d*width)-(0d)));
views.get("pnltotale").vw.setTop((int)(0d));
views.get("pnltotale").vw.setHeight((int)((0.1d*height)-(0d)));
views.get("lbltitolo").vw.setLeft((int)(0d));
views.get("lbltitolo").vw.setWidth((int)((0.35d*width)-(0d)));
views.get("lbltotale").vw.setLeft((int)(0.35d*width));
views.get("lbltotale").vw.setWidth((int)((0.8d*width)-(0.35d*width)));
views.get("imgmenu").vw.setTop((int)(0.02d*height));
views.get("imgmenu").vw.setHeight((int)((0.08d*height)-(0.02d*height)));
// The menu icon is narrower than it is tall: for a height of 800 its height is 64-16 = 48 px and
// its width is 48/1.5 = 32; every (int) cast truncates toward zero.
views.get("imgmenu").vw.setWidth((int)((views.get("imgmenu").vw.getHeight())/1.5d));
// Right-aligned at 98% of the width: for a width of 480, left = 470.4-32 = 438.4, which truncates
// to 438.
views.get("imgmenu").vw.setLeft((int)((0.98d*width)-(views.get("imgmenu").vw.getWidth())));
views.get("imgsearch").vw.setTop((int)(0.02d*height));
views.get("imgsearch").vw.setHeight((int)((0.08d*height)-(0.02d*height)));
views.get("imgsearch").vw.setWidth((int)(views.get("imgsearch").vw.getHeight()));
// Sits 6*scale px to the left of the menu icon, so imgmenu must be placed first; with a scale of
// 1.5 and the numbers above, left = 438-9-48 = 381.
views.get("imgsearch").vw.setLeft((int)(((views.get("imgmenu").vw.getLeft())-(6d*scale))-(views.get("imgsearch").vw.getWidth())));
views.get("txtsearch").vw.setLeft((int)(0.2d*width));
// The search box runs from 20% of the width to the search icon's left edge, for example 381-96 =
// 285 px, so imgsearch must be placed before this line.
views.get("txtsearch").vw.setWidth((int)((views.get("imgsearch").vw.getLeft())-(0.2d*width)));
views.get("txtsearch").vw.setTop((int)(0.02d*height));
// The height is the bar's bottom minus a 2% margin at the top and at the bottom: 80-16-16 = 48 px
// for a height of 800.
views.get("txtsearch").vw.setHeight((int)((views.get("pnltotale").vw.getTop())+(views.get("pnltotale").vw.getHeight())-(0.02d*height)-(0.02d*height)));
views.get("imgback").vw.setTop((int)(0.02d*height));
views.get("imgback").vw.setHeight((int)((0.08d*height)-(0.02d*height)));
views.get("imgback").vw.setLeft((int)(0.02d*width));
views.get("imgback").vw.setWidth((int)(views.get("imgback").vw.getHeight()));
views.get("pnl").vw.setLeft((int)(0d));
views.get("pnl").vw.setWidth((int)((1d*width)-(0d)));
// The content panel starts at the bar's bottom and ends at 85% of the height, where the button
// begins; for example top 80 and height 680-80 = 600.
views.get("pnl").vw.setTop((int)((views.get("pnltotale").vw.getTop())+(views.get("pnltotale").vw.getHeight())));
views.get("pnl").vw.setHeight((int)((0.85d*height)-((views.get("pnltotale").vw.getTop())+(views.get("pnltotale").vw.getHeight()))));
views.get("cmdokordiniweb").vw.setLeft((int)(0.4d*width));
views.get("cmdokordiniweb").vw.setWidth((int)((0.6d*width)-(0.4d*width)));
views.get("cmdokordiniweb").vw.setTop((int)(0.85d*height));
views.get("cmdokordiniweb").vw.setHeight((int)((0.98d*height)-(0.85d*height)));

}
}
