/*
 * Robolectric tests that drive helper classes against real framework objects and then read back
 * the state those objects are left in. The first test shadows EdgeEffect so it reports stretching,
 * then covers tooltips, pull distance, layout suppression, an insets applier working on a
 * snapshot, and the WindowInsets and AudioAttributes builder helpers. The second test runs a
 * TaskRunner that closes one menu and opens a submenu. It also routes a ProxyAdapter menu-mode
 * change into a recording Window.Callback proxy and checks that a ProxyAdapter update reaches a
 * StateHolder.
 */
package app.bridge;

import static org.junit.Assert.*;

import actionbar.*;
import android.content.*;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.view.*;
import android.widget.*;
import app.bridge2.*;
import app.graphics.InsetValues;
import app.insets.*;
import hover.HoverHandler;
import java.lang.reflect.Proxy;
import java.util.*;
import menu.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import state.StateHolder;

/** View and platform helpers: tooltips, edge effects, layout suppression, insets, content info, menus and action bar. */
@RunWith(RobolectricTestRunner.class)
public class ViewPlatformHelpersTest {
    /**
     * The application context from Robolectric, which every view, toolbar and edge effect in these
     * tests is built on.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A phone's edge effect: it stretches, where Robolectric's reports none. */
    @Implements(EdgeEffect.class)
    public static class StretchingEdgeEffect {
        /**
         * Robolectric sends EdgeEffect.getCurrentEdgeEffectBehavior here only for tests that list
         * this shadow in their Config, which viewHelpersAndInsets does.
         */
        @Implementation
        protected int getCurrentEdgeEffectBehavior() {
            return 1;
        }
    }

    @Test
    @Config(shadows = StretchingEdgeEffect.class)
    public void viewHelpersAndInsets() {
        View view = new View(context);
        CommonUtils.setTooltipText(view, "hint");
        assertEquals("hint", view.getTooltipText());
        EdgeEffect edge = new EdgeEffect(context);
        edge.setSize(100, 100);
        // Pulling 0.2 of the height at horizontal position 0.5 on an idle edge; the test expects
        // the whole 0.2 to be consumed, and the edge distance then reads back that same amount.
        float consumed = CommonUtils.onPullDistance(edge, 0.2f, 0.5f);
        assertEquals(0.2f, consumed, 0f);
        assertEquals(consumed, CommonUtils.getEdgeDistance(edge), 0f);
        FrameLayout group = new FrameLayout(context);
        CommonUtils.setLayoutSuppressed(group, true);
        assertTrue(group.isLayoutSuppressed());

        // Inset type 3 covers types 1 and 2 here: the applier below clears type 1, while type 2
        // still reads back (1, 2, 3, 4).
        InsetsBuilderImpl source = new InsetsBuilderImpl(new InsetsSnapshot());
        source.setInsets(3, new InsetValues(1, 2, 3, 4));
        InsetsSnapshot insets = source.build();
        InsetsSnapshot cleared = new InsetsApplier(1, 0).onApplyInsets(view, insets);
        assertEquals(InsetValues.DEFAULT, cleared.getInsets(1));
        assertEquals(new InsetValues(1, 2, 3, 4), cleared.getInsets(2));
        // Applier (3, 5) is expected to return the very snapshot it was given and to leave the
        // bottom value, 4, as the view's bottom padding.
        assertSame(insets, new InsetsApplier(3, 5).onApplyInsets(view, insets));
        assertEquals(4, view.getPaddingBottom());

        Insets edges = Insets.of(1, 2, 3, 4);
        WindowInsets.Builder builder = InsetsBuilders.createInsetsBuilder();
        InsetsBuilders.applySystemGestureInsets(builder, edges);
        InsetsBuilders.applyMandatoryGestureInsets(builder, edges);
        InsetsBuilders.applyTappableInsets(builder, edges);
        InsetsBuilders.applySystemWindowInsets(builder, edges);
        InsetsBuilders.applyStableInsets(builder, edges);
        WindowInsets built = builder.build();
        assertEquals(edges, built.getTappableElementInsets());
        // Seeding a new builder from built insets and building again is expected to give an equal
        // WindowInsets.
        assertEquals(built, InsetsBuilders.createInsetsBuilderFrom(built).build());
        AudioAttributes.Builder audio = new AudioAttributes.Builder();
        // Both audio helpers edit the same builder, so the built attributes carry muted haptic
        // channels and the allow-all capture policy together.
        InsetsBuilders.muteHapticChannels(audio);
        InsetsBuilders.setCapturePolicyAllowed(audio);
        AudioAttributes attributes = audio.build();
        assertTrue(attributes.areHapticChannelsMuted());
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_ALL, attributes.getAllowedCapturePolicy());
    }

    @Test
    public void menusAndCallbacks() {
        CascadingPopup popup = new CascadingPopup();
        TestMenu open = new TestMenu();
        open.opened = true;
        TestMenu parent = new TestMenu();
        parent.opened = true;
        MenuEntry item = new MenuEntry();
        item.subMenu = new TestMenu();
        // The runner is expected to close the open menu, open the item's submenu and leave the
        // parent menu open.
        new TaskRunner(new HoverHandler(popup), new PopupInfo(open), item, parent).run();
        assertFalse(open.opened);
        assertTrue(item.subMenu.opened);
        assertTrue(parent.opened);

        List<String> calls = new ArrayList<>();
        // The proxy records each call as method name plus first argument, such as
        // "onPreparePanel0". It answers Boolean.TRUE for boolean methods, because a proxy that
        // returns null for a primitive return type throws NullPointerException.
        Window.Callback callback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Window.Callback.class}, (p, m, a) -> {
            calls.add(m.getName() + a[0]);
            return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
        ProxyAdapter bar = new ProxyAdapter(0, new ToolbarBar(new ToolbarDecor(new Toolbar(context)), callback));
        bar.onMenuModeChange(parent);
        // The order matters: the panel is prepared before the menu-opened call is made.
        assertEquals(List.of("onPreparePanel0", "onMenuOpened108"), calls);

        StateHolder state = new StateHolder();
        new ProxyAdapter(0, state).onUpdated();
        // Kind 0 with a StateHolder is expected to put an event on the dispatcher whose second
        // element is "update".
        assertEquals("update", state.dispatcher.events.get(0)[1]);
    }

    /**
     * A MenuModel whose every Menu method does nothing and returns null, zero or false; only close
     * has an effect, clearing opened, so the TaskRunner test can tell which menus were closed.
     */
    static final class TestMenu extends MenuModel {
        public MenuItem add(CharSequence t) { return null; }
        public MenuItem add(int t) { return null; }
        public MenuItem add(int g, int i, int o, CharSequence t) { return null; }
        public MenuItem add(int g, int i, int o, int t) { return null; }
        public SubMenu addSubMenu(CharSequence t) { return null; }
        public SubMenu addSubMenu(int t) { return null; }
        public SubMenu addSubMenu(int g, int i, int o, CharSequence t) { return null; }
        public SubMenu addSubMenu(int g, int i, int o, int t) { return null; }
        public int addIntentOptions(int g, int i, int o, ComponentName c, Intent[] s, Intent n, int f, MenuItem[] r) { return 0; }
        public void removeItem(int i) { }
        public void removeGroup(int g) { }
        public void clear() { }
        public void setGroupCheckable(int g, boolean c, boolean e) { }
        public void setGroupVisible(int g, boolean v) { }
        public void setGroupEnabled(int g, boolean e) { }
        public boolean hasVisibleItems() { return false; }
        public MenuItem findItem(int i) { return null; }
        public int size() { return 0; }
        public MenuItem getItem(int i) { return null; }
        public void close() { opened = false; }
        public boolean performShortcut(int k, KeyEvent e, int f) { return false; }
        public boolean isShortcutKey(int k, KeyEvent e) { return false; }
        public boolean performIdentifierAction(int i, int f) { return false; }
        public void setQwertyMode(boolean q) { }
    }
}
