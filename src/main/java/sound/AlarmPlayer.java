package sound;

import android.content.Context;
import android.media.MediaPlayer;

public class AlarmPlayer
{
    private MediaPlayer mediaPlayer;

    // Plays the raw sound resource in a loop until stop() is called.
    public void play(Context context, int resId)
    {
        stop();
        mediaPlayer = MediaPlayer.create(context, resId);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    public void stop()
    {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
