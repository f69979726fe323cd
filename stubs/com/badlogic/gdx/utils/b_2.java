package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stand-in for libGDX's Array under its scrambled name: an ordered, resizable list. b_4 = size,
 * a(int) = get, a(T) = add, c() = first, d() = clear. The real name Array extends the RAW type
 * (the game passes an Array<Array<Float>> where a b_2<b_2<Float>> is expected) and adds the field
 * size, which every method here keeps equal to b_4 through setCount(). The list's own count is
 * kept apart from both public fields and only ever written by these methods.
 *
 * b_2 is not Iterable: Array is Iterable<T>, and a raw supertype that were Iterable would clash
 * with that. iterator() is still here.
 */
public class b_2<T> {
    /** The number of items; read it, do not write it. */
    public int b_4;

    Object[] items;
    int count;

    public b_2() {
        items = new Object[16];
    }

    /** Sets the item count and the public size field(s). */
    void setCount(int newCount) {
        count = newCount;
        b_4 = newCount;
    }

    void checkIndex(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + count);
        }
    }

    @SuppressWarnings("unchecked")
    public T a(int index) {
        checkIndex(index);
        return (T) items[index];
    }

    public void a(T value) {
        if (count == items.length) {
            items = Arrays.copyOf(items, Math.max(8, count * 2));
        }
        items[count] = value;
        setCount(count + 1);
    }

    /** first(): the item at index 0. */
    @SuppressWarnings("unchecked")
    public T c() {
        if (count == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return (T) items[0];
    }

    public void d() {
        Arrays.fill(items, 0, count, null);
        setCount(0);
    }

    /** Items in order; the iterator's remove() removes the item last returned. */
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private int next;
            private boolean removable;

            @Override
            public boolean hasNext() {
                return next < count;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T next() {
                if (next >= count) {
                    throw new NoSuchElementException(String.valueOf(next));
                }
                removable = true;
                return (T) items[next++];
            }

            @Override
            public void remove() {
                if (!removable) {
                    throw new IllegalStateException("next() must be called before remove()");
                }
                removable = false;
                next--;
                removeAt(next);
            }
        };
    }

    Object removeAt(int index) {
        checkIndex(index);
        Object value = items[index];
        System.arraycopy(items, index + 1, items, index, count - index - 1);
        items[count - 1] = null;
        setCount(count - 1);
        return value;
    }
}
