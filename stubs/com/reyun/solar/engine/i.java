// Stand-in for a short-named merged Runnable of the bundled SDKs; kind 18 tells media3's audio sink listener of a released track.
package com.reyun.solar.engine;

import app.audiosink.AudioListenerHandle;

public final class i implements Runnable {
    public final int kind;
    public final Object target;

    public i(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((AudioListenerHandle) target).onAudioTrackReleased();
    }
}
