/*
 * Stand-in for the PlaceHolderView library, written for this project: the binder of a swipe card
 * that is told the swipe's direction. No swipe view is rebuilt here, so the hooks are only
 * declared.
 */
package com.mindorks.placeholderview;

public abstract class SwipeDirectionalViewBinder<T, F extends SwipePlaceHolderView.FrameView,
        O extends SwipeDirectionalView.SwipeDirectionalOption, D extends SwipeDecor>
        extends SwipeViewBinder<T, F, O, D> {

    public SwipeDirectionalViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    public abstract void bindSwipeInDirectional(SwipeDirection direction);

    public abstract void bindSwipeOutDirectional(SwipeDirection direction);

    public abstract void bindSwipingDirection(SwipeDirection direction);

    public abstract void bindSwipeTouch(float distanceX, float distanceY, float maxDistanceX,
                                        float maxDistanceY);
}
