// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (com.scwang.smartrefresh, not served).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private int primaryColorId, accentColorId;

    public ClassicsFooter(Context context) {
        super(context);
    }

    /**
     * Only stores the id; the library's footer recolours itself.
     */
    public void setPrimaryColorId(int colorId) {
        primaryColorId = colorId;
    }

    public void setAccentColorId(int colorId) {
        accentColorId = colorId;
    }
}
