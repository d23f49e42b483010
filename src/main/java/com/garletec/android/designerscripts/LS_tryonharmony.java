/*
 * Applies automatic scaling to every view, then reserves a bottom strip 0.1H tall. The drag panel
 * and base image fill the nine tenths above it, a square cart panel sits in the strip, and the
 * product list fills the rest of the strip to its right. The square sides come from H, not W.
 */
package com.garletec.android.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_tryonharmony {

public static void LS_general(BA ba, 
    View rootPanel,
    LayoutValues gv,
    Map defaults, 
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> vws, 
    int themeWidth, 
    int themeHeight, 
    float scale) throws Exception {

LayoutBuilder.setScaleRate(0.3);

LayoutBuilder.scaleAll(vws);
vws.get("dragpanel").vw.setHeight((int)(0.9 * themeHeight));
vws.get("baseimage").vw.setHeight((int)(0.9 * themeHeight));
vws.get("productlist").vw.setHeight((int)(0.1 * themeHeight));
vws.get("productlist").vw.setTop((int)(0 + 0.9 * themeHeight));
vws.get("productlist").vw.setWidth((int)(0 + 1.0 * themeWidth - 0.1 * themeHeight));
vws.get("cartpnl").vw.setWidth((int)(0.1 * themeHeight));
vws.get("cartpnl").vw.setHeight((int)(0.1 * themeHeight));
vws.get("cartpnl").vw.setTop(vws.get("productlist").vw.getTop());
// This runs after the cart panel is sized, because it reads the cart panel's width; the cart panel
// keeps its scaled left.
vws.get("productlist").vw.setLeft((int)(0 + vws.get("cartpnl").vw.getLeft() + vws.get("cartpnl").vw.getWidth()));
vws.get("cartgif").vw.setWidth((int)(0.1 * themeHeight));
vws.get("cartgif").vw.setHeight((int)(0.1 * themeHeight));
vws.get("cartgif").vw.setLeft(0);
vws.get("cartimgstatic").vw.setWidth((int)(0.1 * themeHeight));
vws.get("cartimgstatic").vw.setHeight((int)(0.1 * themeHeight));
vws.get("cartprdcont").vw.setWidth((int)(0.07 * themeHeight));
vws.get("cartprdcont").vw.setHeight((int)(0.05 * themeHeight));
vws.get("cartprdcont").vw.setTop((int)(10.0 * scale));
// The right edge of cartprdcont lands at 0.1H - 10*scale, which is 10*scale inside a 0.1H square.
// With H=1000 and scale 2 it is 70 by 50, at top 20 and left 10.
vws.get("cartprdcont").vw.setLeft((int)(0.03 * themeHeight - 10.0 * scale));
    }
}
