/*
 * Stand-in for the PlaceHolderView library, written for this project: a binder for an item of
 * an expandable list, either a parent (heading) or one of a parent's children.
 */
package com.mindorks.placeholderview;

import android.view.View;

public abstract class ExpandableViewBinder<T, V extends View> extends ViewBinder<T, V> {

    private final boolean parent;
    private boolean expanded;
    private int parentPosition;
    private int childPosition;

    public ExpandableViewBinder(T resolver, int layoutId, boolean nullable, boolean parent,
                                boolean expanded) {
        super(resolver, layoutId, nullable);
        this.parent = parent;
        this.expanded = expanded;
    }

    /**
     * A parent takes the position as its parent position, a child as its child position.
     */
    @Override
    public void bindView(V view, int position) {
        T resolver = getResolver();
        bindViews(resolver, view);
        bindViewPosition(resolver, position);
        if (parent) {
            bindParentPosition(position);
        } else {
            bindChildPosition(position);
        }
        bindClick(resolver, view);
        bindLongClick(resolver, view);
        bindToggle(resolver, view);
        resolveView(resolver);
    }

    public abstract void bindParentPosition(int parentPosition);

    public abstract void bindChildPosition(int childPosition);

    public abstract void bindToggle(T resolver, V view);

    public abstract void bindExpand(T resolver);

    public abstract void bindCollapse(T resolver);

    public abstract void bindAnimation(int expandAnim, int collapseAnim, V view);

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        bindExpand(getResolver());
    }

    public void collapse() {
        expanded = false;
        bindCollapse(getResolver());
    }
}
