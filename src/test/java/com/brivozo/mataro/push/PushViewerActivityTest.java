/*
 * Follows a push from launch to exit. Given a payload, the splash must start the viewer and
 * finish. The viewer must show the title and body on two lines, its social bar must open the
 * feed's link, and back must start the splash again while finishing the viewer.
 */
package com.brivozo.mataro.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brivozo.mataro.Launcher;
import com.brivozo.mataro.R;
import com.brivozo.mataro.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith( RobolectricTestRunner.class )
public class PushViewerActivityTest {

	@Test
	public void pushOpensTheViewerWhoseBarAndBackWork() throws Exception {
		SplashScreenActivity splash = Launcher.launch( "{\"id\":\"7\",\"title\":\"Canvi d'hora\",\"body\":\"El concert comença a les 22h.\"}" );
		Intent next = shadowOf( splash ).getNextStartedActivity();
		assertEquals( PushViewerActivity.class.getName(), next.getComponent().getClassName() );
		assertTrue( splash.isFinishing() );

		// Robolectric only records startActivity, so the viewer is built from that intent.
		PushViewerActivity viewer = Robolectric.buildActivity( PushViewerActivity.class, next ).setup().get();
		assertEquals( "Canvi d'hora\nEl concert comença a les 22h.", ((TextView) viewer.findViewById( R.id.pushBody )).getText().toString() );

		// The bar takes its links from the app data the splash loaded, hence the feed's youtube
		// address.
		viewer.findViewById( R.id.youtube ).performClick();
		Intent link = shadowOf( viewer ).getNextStartedActivity();
		assertEquals( Intent.ACTION_VIEW, link.getAction() );
		assertEquals( "http://localhost:8089/social/youtube", link.getDataString() );

		// Back starts a new splash, since the first one has already finished.
		viewer.onBackPressed();
		assertEquals( SplashScreenActivity.class.getName(), shadowOf( viewer ).getNextStartedActivity().getComponent().getClassName() );
		assertTrue( viewer.isFinishing() );
	}
}
