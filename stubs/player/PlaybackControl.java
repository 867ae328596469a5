// Stand-in for audioplayers' PlayerWrapper interface: the calls its player makes on the platform player.
package player;

import audio.AudioSettings;

import sources.PlayerSource;

public interface PlaybackControl {
    boolean isEmptyDuration();

    Integer getDuration();

    Integer getCurrentPosition2();

    void start();

    void applyAudioAttributes(AudioSettings attributes);

    void setPlaybackSpeed(float speed);

    void prepareAsync2();

    void pause2();

    void setLooping2(boolean looping);

    void setVolume2(float leftVolume, float rightVolume);

    void setDataSource(PlayerSource source);

    void reset();

    void stop();

    void seekTo2(int timeMs);

    void release();
}
