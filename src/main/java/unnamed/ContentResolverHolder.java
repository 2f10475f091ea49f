/*
 * Captures a context's content resolver once, at construction, in a public field that callers read
 * directly.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

public class ContentResolverHolder {
    public ContentResolver resolver;

    public ContentResolverHolder(Context context) {
        resolver = context.getContentResolver();
    }
}
