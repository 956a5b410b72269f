/*
 * Holds a schema, its info string and object table, and decodes an int of flags from the start of
 * info. getSyntax reads it: bit value 1 gives PROTO2, otherwise bit value 4 gives EDITIONS,
 * otherwise PROTO3.
 */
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
        char firstChar = info.charAt(0);
        // info must hold at least one char, since charAt(0) throws on an empty string. A first
        // char below 0xD800 is the whole value.
        if (firstChar < 55296) {
            this.flags = firstChar;
            return;
        }
        // Example: the chars 0xD801 then 0x0002 give 1 from the first char, then 1 | (2 << 13) =
        // 16385.
        int packedFlags = firstChar & 8191;
        int flagShift = 13;
        int charIndex = 1;
        while (true) {
            int nextIndex = charIndex + 1;
            char nextChar = info.charAt(charIndex);
            if (nextChar < 55296) {
                this.flags = packedFlags | (nextChar << flagShift);
                return;
            } else {
                packedFlags |= (nextChar & 8191) << flagShift;
                flagShift += 13;
                charIndex = nextIndex;
            }
        }
    }

    public final ProtoSyntax getSyntax() {
        int syntaxFlags = this.flags;
        if ((syntaxFlags & 1) != 0) {
            return ProtoSyntax.PROTO2;
        }
        return (syntaxFlags & 4) == 4 ? ProtoSyntax.EDITIONS : ProtoSyntax.PROTO3;
    }
}
