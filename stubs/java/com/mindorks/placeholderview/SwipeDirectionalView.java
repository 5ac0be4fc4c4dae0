/*
 * Stand-in for the PlaceHolderView library, written for this project: only the swipe options its
 * directional binders are typed with; the swiping view itself is not rebuilt.
 */
package com.mindorks.placeholderview;

/**
 * Extends nothing here, unlike the library's view.
 */
public class SwipeDirectionalView {

    public static class SwipeDirectionalOption extends SwipePlaceHolderView.SwipeOption {
    }
}
