/*
 * Drives the splash through Launcher against the local EventServer and checks the three outcomes
 * of the feed load. A good feed gives stored data and a hidden progress bar, while a feed lacking
 * a key and an unanswered request both give the no-server dialog. EventServer keeps its feed and
 * down switches in static fields, so the @After method resets them to keep one test's setup out of
 * the next.
 */
package com.brivozo.mataro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.brivozo.mataro.stubs.EventServer;
import com.brivozo.mataro.util.Data;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith( RobolectricTestRunner.class )
public class SplashScreenActivityTest {

	@After
	public void serveFeed() {
		EventServer.feed = null;
		EventServer.down = false;
	}

	@Test
	public void loadsTheFeedIntoTheApp() throws Exception {
		SplashScreenActivity splash = Launcher.launch( null );

		Data data = ((GlobalVariables) splash.getApplication()).getData();
		// These values come from stubs/data.json as served, and that feed holds exactly two
		// events.
		assertEquals( "http://localhost:8089/social/vimeo", data.getVimeo() );
		assertEquals( 2, data.getEvents().size() );
		assertEquals( "Concert a la platja", data.getEvents().get( 0 ).getText() );
		assertEquals( "2", data.getEvents().get( 1 ).getId() );
		assertNotNull( data.getSmallFlyerDrawable() );
		assertEquals( View.GONE, splash.findViewById( R.id.progressBar ).getVisibility() );
		assertFalse( splash.isFinishing() );
	}

	@Test
	public void feedLackingAKeyShowsNoServerAndOkFinishes() throws Exception {
		// Reads the same file EventServer serves and removes one key, so the failure comes from
		// that key alone.
		JSONObject feed = new JSONObject( new String( Files.readAllBytes( Paths.get( "stubs", "data.json" ) ), "UTF-8" ) );
		feed.getJSONObject( "social" ).remove( "instagram" );
		EventServer.feed = feed.toString();

		SplashScreenActivity splash = Launcher.launch( null );

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals( splash.getString( R.string.body_no_server ), shadowOf( dialog ).getMessage().toString() );
		// A failed load must leave no data in the application object.
		assertNull( ((GlobalVariables) splash.getApplication()).getData() );
		dialog.getButton( AlertDialog.BUTTON_POSITIVE ).performClick();
		// Runs the queued main-looper work before checking that OK finished the splash.
		shadowOf( Looper.getMainLooper() ).idle();
		assertTrue( splash.isFinishing() );
	}

	@Test
	public void feedUnansweredShowsNoServer() throws Exception {
		// With down set, EventServer closes every request without a reply.
		EventServer.down = true;

		SplashScreenActivity splash = Launcher.launch( null );

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull( dialog );
		assertEquals( splash.getString( R.string.body_no_server ), shadowOf( dialog ).getMessage().toString() );
	}
}
