/*
 * A mutable float pair used as a point or vector. set and add change it in place, while subtract
 * returns a new instance and leaves both arguments unchanged.
 */
package com.tortenex.gamecenter.custom_view.crop;

/**
 * A mutable 2D point or vector.
 */
public class Vector2D {
    private float x;
    private float y;

    public Vector2D() {
    }

    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2D(Vector2D other) {
        this(other.x, other.y);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void set(Vector2D other) {
        set(other.x, other.y);
    }

    public void add(Vector2D other) {
        x += other.x;
        y += other.y;
    }

    public float getLength() {
        // The Euclidean length; for example, (3, 4) gives 5.
        return (float) Math.sqrt(x * x + y * y);
    }

    /** Returns a minus b. */
    public static Vector2D subtract(Vector2D a, Vector2D b) {
        return new Vector2D(a.x - b.x, a.y - b.y);
    }
}
