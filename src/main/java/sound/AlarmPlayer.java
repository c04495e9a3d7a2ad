package sound;

import android.content.Context;
import android.media.MediaPlayer;

public class AlarmPlayer
{
    private MediaPlayer mediaPlayer;

    // Plays the raw sound resource in a loop until b() is called.
    public void a(Context context, int resId)
    {
        b();
        mediaPlayer = MediaPlayer.create(context, resId);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    public void b()
    {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
