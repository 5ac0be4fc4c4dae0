/*
 * Turns raw touches on a RecyclerView into row clicks. onInterceptTouchEvent feeds every event to
 * a GestureDetector, whose callbacks find the row under the finger and call the ClickListener.
 * Because interception always returns false, the list keeps scrolling, and RecyclerView never
 * calls this listener's onTouchEvent.
 */
package com.quanerel.cricboss.utility;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a row as onClick and a long press as onLongClick, with the row's view and
 * adapter position. It never takes the touch away from the list.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        // One detector per listener. It keeps state between a down and its up, so it must see
        // every event of a gesture.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The event comes through the list, so its x and y are already in the list's
                // coordinates, which findChildViewUnder expects.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A tap on empty space or padding finds no row and is dropped, and a null listener
                // makes both gestures do nothing.
                if (child != null && clickListener != null) {
                    // The position can be RecyclerView.NO_POSITION, which is -1, when the row is
                    // being removed or its data changed before the next layout. ClickListener code
                    // should check for it before indexing.
                    clickListener.onClick(child, recyclerView.getChildAdapterPosition(child));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // The detector sees the event, but false leaves it to the list and its rows.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
