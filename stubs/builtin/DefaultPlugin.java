// Stand-in for media3's default extractor, as an extractor factory creates it.
package builtin;

import plugin.Plugin;

public final class DefaultPlugin implements Plugin {
}
