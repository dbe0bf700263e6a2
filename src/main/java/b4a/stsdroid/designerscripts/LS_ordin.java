/*
 * Lays out an ordering screen in three zones without calling scaleAll. At the top is a row of two
 * buttons with a label between them. Below it is a receipt panel taking 35% of the height, and at
 * the bottom is a row of buttons. A department list and a button panel fill the space between the
 * receipt panel and the bottom row. Many sizes are copied from views set earlier, so statement
 * order matters, above all where a gap is measured between two views already placed.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ordin {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("cmdannulla").vw.setTop(0);
views.get("cmdannulla").vw.setLeft(0);
views.get("cmdannulla").vw.setHeight((int)((0.090*height)));
views.get("cmdannulla").vw.setWidth((int)((0.250*width)));
views.get("cmdtavolo").vw.setTop(0);
views.get("cmdtavolo").vw.setHeight((views.get("cmdannulla").vw.getHeight()));
views.get("cmdtavolo").vw.setWidth((views.get("cmdannulla").vw.getWidth()));
// cmdtavolo mirrors cmdannulla at the right edge. On a 720-pixel-wide screen both are 180 wide, so
// cmdtavolo starts at 540 and lbltavoloaperto fills the 360 pixels between them.
views.get("cmdtavolo").vw.setLeft((int)((1.00*width-views.get("cmdtavolo").vw.getWidth())));
views.get("lbltavoloaperto").vw.setLeft((views.get("cmdannulla").vw.getLeft() + views.get("cmdannulla").vw.getWidth()));
views.get("lbltavoloaperto").vw.setWidth((int)((views.get("cmdtavolo").vw.getLeft() - (views.get("cmdannulla").vw.getLeft() + views.get("cmdannulla").vw.getWidth()))));
views.get("lbltavoloaperto").vw.setTop(0);
views.get("lbltavoloaperto").vw.setHeight((views.get("cmdtavolo").vw.getHeight()));
views.get("cmdvarianti").vw.setWidth((int)((0.18*width)));
views.get("cmdvariantiabc").vw.setWidth((int)((0.18*width)));
views.get("cmdvariantimeno").vw.setWidth((int)((0.18*width)));
views.get("cmdvedi").vw.setWidth((int)((0.15*width)));
views.get("cmdvarianti").vw.setHeight((int)((0.08*height)));
// The bottom-right buttons are chained right to left, each placed against the left edge of the one
// before it. At width 720, cmdvarianti starts at 591, cmdvariantimeno at 462, cmdvariantiabc at
// 333 and cmdvedi at 225.
views.get("cmdvarianti").vw.setLeft((int)((1.00*width-views.get("cmdvarianti").vw.getWidth())));
views.get("cmdvariantimeno").vw.setHeight((int)((0.08*height)));
views.get("cmdvariantimeno").vw.setLeft((views.get("cmdvarianti").vw.getLeft() - views.get("cmdvariantimeno").vw.getWidth()));
views.get("cmdvariantiabc").vw.setHeight((int)((0.08*height)));
views.get("cmdvariantiabc").vw.setLeft((views.get("cmdvariantimeno").vw.getLeft() - views.get("cmdvariantiabc").vw.getWidth()));
views.get("cmdvedi").vw.setHeight((int)((0.08*height)));
views.get("cmdvedi").vw.setLeft((views.get("cmdvariantiabc").vw.getLeft() - views.get("cmdvedi").vw.getWidth()));
views.get("cmdmenu").vw.setLeft(0);
views.get("cmdmenu").vw.setHeight((views.get("cmdvarianti").vw.getHeight()));
views.get("cmdmenu").vw.setWidth((int)((0.17*width)));
views.get("pnlscontrino").vw.setHeight((int)((0.35*height)));
views.get("pnlscontrino").vw.setLeft(0);
views.get("pnlbottoni").vw.setHeight((int)((0.45*height)));
views.get("pnlscontrino").vw.setTop((views.get("cmdtavolo").vw.getTop() + views.get("cmdtavolo").vw.getHeight()));
views.get("pnlscontrino").vw.setWidth((int)((1.00*width)));
views.get("cmdvarianti").vw.setTop((int)((1.00*height-views.get("cmdvarianti").vw.getHeight())));
views.get("cmdvariantimeno").vw.setTop((int)((1.00*height-views.get("cmdvariantimeno").vw.getHeight())));
views.get("cmdvariantiabc").vw.setTop((int)((1.00*height-views.get("cmdvariantiabc").vw.getHeight())));
views.get("cmdvedi").vw.setTop((int)((1.00*height-views.get("cmdvedi").vw.getHeight())));
views.get("pnlbottoni").vw.setTop((views.get("pnlscontrino").vw.getTop() + views.get("pnlscontrino").vw.getHeight()));
// This height is the gap between the receipt panel's bottom and the bottom row's top, so it needs
// cmdvarianti's top set first. At 720 x 1280 that is 1178 - (115 + 448) = 615.
views.get("pnlbottoni").vw.setHeight((views.get("cmdvarianti").vw.getTop() - (views.get("pnlscontrino").vw.getTop() + views.get("pnlscontrino").vw.getHeight())));
views.get("lstreparti").vw.setWidth((int)((0.25*width)));
views.get("pnlbottoni").vw.setWidth((int)((1.00*width-views.get("lstreparti").vw.getWidth())));
// lstreparti's left is not set in this method, so its designer value decides where pnlbottoni
// begins.
views.get("pnlbottoni").vw.setLeft((views.get("lstreparti").vw.getLeft() + views.get("lstreparti").vw.getWidth()));
views.get("lstreparti").vw.setTop((views.get("pnlscontrino").vw.getTop() + views.get("pnlscontrino").vw.getHeight()));
views.get("lstreparti").vw.setHeight(views.get("cmdvarianti").vw.getTop() - (views.get("pnlscontrino").vw.getTop() + views.get("pnlscontrino").vw.getHeight()));
views.get("cmdvedi").vw.setTop((int)((1.00*height-views.get("cmdvedi").vw.getHeight())));
views.get("cmdmenu").vw.setTop((int)((1.00*height-views.get("cmdmenu").vw.getHeight())));
views.get("cmdsegue").vw.setHeight((int)((0.08*height)));
views.get("cmdsegue").vw.setTop((int)((1.00*height-views.get("cmdsegue").vw.getHeight())));
views.get("cmdsegue").vw.setLeft((views.get("cmdmenu").vw.getLeft() + views.get("cmdmenu").vw.getWidth()));
// cmdsegue takes whatever width is left between cmdmenu and cmdvedi, which is 225 - 122 = 103 at
// width 720. This depends on cmdvedi's left already being fixed.
views.get("cmdsegue").vw.setWidth((views.get("cmdvedi").vw.getLeft() - (views.get("cmdmenu").vw.getLeft() + views.get("cmdmenu").vw.getWidth())));


}
}
