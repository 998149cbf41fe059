/*
 * Dialog-style settings screen for two sounds, a heartbeat and an alert, each with a ringtone URI,
 * a title and a volume. onCreate dims the area behind the window and opens the database helper. It
 * then loads saved values through AppDbSetup.readConfigValues into the public fields and widgets,
 * and passes itself to ConfigClickListener and ConfigSeekListener with small indexes. Ringtone
 * picks return through onActivityResult under request codes 121 and 122. onDestroy closes the
 * helper, releases the MediaPlayer and, unless the ringer is silent or on vibrate, puts the
 * music-stream volume back to the value captured at creation.
 */
package gmin.app.personalradar.free;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;

import unnamed.AppDbSetup;
import unnamed.ConfigClickListener;
import unnamed.ConfigSeekListener;
import unnamed.DatabaseHelper;
import unnamed.ThemeUtils;

public class ConfigAct extends Activity 
{		
    public static final int DEFAULT_FLAG = 0;

	/**
	 * Self-reference handed to helpers that take the activity.
	 */
	public final ConfigAct host = this;
	public DatabaseHelper dbHelper;
	public MediaPlayer player;
	public String heartbitUri = "";
    public String heartbitName = "";
    /**
     * Placeholder until onCreate loads the saved value; it is on the music-stream scale, because
     * both seek bars use that stream's maximum.
     */
    public int heartbitVolume = 8;
    public String alertUri = "";
    public String alertName = "";
    public int alertVolume = 8;	
	/**
	 * -1 means the music volume has not been captured yet, and onDestroy restores the volume only
	 * when this holds a real value.
	 */
	public int savedMusicVolume = -1;
  	
    
    @Override
    public final void onCreate(Bundle savedInstanceState) 
    {    
	    super.onCreate(savedInstanceState);
	    // The theme and requestWindowFeature must come before setContentView; a window feature
	    // requested after content is set throws.
	    ThemeUtils.applyDialogTheme(this.host);
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.config_act);
		
        int cfg_themeIdx = ThemeUtils.getThemeIndex(this.host);
		Window window = this.host.getWindow();
	    WindowManager.LayoutParams wlp = window.getAttributes();
    	wlp.gravity = Gravity.CENTER_VERTICAL;
    	wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Theme indexes below 4 count as day themes. API 36 and later get a much lighter dim: 0.22
        // against 0.63 for day, and 0.28 against 0.64 for dark.
        if (cfg_themeIdx < 4) {// Day Mode Theme
        	if (Build.VERSION.SDK_INT < 36) {
        		wlp.dimAmount = 0.63f;
        	} else { // Build.VERSION_CODES.BAKLAVA = 36
        		wlp.dimAmount = 0.22f;
        	}
        } else {//dark dialog
        	if (Build.VERSION.SDK_INT < 36) {
        		wlp.dimAmount = 0.64f;
        	} else { // Build.VERSION_CODES.BAKLAVA = 36
        		wlp.dimAmount = 0.28f;
        	}
        }
        window.setAttributes(wlp);

        // The new instance is not kept, so only the work its constructor does matters here.
        new AppDbSetup(this.getApplicationContext());
        dbHelper = new DatabaseHelper(this.getApplicationContext());
        
        this.player = new MediaPlayer();

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // savedMusicVolume starts at -1, so the music volume is captured once, before
        // ConfigSeekListener can change it. onDestroy restores it.
        if(savedMusicVolume == -1) 
        	savedMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        
        
		// Listener index 0 is the OK button, 1 the heartbeat sound picker and 2 the alert sound
		// picker; the seek listeners below use 0 for heartbeat and 1 for alert.
		findViewById(R.id.ok_btn).setOnClickListener(new ConfigClickListener(this, 0));
		((Button)findViewById(R.id.heartbit_name_btn)).setOnClickListener(new ConfigClickListener(this, 1));
		((Button)findViewById(R.id.alert_name_btn)).setOnClickListener(new ConfigClickListener(this, 2));		
    	
		// Both seek bars span 0 to the music stream's maximum, so a progress value maps directly
		// onto a stream volume index.
		AudioManager am = (AudioManager)this.host.getApplicationContext().getSystemService(Activity.AUDIO_SERVICE);
		((SeekBar)findViewById(R.id.heart_vol_sb)).setMax(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		((SeekBar)findViewById(R.id.heart_vol_sb)).setOnSeekBarChangeListener(new ConfigSeekListener(this, 0));
		((SeekBar)findViewById(R.id.alert_vol_sb)).setMax(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		((SeekBar)findViewById(R.id.alert_vol_sb)).setOnSeekBarChangeListener(new ConfigSeekListener(this, 1));
		
    	// find if we have saved data
		ContentValues contentVals = AppDbSetup.readConfigValues(this.host);
			// pass to screen   	  		
			heartbitVolume = contentVals.getAsInteger(this.host.getString(R.string.appCfg_heartAudioVolume));
			((SeekBar)findViewById(R.id.heart_vol_sb)).setProgress(heartbitVolume);
	        // Name and URI are kept in fields; the name is read again into temp only to label the
	        // button.
	        heartbitName = contentVals.getAsString(this.host.getString(R.string.appCfg_heartAudioName));
	        heartbitUri = contentVals.getAsString(this.host.getString(R.string.appCfg_heartAudioUriStr));
			String temp = contentVals.getAsString(this.host.getString(R.string.appCfg_heartAudioName));
			// A null or blank title shows "-" instead of an empty button.
			if (temp == null || temp.trim().length() <= 0)
				((Button)findViewById(R.id.heartbit_name_btn)).setText("-");
		    else
		    	((Button)findViewById(R.id.heartbit_name_btn)).setText(temp);
			alertVolume = contentVals.getAsInteger(this.host.getString(R.string.appCfg_alertAudioVolume));
			((SeekBar)findViewById(R.id.alert_vol_sb)).setProgress(alertVolume);
	        alertName = contentVals.getAsString(this.host.getString(R.string.appCfg_alertAudioName));
	        alertUri = contentVals.getAsString(this.host.getString(R.string.appCfg_alertAudioUriStr));
			temp = contentVals.getAsString(this.host.getString(R.string.appCfg_alertAudioName));
			if (temp == null || temp.trim().length() <= 0)
				((Button)findViewById(R.id.alert_name_btn)).setText("-");
		    else
		    	((Button)findViewById(R.id.alert_name_btn)).setText(temp);
    }  
    
    @Override
	public final void onStart()
    {
    	super.onStart(); 	
    }
    
    @Override
	public final void onDestroy()
    {
    	super.onDestroy();    	
 	    
        // The helper is closed only if onCreate got far enough to create it.
        SQLiteOpenHelper helper = dbHelper;
        if (helper != null) {
        	helper.close();
        }
        // The player is stopped if still playing, then reset and released, so its native resources
        // are freed with the activity.
        if(player != null) {
        	if(player.isPlaying()) {
        		player.stop();
        	}
        	player.reset();
        	player.release();
        }
        if (savedMusicVolume != -1) {
	        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	        int curRingerMode = audioManager.getRingerMode();
	        // In silent or vibrate mode the saved music volume is left unrestored.
	        // FLAG_REMOVE_SOUND_AND_VIBRATE drops any queued feedback sound or vibration from the
	        // volume change.
	        if(curRingerMode != AudioManager.RINGER_MODE_SILENT && 
	        	curRingerMode != AudioManager.RINGER_MODE_VIBRATE) {
	        	audioManager.setStreamVolume( 
			        	AudioManager.STREAM_MUSIC,
			                savedMusicVolume,
			                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
		    }
        }
	}
	   
    @Override
    public final void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );

        // A cancelled pick leaves fields and buttons unchanged, so the inner RESULT_OK checks
        // always pass once reached.
        if ( resultCode != Activity.RESULT_OK ) { // no pick ret
            return;
        }

        switch ( requestCode ) {
		    case ( 121 ) : {
		        if ( resultCode == Activity.RESULT_OK ) {
		            // The picked URI can be null, for example when no sound was chosen. The stored
		            // URI then becomes null; when no tone can be resolved, the name is null and
		            // the button shows "-".
		            Uri uri = data.getParcelableExtra( RingtoneManager.EXTRA_RINGTONE_PICKED_URI );
		            Ringtone tone = RingtoneManager.getRingtone(getApplicationContext(), uri);
		            heartbitName = tone != null ? tone.getTitle(getApplicationContext()) : null;
		            if( uri != null ) {
		                heartbitUri=uri.toString();
	            	} else {
		                heartbitUri=null;
		            }
		            if (heartbitName != null) {
			            ((Button)findViewById(R.id.heartbit_name_btn)).setText(heartbitName);
		            }
		            else
			            ((Button)findViewById(R.id.heartbit_name_btn)).setText("-");
		        }
		        break;
		    }
		    case ( 122 ) : {
		        if ( resultCode == Activity.RESULT_OK ) {
		            Uri uri = data.getParcelableExtra( RingtoneManager.EXTRA_RINGTONE_PICKED_URI );
		            Ringtone tone = RingtoneManager.getRingtone(getApplicationContext(), uri);
		            alertName = tone != null ? tone.getTitle(getApplicationContext()) : null;
		            if( uri != null ) {
		                alertUri=uri.toString();
	            	} else {
		                alertUri=null;
		            }
		            if (alertName != null) {
			            ((Button)findViewById(R.id.alert_name_btn)).setText(alertName);
		            }
		            else
			            ((Button)findViewById(R.id.alert_name_btn)).setText("-");
		        }
		        break;
		    }
        }
    }
      
}
