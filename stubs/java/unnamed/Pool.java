// Stands in for an outside array pool's element adapter (size, creation, slots and name of pooled arrays), which ByteArrayPool implements.
package unnamed;

public interface Pool<T> {
    int sizeOf(T instance);

    T create(int size);

    int getSlotCount();

    String getName();
}
