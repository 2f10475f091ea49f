/*
 * Turns an object into bytes and back with Java object streams. Neither method throws: on missing
 * input or a failed read or write, each prints the stack trace where there is one and returns
 * null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

public final class ObjectSerializer {

    public static <T> T deserialize(byte[] data) {
        if (!CommonUtils.hasBytes(data)) {
            return null;
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        try {
            try (ObjectInput in = new ObjectInputStream(bais)) {
                // The cast is unchecked, so a wrong T shows up only as a ClassCastException where
                // the caller uses the result.
                @SuppressWarnings("unchecked") T object = (T) in.readObject();
                return object;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> byte[] serialize(T object) {
        if (object == null) {
            return null;
        }

        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            ObjectOutput oos = new ObjectOutputStream(out);
            oos.writeObject(object);
            // ObjectOutputStream buffers its output, so without the flush toByteArray could return
            // incomplete bytes.
            oos.flush();
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
