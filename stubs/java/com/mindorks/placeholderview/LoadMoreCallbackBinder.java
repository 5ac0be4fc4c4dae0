/*
 * Stand-in for the PlaceHolderView library, written for this project: a binder that is told when
 * the list has reached its end and more items are wanted.
 */
package com.mindorks.placeholderview;

public interface LoadMoreCallbackBinder<T> {

    void bindLoadMore(T resolver);
}
