/*
 * Background task that downloads a JSON document from the link held in GlobalVariables and turns
 * it into a Data object with ticket, flyer, social and event sections, plus the small flyer image.
 * doInBackground fetches the text with getResponseFromUrl and hands it to setDataFromJson, whose
 * Boolean result becomes the task result. A network failure yields null, which is handled as a
 * failed parse. The first execute argument must be an Activity, because the finished Data is
 * stored on its Application cast to GlobalVariables.
 */
package com.brivozo.mataro.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.brivozo.mataro.GlobalVariables;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONData extends AsyncTask<Context, Void, Boolean> {
	
	/**
	 * Key names must match the server document exactly, since getString, getJSONObject and
	 * getJSONArray throw when a key is absent.
	 */
	private static final String TAG_VIDEO_ID = "video_id";
	private static final String TAG_LIST_LINK = "list_link";
	private static final String TAG_TIKET_INFO = "tickets_info";
	private static final String TAG_TIKET_INFO_AVAIL = "available";
	private static final String TAG_TIKET_INFO_LINK = "link";
	private static final String TAG_FLYER_INFO = "flyer_info";
	private static final String TAG_FLYER_INFO_SMLL = "small_flyer";
	private static final String TAG_FLYER_INFO_BIG = "big_flyer";
	private static final String TAG_SOCIAL = "social";
	private static final String TAG_SOCIAL_FACEBOOK = "facebook";
	private static final String TAG_SOCIAL_TWITTER = "twitter";
	private static final String TAG_SOCIAL_YOUTUBE = "youtube";
	private static final String TAG_SOCIAL_VIMEO = "vimeo";
	private static final String TAG_SOCIAL_INSTAGRAM = "instagram";
	private static final String TAG_EVENTS = "events";
	private static final String TAG_EVENTS_ID = "id";
	private static final String TAG_EVENTS_TEXT = "text";
	
	protected Boolean doInBackground(Context... context) {
        // At least one Context must be passed to execute, or context[0] throws before any request
        // is made.
        return setDataFromJson( context[0], getResponseFromUrl( GlobalVariables.DATA_LINK ) );
	}
    
    /**
     * No reply, or any missing key or wrong type, throws JSONException and aborts the whole parse.
     * The Data object is published only after every field has been read, so a partially filled Data
     * is never stored.
     */
    private Boolean setDataFromJson( Context mContext, String json ) {
    	
		JSONObject jsonDades;
		
		try {
			// Turning a failed download into a JSONException lets the single catch below handle
			// network and parse failures alike.
			if ( json == null ) throw new JSONException( "No reply" );
			jsonDades = new JSONObject( json );
			
			Data dades = new Data();
			dades.setVideoId( jsonDades.getString( TAG_VIDEO_ID ) );
			dades.setListLink( jsonDades.getString( TAG_LIST_LINK ) );
	
			JSONObject tiketsInfo = jsonDades.getJSONObject( TAG_TIKET_INFO );
			dades.setTiketsAvailable( tiketsInfo.getBoolean( TAG_TIKET_INFO_AVAIL ) );
			dades.setTiketsLink( tiketsInfo.getString( TAG_TIKET_INFO_LINK ) );
	
			JSONObject flyerInfo = jsonDades.getJSONObject( TAG_FLYER_INFO );
			dades.setBigFlyerLink( flyerInfo.getString( TAG_FLYER_INFO_BIG ) );
			dades.setSmallFlyerLink( flyerInfo.getString( TAG_FLYER_INFO_SMLL ) );
			// The image is fetched here, still on the background thread. A failed download only
			// leaves a null drawable, so it never aborts the parse.
			dades.setSmallFlyerDrawable( loadImageFromWebOperations( dades.getSmallFlyerLink() ) );
			
			JSONObject socialInfo = jsonDades.getJSONObject( TAG_SOCIAL );
			dades.setFacebook( socialInfo.getString( TAG_SOCIAL_FACEBOOK ) );
			dades.setTwitter( socialInfo.getString( TAG_SOCIAL_TWITTER ) );
			dades.setYoutube( socialInfo.getString( TAG_SOCIAL_YOUTUBE ) );
			dades.setVimeo( socialInfo.getString( TAG_SOCIAL_VIMEO ) );
			dades.setInstagram( socialInfo.getString( TAG_SOCIAL_INSTAGRAM ) );
	
			JSONArray eventsInfo = jsonDades.getJSONArray( TAG_EVENTS );
			ArrayList<Event> events = new ArrayList<Event>();
			// An empty events array gives an empty list rather than a failure.
			for ( int i = 0; i < eventsInfo.length(); i++ ) {
				JSONObject object = eventsInfo.getJSONObject( i );
				Event event = new Event();
				event.setId( object.getString( TAG_EVENTS_ID ) );
				event.setText( object.getString( TAG_EVENTS_TEXT ) );
				events.add( event );
			}
			dades.setEvents( events );
			
			((GlobalVariables) ((Activity) mContext).getApplication()).setData( dades );
			
			return true;
		} catch ( JSONException e ) {
			e.printStackTrace();
		}
		
		// Reached only through the catch, so false means nothing was stored on the application.
		return false;
    }

    // Returns null when the image can't be loaded
    private Drawable loadImageFromWebOperations( String url ) {
        // Stays null on any failure, including an unreachable URL or content that is not an
        // InputStream.
        Drawable d = null;
        try {
            // try-with-resources closes the stream even when decoding throws.
            try ( InputStream is = (InputStream) new URL( url ).getContent() ) {
                d = Drawable.createFromStream( is, "src name" );
            }
        } catch ( Exception e ) { }
        return d;
    }
    
	private String getResponseFromUrl( String url ) {
    	String response = null;
        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            // The request is a POST with no body; the reply body is the whole JSON document.
            HttpPost httpPost = new HttpPost( url );
            HttpResponse httpResponse = httpClient.execute( httpPost );
            HttpEntity httpEntity = httpResponse.getEntity();

            // Any exception, including a null entity, leaves response null, which setDataFromJson
            // reports as no reply.
            response = EntityUtils.toString( httpEntity );
            
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        
        return response;
    }
}
