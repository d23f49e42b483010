/*
 * Applies automatic scaling, then centres two buttons horizontally around the vertical midpoint.
 * The first button plus its label beneath it end exactly at 0.5H, and the second button starts
 * 10*scale below the midpoint with its label under it.
 */
package com.garletec.android.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_trytypechoose {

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
vws.get("tryitbtn").vw.setLeft((int)(0 + 0.5 * themeWidth - vws.get("tryitbtn").vw.getWidth() / 2.0));
vws.get("harmonybtn").vw.setLeft((int)(0 + 0.5 * themeWidth - vws.get("harmonybtn").vw.getWidth() / 2.0));
// With H=1000, a button height of 200 and a label height of 40, the top is 500-200-40 = 260, the
// label sits at 460, and the pair ends at 500.
vws.get("tryitbtn").vw.setTop((int)(0 + (0.5 * themeHeight - vws.get("tryitbtn").vw.getHeight()) - vws.get("tryitlbl").vw.getHeight()));
vws.get("harmonybtn").vw.setTop((int)(0 + 0.5 * themeHeight + 10.0 * scale));
// This must run after the button's top is set, since it reads that top.
vws.get("tryitlbl").vw.setTop((int)(0 + vws.get("tryitbtn").vw.getTop() + vws.get("tryitbtn").vw.getHeight()));
vws.get("harmonylbl").vw.setTop((int)(0 + vws.get("harmonybtn").vw.getTop() + vws.get("harmonybtn").vw.getHeight()));
    }
}
