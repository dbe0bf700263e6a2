/*
 * Scales every view at once, then centres a QR image and an amount label near the top and puts two
 * buttons side by side below them. The cancel button goes at the bottom centre. lblinizio, pnlok,
 * lblok, pnlerrore and lblerrore are widened to the full screen width.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_satispay{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// scaleAll runs first, so every width and height read below is already scaled.
LayoutBuilder.scaleAll(views);

// The image is centred horizontally and its top is at 12% of the height; with height 800 that is
// 96.
views.get("imgqrcode").vw.setLeft((int)(0.5 * width - views.get("imgqrcode").vw.getWidth()/2));
views.get("imgqrcode").vw.setTop((int)(0.12 * height));

views.get("lblimporto").vw.setLeft((int)(0.5 * width - views.get("lblimporto").vw.getWidth()/2));
// lblimporto starts exactly where the image ends, so it follows any change to the image's top.
views.get("lblimporto").vw.setTop((int)(views.get("imgqrcode").vw.getTop() + views.get("imgqrcode").vw.getHeight() ));

// Both buttons get the same top, 5% of the screen height below the label's bottom edge.
views.get("cmdcontrollapagamento").vw.setTop((int)(views.get("lblimporto").vw.getTop() + views.get("lblimporto").vw.getHeight() + (0.05 * (height)) ));
views.get("cmdcreapagamento").vw.setTop((int)(views.get("lblimporto").vw.getTop() + views.get("lblimporto").vw.getHeight() + (0.05 * (height)) ));
views.get("cmdcreapagamento").vw.setLeft((int)(0.02 * width));
// This pins the button's right edge at 98% of the width, mirroring the 2% left margin of
// cmdcreapagamento.
views.get("cmdcontrollapagamento").vw.setLeft((int)(0.98 * width - views.get("cmdcontrollapagamento").vw.getWidth()));

views.get("cmdannulla").vw.setLeft((int)(0.5 * width - views.get("cmdannulla").vw.getWidth()/2));
// The bottom of cmdannulla is aligned with the bottom of the screen.
views.get("cmdannulla").vw.setTop((int)(1d * height - views.get("cmdannulla").vw.getHeight()));

views.get("lblinizio").vw.setTop(0);
views.get("lblinizio").vw.setLeft(0);
views.get("lblinizio").vw.setWidth((int)((((100 - 0) * (width)) * 1d / 100 - (0 * (width))) * 1.0));


views.get("pnlok").vw.setLeft((int)(0.5 * height - views.get("pnlok").vw.getWidth()/2));
views.get("pnlok").vw.setLeft((int)(0 * (width)));
// The width expression reduces to the full screen width. After the two setLeft calls, pnlok's left
// ends at 0.
views.get("pnlok").vw.setWidth((int)((((100 - 0) * (width)) * 1d / 100 - (0 * (width))) * 1.0));
views.get("lblok").vw.setLeft(0);
views.get("lblok").vw.setWidth((int)((((100 - 0) * (width)) * 1d / 100 - (0 * (width))) * 1.0));
// lblok is centred using the full width it was just given, which puts its left back at 0.
views.get("lblok").vw.setLeft((int)(0.5 * width - views.get("lblok").vw.getWidth()/2));


views.get("pnlerrore").vw.setLeft((int)(0.5 * height - views.get("pnlerrore").vw.getWidth()/2));
views.get("pnlerrore").vw.setLeft((int)(0 * (width)));
views.get("pnlerrore").vw.setWidth((int)((((100 - 0) * (width)) * 1d / 100 - (0 * (width))) * 1.0));
views.get("lblerrore").vw.setLeft((int)(0.5 * width - views.get("lblerrore").vw.getWidth()/2));
views.get("lblerrore").vw.setLeft((int)(0 * (width)));
views.get("lblerrore").vw.setWidth((int)((((100 - 0) * (width)) * 1d / 100 - (0 * (width))) * 1.0));

}
}
