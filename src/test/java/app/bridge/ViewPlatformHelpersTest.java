package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.EdgeEffect;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import actionbar.ToolbarBar;
import actionbar.ToolbarDecor;
import app.bridge2.InsetsApplier;
import app.bridge2.InsetsBuilders;
import app.graphics.InsetValues;
import app.insets.InsetsBuilderImpl;
import app.insets.InsetsSnapshot;
import hover.HoverHandler;
import inputcontent.PlatformUriInfo;
import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupInfo;
import state.StateHolder;
import surface.RendererHolder;
import textinput.EditTextWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job D4: view and platform helpers, content info and handler kinds, menus, renderer and loading callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ViewPlatformHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void viewHelpersAndInsetsApplyToTheirTargets() {
        View view = new View(context);
        CommonUtils.setTooltipText(view, "hint");
        assertEquals("hint", view.getTooltipText());
        EdgeEffect edge = new EdgeEffect(context);
        edge.setSize(100, 100);
        float consumed = CommonUtils.onPullDistance(edge, 0.2f, 0.5f);
        assertEquals(edge.getDistance(), CommonUtils.getEdgeDistance(edge), 0f);
        assertEquals(consumed, CommonUtils.getEdgeDistance(edge), 0f);
        FrameLayout group = new FrameLayout(context);
        CommonUtils.setLayoutSuppressed(group, true);
        assertTrue(group.isLayoutSuppressed());

        InsetsBuilderImpl source = new InsetsBuilderImpl(new InsetsSnapshot());
        source.setInsets(3, new InsetValues(1, 2, 3, 4));
        InsetsSnapshot insets = source.build();
        InsetsSnapshot cleared = new InsetsApplier(1, 0).onApplyInsets(view, insets);
        assertEquals(InsetValues.DEFAULT, cleared.getInsets(1));
        assertEquals(new InsetValues(1, 2, 3, 4), cleared.getInsets(2));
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
        assertEquals(edges, built.getStableInsets());
        assertEquals(built, InsetsBuilders.createInsetsBuilderFrom(built).build());
        AudioAttributes.Builder audio = new AudioAttributes.Builder();
        InsetsBuilders.muteHapticChannels(audio);
        InsetsBuilders.setCapturePolicyAllowed(audio);
        AudioAttributes attributes = audio.build();
        assertTrue(attributes.areHapticChannelsMuted());
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_ALL, attributes.getAllowedCapturePolicy());
    }

    @Test
    public void contentInfoAndHandlerKindsWrapTheirValues() {
        ClipData clip = ClipData.newPlainText("label", "text");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        ProxyAdapter content = new ProxyAdapter(info);
        assertSame(clip, content.getClip());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, content.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, content.getFlags());
        assertSame(info, content.getContentInfo());
        assertEquals("ContentInfoCompat{" + info + "}", content.toString());

        Uri uri = Uri.parse("content://media/1");
        PlatformUriInfo uriInfo = (PlatformUriInfo) new ProxyAdapter(uri, new ClipDescription("img", new String[]{"image/png"}), null).delegate;
        assertEquals(uri, uriInfo.info.getContentUri());
        assertEquals(0, ((AtomicInteger) new ProxyAdapter(8).delegate).get());
        assertTrue(((AtomicBoolean) new ProxyAdapter(true).delegate).get());
        EditText editText = new EditText(context);
        assertSame(editText, ((EditTextWrapper) new ProxyAdapter(editText).delegate).editText);
        Handler handler = (Handler) new ProxyAdapter(13).delegate;
        assertSame(Looper.getMainLooper(), handler.getLooper());
        android.os.Message message = android.os.Message.obtain(handler, () -> { });
        handler.sendMessage(message);
        assertTrue(message.isAsynchronous());
    }

    @Test
    public void menusRendererPermissionAndLoadingCallbacks() {
        CascadingPopup popup = new CascadingPopup();
        TestMenu open = new TestMenu();
        open.opened = true;
        TestMenu parent = new TestMenu();
        parent.opened = true;
        MenuEntry item = new MenuEntry();
        item.subMenu = new TestMenu();
        new TaskRunner(new HoverHandler(popup), new PopupInfo(open), item, parent).run();
        assertFalse(open.opened);
        assertFalse(popup.closingImmediately);
        assertTrue(item.subMenu.opened);
        assertTrue(parent.opened);
        MenuEntry disabled = new MenuEntry();
        disabled.enabled = false;
        disabled.subMenu = new TestMenu();
        new TaskRunner(new HoverHandler(popup), null, disabled, parent).run();
        assertFalse(disabled.subMenu.opened);

        List<String> calls = new ArrayList<>();
        Window.Callback callback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Window.Callback.class}, (p, m, a) -> {
            calls.add(m.getName() + a[0]);
            return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
        ProxyAdapter bar = new ProxyAdapter(0, new ToolbarBar(new ToolbarDecor(new Toolbar(context)), callback));
        bar.onMenuModeChange(parent);
        assertEquals(List.of("onPreparePanel0", "onMenuOpened108"), calls);
        assertFalse(bar.onMenuItemSelected(parent, null));

        RendererHolder holder = new RendererHolder();
        ProxyAdapter surface = new ProxyAdapter(0, holder);
        io.flutter.embedding.engine.renderer.k_2 renderer = new io.flutter.embedding.engine.renderer.k_2() { };
        surface.onRendererAttached(renderer);
        assertSame(renderer, holder.renderer);
        surface.onRendererDetached();
        assertNull(holder.renderer);

        ProxyAdapter permissions = new ProxyAdapter(0, (Object) null);
        permissions.onPermissionsResult(List.of("a"), List.of(), List.of("a"));
        assertThrows(NullPointerException.class, () -> permissions.onPermissionsNeeded(null));

        StateHolder state = new StateHolder();
        ProxyAdapter loading = new ProxyAdapter(0, state);
        loading.onStarted();
        assertTrue(state.dispatcher.events.isEmpty());
        loading.onUpdated();
        assertEquals("update", state.dispatcher.events.get(0)[1]);
    }

    /** A menu the popups and the action bar report on; the android.view.Menu surface is not used here. */
    static final class TestMenu extends MenuModel {
        public android.view.MenuItem add(CharSequence t) { return null; }
        public android.view.MenuItem add(int t) { return null; }
        public android.view.MenuItem add(int g, int i, int o, CharSequence t) { return null; }
        public android.view.MenuItem add(int g, int i, int o, int t) { return null; }
        public android.view.SubMenu addSubMenu(CharSequence t) { return null; }
        public android.view.SubMenu addSubMenu(int t) { return null; }
        public android.view.SubMenu addSubMenu(int g, int i, int o, CharSequence t) { return null; }
        public android.view.SubMenu addSubMenu(int g, int i, int o, int t) { return null; }
        public int addIntentOptions(int g, int i, int o, android.content.ComponentName c, android.content.Intent[] s, android.content.Intent n, int f, android.view.MenuItem[] r) { return 0; }
        public void removeItem(int i) { }
        public void removeGroup(int g) { }
        public void clear() { }
        public void setGroupCheckable(int g, boolean c, boolean e) { }
        public void setGroupVisible(int g, boolean v) { }
        public void setGroupEnabled(int g, boolean e) { }
        public boolean hasVisibleItems() { return false; }
        public android.view.MenuItem findItem(int i) { return null; }
        public int size() { return 0; }
        public android.view.MenuItem getItem(int i) { return null; }
        public void close() { opened = false; }
        public boolean performShortcut(int k, android.view.KeyEvent e, int f) { return false; }
        public boolean isShortcutKey(int k, android.view.KeyEvent e) { return false; }
        public boolean performIdentifierAction(int i, int f) { return false; }
        public void setQwertyMode(boolean q) { }
    }
}
