/*
 * Places eight stacked rows and a footer in proportion to the given width and height, with scale
 * adding small fixed margins. Each row places an icon from fractions of width and height, copies
 * that icon's top and height onto its text label, then pads a backing view 3*scale around the
 * label. The steps within a row must keep that order, because each later view reads values the
 * earlier lines just wrote. Two equal square icons are then set near the bottom centre, and
 * follow_lbl is lifted above the left one. Every name used must be a key in views, since a missing
 * key makes get return null and the .vw access throw a NullPointerException.
 */
package com.garletec.android.designerscripts;

public class LS_layout_settings {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPane, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map additionalData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception {
// Runs before any placement; the value is handed to the layout builder's scale setting, and
// nothing else in this method reads it.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Every icon in the column starts at 7% of width; on a 480x800 layout that is 33.6, which the int
// cast truncates to 33.
views.get("imageview_language").vw.setLeft((int)((0.07*width)));
// The icon width is 0.06*height, taken from the height like its height, so icons stay square
// regardless of aspect ratio.
views.get("imageview_language").vw.setWidth((int)((0.07*width)+(0.06d*height)-((0.07*width))));
// Row one spans 0.02 to 0.08 of height, so on an 800-tall layout the icon runs from 16 to 64 and
// is 48 tall, matching its 48 width.
views.get("imageview_language").vw.setTop((int)(0.02d*height));
views.get("imageview_language").vw.setHeight((int)(0.08*height-(0.02d*height)));
// Labels start at 0.11*height+0.05*width, which leaves room for the square icon; on a 480x800
// layout that is 88+24 = 112 against an icon edge of 34+48 = 82.
views.get("label_language").vw.setLeft((int)((0.11*height)+(0.05*width)));
// Width runs to 95% of the screen width; on narrow, tall screens 0.11*height can push the start past
// that, giving a zero or negative width.
views.get("label_language").vw.setWidth((int)(0.95*width-((0.11*height)+(0.05*width))));
// The label takes its top from the icon placed just above, so the icon lines must run first;
// reading earlier would pick up values this method has not yet set.
views.get("label_language").vw.setTop(views.get("imageview_language").vw.getTop());
// Top plus height minus top reduces to the icon's height, so label and icon share exactly the same
// vertical band.
views.get("label_language").vw.setHeight((views.get("imageview_language").vw.getTop()+views.get("imageview_language").vw.getHeight())-(views.get("imageview_language").vw.getTop()));
// The backing label extends 3 scaled units above and below its label, so its height is label
// height plus 6*scale; with scale 2 and a label 60 tall it is 72.
views.get("label_lang_back").vw.setTop((int)(views.get("label_language").vw.getTop()-(3d*scale)));
// The height is computed from the exact bounds before the cast; with scale 1.5 and a label
// spanning 16 to 64, it is 68.5 - 11.5 = 57, so the backing view covers 11 to 68.
views.get("label_lang_back").vw.setHeight((int)((views.get("label_language").vw.getTop()+views.get("label_language").vw.getHeight())+(3d*scale)-(views.get("label_language").vw.getTop()-(3d*scale))));
// The remaining seven rows repeat the row-one steps with the same column edges, changing only the
// top fraction and the view names.
views.get("imageview_whatsapp").vw.setLeft((int)((0.07*width)));
views.get("imageview_whatsapp").vw.setWidth((int)((0.07*width)+(0.06d*height)-((0.07*width))));
// Rows sit 0.09*height apart (0.02, 0.11, 0.20 ... 0.65), each 0.06*height tall, leaving a
// 0.03*height gap between rows.
views.get("imageview_whatsapp").vw.setTop((int)(0.11d*height));
views.get("imageview_whatsapp").vw.setHeight((int)(0.17*height-(0.11d*height)));
views.get("label_whatsapp").vw.setLeft((int)((0.11*height)+(0.05*width)));
views.get("label_whatsapp").vw.setWidth((int)(0.95*width-((0.11*height)+(0.05*width))));
views.get("label_whatsapp").vw.setTop(views.get("imageview_whatsapp").vw.getTop());
views.get("label_whatsapp").vw.setHeight((views.get("imageview_whatsapp").vw.getTop()+views.get("imageview_whatsapp").vw.getHeight())-(views.get("imageview_whatsapp").vw.getTop()));
views.get("label_wp_back").vw.setTop((int)(views.get("label_whatsapp").vw.getTop()-(3d*scale)));
views.get("label_wp_back").vw.setHeight((int)((views.get("label_whatsapp").vw.getTop()+views.get("label_whatsapp").vw.getHeight())+(3d*scale)-(views.get("label_whatsapp").vw.getTop()-(3d*scale))));
views.get("imageview_contactus").vw.setLeft((int)((0.07*width)));
views.get("imageview_contactus").vw.setWidth((int)((0.07*width)+(0.06d*height)-((0.07*width))));
views.get("imageview_contactus").vw.setTop((int)(0.20d*height));
views.get("imageview_contactus").vw.setHeight((int)(0.26*height-(0.20d*height)));
views.get("label_contactus").vw.setLeft((int)((0.11*height)+(0.05*width)));
views.get("label_contactus").vw.setWidth((int)(0.95*width-((0.11*height)+(0.05*width))));
views.get("label_contactus").vw.setTop(views.get("imageview_contactus").vw.getTop());
views.get("label_contactus").vw.setHeight((views.get("imageview_contactus").vw.getTop()+views.get("imageview_contactus").vw.getHeight())-(views.get("imageview_contactus").vw.getTop()));
views.get("label_cont_back").vw.setTop((int)(views.get("label_contactus").vw.getTop()-(3d*scale)));
views.get("label_cont_back").vw.setHeight((int)((views.get("label_contactus").vw.getTop()+views.get("label_contactus").vw.getHeight())+(3d*scale)-(views.get("label_contactus").vw.getTop()-(3d*scale))));
views.get("imageview_aboutus").vw.setLeft((int)((0.07*width)));
views.get("imageview_aboutus").vw.setWidth((int)((0.07*width)+(0.06d*height)-((0.07*width))));
views.get("imageview_aboutus").vw.setTop((int)(0.29d*height));
views.get("imageview_aboutus").vw.setHeight((int)(0.35*height-(0.29d*height)));
views.get("label_aboutus").vw.setLeft((int)((0.11*height)+(0.05*width)));
views.get("label_aboutus").vw.setWidth((int)(0.95*width-((0.11*height)+(0.05*width))));
views.get("label_aboutus").vw.setTop(views.get("imageview_aboutus").vw.getTop());
views.get("label_aboutus").vw.setHeight((views.get("imageview_aboutus").vw.getTop()+views.get("imageview_aboutus").vw.getHeight())-(views.get("imageview_aboutus").vw.getTop()));
views.get("label_abt_back").vw.setTop((int)(views.get("label_aboutus").vw.getTop()-(3d*scale)));
views.get("label_abt_back").vw.setHeight((int)((views.get("label_aboutus").vw.getTop()+views.get("label_aboutus").vw.getHeight())+(3d*scale)-(views.get("label_aboutus").vw.getTop()-(3d*scale))));
views.get("imageview_delivery").vw.setLeft((int)((0.07*width)));
views.get("imageview_delivery").vw.setWidth((int)((0.07*width)+(0.06d*height)-((0.07*width))));
views.get("imageview_delivery").vw.setTop((int)(0.38d*height));
views.get("imageview_delivery").vw.setHeight((int)(0.44*height-(0.38d*height)));
views.get("label_delivery").vw.setLeft((int)((0.11*height)+(0.05*width)));
views.get("label_delivery").vw.setWidth((int)(0.95*width-((0.11*height)+(0.05*width))));
views.get("label_delivery").vw.setTop(views.get("imageview_delivery").vw.getTop());
views.get("label_delivery").vw.setHeight((views.get("imageview_delivery").vw.getTop()+views.get("imageview_delivery").vw.getHeight())-(views.get("imageview_delivery").vw.getTop()));
views.get("label_del_back").vw.setTop((int)(views.get("label_delivery").vw.getTop()-(3d*scale)));
views.get("label_del_back").vw.setHeight((int)((views.get("label_delivery").vw.getTop()+views.get("label_delivery").vw.getHeight())+(3d*scale)-(views.get("label_delivery").vw.getTop()-(3d*scale))));
views.get("imageview_terms").vw.setLeft((int)((0.07*width)));
views.get("imageview_terms").vw.setWidth((int)((0.07*width)+(0.06d*height)-((0.07*width))));
views.get("imageview_terms").vw.setTop((int)(0.47d*height));
views.get("imageview_terms").vw.setHeight((int)(0.53*height-(0.47d*height)));
views.get("label_terms").vw.setLeft((int)((0.11*height)+(0.05*width)));
views.get("label_terms").vw.setWidth((int)(0.95*width-((0.11*height)+(0.05*width))));
views.get("label_terms").vw.setTop(views.get("imageview_terms").vw.getTop());
views.get("label_terms").vw.setHeight((views.get("imageview_terms").vw.getTop()+views.get("imageview_terms").vw.getHeight())-(views.get("imageview_terms").vw.getTop()));
views.get("label_term_back").vw.setTop((int)(views.get("label_terms").vw.getTop()-(3d*scale)));
views.get("label_term_back").vw.setHeight((int)((views.get("label_terms").vw.getTop()+views.get("label_terms").vw.getHeight())+(3d*scale)-(views.get("label_terms").vw.getTop()-(3d*scale))));
views.get("imageview_rateus").vw.setLeft((int)((0.07*width)));
views.get("imageview_rateus").vw.setWidth((int)((0.07*width)+(0.06d*height)-((0.07*width))));
views.get("imageview_rateus").vw.setTop((int)(0.56d*height));
views.get("imageview_rateus").vw.setHeight((int)(0.62*height-(0.56d*height)));
views.get("label_rateus").vw.setLeft((int)((0.11*height)+(0.05*width)));
views.get("label_rateus").vw.setWidth((int)(0.95*width-((0.11*height)+(0.05*width))));
views.get("label_rateus").vw.setTop(views.get("imageview_rateus").vw.getTop());
views.get("label_rateus").vw.setHeight((views.get("imageview_rateus").vw.getTop()+views.get("imageview_rateus").vw.getHeight())-(views.get("imageview_rateus").vw.getTop()));
views.get("label_rate_back").vw.setTop((int)(views.get("label_rateus").vw.getTop()-(3d*scale)));
views.get("label_rate_back").vw.setHeight((int)((views.get("label_rateus").vw.getTop()+views.get("label_rateus").vw.getHeight())+(3d*scale)-(views.get("label_rateus").vw.getTop()-(3d*scale))));
views.get("imageview_curr").vw.setLeft((int)((0.07*width)));
views.get("imageview_curr").vw.setWidth((int)((0.07*width)+(0.06d*height)-((0.07*width))));
// The last row starts at 0.65 and ends at 0.71 of height; on an 800-tall layout that is 520 to
// 568, leaving the lower part of the screen for the icons placed below.
views.get("imageview_curr").vw.setTop((int)(0.65d*height));
views.get("imageview_curr").vw.setHeight((int)(0.71*height-(0.65d*height)));
views.get("label_curr").vw.setLeft((int)((0.11*height)+(0.05*width)));
views.get("label_curr").vw.setWidth((int)(0.95*width-((0.11*height)+(0.05*width))));
views.get("label_curr").vw.setTop(views.get("imageview_curr").vw.getTop());
views.get("label_curr").vw.setHeight((views.get("imageview_curr").vw.getTop()+views.get("imageview_curr").vw.getHeight())-(views.get("imageview_curr").vw.getTop()));
views.get("label_curr_back").vw.setTop((int)(views.get("label_curr").vw.getTop()-(3d*scale)));
views.get("label_curr_back").vw.setHeight((int)((views.get("label_curr").vw.getTop()+views.get("label_curr").vw.getHeight())+(3d*scale)-(views.get("label_curr").vw.getTop()-(3d*scale))));
// Size is set before position because the left and top lines below read this icon's width and
// height back.
views.get("imageview_facebook").vw.setWidth((int)(0.06d*height));
// On 480x800 the side is 48, so the left edge becomes (int)(216 - 48) = 168 and the top (int)(792
// - 48) = 744.
views.get("imageview_facebook").vw.setHeight((int)(0.06d*height));
// Facebook ends at 45% of width and Instagram starts at 55%, leaving a gap of 10% of width between
// them around the centre.
views.get("imageview_facebook").vw.setLeft((int)((0.45*width)-(views.get("imageview_facebook").vw.getWidth())));
// Bottom edge sits at 99% of height.
views.get("imageview_facebook").vw.setTop((int)((0.99*height)-(views.get("imageview_facebook").vw.getHeight())));
// imageview_instagram uses the same 0.06*height square but is placed by its left edge rather than
// its right; at 480 wide its left is 264, which is 48 past imageview_facebook's right edge at 216.
views.get("imageview_instagram").vw.setWidth((int)(0.06d*height));
views.get("imageview_instagram").vw.setHeight((int)(0.06d*height));
views.get("imageview_instagram").vw.setLeft((int)(0.55*width));
// Both icons end at the same bottom, because both use the same height fraction and the same
// 0.99*height baseline.
views.get("imageview_instagram").vw.setTop((int)((0.99*height)-(views.get("imageview_instagram").vw.getHeight())));
// Only the top of follow_lbl is set, so it keeps its own height and horizontal placement, and its
// bottom sits 15*scale above the top of imageview_facebook. With scale 2, a height of 40 and that
// icon's top at 744, the top is 744 - 30 - 40 = 674.
views.get("follow_lbl").vw.setTop((int)(views.get("imageview_facebook").vw.getTop()-(15d*scale)-(views.get("follow_lbl").vw.getHeight())));
}
}
