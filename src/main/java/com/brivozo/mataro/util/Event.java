/*
 * One entry of the feed's event list, with an id string and its display text.
 */
package com.brivozo.mataro.util;

/**
 * One event of the feed.
 */
public class Event {

	private String id;
	private String text;

	public String getId() {
		return id;
	}

	public void setId( String id ) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText( String text ) {
		this.text = text;
	}
}
