// Stand-in for protobuf-lite's InputStream-backed CodedInputStream decoder (compile only; nothing calls these messages).
package unnamed;

import java.io.InputStream;

final class StreamCodedInput extends CodedInputStream2 {
    StreamCodedInput(InputStream input, byte unused) {
        throw new UnsupportedOperationException();
    }
}
