package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stand-in for libGDX's Array: an ordered, resizable list, iterable in order.
 */
public class Array<T> implements Iterable<T> {
    /** The number of items; read it, do not write it. */
    public int size;

    /**
     * Unlike libGDX, where items is a public typed array that callers may read directly, this
     * backing array is package-private and holds Object.
     */
    Object[] items;

    public Array() {
        items = new Object[16];
    }

    public Array(Array<? extends T> array) {
        items = Arrays.copyOf(array.items, Math.max(16, array.size));
        size = array.size;
    }

    void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        }
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        checkIndex(index);
        return (T) items[index];
    }

    public void add(T value) {
        if (size == items.length) {
            // Doubles the capacity, where libGDX grows it to 1.75 times the size, with a minimum
            // of 8.
            items = Arrays.copyOf(items, Math.max(8, size * 2));
        }
        items[size++] = value;
    }

    public void insert(int index, T value) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + size);
        }
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(8, size * 2));
        }
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = value;
        size++;
    }

    /** Index of the first match (== when identity, equals() otherwise), or -1. */
    public int indexOf(T value, boolean identity) {
        for (int index = 0; index < size; index++) {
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
        removeIndex(index);
        return true;
    }

    @SuppressWarnings("unchecked")
    public T removeIndex(int index) {
        checkIndex(index);
        Object value = items[index];
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        items[--size] = null;
        return (T) value;
    }

    /** The item at index 0. */
    @SuppressWarnings("unchecked")
    public T first() {
        if (size == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return (T) items[0];
    }

    /** The last item. */
    @SuppressWarnings("unchecked")
    public T peek() {
        if (size == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return (T) items[size - 1];
    }

    /** Removes and returns the last item. */
    public T pop() {
        if (size == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return removeIndex(size - 1);
    }

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }

    /** Items in order; the iterator's remove() removes the item last returned. */
    @Override
    public Iterator<T> iterator() {
        // Builds a fresh iterator on every call, so nested loops over one Array work here, while
        // libGDX reuses cached iterators and throws on nested use.
        return new Iterator<T>() {
            private int next;
            private boolean removable;

            @Override
            public boolean hasNext() {
                return next < size;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T next() {
                if (next >= size) {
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
                removeIndex(next);
            }
        };
    }
}
