/*
 * Checks the guest-list request against EventServer's /list endpoint in four cases. A complete
 * request is confirmed, and a request with an empty field gets the server's error naming that
 * field. A reply that is not of the message/error form and a request left unanswered both yield
 * the same generic error with isError true. The list link is read from stubs/data.json, so the
 * test uses the address the app would, and the @After hook switches down off again.
 */
package com.brivozo.mataro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivozo.mataro.GlobalVariables;
import com.brivozo.mataro.stubs.EventServer;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith( RobolectricTestRunner.class )
public class JSONListTest {

	@After
	public void serveAgain() {
		EventServer.down = false;
	}

	@Test
	public void postsTheRequestAndReadsTheReply() throws Exception {
		EventServer.start();
		String link = new JSONObject( new String( Files.readAllBytes( Paths.get( "stubs", "data.json" ) ), "UTF-8" ) ).getString( "list_link" );

		ListData done = new JSONList().execute( link + "?event=1&name=Marta&mail=marta%40exemple.cat&pax=3" ).get();
		assertFalse( done.isError() );
		assertEquals( "Registre confirmat: Marta, 3 persones a l'event 1.", done.getMessage() );

		// mail is present but empty; the server names the first empty or absent field, checking in
		// the order event, name, mail, pax.
		ListData missing = new JSONList().execute( link + "?event=1&name=Marta&mail=" ).get();
		assertTrue( missing.isError() );
		assertEquals( "Error, falta el camp mail.", missing.getMessage() );

		// The feed is no {"message","error"} reply
		ListData malformed = new JSONList().execute( GlobalVariables.DATA_LINK ).get();
		assertTrue( malformed.isError() );
		assertEquals( "Error, no s'ha pogut registrar.", malformed.getMessage() );

		// No reply at all
		EventServer.down = true;
		ListData lost = new JSONList().execute( link + "?event=1&name=Marta&mail=marta%40exemple.cat&pax=3" ).get();
		assertTrue( lost.isError() );
		assertEquals( "Error, no s'ha pogut registrar.", lost.getMessage() );
	}
}
