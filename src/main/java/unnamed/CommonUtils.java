/*
 * Null-tolerant static helpers for references, lists, strings, arrays and RxJava disposables, plus
 * a file copy over NIO channels that first creates the destination's folders and file. Several
 * helpers build on isNotEmpty and isNullOrEmpty, so a null argument is mostly handled like an
 * empty one.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.reflect.Array;
import java.nio.channels.FileChannel;
import java.util.Collection;
import java.util.List;
import io.reactivex.disposables.Disposable;

public final class CommonUtils {
    /**
     * Read once from the system property when the class loads, so later changes to that property
     * are not picked up.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    @SuppressWarnings("ConstantConditions")
    public static <T> T deref(Reference<T> ref) {
        return ref != null ? ref.get() : null;
    }

    public static <T> T firstOrNull(List<T> list) {
        // Also returns null when the stored first element is itself null, so null alone does not
        // show that the list was empty.
        return isNotEmpty(list) ? list.get(0) : null;
    }

    public static void doNothing() {
    }

    /**
     * Skips a null argument, and calls dispose only when isDisposed() returns false.
     */
    public static void closeQuietly(Disposable closeable) {
        if (closeable != null && !closeable.isDisposed()) {
            closeable.dispose();
        }
    }

    public static void copyFile(File src, File dst) throws IOException {
        // The mkdirs and createNewFile results are not checked; a failed create shows up when the
        // output stream opens and throws.
        if (!dst.getParentFile().exists()) {
            dst.getParentFile().mkdirs();
        }

        if (!dst.exists()) {
            dst.createNewFile();
        }

        // Both channels close when the block ends, even if transferFrom throws. Opening the output
        // stream truncates any existing content in dst.
        try (FileChannel in = new FileInputStream(src).getChannel(); FileChannel out = new FileOutputStream(dst).getChannel()) {
            out.transferFrom(in, 0, in.size());
        }
    }

    public static boolean unboxOrTrue(Boolean b) {
        // A null Boolean counts as true.
        return b != null ? b : true;
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean equalsSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static <T> boolean isNotEmpty(Collection<T> array) {
        return array != null && !array.isEmpty();
    }

    public static boolean hasBytes(byte[] array) {
        return array != null && array.length > 0;
    }

    public static boolean hasInts(int[] array) {
        return array != null && array.length > 0;
    }

    public static <T> boolean hasElements(T[] array) {
        return array != null && array.length > 0;
    }

    public static boolean allBlank(String[] array) {
        // Stops at the first null or empty string and returns false, so the result is true only
        // when every element has text. An empty array gives true.
        for (String s : array) {
            if (isNullOrEmpty(s)) return false;
        }

        return true;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] mergeArrays(T[] a, T[] b) {
        int length = b.length;

        // When b is empty, the same a instance is returned rather than a copy; an empty a still
        // goes through the copy path.
        if (length == 0) {
            return a;
        }

        // The new array takes a's runtime component type, with a's items first. For example,
        // String[2] merged with String[3] gives a String[5].
        T[] mergedArray = (T[]) Array.newInstance(a.getClass().getComponentType(), a.length + length);
        System.arraycopy(a, 0, mergedArray, 0, a.length);
        System.arraycopy(b, 0, mergedArray, a.length, length);

        return mergedArray;
    }

    public static <T> T lastOrNull(List<T> list) {
        return isNotEmpty(list) ? list.get(list.size() - 1) : null;
    }

    public static boolean isNotNullOrEmpty(CharSequence s) {
        return !isNullOrEmpty(s);
    }
}
