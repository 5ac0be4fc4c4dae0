/*
 * Stand-in for the PlaceHolderView library, written for this project: only the card view and
 * the swipe options its binders are typed with; the swiping view itself is not rebuilt.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Extends nothing here, whereas the library's SwipePlaceHolderView is a FrameLayout that can be
 * placed in a layout.
 */
public class SwipePlaceHolderView {

    /**
     * The frame a swipe card's layout is inflated into.
     */
    public static class FrameView extends FrameLayout {

        public FrameView(Context context) {
            super(context);
        }
    }

    public static class SwipeOption {
    }
}
