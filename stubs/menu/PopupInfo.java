// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: the menu one open popup shows.
package menu;

public class PopupInfo {
    public final MenuModel menu;

    public PopupInfo(MenuModel menu) {
        this.menu = menu;
    }
}
