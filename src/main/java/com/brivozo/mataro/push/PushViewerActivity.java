/*
 * Shows the stored push notification's title and body in one text view and sets up the shared
 * social bar for the push screen. Back opens the splash screen rather than returning to whatever
 * came before.
 */
package com.brivozo.mataro.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.brivozo.mataro.GlobalVariables;
import com.brivozo.mataro.R;
import com.brivozo.mataro.SplashScreenActivity;
import com.brivozo.mataro.util.PushData;
import com.brivozo.mataro.util.SocialDownController;

public class PushViewerActivity extends Activity {

	private PushData data;
	private TextView body;
	private Context mContext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_viewer);		
		
		mContext = this;
		// The message is read from the application object, so it must be stored there before this
		// activity starts.
		data = ((GlobalVariables) getApplication()).getPushData();
		
		body = findViewById(R.id.pushBody);
		body.setText(data.getTitle() + "\n" + data.getBody());
		
		SocialDownController.SocialDownSetup(mContext, GlobalVariables.DOWN_PUSH);
	}
	
	@Override
	public void onBackPressed() {
		// Finishing after starting the splash screen keeps this viewer off the back stack.
		startActivity(new Intent(mContext, SplashScreenActivity.class));
		finish();
	}

}
