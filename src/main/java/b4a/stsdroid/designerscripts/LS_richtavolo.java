/*
 * Rescales the header, the numbered buttons, the labels and panel2 from a 320x430 design to the
 * real screen, then pins the bottom row of buttons and the menu button by absolute rules. Each
 * rescaled view gets its left and width multiplied by the horizontal ratio and its top and height
 * by the vertical one. The order of steps matters: some views copy the top or height of views
 * scaled earlier, so every later line reads values that have already been adjusted.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_richtavolo{

/**
 * Every name looked up must be present in views, because a missing key makes LinkedHashMap.get
 * return null and the first .vw access throws. The width and height are the real screen size, and
 * scale turns the design units into pixels.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The scale rate is set here, but scaleAll is never called in this method, so every view that gets
// resized is resized by hand below.
LayoutBuilder.setScaleRate(0.3);

// horizontal and vertical ratios against the 320x430 design size
String r = BA.NumberToString(((width * 1d) / (320d * scale)));
// With width 720, height 860 and scale 2, r is 720/640 = 1.125 and r2 is 860/860 = 1.0, so only
// the horizontal values change.
String r2 = BA.NumberToString(((height * 1d) / (430d * scale)));

// The (int) cast drops the fraction: with r = 1.125, a left of 10 becomes 11.25 and is stored as
// 11. The same truncation happens on every scaled edge below.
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
// Width is set from the height that was just scaled, so the icon stays square whatever the
// horizontal ratio is.
views.get("imgicona").vw.setWidth(views.get("imgicona").vw.getHeight());

views.get("imgbatteria").vw.setLeft((int)(views.get("imgbatteria").vw.getLeft() * Double.parseDouble(r)));
views.get("imgbatteria").vw.setTop((int)(views.get("imgbatteria").vw.getTop() * Double.parseDouble(r2)));
views.get("imgbatteria").vw.setHeight((int)(views.get("imgbatteria").vw.getHeight() * Double.parseDouble(r2)));
// This view is made square the same way, so it follows r2 alone and ignores r.
views.get("imgbatteria").vw.setWidth(views.get("imgbatteria").vw.getHeight());

// Each numbered button is scaled on its own with the same two ratios, so the keypad keeps its
// design proportions but can stretch unevenly when r and r2 differ.
views.get("button0").vw.setLeft((int)(views.get("button0").vw.getLeft() * Double.parseDouble(r)));
views.get("button0").vw.setTop((int)(views.get("button0").vw.getTop() * Double.parseDouble(r2)));
views.get("button0").vw.setHeight((int)(views.get("button0").vw.getHeight() * Double.parseDouble(r2)));
views.get("button0").vw.setWidth((int)(views.get("button0").vw.getWidth() * Double.parseDouble(r)));

views.get("button1").vw.setLeft((int)(views.get("button1").vw.getLeft() * Double.parseDouble(r)));
views.get("button1").vw.setTop((int)(views.get("button1").vw.getTop() * Double.parseDouble(r2)));
views.get("button1").vw.setHeight((int)(views.get("button1").vw.getHeight() * Double.parseDouble(r2)));
views.get("button1").vw.setWidth((int)(views.get("button1").vw.getWidth() * Double.parseDouble(r)));

views.get("button2").vw.setLeft((int)(views.get("button2").vw.getLeft() * Double.parseDouble(r)));
views.get("button2").vw.setTop((int)(views.get("button2").vw.getTop() * Double.parseDouble(r2)));
views.get("button2").vw.setHeight((int)(views.get("button2").vw.getHeight() * Double.parseDouble(r2)));
views.get("button2").vw.setWidth((int)(views.get("button2").vw.getWidth() * Double.parseDouble(r)));

views.get("button3").vw.setLeft((int)(views.get("button3").vw.getLeft() * Double.parseDouble(r)));
views.get("button3").vw.setTop((int)(views.get("button3").vw.getTop() * Double.parseDouble(r2)));
views.get("button3").vw.setHeight((int)(views.get("button3").vw.getHeight() * Double.parseDouble(r2)));
views.get("button3").vw.setWidth((int)(views.get("button3").vw.getWidth() * Double.parseDouble(r)));

views.get("button4").vw.setLeft((int)(views.get("button4").vw.getLeft() * Double.parseDouble(r)));
views.get("button4").vw.setTop((int)(views.get("button4").vw.getTop() * Double.parseDouble(r2)));
views.get("button4").vw.setHeight((int)(views.get("button4").vw.getHeight() * Double.parseDouble(r2)));
views.get("button4").vw.setWidth((int)(views.get("button4").vw.getWidth() * Double.parseDouble(r)));

views.get("button5").vw.setLeft((int)(views.get("button5").vw.getLeft() * Double.parseDouble(r)));
views.get("button5").vw.setTop((int)(views.get("button5").vw.getTop() * Double.parseDouble(r2)));
views.get("button5").vw.setHeight((int)(views.get("button5").vw.getHeight() * Double.parseDouble(r2)));
views.get("button5").vw.setWidth((int)(views.get("button5").vw.getWidth() * Double.parseDouble(r)));

views.get("button6").vw.setLeft((int)(views.get("button6").vw.getLeft() * Double.parseDouble(r)));
views.get("button6").vw.setTop((int)(views.get("button6").vw.getTop() * Double.parseDouble(r2)));
views.get("button6").vw.setHeight((int)(views.get("button6").vw.getHeight() * Double.parseDouble(r2)));
views.get("button6").vw.setWidth((int)(views.get("button6").vw.getWidth() * Double.parseDouble(r)));

views.get("button7").vw.setLeft((int)(views.get("button7").vw.getLeft() * Double.parseDouble(r)));
views.get("button7").vw.setTop((int)(views.get("button7").vw.getTop() * Double.parseDouble(r2)));
views.get("button7").vw.setHeight((int)(views.get("button7").vw.getHeight() * Double.parseDouble(r2)));
views.get("button7").vw.setWidth((int)(views.get("button7").vw.getWidth() * Double.parseDouble(r)));

views.get("button8").vw.setLeft((int)(views.get("button8").vw.getLeft() * Double.parseDouble(r)));
views.get("button8").vw.setTop((int)(views.get("button8").vw.getTop() * Double.parseDouble(r2)));
views.get("button8").vw.setHeight((int)(views.get("button8").vw.getHeight() * Double.parseDouble(r2)));
views.get("button8").vw.setWidth((int)(views.get("button8").vw.getWidth() * Double.parseDouble(r)));

views.get("button9").vw.setLeft((int)(views.get("button9").vw.getLeft() * Double.parseDouble(r)));
views.get("button9").vw.setTop((int)(views.get("button9").vw.getTop() * Double.parseDouble(r2)));
views.get("button9").vw.setHeight((int)(views.get("button9").vw.getHeight() * Double.parseDouble(r2)));
views.get("button9").vw.setWidth((int)(views.get("button9").vw.getWidth() * Double.parseDouble(r)));

views.get("cmdcanc").vw.setLeft((int)(views.get("cmdcanc").vw.getLeft() * Double.parseDouble(r)));
views.get("cmdcanc").vw.setTop((int)(views.get("cmdcanc").vw.getTop() * Double.parseDouble(r2)));
views.get("cmdcanc").vw.setHeight((int)(views.get("cmdcanc").vw.getHeight() * Double.parseDouble(r2)));
views.get("cmdcanc").vw.setWidth((int)(views.get("cmdcanc").vw.getWidth() * Double.parseDouble(r)));

views.get("cmdconsultatavolo").vw.setLeft((int)(views.get("cmdconsultatavolo").vw.getLeft() * Double.parseDouble(r)));
views.get("cmdconsultatavolo").vw.setTop((int)(views.get("cmdconsultatavolo").vw.getTop() * Double.parseDouble(r2)));
views.get("cmdconsultatavolo").vw.setHeight((int)(views.get("cmdconsultatavolo").vw.getHeight() * Double.parseDouble(r2)));
views.get("cmdconsultatavolo").vw.setWidth((int)(views.get("cmdconsultatavolo").vw.getWidth() * Double.parseDouble(r)));

views.get("label1").vw.setLeft((int)(views.get("label1").vw.getLeft() * Double.parseDouble(r)));
views.get("label1").vw.setTop((int)(views.get("label1").vw.getTop() * Double.parseDouble(r2)));
views.get("label1").vw.setHeight((int)(views.get("label1").vw.getHeight() * Double.parseDouble(r2)));
views.get("label1").vw.setWidth((int)(views.get("label1").vw.getWidth() * Double.parseDouble(r)));

views.get("lbltavolo").vw.setLeft((int)(views.get("lbltavolo").vw.getLeft() * Double.parseDouble(r)));
views.get("lbltavolo").vw.setTop((int)(views.get("lbltavolo").vw.getTop() * Double.parseDouble(r2)));
views.get("lbltavolo").vw.setHeight((int)(views.get("lbltavolo").vw.getHeight() * Double.parseDouble(r2)));
views.get("lbltavolo").vw.setWidth((int)(views.get("lbltavolo").vw.getWidth() * Double.parseDouble(r)));

views.get("panel2").vw.setLeft((int)(views.get("panel2").vw.getLeft() * Double.parseDouble(r)));
views.get("panel2").vw.setTop((int)(views.get("panel2").vw.getTop() * Double.parseDouble(r2)));
views.get("panel2").vw.setHeight((int)(views.get("panel2").vw.getHeight() * Double.parseDouble(r2)));
views.get("panel2").vw.setWidth((int)(views.get("panel2").vw.getWidth() * Double.parseDouble(r)));

// This overwrites the top and height lbltavolo got just above, so that it lines up with panel2. It
// has to come after panel2 is scaled, or it would copy the unscaled design values.
views.get("lbltavolo").vw.setTop(views.get("panel2").vw.getTop());
views.get("lbltavolo").vw.setHeight(views.get("panel2").vw.getHeight());

// cmdannulla is never scaled by the ratios. It keeps its own height, sits 2% from the left edge
// and has its bottom on the bottom edge of the screen.
views.get("cmdannulla").vw.setLeft((int)(0.02 * (width)));
views.get("cmdannulla").vw.setTop((int)(height * 1d - views.get("cmdannulla").vw.getHeight()));

// The right edge is placed at 98% of the width. With width 720 and a button 100 wide, left is
// (int)(705.6 - 100) = 605.
views.get("cmdok").vw.setLeft((int)(0.98 * width - views.get("cmdok").vw.getWidth()));
views.get("cmdok").vw.setTop((int)(height * 1d - views.get("cmdok").vw.getHeight()));

// The height is copied before the top is computed from it, so that cmdlettere's bottom lines up
// exactly with cmdannulla's.
views.get("cmdlettere").vw.setHeight(views.get("cmdannulla").vw.getHeight());
// This centres the button at 35% of the width. getWidth()/2 is integer division, so with width 720
// and button width 101 the left is (int)(252 - 50) = 202.
views.get("cmdlettere").vw.setLeft((int)(0.35 * width - views.get("cmdlettere").vw.getWidth()/2));
views.get("cmdlettere").vw.setTop((int)(height * 1d - views.get("cmdlettere").vw.getHeight()));

// cmdsituazionetavoli gets the same height copy, so all four bottom buttons share cmdannulla's
// height and bottom line.
views.get("cmdsituazionetavoli").vw.setHeight(views.get("cmdannulla").vw.getHeight());
// This centres the button at 55% of the width, using the same integer halving as cmdlettere.
views.get("cmdsituazionetavoli").vw.setLeft((int)(0.55 * width - views.get("cmdsituazionetavoli").vw.getWidth()/2));
views.get("cmdsituazionetavoli").vw.setTop((int)(height * 1d - views.get("cmdsituazionetavoli").vw.getHeight()));

views.get("cmdhamburgermenu").vw.setLeft((int)(0.02 * (width)));
// This reads label1's top after label1 has been scaled, so the menu button moves with it and stays
// on the left at 2% of the width.
views.get("cmdhamburgermenu").vw.setTop(views.get("label1").vw.getTop());

}
}
