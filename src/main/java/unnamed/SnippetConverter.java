/*
 * DBFlow type converter that stores a video snippet as Java-serialized bytes, with null passing
 * through as null.
 */
package unnamed;

public final class SnippetConverter extends com.raizlabs.android.dbflow.converter.TypeConverter<byte[], VideoItem.VideoSnippet> {

    @Override
    public byte[] getDBValue(VideoItem.VideoSnippet model) {
        return model == null ? null : ObjectSerializer.serialize(model);
    }
}
