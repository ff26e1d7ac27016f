/*
 * Starts the app by loading the feed in the background, and only after a successful load looks at
 * the launch intent. A failed load shows the no-server dialog, whose OK closes the splash. A
 * launch without a push payload just hides the progress bar. A launch with a payload parses it,
 * stores the result in the application object and replaces the splash with the push viewer.
 */
package com.brivozo.mataro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivozo.mataro.push.PushViewerActivity;
import com.brivozo.mataro.util.JSONData;
import com.brivozo.mataro.util.JSONPush;
import com.brivozo.mataro.util.PushData;

public class SplashScreenActivity extends Activity {

	// The push payload, as the push service hands it to the launcher
	public static final String EXTRA_MESSAGE = "message";

	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);

		mContext = this;
		new JSONData() {
			@Override
			protected void onPostExecute(Boolean result) {
				onDataLoaded(result);
			}
		}.execute(mContext);
	}

	/**
	 * result is false both for an unanswered request and for a feed lacking a key, as the splash
	 * tests check.
	 */
	private void onDataLoaded(boolean result) {
		if (!result) {
			new AlertDialog.Builder(mContext)
					.setMessage(R.string.body_no_server)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					})
					.show();
			return;
		}

		// No payload means an ordinary launch, and the splash stays open with its spinner hidden.
		String message = getIntent().getStringExtra(EXTRA_MESSAGE);
		if (message == null) {
			findViewById(R.id.progressBar).setVisibility(View.GONE);
			return;
		}

		// Opened from a push: show it in the viewer
		new JSONPush() {
			@Override
			protected void onPostExecute(PushData data) {
				((GlobalVariables) getApplication()).setPushData(data);
				startActivity(new Intent(mContext, PushViewerActivity.class));
				finish();
			}
		}.execute(message);
	}
}
