/*
 * Dialog activity for setting this device's name and password and, in one mode, sharing them. The
 * "md" intent extra picks the mode. With 1, onCreate wires OK and an SMS button where the phone
 * can send SMS, and onStart fills the fields from saved config and enables the buttons by name
 * length. With 2, only OK is wired. Text watchers on both fields are added whatever the mode. A
 * result with request code 9032 carries recipients in "iss" and a button id in "svi";
 * messageBuffer is then sent by email or SMS, and the activity returns RESULT_OK and finishes.
 */
package gmin.app.personalradar.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import unnamed.AppDbSetup;
import unnamed.DevIdClickListener;
import unnamed.DevIdTextWatcher;
import unnamed.ShareUtils;
import unnamed.ThemeUtils;

public class DevIDdlgAct extends Activity 
{		
    public static final int DEFAULT_FLAG = 0;

	public final DevIDdlgAct host = this;
	/**
	 * onActivityResult dereferences this, so it must be set before a share result arrives.
	 */
	public StringBuffer messageBuffer;
  	/**
  	 * onCreate sets this to a fixed literal, which onStart shows after the device name.
  	 */
  	public String deviceId;
  	
    
    @Override
    public final void onCreate(Bundle savedInstanceState) 
    {    
        super.onCreate(savedInstanceState);

	    ThemeUtils.applyDialogTheme(this.host);
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.dev_id_dlg_act);
		
	    int cfg_themeIdx = ThemeUtils.getThemeIndex(this.host);
		Window window = this.host.getWindow();
	    WindowManager.LayoutParams wlp = window.getAttributes();
    	wlp.gravity = Gravity.CENTER_VERTICAL;
    	wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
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

    	deviceId = "11:22:33";
    	// The default of -1 means an intent without "md" wires neither button.
    	if(this.getIntent().getIntExtra("md", -1) == 1) {// SetId+Share
			findViewById(R.id.ok_btn).setOnClickListener(new DevIdClickListener(this, 0));
		    
   			TelephonyManager TelMgr = (TelephonyManager) this.host.getApplicationContext().getSystemService(Activity.TELEPHONY_SERVICE);
   			// SMS is disabled when there is no telephony service or the device cannot send SMS;
   			// otherwise it gets listener index 1.
   			if(TelMgr == null || !TelMgr.isSmsCapable())
   				findViewById(R.id.sms_btn).setEnabled(false);
   			else
   				findViewById(R.id.sms_btn).setOnClickListener(new DevIdClickListener(this, 1));
		}
		else if(this.getIntent().getIntExtra("md", -1) == 2) { // SetId
			findViewById(R.id.ok_btn).setOnClickListener(new DevIdClickListener(this, 2));
		}	
		

		((EditText)findViewById(R.id.name_et)).addTextChangedListener(new DevIdTextWatcher(this, 0));
		((EditText)findViewById(R.id.password_et)).addTextChangedListener(new DevIdTextWatcher(this, 1));
    }  
    
    @Override
	public final void onStart()
    {
    	super.onStart();
		if(this.getIntent().getIntExtra("md", -1) == 1) { //Save/Null; share
	        // The AppDbSetup instance and the map from readConfigValues are both discarded; the
	        // fields are filled by per-key getConfigValue calls below.
	        new AppDbSetup(this.host);
			AppDbSetup.readConfigValues(this.host);

	   		String devname = AppDbSetup.getConfigValue(this.getApplicationContext(), this.host.getString(R.string.appCfg_thisDevName).trim());
	   		String devpass = AppDbSetup.getConfigValue(this.getApplicationContext(), this.host.getString(R.string.appCfg_thisDevPass).trim());

			// A stored name of 4 characters or fewer counts as unset, so "abcd" leaves the field
			// empty.
			if(devname.length() > 4) 
    			((EditText)findViewById(R.id.name_et)).setText(devname);
	   		else
    			((EditText)findViewById(R.id.name_et)).setText("");
			if(devpass != null && !devpass.isEmpty()) 
    			((EditText)findViewById(R.id.password_et)).setText(devpass);
	   		else
    			((EditText)findViewById(R.id.password_et)).setText("");
    		((TextView)findViewById(R.id.msg_tv)).setText(devname+"/"+deviceId);		
			
		   	// Both buttons stay disabled, with the off icon, until the trimmed name has at least 5
		   	// characters; SMS is enabled then only where onCreate wired it.
		   	if(((EditText)findViewById(R.id.name_et)).getText().toString().trim().length() <= 4) {//about 5 chars
    			findViewById(R.id.sms_btn).setEnabled(false);
    			findViewById(R.id.ok_btn).setEnabled(false);
    			((ImageButton)findViewById(R.id.ok_btn)).setImageResource(R.drawable.ic_ok_off);
	   		}
	   		else {
    			findViewById(R.id.sms_btn).setEnabled(findViewById(R.id.sms_btn).hasOnClickListeners());
    			findViewById(R.id.ok_btn).setEnabled(true);
    			((ImageButton)findViewById(R.id.ok_btn)).setImageResource(ThemeUtils.resolveThemeResourceId(this.host, R.attr.formLabelOkIco));				
	   		}
		}
		else if(this.getIntent().getIntExtra("md", -1) == 2) { // Set
			
		}	
    }
    
    @Override
	public final void onResume()
    {
		super.onResume();
    }
    
    @Override
	public final void onPause()
    {
		super.onPause();
    }
    
    @Override
	public final void onDestroy()
    {
		super.onDestroy();
    }
	   
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    { 	
        super.onActivityResult(requestCode, resultCode, data);
        // Every condition must hold: a confirmed result for request 9032, both extras present,
        // non-empty recipients and non-empty message text. Any other result leaves the dialog
        // open.
        if (resultCode == Activity.RESULT_OK && requestCode == 9032 && data != null &&
        	data.hasExtra("svi") && data.hasExtra("iss") && data.getStringExtra("iss") != null &&
        	!data.getStringExtra("iss").isEmpty() && messageBuffer.toString() != null && !messageBuffer.toString().isEmpty()) { 
        	
        		String recipients = data.getStringExtra("iss");
        		int buttonId = data.getIntExtra("svi", -1);
        		if(buttonId == R.id.email_btn) { // share via email
        	        Intent intent = new Intent(Intent.ACTION_SEND);
        	        // Recipients arrive comma-separated and become the address array, so "a,b"
        	        // yields two entries.
        	        intent.putExtra(Intent.EXTRA_EMAIL, recipients.split(","));
        	        intent.putExtra(Intent.EXTRA_SUBJECT, this.getString(R.string.text_DeviceId)+" / "+this.getString(R.string.app_name));
        	        intent.putExtra(Intent.EXTRA_TEXT, messageBuffer.toString());
        	        // The message/rfc822 type limits the choice to mail-capable apps, and the
        	        // resolveActivity check skips starting the chooser when no app handles the
        	        // intent.
        	        intent.setType("message/rfc822");
        	        if (intent.resolveActivity(getPackageManager()) != null) {
        	                startActivity(Intent.createChooser(intent, getResources().getString(R.string.text_email)));
        	        }

	        	}
	        	else if(buttonId == R.id.sms_btn) { // share via sms
	        	    String theSMS = messageBuffer.toString();
	        	    ShareUtils.sendSms(this.host, recipients, theSMS);	        		
	        	}       	
            // Finishing with RESULT_OK happens on any result that passed the check, even when
            // "svi" matches neither button.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
    
}
