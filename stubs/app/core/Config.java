// Stand-in for the Alipay SDK's config: the wallet apps it may hand a payment to, in order of preference.
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class Config {
    public static final List<Object> targets = new ArrayList<>();
}
