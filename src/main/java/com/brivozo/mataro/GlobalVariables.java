package com.brivozo.mataro;

import android.app.Application;

import com.brivozo.mataro.util.Data;
import com.brivozo.mataro.util.PushData;

/**
 * The application object: holds the app data and the last push received.
 */
public class GlobalVariables extends Application {

	// The feed's address: the stand-in server on this machine (stubs/EventServer.java)
	public static final String DATA_LINK = "http://localhost:8089/data.json";

	// Screens that show the social bar
	public static final int DOWN_PUSH = 0;

	private Data data;
	private PushData pushData;

	public Data getData() {
		return data;
	}

	public void setData( Data data ) {
		this.data = data;
	}

	public PushData getPushData() {
		return pushData;
	}

	public void setPushData( PushData pushData ) {
		this.pushData = pushData;
	}
}
