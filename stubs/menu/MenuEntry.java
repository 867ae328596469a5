// Stand-in for appcompat's MenuItemImpl as a popup sees it: enabled or not, and its submenu.
package menu;

public class MenuEntry {
    public boolean enabled = true;
    public MenuModel subMenu;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasSubMenu() {
        return subMenu != null;
    }
}
