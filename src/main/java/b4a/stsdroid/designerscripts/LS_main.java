/*
 * Lays out a start screen where four bottom buttons share the width in equal quarters. imgsignal
 * sits in the top-right corner with lblversione bottom-aligned to it on the left. imgkfood is
 * centred, with lblstato and lblstato2 stacked under it at full width. Tops that read other views
 * must stay after the lines that place those views.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_main{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(1.0);
LayoutBuilder.scaleAll(views);
views.get("cmdimpo").vw.setTop((int)((1d * height) - (views.get("cmdimpo").vw.getHeight())));
views.get("cmdimpo").vw.setLeft((int)(0));
// Width 480 gives slots at 0, 120, 240 and 360, each 120 wide; the int casts can leave a pixel
// unused on odd widths.
views.get("cmdimpo").vw.setWidth((int)(0.25d * width));
views.get("cmdlogin").vw.setTop((int)((1d * height) - (views.get("cmdlogin").vw.getHeight())));
views.get("cmdlogin").vw.setLeft((int)(0.25d * width));
views.get("cmdlogin").vw.setWidth((int)(0.25d * width));
views.get("lblversione").vw.setLeft((int)(0.02d * width));
views.get("cmdordin").vw.setTop((int)((1d * height) - (views.get("cmdordin").vw.getHeight())));
views.get("cmdordin").vw.setLeft((int)(0.5d * width));
views.get("cmdordin").vw.setWidth((int)(0.25d * width));
views.get("cmduscita").vw.setTop((int)((1d * height) - (views.get("cmduscita").vw.getHeight())));
views.get("cmduscita").vw.setLeft((int)(0.75d * width));
views.get("cmduscita").vw.setWidth((int)(0.25d * width));
views.get("lblstato").vw.setLeft((int)(0));
views.get("lblstato").vw.setWidth((int)(1d * width));
views.get("lblstato2").vw.setLeft((int)(0));
views.get("lblstato2").vw.setWidth((int)(1d * width));
views.get("imgkfood").vw.setLeft((int)((0.5d * width) - ((views.get("imgkfood").vw.getWidth()) / 2)));
views.get("imgsignal").vw.setLeft((int)((1d * width) - (views.get("imgsignal").vw.getWidth())));
views.get("imgsignal").vw.setTop((int)(0));
// Puts lblversione's bottom on imgsignal's bottom: a 48-high icon at top 0 and a 20-high label
// give top 28.
views.get("lblversione").vw.setTop((int)((views.get("imgsignal").vw.getTop())+(views.get("imgsignal").vw.getHeight())-(views.get("lblversione").vw.getHeight())));
// The top of imgkfood comes only from scaleAll, because this script never moves it vertically.
views.get("lblstato").vw.setTop((int)((views.get("imgkfood").vw.getTop())+(views.get("imgkfood").vw.getHeight())));
views.get("lblstato2").vw.setTop((int)((views.get("lblstato").vw.getTop())+(views.get("lblstato").vw.getHeight())+2.0*scale));
}
}
