// Stand-in for Flutter's StandardMethodCodec (io.flutter.plugin.common): binary method calls and
// envelopes of null, booleans, ints, strings, lists and maps (a type byte, then int size/value).
package channels;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandardCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    public ByteBuffer encodeCall(String method, Object arguments) {
        return encode(-1, method, arguments);
    }

    public MethodCall decodeCall(ByteBuffer buffer) {
        return new MethodCall((String) read(buffer), read(buffer));
    }

    public ByteBuffer encodeSuccess(Object result) {
        return encode(0, result);
    }

    public ByteBuffer encodeError(String code, String message, Object details) {
        return encode(1, code, message, details);
    }

    // An error envelope throws with its code and message.
    public Object decodeEnvelope(ByteBuffer buffer) {
        byte flag = buffer.get();
        Object value = read(buffer);
        if (flag == 0) return value;
        // Flutter throws FlutterException carrying the code, message and details; this stub throws
        // IllegalStateException and drops the details.
        throw new IllegalStateException(value + ": " + read(buffer));
    }

    // Envelopes start with a flag byte, 0 success or 1 error.
    private static ByteBuffer encode(int flag, Object... values) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            if (flag >= 0) out.writeByte(flag);
            for (Object value : values) write(out, value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    /**
     * Sizes and ints go out as four big-endian bytes here, while Flutter writes sizes in a short
     * variable-length form and numbers in native byte order.
     */
    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value == null || value instanceof Boolean) {
            out.writeByte(value == null ? 0 : (Boolean) value ? 1 : 2);
        } else if (value instanceof Integer) {
            out.writeByte(3);
            out.writeInt((Integer) value);
        } else if (value instanceof String) {
            byte[] utf8 = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.writeByte(7);
            out.writeInt(utf8.length);
            out.write(utf8);
        } else if (value instanceof List) {
            out.writeByte(12);
            out.writeInt(((List) value).size());
            for (Object item : (List) value) write(out, item);
        } else {
            out.writeByte(13);
            out.writeInt(((Map) value).size());
            for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        }
    }

    private static Object read(ByteBuffer in) {
        byte type = in.get();
        if (type < 3) return type == 0 ? null : type == 1;
        int n = in.getInt();
        if (type == 3) return n;
        if (type == 7) {
            byte[] utf8 = new byte[n];
            in.get(utf8);
            return new String(utf8, StandardCharsets.UTF_8);
        }
        if (type == 12) {
            List list = new ArrayList();
            while (n-- > 0) list.add(read(in));
            return list;
        }
        Map map = new HashMap();
        while (n-- > 0) map.put(read(in), read(in));
        return map;
    }
}
