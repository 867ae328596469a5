// Stand-in for one of media3's extractors, as an extractor factory creates it.
package task;

import plugin.Plugin;

public final class NoOpTask implements Plugin {
}
