/*
 * Runs the app once from its launcher and prints which outcome the splash reached. The outcome is
 * either the no-server dialog, the push viewer showing the payload from the push system property,
 * or the loaded events together with whether the flyer appeared. It asserts nothing and only shows
 * the app's output from a Maven test run.
 */
package com.brivozo.mataro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.brivozo.mataro.push.PushViewerActivity;
import com.brivozo.mataro.util.Data;
import com.brivozo.mataro.util.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: runs the app under Robolectric from its launcher and prints what the screen shows.
 * mvn -B test -Dtest=StartApp [-Dpush='{"id":"1","title":"...","body":"..."}']
 */
@RunWith( RobolectricTestRunner.class )
public class StartApp {

	@Test
	public void start() throws Exception {
		SplashScreenActivity splash = Launcher.launch( System.getProperty( "push" ) );

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// next is non-null only when the splash started the viewer, which needs both a payload and
		// a successful load.
		Intent next = shadowOf( splash ).getNextStartedActivity();
		if ( dialog != null ) {
			System.out.println( "Dialog: " + shadowOf( dialog ).getMessage() );
		} else if ( next != null ) {
			// Robolectric records a started activity without running it, so the viewer is built
			// here from the recorded intent.
			PushViewerActivity viewer = Robolectric.buildActivity( PushViewerActivity.class, next ).setup().get();
			System.out.println( "Push viewer:\n" + ((TextView) viewer.findViewById( R.id.pushBody )).getText() );
		} else {
			Data data = ((GlobalVariables) splash.getApplication()).getData();
			System.out.println( "Data loaded; flyer " + (data.getSmallFlyerDrawable() != null ? "shown" : "missing") + "; events:" );
			for ( Event event : data.getEvents() ) {
				System.out.println( "  " + event.getId() + ": " + event.getText() );
			}
		}
	}
}
