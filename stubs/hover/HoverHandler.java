// Stand-in for appcompat's CascadingMenuPopup item-hover listener: the popup it belongs to.
package hover;

public class HoverHandler {
    public final Object owner;

    public HoverHandler(Object owner) {
        this.owner = owner;
    }
}
