/*
 * Stand-in for the PlaceHolderView library, written for this project: the way a card is swiped.
 */
package com.mindorks.placeholderview;

public enum SwipeDirection {
    LEFT, RIGHT, TOP, BOTTOM
}
