// Stand-in for a library's small merged factory class, kinds as the built app numbers them (kind 10: the uptime clock).
package keys;

public final class KeyFactory {
    public final int kind;

    public KeyFactory(int kind) {
        this.kind = kind;
    }
}
