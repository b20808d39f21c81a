// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (com.scwang.smartrefresh, not served).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.DateFormat;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private DateFormat timeFormat;

    public ClassicsHeader(Context context) {
        super(context);
    }

    /**
     * Only stores the format; no update time is shown.
     */
    public void setTimeFormat(DateFormat format) {
        timeFormat = format;
    }
}
