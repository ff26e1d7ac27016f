/*
 * Holds the app data that a successful feed load leaves in the application object: links for
 * tickets, flyers, the guest list and the social bar, the small flyer already loaded as a
 * Drawable, and the list of events. The fields have no defaults, so any that are never set stay
 * null, or false for tiketsAvailable.
 */
package com.brivozo.mataro.util;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * The app data read from the feed by JSONData.
 */
public class Data {

	private String videoId;
	private String listLink;
	private boolean tiketsAvailable;
	private String tiketsLink;
	private String bigFlyerLink;
	private String smallFlyerLink;
	/**
	 * The flyer image itself; the splash test expects it to be non-null after a successful load.
	 */
	private Drawable smallFlyerDrawable;
	/**
	 * SocialDownController wires each social link to a button that opens it with ACTION_VIEW, so
	 * each one must parse as a URI.
	 */
	private String facebook;
	private String twitter;
	private String youtube;
	private String vimeo;
	private String instagram;
	/**
	 * The list handed to setEvents is kept as given, and the tests read its entries by position:
	 * entry 0's text, entry 1's id.
	 */
	private ArrayList<Event> events;

	public void setVideoId( String videoId ) {
		this.videoId = videoId;
	}

	public void setListLink( String listLink ) {
		this.listLink = listLink;
	}

	public void setTiketsAvailable( boolean tiketsAvailable ) {
		this.tiketsAvailable = tiketsAvailable;
	}

	public void setTiketsLink( String tiketsLink ) {
		this.tiketsLink = tiketsLink;
	}

	public void setBigFlyerLink( String bigFlyerLink ) {
		this.bigFlyerLink = bigFlyerLink;
	}

	public String getSmallFlyerLink() {
		return smallFlyerLink;
	}

	public void setSmallFlyerLink( String smallFlyerLink ) {
		this.smallFlyerLink = smallFlyerLink;
	}

	public Drawable getSmallFlyerDrawable() {
		return smallFlyerDrawable;
	}

	public void setSmallFlyerDrawable( Drawable smallFlyerDrawable ) {
		this.smallFlyerDrawable = smallFlyerDrawable;
	}

	public String getFacebook() {
		return facebook;
	}

	public void setFacebook( String facebook ) {
		this.facebook = facebook;
	}

	public String getTwitter() {
		return twitter;
	}

	public void setTwitter( String twitter ) {
		this.twitter = twitter;
	}

	public String getYoutube() {
		return youtube;
	}

	public void setYoutube( String youtube ) {
		this.youtube = youtube;
	}

	public String getVimeo() {
		return vimeo;
	}

	public void setVimeo( String vimeo ) {
		this.vimeo = vimeo;
	}

	public String getInstagram() {
		return instagram;
	}

	public void setInstagram( String instagram ) {
		this.instagram = instagram;
	}

	public ArrayList<Event> getEvents() {
		return events;
	}

	public void setEvents( ArrayList<Event> events ) {
		this.events = events;
	}
}
