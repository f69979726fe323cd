package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Stand-in for libGDX's Array under its real name. It extends the raw b_2 (see there), so it
 * redeclares the typed get a(int) and iterator(), and keeps its public `size` equal to b_4.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Array<T> extends b_2 implements Iterable<T> {
    /** The number of items; read it, do not write it. */
    public int size;

    public Array() {
    }

    public Array(Array<? extends T> array) {
        items = Arrays.copyOf(array.items, Math.max(16, array.count));
        setCount(array.count);
    }

    @Override
    void setCount(int newCount) {
        super.setCount(newCount);
        size = newCount;
    }

    @Override
    public T a(int index) {
        return (T) super.a(index);
    }

    public T get(int index) {
        return a(index);
    }

    public void add(T value) {
        super.a(value);
    }

    public void insert(int index, T value) {
        if (index < 0 || index > count) {
            throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + count);
        }
        if (count == items.length) {
            items = Arrays.copyOf(items, Math.max(8, count * 2));
        }
        System.arraycopy(items, index, items, index + 1, count - index);
        items[index] = value;
        setCount(count + 1);
    }

    public void clear() {
        d();
    }

    /** Index of the first match (== when identity, equals() otherwise), or -1. */
    public int indexOf(T value, boolean identity) {
        for (int index = 0; index < count; index++) {
            Object item = items[index];
            if (identity ? item == value : (value == null ? item == null : value.equals(item))) {
                return index;
            }
        }
        return -1;
    }

    public boolean contains(T value, boolean identity) {
        return indexOf(value, identity) != -1;
    }

    /** Removes the first match; true when one was found. */
    public boolean removeValue(T value, boolean identity) {
        int index = indexOf(value, identity);
        if (index == -1) {
            return false;
        }
        removeAt(index);
        return true;
    }

    public T removeIndex(int index) {
        return (T) removeAt(index);
    }

    @Override
    public T c() {
        return (T) super.c();
    }

    public T first() {
        return c();
    }

    /** The last item. */
    public T peek() {
        if (count == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return (T) items[count - 1];
    }

    /** Removes and returns the last item. */
    public T pop() {
        if (count == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return (T) removeAt(count - 1);
    }

    @Override
    public Iterator<T> iterator() {
        return super.iterator();
    }
}
