package com.google.android.gms.common.util;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class h {

  @Deprecated
  private static <T> List<T> b(T... items) {
    switch (items.length) {
      case 0:
        return Collections.emptyList();
      case 1:
        return Collections.singletonList(items[0]);
      default:
        return Collections.unmodifiableList(Arrays.asList(items));
    }
  }

  private static <T> List<T> b(int capacity) {
    if (capacity == 0) {
      return new ArrayList<>();
    }
    return a(capacity);
  }

  /**
   * The list is sized to max(capacity, items.length) and is always mutable; when the item count
   * fills it exactly, the array is copied directly without extra capacity.
   */
  private static <T> List<T> a(int capacity, T... items) {
    int total = Math.max(capacity, items.length);
    if (total == 0) {
      return new ArrayList<>();
    }
    if (items.length == 0) {
      if (capacity == 0) {
        return new ArrayList<>();
      }
      return a(capacity);
    }
    if (items.length == total) {
      return new ArrayList<>(Arrays.asList(items));
    }
    List<T> result = a(total);
    result.addAll(Arrays.asList(items));
    return result;
  }

  private static <T> List<T> c(T item0) {
    List<T> result = a(Math.max(1, 1));
    result.add(item0);
    return result;
  }

  private static <T> List<T> b(T item0, T item1) {
    List<T> result = a(Math.max(2, 2));
    result.add(item0);
    result.add(item1);
    return result;
  }

  /**
   * Returns a mutable ArrayList holding a copy of the items, or an empty ArrayList when none are
   * given.
   */
  private static <T> List<T> c(T... items) {
    if (items.length == 0) {
      return new ArrayList<>();
    }
    return new ArrayList<>(Arrays.asList(items));
  }

  @Deprecated
  public static <T> Set<T> a(T... content) {
    switch (content.length) {
      case 0:
        return Collections.emptySet();
      case 1:
        return Collections.singleton(content[0]);
      case 2:
        {
          Set<T> result = a(2, false);
          result.add(content[0]);
          result.add(content[1]);
          return Collections.unmodifiableSet(result);
        }
      case 3:
        {
          Set<T> result = a(3, false);
          result.add(content[0]);
          result.add(content[1]);
          result.add(content[2]);
          return Collections.unmodifiableSet(result);
        }
      case 4:
        {
          Set<T> result = a(4, false);
          result.add(content[0]);
          result.add(content[1]);
          result.add(content[2]);
          result.add(content[3]);
          return Collections.unmodifiableSet(result);
        }
      default:
        return Collections.unmodifiableSet(a(content.length, false, content));
    }
  }

  private static <T> Set<T> d() {
    return Collections.emptySet();
  }

  private static <T> Set<T> e(T e0) {
    return Collections.singleton(e0);
  }

  /**
   * Same size split as the public set builder, but backed by LinkedHashSet so iteration follows
   * argument order.
   */
  private static <T> Set<T> d(T... content) {
    switch (content.length) {
      case 0:
        return Collections.emptySet();
      case 1:
        return Collections.singleton(content[0]);
      case 2:
        {
          Set<T> result = b(2, false);
          result.add(content[0]);
          result.add(content[1]);
          return Collections.unmodifiableSet(result);
        }
      case 3:
        {
          Set<T> result = b(3, false);
          result.add(content[0]);
          result.add(content[1]);
          result.add(content[2]);
          return Collections.unmodifiableSet(result);
        }
      case 4:
        {
          Set<T> result = b(4, false);
          result.add(content[0]);
          result.add(content[1]);
          result.add(content[2]);
          result.add(content[3]);
          return Collections.unmodifiableSet(result);
        }
      default:
        return Collections.unmodifiableSet(b(content.length, false, content));
    }
  }

  private static <T> Set<T> c(int capacity) {
    if (capacity == 0) {
      return new ArraySet<>();
    }
    return a(capacity, true);
  }

  /**
   * The set is sized to max(capacity, content.length), so a capacity below the item count never
   * truncates; for example capacity 2 with 5 items sizes it for 5.
   */
  private static <T> Set<T> b(int capacity, T... content) {
    int total = Math.max(capacity, content.length);
    if (total == 0) {
      return new ArraySet<>();
    }
    if (content.length == 0) {
      if (capacity == 0) {
        return new ArraySet<>();
      }
      return a(capacity, true);
    }
    return a(total, true, content);
  }

  private static <T> Set<T> g(T e0) {
    Set<T> result = a(Math.max(1, 1), true);
    result.add(e0);
    return result;
  }

  private static <T> Set<T> f(T e0, T e1) {
    Set<T> result = a(Math.max(2, 2), true);
    result.add(e0);
    result.add(e1);
    return result;
  }

  private static <T> Set<T> e(T... content) {
    if (content.length == 0) {
      return new ArraySet<>();
    }
    return a(content.length, true, content);
  }

  private static <T> Set<T> d(int capacity) {
    if (capacity == 0) {
      return new LinkedHashSet<>();
    }
    return b(capacity, true);
  }

  /**
   * When both the capacity and the item count are zero, this returns an ArraySet instead of a
   * LinkedHashSet, so insertion order is not preserved on that path.
   */
  private static <T> Set<T> c(int capacity, T... content) {
    int total = Math.max(capacity, content.length);
    if (total == 0) {
      return new ArraySet<>();
    }
    if (content.length == 0) {
      if (capacity == 0) {
        return new LinkedHashSet<>();
      }
      return b(capacity, true);
    }
    return b(total, true, content);
  }

  private static <T> Set<T> i(T e0) {
    Set<T> result = b(Math.max(1, 1), true);
    result.add(e0);
    return result;
  }

  private static <T> Set<T> h(T e0, T e1) {
    Set<T> result = b(Math.max(2, 2), true);
    result.add(e0);
    result.add(e1);
    return result;
  }

  private static <T> Set<T> f(T... content) {
    if (content.length == 0) {
      return new LinkedHashSet<>();
    }
    return b(content.length, true, content);
  }

  private static <K, V> Map<K, V> h() {
    return Collections.emptyMap();
  }

  private static <K, V> Map<K, V> j(K key, V value) {
    return Collections.singletonMap(key, value);
  }

  /**
   * Zero and one pair return the shared empty and singleton maps; two or more pairs are copied
   * into a read-only LinkedHashMap that keeps array order.
   */
  private static <K, V> Map<K, V> c(K[] keys, V[] values) {
    a(keys, values);
    int length = keys.length;
    switch (length) {
      case 0:
        return Collections.emptyMap();
      case 1:
        return Collections.singletonMap(keys[0], values[0]);
      default:
        return Collections.unmodifiableMap(b(length, false, keys, values));
    }
  }

  private static <K, V> Map<K, V> e(int capacity) {
    if (capacity == 0) {
      return new ArrayMap<>();
    }
    return c(capacity, true);
  }

  /**
   * The result holds at least max(capacity, keys.length) slots; with no keys and zero capacity a
   * plain ArrayMap is returned.
   */
  private static <K, V> Map<K, V> a(int capacity, K[] keys, V[] values) {
    a(keys, values);
    int total = Math.max(capacity, keys.length);
    if (total == 0) {
      return new ArrayMap<>();
    }
    if (keys.length == 0) {
      if (capacity == 0) {
        return new ArrayMap<>();
      }
      return c(capacity, true);
    }
    return a(total, true, keys, values);
  }

  private static <K, V> Map<K, V> l(K key1, V value1) {
    Map<K, V> result = c(Math.max(1, 1), true);
    result.put(key1, value1);
    return result;
  }

  private static <K, V> Map<K, V> f(K key1, V value1, K key2, V value2) {
    Map<K, V> result = c(Math.max(2, 2), true);
    result.put(key1, value1);
    result.put(key2, value2);
    return result;
  }

  private static <K, V> Map<K, V> d(
      K key1, V value1, K key2, V value2, K key3, V value3) {
    Map<K, V> result = c(Math.max(3, 3), true);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    return result;
  }

  private static <K, V> Map<K, V> d(K[] keys, V[] values) {
    a(keys, values);
    int length = keys.length;
    if (length == 0) {
      return new ArrayMap<>();
    }
    return a(length, true, keys, values);
  }

  private static <K, V> Map<K, V> f(int capacity) {
    if (capacity == 0) {
      return new LinkedHashMap<>();
    }
    return d(capacity, true);
  }

  private static <K, V> Map<K, V> b(int capacity, K[] keys, V[] values) {
    a(keys, values);
    int total = Math.max(capacity, keys.length);
    if (total == 0) {
      return new LinkedHashMap<>();
    }
    // Here total equals the capacity because there are no keys, and total is already known to be
    // nonzero.
    if (keys.length == 0) {
      if (total == 0) {
        return new LinkedHashMap<>();
      }
      return d(total, true);
    }
    // The map is sized from the capacity argument rather than the larger total; a LinkedHashMap
    // grows past it on insertion, so all keys are still kept.
    return b(capacity, true, keys, values);
  }

  private static <K, V> Map<K, V> n(K key1, V value1) {
    Map<K, V> result = d(Math.max(1, 1), true);
    result.put(key1, value1);
    return result;
  }

  private static <K, V> Map<K, V> h(K key1, V value1, K key2, V value2) {
    Map<K, V> result = d(Math.max(2, 2), true);
    result.put(key1, value1);
    result.put(key2, value2);
    return result;
  }

  private static <K, V> Map<K, V> f(
      K key1, V value1, K key2, V value2, K key3, V value3) {
    Map<K, V> result = d(Math.max(3, 3), true);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    return result;
  }

  private static <K, V> Map<K, V> e(K[] keys, V[] values) {
    a(keys, values);
    int length = keys.length;
    if (length == 0) {
      return new LinkedHashMap<>();
    }
    return b(length, true, keys, values);
  }

  /**
   * Only static helpers; no instances.
   */
  private h() {}

  @Deprecated
  private static <T> List<T> a() {
    return Collections.emptyList();
  }

  private static <T> List<T> a(int capacity) {
    return new ArrayList<>(capacity);
  }

  @Deprecated
  private static <T> List<T> a(T item) {
    return Collections.singletonList(item);
  }

  private static <T> List<T> a(T item0, T item1) {
    List<T> result = a(Math.max(2, 2));
    result.add(item0);
    result.add(item1);
    return result;
  }

  /**
   * The entries are added after the backing map is chosen, so the capacity decides between
   * ArrayMap and HashMap, not the number of keys.
   */
  public static <K, V> Map<K, V> a(int capacity, boolean readOnly, K[] keys, V[] values) {
    Map<K, V> result = c(capacity, readOnly);
    a(result, keys, values);
    return result;
  }

  public static <K, V> Map<K, V> a(
      K key1, V value1, K key2, V value2, K key3, V value3) {
    Map<K, V> result = c(3, false);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    return Collections.unmodifiableMap(result);
  }

  private static <K, V> Map<K, V> a(
      K key1, V value1, K key2, V value2, K key3, V value3, K key4, V value4) {
    Map<K, V> result = c(4, false);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    result.put(key4, value4);
    return Collections.unmodifiableMap(result);
  }

  private static <K, V> Map<K, V> a(
      K key1,
      V value1,
      K key2,
      V value2,
      K key3,
      V value3,
      K key4,
      V value4,
      K key5,
      V value5) {
    Map<K, V> result = c(5, false);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    result.put(key4, value4);
    result.put(key5, value5);
    return Collections.unmodifiableMap(result);
  }

  private static <K, V> Map<K, V> a(
      K key1,
      V value1,
      K key2,
      V value2,
      K key3,
      V value3,
      K key4,
      V value4,
      K key5,
      V value5,
      K key6,
      V value6) {
    Map<K, V> result = c(6, false);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    result.put(key4, value4);
    result.put(key5, value5);
    result.put(key6, value6);
    return Collections.unmodifiableMap(result);
  }

  // Small sets use ArraySet; larger ones fall back to HashSet.
  private static <T> Set<T> a(int capacity, boolean readOnly) {
    float loadFactor = (readOnly ? 0.75f : 1.0f);
    if (capacity <= (readOnly ? 128 : 256)) {
      return new ArraySet<>(capacity);
    }
    return new HashSet<>(capacity, loadFactor);
  }

  private static <T> Set<T> a(int capacity, boolean readOnly, T[] content) {
    Set<T> result = a(capacity, readOnly);
    Collections.addAll(result, content);
    return result;
  }

  @Deprecated
  private static <T> Set<T> a(T e0, T e1, T e2) {
    Set<T> result = a(3, false);
    result.add(e0);
    result.add(e1);
    result.add(e2);
    return Collections.unmodifiableSet(result);
  }

  @Deprecated
  private static <T> Set<T> a(T e0, T e1, T e2, T e3) {
    Set<T> result = a(4, false);
    result.add(e0);
    result.add(e1);
    result.add(e2);
    result.add(e3);
    return Collections.unmodifiableSet(result);
  }

  /**
   * Pairs keys and values by index. Keys are put in array order, so a repeated key keeps the value
   * at its last position. The caller must have checked that both arrays have equal length, or a
   * shorter values array throws ArrayIndexOutOfBoundsException.
   */
  private static <K, V> void a(Map<K, V> map, K[] keys, V[] values) {
    for (int i = 0; i < keys.length; i++) {
      map.put(keys[i], values[i]);
    }
  }

  /**
   * Every array-based map builder calls this first, so a length mismatch fails with
   * IllegalArgumentException before any map is created or filled.
   */
  public static <K, V> void a(K[] keys, V[] values) {
    if (keys.length != values.length) {
      throw new IllegalArgumentException(
          "Key and values array lengths not equal: "
              + keys.length
              + " != "
              + values.length);
    }
  }

  /**
   * A null collection counts as empty, so callers can skip a separate null check.
   */
  private static boolean a(@Nullable Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  /**
   * A null map counts as empty, the same way.
   */
  private static boolean a(@Nullable Map<?, ?> map) {
    return map == null || map.isEmpty();
  }

  private static <T> List<T> b() {
    return new ArrayList<>();
  }

  private static <T> List<T> b(T item0) {
    List<T> result = a(Math.max(1, 1));
    result.add(item0);
    return result;
  }

  private static <K, V> Map<K, V> b(int capacity, boolean readOnly, K[] keys, V[] values) {
    Map<K, V> result = d(capacity, readOnly);
    a(result, keys, values);
    return result;
  }

  private static <K, V> Map<K, V> b(
      K key1, V value1, K key2, V value2, K key3, V value3) {
    Map<K, V> result = d(3, false);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    return Collections.unmodifiableMap(result);
  }

  private static <K, V> Map<K, V> b(
      K key1, V value1, K key2, V value2, K key3, V value3, K key4, V value4) {
    Map<K, V> result = d(4, false);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    result.put(key4, value4);
    return Collections.unmodifiableMap(result);
  }

  private static <K, V> Map<K, V> b(
      K key1,
      V value1,
      K key2,
      V value2,
      K key3,
      V value3,
      K key4,
      V value4,
      K key5,
      V value5) {
    Map<K, V> result = d(5, false);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    result.put(key4, value4);
    result.put(key5, value5);
    return Collections.unmodifiableMap(result);
  }

  private static <K, V> Map<K, V> b(
      K key1,
      V value1,
      K key2,
      V value2,
      K key3,
      V value3,
      K key4,
      V value4,
      K key5,
      V value5,
      K key6,
      V value6) {
    Map<K, V> result = d(6, false);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    result.put(key4, value4);
    result.put(key5, value5);
    result.put(key6, value6);
    return Collections.unmodifiableMap(result);
  }

  private static <K, V> Map<K, V> b(K[] keys, V[] values) {
    a(keys, values);
    // The capacity is fixed at 7 whatever the array length; both ArrayMap and HashMap grow as
    // needed, so longer arrays still fit.
    return Collections.unmodifiableMap(a(7, false, keys, values));
  }

  /**
   * Always a LinkedHashSet, keeping insertion order; the flag only sets the load factor as in the
   * map version.
   */
  private static <T> Set<T> b(int capacity, boolean readOnly) {
    float loadFactor = (readOnly ? 0.75f : 1.0f);
    return new LinkedHashSet<>(capacity, loadFactor);
  }

  private static <T> Set<T> b(int capacity, boolean readOnly, T[] content) {
    Set<T> result = b(capacity, readOnly);
    Collections.addAll(result, content);
    return result;
  }

  private static <T> Set<T> b(T e0, T e1, T e2) {
    Set<T> result = b(3, false);
    result.add(e0);
    result.add(e1);
    result.add(e2);
    return Collections.unmodifiableSet(result);
  }

  private static <T> Set<T> b(T e0, T e1, T e2, T e3) {
    Set<T> result = b(4, false);
    result.add(e0);
    result.add(e1);
    result.add(e2);
    result.add(e3);
    return Collections.unmodifiableSet(result);
  }

  // Small maps use ArrayMap; larger ones fall back to HashMap.
  private static <K, V> Map<K, V> c(int capacity, boolean readOnly) {
    float loadFactor = (readOnly ? 0.75f : 1.0f);
    if (capacity <= (readOnly ? 128 : 256)) {
      return new ArrayMap<>(capacity);
    }
    return new HashMap<>(capacity, loadFactor);
  }

  private static <K, V> Map<K, V> c(K key1, V value1, K key2, V value2) {
    Map<K, V> result = c(2, false);
    result.put(key1, value1);
    result.put(key2, value2);
    return Collections.unmodifiableMap(result);
  }

  private static <K, V> Map<K, V> c(
      K key1, V value1, K key2, V value2, K key3, V value3) {
    Map<K, V> result = c(Math.max(3, 3), true);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    return result;
  }

  @Deprecated
  private static <T> Set<T> c() {
    return Collections.emptySet();
  }

  @Deprecated
  private static <T> Set<T> c(T e0, T e1) {
    Set<T> result = a(2, false);
    result.add(e0);
    result.add(e1);
    return Collections.unmodifiableSet(result);
  }

  /**
   * Always a LinkedHashMap, so iteration follows insertion order; the flag only sets the load
   * factor, 0.75 when true and 1.0 when false.
   */
  private static <K, V> Map<K, V> d(int capacity, boolean readOnly) {
    float loadFactor = (readOnly ? 0.75f : 1.0f);
    return new LinkedHashMap<>(capacity, loadFactor);
  }

  private static <K, V> Map<K, V> d(K key1, V value1, K key2, V value2) {
    Map<K, V> result = d(2, false);
    result.put(key1, value1);
    result.put(key2, value2);
    return Collections.unmodifiableMap(result);
  }

  @Deprecated
  private static <T> Set<T> d(T e0) {
    return Collections.singleton(e0);
  }

  private static <T> Set<T> d(T e0, T e1) {
    Set<T> result = b(2, false);
    result.add(e0);
    result.add(e1);
    return Collections.unmodifiableSet(result);
  }

  private static <K, V> Map<K, V> e(K key1, V value1, K key2, V value2) {
    Map<K, V> result = c(Math.max(2, 2), true);
    result.put(key1, value1);
    result.put(key2, value2);
    return result;
  }

  private static <K, V> Map<K, V> e(
      K key1, V value1, K key2, V value2, K key3, V value3) {
    Map<K, V> result = d(Math.max(3, 3), true);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    return result;
  }

  private static <T> Set<T> e() {
    return new ArraySet<>();
  }

  private static <T> Set<T> e(T e0, T e1) {
    Set<T> result = a(Math.max(2, 2), true);
    result.add(e0);
    result.add(e1);
    return result;
  }

  private static <T> Set<T> f() {
    return new LinkedHashSet<>();
  }

  private static <T> Set<T> f(T e0) {
    Set<T> result = a(Math.max(1, 1), true);
    result.add(e0);
    return result;
  }

  private static <K, V> Map<K, V> g() {
    return Collections.emptyMap();
  }

  private static <K, V> Map<K, V> g(K key1, V value1, K key2, V value2) {
    Map<K, V> result = d(Math.max(2, 2), true);
    result.put(key1, value1);
    result.put(key2, value2);
    return result;
  }

  private static <T> Set<T> g(T e0, T e1) {
    Set<T> result = b(Math.max(2, 2), true);
    result.add(e0);
    result.add(e1);
    return result;
  }

  private static <T> Set<T> h(T e0) {
    Set<T> result = b(Math.max(1, 1), true);
    result.add(e0);
    return result;
  }

  private static <K, V> Map<K, V> i() {
    return new ArrayMap<>();
  }

  private static <K, V> Map<K, V> i(K key, V value) {
    return Collections.singletonMap(key, value);
  }

  private static <K, V> Map<K, V> j() {
    return new LinkedHashMap<>();
  }

  private static <K, V> Map<K, V> k(K key1, V value1) {
    Map<K, V> result = c(Math.max(1, 1), true);
    result.put(key1, value1);
    return result;
  }

  private static <K, V> Map<K, V> m(K key1, V value1) {
    Map<K, V> result = d(Math.max(1, 1), true);
    result.put(key1, value1);
    return result;
  }
}
