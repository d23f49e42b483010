/*
 * Lays out the main screen by hand as fractions of the panel's width W and height H, with no
 * automatic scaling. It places a transparent label over the whole panel, a centred loading view,
 * and a web view filling everything above a footer. The footer is split into five equal columns,
 * each with a square icon button in an upper band and a caption label in a lower band. Positions
 * are chained, so later views read the tops, heights and lefts already set on earlier ones, and
 * reordering statements would make them read stale values.
 */
package com.garletec.android.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_main_s {

/**
 * Looks up each view by its lowercase designer name, so every name used here must be a key in vws;
 * a missing key gives null from get and the next .vw access throws.
 */
public static void LS_general(BA ba, 
    View rootPanel,
    LayoutValues gv,
    Map defaults, 
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> vws, 
    int themeWidth, 
    int themeHeight, 
    float scale) throws Exception {

LayoutBuilder.setScaleRate(0.3);

vws.get("label_transparent").vw.setLeft(0);
vws.get("label_transparent").vw.setWidth((int)(0 + 1.0 * themeWidth - 0));
vws.get("label_transparent").vw.setTop(0);
vws.get("label_transparent").vw.setHeight((int)(0 + 1.0 * themeHeight - 0));
// The loading view's width and height both derive from H, so its shape stays fixed whatever W is.
// The next two lines read the size just set and centre the view on the point (0.5W, 0.47H). With
// W=600 and H=1000 it is 120 by 160, with top 470-80=390 and left 300-60=240.
vws.get("b4xloading").vw.setWidth((int)(0 + 0.12 * themeHeight));
vws.get("b4xloading").vw.setHeight((int)(0 + 0.16 * themeHeight));
vws.get("b4xloading").vw.setTop((int)(0 + 0.47 * themeHeight - vws.get("b4xloading").vw.getHeight()/2));
vws.get("b4xloading").vw.setLeft((int)(0 + 0.5 * themeWidth - vws.get("b4xloading").vw.getWidth()/2));
vws.get("label_footer").vw.setLeft(0);
vws.get("label_footer").vw.setWidth((int)(0 + 1.0 * themeWidth - 0));
// The upper footer band starts at 93% of H and spans roughly 4% of it; the difference of the two
// products is truncated once to an int. Its top and height feed the web view, the lower band and
// every button below, so it must be placed first.
vws.get("label_footer").vw.setTop((int)(0 + 0.93 * themeHeight));
vws.get("label_footer").vw.setHeight((int)(0 + 0.97 * themeHeight - 0.93 * themeHeight));
vws.get("webview_main").vw.setLeft(0);
vws.get("webview_main").vw.setWidth((int)(0 + 1.0 * themeWidth - 0));
vws.get("webview_main").vw.setTop(0);
// The web view stops where the upper band begins, filling all the space above it.
vws.get("webview_main").vw.setHeight((int)(0 + vws.get("label_footer").vw.getTop() - 0));
vws.get("label_footer2").vw.setLeft(0);
vws.get("label_footer2").vw.setWidth((int)(0 + 1.0 * themeWidth - 0));
// The lower band starts at the upper band's bottom edge and runs to the panel bottom; with H=1000
// that is roughly top 970, height 30.
vws.get("label_footer2").vw.setTop((int)(0 + vws.get("label_footer").vw.getTop() + vws.get("label_footer").vw.getHeight()));
vws.get("label_footer2").vw.setHeight((int)(0 + 1 * themeHeight - (vws.get("label_footer").vw.getTop() + vws.get("label_footer").vw.getHeight())));
// Each button is a square as tall as the upper band. The home button is centred in the first fifth
// of the width, at left (0.2W - side)/2; with W=600 and side 40 that gives (120-40)/2 = 40.
vws.get("button_home").vw.setHeight(vws.get("label_footer").vw.getHeight());
vws.get("button_home").vw.setWidth(vws.get("button_home").vw.getHeight());
vws.get("button_home").vw.setLeft((int)(0 + (0.2 * themeWidth - vws.get("label_footer").vw.getHeight()) / 2.0));
vws.get("button_home").vw.setTop(vws.get("label_footer").vw.getTop());
vws.get("label_home").vw.setLeft(0);
vws.get("label_home").vw.setWidth((int)(0 + 0.2 * themeWidth - 0));
vws.get("label_home").vw.setTop(vws.get("label_footer2").vw.getTop());
// The height expression reduces to the lower band's height. Each caption spans one fifth of the
// width, in column order from the left.
vws.get("label_home").vw.setHeight((int)(0 + (vws.get("label_footer2").vw.getTop() + vws.get("label_footer2").vw.getHeight()) - vws.get("label_footer2").vw.getTop()));
vws.get("button_categories").vw.setHeight(vws.get("label_footer").vw.getHeight());
vws.get("button_categories").vw.setWidth(vws.get("button_categories").vw.getHeight());
// Each later button starts one gap after the previous button's right edge, where the gap is 0.2W -
// side, which centres it in the next fifth. With the numbers above: 40+40+80 = 160, centred in
// 120–240. This needs the previous button's left and width to be set already.
vws.get("button_categories").vw.setLeft((int)(0 + (vws.get("button_home").vw.getLeft() + vws.get("button_home").vw.getWidth()) + (0.2 * themeWidth - vws.get("label_footer").vw.getHeight())));
vws.get("button_categories").vw.setTop(vws.get("label_footer").vw.getTop());
vws.get("label_categories").vw.setLeft((int)(0 + 0.2 * themeWidth));
vws.get("label_categories").vw.setWidth((int)(0 + 0.4 * themeWidth - 0.2 * themeWidth));
vws.get("label_categories").vw.setTop(vws.get("label_footer2").vw.getTop());
vws.get("label_categories").vw.setHeight((int)(0 + (vws.get("label_footer2").vw.getTop() + vws.get("label_footer2").vw.getHeight()) - vws.get("label_footer2").vw.getTop()));
vws.get("button_wishlist").vw.setHeight(vws.get("label_footer").vw.getHeight());
vws.get("button_wishlist").vw.setWidth(vws.get("button_wishlist").vw.getHeight());
vws.get("button_wishlist").vw.setLeft((int)(0 + (vws.get("button_categories").vw.getLeft() + vws.get("button_categories").vw.getWidth()) + (0.2 * themeWidth - vws.get("label_footer").vw.getHeight())));
vws.get("button_wishlist").vw.setTop(vws.get("label_footer").vw.getTop());
vws.get("label_deals").vw.setLeft((int)(0 + 0.4 * themeWidth));
vws.get("label_deals").vw.setWidth((int)(0 + 0.6 * themeWidth - 0.4 * themeWidth));
vws.get("label_deals").vw.setTop(vws.get("label_footer2").vw.getTop());
vws.get("label_deals").vw.setHeight((int)(0 + (vws.get("label_footer2").vw.getTop() + vws.get("label_footer2").vw.getHeight()) - vws.get("label_footer2").vw.getTop()));
vws.get("button_account").vw.setHeight(vws.get("label_footer").vw.getHeight());
vws.get("button_account").vw.setWidth(vws.get("button_account").vw.getHeight());
vws.get("button_account").vw.setLeft((int)(0 + (vws.get("button_wishlist").vw.getLeft() + vws.get("button_wishlist").vw.getWidth()) + (0.2 * themeWidth - vws.get("label_footer").vw.getHeight())));
vws.get("button_account").vw.setTop(vws.get("label_footer").vw.getTop());
vws.get("label_account").vw.setLeft((int)(0 + 0.6 * themeWidth));
vws.get("label_account").vw.setWidth((int)(0 + 0.8 * themeWidth - 0.6 * themeWidth));
vws.get("label_account").vw.setTop(vws.get("label_footer2").vw.getTop());
vws.get("label_account").vw.setHeight((int)(0 + (vws.get("label_footer2").vw.getTop() + vws.get("label_footer2").vw.getHeight()) - vws.get("label_footer2").vw.getTop()));
vws.get("button_cart").vw.setHeight(vws.get("label_footer").vw.getHeight());
// The width comes from the account button's height, which equals the band height, so the cart
// button stays square.
vws.get("button_cart").vw.setWidth(vws.get("button_account").vw.getHeight());
vws.get("button_cart").vw.setLeft((int)(0 + (vws.get("button_account").vw.getLeft() + vws.get("button_account").vw.getWidth()) + (0.2 * themeWidth - vws.get("label_footer").vw.getHeight())));
vws.get("button_cart").vw.setTop(vws.get("label_footer").vw.getTop());
// The count badge is a square of the cart width divided by 2.5 (40 gives 16). It is pinned to the
// cart button's top-right corner, with left = cart right edge minus badge width.
vws.get("button_cart_count").vw.setWidth((int)(0 + (vws.get("button_cart").vw.getWidth() / 2.5)));
vws.get("button_cart_count").vw.setHeight(vws.get("button_cart_count").vw.getWidth());
vws.get("button_cart_count").vw.setTop(vws.get("button_cart").vw.getTop());
vws.get("button_cart_count").vw.setLeft((int)(0 + (vws.get("button_cart").vw.getLeft() + vws.get("button_cart").vw.getWidth()) - vws.get("button_cart_count").vw.getWidth()));
vws.get("label_cart").vw.setLeft((int)(0 + 0.8 * themeWidth));
vws.get("label_cart").vw.setWidth((int)(0 + 1.0 * themeWidth - 0.8 * themeWidth));
vws.get("label_cart").vw.setTop(vws.get("label_footer2").vw.getTop());
vws.get("label_cart").vw.setHeight((int)(0 + (vws.get("label_footer2").vw.getTop() + vws.get("label_footer2").vw.getHeight()) - vws.get("label_footer2").vw.getTop()));
vws.get("imageview_bankmuscatlogo").vw.setLeft((int)(0 + 0.8 * themeWidth));
vws.get("imageview_bankmuscatlogo").vw.setWidth((int)(0 + 1.0 * themeWidth - 0.8 * themeWidth));
// Each logo takes the last fifth of the width and rests directly on the upper band. Its top is the
// band top minus its width, and the height expression reduces to that width, so it is a square.
// The second logo gets the identical square.
vws.get("imageview_bankmuscatlogo").vw.setTop((int)(0 + vws.get("label_footer").vw.getTop() - vws.get("imageview_bankmuscatlogo").vw.getWidth()));
vws.get("imageview_bankmuscatlogo").vw.setHeight((int)(0 + vws.get("label_footer").vw.getTop() - (vws.get("label_footer").vw.getTop() - vws.get("imageview_bankmuscatlogo").vw.getWidth())));
vws.get("imageview_thawanilogo").vw.setLeft((int)(0 + 0.8 * themeWidth));
vws.get("imageview_thawanilogo").vw.setWidth((int)(0 + 1.0 * themeWidth - 0.8 * themeWidth));
vws.get("imageview_thawanilogo").vw.setTop((int)(0 + vws.get("label_footer").vw.getTop() - vws.get("imageview_thawanilogo").vw.getWidth()));
vws.get("imageview_thawanilogo").vw.setHeight((int)(0 + vws.get("label_footer").vw.getTop() - (vws.get("label_footer").vw.getTop() - vws.get("imageview_thawanilogo").vw.getWidth())));
    }
}
