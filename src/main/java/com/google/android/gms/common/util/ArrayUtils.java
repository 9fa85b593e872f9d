/*
 * Static helpers for arrays and collections: joining arrays, boxing and unboxing, appending,
 * truncating, membership tests, comma-joined text, comparing arrays while ignoring order, removing
 * elements and filtering in place. Each helper stands alone, except that the object-array contains
 * and removeAll go through indexOf, and sameElements counts elements with ElementCounter. Many
 * helpers treat a null array as empty or pass null through. Helpers that change contents build a
 * new array and leave the input alone. The exceptions are filterInPlace, and truncate when the
 * size already matches.
 */
package com.google.android.gms.common.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

@VisibleForTesting
public final class ArrayUtils {
  /**
   * Holds no state; the private constructor keeps the class from being instantiated.
   */
  private ArrayUtils() {}

  /**
   * Sizes the result from the summed lengths and seeds it with a copy of the first array, then
   * copies each later array at a running offset. For example, {1,2} and {3} first give {1,2,0},
   * then with offset 2 they give {1,2,3}.
   */
  private static byte[] concatenate(byte[]... allBytes) {
    if (allBytes.length == 0) {
      return new byte[0];
    }
    int totalLength = 0;
    for (int i = 0; i < allBytes.length; i++) {
      totalLength = totalLength + allBytes[i].length;
    }
    byte[] result = Arrays.copyOf(allBytes[0], totalLength);
    int offset = allBytes[0].length;
    for (int i = 1; i < allBytes.length; i++) {
      System.arraycopy(allBytes[i], 0, result, offset, allBytes[i].length);
      offset = offset + allBytes[i].length;
    }
    return result;
  }

  /**
   * Unboxes each element in order. A null array gives an empty array, but a null element throws
   * NullPointerException during unboxing.
   */
  private static int[] toPrimitive(Integer[] source) {
    if (source == null) {
      return new int[0];
    }
    int[] returnArray = new int[source.length];
    for (int k = 0; k < source.length; k++) {
      returnArray[k] = source[k];
    }
    return returnArray;
  }

  private static long[] toPrimitive(Long[] source) {
    if (source == null) {
      return new long[0];
    }
    long[] returnArray = new long[source.length];
    for (int k = 0; k < source.length; k++) {
      returnArray[k] = source[k];
    }
    return returnArray;
  }

  /**
   * Boxes each element into a new wrapper array of the same length. Unlike toPrimitive, a null
   * input yields null rather than an empty array, and every toWrapper overload follows this rule.
   */
  private static Byte[] toWrapper(byte[] source) {
    if (source == null) {
      return null;
    }
    Byte[] target = new Byte[source.length];
    for (int i = 0; i < source.length; i++) {
      target[i] = source[i];
    }
    return target;
  }

  private static Short[] toWrapper(short[] source) {
    if (source == null) {
      return null;
    }
    Short[] target = new Short[source.length];
    for (int i = 0; i < source.length; i++) {
      target[i] = source[i];
    }
    return target;
  }

  private static Integer[] toWrapper(int[] source) {
    if (source == null) {
      return null;
    }
    Integer[] target = new Integer[source.length];
    for (int i = 0; i < source.length; i++) {
      target[i] = source[i];
    }
    return target;
  }

  private static Long[] toWrapper(long[] source) {
    if (source == null) {
      return null;
    }
    Long[] target = new Long[source.length];
    for (int i = 0; i < source.length; i++) {
      target[i] = source[i];
    }
    return target;
  }

  private static Float[] toWrapper(float[] source) {
    if (source == null) {
      return null;
    }
    Float[] target = new Float[source.length];
    for (int i = 0; i < source.length; i++) {
      target[i] = source[i];
    }
    return target;
  }

  private static Double[] toWrapper(double[] source) {
    if (source == null) {
      return null;
    }
    Double[] target = new Double[source.length];
    for (int i = 0; i < source.length; i++) {
      target[i] = source[i];
    }
    return target;
  }

  private static Boolean[] toWrapper(boolean[] source) {
    if (source == null) {
      return null;
    }
    Boolean[] target = new Boolean[source.length];
    for (int i = 0; i < source.length; i++) {
      target[i] = source[i];
    }
    return target;
  }

  private static Character[] toWrapper(char[] source) {
    if (source == null) {
      return null;
    }
    Character[] target = new Character[source.length];
    for (int i = 0; i < source.length; i++) {
      target[i] = source[i];
    }
    return target;
  }

  /**
   * With at least one array, Arrays.copyOf on the first keeps that array's runtime component type.
   * Elements of the later arrays must be assignable to it, or System.arraycopy throws
   * ArrayStoreException.
   */
  private static <T> T[] concatenate(T[]... objects) {
    if (objects.length == 0) {
      return (T[]) Array.newInstance(objects.getClass(), 0);
    }
    int totalLength = 0;
    for (int i = 0; i < objects.length; i++) {
      totalLength = totalLength + objects[i].length;
    }
    T[] result = Arrays.copyOf(objects[0], totalLength);
    int offset = objects[0].length;
    for (int i = 1; i < objects.length; i++) {
      T[] nextArray = objects[i];
      System.arraycopy(nextArray, 0, result, offset, nextArray.length);
      offset = offset + nextArray.length;
    }
    return result;
  }

  /**
   * The length comes from size() and the slots fill in iterator order. A null element throws
   * NullPointerException when unboxed.
   */
  private static int[] toIntArray(Collection<Integer> source) {
    if (source == null || source.size() == 0) {
      return new int[0];
    }
    int length = source.size();
    int[] result = new int[length];
    int i = 0;
    for (Iterator<Integer> iterator = source.iterator(); iterator.hasNext(); i++) {
      result[i] = iterator.next();
    }
    return result;
  }

  /**
   * Always returns a new array one longer than the input, with the value in the last slot. A null
   * or empty input gives a one-element array; {4,5} plus 6 gives {4,5,6}.
   */
  private static int[] append(int[] list, int object) {
    int[] copy;
    if (list == null || list.length == 0) {
      copy = new int[1];
    } else {
      copy = Arrays.copyOf(list, list.length + 1);
    }
    copy[copy.length - 1] = object;
    return copy;
  }

  /**
   * Returns the input itself when size already equals its length, so callers must not assume a
   * separate copy. Otherwise Arrays.copyOf shortens the array, or pads it with zeros for a larger
   * size.
   */
  private static int[] truncate(int[] list, int size) {
    int[] copy = list;
    if (size != list.length) {
      copy = Arrays.copyOf(list, size);
    }
    return copy;
  }

  private static long[] toLongArray(Collection<Long> source) {
    if (source == null || source.size() == 0) {
      return new long[0];
    }
    int length = source.size();
    long[] result = new long[length];
    int i = 0;
    for (Iterator<Long> iterator = source.iterator(); iterator.hasNext(); i++) {
      result[i] = iterator.next();
    }
    return result;
  }

  /**
   * A null or empty collection gives a new empty array; otherwise toArray fills a presized String
   * array in iteration order.
   */
  private static String[] toStringArray(Collection<String> source) {
    if (source == null || source.size() == 0) {
      return new String[0];
    }
    return source.toArray(new String[source.size()]);
  }

  /**
   * When list is null, the component type of the new array comes from the runtime class of object.
   * A null list together with a null object gives no type to use, so that case is rejected.
   */
  private static <T> T[] append(T[] list, T object) {
    if (list == null && object == null) {
      throw new IllegalArgumentException("Cannot generate array of generic type w/o class info");
    }
    T[] copy;
    if (list == null) {
      copy = (T[]) Array.newInstance(object.getClass(), 1);
    } else {
      copy = Arrays.copyOf(list, list.length + 1);
    }
    copy[copy.length - 1] = object;
    return copy;
  }

  /**
   * Follows the int version, except that a null list passes through as null and a larger size pads
   * with null.
   */
  private static <T> T[] truncate(T[] list, int size) {
    if (list == null) {
      return null;
    }
    T[] copy = list;
    if (size != list.length) {
      copy = Arrays.copyOf(list, size);
    }
    return copy;
  }

  /**
   * Uses indexOf, so a null array gives false and elements are matched with Objects.equal.
   */
  private static <T> boolean contains(T[] objArray, T t) {
    return indexOf(objArray, t) >= 0;
  }

  private static <T> ArrayList<T> newArrayList() {
    return new ArrayList<>();
  }

  /**
   * Copies the collection into a new list; null passes through as null.
   */
  private static <T> ArrayList<T> newArrayList(Collection<T> collection) {
    if (collection == null) {
      return null;
    }
    return new ArrayList<>(collection);
  }

  /**
   * Presizes the list to the array length and adds elements in index order.
   */
  private static <T> ArrayList<T> asArrayList(T[] objArray) {
    int arrayLength = objArray.length;
    ArrayList<T> list = new ArrayList<>(arrayLength);
    for (int i = 0; i < arrayLength; i++) {
      list.add(objArray[i]);
    }
    return list;
  }

  /**
   * Writes the elements separated by commas, with no brackets or spaces, so {1.0, 2.5} becomes
   * "1.0,2.5" and an empty array writes nothing. The other appendArray overloads use the same
   * format.
   */
  private static void appendArray(StringBuilder sb, double[] array) {
    int length = array.length;
    for (int i = 0; i < length; i++) {
      if (i != 0) {
        sb.append(",");
      }
      sb.append(Double.toString(array[i]));
    }
  }

  private static void appendArray(StringBuilder sb, float[] array) {
    int length = array.length;
    for (int i = 0; i < length; i++) {
      if (i != 0) {
        sb.append(",");
      }
      sb.append(Float.toString(array[i]));
    }
  }

  private static void appendArray(StringBuilder sb, int[] array) {
    int length = array.length;
    for (int i = 0; i < length; i++) {
      if (i != 0) {
        sb.append(",");
      }
      sb.append(Integer.toString(array[i]));
    }
  }

  private static void appendArray(StringBuilder sb, long[] array) {
    int length = array.length;
    for (int i = 0; i < length; i++) {
      if (i != 0) {
        sb.append(",");
      }
      sb.append(Long.toString(array[i]));
    }
  }

  /**
   * Calls toString on each element, so a null element throws NullPointerException.
   */
  private static <T> void appendArray(StringBuilder sb, T[] array) {
    int length = array.length;
    for (int i = 0; i < length; i++) {
      if (i != 0) {
        sb.append(",");
      }
      sb.append(array[i].toString());
    }
  }

  /**
   * Wraps each string in double quotes without escaping any quotes inside it. A null element is
   * written as "null" within the quotes.
   */
  private static void appendArray(StringBuilder sb, String[] array) {
    int length = array.length;
    for (int i = 0; i < length; i++) {
      if (i != 0) {
        sb.append(",");
      }
      sb.append("\"");
      sb.append(array[i]);
      sb.append("\"");
    }
  }

  private static void appendArray(StringBuilder sb, boolean[] array) {
    int length = array.length;
    for (int i = 0; i < length; i++) {
      if (i != 0) {
        sb.append(",");
      }
      sb.append(Boolean.toString(array[i]));
    }
  }

  /**
   * Equality is decided by Objects.equal. A null array returns -1.
   */
  private static <T> int indexOf(T[] array, T value) {
    int len = array != null ? array.length : 0;
    for (int i = 0; i < len; i++) {
      if (com.google.android.gms.common.internal.Objects.equal(array[i], value)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Scans linearly with ==. A null array gives false, as in every primitive contains overload.
   */
  private static boolean contains(int[] array, int value) {
    if (array == null) {
      return false;
    }
    for (int element : array) {
      if (element == value) {
        return true;
      }
    }
    return false;
  }

  /**
   * Compares with ==, so a NaN value never matches and 0.0 matches -0.0.
   */
  private static boolean contains(double[] array, double value) {
    if (array == null) {
      return false;
    }
    for (double element : array) {
      if (element == value) {
        return true;
      }
    }
    return false;
  }

  // True if some element lies within withinDelta of value, bounds included.
  private static boolean containsWithin(float[] array, float value, float withinDelta) {
    if (array == null) {
      return false;
    }
    for (float element : array) {
      // With value 1.0 and withinDelta 0.5 the accepted range is 0.5 to 1.5. Both limits are
      // recomputed for each element, but they depend only on the arguments.
      float leftLimit = value - withinDelta;
      float rightLimit = value + withinDelta;
      if (leftLimit <= element && element <= rightLimit) {
        return true;
      }
    }
    return false;
  }

  private static boolean contains(boolean[] array, boolean value) {
    if (array == null) {
      return false;
    }
    for (boolean element : array) {
      if (element == value) {
        return true;
      }
    }
    return false;
  }

  private static boolean contains(byte[] array, byte value) {
    if (array == null) {
      return false;
    }
    for (byte element : array) {
      if (element == value) {
        return true;
      }
    }
    return false;
  }

  private static boolean contains(char[] array, char value) {
    if (array == null) {
      return false;
    }
    for (char element : array) {
      if (element == value) {
        return true;
      }
    }
    return false;
  }

  private static boolean contains(short[] array, short value) {
    if (array == null) {
      return false;
    }
    for (short element : array) {
      if (element == value) {
        return true;
      }
    }
    return false;
  }

  /**
   * The identity check catches two nulls or the same instance. Null elements are otherwise
   * skipped, and non-null ones match case-insensitively.
   */
  private static boolean containsIgnoreCase(String[] array, String value) {
    if (array == null) {
      return false;
    }
    for (String e : array) {
      if (e == value) {
        return true;
      }
      if (e != null && e.equalsIgnoreCase(value)) {
        return true;
      }
    }
    return false;
  }

  // One element's occurrence count.
  static final class ElementCount {
    /**
     * Starts at 0 and can go negative when decremented.
     */
    int count;
  }

  // Counts occurrences per distinct element.
  static final class ElementCounter {
    /**
     * Keyed by the elements' equals and hashCode; HashMap also accepts a null element as a key.
     */
    HashMap<Object, ElementCount> entries;

    ElementCounter(int size) {
      this.entries = new HashMap<>(size);
    }

    /**
     * Both increment and decrement go through getOrCreate, so an unseen element starts from 0 and
     * may drop to -1.
     */
    private void increment(Object element) {
      getOrCreate(element).count++;
    }

    private void decrement(Object element) {
      getOrCreate(element).count--;
    }

    /**
     * Inserts a zero count on the first lookup, so callers can adjust it without a null check. The
     * returned object is the one stored in the map, so changing its count updates the map.
     */
    final ElementCount getOrCreate(Object element) {
      ElementCount counter = this.entries.get(element);
      if (counter == null) {
        counter = new ElementCount();
        this.entries.put(element, counter);
        return counter;
      }
      return counter;
    }
  }

  // Compares both arrays as multisets, ignoring element order.
  private static boolean sameElements(Object[] array0, Object[] array1) {
    // The same reference, including two nulls, is equal without any counting.
    if (array0 == array1) {
      return true;
    }
    int length0 = array0 == null ? 0 : array0.length;
    int length1 = array1 == null ? 0 : array1.length;
    // A null array counts as empty, so null and a zero-length array are equal.
    if (length0 == 0 && length1 == 0) {
      return true;
    }
    if (length0 != length1) {
      return false;
    }
    // Counts up for array0 and down for array1. For {a,b,a} against {a,a,b} every count ends at 0,
    // so they are equal. For {a,a} against {a,b}, a ends at 1 and b at -1, so they are not.
    ElementCounter elementCounter = new ElementCounter(length0);
    for (Object element : array0) {
      elementCounter.getOrCreate(element).count++;
    }
    for (Object element2 : array1) {
      elementCounter.getOrCreate(element2).count--;
    }
    for (ElementCount counter : elementCounter.entries.values()) {
      if (counter.count != 0) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns a new array holding the entries of array not found in elements, in their original
   * order. With nothing to remove it still returns a copy, and a null array gives null.
   */
  private static <T> T[] removeAll(T[] array, T... elements) {
    if (array == null) {
      return null;
    } else if (elements == null || elements.length == 0) {
      return Arrays.copyOf(array, array.length);
    } else {
      // The component type comes from the runtime type of elements, not of array. The array is
      // sized for the case where nothing is removed.
      Object[] newArray =
          (Object[]) Array.newInstance(elements.getClass().getComponentType(), array.length);
      int count = 0;

      // A single element is compared directly with Objects.equal. Several elements go through one
      // indexOf scan per array entry, so the cost is the array length times the elements length.
      if (elements.length==1) {
        for (Object element : array) {
          if (!com.google.android.gms.common.internal.Objects.equal(elements[0], element)) {
            newArray[count] = element;
            count++;
          }
        }
      } else {
        for (Object element : array) {
          if (indexOf(elements, element) < 0) {
            newArray[count] = element;
            count++;
          }
        }
      }
      if (newArray == null) {
        return null;
      }
      // Trims to the number kept; removing b from {a,b,c,b} keeps 2 entries and returns {a,c}.
      return count != newArray.length ? (T[]) Arrays.copyOf(newArray, count) : (T[]) newArray;
    }
  }

  /**
   * Same contract as the object version, but compared with ==; removing 2 from {1,2,3,2} returns
   * {1,3}.
   */
  private static int [] removeAll(int [] array, int... elements) {
    if (array == null) {
      return null;
    } else if (elements == null || elements.length == 0) {
      return Arrays.copyOf(array, array.length);
    } else {
      int[] newArray =
          new int[array.length];
      int count = 0;

      if (elements.length==1) {
        for (int element : array) {
          if (elements[0] != element) {
            newArray[count] = element;
            count++;
          }
        }
      } else {
        for (int element : array) {
          int length = elements != null ? elements.length : 0;
          boolean found = false;
          for (int index = 0; index < length; index++) {
            if (elements[index] == element) {
              found = true;
              break;
            }
          }
          if (!found) {
            newArray[count] = element;
            count++;
          }
        }
      }
      // When nothing was removed, the full-length working array is returned as is; it is still a
      // different array from the input.
      return count != newArray.length ? Arrays.copyOf(newArray, count) : newArray;
    }
  }

  // Moves the accepted elements to the front, keeping their order, and returns how many there are.
  private static <T> int filterInPlace(T[] array, Predicate<T> predicate) {
    if (array == null || array.length == 0) {
      return 0;
    }
    int kept = 0;
    int index = 0;
    while (true) {
      int length = array.length;
      if (index >= length) {
        break;
      }
      if (predicate.apply(array[index])) {
        // Swapping instead of overwriting keeps every element in the array, with the rejected ones
        // after position kept, though not in their original order. For [a, x, b] with x rejected,
        // b swaps with x to give [a, b, x], and 2 is returned.
        if (kept != index) {
          T temp = array[kept];
          array[kept] = array[index];
          array[index] = temp;
        }
        kept++;
      }
      index++;
    }
    return kept;
  }
}
