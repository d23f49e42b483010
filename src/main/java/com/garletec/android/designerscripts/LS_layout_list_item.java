/*
 * Lays out one list row holding two items side by side: each has a square image, a same-size
 * overlay image on top of it, and a caption label underneath. Every position and size comes from
 * the width alone; the height parameter is never read. The overlays and labels read the bounds of
 * their image, so each image must be placed before them. LS_general only sets the scale rate and
 * calls scaleAll.
 */
package com.garletec.android.designerscripts;

public class LS_layout_list_item {

	public static void LS_320x480_1(anywheresoftware.b4a.BA ba,android.view.View rootPane, anywheresoftware.b4a.keywords.LayoutValues LV,java.util.Map additionalData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// With width 320 the left image is 128 wide, and its height copies that width so it stays square.
views.get("imageview_leftitem").vw.setWidth((int)(width*0.4d));
views.get("imageview_leftitem").vw.setHeight((int)(views.get("imageview_leftitem").vw.getWidth()));
views.get("imageview_leftitem").vw.setLeft((int)(width*0.05d));
// The top margin uses width * 0.05 (16), the same value as the left margin.
views.get("imageview_leftitem").vw.setTop((int)(width*0.05d));
views.get("imageview_commingsoon_left").vw.setLeft((int)(views.get("imageview_leftitem").vw.getLeft()));
// The overlay copies the image bounds exactly: (left + width) - left gives back the image width,
// 128.
views.get("imageview_commingsoon_left").vw.setWidth((int)((views.get("imageview_leftitem").vw.getLeft() + views.get("imageview_leftitem").vw.getWidth()) - (views.get("imageview_leftitem").vw.getLeft())));
views.get("imageview_commingsoon_left").vw.setTop((int)(views.get("imageview_leftitem").vw.getTop()));
views.get("imageview_commingsoon_left").vw.setHeight((int)((views.get("imageview_leftitem").vw.getTop() + views.get("imageview_leftitem").vw.getHeight()) - (views.get("imageview_leftitem").vw.getTop())));
views.get("imageview_rightitem").vw.setWidth((int)(width*0.4d));
views.get("imageview_rightitem").vw.setHeight((int)(views.get("imageview_rightitem").vw.getWidth()));
// The right image starts at 55% of the width (176), so the 5% margins mirror the left item: 176 +
// 128 = 304, leaving 16 on the right.
views.get("imageview_rightitem").vw.setLeft((int)(width*0.55d));
views.get("imageview_rightitem").vw.setTop((int)(width*0.05d));
views.get("imageview_commingsoon_right").vw.setLeft((int)(views.get("imageview_rightitem").vw.getLeft()));
views.get("imageview_commingsoon_right").vw.setWidth((int)((views.get("imageview_rightitem").vw.getLeft() + views.get("imageview_rightitem").vw.getWidth()) - (views.get("imageview_rightitem").vw.getLeft())));
views.get("imageview_commingsoon_right").vw.setTop((int)(views.get("imageview_rightitem").vw.getTop()));
views.get("imageview_commingsoon_right").vw.setHeight((int)((views.get("imageview_rightitem").vw.getTop() + views.get("imageview_rightitem").vw.getHeight()) - (views.get("imageview_rightitem").vw.getTop())));
views.get("label_leftitem").vw.setLeft((int)(0d));
// Captions split the row into halves, 0 to 160 and 160 to 320, rather than matching the image
// width.
views.get("label_leftitem").vw.setWidth((int)((width*0.5d) - (0d)));
views.get("label_leftitem").vw.setTop((int)(views.get("imageview_leftitem").vw.getTop() + views.get("imageview_leftitem").vw.getHeight()));
// The caption begins at the image's bottom edge (16 + 128 = 144) and is a third of the image
// height tall: 144 + 42.67 - 144 = 42.67, truncated to 42.
views.get("label_leftitem").vw.setHeight((int)((views.get("imageview_leftitem").vw.getTop() + views.get("imageview_leftitem").vw.getHeight())+((views.get("imageview_leftitem").vw.getHeight())/3d) - (views.get("imageview_leftitem").vw.getTop() + views.get("imageview_leftitem").vw.getHeight())));
views.get("label_rightitem").vw.setLeft((int)(width*0.5d));
views.get("label_rightitem").vw.setWidth((int)((0d + width) - (width*0.5d)));
views.get("label_rightitem").vw.setTop((int)(views.get("imageview_rightitem").vw.getTop() + views.get("imageview_rightitem").vw.getHeight()));
// Same rule as the left caption, based on the right image's bottom edge and height.
views.get("label_rightitem").vw.setHeight((int)((views.get("imageview_rightitem").vw.getTop() + views.get("imageview_rightitem").vw.getHeight())+((views.get("imageview_rightitem").vw.getHeight())/3d) - (views.get("imageview_rightitem").vw.getTop() + views.get("imageview_rightitem").vw.getHeight())));
}
public static void LS_general(anywheresoftware.b4a.BA ba,android.view.View rootPane, anywheresoftware.b4a.keywords.LayoutValues LV,java.util.Map additionalData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale) throws Exception{
// Uses the same scale rate as LS_320x480_1, then scales the whole views map through
// LayoutBuilder.scaleAll.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
