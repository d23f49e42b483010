/*
 * Lays out four stacked rows with the same proportional rules as the rows in LS_layout_settings:
 * an icon column at 7% of width, a label column running to 95% of width, and rows 0.09*height
 * apart and 0.06*height tall. Within each row the icon is set first, the label copies its top and
 * height, and the backing view reads the label, so that order must be kept. A name missing from
 * views makes get return null and the .vw access throw.
 */
package com.garletec.android.designerscripts;

public class LS_layout_settings_more {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPane, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map additionalData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
// The rate is set before any placement, as the other layout methods in this package also do.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("imageview_how_order").vw.setLeft((int)((0.07*width)));
// The width comes from height, so the icon is square with side 0.06*height.
views.get("imageview_how_order").vw.setWidth((int)((0.07*width)+(0.06d*height)-((0.07*width))));
views.get("imageview_how_order").vw.setTop((int)(0.02d*height));
views.get("imageview_how_order").vw.setHeight((int)(0.08*height-(0.02d*height)));
// The label column starts at 0.11*height+0.05*width, to the right of the icon column that starts
// at 0.07*width.
views.get("label_how_order").vw.setLeft((int)((0.11*height)+(0.05*width)));
views.get("label_how_order").vw.setWidth((int)(0.95*width-((0.11*height)+(0.05*width))));
// Top and height are read from the icon placed just above, so label and icon share one band, 16 to
// 64 on an 800-tall layout.
views.get("label_how_order").vw.setTop(views.get("imageview_how_order").vw.getTop());
views.get("label_how_order").vw.setHeight((views.get("imageview_how_order").vw.getTop()+views.get("imageview_how_order").vw.getHeight())-(views.get("imageview_how_order").vw.getTop()));
// The backing label extends 3*scale beyond the label at the top and at the bottom.
views.get("label_hto_back").vw.setTop((int)(views.get("label_how_order").vw.getTop()-(3d*scale)));
// With scale 2 and that 16-to-64 label band, the backing view runs from 10 to 70 and is 60 tall.
views.get("label_hto_back").vw.setHeight((int)((views.get("label_how_order").vw.getTop()+views.get("label_how_order").vw.getHeight())+(3d*scale)-(views.get("label_how_order").vw.getTop()-(3d*scale))));
views.get("imageview_track_order").vw.setLeft((int)((0.07*width)));
views.get("imageview_track_order").vw.setWidth((int)((0.07*width)+(0.06d*height)-((0.07*width))));
// Each row starts 0.09*height below the one before it.
views.get("imageview_track_order").vw.setTop((int)(0.11d*height));
views.get("imageview_track_order").vw.setHeight((int)(0.17*height-(0.11d*height)));
views.get("label_track_order").vw.setLeft((int)((0.11*height)+(0.05*width)));
views.get("label_track_order").vw.setWidth((int)(0.95*width-((0.11*height)+(0.05*width))));
views.get("label_track_order").vw.setTop(views.get("imageview_track_order").vw.getTop());
views.get("label_track_order").vw.setHeight((views.get("imageview_track_order").vw.getTop()+views.get("imageview_track_order").vw.getHeight())-(views.get("imageview_track_order").vw.getTop()));
views.get("label_to_back").vw.setTop((int)(views.get("label_track_order").vw.getTop()-(3d*scale)));
views.get("label_to_back").vw.setHeight((int)((views.get("label_track_order").vw.getTop()+views.get("label_track_order").vw.getHeight())+(3d*scale)-(views.get("label_track_order").vw.getTop()-(3d*scale))));
// The third row spans 0.20 to 0.26 of height, which is 160 to 208 on an 800-tall layout.
views.get("imageview_bonus").vw.setLeft((int)((0.07*width)));
views.get("imageview_bonus").vw.setWidth((int)((0.07*width)+(0.06d*height)-((0.07*width))));
views.get("imageview_bonus").vw.setTop((int)(0.20d*height));
views.get("imageview_bonus").vw.setHeight((int)(0.26*height-(0.20d*height)));
views.get("label_bonus").vw.setLeft((int)((0.11*height)+(0.05*width)));
views.get("label_bonus").vw.setWidth((int)(0.95*width-((0.11*height)+(0.05*width))));
views.get("label_bonus").vw.setTop(views.get("imageview_bonus").vw.getTop());
views.get("label_bonus").vw.setHeight((views.get("imageview_bonus").vw.getTop()+views.get("imageview_bonus").vw.getHeight())-(views.get("imageview_bonus").vw.getTop()));
views.get("label_bonus_back").vw.setTop((int)(views.get("label_bonus").vw.getTop()-(3d*scale)));
views.get("label_bonus_back").vw.setHeight((int)((views.get("label_bonus").vw.getTop()+views.get("label_bonus").vw.getHeight())+(3d*scale)-(views.get("label_bonus").vw.getTop()-(3d*scale))));
// This screen reuses the view names imageview_delivery, label_delivery and label_del_back, here
// placed in the fourth row at 0.29*height.
views.get("imageview_delivery").vw.setLeft((int)((0.07*width)));
views.get("imageview_delivery").vw.setWidth((int)((0.07*width)+(0.06d*height)-((0.07*width))));
// This last row ends at 0.35*height, and nothing in this method is placed below it.
views.get("imageview_delivery").vw.setTop((int)(0.29d*height));
views.get("imageview_delivery").vw.setHeight((int)(0.35*height-(0.29d*height)));
views.get("label_delivery").vw.setLeft((int)((0.11*height)+(0.05*width)));
views.get("label_delivery").vw.setWidth((int)(0.95*width-((0.11*height)+(0.05*width))));
views.get("label_delivery").vw.setTop(views.get("imageview_delivery").vw.getTop());
views.get("label_delivery").vw.setHeight((views.get("imageview_delivery").vw.getTop()+views.get("imageview_delivery").vw.getHeight())-(views.get("imageview_delivery").vw.getTop()));
// As in the other rows, only the top and height of the backing view are set, so its left and width
// stay as they were.
views.get("label_del_back").vw.setTop((int)(views.get("label_delivery").vw.getTop()-(3d*scale)));
views.get("label_del_back").vw.setHeight((int)((views.get("label_delivery").vw.getTop()+views.get("label_delivery").vw.getHeight())+(3d*scale)-(views.get("label_delivery").vw.getTop()-(3d*scale))));
}
}
