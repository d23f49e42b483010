/*
 * Positions every view of the categories screen from the screen width and height, top to bottom:
 * the header band with a centred logo, a category list on the left with the subcategory list
 * filling the rest, a grey logo in the middle, and two footer bands that hold five buttons with a
 * label under each. Many views read positions that earlier lines have already set, so reordering
 * lines changes the result. A key missing from views makes its get return null and the next .vw
 * access throws. LS_general does no placement of its own.
 */
package com.garletec.android.designerscripts;

public class LS_layout_categories {

	public static void LS_320x480_1(anywheresoftware.b4a.BA ba,android.view.View rootPane, anywheresoftware.b4a.keywords.LayoutValues LV,java.util.Map additionalData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// With width 320 and height 480, the header takes the top 10%, 0 to 48 pixels.
views.get("label_header").vw.setLeft((int)(0d));
views.get("label_header").vw.setWidth((int)((0d + width) - (0d)));
views.get("label_header").vw.setTop((int)(0d));
views.get("label_header").vw.setHeight((int)((height*0.1d) - (0d)));
// The logo is 8% of the height tall and 2.2 times that wide, centred across the width: height 38,
// top 4, width 83.
views.get("imageview_logo").vw.setHeight((int)(height*0.08d));
views.get("imageview_logo").vw.setTop((int)(height*0.01d));
views.get("imageview_logo").vw.setWidth((int)(views.get("imageview_logo").vw.getHeight()*2.2d));
views.get("imageview_logo").vw.setLeft((int)((width*0.5d) - ((views.get("imageview_logo").vw.getWidth()/2))));
views.get("listview_categories").vw.setLeft((int)(0d));
views.get("listview_categories").vw.setWidth((int)((width*0.3d) - (0d)));
// The category list starts at the header's bottom edge, so the header must be placed first. It
// ends at 93% of the height, where the footer begins: top 48, height 446.4 - 48 truncated to 398.
views.get("listview_categories").vw.setTop((int)(views.get("label_header").vw.getTop() + views.get("label_header").vw.getHeight()));
views.get("listview_categories").vw.setHeight((int)((height * 0.93d) - (views.get("label_header").vw.getTop() + views.get("label_header").vw.getHeight())));
// The subcategory list starts at the category list's right edge (96) and takes the remaining width
// (320 - 96 = 224), with the same top and height.
views.get("customlistview_subcategories").vw.setLeft((int)(views.get("listview_categories").vw.getLeft() + views.get("listview_categories").vw.getWidth()));
views.get("customlistview_subcategories").vw.setWidth((int)(((0d + width) - (0d)) - (views.get("listview_categories").vw.getLeft() + views.get("listview_categories").vw.getWidth())));
views.get("customlistview_subcategories").vw.setTop((int)(views.get("listview_categories").vw.getTop()));
views.get("customlistview_subcategories").vw.setHeight((int)((views.get("listview_categories").vw.getTop() + views.get("listview_categories").vw.getHeight()) - (views.get("listview_categories").vw.getTop())));
views.get("imageview_gray_logo").vw.setHeight((int)(height*0.1d));
views.get("imageview_gray_logo").vw.setWidth((int)(views.get("imageview_gray_logo").vw.getHeight()*2.2d));
// The grey logo is centred inside the subcategory list, not across the screen: 96 + (224 - 105) /
// 2 = 155.5, truncated to 155.
views.get("imageview_gray_logo").vw.setLeft((int)((views.get("listview_categories").vw.getLeft() + views.get("listview_categories").vw.getWidth())+((views.get("customlistview_subcategories").vw.getWidth()) - (views.get("imageview_gray_logo").vw.getWidth()))/2d));
views.get("imageview_gray_logo").vw.setTop((int)((height*0.5d) - ((views.get("imageview_gray_logo").vw.getHeight()/2))));
views.get("label_footer").vw.setLeft((int)(0d));
views.get("label_footer").vw.setWidth((int)((0d + width) - (0d)));
// The first footer band covers 93% to 97% of the height: top 446, height 465.6 - 446.4 = 19.2,
// truncated to 19.
views.get("label_footer").vw.setTop((int)(height*0.93d));
views.get("label_footer").vw.setHeight((int)((height*0.97d) - (height*0.93d)));
views.get("label_footer2").vw.setLeft((int)(0d));
views.get("label_footer2").vw.setWidth((int)((0d + width) - (0d)));
// The second footer band runs from the first band's bottom to the screen bottom: top 465, height
// 15.
views.get("label_footer2").vw.setTop((int)(views.get("label_footer").vw.getTop() + views.get("label_footer").vw.getHeight()));
views.get("label_footer2").vw.setHeight((int)((height*1.0d) - (views.get("label_footer").vw.getTop() + views.get("label_footer").vw.getHeight())));
// Each button is a square as tall as the first footer band, 19 by 19.
views.get("button_home").vw.setHeight((int)(views.get("label_footer").vw.getHeight()));
views.get("button_home").vw.setWidth((int)(views.get("button_home").vw.getHeight()));
// The footer is split into five columns, each 20% of the width (64 pixels). The home button is
// centred in the first column: (64 - 19) / 2 = 22.5, truncated to 22.
views.get("button_home").vw.setLeft((int)((((width*0.2d) - (views.get("label_footer").vw.getHeight()))/2)));
views.get("button_home").vw.setTop((int)(views.get("label_footer").vw.getTop()));
views.get("label_home").vw.setLeft((int)(0d));
views.get("label_home").vw.setWidth((int)(((width*0.2d) - (0d)) - (0d)));
views.get("label_home").vw.setTop((int)(views.get("label_footer2").vw.getTop()));
views.get("label_home").vw.setHeight((int)((views.get("label_footer2").vw.getTop() + views.get("label_footer2").vw.getHeight()) - (views.get("label_footer2").vw.getTop())));
views.get("button_categories").vw.setHeight((int)(views.get("label_footer").vw.getHeight()));
views.get("button_categories").vw.setWidth((int)(views.get("button_categories").vw.getHeight()));
// Each later button starts one full column after the previous one: its right edge plus the
// column's free space, 22 + 19 + 45 = 86. This is why the buttons must be placed in order.
views.get("button_categories").vw.setLeft((int)((views.get("button_home").vw.getLeft() + views.get("button_home").vw.getWidth())+((width*0.2d) - (views.get("label_footer").vw.getHeight()))));
views.get("button_categories").vw.setTop((int)(views.get("label_footer").vw.getTop()));
// Each label fills its column inside the second footer band, here 64 to 128 wide for categories.
views.get("label_categories").vw.setLeft((int)(width*0.2d));
views.get("label_categories").vw.setWidth((int)((width*0.4d) - (width*0.2d)));
views.get("label_categories").vw.setTop((int)(views.get("label_footer2").vw.getTop()));
views.get("label_categories").vw.setHeight((int)((views.get("label_footer2").vw.getTop() + views.get("label_footer2").vw.getHeight()) - (views.get("label_footer2").vw.getTop())));
views.get("button_wishlist").vw.setHeight((int)(views.get("label_footer").vw.getHeight()));
views.get("button_wishlist").vw.setWidth((int)(views.get("button_wishlist").vw.getHeight()));
views.get("button_wishlist").vw.setLeft((int)((views.get("button_categories").vw.getLeft() + views.get("button_categories").vw.getWidth())+((width*0.2d) - (views.get("label_footer").vw.getHeight()))));
views.get("button_wishlist").vw.setTop((int)(views.get("label_footer").vw.getTop()));
views.get("label_wishlist").vw.setLeft((int)(width*0.4d));
views.get("label_wishlist").vw.setWidth((int)((width*0.6d) - (width*0.4d)));
views.get("label_wishlist").vw.setTop((int)(views.get("label_footer2").vw.getTop()));
views.get("label_wishlist").vw.setHeight((int)((views.get("label_footer2").vw.getTop() + views.get("label_footer2").vw.getHeight()) - (views.get("label_footer2").vw.getTop())));
views.get("button_account").vw.setHeight((int)(views.get("label_footer").vw.getHeight()));
views.get("button_account").vw.setWidth((int)(views.get("button_account").vw.getHeight()));
views.get("button_account").vw.setLeft((int)((views.get("button_wishlist").vw.getLeft() + views.get("button_wishlist").vw.getWidth())+((width*0.2d) - (views.get("label_footer").vw.getHeight()))));
views.get("button_account").vw.setTop((int)(views.get("label_footer").vw.getTop()));
views.get("label_account").vw.setLeft((int)(width*0.6d));
views.get("label_account").vw.setWidth((int)((width*0.8d) - (width*0.6d)));
views.get("label_account").vw.setTop((int)(views.get("label_footer2").vw.getTop()));
views.get("label_account").vw.setHeight((int)((views.get("label_footer2").vw.getTop() + views.get("label_footer2").vw.getHeight()) - (views.get("label_footer2").vw.getTop())));
views.get("button_cart").vw.setHeight((int)(views.get("label_footer").vw.getHeight()));
// Width comes from button_account's height, which is also the first footer band's height, so the
// cart button stays square.
views.get("button_cart").vw.setWidth((int)(views.get("button_account").vw.getHeight()));
views.get("button_cart").vw.setLeft((int)((views.get("button_account").vw.getLeft() + views.get("button_account").vw.getWidth())+((width*0.2d) - (views.get("label_footer").vw.getHeight()))));
views.get("button_cart").vw.setTop((int)(views.get("label_footer").vw.getTop()));
views.get("label_cart").vw.setLeft((int)(width*0.8d));
// The last label runs to the right edge (width - 0.8 width), so rounding leaves no gap.
views.get("label_cart").vw.setWidth((int)((0d + width) - (width*0.8d)));
views.get("label_cart").vw.setTop((int)(views.get("label_footer2").vw.getTop()));
views.get("label_cart").vw.setHeight((int)((views.get("label_footer2").vw.getTop() + views.get("label_footer2").vw.getHeight()) - (views.get("label_footer2").vw.getTop())));
}
public static void LS_general(anywheresoftware.b4a.BA ba,android.view.View rootPane, anywheresoftware.b4a.keywords.LayoutValues LV,java.util.Map additionalData, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale) throws Exception{
// Sets the same scale rate as the sized variant, then hands the whole views map to
// LayoutBuilder.scaleAll instead of placing views one by one.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
