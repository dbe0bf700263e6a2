/*
 * After scaling, this sets chkabilitastampabt to 60% of the width and places cmdimpobt 2% of the
 * width to its right.
 */
package b4a.stsdroid.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_impo2{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("chkabilitastampabt").vw.setWidth((int)(0.6d * width));
// Width 500 and a check box at left 10 give 10 + 300 + 10 = 320.
views.get("cmdimpobt").vw.setLeft((int)((views.get("chkabilitastampabt").vw.getLeft()) + (views.get("chkabilitastampabt").vw.getWidth())+0.02d * width));
}
}
