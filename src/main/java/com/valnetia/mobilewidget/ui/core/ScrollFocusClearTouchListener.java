/*
 * Watches touches on a RecyclerView without ever intercepting them, keeping the active pointer's
 * down position and its travel since then. As a scroll listener it uses that travel when a drag
 * starts. deltaX and deltaY are filled only by onInterceptTouchEvent, so the same instance has to
 * be added with both addOnItemTouchListener and addOnScrollListener for the drag test to see any
 * motion. Each scroll state change also clears focus inside the list and hides the soft keyboard.
 */
package com.valnetia.mobilewidget.ui.core;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollFocusClearTouchListener extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {
    /**
     * The state last passed to onScrollStateChanged, starting at 0.
     */
    public int scrollState;
    public int activePointerId;
    public int downX;
    public int downY;
    public int deltaX;
    public int deltaY;

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == 0) {
            this.activePointerId = e.getPointerId(0);
            // Adding 0.5 before the int cast rounds a non-negative coordinate: 10.6 becomes 11.1
            // and then 11.
            this.downX = (int) (e.getX() + 0.5f);
            this.downY = (int) (e.getY() + 0.5f);
            return false;
        }
        if (action == 2) {
            int findPointerIndex = e.findPointerIndex(this.activePointerId);
            // Travel stops updating once the state is 1, so the test in onScrollStateChanged uses motion seen before
            // that.
            if (findPointerIndex >= 0 && this.scrollState != 1) {
                int x = (int) (e.getX(findPointerIndex) + 0.5f);
                int y = (int) (e.getY(findPointerIndex) + 0.5f);
                this.deltaX = x - this.downX;
                this.deltaY = y - this.downY;
            }
        } else if (action == 5) {
            // A pointer that joins becomes the active one and its position the new origin, so
            // travel is measured from it.
            int actionIndex = e.getActionIndex();
            this.activePointerId = e.getPointerId(actionIndex);
            this.downX = (int) (e.getX(actionIndex) + 0.5f);
            this.downY = (int) (e.getY(actionIndex) + 0.5f);
        }
        // Returning false lets the RecyclerView handle every event as usual.
        return false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        int previousState = this.scrollState;
        this.scrollState = i;
        // A drag that is mostly horizontal stops the vertical scroll
        if (previousState == 0 && i == 1 && Math.abs(this.deltaY) < Math.abs(this.deltaX)) {
            recyclerView.stopScroll();
        }
        // Runs on every state change, not just at the start of a drag.
        View findFocus = recyclerView.findFocus();
        if (findFocus != null) {
            findFocus.clearFocus();
            ((InputMethodManager) findFocus.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(findFocus.getWindowToken(), 0);
        }
    }
}
