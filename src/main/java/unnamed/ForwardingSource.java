/*
 * Adapts a StreamInfo to the StreamSource interface by passing every call straight to it, keeping
 * no state beyond that reference.
 */
package unnamed;

import java.io.InputStream;

final class ForwardingSource implements StreamSource {
    private final StreamInfo delegate;

    public ForwardingSource(final StreamInfo info) {
        delegate = info;
    }

    @Override public final InputStream getInputStream() {
        return delegate.getInputStream();
    }

    @Override public final String getFileName() {
        return delegate.getFileName();
    }

    @Override public final String[] getTags() {
        return delegate.getTags();
    }
}
