package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

/** Plays one song at a time over Android's MediaPlayer. */
public final class AudioPlayer {

    private static MediaPlayer player;

    private AudioPlayer() {
    }

    /**
     * Plays the song at url in place of any other; onCompletion hears of its end. With async it is
     * prepared in the background and starts once ready. A song that can't be played is dropped.
     */
    public static void play(String url, MediaPlayer.OnCompletionListener onCompletion, boolean async) {
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            player.setOnCompletionListener(onCompletion);
            if (async) {
                player.setOnPreparedListener(MediaPlayer::start);
                player.prepareAsync();
            } else {
                player.prepare();
                player.start();
            }
        } catch (Exception e) {
            Log.w("AudioPlayer", "can't play " + url, e);
            release();
        }
    }

    /** Stops the song; one still being prepared does not start. */
    public static void stop() {
        if (player == null) {
            return;
        }
        player.setOnPreparedListener(null);
        if (player.isPlaying()) {
            player.stop();
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
