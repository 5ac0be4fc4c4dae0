/*
 * Stand-in for the PlaceHolderView library, written for this project: the look of the swipe
 * cards. No swipe view is rebuilt here, so it holds nothing.
 */
package com.mindorks.placeholderview;

public class SwipeDecor {
}
