// Stand-in for appcompat's CascadingMenuPopup as its hover task sees it.
package menu;

public class CascadingPopup {
    /** Set while a submenu is closed without animation. */
    public boolean closingImmediately;
}
