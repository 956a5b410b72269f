// Stand-in for the NPFog resource-id obfuscator (not served). It decodes nothing: d(id) hands the
// id back as it is, so a line that passes a hidden id does not find its resource.
package np;

public final class NPFog {
    private NPFog() {
    }

    public static int d(int id) {
        return id;
    }
}
