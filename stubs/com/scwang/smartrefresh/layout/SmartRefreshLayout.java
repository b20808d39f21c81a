// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): holds the app-wide
// default header and footer creators.
package com.scwang.smartrefresh.layout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;

public class SmartRefreshLayout {
    public static DefaultRefreshHeaderCreater sHeaderCreater;
    public static DefaultRefreshFooterCreater sFooterCreater;

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }
}
