package unnamed;

import com.google.protobuf.ProtoSyntax;

public final class ProtoMessageInfo {
    public final DefaultMessage schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public ProtoMessageInfo(DefaultMessage schema, String info, Object[] objects) {
        this.schema = schema;
        this.info = info;
        this.objects = objects;
        // Flags are packed 13 bits per char while chars stay at or above 0xD800.
        char charAt = info.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        int i = charAt & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char charAt2 = info.charAt(i3);
            if (charAt2 < 55296) {
                this.flags = i | (charAt2 << i2);
                return;
            } else {
                i |= (charAt2 & 8191) << i2;
                i2 += 13;
                i3 = i4;
            }
        }
    }

    public final ProtoSyntax getSyntax() {
        int i = this.flags;
        // Bit 1 is checked first, so it means PROTO2 even when bit 4 is also set.
        if ((i & 1) != 0) {
            return ProtoSyntax.PROTO2;
        }
        return (i & 4) == 4 ? ProtoSyntax.EDITIONS : ProtoSyntax.PROTO3;
    }
}
