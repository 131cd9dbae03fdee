/*
 * Callback that FloatView invokes with itself when a touch ends as a tap.
 */
package com.widget.privacy;

import android.view.View;

public interface FloatViewClickListener {
    void click(View view);
}
