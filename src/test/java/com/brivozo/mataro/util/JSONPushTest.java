/*
 * A payload lacking title must still give a PushData, with the body filled in and the title left
 * null.
 */
package com.brivozo.mataro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith( RobolectricTestRunner.class )
public class JSONPushTest {

	@Test
	public void payloadLackingAKeyKeepsTheFieldsReadBeforeIt() throws Exception {
		PushData data = new JSONPush().execute( "{\"id\":\"3\",\"body\":\"Portes obertes\"}" ).get();

		assertEquals( "Portes obertes", data.getBody() );
		assertNull( data.getTitle() );
	}
}
