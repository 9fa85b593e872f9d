/*
 * Builds lists, sets and maps in two forms: read-only results, which are filled once and then
 * wrapped with Collections.unmodifiableList, unmodifiableSet or unmodifiableMap (or replaced by
 * the Collections empty and singleton instances for zero or one element), and mutable results
 * returned unwrapped. Unordered sets and maps of a known size are created by newSet or newMap.
 * These pick a compact ArraySet or ArrayMap up to 128 entries for mutable requests and 256 for
 * read-only ones, and a hash-based collection above that. Ordered variants go through
 * newOrderedSet and newOrderedMap, which always use the LinkedHash types. The higher-level map
 * builders that take key and value arrays call checkSameLength before handing the arrays to newMap
 * or newOrderedMap, which fill them through putAll. Null-safe emptiness checks and copy-based
 * element removal complete the helpers.
 */
package com.google.android.gms.common.util;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import com.google.android.gms.common.internal.Preconditions;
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

public final class CollectionUtils {

  /**
   * Returns the shared empty list for no items and a singleton list for one. For more items it
   * wraps Arrays.asList, which is backed by the varargs array, so a caller that passes its own
   * array and later changes it sees the change in the returned list. Add or set calls on the
   * returned list throw UnsupportedOperationException.
   */
  @Deprecated
  private static <T> List<T> listOf(T... items) {
    switch (items.length) {
      case 0:
        return Collections.emptyList();
      case 1:
        return Collections.singletonList(items[0]);
      default:
        return Collections.unmodifiableList(Arrays.asList(items));
    }
  }

  /**
   * The argument is only the initial capacity of the ArrayList, so the returned list is always
   * empty. A negative value makes the ArrayList constructor throw IllegalArgumentException.
   */
  private static <T> List<T> mutableListOfWithSize(int capacity) {
    if (capacity == 0) {
      return new ArrayList<>();
    }
    return newList(capacity);
  }

  /**
   * Sizes the list to the larger of the requested capacity and the item count, then copies the
   * items in order. Example: capacity 10 with 3 items gives an ArrayList of capacity 10 holding
   * those 3 items. Capacity 2 with 3 items takes the items.length == total branch and copies the
   * array directly. Because the items are copied, later writes to the varargs array do not reach
   * the list.
   */
  private static <T> List<T> mutableListOfWithSize(int capacity, T... items) {
    int total = Math.max(capacity, items.length);
    if (total == 0) {
      return new ArrayList<>();
    }
    if (items.length == 0) {
      if (capacity == 0) {
        return new ArrayList<>();
      }
      return newList(capacity);
    }
    if (items.length == total) {
      return new ArrayList<>(Arrays.asList(items));
    }
    List<T> result = newList(total);
    result.addAll(Arrays.asList(items));
    return result;
  }

  /**
   * The one- and two-element mutable list builders allocate an ArrayList of exactly that capacity
   * and add the items, so the list can still grow afterwards.
   */
  private static <T> List<T> mutableListOf(T item0) {
    List<T> result = newList(Math.max(1, 1));
    result.add(item0);
    return result;
  }

  private static <T> List<T> mutableListOf(T item0, T item1) {
    List<T> result = newList(Math.max(2, 2));
    result.add(item0);
    result.add(item1);
    return result;
  }

  /**
   * The ArrayList copy constructor copies the array contents, so unlike listOf the result does not
   * share storage with the varargs array.
   */
  private static <T> List<T> mutableListOf(T... items) {
    if (items.length == 0) {
      return new ArrayList<>();
    }
    return new ArrayList<>(Arrays.asList(items));
  }

  /**
   * Public read-only set factory. Duplicates in content collapse, so setOf(a, a) yields a
   * one-element set. Two to four elements fill an ArraySet directly. Larger inputs go through
   * newSet with mutable false, which gives an ArraySet up to 256 elements and a HashSet with load
   * factor 1.0 beyond that. The returned view wraps a freshly built set that is not returned
   * anywhere else.
   */
  @Deprecated
  public static <T> Set<T> setOf(T... content) {
    switch (content.length) {
      case 0:
        return Collections.emptySet();
      case 1:
        return Collections.singleton(content[0]);
      case 2:
        {
          Set<T> result = newSet(2, false);
          result.add(content[0]);
          result.add(content[1]);
          return Collections.unmodifiableSet(result);
        }
      case 3:
        {
          Set<T> result = newSet(3, false);
          result.add(content[0]);
          result.add(content[1]);
          result.add(content[2]);
          return Collections.unmodifiableSet(result);
        }
      case 4:
        {
          Set<T> result = newSet(4, false);
          result.add(content[0]);
          result.add(content[1]);
          result.add(content[2]);
          result.add(content[3]);
          return Collections.unmodifiableSet(result);
        }
      default:
        return Collections.unmodifiableSet(newSet(content.length, false, content));
    }
  }

  private static <T> Set<T> setOf() {
    return Collections.emptySet();
  }

  private static <T> Set<T> setOf(T e0) {
    return Collections.singleton(e0);
  }

  /**
   * Same shape as setOf but built on LinkedHashSet, so iteration follows argument order. When an
   * element repeats, its first position is kept and later copies are ignored.
   */
  private static <T> Set<T> orderedSetOf(T... content) {
    switch (content.length) {
      case 0:
        return Collections.emptySet();
      case 1:
        return Collections.singleton(content[0]);
      case 2:
        {
          Set<T> result = newOrderedSet(2, false);
          result.add(content[0]);
          result.add(content[1]);
          return Collections.unmodifiableSet(result);
        }
      case 3:
        {
          Set<T> result = newOrderedSet(3, false);
          result.add(content[0]);
          result.add(content[1]);
          result.add(content[2]);
          return Collections.unmodifiableSet(result);
        }
      case 4:
        {
          Set<T> result = newOrderedSet(4, false);
          result.add(content[0]);
          result.add(content[1]);
          result.add(content[2]);
          result.add(content[3]);
          return Collections.unmodifiableSet(result);
        }
      default:
        return Collections.unmodifiableSet(newOrderedSet(content.length, false, content));
    }
  }

  /**
   * A zero capacity returns a default ArraySet without going through newSet. Any other capacity is
   * passed to newSet with mutable true, so up to 128 yields an ArraySet and more yields a HashSet
   * with load factor 0.75.
   */
  private static <T> Set<T> mutableSetOfWithSize(int capacity) {
    if (capacity == 0) {
      return new ArraySet<>();
    }
    return newSet(capacity, true);
  }

  /**
   * Capacity is raised to the element count when the content is larger; for example, capacity 2
   * with 5 elements builds newSet(5, true, content). Duplicate elements are dropped while adding,
   * so the set may end up smaller than content.length.
   */
  private static <T> Set<T> mutableSetOfWithSize(int capacity, T... content) {
    int total = Math.max(capacity, content.length);
    if (total == 0) {
      return new ArraySet<>();
    }
    if (content.length == 0) {
      if (capacity == 0) {
        return new ArraySet<>();
      }
      return newSet(capacity, true);
    }
    return newSet(total, true, content);
  }

  private static <T> Set<T> mutableSetOf(T e0) {
    Set<T> result = newSet(Math.max(1, 1), true);
    result.add(e0);
    return result;
  }

  private static <T> Set<T> mutableSetOf(T e0, T e1) {
    Set<T> result = newSet(Math.max(2, 2), true);
    result.add(e0);
    result.add(e1);
    return result;
  }

  /**
   * An empty call returns a fresh ArraySet. Otherwise the set is sized to the argument count, so
   * 129 or more arguments switch to a HashSet.
   */
  private static <T> Set<T> mutableSetOf(T... content) {
    if (content.length == 0) {
      return new ArraySet<>();
    }
    return newSet(content.length, true, content);
  }

  /**
   * Ordered counterpart of mutableSetOfWithSize: both branches yield a LinkedHashSet, and the
   * capacity is used only as the initial table size.
   */
  private static <T> Set<T> mutableOrderedSetOfWithSize(int capacity) {
    if (capacity == 0) {
      return new LinkedHashSet<>();
    }
    return newOrderedSet(capacity, true);
  }

  private static <T> Set<T> mutableOrderedSetOfWithSize(int capacity, T... content) {
    int total = Math.max(capacity, content.length);
    if (total == 0) {
      return new ArraySet<>();
    }
    if (content.length == 0) {
      if (capacity == 0) {
        return new LinkedHashSet<>();
      }
      return newOrderedSet(capacity, true);
    }
    // With content present, the set is sized to the larger of capacity and content length and
    // filled in content order.
    return newOrderedSet(total, true, content);
  }

  private static <T> Set<T> mutableOrderedSetOf(T e0) {
    Set<T> result = newOrderedSet(Math.max(1, 1), true);
    result.add(e0);
    return result;
  }

  private static <T> Set<T> mutableOrderedSetOf(T e0, T e1) {
    Set<T> result = newOrderedSet(Math.max(2, 2), true);
    result.add(e0);
    result.add(e1);
    return result;
  }

  private static <T> Set<T> mutableOrderedSetOf(T... content) {
    if (content.length == 0) {
      return new LinkedHashSet<>();
    }
    return newOrderedSet(content.length, true, content);
  }

  private static <K, V> Map<K, V> mapOf() {
    return Collections.emptyMap();
  }

  private static <K, V> Map<K, V> mapOf(K key, V value) {
    return Collections.singletonMap(key, value);
  }

  /**
   * Validates the arrays first, so mismatched lengths throw IllegalArgumentException before
   * anything is built. Zero and one pairs return the Collections empty and singleton maps; more
   * pairs fill a LinkedHashMap in array order. A repeated key keeps its first position but takes
   * the last value: keys {a, b, a} with values {1, 2, 3} give a=3, b=2 in that order.
   */
  private static <K, V> Map<K, V> orderedMapOfKeyValueArrays(K[] keys, V[] values) {
    checkSameLength(keys, values);
    int length = keys.length;
    switch (length) {
      case 0:
        return Collections.emptyMap();
      case 1:
        return Collections.singletonMap(keys[0], values[0]);
      default:
        return Collections.unmodifiableMap(newOrderedMap(length, false, keys, values));
    }
  }

  /**
   * Zero returns a default ArrayMap; other capacities go through newMap with mutable true.
   */
  private static <K, V> Map<K, V> mutableMapOfWithSize(int capacity) {
    if (capacity == 0) {
      return new ArrayMap<>();
    }
    return newMap(capacity, true);
  }

  /**
   * Checks the lengths, then sizes the map to the larger of capacity and key count; with no keys
   * it only reserves capacity. Example: capacity 200 with 3 pairs gives newMap(200, true, ...).
   * That exceeds 128, so it builds a HashMap even though the map holds only three entries.
   */
  private static <K, V> Map<K, V> mutableMapOfWithSize(int capacity, K[] keys, V[] values) {
    checkSameLength(keys, values);
    int total = Math.max(capacity, keys.length);
    if (total == 0) {
      return new ArrayMap<>();
    }
    if (keys.length == 0) {
      if (capacity == 0) {
        return new ArrayMap<>();
      }
      return newMap(capacity, true);
    }
    return newMap(total, true, keys, values);
  }

  /**
   * The fixed-arity mutable map builders put the pairs in argument order into the ArrayMap from
   * newMap, so a repeated key keeps the value given last.
   */
  private static <K, V> Map<K, V> mutableMapOf(K key1, V value1) {
    Map<K, V> result = newMap(Math.max(1, 1), true);
    result.put(key1, value1);
    return result;
  }

  private static <K, V> Map<K, V> mutableMapOf(K key1, V value1, K key2, V value2) {
    Map<K, V> result = newMap(Math.max(2, 2), true);
    result.put(key1, value1);
    result.put(key2, value2);
    return result;
  }

  private static <K, V> Map<K, V> mutableMapOf(
      K key1, V value1, K key2, V value2, K key3, V value3) {
    Map<K, V> result = newMap(Math.max(3, 3), true);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    return result;
  }

  /**
   * Checks the arrays, returns an empty ArrayMap when there are no pairs, and otherwise sizes the
   * map to the pair count before putAll fills it.
   */
  private static <K, V> Map<K, V> mutableMapOfKeyValueArrays(K[] keys, V[] values) {
    checkSameLength(keys, values);
    int length = keys.length;
    if (length == 0) {
      return new ArrayMap<>();
    }
    return newMap(length, true, keys, values);
  }

  private static <K, V> Map<K, V> mutableOrderedMapOfWithSize(int capacity) {
    if (capacity == 0) {
      return new LinkedHashMap<>();
    }
    return newOrderedMap(capacity, true);
  }

  /**
   * Both paths without keys produce a LinkedHashMap. With keys present, the pairs are put in array
   * order into a LinkedHashMap created with the caller's capacity, which grows as entries are
   * added.
   */
  private static <K, V> Map<K, V> mutableOrderedMapOfWithSize(int capacity, K[] keys, V[] values) {
    checkSameLength(keys, values);
    int total = Math.max(capacity, keys.length);
    if (total == 0) {
      return new LinkedHashMap<>();
    }
    if (keys.length == 0) {
      if (total == 0) {
        return new LinkedHashMap<>();
      }
      return newOrderedMap(total, true);
    }
    return newOrderedMap(capacity, true, keys, values);
  }

  /**
   * The ordered mutable builders keep keys in the order passed. Repeating a key keeps its first
   * slot and updates its value.
   */
  private static <K, V> Map<K, V> mutableOrderedMapOf(K key1, V value1) {
    Map<K, V> result = newOrderedMap(Math.max(1, 1), true);
    result.put(key1, value1);
    return result;
  }

  private static <K, V> Map<K, V> mutableOrderedMapOf(K key1, V value1, K key2, V value2) {
    Map<K, V> result = newOrderedMap(Math.max(2, 2), true);
    result.put(key1, value1);
    result.put(key2, value2);
    return result;
  }

  private static <K, V> Map<K, V> mutableOrderedMapOf(
      K key1, V value1, K key2, V value2, K key3, V value3) {
    Map<K, V> result = newOrderedMap(Math.max(3, 3), true);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    return result;
  }

  private static <K, V> Map<K, V> mutableOrderedMapOfKeyValueArrays(K[] keys, V[] values) {
    checkSameLength(keys, values);
    int length = keys.length;
    if (length == 0) {
      return new LinkedHashMap<>();
    }
    return newOrderedMap(length, true, keys, values);
  }

  /**
   * Private constructor keeps the class from being instantiated outside itself.
   */
  private CollectionUtils() {}

  @Deprecated
  private static <T> List<T> listOf() {
    return Collections.emptyList();
  }

  private static <T> List<T> newList(int capacity) {
    return new ArrayList<>(capacity);
  }

  @Deprecated
  private static <T> List<T> listOf(T item) {
    return Collections.singletonList(item);
  }

  private static <T> List<T> mutableListWith(T item0, T item1) {
    List<T> result = newList(Math.max(2, 2));
    result.add(item0);
    result.add(item1);
    return result;
  }

  /**
   * Public array-based map builder: creates the map through newMap and fills it with putAll, but
   * does not compare the array lengths itself. Callers that need a clear error should call
   * checkSameLength first. A values array shorter than keys ends in
   * ArrayIndexOutOfBoundsException, and extra values are ignored.
   */
  public static <K, V> Map<K, V> newMap(int capacity, boolean mutable, K[] keys, V[] values) {
    Map<K, V> result = newMap(capacity, mutable);
    putAll(result, keys, values);
    return result;
  }

  /**
   * Public read-only three-pair map: an ArrayMap of capacity 3 wrapped as unmodifiable. Repeated
   * keys collapse with the last value winning, so the map can hold fewer than three entries.
   */
  public static <K, V> Map<K, V> mapOf(
      K key1, V value1, K key2, V value2, K key3, V value3) {
    Map<K, V> result = newMap(3, false);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    return Collections.unmodifiableMap(result);
  }

  private static <K, V> Map<K, V> mapOf(
      K key1, V value1, K key2, V value2, K key3, V value3, K key4, V value4) {
    Map<K, V> result = newMap(4, false);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    result.put(key4, value4);
    return Collections.unmodifiableMap(result);
  }

  private static <K, V> Map<K, V> mapOf(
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
    Map<K, V> result = newMap(5, false);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    result.put(key4, value4);
    result.put(key5, value5);
    return Collections.unmodifiableMap(result);
  }

  private static <K, V> Map<K, V> mapOf(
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
    Map<K, V> result = newMap(6, false);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    result.put(key4, value4);
    result.put(key5, value5);
    result.put(key6, value6);
    return Collections.unmodifiableMap(result);
  }

  // Small sets use ArraySet; larger ones fall back to HashSet.
  private static <T> Set<T> newSet(int capacity, boolean mutable) {
    // Mutable requests get the usual 0.75 load factor and switch to HashSet above 128 entries.
    // Read-only results never grow after filling, because every caller that passes false wraps
    // them as unmodifiable. They therefore allow 256 entries in array form and a 1.0 load factor
    // in hash form. Example: newSet(200, true) gives HashSet(200, 0.75f), while newSet(200, false)
    // gives ArraySet(200); the ArraySet path ignores the load factor.
    float loadFactor = (mutable ? 0.75f : 1.0f);
    if (capacity <= (mutable ? 128 : 256)) {
      return new ArraySet<>(capacity);
    }
    return new HashSet<>(capacity, loadFactor);
  }

  /**
   * Adds content in array order through Collections.addAll, skipping duplicates. The set type
   * still depends only on capacity, not on how many distinct elements remain.
   */
  private static <T> Set<T> newSet(int capacity, boolean mutable, T[] content) {
    Set<T> result = newSet(capacity, mutable);
    Collections.addAll(result, content);
    return result;
  }

  @Deprecated
  private static <T> Set<T> setOf(T e0, T e1, T e2) {
    Set<T> result = newSet(3, false);
    result.add(e0);
    result.add(e1);
    result.add(e2);
    return Collections.unmodifiableSet(result);
  }

  @Deprecated
  private static <T> Set<T> setOf(T e0, T e1, T e2, T e3) {
    Set<T> result = newSet(4, false);
    result.add(e0);
    result.add(e1);
    result.add(e2);
    result.add(e3);
    return Collections.unmodifiableSet(result);
  }

  /**
   * Puts pairs by index up to keys.length, so values must be at least as long as keys. A later
   * duplicate key overwrites the earlier value.
   */
  private static <K, V> void putAll(Map<K, V> map, K[] keys, V[] values) {
    for (int i = 0; i < keys.length; i++) {
      map.put(keys[i], values[i]);
    }
  }

  /**
   * Throws IllegalArgumentException naming both lengths, for example "Key and values array lengths
   * not equal: 2 != 3".
   */
  public static <K, V> void checkSameLength(K[] keys, V[] values) {
    if (keys.length != values.length) {
      throw new IllegalArgumentException(
          "Key and values array lengths not equal: "
              + keys.length
              + " != "
              + values.length);
    }
  }

  /**
   * Treats null as empty, so callers need no separate null check; the Map overload below does the
   * same.
   */
  private static boolean isEmpty(@Nullable Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  private static boolean isEmpty(@Nullable Map<?, ?> map) {
    return map == null || map.isEmpty();
  }

  private static <T> List<T> mutableListOf() {
    return new ArrayList<>();
  }

  private static <T> List<T> mutableListWith(T item0) {
    List<T> result = newList(Math.max(1, 1));
    result.add(item0);
    return result;
  }

  private static <K, V> Map<K, V> newOrderedMap(int capacity, boolean mutable, K[] keys, V[] values) {
    Map<K, V> result = newOrderedMap(capacity, mutable);
    putAll(result, keys, values);
    return result;
  }

  private static <K, V> Map<K, V> orderedMapOf(
      K key1, V value1, K key2, V value2, K key3, V value3) {
    Map<K, V> result = newOrderedMap(3, false);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    return Collections.unmodifiableMap(result);
  }

  private static <K, V> Map<K, V> orderedMapOf(
      K key1, V value1, K key2, V value2, K key3, V value3, K key4, V value4) {
    Map<K, V> result = newOrderedMap(4, false);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    result.put(key4, value4);
    return Collections.unmodifiableMap(result);
  }

  private static <K, V> Map<K, V> orderedMapOf(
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
    Map<K, V> result = newOrderedMap(5, false);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    result.put(key4, value4);
    result.put(key5, value5);
    return Collections.unmodifiableMap(result);
  }

  private static <K, V> Map<K, V> orderedMapOf(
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
    Map<K, V> result = newOrderedMap(6, false);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    result.put(key4, value4);
    result.put(key5, value5);
    result.put(key6, value6);
    return Collections.unmodifiableMap(result);
  }

  /**
   * The map is always created with capacity 7, which is under the 256 read-only limit. The result
   * is therefore an ArrayMap however many pairs are passed, and the ArrayMap grows as pairs are
   * added.
   */
  private static <K, V> Map<K, V> mapOfKeyValueArrays(K[] keys, V[] values) {
    checkSameLength(keys, values);
    return Collections.unmodifiableMap(newMap(7, false, keys, values));
  }

  /**
   * Ordered sets skip the ArraySet path and always use LinkedHashSet. The read-only load factor of
   * 1.0 lets the table fill to its capacity before resizing.
   */
  private static <T> Set<T> newOrderedSet(int capacity, boolean mutable) {
    float loadFactor = (mutable ? 0.75f : 1.0f);
    return new LinkedHashSet<>(capacity, loadFactor);
  }

  private static <T> Set<T> newOrderedSet(int capacity, boolean mutable, T[] content) {
    Set<T> result = newOrderedSet(capacity, mutable);
    Collections.addAll(result, content);
    return result;
  }

  private static <T> Set<T> orderedSetOf(T e0, T e1, T e2) {
    Set<T> result = newOrderedSet(3, false);
    result.add(e0);
    result.add(e1);
    result.add(e2);
    return Collections.unmodifiableSet(result);
  }

  private static <T> Set<T> orderedSetOf(T e0, T e1, T e2, T e3) {
    Set<T> result = newOrderedSet(4, false);
    result.add(e0);
    result.add(e1);
    result.add(e2);
    result.add(e3);
    return Collections.unmodifiableSet(result);
  }

  // Small maps use ArrayMap; larger ones fall back to HashMap.
  private static <K, V> Map<K, V> newMap(int capacity, boolean mutable) {
    // Thresholds and load factors mirror newSet: ArrayMap up to 128 mutable or 256 read-only
    // entries, and HashMap above that.
    float loadFactor = (mutable ? 0.75f : 1.0f);
    if (capacity <= (mutable ? 128 : 256)) {
      return new ArrayMap<>(capacity);
    }
    return new HashMap<>(capacity, loadFactor);
  }

  private static <K, V> Map<K, V> mapOf(K key1, V value1, K key2, V value2) {
    Map<K, V> result = newMap(2, false);
    result.put(key1, value1);
    result.put(key2, value2);
    return Collections.unmodifiableMap(result);
  }

  private static <K, V> Map<K, V> mutableMapWith(
      K key1, V value1, K key2, V value2, K key3, V value3) {
    Map<K, V> result = newMap(Math.max(3, 3), true);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    return result;
  }

  @Deprecated
  private static <T> Set<T> emptySet() {
    return Collections.emptySet();
  }

  @Deprecated
  private static <T> Set<T> setOf(T e0, T e1) {
    Set<T> result = newSet(2, false);
    result.add(e0);
    result.add(e1);
    return Collections.unmodifiableSet(result);
  }

  /**
   * Map counterpart of newOrderedSet: always a LinkedHashMap, with load factor 0.75 when mutable
   * and 1.0 when read-only.
   */
  private static <K, V> Map<K, V> newOrderedMap(int capacity, boolean mutable) {
    float loadFactor = (mutable ? 0.75f : 1.0f);
    return new LinkedHashMap<>(capacity, loadFactor);
  }

  private static <K, V> Map<K, V> orderedMapOf(K key1, V value1, K key2, V value2) {
    Map<K, V> result = newOrderedMap(2, false);
    result.put(key1, value1);
    result.put(key2, value2);
    return Collections.unmodifiableMap(result);
  }

  @Deprecated
  private static <T> Set<T> singletonSet(T e0) {
    return Collections.singleton(e0);
  }

  private static <T> Set<T> orderedSetOf(T e0, T e1) {
    Set<T> result = newOrderedSet(2, false);
    result.add(e0);
    result.add(e1);
    return Collections.unmodifiableSet(result);
  }

  private static <K, V> Map<K, V> mutableMapWith(K key1, V value1, K key2, V value2) {
    Map<K, V> result = newMap(Math.max(2, 2), true);
    result.put(key1, value1);
    result.put(key2, value2);
    return result;
  }

  private static <K, V> Map<K, V> mutableOrderedMapWith(
      K key1, V value1, K key2, V value2, K key3, V value3) {
    Map<K, V> result = newOrderedMap(Math.max(3, 3), true);
    result.put(key1, value1);
    result.put(key2, value2);
    result.put(key3, value3);
    return result;
  }

  private static <T> Set<T> mutableSetOf() {
    return new ArraySet<>();
  }

  private static <T> Set<T> mutableSetWith(T e0, T e1) {
    Set<T> result = newSet(Math.max(2, 2), true);
    result.add(e0);
    result.add(e1);
    return result;
  }

  private static <T> Set<T> mutableOrderedSetOf() {
    return new LinkedHashSet<>();
  }

  private static <T> Set<T> mutableSetWith(T e0) {
    Set<T> result = newSet(Math.max(1, 1), true);
    result.add(e0);
    return result;
  }

  private static <K, V> Map<K, V> emptyMap() {
    return Collections.emptyMap();
  }

  private static <K, V> Map<K, V> mutableOrderedMapWith(K key1, V value1, K key2, V value2) {
    Map<K, V> result = newOrderedMap(Math.max(2, 2), true);
    result.put(key1, value1);
    result.put(key2, value2);
    return result;
  }

  private static <T> Set<T> mutableOrderedSetWith(T e0, T e1) {
    Set<T> result = newOrderedSet(Math.max(2, 2), true);
    result.add(e0);
    result.add(e1);
    return result;
  }

  private static <T> Set<T> mutableOrderedSetWith(T e0) {
    Set<T> result = newOrderedSet(Math.max(1, 1), true);
    result.add(e0);
    return result;
  }

  private static <K, V> Map<K, V> mutableMapOf() {
    return new ArrayMap<>();
  }

  private static <K, V> Map<K, V> singletonMap(K key, V value) {
    return Collections.singletonMap(key, value);
  }

  private static <K, V> Map<K, V> mutableOrderedMapOf() {
    return new LinkedHashMap<>();
  }

  private static <K, V> Map<K, V> mutableMapWith(K key1, V value1) {
    Map<K, V> result = newMap(Math.max(1, 1), true);
    result.put(key1, value1);
    return result;
  }

  private static <K, V> Map<K, V> mutableOrderedMapWith(K key1, V value1) {
    Map<K, V> result = newOrderedMap(Math.max(1, 1), true);
    result.put(key1, value1);
    return result;
  }

  /**
   * Copies the list in order, dropping every item equal to element, with capacity matching the
   * input size. A null element removes nothing, so the result is then a full copy that includes
   * any nulls. Example: [a, b, a] without a gives [b].
   */
  private static <T> ArrayList<T> withoutElement(List<T> input, T element) {
    int size = input.size();
    ArrayList<T> ret = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      T item = input.get(i);
      if (element == null || !element.equals(item)) {
        ret.add(item);
      }
    }
    return ret;
  }

  /**
   * Copies the list in order, dropping every item that toRemove contains; toRemove must be
   * non-null. Each item costs one contains call, so lookup speed depends on the collection type
   * passed.
   */
  private static <T> ArrayList<T> withoutElements(List<T> input, Collection<T> toRemove) {
    Preconditions.checkNotNull(toRemove);
    int size = input.size();
    ArrayList<T> ret = new ArrayList<>(size);
    for (T item : input) {
      if (!toRemove.contains(item)) {
        ret.add(item);
      }
    }
    return ret;
  }
}
