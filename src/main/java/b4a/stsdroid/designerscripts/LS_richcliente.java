/*
 * Positions views after LayoutBuilder.scaleAll has scaled them, mostly by changing left edges to
 * centre or edge-align views while keeping their scaled sizes; only lstclienti gets a new width,
 * top and height, which fill the screen below cmdok.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_richcliente{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// getWidth()/2 is integer division: a 301 px panel on a 480 px screen gets left 240-150 = 90.
views.get("panel1").vw.setLeft((int)(0.5d*width-((views.get("panel1").vw.getWidth())/2)));
// Places cmdconsultatavolo flush against the right edge of txtcliente, using txtcliente's already
// scaled bounds.
views.get("cmdconsultatavolo").vw.setLeft((views.get("txtcliente").vw.getLeft())+(views.get("txtcliente").vw.getWidth()));
views.get("cmdok").vw.setLeft((int)(1d*width-(views.get("cmdok").vw.getWidth())));
views.get("cmdannulla").vw.setLeft(0);
views.get("cmdlista").vw.setLeft((int)(0.5d*width-((views.get("cmdlista").vw.getWidth())/2)));
views.get("lstclienti").vw.setLeft(0);
views.get("lstclienti").vw.setWidth((int)(1d*width));
// The list spans from the bottom of cmdok to the bottom of the screen, so cmdok's top and height
// must be final before these two lines.
views.get("lstclienti").vw.setTop((views.get("cmdok").vw.getTop())+(views.get("cmdok").vw.getHeight()));
views.get("lstclienti").vw.setHeight((int)(1d*height-((views.get("cmdok").vw.getTop())+(views.get("cmdok").vw.getHeight()))));
// The right edge sits 7*scale px inside the right edge of pnlintesta.
views.get("imgbatteria").vw.setLeft((int)(((views.get("pnlintesta").vw.getLeft())+(views.get("pnlintesta").vw.getWidth()))-(7d*scale)-(views.get("imgbatteria").vw.getWidth())));

}
}
