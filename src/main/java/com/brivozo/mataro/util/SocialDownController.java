package com.brivozo.mataro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivozo.mataro.GlobalVariables;
import com.brivozo.mataro.R;

/**
 * The social bar at the bottom of a screen: each button opens its link of the app data.
 */
public class SocialDownController {

	// screen names the calling screen (GlobalVariables.DOWN_*); every screen gets the same bar
	public static void SocialDownSetup( Context mContext, int screen ) {
		Data data = ((GlobalVariables) ((Activity) mContext).getApplication()).getData();
		setLink( mContext, R.id.facebook, data.getFacebook() );
		setLink( mContext, R.id.twitter, data.getTwitter() );
		setLink( mContext, R.id.youtube, data.getYoutube() );
		setLink( mContext, R.id.vimeo, data.getVimeo() );
		setLink( mContext, R.id.instagram, data.getInstagram() );
	}

	private static void setLink( final Context mContext, int id, final String link ) {
		((Activity) mContext).findViewById( id ).setOnClickListener( new View.OnClickListener() {
			public void onClick( View v ) {
				mContext.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( link ) ) );
			}
		} );
	}
}
