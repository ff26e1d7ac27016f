package com.brivozo.mataro.util;

/**
 * The server's reply to a guest-list request, parsed by JSONList.
 */
public class ListData {

	private String message;
	private boolean error;

	public String getMessage() {
		return message;
	}

	public void setMessage( String message ) {
		this.message = message;
	}

	public boolean isError() {
		return error;
	}

	public void setError( boolean error ) {
		this.error = error;
	}
}
