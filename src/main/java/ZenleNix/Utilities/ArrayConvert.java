/*
 * Static helpers that copy elements between arrays, Lists and ArrayLists, each building a new
 * container and keeping element order.
 */
package ZenleNix.Utilities;

import java.util.ArrayList;
import java.util.List;

public class ArrayConvert<T> {
    public static <T> T[] toArray(ArrayList<T> Array, Class<T> type) {
        // Generics are erased, so the element class is passed in to give the array its runtime type.
        T[] a = (T[]) java.lang.reflect.Array.newInstance(type, Array.size());
        for (int i = 0; i < Array.size(); i++) {
            a[i] = Array.get(i);
        }
        return a;
    }

    /**
     * The cast to T is unchecked because of erasure, so a wrong element type only fails later,
     * where an element is read as T.
     */
    public static <T> ArrayList<T> toArrayList(ArrayList<Object> Array) {
        ArrayList<T> a = new ArrayList<T>();
        for (Object o : Array) {
            a.add((T) o);
        }
        return a;
    }

    /**
     * An ArrayList argument picks this overload over the List one as the more specific match; both
     * give the same result.
     */
    public static <T> ArrayList<Object> toObjectArray(ArrayList<T> arr) {
        ArrayList<Object> a = new ArrayList<Object>();
        for (Object o : arr) {
            a.add(o);
        }
        return a;
    }

    public static <T> ArrayList<Object> toObjectArray(List<T> arr) {
        ArrayList<Object> a = new ArrayList<Object>();
        for (Object o : arr) {
            a.add(o);
        }
        return a;
    }

    /**
     * Null array elements are copied as null; a null array itself makes the for-each throw
     * NullPointerException.
     */
    public static <T> ArrayList<Object> toObjectArray(T[] arr) {
        ArrayList<Object> a = new ArrayList<Object>();
        for (Object o : arr) {
            a.add(o);
        }
        return a;
    }

    public static <T> ArrayList<T> toArrayList(List<T> arr) {
        ArrayList<T> a = new ArrayList<T>();
        for (T o : arr) {
            a.add(o);
        }
        return a;
    }

    public static <T> ArrayList<T> toArrayList(T[] arr) {
        ArrayList<T> a = new ArrayList<T>();
        for (T o : arr) {
            a.add(o);
        }
        return a;
    }
}
