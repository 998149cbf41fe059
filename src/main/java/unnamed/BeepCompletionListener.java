package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import gmin.app.personalradar.free.ServiceBeep;
import gmin.app.personalradar.free.ServiceScanBeep;

/**
 * End of a played sound: restores the music volume saved before playing, frees the player and the
 * wake lock. Kind 2: the alert of ServiceBeep; kind 3: the heartbeat of ServiceScanBeep.
 */
public final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public BeepCompletionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (kind == 2) {
            final ServiceBeep beep = (ServiceBeep) target;
            restoreVolume(beep, ServiceBeep.originalVolume);
            mp.release();
            beep.mediaPlayer = null;
            ServiceBeep.releaseWakeLock(beep.getApplicationContext());
        } else {
            final ServiceScanBeep beep = (ServiceScanBeep) target;
            restoreVolume(beep, ServiceScanBeep.savedVolume);
            mp.release();
            beep.mediaPlayer = null;
            ServiceScanBeep.releaseWakeLock(beep.getApplicationContext());
        }
    }

    /** -1 means no volume was saved. */
    public static void restoreVolume(Context context, int volume) {
        if (volume != -1) {
            ((AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE))
                    .setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
    }
}
