/*
 * Background task that sends a POST to the URL given as the first execute argument and reads the
 * JSON reply into a ListData with a message and an error flag. A failed request returns null,
 * which goes through the same fallback as malformed JSON, so the result is never null.
 */
package com.brivozo.mataro.util;

import android.os.AsyncTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONList extends AsyncTask<String, Void, ListData> {

	private static final String TAG_MESSAGE = "message";
	private static final String TAG_ERROR   = "error";
	
	protected ListData doInBackground( String... url ) {
		// Executing with no argument throws at url[0] before any request.
		return setDataFromJson( getResponseFromUrl( url[0] ) );
	}

	private ListData setDataFromJson( String json ) {
		JSONObject object;
		ListData data = new ListData();
		
		try {
			if ( json == null ) throw new JSONException( "No reply" );
			object = new JSONObject( json );
			// If message is read but error is missing, the catch replaces that message with the
			// fallback text.
			data.setMessage( object.getString( TAG_MESSAGE ) );
			data.setError( object.getBoolean( TAG_ERROR ) );
		} catch ( JSONException e ) {
			e.printStackTrace();
			// Fallback when there is no reply, or it is malformed or lacks a key. The error is forced
			// true so callers treat it as a failed request.
			data.setMessage( "Error, no s'ha pogut registrar." );
			data.setError( true );
		}

		return data;
	}

	private String getResponseFromUrl( String url ) {
		String response = null;
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost( url );
			HttpResponse httpResponse = httpClient.execute( httpPost );
			HttpEntity httpEntity = httpResponse.getEntity();

			response = EntityUtils.toString( httpEntity );

		} catch ( Exception e ) {
			e.printStackTrace();
		}

		return response;
	}
}
