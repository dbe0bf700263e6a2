/*
 * Lays out a header panel holding labels and icons, then stacks lblconsulta, spnordini and
 * gridordine downward from it, with cmduscita at the bottom centre. After scaleAll, the header
 * views are scaled a second time by scaleX and scaleY. The vertical chain depends on order: each
 * top reads the previous view's top and height. gridordine's height also needs cmduscita placed
 * first.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_consulta{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
String scaleX;
String scaleY;
LayoutBuilder.scaleAll(views);
// scale factors relative to a 320x430 reference layout
scaleX = BA.NumberToString((width*1.0/(320.0*scale)));
// Width 720 with scale 1.5 gives scaleX 720 / 480 = 1.5, and height 645 with scale 1.5 gives
// scaleY 1.0. Both ratios are kept as strings and parsed back on each use.
scaleY = BA.NumberToString((height*1.0/(430.0*scale)));
views.get("pnlintesta").vw.setLeft((int)(((views.get("pnlintesta").vw.getLeft()) * Double.parseDouble(scaleX))));
views.get("pnlintesta").vw.setTop((int)(((views.get("pnlintesta").vw.getTop()) * Double.parseDouble(scaleY))));
views.get("pnlintesta").vw.setHeight((int)(((views.get("pnlintesta").vw.getHeight()) * Double.parseDouble(scaleY))));
views.get("pnlintesta").vw.setWidth((int)(((views.get("pnlintesta").vw.getWidth()) * Double.parseDouble(scaleX))));
views.get("lblcameriere").vw.setLeft((int)(((views.get("lblcameriere").vw.getLeft()) * Double.parseDouble(scaleX))));
views.get("lblcameriere").vw.setTop((int)(((views.get("lblcameriere").vw.getTop()) * Double.parseDouble(scaleY))));
views.get("lblcameriere").vw.setHeight((int)(((views.get("lblcameriere").vw.getHeight()) * Double.parseDouble(scaleY))));
views.get("lblcameriere").vw.setWidth((int)(((views.get("lblcameriere").vw.getWidth()) * Double.parseDouble(scaleX))));
views.get("imgicona").vw.setLeft((int)(((views.get("imgicona").vw.getLeft()) * Double.parseDouble(scaleX))));
views.get("imgicona").vw.setTop((int)(((views.get("imgicona").vw.getTop()) * Double.parseDouble(scaleY))));
views.get("imgicona").vw.setHeight((int)(((views.get("imgicona").vw.getHeight()) * Double.parseDouble(scaleY))));
// The width is set to the just-scaled height so the icon stays square; imgbatteria below gets the
// same treatment.
views.get("imgicona").vw.setWidth((int)(views.get("imgicona").vw.getHeight()));
views.get("imgbatteria").vw.setLeft((int)(((views.get("imgbatteria").vw.getLeft()) * Double.parseDouble(scaleX))));
views.get("imgbatteria").vw.setTop((int)(((views.get("imgbatteria").vw.getTop()) * Double.parseDouble(scaleY))));
views.get("imgbatteria").vw.setHeight((int)(((views.get("imgbatteria").vw.getHeight()) * Double.parseDouble(scaleY))));
views.get("imgbatteria").vw.setWidth((int)(views.get("imgbatteria").vw.getHeight()));
// Starts 2% of the screen height below the header's bottom edge, so it relies on pnlintesta's top
// and height as rescaled above.
views.get("lblconsulta").vw.setTop((int)((views.get("pnlintesta").vw.getTop())+(views.get("pnlintesta").vw.getHeight())+(0.02d * height)));
views.get("lblconsulta").vw.setHeight((int)(0.1d * height));
views.get("lblconsulta").vw.setLeft((int)((0.5d * width) - ((views.get("lblconsulta").vw.getWidth()) / 2)));
views.get("spnordini").vw.setTop((int)((views.get("lblconsulta").vw.getTop())+(views.get("lblconsulta").vw.getHeight())));
views.get("spnordini").vw.setLeft((int)((0.5d * width) - ((views.get("spnordini").vw.getWidth()) / 2)));
views.get("cmduscita").vw.setTop((int)((1d * height) - (views.get("cmduscita").vw.getHeight())));
views.get("cmduscita").vw.setLeft((int)((0.5d * width) - ((views.get("cmduscita").vw.getWidth()) / 2)));
views.get("gridordine").vw.setLeft((int)((0.5d * width) - ((views.get("gridordine").vw.getWidth()) / 2)));
views.get("gridordine").vw.setTop((int)((views.get("spnordini").vw.getTop())+(views.get("spnordini").vw.getHeight())));
// Fills the gap between spnordini's bottom and cmduscita's top: height 800, a 60-high cmduscita
// and spnordini ending at 300 give 740 - 300 = 440.
views.get("gridordine").vw.setHeight((int)((views.get("cmduscita").vw.getTop())-((views.get("spnordini").vw.getTop())+(views.get("spnordini").vw.getHeight()))));
}
}
