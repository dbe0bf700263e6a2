/*
 * Stretches a fixed layout to the screen by multiplying each listed view's left and width by the
 * ratio of the actual width to 320*scale, and its top and height by the ratio of the actual height
 * to 430*scale; no scaleAll pass or anchoring is used. The two ratios are computed once, held as
 * strings, and parsed back for each of the 52 property updates across 13 views. Each property is
 * read and rewritten exactly once, so calling the method twice on the same views would compound
 * the scaling.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_richcoperti{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
// scale factors relative to the 320x430 designer reference size
String scaleX = BA.NumberToString(width*1d/(320d*scale));
// Example: 720x1280 px at scale 2 gives scaleX = 720/640 = 1.125 and scaleY = 1280/860 ≈ 1.488,
// while 480x645 at scale 1.5 gives 1 for both and leaves every view where it is.
String scaleY = BA.NumberToString(height*1d/(430d*scale));
// views.get returns null for a name missing from the map, so a renamed or removed view makes the
// .vw dereference throw NullPointerException.
views.get("pnlcoperti").vw.setLeft((int)(views.get("pnlcoperti").vw.getLeft() * Double.parseDouble(scaleX)));
// Horizontal values use scaleX and vertical ones use scaleY, so when the screen's proportions
// differ from 320:430 the views stretch unevenly instead of keeping their shape.
views.get("pnlcoperti").vw.setTop((int)(views.get("pnlcoperti").vw.getTop() * Double.parseDouble(scaleY)));
// Each property is read just before it is written; with scaleY ≈ 1.488, a 200 px height becomes
// 297.67, which truncates to 297.
views.get("pnlcoperti").vw.setHeight((int)(views.get("pnlcoperti").vw.getHeight() * Double.parseDouble(scaleY)));
views.get("pnlcoperti").vw.setWidth((int)(views.get("pnlcoperti").vw.getWidth() * Double.parseDouble(scaleX)));
views.get("lblcoperti").vw.setLeft((int)(views.get("lblcoperti").vw.getLeft() * Double.parseDouble(scaleX)));
views.get("lblcoperti").vw.setTop((int)(views.get("lblcoperti").vw.getTop() * Double.parseDouble(scaleY)));
views.get("lblcoperti").vw.setHeight((int)(views.get("lblcoperti").vw.getHeight() * Double.parseDouble(scaleY)));
views.get("lblcoperti").vw.setWidth((int)(views.get("lblcoperti").vw.getWidth() * Double.parseDouble(scaleX)));
// button0 to button9 and cmdcanc get the same four updates; a view that has no lines here is left
// unscaled by this method.
views.get("button0").vw.setLeft((int)(views.get("button0").vw.getLeft() * Double.parseDouble(scaleX)));
views.get("button0").vw.setTop((int)(views.get("button0").vw.getTop() * Double.parseDouble(scaleY)));
views.get("button0").vw.setHeight((int)(views.get("button0").vw.getHeight() * Double.parseDouble(scaleY)));
views.get("button0").vw.setWidth((int)(views.get("button0").vw.getWidth() * Double.parseDouble(scaleX)));
views.get("button1").vw.setLeft((int)(views.get("button1").vw.getLeft() * Double.parseDouble(scaleX)));
views.get("button1").vw.setTop((int)(views.get("button1").vw.getTop() * Double.parseDouble(scaleY)));
views.get("button1").vw.setHeight((int)(views.get("button1").vw.getHeight() * Double.parseDouble(scaleY)));
views.get("button1").vw.setWidth((int)(views.get("button1").vw.getWidth() * Double.parseDouble(scaleX)));
views.get("button2").vw.setLeft((int)(views.get("button2").vw.getLeft() * Double.parseDouble(scaleX)));
views.get("button2").vw.setTop((int)(views.get("button2").vw.getTop() * Double.parseDouble(scaleY)));
views.get("button2").vw.setHeight((int)(views.get("button2").vw.getHeight() * Double.parseDouble(scaleY)));
views.get("button2").vw.setWidth((int)(views.get("button2").vw.getWidth() * Double.parseDouble(scaleX)));
views.get("button3").vw.setLeft((int)(views.get("button3").vw.getLeft() * Double.parseDouble(scaleX)));
views.get("button3").vw.setTop((int)(views.get("button3").vw.getTop() * Double.parseDouble(scaleY)));
views.get("button3").vw.setHeight((int)(views.get("button3").vw.getHeight() * Double.parseDouble(scaleY)));
views.get("button3").vw.setWidth((int)(views.get("button3").vw.getWidth() * Double.parseDouble(scaleX)));
views.get("button4").vw.setLeft((int)(views.get("button4").vw.getLeft() * Double.parseDouble(scaleX)));
views.get("button4").vw.setTop((int)(views.get("button4").vw.getTop() * Double.parseDouble(scaleY)));
views.get("button4").vw.setHeight((int)(views.get("button4").vw.getHeight() * Double.parseDouble(scaleY)));
views.get("button4").vw.setWidth((int)(views.get("button4").vw.getWidth() * Double.parseDouble(scaleX)));
views.get("button5").vw.setLeft((int)(views.get("button5").vw.getLeft() * Double.parseDouble(scaleX)));
views.get("button5").vw.setTop((int)(views.get("button5").vw.getTop() * Double.parseDouble(scaleY)));
views.get("button5").vw.setHeight((int)(views.get("button5").vw.getHeight() * Double.parseDouble(scaleY)));
views.get("button5").vw.setWidth((int)(views.get("button5").vw.getWidth() * Double.parseDouble(scaleX)));
views.get("button6").vw.setLeft((int)(views.get("button6").vw.getLeft() * Double.parseDouble(scaleX)));
views.get("button6").vw.setTop((int)(views.get("button6").vw.getTop() * Double.parseDouble(scaleY)));
views.get("button6").vw.setHeight((int)(views.get("button6").vw.getHeight() * Double.parseDouble(scaleY)));
views.get("button6").vw.setWidth((int)(views.get("button6").vw.getWidth() * Double.parseDouble(scaleX)));
views.get("button7").vw.setLeft((int)(views.get("button7").vw.getLeft() * Double.parseDouble(scaleX)));
views.get("button7").vw.setTop((int)(views.get("button7").vw.getTop() * Double.parseDouble(scaleY)));
views.get("button7").vw.setHeight((int)(views.get("button7").vw.getHeight() * Double.parseDouble(scaleY)));
views.get("button7").vw.setWidth((int)(views.get("button7").vw.getWidth() * Double.parseDouble(scaleX)));
views.get("button8").vw.setLeft((int)(views.get("button8").vw.getLeft() * Double.parseDouble(scaleX)));
views.get("button8").vw.setTop((int)(views.get("button8").vw.getTop() * Double.parseDouble(scaleY)));
views.get("button8").vw.setHeight((int)(views.get("button8").vw.getHeight() * Double.parseDouble(scaleY)));
views.get("button8").vw.setWidth((int)(views.get("button8").vw.getWidth() * Double.parseDouble(scaleX)));
views.get("button9").vw.setLeft((int)(views.get("button9").vw.getLeft() * Double.parseDouble(scaleX)));
views.get("button9").vw.setTop((int)(views.get("button9").vw.getTop() * Double.parseDouble(scaleY)));
views.get("button9").vw.setHeight((int)(views.get("button9").vw.getHeight() * Double.parseDouble(scaleY)));
views.get("button9").vw.setWidth((int)(views.get("button9").vw.getWidth() * Double.parseDouble(scaleX)));
// Left and width are truncated separately, so a right edge can land up to two pixels short of the
// exactly scaled position, which can open small gaps between neighbouring views.
views.get("cmdcanc").vw.setLeft((int)(views.get("cmdcanc").vw.getLeft() * Double.parseDouble(scaleX)));
views.get("cmdcanc").vw.setTop((int)(views.get("cmdcanc").vw.getTop() * Double.parseDouble(scaleY)));
views.get("cmdcanc").vw.setHeight((int)(views.get("cmdcanc").vw.getHeight() * Double.parseDouble(scaleY)));
views.get("cmdcanc").vw.setWidth((int)(views.get("cmdcanc").vw.getWidth() * Double.parseDouble(scaleX)));

}
}
