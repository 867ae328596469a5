// Stand-in for a library's small merged class, kinds as the built app numbers them (kind 11: datatransport's wall clock; also the client key that the ClientTelemetry API is made with).
package keys;

public final class KeyOrClock {
    public final int kind;

    public KeyOrClock(int kind) {
        this.kind = kind;
    }
}
