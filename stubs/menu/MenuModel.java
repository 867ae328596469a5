// Stand-in for appcompat's MenuBuilder: a menu the window callback is told about.
package menu;

public abstract class MenuModel implements android.view.Menu {
    /** Whether the menu is shown. */
    public boolean opened;

    /** close(closeAllMenus) */
    public void close(boolean closeAllMenus) {
        opened = false;
    }

    /**
     * performItemAction: an enabled entry with a submenu opens it. The menu closes unless flags
     * keep it open (1: never close, 4: keep open when a submenu opened).
     */
    public boolean performAction(MenuEntry item, Object presenter, int flags) {
        if (item == null || !item.isEnabled()) {
            return false;
        }
        boolean subMenuOpened = item.hasSubMenu();
        if (subMenuOpened) {
            item.subMenu.opened = true;
        }
        if ((flags & 1) == 0 && !(subMenuOpened && (flags & 4) != 0)) {
            close(true);
        }
        return subMenuOpened;
    }
}
