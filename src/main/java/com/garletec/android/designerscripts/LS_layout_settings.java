package com.garletec.android.designerscripts;

/**
 * Lays out the settings screen as rows that each pair an icon, a text label and a backing label,
 * plus two social icons and a caption near the bottom.
 */
public class LS_layout_settings {
/**
 * The parameters named left and top are used as the available width and height: every x value
 * scales left and every y value scales top.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View va, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map Props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> B4A, int left, int top, float Scale) throws Exception {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
double base = left;
B4A.get("imageview_language").vw.setLeft((int)((0.07*base)));
// The icon width is 0.06*top, taken from height like its height, so icons stay square regardless
// of aspect ratio.
B4A.get("imageview_language").vw.setWidth((int)((0.07*base)+(0.06d*top)-((0.07*base))));
B4A.get("imageview_language").vw.setTop((int)(0.02d*top));
B4A.get("imageview_language").vw.setHeight((int)(0.08*top-(0.02d*top)));
// Labels start at 0.11*top+0.05*base, which leaves room for the square icon; on a 480x800 layout
// that is 88+24 = 112 against an icon edge of 34+48 = 82.
B4A.get("label_language").vw.setLeft((int)((0.11*top)+(0.05*base)));
// Width runs to 95% of base; on narrow, tall screens 0.11*top can push the start past that, giving
// a zero or negative width.
B4A.get("label_language").vw.setWidth((int)(0.95*base-((0.11*top)+(0.05*base))));
// Label top and height copy the icon's stored integer values, so label and icon line up exactly in
// spite of rounding.
B4A.get("label_language").vw.setTop(B4A.get("imageview_language").vw.getTop());
B4A.get("label_language").vw.setHeight((B4A.get("imageview_language").vw.getTop()+B4A.get("imageview_language").vw.getHeight())-(B4A.get("imageview_language").vw.getTop()));
// The backing label extends 3 scaled units above and below its label, so its height is label
// height plus 6*Scale; with Scale 2 and a label 60 tall it is 72.
B4A.get("label_lang_back").vw.setTop((int)(B4A.get("label_language").vw.getTop()-(3d*Scale)));
B4A.get("label_lang_back").vw.setHeight((int)((B4A.get("label_language").vw.getTop()+B4A.get("label_language").vw.getHeight())+(3d*Scale)-(B4A.get("label_language").vw.getTop()-(3d*Scale))));
B4A.get("imageview_whatsapp").vw.setLeft((int)((0.07*base)));
B4A.get("imageview_whatsapp").vw.setWidth((int)((0.07*base)+(0.06d*top)-((0.07*base))));
// Rows sit 0.09*top apart (0.02, 0.11, 0.20 ... 0.65), each 0.06*top tall, leaving a 0.03*top gap
// between rows.
B4A.get("imageview_whatsapp").vw.setTop((int)(0.11d*top));
B4A.get("imageview_whatsapp").vw.setHeight((int)(0.17*top-(0.11d*top)));
B4A.get("label_whatsapp").vw.setLeft((int)((0.11*top)+(0.05*base)));
B4A.get("label_whatsapp").vw.setWidth((int)(0.95*base-((0.11*top)+(0.05*base))));
B4A.get("label_whatsapp").vw.setTop(B4A.get("imageview_whatsapp").vw.getTop());
B4A.get("label_whatsapp").vw.setHeight((B4A.get("imageview_whatsapp").vw.getTop()+B4A.get("imageview_whatsapp").vw.getHeight())-(B4A.get("imageview_whatsapp").vw.getTop()));
B4A.get("label_wp_back").vw.setTop((int)(B4A.get("label_whatsapp").vw.getTop()-(3d*Scale)));
B4A.get("label_wp_back").vw.setHeight((int)((B4A.get("label_whatsapp").vw.getTop()+B4A.get("label_whatsapp").vw.getHeight())+(3d*Scale)-(B4A.get("label_whatsapp").vw.getTop()-(3d*Scale))));
B4A.get("imageview_contactus").vw.setLeft((int)((0.07*base)));
B4A.get("imageview_contactus").vw.setWidth((int)((0.07*base)+(0.06d*top)-((0.07*base))));
B4A.get("imageview_contactus").vw.setTop((int)(0.20d*top));
B4A.get("imageview_contactus").vw.setHeight((int)(0.26*top-(0.20d*top)));
B4A.get("label_contactus").vw.setLeft((int)((0.11*top)+(0.05*base)));
B4A.get("label_contactus").vw.setWidth((int)(0.95*base-((0.11*top)+(0.05*base))));
B4A.get("label_contactus").vw.setTop(B4A.get("imageview_contactus").vw.getTop());
B4A.get("label_contactus").vw.setHeight((B4A.get("imageview_contactus").vw.getTop()+B4A.get("imageview_contactus").vw.getHeight())-(B4A.get("imageview_contactus").vw.getTop()));
B4A.get("label_cont_back").vw.setTop((int)(B4A.get("label_contactus").vw.getTop()-(3d*Scale)));
B4A.get("label_cont_back").vw.setHeight((int)((B4A.get("label_contactus").vw.getTop()+B4A.get("label_contactus").vw.getHeight())+(3d*Scale)-(B4A.get("label_contactus").vw.getTop()-(3d*Scale))));
B4A.get("imageview_aboutus").vw.setLeft((int)((0.07*base)));
B4A.get("imageview_aboutus").vw.setWidth((int)((0.07*base)+(0.06d*top)-((0.07*base))));
B4A.get("imageview_aboutus").vw.setTop((int)(0.29d*top));
B4A.get("imageview_aboutus").vw.setHeight((int)(0.35*top-(0.29d*top)));
B4A.get("label_aboutus").vw.setLeft((int)((0.11*top)+(0.05*base)));
B4A.get("label_aboutus").vw.setWidth((int)(0.95*base-((0.11*top)+(0.05*base))));
B4A.get("label_aboutus").vw.setTop(B4A.get("imageview_aboutus").vw.getTop());
B4A.get("label_aboutus").vw.setHeight((B4A.get("imageview_aboutus").vw.getTop()+B4A.get("imageview_aboutus").vw.getHeight())-(B4A.get("imageview_aboutus").vw.getTop()));
B4A.get("label_abt_back").vw.setTop((int)(B4A.get("label_aboutus").vw.getTop()-(3d*Scale)));
B4A.get("label_abt_back").vw.setHeight((int)((B4A.get("label_aboutus").vw.getTop()+B4A.get("label_aboutus").vw.getHeight())+(3d*Scale)-(B4A.get("label_aboutus").vw.getTop()-(3d*Scale))));
B4A.get("imageview_delivery").vw.setLeft((int)((0.07*base)));
B4A.get("imageview_delivery").vw.setWidth((int)((0.07*base)+(0.06d*top)-((0.07*base))));
B4A.get("imageview_delivery").vw.setTop((int)(0.38d*top));
B4A.get("imageview_delivery").vw.setHeight((int)(0.44*top-(0.38d*top)));
B4A.get("label_delivery").vw.setLeft((int)((0.11*top)+(0.05*base)));
B4A.get("label_delivery").vw.setWidth((int)(0.95*base-((0.11*top)+(0.05*base))));
B4A.get("label_delivery").vw.setTop(B4A.get("imageview_delivery").vw.getTop());
B4A.get("label_delivery").vw.setHeight((B4A.get("imageview_delivery").vw.getTop()+B4A.get("imageview_delivery").vw.getHeight())-(B4A.get("imageview_delivery").vw.getTop()));
B4A.get("label_del_back").vw.setTop((int)(B4A.get("label_delivery").vw.getTop()-(3d*Scale)));
B4A.get("label_del_back").vw.setHeight((int)((B4A.get("label_delivery").vw.getTop()+B4A.get("label_delivery").vw.getHeight())+(3d*Scale)-(B4A.get("label_delivery").vw.getTop()-(3d*Scale))));
B4A.get("imageview_terms").vw.setLeft((int)((0.07*base)));
B4A.get("imageview_terms").vw.setWidth((int)((0.07*base)+(0.06d*top)-((0.07*base))));
B4A.get("imageview_terms").vw.setTop((int)(0.47d*top));
B4A.get("imageview_terms").vw.setHeight((int)(0.53*top-(0.47d*top)));
B4A.get("label_terms").vw.setLeft((int)((0.11*top)+(0.05*base)));
B4A.get("label_terms").vw.setWidth((int)(0.95*base-((0.11*top)+(0.05*base))));
B4A.get("label_terms").vw.setTop(B4A.get("imageview_terms").vw.getTop());
B4A.get("label_terms").vw.setHeight((B4A.get("imageview_terms").vw.getTop()+B4A.get("imageview_terms").vw.getHeight())-(B4A.get("imageview_terms").vw.getTop()));
B4A.get("label_term_back").vw.setTop((int)(B4A.get("label_terms").vw.getTop()-(3d*Scale)));
B4A.get("label_term_back").vw.setHeight((int)((B4A.get("label_terms").vw.getTop()+B4A.get("label_terms").vw.getHeight())+(3d*Scale)-(B4A.get("label_terms").vw.getTop()-(3d*Scale))));
B4A.get("imageview_rateus").vw.setLeft((int)((0.07*base)));
B4A.get("imageview_rateus").vw.setWidth((int)((0.07*base)+(0.06d*top)-((0.07*base))));
B4A.get("imageview_rateus").vw.setTop((int)(0.56d*top));
B4A.get("imageview_rateus").vw.setHeight((int)(0.62*top-(0.56d*top)));
B4A.get("label_rateus").vw.setLeft((int)((0.11*top)+(0.05*base)));
B4A.get("label_rateus").vw.setWidth((int)(0.95*base-((0.11*top)+(0.05*base))));
B4A.get("label_rateus").vw.setTop(B4A.get("imageview_rateus").vw.getTop());
B4A.get("label_rateus").vw.setHeight((B4A.get("imageview_rateus").vw.getTop()+B4A.get("imageview_rateus").vw.getHeight())-(B4A.get("imageview_rateus").vw.getTop()));
B4A.get("label_rate_back").vw.setTop((int)(B4A.get("label_rateus").vw.getTop()-(3d*Scale)));
B4A.get("label_rate_back").vw.setHeight((int)((B4A.get("label_rateus").vw.getTop()+B4A.get("label_rateus").vw.getHeight())+(3d*Scale)-(B4A.get("label_rateus").vw.getTop()-(3d*Scale))));
B4A.get("imageview_curr").vw.setLeft((int)((0.07*base)));
B4A.get("imageview_curr").vw.setWidth((int)((0.07*base)+(0.06d*top)-((0.07*base))));
B4A.get("imageview_curr").vw.setTop((int)(0.65d*top));
B4A.get("imageview_curr").vw.setHeight((int)(0.71*top-(0.65d*top)));
B4A.get("label_curr").vw.setLeft((int)((0.11*top)+(0.05*base)));
B4A.get("label_curr").vw.setWidth((int)(0.95*base-((0.11*top)+(0.05*base))));
B4A.get("label_curr").vw.setTop(B4A.get("imageview_curr").vw.getTop());
B4A.get("label_curr").vw.setHeight((B4A.get("imageview_curr").vw.getTop()+B4A.get("imageview_curr").vw.getHeight())-(B4A.get("imageview_curr").vw.getTop()));
B4A.get("label_curr_back").vw.setTop((int)(B4A.get("label_curr").vw.getTop()-(3d*Scale)));
B4A.get("label_curr_back").vw.setHeight((int)((B4A.get("label_curr").vw.getTop()+B4A.get("label_curr").vw.getHeight())+(3d*Scale)-(B4A.get("label_curr").vw.getTop()-(3d*Scale))));
// Size is set before position because the left and top below read it back from the view.
B4A.get("imageview_facebook").vw.setWidth((int)(0.06d*top));
B4A.get("imageview_facebook").vw.setHeight((int)(0.06d*top));
// Facebook ends at 45% of base and Instagram starts at 55%, leaving a gap of 10% of base between
// them around the centre.
B4A.get("imageview_facebook").vw.setLeft((int)((0.45*base)-(B4A.get("imageview_facebook").vw.getWidth())));
// Bottom edge sits at 99% of top.
B4A.get("imageview_facebook").vw.setTop((int)((0.99*top)-(B4A.get("imageview_facebook").vw.getHeight())));
B4A.get("imageview_instagram").vw.setWidth((int)(0.06d*top));
B4A.get("imageview_instagram").vw.setHeight((int)(0.06d*top));
B4A.get("imageview_instagram").vw.setLeft((int)(0.55*base));
B4A.get("imageview_instagram").vw.setTop((int)((0.99*top)-(B4A.get("imageview_instagram").vw.getHeight())));
// Must run after the facebook icon is placed, because it reads that icon's top; the caption's own
// height is kept, and its bottom ends 15 scaled units above the icon.
B4A.get("follow_lbl").vw.setTop((int)(B4A.get("imageview_facebook").vw.getTop()-(15d*Scale)-(B4A.get("follow_lbl").vw.getHeight())));
}
}
