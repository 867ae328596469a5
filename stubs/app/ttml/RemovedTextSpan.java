// Stand-in for media3's span marking TTML text that is dropped from the cue.
package app.ttml;

public final class RemovedTextSpan {
}
