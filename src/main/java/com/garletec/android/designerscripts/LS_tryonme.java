/*
 * Applies automatic scaling, then stacks views against the bottom edge: pplbl sits on the bottom
 * and startcounterlbl directly above it. The product image gets the full height minus twice the
 * counter label's height. Six controls are bottomed 10*scale above the panel edge, and capturelbl
 * and savelbl are also centred horizontally.
 */
package com.garletec.android.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_tryonme {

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
vws.get("pplbl").vw.setTop((int)(0 + 1.0 * themeHeight - vws.get("pplbl").vw.getHeight()));
// This depends on pplbl's top from the line above, so the two lines must stay in this order.
vws.get("startcounterlbl").vw.setTop((int)(0 + vws.get("pplbl").vw.getTop() - vws.get("startcounterlbl").vw.getHeight()));
vws.get("actualproductimg").vw.setHeight((int)(0 + 1.0 * themeHeight - vws.get("startcounterlbl").vw.getHeight() * 2.0));
vws.get("capturelbl").vw.setLeft((int)(0 + 0.5 * themeWidth - vws.get("capturelbl").vw.getWidth()/2));
// The bottom margin is 10*scale: with H=800, scale 1.5 and a height of 60, the top is 800-15-60 =
// 725.
vws.get("capturelbl").vw.setTop((int)(0 + 1.0 * themeHeight - 10.0 * scale - vws.get("capturelbl").vw.getHeight()));
// Only the top moves here; the left keeps its scaled value.
vws.get("camtogglelbl").vw.setTop((int)(0 + 1.0 * themeHeight - 10.0 * scale - vws.get("camtogglelbl").vw.getHeight()));
vws.get("closebtn").vw.setTop((int)(0 + 1.0 * themeHeight - 10.0 * scale - vws.get("closebtn").vw.getHeight()));
vws.get("savelbl").vw.setLeft((int)(0 + 0.5 * themeWidth - vws.get("savelbl").vw.getWidth()/2));
vws.get("savelbl").vw.setTop((int)(0 + 1.0 * themeHeight - 10.0 * scale - vws.get("savelbl").vw.getHeight()));
vws.get("cartlbl").vw.setTop((int)(0 + 1.0 * themeHeight - 10.0 * scale - vws.get("cartlbl").vw.getHeight()));
vws.get("closelbl").vw.setTop((int)(0 + 1.0 * themeHeight - 10.0 * scale - vws.get("closelbl").vw.getHeight()));
    }
}
