// Stand-in for protobuf-lite's InvalidProtocolBufferException (compile only; nothing calls these messages).
package unnamed;

import java.io.IOException;

class InvalidProtocolBufferException extends IOException {
}
