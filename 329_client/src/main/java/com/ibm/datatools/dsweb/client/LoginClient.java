package com.ibm.datatools.dsweb.client;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/** 
 * Authenticates a client against the DSWeb server so that services such as
 * /shareddatabases and /shareddatabasegrouping can be invoked.
 * 
 */

public class LoginClient {
	
	public static final String GEN_PASS_THRU_URL_PARAM = "genPassThruURL";
	
	public static final String CONSOLE_DSPROXYREDIR_URL = "/console/dsproxyredir";
	
	public static final String LOGIN_FORM_UID = "j_username";

	public static final String LOGIN_FORM_PWD = "j_password";
	
	public static final String LOGIN_POST_ACTION = "/services/loginService";
	
	public static final String RESULTCODE_SUCCESS = "<resultcode>success</resultcode>";
	
	public static final String LOGIN_MSG_PREFIX = "</resultcode><message>";
	
	public static final String LOGIN_MSG_SUFFIX = "</message>";

	/**
	 * Authenticate with the host provided for the give uid and pwd.
	 * A couple of modes of invocation is provided.
	 *   If the cookiesResult is provided, the cookies would be added to the list.
	 *   
	 * @param siteURL
	 * @param username
	 * @param password
	 * @param passThruToURL
	 * @param cookiesResult
	 * @param response
	 * @return
	 * @throws IOException
	 */
	
	public static boolean doLoginCall(String siteURL,
			String username, String password, 
			String passThruToURL,
			List<String> cookiesResult,
			StringBuffer response) throws IOException {
		
		boolean success = false;
		
		List<String> cookies = null;
		
		// A null username or password throws NullPointerException from URLEncoder before any
		// request is made.
		String credentials = LOGIN_FORM_UID + "=" + URLEncoder.encode(username, "UTF-8") + "&"
				+ LOGIN_FORM_PWD + "=" + URLEncoder.encode(password, "UTF-8");

		HttpURLConnection connection = null;

		try {
			// The login request is sent with no cookies, because this variable is still null at
			// this point.
			connection = HTTPClientUtils.makeHTTPCall(cookies, siteURL
					+ LOGIN_POST_ACTION, credentials);
		} catch (Exception e) {
			// A connection failure is recorded in the response buffer rather than thrown, and the
			// method returns false.
			response.append(e);
		}
		
		if (connection != null) {		
							
			int code = connection.getResponseCode();
			connection.getResponseMessage();
			Map<String, List<String>> headerFields = connection.getHeaderFields();
			List<String> locHeaders = headerFields.get("Location");
			// Only the Set-Cookie headers from this response are kept. They are used for the
			// pass-through call and returned to the caller.
			cookies = headerFields.get("Set-Cookie");
			
			String resp = HTTPClientUtils.readHTTPBuffer(code, connection);
			
			if (resp.contains(RESULTCODE_SUCCESS) == true) {
				success = true;
			} else {
				//is there additional detail diagnostics
				int msgStart = resp.indexOf(LOGIN_MSG_PREFIX);
				
				// A prefix found at index 0 is treated as absent. Only the text between <message>
				// and </message> is reported; otherwise the status code is reported together with
				// the whole body.
				if (msgStart > 0) {				
					msgStart += LOGIN_MSG_PREFIX.length();
					int msgEnd = resp.indexOf(LOGIN_MSG_SUFFIX, msgStart);
					if (msgEnd > 0) {
						resp = resp.substring(msgStart, msgEnd);
					}
				    if (resp.length() == 0) {
						resp = "";
                    }					

				} else {

					String message = "LOGIN_FAILURE: " + code;

					response.append(message);
				}

				response.append(resp);

			}
		
		}
		
		//piggy back on the authentication information
		if (success == true && passThruToURL != null) {
			
			String qryParams = GEN_PASS_THRU_URL_PARAM + "=" + passThruToURL;
			
			HttpURLConnection connection1 = HTTPClientUtils.makeHTTPCall(cookies,
					siteURL + CONSOLE_DSPROXYREDIR_URL, qryParams);
			
			int code = connection1.getResponseCode();
			connection1.getResponseMessage();
			
			if (HttpURLConnection.HTTP_OK == code) {
				String resp = HTTPClientUtils.readHTTPBuffer(code, connection1);
				response.append(resp.trim());
			}

		}
		
		// Cookies are copied out whether or not login succeeded.
		if (cookiesResult != null && cookies != null) {
			cookiesResult.addAll(cookies);
		}
		
		return success;
	}
	
	public static boolean isWAS(List<String> serverHeaders) {
		boolean was = false;
		if (serverHeaders != null && serverHeaders.isEmpty() == false) {
			String serverInfo = serverHeaders.get(0);
			// Only the first Server header value is checked, using a case-sensitive substring
			// match.
			was = serverInfo.contains("WebSphere");
		}
		return was;
	}
	
	/** 
	 * Simple main to perform a login test to get the first set of cookie for
	 * later services to be invoked.
	 * @param siteURL
	 * @param uid
	 * @param pwd
	 * @return
	 */
	
	public static boolean testLogin(String siteURL, String uid, String pwd) {
		
		boolean success = false;
		
		StringBuffer buf = new StringBuffer();

        try {
            success = doLoginCall(siteURL, uid, pwd,
                    "/console/dswebconfig", null, buf);
            
        } catch (IOException e) {
            e.printStackTrace();
			success = false;
        }

		
		return success;
	}
	
	/** args: serverURL uid pwd */
	public static void main(String[] args) throws Exception {
		boolean ok;
		if (args.length == 3) {
			ok = testLogin(args[0], args[1], args[2]);
		} else {
			ok = testLogin("http://devhost.example:8080/wti_tom", "adm", "<password>");
		}
		System.out.println(ok ? "login succeeded" : "login failed");
	}
	
	
	
	
	
}
