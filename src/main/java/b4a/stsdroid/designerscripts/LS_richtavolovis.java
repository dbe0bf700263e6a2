/*
 * Rescales the header views from a 320x430 design by separate horizontal and vertical ratios. It
 * then stacks spnsale under the header, pins three buttons to the bottom edge and stretches
 * svlista to fill the full-width gap between them. Each later step reads positions set earlier, so
 * the statements must keep their order.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_richtavolovis{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);

// horizontal and vertical ratios against the 320x430 design size
String r = BA.NumberToString(1d * (width) / (320d * scale));
// This ratio divides the real height by 430 design units times scale. For height 860 and scale 2
// it is 1.0.
String r2 = BA.NumberToString(1d * (height) / (430d * scale));

views.get("pnlintesta").vw.setLeft((int)(views.get("pnlintesta").vw.getLeft() * Double.parseDouble(r)));
views.get("pnlintesta").vw.setTop((int)(views.get("pnlintesta").vw.getTop() * Double.parseDouble(r2)));
views.get("pnlintesta").vw.setHeight((int)(views.get("pnlintesta").vw.getHeight() * Double.parseDouble(r2)));
views.get("pnlintesta").vw.setWidth((int)(views.get("pnlintesta").vw.getWidth() * Double.parseDouble(r)));

views.get("lblcameriere").vw.setLeft((int)(views.get("lblcameriere").vw.getLeft() * Double.parseDouble(r)));
views.get("lblcameriere").vw.setTop((int)(views.get("lblcameriere").vw.getTop() * Double.parseDouble(r2)));
views.get("lblcameriere").vw.setHeight((int)(views.get("lblcameriere").vw.getHeight() * Double.parseDouble(r2)));
views.get("lblcameriere").vw.setWidth((int)(views.get("lblcameriere").vw.getWidth() * Double.parseDouble(r)));

views.get("imgicona").vw.setLeft((int)(views.get("imgicona").vw.getLeft() * Double.parseDouble(r)));
views.get("imgicona").vw.setTop((int)(views.get("imgicona").vw.getTop() * Double.parseDouble(r2)));
views.get("imgicona").vw.setHeight((int)(views.get("imgicona").vw.getHeight() * Double.parseDouble(r2)));
// Width is taken from the height that was just scaled, so the icon stays square.
views.get("imgicona").vw.setWidth(views.get("imgicona").vw.getHeight());

views.get("imgbatteria").vw.setLeft((int)(views.get("imgbatteria").vw.getLeft() * Double.parseDouble(r)));
views.get("imgbatteria").vw.setTop((int)(views.get("imgbatteria").vw.getTop() * Double.parseDouble(r2)));
views.get("imgbatteria").vw.setHeight((int)(views.get("imgbatteria").vw.getHeight() * Double.parseDouble(r2)));
views.get("imgbatteria").vw.setWidth(views.get("imgbatteria").vw.getHeight());

// spnsale is 12% of the screen height; for a height of 800 that is (int)96.0 = 96. Its top starts
// right below the already scaled header.
views.get("spnsale").vw.setHeight((int)(0.12 * height));
views.get("spnsale").vw.setTop(views.get("pnlintesta").vw.getTop() + views.get("pnlintesta").vw.getHeight());


// Both this button and cmduscita are centred at 10% of the width on the bottom edge, so they take
// the same spot.
views.get("cmdrichieditavolo").vw.setLeft((int)(0.1 * width - views.get("cmdrichieditavolo").vw.getWidth()/2));
views.get("cmdrichieditavolo").vw.setTop((int)(1d * (height) - views.get("cmdrichieditavolo").vw.getHeight()));

views.get("cmduscita").vw.setLeft((int)(0.1 * width - views.get("cmduscita").vw.getWidth()/2));
views.get("cmduscita").vw.setTop((int)(1d * (height) - views.get("cmduscita").vw.getHeight()));

// cmdrefresh is centred at 90% of the width, sitting on the bottom edge.
views.get("cmdrefresh").vw.setLeft((int)(0.9 * width - views.get("cmdrefresh").vw.getWidth()/2));
views.get("cmdrefresh").vw.setTop((int)(1d * (height) - views.get("cmdrefresh").vw.getHeight()));

views.get("svlista").vw.setLeft((int)(0 * (width)));
// The expression reduces to width * 100 / 100 - 0, so svlista spans the whole screen width.
views.get("svlista").vw.setWidth((int)((((100 - 0) * (width)) * 1d / 100 - (0 * (width))) * 1.0));
views.get("svlista").vw.setTop((int)(views.get("spnsale").vw.getTop() + views.get("spnsale").vw.getHeight()));
// The height is the distance from the bottom of spnsale to the top of cmdrichieditavolo. It
// depends on both of those being placed first, and it turns negative if the button rises above
// spnsale.
views.get("svlista").vw.setHeight((int)((views.get("cmdrichieditavolo").vw.getTop()) - (views.get("spnsale").vw.getTop() + views.get("spnsale").vw.getHeight())));

}
}
