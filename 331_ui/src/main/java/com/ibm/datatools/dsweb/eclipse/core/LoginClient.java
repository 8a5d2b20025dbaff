package com.ibm.datatools.dsweb.eclipse.core;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Logs in to the web console (its login service) before a page is passed through; the console client's
 * {@link com.ibm.datatools.dsweb.client.LoginClient} does the call.
 */
public class LoginClient {

	/** True when the console accepted the user; the response holds the console's answer (its message on failure). */
	public static boolean doLoginCall(String siteURL, String username, String password, String passThruToURL,
			StringBuffer response) throws IOException {
		return com.ibm.datatools.dsweb.client.LoginClient.doLoginCall(siteURL, username, password, passThruToURL,
				new ArrayList<String>(), response);
	}
}
