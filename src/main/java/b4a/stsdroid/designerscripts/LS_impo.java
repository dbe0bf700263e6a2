/*
 * Fills the top three quarters of the screen with tabimpo and places cmdscaricamenu and
 * cmdsbloccaapp just below it on opposite sides, each 2*scale from its edge. cmdok is centred at
 * the bottom.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_impo{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("tabimpo").vw.setLeft((int)(0));
views.get("tabimpo").vw.setWidth((int)((1d * width) - 0.0));
views.get("tabimpo").vw.setTop((int)(0));
views.get("tabimpo").vw.setHeight((int)((0.75d * height) - 0.0));
// This leaves a 2*scale gap under the button: height 800, scale 2 and a 50-high button give 800 -
// 4 - 50 = 746.
views.get("cmdok").vw.setTop((int)((1d * height) - (2*scale) - (views.get("cmdok").vw.getHeight())));
// Both buttons start at tabimpo's bottom, which is 600 for height 800.
views.get("cmdscaricamenu").vw.setTop((int)((views.get("tabimpo").vw.getTop()) + (views.get("tabimpo").vw.getHeight())));
views.get("cmdsbloccaapp").vw.setTop((int)((views.get("tabimpo").vw.getTop()) + (views.get("tabimpo").vw.getHeight())));
views.get("cmdscaricamenu").vw.setLeft((int)((1d * width) - (2*scale) - (views.get("cmdscaricamenu").vw.getWidth())));
views.get("cmdsbloccaapp").vw.setLeft((int)(2*scale));
views.get("cmdok").vw.setLeft((int)((0.5d * width) - ((views.get("cmdok").vw.getWidth()) / 2)));
}
}
