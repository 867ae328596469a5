// Stand-in for media3's TtmlNode: a timed node with text or an image, a region, a style and children.
package app.ttml;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.util.Pair;

import app.cue.CueItemBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class StyledNode {
    /** No start or end time. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    public final String text;
    public final String imageId;
    public final String regionId;
    public final String styleId;
    public final long startTimeUs;
    public final long endTimeUs;
    public final List<StyledNode> children = new ArrayList<>();
    private int spanStart;
    private int spanEnd;

    public StyledNode(String text, String imageId, String regionId, String styleId, long startTimeUs, long endTimeUs) {
        this.text = text;
        this.imageId = imageId;
        this.regionId = regionId == null ? "" : regionId;
        this.styleId = styleId;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    public StyledNode addChild(StyledNode child) {
        children.add(child);
        return this;
    }

    public boolean isActive(long timeUs) {
        return (startTimeUs == TIME_UNSET || startTimeUs <= timeUs) && (endTimeUs == TIME_UNSET || timeUs < endTimeUs);
    }

    private String regionOf(String inheritedRegion) {
        return regionId.isEmpty() ? inheritedRegion : regionId;
    }

    /**
     * Every node adds its times and descendsParagraph is ignored, unlike media3, which takes times
     * only from paragraphs, their descendants and divs with an image.
     */
    public void collectEventTimes(TreeSet out, boolean descendsParagraph) {
        if (startTimeUs != TIME_UNSET) {
            out.add(startTimeUs);
        }
        if (endTimeUs != TIME_UNSET) {
            out.add(endTimeUs);
        }
        for (StyledNode child : children) {
            child.collectEventTimes(out, descendsParagraph);
        }
    }

    public void collectImageCues(long timeUs, String inheritedRegion, List out) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = regionOf(inheritedRegion);
        if (imageId != null) {
            out.add(new Pair<>(region, imageId));
        }
        for (StyledNode child : children) {
            child.collectImageCues(timeUs, region, out);
        }
    }

    public void collectTextCues(long timeUs, boolean descendsParagraph, String inheritedRegion, Map out) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = regionOf(inheritedRegion);
        CueItemBuilder builder = (CueItemBuilder) out.get(region);
        if (builder == null && text != null) {
            builder = new CueItemBuilder();
            builder.text = new SpannableStringBuilder();
            out.put(region, builder);
        }
        spanStart = builder == null ? 0 : builder.text.length();
        if (text != null) {
            ((SpannableStringBuilder) builder.text).append(text);
        }
        for (StyledNode child : children) {
            child.collectTextCues(timeUs, descendsParagraph, region, out);
        }
        builder = (CueItemBuilder) out.get(region);
        spanEnd = builder == null ? 0 : builder.text.length();
    }

    /** Puts the node's style (a CharacterStyle in styles) over the text it added in the last text pass. */
    public void applyRegionStyles(long timeUs, Map styles, Map regions, String inheritedRegion, Map builders) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = regionOf(inheritedRegion);
        CueItemBuilder builder = (CueItemBuilder) builders.get(region);
        Object style = styleId == null ? null : styles.get(styleId);
        if (builder != null && style instanceof CharacterStyle && spanEnd > spanStart) {
            ((SpannableStringBuilder) builder.text).setSpan(CharacterStyle.wrap((CharacterStyle) style), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (StyledNode child : children) {
            child.applyRegionStyles(timeUs, styles, regions, region, builders);
        }
    }
}
