/*
 * Stand-in for the PlaceHolderView library, written for this project: the binder of a swipe
 * card. No swipe view is rebuilt here, so the swipe hooks are only declared.
 */
package com.mindorks.placeholderview;

public abstract class SwipeViewBinder<T, F extends SwipePlaceHolderView.FrameView,
        O extends SwipePlaceHolderView.SwipeOption, D extends SwipeDecor> extends ViewBinder<T, F> {

    public SwipeViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    /**
     * Shows this binder in a card frame holding the inflated layout and hands it the frame.
     */
    @Override
    public void bindView(F view, int position) {
        super.bindView(view, position);
        bindSwipeView(view);
    }

    public abstract void bindSwipeIn(T resolver);

    public abstract void bindSwipeOut(T resolver);

    public abstract void bindSwipeInState();

    public abstract void bindSwipeOutState();

    public abstract void bindSwipeCancelState();

    public abstract void bindSwipeHead(T resolver);

    public abstract void bindSwipeView(F view);
}
