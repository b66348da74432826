/*
 * Caches the current and previous positions of the first two touch pointers so callers can read
 * per-event movement and the vector between fingers. handleEvent must be fed each MotionEvent
 * before the getters are used. It shifts current into previous, stores the new positions, and
 * clears slots when a finger lifts.
 */
package com.tortenex.gamecenter.custom_view.crop;

import android.view.MotionEvent;

/**
 * MotionEvent中关于点位置需要进缓存
 */
public final class PointerTracker {
    private final Vector2D[] currentPoints;
    private final Vector2D[] previousPoints;

    // count : pointer count
    public PointerTracker(int count) {
        // handleEvent writes slots 0 and 1, so count must be at least 2; a null slot means that
        // pointer is absent.
        currentPoints = new Vector2D[count];
        previousPoints = new Vector2D[count];
    }

    public int getPointerCount() {
        int count = 0;
        for (Vector2D p : currentPoints)
            if (p != null)
                count++;
        return count;
    }

    /**
     * Vector from the first to the second pointer at the previous event, falling back to the
     * current positions when none is stored; null if either pointer is missing.
     */
    public Vector2D getDelta(int first, int second) {
        if (previousPoints[first] == null || previousPoints[second] == null)
            return computeDelta(currentPoints[first], currentPoints[second]);
        return computeDelta(previousPoints[first], previousPoints[second]);
    }

    public Vector2D getCurrentDelta(int first, int second) {
        return computeDelta(currentPoints[first], currentPoints[second]);
    }

    public boolean hasPointer(int pointerIndex) {
        return currentPoints[pointerIndex] != null;
    }

    /**
     * On the first event of a touch, previous equals current, so the move is zero rather than a
     * jump.
     */
    public Vector2D getPointerMove(int pointerIndex) {
        if (hasPointer(pointerIndex)) {
            Vector2D previousVector = previousPoints[pointerIndex] != null
                    ? previousPoints[pointerIndex]
                    : currentPoints[pointerIndex];
            return Vector2D.subtract(currentPoints[pointerIndex], previousVector);
        } else {
            return new Vector2D();
        }
    }

    public void handleEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            // Lifting any finger while two are down clears both slots, so the remaining finger
            // restarts with zero movement.
            if (e.getPointerCount() == 1) {
                currentPoints[0] = null;
                previousPoints[0] = null;
            } else {
                currentPoints[0] = null;
                previousPoints[0] = null;
                currentPoints[1] = null;
                previousPoints[1] = null;
            }
        } else if (e.getPointerCount() == 1) {
            Vector2D currentPoint = new Vector2D(e.getX(0), e.getY(0));
            // Copies the old current into the existing previous vector, or seeds previous with the
            // new point when there is none.
            if (previousPoints[0] != null) {
                if (currentPoints[0] != null)
                    previousPoints[0].set(currentPoints[0]);
            } else {
                previousPoints[0] = new Vector2D(currentPoint);
            }
            currentPoints[0] = currentPoint;
        } else {
            // With two or more pointers, only indices 0 and 1 are tracked.
            Vector2D firstPoint = new Vector2D(e.getX(0), e.getY(0));
            if (previousPoints[0] != null) {
                if (currentPoints[0] != null)
                    previousPoints[0].set(currentPoints[0]);
            } else {
                previousPoints[0] = new Vector2D(firstPoint);
            }
            currentPoints[0] = firstPoint;

            Vector2D secondPoint = new Vector2D(e.getX(1), e.getY(1));
            if (previousPoints[1] != null) {
                if (currentPoints[1] != null)
                    previousPoints[1].set(currentPoints[1]);
            } else {
                previousPoints[1] = new Vector2D(secondPoint);
            }
            currentPoints[1] = secondPoint;
        }
    }

    private static Vector2D computeDelta(Vector2D a, Vector2D b) {
        if (a == null || b == null)
            return null;
        return Vector2D.subtract(b, a);
    }
}
