package com.brivozo.mataro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brivozo.mataro.stubs.EventServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Opens the app from its launcher, as the device does, against the stand-in server.
 */
public class Launcher {

	// Starts the splash, with the push payload when given, and waits until it has handled the feed
	public static SplashScreenActivity launch( String payload ) throws Exception {
		EventServer.start();
		Intent intent = new Intent( Intent.ACTION_MAIN ).addCategory( Intent.CATEGORY_LAUNCHER )
				.setClass( RuntimeEnvironment.getApplication(), SplashScreenActivity.class );
		if ( payload != null ) intent.putExtra( SplashScreenActivity.EXTRA_MESSAGE, payload );
		SplashScreenActivity splash = Robolectric.buildActivity( SplashScreenActivity.class, intent ).setup().get();
		// The tasks run on their own threads and post their results to the main looper
		for ( int i = 0; i < 200 && !handled( splash ); i++ ) {
			Thread.sleep( 50 );
			shadowOf( Looper.getMainLooper() ).idle();
		}
		return splash;
	}

	private static boolean handled( SplashScreenActivity splash ) {
		return splash.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null
				|| splash.findViewById( R.id.progressBar ).getVisibility() == View.GONE;
	}
}
