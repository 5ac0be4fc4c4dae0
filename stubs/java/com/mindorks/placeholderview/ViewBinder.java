/*
 * Stand-in for the PlaceHolderView library, written for this project: the binder base that
 * fills an inflated item view from its resolver.
 */
package com.mindorks.placeholderview;

import android.view.View;

public abstract class ViewBinder<T, V extends View> {

    private T resolver;
    private final int layoutId;
    private final boolean nullable;
    private T animationResolver;

    public ViewBinder(T resolver, int layoutId, boolean nullable) {
        this.resolver = resolver;
        this.layoutId = layoutId;
        this.nullable = nullable;
    }

    /**
     * Shows this binder in a view inflated from getLayoutId(), at the given adapter position.
     */
    public void bindView(V view, int position) {
        bindViews(resolver, view);
        bindViewPosition(resolver, position);
        bindClick(resolver, view);
        bindLongClick(resolver, view);
        resolveView(resolver);
    }

    public abstract void resolveView(T resolver);

    public abstract void recycleView();

    public abstract void bindViews(T resolver, V view);

    public abstract void bindViewPosition(T resolver, int position);

    public abstract void bindClick(T resolver, V view);

    public abstract void bindLongClick(T resolver, V view);

    public abstract void unbind();

    public T getResolver() {
        return resolver;
    }

    public void setResolver(T resolver) {
        this.resolver = resolver;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Whether unbind may drop the resolver's references.
     */
    public boolean isNullable() {
        return nullable;
    }

    public void setAnimationResolver(T animationResolver) {
        this.animationResolver = animationResolver;
    }
}
