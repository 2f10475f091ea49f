/*
 * Pool of byte arrays, where an array's size is its length and creation allocates a zeroed array
 * of the requested length, using one slot.
 */
package unnamed;

public final class ByteArrayPool implements Pool<byte[]> {
    @Override public final int sizeOf(final byte[] instance) {
        return instance.length;
    }

    @Override public final byte[] create(final int size) {
        return new byte[size];
    }

    @Override public final int getSlotCount() {
        return 1;
    }

    @Override public final String getName() {
        return "ByteArrayPool";
    }
}
