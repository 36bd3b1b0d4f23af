package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for net.cachapa ExpandableLayout (not served by any registry here): a FrameLayout that expands to
 * show its content and collapses to hide it, without the animation.
 */
public class ExpandableLayout extends FrameLayout {

    private boolean expanded = true;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        setVisibility(VISIBLE);
    }

    public void collapse() {
        expanded = false;
        setVisibility(GONE);
    }
}
