/*
 * Runs TtsPlayer against Robolectric's AudioTrack and AudioManager shadows. Queued audio bytes are
 * written to an AudioTrack once audio focus is held, and listeners get start and end callbacks
 * carrying the player's current text. A transient focus loss stops playback, except when voice
 * during calls is turned on. The two settings are kept in static fields and are loaded again by
 * each new player.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;

import com.amap.api.navi.TTSPlayListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class TtsPlayerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void queuedAudioPlaysAfterFocusIsGrantedAndListenersHearStartAndEnd() throws Exception {
        AtomicInteger written = new AtomicInteger();
        // Adds up the bytes written to any AudioTrack; the listener is registered globally, so the
        // finally block removes it.
        ShadowAudioTrack.OnAudioDataWrittenListener counter = (track, audio, format) -> written.addAndGet(audio.length);
        ShadowAudioTrack.addAudioDataListener(counter);
        // Callbacks arrive on the player's own thread, hence the thread-safe list.
        List<String> heard = new CopyOnWriteArrayList<>();
        TtsPlayer player = new TtsPlayer(app);
        // The text is set directly and is what the listeners receive in both callbacks.
        player.text = "turn left";
        player.addListener(new TTSPlayListener() {
            @Override
            public void onPlayStart(String text) {
                heard.add("start " + text);
            }

            @Override
            public void onPlayEnd(String text) {
                heard.add("end " + text);
            }
        });
        try {
            // Playback is resumed before any data is queued, and the queued 3,200 bytes then play
            // out.
            player.resumePlayback();
            player.addAudioData(new byte[3200]);
            // Waits at most 200 × 25 ms, about 5 s, for the end callback.
            for (int i = 0; i < 200 && heard.size() < 2; i++) {
                Thread.sleep(25);
            }
            assertEquals(List.of("start turn left", "end turn left"), heard);
            assertEquals(3200, written.get());
            AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
            // Focus was both requested and abandoned, once around the one clip.
            assertNotNull(shadowOf(audio).getLastAudioFocusRequest());
            assertNotNull(shadowOf(audio).getLastAbandonedAudioFocusRequest());
        } finally {
            // destroy runs even when an assertion fails, so no player thread outlives the test.
            player.destroy();
            ShadowAudioTrack.removeAudioDataListener(counter);
        }
    }

    @Test
    public void aTransientFocusLossStopsPlaybackUnlessVoiceGoesOnDuringCalls() {
        TtsPlayer player = new TtsPlayer(app);
        // The queued bytes are dropped by the focus loss, as the empty queue shows.
        player.addAudioData(new byte[10]);
        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player.playing);
        assertTrue(player.audioQueue.isEmpty());

        // With playing forced on and voice during calls enabled, the same loss leaves playback
        // running.
        player.playing = true;
        player.setListenToVoiceDuringCall(true);
        player.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertTrue(player.playing);
    }

    @Test
    public void theTwoSettingsPersist() {
        // Each setting is written by its own instance; the static fields are then reset and a new
        // instance loads both back.
        new TtsPlayer(app).setMusicVolumeMode(1);
        new TtsPlayer(app).setListenToVoiceDuringCall(true);
        TtsPlayer.musicVolumeMode = 0;
        TtsPlayer.listenToVoiceDuringCall = false;
        new TtsPlayer(app);
        assertEquals(1, TtsPlayer.musicVolumeMode);
        assertTrue(TtsPlayer.isVoiceDuringCall());
        // With these two settings stored, the player asks for transient focus.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, TtsPlayer.getFocusGain());
    }
}
