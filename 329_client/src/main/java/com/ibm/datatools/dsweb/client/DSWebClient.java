package com.ibm.datatools.dsweb.client;

import com.ibm.datatools.dsweb.client.crypt.CryptUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * DSWebClient leverages other common utilities in this package(such
 * LoginClient) to provide a programmable interface to certain common DSWeb
 * functionalities.
 * 
 */
public class DSWebClient {
	
	/**
	 * Debug output is on when either the system property or the environment variable equals
	 * "true", ignoring case; any other value, or neither being set, leaves it off.
	 */
	public static boolean isDebug = "true".equalsIgnoreCase(System.getProperty("DSWEBCLIENT_DEBUG")) ||
									"true".equalsIgnoreCase(System.getenv("DSWEBCLIENT_DEBUG"));
	
	public final static String DSHOME = "dshome";
	
	public final static String DSSERVER_HOST_ENV = "host";

	public final static String DSSERVER_PORT_ENV = "port";

	public final static String DSSERVER_HTTPS_PORT_ENV = "https.port";

	public final static String DSSERVER_URLROOT = "webappContextRoot";

	public final static String DSSERVER_DEFAULT_URLROOT = "";
	
	public final static String DSSERVER_DEFAULT_SERVICES_ALIAS = "/services";
	
	public final static String DSWEBSERVER_PROPS = "/Config/dswebserver.properties";
	
	public final static String DSWEBSERVER_OVERRIDE_PROPS = "/Config/dswebserver_override.properties";
	
	public final static String METADB_PROPS = "/Config/metadb.properties";
	
	public final static String METADB_OVERRIDE_PROPS = "/Config/metadb_override.properties";
		
	public static final String ENV_DS_SERVICES_PREFIX = "DS_SERVICES_PREFIX";
	
	/**
	 * Set once at class load, so changing the property or environment variable later has no effect
	 * on URLs built by this class.
	 */
	public static String SERVICES_ALIAS_PREFIX = initServicesUrl();
	
	public static final String propsFileName = "com.ibm.datatools.dsweb.client.messages"; 
	
	public static ResourceBundle RES_BDL = HTTPClientUtils.nlLoadFromClassPath(propsFileName);
	
	/**
	 * Utility method to print out debugging information
	 * @param args
	 */
	
	public static void debugLog(String... args) {
		if (isDebug) {
			HTTPClientUtils.doLog(args);
		}
	}
	
	public static String getNLMessage(String key, String... params) {
		return HTTPClientUtils.getNLMessage(RES_BDL, key, params);
	}
	
	public static String initServicesUrl() {
		
		String servicesUrl = System.getProperty(ENV_DS_SERVICES_PREFIX);
		
		if (servicesUrl == null) {
			servicesUrl = System.getenv(ENV_DS_SERVICES_PREFIX);
		}
		
		// A system property takes precedence over the environment variable. With neither set,
		// "/services" is used. The literal "-empty" maps to an empty prefix, because an empty
		// value cannot always be passed through the environment.
		if (servicesUrl == null) {
			
			//default scenario
			servicesUrl = DSSERVER_DEFAULT_SERVICES_ALIAS;
			
		} else if ("-empty".equals(servicesUrl)) {			
			//the recognized null string
			servicesUrl = "";
		}
		
		// Only the final value is trimmed, so a prefix of " /svc " becomes "/svc".
		return servicesUrl.trim();
	}

	protected String URLPrefix = "http://localhost:11080/datatools/services";

	protected String dshome = null;

	
	
	protected HttpClientSession session = new HttpClientSession();
	
	public String getURLPrefix() {
		return URLPrefix;
	}

	public void setURLPrefix(String prefix) {
		this.URLPrefix = prefix;
	}

	public HttpClientSession getSession() {
		return session;
	}

	public void setSession(HttpClientSession session) {
		this.session = session;
	}	
	
	/**
	 * @param serverURLRoot
	 */
	
	public void initServerURLRoot(String serverURLRoot) {
		this.URLPrefix = serverURLRoot;
	}
	
	/**
	 * Given the dshome of the server. The dswebserver.properties and
	 * dswebserver_override.properties would be processed.
	 * 
	 * @param dsserverhome
	 * @return
	 */
	
	public static Properties readDSWebServerProps(String dsserverhome) {			
		
        Properties props = new Properties();
		
        String webserverprops = dsserverhome + DSWEBSERVER_PROPS;
        
        File wsp = new File(webserverprops);
        // With no readable base file, the override file is never consulted and an empty Properties
        // is returned.
        if (wsp.canRead()) {
            /** Read from the dswebserver.properties */
            try {
                FileInputStream propFile = new FileInputStream(wsp);
                try { props.load(propFile); } finally { propFile.close(); }
                
                /** Read from dswebserver_override.properties */
                File wsp_ov = new File(dsserverhome + DSWEBSERVER_OVERRIDE_PROPS);
                if (wsp_ov.canRead()) {
                    try {
                        FileInputStream ovPropFile = new FileInputStream(wsp_ov);
                        Properties dswebserverOvProps = new Properties();
                        try { dswebserverOvProps.load(ovPropFile); } finally { ovPropFile.close(); }
                        // Override entries replace base entries with the same key, because putAll
                        // runs after the base load.
                        props.putAll(dswebserverOvProps);
                    } catch (Exception e) {
                        // A failure reading the override file is printed and leaves the base
                        // values in place.
                        e.printStackTrace();
                    }
                }

                                
            } catch (Exception e) {
                System.err.println(e + "");
            }
        }

		return props;
	}
	
	/**
	 * Initializes the dshome directory and port for client operation.
	 * 
	 * @param dsserverhome
	 *           
	 */
	
	public Properties initInstallDir(String dsserverhome) {
			
		Properties props = readDSWebServerProps(dsserverhome);
			
		String scheme = "http://";
		
		String portStr = props.getProperty(DSSERVER_PORT_ENV, "11080");
		
		String host = props.getProperty(DSSERVER_HOST_ENV, "localhost");
		
		// A non-numeric port throws NumberFormatException. This is not caught here, and dshome is
		// then left unchanged.
		int port = new Integer(portStr).intValue();
		
		// A port of zero or less switches the URL to HTTPS on "https.port", which defaults to
		// 11081.
		if (port <= 0) {
			portStr = props.getProperty(DSSERVER_HTTPS_PORT_ENV, "11081");
			port = new Integer(portStr).intValue();
			scheme = "https://";
		}

		String urlRootStr = props.getProperty(DSSERVER_URLROOT,
				DSSERVER_DEFAULT_URLROOT);
		
		if (urlRootStr.length() > 0) {
			if (urlRootStr.startsWith("/") == false) {
				urlRootStr = "/" + urlRootStr;
			}
		}
		
		this.URLPrefix = scheme + host + ":" + port + "" + urlRootStr;

		// login() depends on dshome, so this method (not initServerURLRoot) must run before a
		// parameterless login.
		this.dshome = dsserverhome;
		
		return props;
		
	}
	
	/**
	 * Convenience method to load the ibm services properties as system
	 * properties
	 * 
	 * @param dsserverhome
	 */
	
	public static void sourceDSWebServerProps(String dsserverhome) {
		
		Properties p = readDSWebServerProps(dsserverhome);
		
		// Every merged key, including override values, becomes a JVM-wide system property and
		// replaces any existing value.
		Enumeration e = p.keys();
		
		while(e.hasMoreElements()) {
			String currKey = (String) e.nextElement();
			
			String currVal = p.getProperty(currKey);
			
			if (currVal != null) {
				System.setProperty(currKey, currVal);
			}
		}
		
	}
	
	/**
	 * Invokes the the /dswebconfig service and returns the result as a HTTP
	 * response string
	 * 
	 * @return
	 * @throws IOException
	 */
	
	public String testGetDSWebConfig() throws IOException {
		
		String serviceURL = URLPrefix + SERVICES_ALIAS_PREFIX + "/dswebconfig";

		return session.doHTTP(serviceURL, null);

	}
	
	/**
	 * Invokes the the /shareddatabases?cmd=getSharedDBInfo service and returns
	 * the result as a HTTP response string
	 * 
	 * @return
	 * @throws IOException
	 */
	
	public String getSharedDatabases() throws IOException {

		Map pMap = new HashMap();
		
		return getSharedDatabases(pMap);
	}
	
	public String getSharedDatabases(Map pMap) throws IOException {

		String serviceURL = URLPrefix + SERVICES_ALIAS_PREFIX + "/shareddatabases";
		
		// This writes "cmd" into the caller's map, replacing any "cmd" the caller set.
		pMap.put("cmd", "getSharedDBInfo");
		
		return session.doHTTP(serviceURL, pMap);

	}

	
	/**
	 * Invokes the the /shareddatabasegrouping?cmd=getALLGroupsAndDBs service
	 * and returns the result as a HTTP response string
	 * 
	 * @return
	 * @throws IOException
	 */
	
	public String getSharedDatabaseGrouping() throws IOException {

		Map pMap = new HashMap();
		
		return getSharedDatabaseGrouping(pMap);
	}
	
	public String getSharedDatabaseGrouping(Map pMap) throws IOException {

		String serviceURL = URLPrefix + SERVICES_ALIAS_PREFIX
				+ "/shareddatabasegrouping";

		pMap.put("cmd", "getALLGroupsAndDBs");

		return session.doHTTP(serviceURL, pMap);

	}
	
	
	/**
	 * Update a named database profile
	 * 
	 * @param dbProfileName
	 * @param profileProps
	 * @return
	 * @throws IOException
	 */
	
	public String updateDatabaseProfile(String dbProfileName, Map profileProps) throws IOException {
		
		return updateDatabaseProfile("updProfileInJson", dbProfileName, profileProps);
		
	}
	
	/**
	 * Update a named database profile
	 * 
	 * @param dbProfileName
	 * @param profileProps
	 * @return
	 * @throws IOException
	 */
	
	public String updateDatabaseProfile(String cmd, String dbProfileName, Map profileProps) throws IOException {
		
		// Logs in lazily through login(StringBuffer); this requires dshome to be set, or an
		// IllegalArgumentException is thrown.
		if (session.isLoggedIn() == false) {
			StringBuffer message = new StringBuffer();
			boolean successful = this.login(message);
			if (successful == false) {
				throw new IllegalArgumentException("cannot login to the server");
			}
		}
		
		// The caller's map is modified, and "name" always matches dbProfileName.
		profileProps.put("name", dbProfileName);
		
		String dbProfileJSON = HTTPClientUtils.toJSON(profileProps);
		
		Map pMap = new HashMap();
		
		pMap.put("profileJSON", dbProfileJSON);
		pMap.put("profileName", dbProfileName);
		
		return makeDBProfileHTTPRequest(cmd, pMap);
	}
	
	/**
	 * Marshal a generic DB profile request
	 * 
	 * @param cmd
	 * @param pMap
	 * @return
	 * @throws IOException
	 */
	
	public String makeDBProfileHTTPRequest(String cmd, Map pMap) throws IOException {

		String serviceURL = URLPrefix + SERVICES_ALIAS_PREFIX
				+ "/dbmgt/dbmgr.do";

		// The "cmd" and "format" keys are written into the caller's map and replace
		// caller-supplied values.
		pMap.put("cmd", cmd);
		
		pMap.put("format", "json");
		
		return session.doHTTP(serviceURL, pMap);

	}
	
	/** 
	 * Reads the auth creds from the dswebserver properties, or else from the
	 * meta db properties. 
	 * @param message
	 * @return
	 * @throws IOException
	 */
	
	public boolean login(StringBuffer message) throws IOException {
		
		if (this.dshome == null) {
			throw new IllegalArgumentException("dshome not initialized");
		}
		
		String username = null;
		
		String password = null;
		
		String encPassword = null;

        /** Read from the dswebserver.properties */
        Properties p = readDSWebServerProps(this.dshome);
        
        // A password in dswebserver.properties takes priority; in that case the user comes from
        // "admin.user" and metadb.properties is not read.
        encPassword = p.getProperty("dsweb.customauth.password");
        if(encPassword != null) {
            username = p.getProperty("admin.user");
        } else {
        
	        String metaDBFileName = this.dshome + METADB_PROPS;
	        
			Properties props = HTTPClientUtils.loadFromFile(metaDBFileName);
			
			// Returns true without any server call only when metadb.properties has no entries and
			// the services prefix is empty.
			if ((props.isEmpty() == true) && (SERVICES_ALIAS_PREFIX.isEmpty() == true)) {
					return true; //nothing to login for 
			} 	
			
			username = props.getProperty("user");
			encPassword = props.getProperty("password");
			password = encPassword;					
        }
        
		// Both credential sources hold an encrypted password, so it is always decrypted before
		// use. A missing password stays null.
		if (encPassword != null) {
		    password = CryptUtils.decryptString(encPassword);
		}
		
		return login(username, password, message);
	}
	
	/**
	 * Invokes the the /loginService to get the cookies and passes on the
	 * authenticated cookies used for later service operation.
	 * 
	 * @param username
	 * @param password
	 * @return
	 * @throws IOException
	 */
	
	public boolean login(String username, String password, StringBuffer message) throws IOException {

		boolean ok = session.login(URLPrefix, username, password, message);

		return ok;

	}

	
	/**
	 * Invoke the logout service to invalidate the current login
	 * session
	 * 
	 * @throws IOException
	 */

	public void logout() throws IOException {

		if (session.isConnected() == true) {

			session.logout(URLPrefix + SERVICES_ALIAS_PREFIX
					+ "/dsconsolelib/shared/login/logout.jsp");

		}
		
	}
	

	
	/**
	 * Low level HTTP operation for the given serviceURL
	 * @param serviceURL
	 * @param parameters
	 * @return
	 * @throws IOException
	 */
	
	public String doHTTP(String serviceURL, Map<String, String> parameters) throws IOException {	
		// serviceURL is appended to URLPrefix as is, so it must supply its own path, including any
		// services prefix.
		return session.doHTTP(URLPrefix + serviceURL, parameters);
	}
	
	/** 
	 * Convenience for ensuring values are uncolored by double quote
	 * and whitespace
	 * @param quotedVal
	 * @return
	 */
	
	public static String stripDQuotesAndWS(String quotedVal) {
		if (quotedVal != null) {
			quotedVal = quotedVal.trim();
			// After trim() the value cannot start with a space, so this branch cannot match;
			// trimming is done by the surrounding trim calls.
			if (quotedVal.startsWith(" \n")) {
				quotedVal = quotedVal.substring(1);
			}
			quotedVal = quotedVal.trim();
			// Removes at most one leading and one trailing quote. For example, "\"abc\"" becomes
			// "abc".
			if (quotedVal.startsWith("\"")) {
				quotedVal = quotedVal.substring(1);
			}
			if (quotedVal.endsWith("\"")) {
				quotedVal = quotedVal.substring(0, quotedVal.length() - 1);
			}
		}

		return quotedVal;
	}
	

	/**
	 * Simple JSON to HashMap converter.
	 * @param jsonStr
	 * @return a java.util.Map 
	 */
	
	public static Map<String, String> simpleJSON2Map(String jsonStr) {
		HashMap<String, String> propMap = new HashMap();
		
		// Only the first "{" and first "}" delimit the payload, so nested objects are cut at the
		// first "}". A null input throws.
		int start = jsonStr.indexOf('{');
		if (start < 0) {
			start = -1;
		}

		int end = jsonStr.indexOf('}');
		if (end < 0) {
			end = jsonStr.length();
		}

		// the import part eliminating the opening/closing brackets
		String payload = jsonStr.substring(start + 1, end);

		StringTokenizer st = new StringTokenizer(payload, ",");

		while (st.hasMoreTokens() == true) {
			String propName = null;
			String propValue = null;
			String currPropValue = st.nextToken();
			
			StringTokenizer pvst = new StringTokenizer(currPropValue, ":");
			if (pvst.hasMoreTokens() == true) {
				propName = pvst.nextToken();
				if (pvst.hasMoreTokens() == true) {
					propValue = pvst.nextToken("").substring(1);
				}
				
				// Pairs without a ":" are skipped; if a key repeats, the later value wins.
				if (propName != null && propValue != null) {
					propName = stripDQuotesAndWS(propName);
					propValue = stripDQuotesAndWS(propValue);
					propMap.put(propName, propValue);
				}
			}
		}

		return propMap;
	}
	
	/** 
	 * Convenience to collect command line arguments into Map 
	 * of String to String.
	 *  
	 * @param args
	 * @return
	 */
	
	public static Map processArgs(String[] args) {
		Map argMap = new HashMap();
		for (int argIdx = 0; argIdx < args.length; argIdx++) {
			String currArg = args[argIdx];
			// A "-key" flag consumes the next argument as its value even if that argument starts
			// with "-". A trailing flag with no value is dropped.
			if (currArg.startsWith("-")) {
				String currKey = currArg.substring(1);
				if (argIdx + 1 < args.length) {
					String currVal = args[++argIdx];
					argMap.put(currKey, currVal);
				}
			}
		}	
		return argMap;
	}
	
	/**
	 * Validate simple HTTP response for the given service call and emit the error
	 * message if service failed.
	 * 
	 * @param httpResponse
	 * @param msgPrefix
	 */
	
	public void validateSuccessForSimpleHTTPResponse(String httpResponse, String... msgPrefix) {
		debugLog("httpResponse: ", httpResponse);
		
		StringBuffer outMsg = new StringBuffer();
		
		boolean success = HTTPClientUtils.isSuccessful(httpResponse,outMsg);
		
		if (success == false) { 
			if (msgPrefix != null) {
				for (String currPrefix : msgPrefix) {
					System.err.print(currPrefix + " ");
				}
				System.err.print(":");
			}
			System.err.println(outMsg);
		}
	}

	
	/** 
	 * This main method takes an optional 3 params, servicerURL, uid, and pwd.
	 * It performs the login if needed and if login succeed, it reads out the
	 * API shared dbs and shared db groupings.
	 * 
	 * @param args
	 * @throws Exception
	 */
	
	public static void main(String[] args) throws Exception {
		
		DSWebClient client = new DSWebClient();

		// args[0] is required, and its absence throws ArrayIndexOutOfBoundsException. Login
		// happens only when exactly three arguments are given.
		String serverURLRoot = args[0];
		
		client.initServerURLRoot(serverURLRoot);
		
		StringBuffer message = new StringBuffer();
		
		boolean ok = true;
		
		if (args.length == 3) {
			ok = client.getSession().login(serverURLRoot, args[1], args[2], message);
		}
		
		if (ok == true) {
		
			String cfg = client.getSharedDatabases();
			
			System.out.println("shared dbs: " + cfg);
			
			String grping = client.getSharedDatabaseGrouping();
			
			System.out.println("shared db grouping: " + grping);
			
			client.logout();
		} else {
			System.out.println("login failed. message: " + message);
		}
	}
	
	

}
