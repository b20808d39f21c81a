/*
 * Helpers for dismissing the soft keyboard. One tests whether a touch lands outside a focused
 * EditText; the other hides the keyboard for the activity's focused view.
 */
package com.tortanix.collection.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    /**
     * true when the focused view is an EditText and the touch (window coordinates) is outside it.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = new int[2];
            v.getLocationInWindow(l);
            float x = event.getX(), y = event.getY();
            // Bounds are half-open: for a field at x 100 with width 200, x 299.5 is inside and 300
            // is outside, so it returns true.
            return !(x >= l[0] && x < l[0] + v.getWidth() && y >= l[1] && y < l[1] + v.getHeight());
        }
        return false;
    }

    public static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
