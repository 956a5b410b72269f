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
        int lineLength = this.count;
        byte[] buf = this.buf;
        // An empty buffer makes n equal to -1. The lineLength > 0 test must come first so buf[-1] is
        // never read.
        int n = lineLength - 1;
        // drop a trailing carriage return
        if (lineLength > 0 && buf[n] == 13) {
            lineLength = n;
        }
        try {
            // Decodes by charset name, which is why UnsupportedEncodingException must be handled.
            return new String(this.buf, 0, lineLength, encoding.charset.name());
        } catch (UnsupportedEncodingException ex) {
            MultiTypeDispatcher.throwAssertion(ex);
            return null;
        }
    }
}
