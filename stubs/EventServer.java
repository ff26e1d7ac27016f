/*
 * Stand-in for the event's web server, which can't be had here: it serves the app's feed
 * (stubs/data.json), the flyer (stubs/flyer.png) and the guest-list endpoint on this machine,
 * at the port that GlobalVariables.DATA_LINK names. Compiled with the tests; started by them
 * and by the start (StartApp).
 */
package com.brivozo.mataro.stubs;

import com.brivozo.mataro.GlobalVariables;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventServer {

	// The fields a guest-list request must fill
	private static final String[] LIST_FIELDS = { "event", "name", "mail", "pax" };

	private static HttpServer server;

	// When set, served in place of stubs/data.json
	public static String feed;

	// When set, every request is dropped unanswered, as when the network fails
	public static boolean down;

	// Starts the server once; later calls find it running
	public static synchronized void start() throws IOException {
		if ( server != null ) return;
		int port = URI.create( GlobalVariables.DATA_LINK ).getPort();
		server = HttpServer.create( new InetSocketAddress( "localhost", port ), 0 );
		server.createContext( "/data.json", exchange -> send( exchange, "application/json",
				feed != null ? feed.getBytes( StandardCharsets.UTF_8 ) : Files.readAllBytes( Paths.get( "stubs", "data.json" ) ) ) );
		// Not image/*: the JVM's URL.getContent() would not hand that on as a stream
		server.createContext( "/flyer.png", exchange -> send( exchange, "application/octet-stream",
				Files.readAllBytes( Paths.get( "stubs", "flyer.png" ) ) ) );
		server.createContext( "/list", exchange -> send( exchange, "application/json",
				register( query( exchange.getRequestURI().getRawQuery() ) ).getBytes( StandardCharsets.UTF_8 ) ) );
		server.start();
	}

	// Registers a guest when every field is filled, else names the first one missing
	private static String register( Map<String, String> fields ) {
		for ( String field : LIST_FIELDS ) {
			String value = fields.get( field );
			if ( value == null || value.trim().isEmpty() ) {
				return reply( "Error, falta el camp " + field + ".", true );
			}
		}
		return reply( "Registre confirmat: " + fields.get( "name" ) + ", " + fields.get( "pax" )
				+ " persones a l'event " + fields.get( "event" ) + ".", false );
	}

	private static String reply( String message, boolean error ) {
		try {
			return new JSONObject().put( "message", message ).put( "error", error ).toString();
		} catch ( Exception e ) {
			throw new IllegalStateException( e );
		}
	}

	private static Map<String, String> query( String raw ) {
		Map<String, String> fields = new HashMap<String, String>();
		if ( raw == null ) return fields;
		for ( String pair : raw.split( "&" ) ) {
			int eq = pair.indexOf( '=' );
			if ( eq < 0 ) continue;
			fields.put( URLDecoder.decode( pair.substring( 0, eq ), StandardCharsets.UTF_8 ),
					URLDecoder.decode( pair.substring( eq + 1 ), StandardCharsets.UTF_8 ) );
		}
		return fields;
	}

	private static void send( HttpExchange exchange, String type, byte[] body ) throws IOException {
		if ( down ) {
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().set( "Content-Type", type );
		exchange.sendResponseHeaders( 200, body.length );
		try ( OutputStream out = exchange.getResponseBody() ) {
			out.write( body );
		}
	}
}
