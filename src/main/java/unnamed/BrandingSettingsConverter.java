/*
 * DBFlow type converter that stores a channel's branding settings as a Java-serialized byte array
 * for a database column.
 */
package unnamed;

public final class BrandingSettingsConverter extends com.raizlabs.android.dbflow.converter.TypeConverter<byte[], ChannelResource.BrandingSettings> {

    @Override
    public byte[] getDBValue(ChannelResource.BrandingSettings model) {
        return serialize(model);
    }

    public static byte[] serialize(ChannelResource.BrandingSettings brandingSettings) {
        // A null model becomes a null column value, and ObjectSerializer also returns null if
        // writing fails.
        return brandingSettings == null
                ? null
                : ObjectSerializer.serialize(brandingSettings);
    }
}
