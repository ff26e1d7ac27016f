/*
 * A parsed push message; its title and body fill the push viewer, and a key absent from the
 * payload leaves its field null.
 */
package com.brivozo.mataro.util;

/**
 * A push message, parsed by JSONPush.
 */
public class PushData {

	private String id;
	private String title;
	private String body;

	public void setId( String id ) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle( String title ) {
		this.title = title;
	}

	public String getBody() {
		return body;
	}

	public void setBody( String body ) {
		this.body = body;
	}
}
