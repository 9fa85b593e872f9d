package com.google.android.gms.common.util;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    private static <T> ArrayList<T> withoutElement(List<T> input, T element) {
        int size = input.size();
        ArrayList<T> ret = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            T item = input.get(i);
            // A null element removes nothing and returns a copy of the list, because null items
            // are never matched.
            if (element == null || !element.equals(item)) {
                ret.add(item);
            }
        }
        return ret;
    }

    private static <T> ArrayList<T> withoutElements(List<T> input, Collection<T> toRemove) {
        Preconditions.checkNotNull(toRemove);
        int size = input.size();
        ArrayList<T> ret = new ArrayList<>(size);
        for (T item : input) {
            // This costs one contains call per item, so a HashSet keeps the removal linear.
            if (!toRemove.contains(item)) {
                ret.add(item);
            }
        }
        return ret;
    }
}
