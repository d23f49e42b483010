package com.garletec.android.designerscripts;

public class LS_layout_settings_more {
/**
 * Lays out the secondary settings screen with the same row geometry as the main settings screen;
 * changing the spacing or fractions here without changing it there makes the two screens differ.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View va, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map Props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> B4A, int left, int top, float Scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// left is used as the available width and top as the available height.
double base = left;
B4A.get("imageview_how_order").vw.setLeft((int)((0.07*base)));
// The width comes from top, so the icon is square with side 0.06*top.
B4A.get("imageview_how_order").vw.setWidth((int)((0.07*base)+(0.06d*top)-((0.07*base))));
B4A.get("imageview_how_order").vw.setTop((int)(0.02d*top));
B4A.get("imageview_how_order").vw.setHeight((int)(0.08*top-(0.02d*top)));
// The label column starts at 0.11*top+0.05*base, to the right of the icon column that starts at
// 0.07*base.
B4A.get("label_how_order").vw.setLeft((int)((0.11*top)+(0.05*base)));
B4A.get("label_how_order").vw.setWidth((int)(0.95*base-((0.11*top)+(0.05*base))));
// The label copies the icon's rounded top and height so the two stay level.
B4A.get("label_how_order").vw.setTop(B4A.get("imageview_how_order").vw.getTop());
B4A.get("label_how_order").vw.setHeight((B4A.get("imageview_how_order").vw.getTop()+B4A.get("imageview_how_order").vw.getHeight())-(B4A.get("imageview_how_order").vw.getTop()));
// The backing label extends 3*Scale beyond the label at the top and at the bottom.
B4A.get("label_hto_back").vw.setTop((int)(B4A.get("label_how_order").vw.getTop()-(3d*Scale)));
B4A.get("label_hto_back").vw.setHeight((int)((B4A.get("label_how_order").vw.getTop()+B4A.get("label_how_order").vw.getHeight())+(3d*Scale)-(B4A.get("label_how_order").vw.getTop()-(3d*Scale))));
B4A.get("imageview_track_order").vw.setLeft((int)((0.07*base)));
B4A.get("imageview_track_order").vw.setWidth((int)((0.07*base)+(0.06d*top)-((0.07*base))));
// Each row starts 0.09*top below the one before it.
B4A.get("imageview_track_order").vw.setTop((int)(0.11d*top));
B4A.get("imageview_track_order").vw.setHeight((int)(0.17*top-(0.11d*top)));
B4A.get("label_track_order").vw.setLeft((int)((0.11*top)+(0.05*base)));
B4A.get("label_track_order").vw.setWidth((int)(0.95*base-((0.11*top)+(0.05*base))));
B4A.get("label_track_order").vw.setTop(B4A.get("imageview_track_order").vw.getTop());
B4A.get("label_track_order").vw.setHeight((B4A.get("imageview_track_order").vw.getTop()+B4A.get("imageview_track_order").vw.getHeight())-(B4A.get("imageview_track_order").vw.getTop()));
B4A.get("label_to_back").vw.setTop((int)(B4A.get("label_track_order").vw.getTop()-(3d*Scale)));
B4A.get("label_to_back").vw.setHeight((int)((B4A.get("label_track_order").vw.getTop()+B4A.get("label_track_order").vw.getHeight())+(3d*Scale)-(B4A.get("label_track_order").vw.getTop()-(3d*Scale))));
B4A.get("imageview_bonus").vw.setLeft((int)((0.07*base)));
B4A.get("imageview_bonus").vw.setWidth((int)((0.07*base)+(0.06d*top)-((0.07*base))));
B4A.get("imageview_bonus").vw.setTop((int)(0.20d*top));
B4A.get("imageview_bonus").vw.setHeight((int)(0.26*top-(0.20d*top)));
B4A.get("label_bonus").vw.setLeft((int)((0.11*top)+(0.05*base)));
B4A.get("label_bonus").vw.setWidth((int)(0.95*base-((0.11*top)+(0.05*base))));
B4A.get("label_bonus").vw.setTop(B4A.get("imageview_bonus").vw.getTop());
B4A.get("label_bonus").vw.setHeight((B4A.get("imageview_bonus").vw.getTop()+B4A.get("imageview_bonus").vw.getHeight())-(B4A.get("imageview_bonus").vw.getTop()));
B4A.get("label_bonus_back").vw.setTop((int)(B4A.get("label_bonus").vw.getTop()-(3d*Scale)));
B4A.get("label_bonus_back").vw.setHeight((int)((B4A.get("label_bonus").vw.getTop()+B4A.get("label_bonus").vw.getHeight())+(3d*Scale)-(B4A.get("label_bonus").vw.getTop()-(3d*Scale))));
// This screen reuses the view names imageview_delivery, label_delivery and label_del_back, here
// placed in the fourth row at 0.29*top.
B4A.get("imageview_delivery").vw.setLeft((int)((0.07*base)));
B4A.get("imageview_delivery").vw.setWidth((int)((0.07*base)+(0.06d*top)-((0.07*base))));
B4A.get("imageview_delivery").vw.setTop((int)(0.29d*top));
B4A.get("imageview_delivery").vw.setHeight((int)(0.35*top-(0.29d*top)));
B4A.get("label_delivery").vw.setLeft((int)((0.11*top)+(0.05*base)));
B4A.get("label_delivery").vw.setWidth((int)(0.95*base-((0.11*top)+(0.05*base))));
B4A.get("label_delivery").vw.setTop(B4A.get("imageview_delivery").vw.getTop());
B4A.get("label_delivery").vw.setHeight((B4A.get("imageview_delivery").vw.getTop()+B4A.get("imageview_delivery").vw.getHeight())-(B4A.get("imageview_delivery").vw.getTop()));
B4A.get("label_del_back").vw.setTop((int)(B4A.get("label_delivery").vw.getTop()-(3d*Scale)));
B4A.get("label_del_back").vw.setHeight((int)((B4A.get("label_delivery").vw.getTop()+B4A.get("label_delivery").vw.getHeight())+(3d*Scale)-(B4A.get("label_delivery").vw.getTop()-(3d*Scale))));
}
}
