/*
 * DBFlow type converter that stores any Serializable object as Java-serialized bytes, with null
 * passing through as null.
 */
package unnamed;

public final class SerializableConverter extends com.raizlabs.android.dbflow.converter.TypeConverter<byte[], Object> {

    @Override
    public byte[] getDBValue(Object model) {
        return serialize(model);
    }

    public static byte[] serialize(Object object) {
        return object == null ? null : ObjectSerializer.serialize(object);
    }
}
