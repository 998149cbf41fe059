/*
 * Keeps ConfigAct's volume fields in step with the two bars and plays previews through the
 * activity's shared MediaPlayer. Starting a touch stops any preview that is playing. Each progress
 * change stores the value for this kind. Releasing the bar resets the player and plays the
 * selected sound. If the activity has no player, nothing plays.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.SeekBar;

import gmin.app.personalradar.free.ConfigAct;

/**
 * ConfigAct volume bars, kind 0 heartbit and 1 alert. The progress is the sound's volume on the
 * music stream; a drag sets that stream to it and, on release, plays the sound as a preview.
 */
public final class ConfigSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ConfigAct activity;
    public final int kind;

    public ConfigSeekListener(ConfigAct activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (kind == 0) {
            activity.heartbitVolume = progress;
        } else {
            activity.alertVolume = progress;
        }
        // Progress set from code (fromUser false) updates only the field and leaves the device's
        // music volume alone.
        if (fromUser) {
            ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (activity.player != null && activity.player.isPlaying()) {
            activity.player.stop();
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        MediaPlayer player = activity.player;
        String uri = kind == 0 ? activity.heartbitUri : activity.alertUri;
        if (player == null) {
            return;
        }
        try {
            // reset() returns the player to its idle state, so setDataSource is allowed even after
            // an earlier preview.
            player.reset();
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
            // With no stored URI, the system's default notification sound is used.
            player.setDataSource(activity, uri == null || uri.isEmpty()
                    ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) : Uri.parse(uri));
            // prepare() blocks until the sound is ready. If any step fails, the exception is
            // caught and no preview plays.
            player.prepare();
            player.start();
        } catch (Exception e) {}
    }
}
