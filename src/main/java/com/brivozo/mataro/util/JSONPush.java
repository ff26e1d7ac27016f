/*
 * Background task that parses a JSON string given as the first execute argument, with no network
 * call, into a PushData holding body, title and id.
 */
package com.brivozo.mataro.util;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONPush extends AsyncTask<String, Void, PushData> {

	private static final String TAG_BODY    = "body";
	private static final String TAG_TITLE   = "title";
	private static final String TAG_ID 		= "id";
	
	protected PushData doInBackground( String... json ) {
		return setDataFromJson( json[0] );
	}

	private PushData setDataFromJson( String json ) {
		JSONObject object;
		PushData data = new PushData();
		
		try {
			object = new JSONObject( json );
			data.setBody( object.getString( TAG_BODY ) );
			data.setTitle( object.getString( TAG_TITLE ) );
			data.setId( object.getString( TAG_ID ) );
		} catch ( JSONException e ) {
			// The PushData is still returned, with only the fields read before the failure set.
			e.printStackTrace();
		}

		return data;
	}

	
}
