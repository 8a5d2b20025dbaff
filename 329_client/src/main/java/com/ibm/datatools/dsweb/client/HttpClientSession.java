/*
 * Keeps login state across calls: login fills the shared cookie list via LoginClient.doLoginCall,
 * getConnection and doHTTP send those cookies with each request, and logout calls a URL and then
 * clears them.
 */
package com.ibm.datatools.dsweb.client;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HttpClientSession allows for maintaining stateful operations between server 
 * and client sides.
 *
 */

public class HttpClientSession {
	
	/**
	 * Filled by login from Set-Cookie headers; isConnected is true only while it holds at least
	 * one entry.
	 */
	protected List<String> cookies = new ArrayList<String>();
	
	protected boolean loggedIn = false;
	
	public boolean isLoggedIn() {
		return loggedIn;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public boolean isConnected() {
		if (cookies.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean login(String siteURL, String username, String password, StringBuffer message) {
		boolean success = false;
		try {
			success = LoginClient.doLoginCall(siteURL, username, password, null, cookies, message);
			// An IOException leaves loggedIn unchanged and appends the error to message.
			this.loggedIn = success;
		} catch (IOException e) {
			message.append(e  + "");
		}
		return success;
	}
	
	public void logout(String serviceURL) throws IOException {
		IOException exp = null;
		try {
			doHTTP(serviceURL, null);	
		} catch (IOException e) {
			//an error during logout is acceptable
			exp = e;
		} finally {
			// Runs even when the logout request fails, so the session is always reset.
			cookies.clear();
			this.loggedIn = false;			
		}
	}
	
	public HttpURLConnection getConnection(String serviceURL, Map<String, String> parameters) throws IOException {
		
		if (parameters == null) {
			parameters	= new HashMap<String, String>();
		} 
		
		// A fresh nanoTime value makes each query string differ; it is written into the caller's
		// map, which is modified.
		parameters.put("preventCache", System.nanoTime() + "");
		
		String qryParams = HTTPClientUtils.mapToQryString(parameters);
		
		HttpURLConnection conn = HTTPClientUtils.makeHTTPCall(cookies, serviceURL, qryParams);
		
		return conn;
	}
	
	public String doHTTP(String serviceURL, Map<String, String> parameters) throws IOException {
		
		String response = null;
		
		HttpURLConnection conn = getConnection(serviceURL, parameters);
		
		// A null connection yields a null response, not an exception.
		if (conn != null)  {
			response = HTTPClientUtils.readHTTPBuffer(conn);
		}
		
		return response;
	}
}
