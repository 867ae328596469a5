/*
 * Runs one of four deferred jobs chosen by mode, reusing four untyped fields whose meaning changes
 * per mode. Mode 0 encodes a stat and stores it in StatStore. Mode 1 hands a push event map to a
 * waiting MethodChannel result or to a PushChannelBridge. Mode 2 closes and deletes a database,
 * then reports success. Any other mode closes an open submenu and opens the entry's own submenu.
 * The generic constructor accepts any mode, so callers must pass objects of the types that mode
 * casts to.
 */
package app.bridge;

import statcache.StatStore;

import sqlite.DatabaseHandle;
import sqlite.DatabaseRegistry;
import sqlite.Verbosity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.datastore.preferences.protobuf.q0_2;

import hover.HoverHandler;

import java.io.File;
import java.util.HashMap;

import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupInfo;

import push.PushChannelBridge;

import session.PaySession;

import io.flutter.plugin.common.MethodChannel;

public final class TaskRunner implements Runnable {

    /**
     * Picks the branch in run(); each branch casts the four fields below differently.
     */
    public final int mode;
    public final Object handler;
    public final Object context;
    public final Object text;
    public final Object payload;

    public TaskRunner(Object handler, Object context, String text, Object payload, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.context = context;
        this.text = text;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // Throwables from the casts, the encoding or the store call all go to q0_2.b, so
                // this job never throws.
                try {
                    StatStore.put((Context) this.context, ((PaySession) this.payload).statEncoder.encode((String) this.text), (String) this.handler);
                } catch (Throwable th) {
                    q0_2.b(th);
                }
                break;
            case 1:
                HashMap event = (HashMap) this.payload;
                MethodChannel.Result sink = (MethodChannel.Result) this.context;
                // A waiting result takes priority. Without one, the event is sent under the text
                // name to the bridge. With neither a result nor a name, the event is dropped.
                if (sink != null) {
                    sink.success(event);
                } else if (((String) this.text) != null) {
                    PushChannelBridge bridge = (PushChannelBridge) this.handler;
                    if (bridge.channel != null) {
                        bridge.dispatchEvent((String) this.text, event);
                    } else {
                    	Log.d("| JPUSH | Flutter | Android | ", "channel is null do nothing");
                    }
                }

                break;
            case 2:
                // Closing the open handle and deleting the file both run under
                // DatabaseRegistry.lock. A null handle skips the close, but the file is still
                // deleted.
                synchronized (DatabaseRegistry.lock) {
                    if (((DatabaseHandle) this.context) != null) {
                        DatabaseRegistry.closeDatabase((DatabaseRegistry) this.handler, (DatabaseHandle) this.context);
                    }

                    // Delete failures are logged, not rethrown, so the result below reports
                    // success either way; that call runs after the lock is released.
                    try {
                        if (Verbosity.isVerbose(DatabaseRegistry.logLevel)) {
                            Log.d("Sqflite", "delete database " + (String) this.text);
                        }

                        String path = (String) this.text;
                        SQLiteDatabase.deleteDatabase(new File(path));
                    } catch (Exception e) {
                        Log.e("Sqflite", "error " + e + " while closing database " + DatabaseRegistry.currentDatabaseId);
                    }
                }

                ((MethodChannel.Result) this.payload).success((Object) null);
                break;
            default:
                // Mode 3 comes from the menu constructor. The handler's owner must be a
                // CascadingPopup.
                CascadingPopup popup = (CascadingPopup) ((HoverHandler) this.handler).owner;
                MenuEntry item = (MenuEntry) this.payload;
                PopupInfo info = (PopupInfo) this.context;
                if (info != null) {
                    // Close the previously open submenu without animation
                    popup.closingImmediately = true;
                    info.menu.close(false);
                    popup.closingImmediately = false;
                }

                // Disabled entries and entries without a submenu only get the previous submenu
                // closed.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuModel) this.text).performAction(item, null, 4);
                }
        }

    }

    /**
     * Mode 0: handler holds the extra string stored beside the encoded stat.
     */
    public TaskRunner(PaySession payload, Context context, String text, String handler) {
        this.mode = 0;
        this.context = context;
        this.payload = payload;
        this.text = text;
        this.handler = handler;
    }

    /**
     * Mode 3: text holds the MenuModel that performs the entry's action.
     */
    public TaskRunner(HoverHandler handler, PopupInfo context, MenuEntry payload, MenuModel text) {
        this.mode = 3;
        this.handler = handler;
        this.context = context;
        this.payload = payload;
        this.text = text;
    }
}
