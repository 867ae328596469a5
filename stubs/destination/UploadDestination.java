// Stand-in for datatransport's CCT destination: its backend name and the encodings it accepts.
package destination;

import encoding.PayloadEncoding;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UploadDestination {
    /**
     * Unlike datatransport's CCTDestination, this carries no end point or API key.
     */
    public static final UploadDestination INSTANCE = new UploadDestination("cct", new PayloadEncoding("proto"), new PayloadEncoding("json"));

    public final String name;
    public final Set<PayloadEncoding> supportedEncodings;

    public UploadDestination(String name, PayloadEncoding... encodings) {
        this.name = name;
        HashSet<PayloadEncoding> set = new HashSet<>();
        Collections.addAll(set, encodings);
        this.supportedEncodings = Collections.unmodifiableSet(set);
    }
}
