/*
 * Scales every view, then lays out a header bar, a title strip, a row of fields stacked on the
 * same spot, a list area and three bottom buttons, all computed from the screen size. Later steps
 * read sizes set by earlier ones. The header must be sized before the label beside it, the bottom
 * buttons before the panel that reaches down to them, and that panel before pnllista.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ordersend {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnlintesta").vw.setTop(0);
views.get("pnlintesta").vw.setHeight((int)((0.080*height)));
views.get("pnlintesta").vw.setWidth((int)((1.00*width)));
views.get("pnlintesta").vw.setLeft(0);
views.get("imgicona").vw.setWidth((int)((0.070*height)));
views.get("imgicona").vw.setHeight((int)((0.070*height)));
views.get("lblcameriere").vw.setTop(0);
views.get("lblcameriere").vw.setHeight((views.get("pnlintesta").vw.getHeight()));
views.get("lblcameriere").vw.setWidth((int)((1.00*width)));
// The label starts 3 dips past the icon's right edge. The icon's left comes from the designer,
// since only its size is set above.
views.get("lblcameriere").vw.setLeft((int)((views.get("imgicona").vw.getLeft() + views.get("imgicona").vw.getWidth() + 3.0*scale)));
views.get("lblordersend").vw.setTop((views.get("pnlintesta").vw.getTop() + views.get("pnlintesta").vw.getHeight()));
views.get("lblordersend").vw.setWidth((int)((1.00*width)));
views.get("lblordersend").vw.setHeight((int)((0.100*width)));
views.get("lblnumero").vw.setHeight((int)((0.15*height)));
views.get("lbltavolo").vw.setHeight((int)((0.15*height)));
views.get("txtcliente").vw.setHeight((int)((0.15*height)));
views.get("lblnumero").vw.setWidth((int)((0.80*width)));
views.get("lbltavolo").vw.setWidth((int)((1.00*width)));
views.get("txtcliente").vw.setWidth((int)((1.00*width)));
views.get("cmdvedi").vw.setLeft((int)((0.810*width)));
views.get("cmdvedi").vw.setWidth((int)((1.00*width-0.810*width)));
// lblnumero, lbltavolo and txtcliente all get the same top, directly under the title strip, and
// all start at the left edge, so they occupy the same band.
views.get("lblnumero").vw.setTop(views.get("lblordersend").vw.getTop() + views.get("lblordersend").vw.getHeight());
views.get("lbltavolo").vw.setTop(views.get("lblordersend").vw.getTop() + views.get("lblordersend").vw.getHeight());
views.get("lblnumero").vw.setLeft(0);
views.get("txtcliente").vw.setTop(views.get("lblordersend").vw.getTop() + views.get("lblordersend").vw.getHeight());
views.get("txtcliente").vw.setLeft(0);
views.get("cmdvedi").vw.setTop((int)((views.get("lblnumero").vw.getTop())));
// The expression reduces to lblnumero's height, so cmdvedi spans the same band as lblnumero, from
// 81% of the width to the right edge.
views.get("cmdvedi").vw.setHeight((int)((views.get("lblnumero").vw.getTop() + views.get("lblnumero").vw.getHeight() - views.get("lblnumero").vw.getTop())));
views.get("lbltavolo").vw.setLeft(0);
views.get("cmdannulla").vw.setHeight((int)((0.200*width)));
views.get("cmdindietro").vw.setHeight((int)((0.200*width)));
views.get("cmdavanti").vw.setHeight((int)((0.200*width)));
views.get("cmdannulla").vw.setTop((int)((1.00*height-views.get("cmdannulla").vw.getHeight())));
views.get("cmdindietro").vw.setTop((int)((1.00*height-views.get("cmdindietro").vw.getHeight())));
views.get("cmdavanti").vw.setTop((int)((1.00*height-views.get("cmdavanti").vw.getHeight())));
views.get("cmdannulla").vw.setWidth((int)((0.300*width)));
views.get("cmdindietro").vw.setWidth((int)((0.300*width)));
views.get("cmdavanti").vw.setWidth((int)((0.300*width)));
views.get("cmdavanti").vw.setLeft((int)((1.00*width-views.get("cmdavanti").vw.getWidth())));
views.get("cmdannulla").vw.setLeft(0);
// getWidth()/2 is integer division. With width 720 the button is 216 wide, so its left becomes 360
// - 108 = 252, which centres it.
views.get("cmdindietro").vw.setLeft((int)(0.50*width-views.get("cmdindietro").vw.getWidth()/2));
views.get("pnlordersend").vw.setTop((int)((views.get("lblnumero").vw.getTop() + views.get("lblnumero").vw.getHeight())));
// The panel fills the gap between lblnumero's bottom and the bottom buttons' top. On a 720 x 1280
// screen that runs from 174 + 192 = 366 down to 1280 - 144 = 1136, a height of 770.
views.get("pnlordersend").vw.setHeight((int)((views.get("cmdannulla").vw.getTop() - (views.get("lblnumero").vw.getTop() + views.get("lblnumero").vw.getHeight()))));
views.get("pnlordersend").vw.setWidth((int)((1.00*width)));
// imgbatteria keeps its scaled width and sits 7 dips in from the header's right edge.
views.get("imgbatteria").vw.setLeft((int)((views.get("pnlintesta").vw.getLeft() + views.get("pnlintesta").vw.getWidth() - 7.0*scale-views.get("imgbatteria").vw.getWidth())));
views.get("pnllista").vw.setLeft((int)((0.00*width)));
views.get("pnllista").vw.setWidth((int)((1.00*width-0.00*width)));
views.get("pnllista").vw.setTop((int)((views.get("lblordersend").vw.getTop() + views.get("lblordersend").vw.getHeight())));
// pnllista spans from the title strip's bottom to pnlordersend's bottom, covering both the field
// row and pnlordersend. With the numbers above, it runs from 174 to 1136.
views.get("pnllista").vw.setHeight((int)((views.get("pnlordersend").vw.getTop() + views.get("pnlordersend").vw.getHeight()-(views.get("lblordersend").vw.getTop() + views.get("lblordersend").vw.getHeight()))));
views.get("imgseltutto").vw.setTop(0);
views.get("imgdeseltutto").vw.setTop(0);

views.get("imgdeseltutto").vw.setLeft((int)((1.00*width-views.get("imgdeseltutto").vw.getWidth())));
views.get("imgseltutto").vw.setLeft((int)((0.00*width)));


}
}
