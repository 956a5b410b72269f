package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class TrimmedLineStream extends ByteArrayOutputStream {
    public final LineReader encoding;

    public TrimmedLineStream(LineReader encoding, int size) {
        super(size);
        this.encoding = encoding;
    }

    @Override
    public final String toString() {
        int count2 = this.count;
        byte[] buf = this.buf;
        // An empty buffer makes n equal to -1. The count2 > 0 test must come first so buf[-1] is
        // never read.
        int n = count2 - 1;
        // drop a trailing carriage return
        if (count2 > 0 && buf[n] == 13) {
            count2 = n;
        }
        try {
            // Decodes by charset name, which is why UnsupportedEncodingException must be handled.
            return new String(this.buf, 0, count2, encoding.charset.name());
        } catch (UnsupportedEncodingException ex) {
            MultiTypeDispatcher.throwAssertion(ex);
            return null;
        }
    }
}
