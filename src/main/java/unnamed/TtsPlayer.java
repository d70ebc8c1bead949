/*
 * Streams 16 kHz mono 16-bit PCM speech to an AudioTrack while managing audio focus and telling
 * TTSPlayListener callbacks when speech starts and ends. Producers enqueue chunks with
 * addAudioData, which wakes the worker; resumePlayback submits the PlaybackTask, which polls the
 * queue, asks for focus before writing, and swaps the track between the music and voice-call
 * streams depending on the focus result. Once the queue has been empty for more than 300 ms focus
 * is given back, and when playback is inactive the worker waits on the shared lock. The track,
 * lock and both settings are static, so all instances share them.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import com.amap.api.navi.TTSPlayListener;
import com.autonavi.amap.navicore.AMapNaviCoreManager;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public final class TtsPlayer implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Read from stored settings in the constructor; when true, a refused focus request moves
     * output to the voice-call stream instead of stopping.
     */
    public static boolean listenToVoiceDuringCall;
    /**
     * Value 1 on API 26 and later selects non-ducking transient focus plus navigation-guidance
     * attributes; any other value uses duckable focus.
     */
    public static int musicVolumeMode;
    /**
     * Shared by all instances; the worker creates it lazily and releaseTrack nulls it under lock.
     */
    public static AudioTrack audioTrack;
    /**
     * Guards writing to and releasing audioTrack, and is the monitor the idle worker waits on.
     */
    public static final Object lock = new Object();

    public final List<TTSPlayListener> listeners = new CopyOnWriteArrayList<>();
    public BlockingQueue<byte[]> audioQueue = new LinkedBlockingQueue<>();

    public Context context;
    public AudioManager audioManager;
    public String text;
    public AudioFocusRequest focusRequest;
    public long lastWriteTime = 0;
    /**
     * Loop condition of the worker; volatile so the worker sees changes made from other threads.
     */
    public volatile boolean playing = true;
    /**
     * Set when the worker is submitted and cleared in its finally block, so resumePlayback does
     * not submit another while one runs.
     */
    public volatile boolean started = false;
    /**
     * Set by the worker once it may write; abandonAudioFocus does nothing while it is false.
     */
    public boolean focusGranted = false;

    public final String TAG = "TtsPlayer";

    public TtsPlayer(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        listenToVoiceDuringCall = ErrorCodeText.getBoolean(this.context, "LISTEN_TO_VOICE_DURING_CALL", false);
        musicVolumeMode = ErrorCodeText.getInt(this.context, "MUSIC_VOLUME_MODE", 0);
    }

    public static int getFocusGain() {
        // Example: API 26 with mode 1 gives AUDIOFOCUS_GAIN_TRANSIENT; API 25, or mode 0 on any
        // level, gives the may-duck variant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || musicVolumeMode != 1) {
            return AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK;
        }
        return AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
    }

    public static boolean isVoiceDuringCall() {
        return listenToVoiceDuringCall;
    }

    /**
     * The buffer is the minimum for 16000 Hz mono 16-bit PCM in streaming mode, so each byte-array
     * write blocks until the track has taken all of it.
     */
    public static AudioTrack createAudioTrack(int streamType) {
        int sampleRate = 16000;
        int minBuf = AudioTrack.getMinBufferSize(
                sampleRate,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT
        );
        return new AudioTrack(
                streamType,
                sampleRate,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                minBuf,
                AudioTrack.MODE_STREAM
        );
    }

    public static int getStreamType() {
        return isVoiceDuringCall() ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
    }

    public static boolean shouldListenToVoice() {
        return isVoiceDuringCall();
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Only a transient loss stops playback, and only while voice-during-call is off; permanent
        // loss and gains are ignored here.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && !isVoiceDuringCall()) {
            stopPlayback();
        }
    }

    /**
     * Without a context neither the static field nor the stored setting changes.
     */
    public final void setMusicVolumeMode(int mode) {
        if (context != null) {
            musicVolumeMode = mode;
            ErrorCodeText.setInt(context, mode);
        }
    }

    public final void setListenToVoiceDuringCall(boolean enabled) {
        if (context != null) {
            listenToVoiceDuringCall = enabled;
            ErrorCodeText.setBoolean(context, enabled);
        }
    }

    public final void addListener(TTSPlayListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(TTSPlayListener listener) {
        listeners.remove(listener);
    }

    public final void addAudioData(byte[] data) {
        audioQueue.add(data);
        signalQueue();
    }

    public final void destroy() {
        stopPlayback();
        releaseTrack();
        listeners.clear();
    }

    /**
     * Clearing the flag first makes the worker leave its loop, and the final signal wakes it if it
     * is waiting so it sees the flag; any queued chunks are dropped.
     */
    public final void stopPlayback() {
        playing = false;
        if (audioTrack != null && audioTrack.getState() != AudioTrack.STATE_UNINITIALIZED) {
            audioTrack.stop();
        }
        audioQueue.clear();
        abandonAudioFocus();
        signalQueue();
    }

    /**
     * Returns the AudioManager result, or 0 if the request throws, and the worker reads 0 as a
     * refusal. On API 26 and later the new request is kept in focusRequest so abandonAudioFocus
     * can pass back that same object.
     */
    public final int requestAudioFocus() {
        int result = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(getFocusGain());
                focusRequest = null;
                if (musicVolumeMode == 1) {
                    AudioAttributes attrs = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
                    builder.setAudioAttributes(attrs);
                }
                focusRequest = builder.setWillPauseWhenDucked(true)
                        .setOnAudioFocusChangeListener(this)
                        .build();
                result = audioManager.requestAudioFocus(focusRequest);
            } else {
                result = audioManager.requestAudioFocus(
                        this,
                        getStreamType(),
                        getFocusGain()
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public final void abandonAudioFocus() {
        // The flag is cleared before anything else, so listeners get onPlayEnd once per granted
        // session even if this runs again.
        if (!focusGranted) return;
        try {
            focusGranted = false;
            PlaybackState.playbackActive = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            } else {
                audioManager.abandonAudioFocus(this);
            }
            for (TTSPlayListener l : listeners) {
                l.onPlayEnd(text);
            }
            // When recording is enabled, type 3 marks the end of speech, pairing with the type 2
            // start event written in resumePlayback.
            if (AuthConfigLoader.isRequestOptRecordAble() || NaviEngine.isInnerOptRecordEnabled()) {
                JSONObject json = new JSONObject();
                try {
                    json.put("type", 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AMapNaviCoreManager.recordTbtOptMsg(
                        System.currentTimeMillis(),
                        5,
                        4,
                        json.toString()
                );
            }
        } catch (Exception e) {
            ErrorReporter.report(e, "AliTTS", "abandonAudioFocus");
        }
    }

    /**
     * Wakes every thread waiting on lock, which here is the idle worker.
     */
    public static void signalQueue() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * Resumes an existing track, submits the worker unless one is running, and sets playbackActive
     * so the worker keeps polling rather than waiting; then records and announces the start with
     * the current text.
     */
    public final void resumePlayback() {
        playing = true;
        if (audioTrack != null && audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            audioTrack.play();
        }
        if (!started) {
            TaskExecutor.getInstance().execute(
                    new PlaybackTask()
            );
            started = true;
        }
        PlaybackState.playbackActive = true;
        if (AuthConfigLoader.isRequestOptRecordAble() || NaviEngine.isInnerOptRecordEnabled()) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", 2);
                json.put("text", text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AMapNaviCoreManager.recordTbtOptMsg(
                    System.currentTimeMillis(),
                    5,
                    4,
                    json.toString()
            );
        }
        for (TTSPlayListener l : listeners) {
            l.onPlayStart(text);
        }
    }

    /**
     * Flushes unplayed data before release; holding the lock keeps this from overlapping a write
     * in the worker.
     */
    public static void releaseTrack() {
        synchronized (lock) {
            if (audioTrack != null) {
                audioTrack.flush();
                audioTrack.release();
                audioTrack = null;
            }
        }
    }

    public final class PlaybackTask extends NaviTask {
        /**
         * True while the track uses the voice-call stream after a refused focus request, telling
         * the worker when the stream must be swapped back.
         */
        public boolean paused = false;

        @Override
        public final void runTask() {
            try {
                // Starts on the music stream; the first focus result may replace this track.
                if (audioTrack == null) audioTrack = createAudioTrack(AudioManager.STREAM_MUSIC);
                playTrack(audioTrack);
                while (playing) {
                    byte[] data = audioQueue.poll();
                    if (data != null) {
                        // Focus is requested with the first chunk after it was given back, not for
                        // every chunk.
                        if (!focusGranted) {
                            int granted = requestAudioFocus();
                            // Refused: with voice-during-call on, switch to a voice-call track
                            // once and keep writing; otherwise stopPlayback ends the loop and
                            // empties the queue.
                            if (granted == 0) {
                                if (shouldListenToVoice()) {
                                    if (!paused || audioTrack == null) {
                                        releaseTrack();
                                        audioTrack = createAudioTrack(AudioManager.STREAM_VOICE_CALL);
                                        playTrack(audioTrack);
                                        paused = true;
                                    }
                                    focusGranted = true;
                                } else {
                                    focusGranted = false;
                                    stopPlayback();
                                }
                            } else {
                                // Granted: go back to a music track if the current one is
                                // voice-call or missing.
                                if (paused || audioTrack == null) {
                                    releaseTrack();
                                    audioTrack = createAudioTrack(AudioManager.STREAM_MUSIC);
                                    playTrack(audioTrack);
                                    paused = false;
                                }
                                focusGranted = true;
                            }
                        }
                        synchronized (lock) {
                            // Checked under the lock because releaseTrack may null the track from
                            // another thread; without focus the chunk is dropped.
                            if (focusGranted && audioTrack != null) {
                                audioTrack.write(data, 0, data.length);
                                lastWriteTime = System.currentTimeMillis();
                            }
                        }
                    } else {
                        // Example: last write at 1000 ms and an empty poll at 1350 ms gives 350 >
                        // 300, so focus is given back and onPlayEnd fires; later empty polls find
                        // focusGranted false and do nothing.
                        if (System.currentTimeMillis() - lastWriteTime > 300) {
                            releaseFocus(TtsPlayer.this);
                        }
                        // Waits for a signal only when playback is inactive; while active the loop
                        // keeps polling.
                        if (!PlaybackState.playbackActive) {
                            synchronized (getLock()) {
                                try {
                                    getLock().wait();
                                } catch (InterruptedException ie) {
                                    ie.printStackTrace();
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                ErrorReporter.report(e, "AliTTS", "playTTS");
            } finally {
                // Runs after a normal exit or an error, so the next resumePlayback can submit a
                // fresh worker.
                PlaybackState.playbackActive = false;
                started = false;
            }
        }
    }

    public static AudioTrack createTrack(int streamType) {
        return createAudioTrack(streamType);
    }

    /**
     * Skips a null track and one that is already playing.
     */
    public static void playTrack(AudioTrack track) {
        if (track != null && track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            track.play();
        }
    }

    public static void releaseFocus(TtsPlayer player) {
        player.abandonAudioFocus();
    }

    public static Object getLock() {
        return lock;
    }
}
