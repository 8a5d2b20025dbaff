/*
 * Command-line client that grants, revokes or lists database privileges on a server over HTTP.
 * main checks the argument count and calls parseArgs, which builds argMap and validates it.
 * doPrivilegeOp then runs the first action key it finds in argMap, always logging out afterwards.
 * argMap is the shared state: command-line values and, in import mode, each file line's fields are
 * written into it and read back by the do* methods. sendAuthRequest stores its reply in
 * authResponse for grant and revoke to check, so parseArgs must succeed before doPrivilegeOp is
 * called.
 */
package com.ibm.datatools.dsweb.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides a DSWeb interface to:
 * <li> granting/revoking/listing privileges.
 *
 */
public class AuthClient extends DSWebClient {

	/**
	 * Keys looked up in argMap. ARG_ALL_DBPROFILES is registered as value-less in parseArgs. When
	 * it is present, ARG_ALL_DBPROFILES_RESOURCE ("*") replaces any named profile as the
	 * resourceID.
	 */
	public static final String ARG_GRANT_PRIVILEGE = "grant";
	public static final String ARG_REVOKE_PRIVILEGE = "revoke";
	public static final String ARG_LIST_PRIVILEGES = "listPrivileges";
	public static final String ARG_LIST_MAN_DB_PRIVILEGES = "listManagedDBPrivileges";
	public static final String ARG_IMPORT = "import";
	public static final String ARG_DBPROFILE = "dbProfile";
	public static final String ARG_ALL_DBPROFILES = "alldbProfiles";
	public static final String ARG_ALL_DBPROFILES_RESOURCE = "*";

    /**
     * Message keys handed to getNLMessage; the usage text itself is not held here.
     */
    public static final String USAGE_GRANT = "GrantPrivilege_usage";
    public static final String USAGE_REVOKE = "RevokePrivilege_usage";
    public static final String USAGE_LIST_PRIVILEGES = "listPrivilege_usage";
    public static final String USAGE_LIST_MAN_DB_PRIVILEGES = "listManDBPrivilege_usage";
    /**
     * The enum constant names are used as argMap keys, both for command-line values and for the
     * fields of each import-file line.
     */
    protected enum ArgKeys { dbProfile, privilege, IDtype, ID }
	
	public static void printGrantUsage() {
        String msg = getNLMessage(USAGE_GRANT);
        System.err.println(msg);
	}

	public static void printRevokeUsage() {
        String msg = getNLMessage(USAGE_REVOKE);
        System.err.println(msg);
	}
	
	public static void printListPrivilegesUsage() {
        String msg = getNLMessage(USAGE_LIST_PRIVILEGES);
        System.err.println(msg);		
	}
	
	public static void printListManDBPrivilegesUsage() {
		
        String msg = getNLMessage(USAGE_LIST_MAN_DB_PRIVILEGES);
        System.err.println(msg);		
	}

	
	/**
	 * argMap is null until parseArgs runs, so any do* method called earlier fails with a
	 * NullPointerException.
	 */
	protected Map<String,String> argMap = null;
	/**
	 * Filled by validateUsage from the "dshome" argument and used by doPrivilegeOp for
	 * initInstallDir.
	 */
	protected String dsserver_home = null;
	/**
	 * Holds the reply from the latest sendAuthRequest; grant and revoke read it straight after
	 * sending.
	 */
	protected String authResponse = "";

	
	/**
	 * Logs in first if the session is not logged in, and throws IllegalArgumentException if that
	 * fails. If alldbProfiles is present, resourceID is "*" even when a dbProfile is also given.
	 * The reply is stored in authResponse, not returned.
	 */
	public void sendAuthRequest(Map queryParams) throws IOException {
		if (!session.isLoggedIn()) {
			StringBuffer message = new StringBuffer();
			boolean successful = login(message);
			if (!successful) {
				throw new IllegalArgumentException("cannot login to the server");
			}
		}
		String serviceURL = URLPrefix + SERVICES_ALIAS_PREFIX + "/userCred/authReq.do";
		
		Map pMap = new HashMap();
		String allDBProfile = argMap.get(ARG_ALL_DBPROFILES);
		if (allDBProfile != null) {
			pMap.put("resourceID", ARG_ALL_DBPROFILES_RESOURCE);
		} else {
			String dbProfileName = argMap.get(ArgKeys.dbProfile.name());
			pMap.put("resourceID", dbProfileName);
		}
			
		String forAction = argMap.get(ArgKeys.privilege.name());
		
		// Caller parameters are merged after resourceID, so a caller key could replace it. The
		// four fixed entries that follow are set last, so they win over caller values.
		pMap.putAll(queryParams);
		pMap.put("format", "json");
		pMap.put("namespace","database");
		pMap.put("authType","function");		
		pMap.put("forAction", forAction);
		authResponse =  session.doHTTP(serviceURL, pMap);
	}
	
	/**
	 * Example: IDtype "T" and ID "X" give "T,X:". A missing value appears as the text "null",
	 * because string concatenation renders a null that way.
	 */
	protected String formatIDParam() {

		String idArg = argMap.get(ArgKeys.ID.name());
		String idTypePrefix = argMap.get(ArgKeys.IDtype.name());

		String idQueryParam = idTypePrefix + "," + idArg+ ":";
		
		return idQueryParam;
	}
	
	protected void doGrantPrivilege() throws IOException {
		String grantTo = formatIDParam();
		Map<String,String> pMap = new HashMap<String,String>();
		pMap.put("cmd", "grantAuth");
		pMap.put("grantTo", grantTo);
		
		// authResponse is set only by this call, so the check below must come after it.
		sendAuthRequest(pMap);
		validateSuccessForSimpleHTTPResponse(authResponse);
	}
	
	protected void doRevokePrivilege() throws IOException {
		String revokeFrom = formatIDParam();
		Map<String,String> pMap = new HashMap<String,String>();
		pMap.put("cmd", "revokeAuth");
		pMap.put("revokeFrom", revokeFrom);
		
		sendAuthRequest(pMap);
		validateSuccessForSimpleHTTPResponse(authResponse);
	}
		
	/**
	 * Logs in on its own because it does not go through sendAuthRequest. The raw reply is printed
	 * to standard output unchanged.
	 */
	protected void doListManDBPrivileges() throws IOException {
		
		if (!session.isLoggedIn()) {
			StringBuffer message = new StringBuffer();
			boolean successful = login(message);
			if (!successful) {
				throw new IllegalArgumentException("cannot login to the server");
			}
		}
		
		String serviceURL = URLPrefix + SERVICES_ALIAS_PREFIX + "/healthsnapshot/HealthViewsResultSetDataProvider.form";
		String dbProfileName = argMap.get(ArgKeys.dbProfile.name());
		Map<String,String> pMap = new HashMap<String,String>();
		pMap.put("cmd", "OUTDATA");
		pMap.put("dbProfileName", dbProfileName);
		pMap.put("sqlPropID", "listCanDoManagedAuth");

		String buffer = session.doHTTP(serviceURL, pMap);
		System.out.println(buffer);
	}
		
	protected void doListPrivileges() throws IOException {
		
		if (!session.isLoggedIn()) {
			StringBuffer message = new StringBuffer();
			boolean successful = login(message);
			if (!successful) {
				throw new IllegalArgumentException("cannot login to the server");
			}
		}
		
		// The profile named in dbProfileName is fixed, and the user's profile is sent as
		// managedDBProfileName instead. Each returned name carries canDoSuffix, which is stripped
		// again below.
		String serviceURL = URLPrefix + SERVICES_ALIAS_PREFIX + "/healthsnapshot/HealthViewsResultSetDataProvider.form";
		String dbProfileName = argMap.get(ArgKeys.dbProfile.name());
		String canDoSuffix = "_" + dbProfileName;

		Map<String,String> pMap = new HashMap<String,String>();
		pMap.put("cmd", "OUTDATA");
		pMap.put("dbProfileName", "META_DB_CONNECTION_ID");
		pMap.put("sqlPropID", "listCanDoAuth");
		pMap.put("managedDBProfileName", dbProfileName);
		pMap.put("canDoSuffix", canDoSuffix);
		String buffer = session.doHTTP(serviceURL, pMap);
		if (buffer != null) {
			// Removes every occurrence of the suffix, anywhere in the text. For profile P1,
			// "CANDO_P1" becomes "CANDO".
			buffer = buffer.replace(canDoSuffix, "" );
		}
		System.out.println(buffer);
	}

	/**
	 * Checks the action keys in the order revoke, grant, list. If none is present, it falls back
	 * to the managed-DB usage text.
	 */
	protected void printUsage() {
		if (argMap.containsKey(ARG_REVOKE_PRIVILEGE) ) {
			printRevokeUsage();
		} else if (argMap.containsKey(ARG_GRANT_PRIVILEGE)  ) {
			printGrantUsage();
		} else if (argMap.containsKey(ARG_LIST_PRIVILEGES)) {
			printListPrivilegesUsage();
		} else {
			printListManDBPrivilegesUsage();
		}
		
	}
		
	/**
	 * Valid when a non-empty dbProfile or alldbProfiles is given. Otherwise an import file rescues
	 * it, or a list action with any dbProfile, even an empty one. An empty dbProfile together with
	 * alldbProfiles is invalid unless rescued. A valid call without a non-empty dshome throws
	 * instead of returning false.
	 */
	protected boolean validateUsage() {
		boolean valid = true;
		
		String imp = argMap.get(ARG_IMPORT);
		String dbProfileName = argMap.get(ARG_DBPROFILE);
		String allDBProfile = argMap.get(ARG_ALL_DBPROFILES);
		String listPrivileges = argMap.get(ARG_LIST_PRIVILEGES);
		String listManDBPriv = argMap.get(ARG_LIST_MAN_DB_PRIVILEGES);
		if (dbProfileName == null && allDBProfile == null) {
			valid = false;
		}
		if (valid && dbProfileName != null && dbProfileName.isEmpty()) {
			valid = false;
		}
		if (!valid && imp != null) {
			valid = true;
		}
		if (!valid && listPrivileges != null && dbProfileName != null) {
			valid = true;
		}
		if (!valid && listManDBPriv != null && dbProfileName != null) {
			valid = true;
		}
		if (!valid) {
			printUsage();
		} else {

			// Removed from argMap and kept in dsserver_home.
			dsserver_home = argMap.remove("dshome");
			if (dsserver_home == null || dsserver_home.length()==0) {
				throw new IllegalArgumentException();
			}
		}
		
		return valid;
	}
	
	
	protected boolean parseArgs(String[] args) {
		HashMap<String, String> valueLessArgsMap = new HashMap<String, String>();
		// Registering alldbProfiles as value-less stops the parser from taking the next token as
		// its value.
		valueLessArgsMap.put(ARG_ALL_DBPROFILES, "");
		argMap = HTTPClientUtils.parseArgs(args, valueLessArgsMap);
        // The help option prints usage and stops before validation, so dshome is not required with
        // it.
        if ( argMap.containsKey( "help" ) ) {
        	printUsage();
        	return false;
        }
		
		return ( validateUsage() );
	}
	
	/**
	 * Dispatch priority is grant, then revoke, then list, then list managed. Each action key is
	 * removed before its request is sent. If no action key is present, nothing is sent, but logout
	 * still runs. Any exception leads to a stack trace, logout, and exit status 1.
	 */
	public void doPrivilegeOp() {
		boolean ok=true;
		try {
			initInstallDir(dsserver_home);
			if (argMap.containsKey(ARG_GRANT_PRIVILEGE)) {
				argMap.remove(ARG_GRANT_PRIVILEGE);
				// The import option only applies to grant. Each non-blank line must split on "|"
				// into exactly four fields. A bad line, or a grant that fails, prints an error and
				// the loop carries on with the next line.
				String impFileName = argMap.remove(ARG_IMPORT);
				if (impFileName != null) {
					// each line: dbProfile|privilege|IDtype|ID
					BufferedReader br = HTTPClientUtils.openFileReader(impFileName);
					String buff = null;
					buff = HTTPClientUtils.readLine(br);
					while ( buff != null ) {
						buff = buff.trim();
						if (buff.length() > 0) {
							List<String> fields = HTTPClientUtils.splitString(buff, "|");
							if (fields.size() != 4) {
								System.err.println("Error: " + buff );
							} else {
								// This is the same map as argMap, not a copy. Each line overwrites
								// the previous line's four values. If alldbProfiles is still in
								// argMap, every line is granted on "*".
								Map<String,String> fieldMap = argMap;
								fieldMap.put(ArgKeys.dbProfile.name(), fields.get(0).trim());
								fieldMap.put(ArgKeys.privilege.name(), fields.get(1).trim());
								fieldMap.put(ArgKeys.IDtype.name(), fields.get(2).trim());
								fieldMap.put(ArgKeys.ID.name(), fields.get(3).trim());					
								try {
									System.out.println("Processing:- " + buff);
									doGrantPrivilege();
								} catch (Exception e) {
									System.err.println("Error: " + buff );
									e.printStackTrace();
								}
							}
						}
						buff = HTTPClientUtils.readLine(br);					
					}
					
					HTTPClientUtils.closeFileReader(br);

				} else {
					doGrantPrivilege();
				}

			} else if (argMap.containsKey(ARG_REVOKE_PRIVILEGE)) {
				argMap.remove(ARG_REVOKE_PRIVILEGE);	
				doRevokePrivilege();
			}
			else if (argMap.containsKey(ARG_LIST_PRIVILEGES)) {
				argMap.remove(ARG_LIST_PRIVILEGES);	
				doListPrivileges();
			} else if (argMap.containsKey(ARG_LIST_MAN_DB_PRIVILEGES)) {
				argMap.remove(ARG_LIST_MAN_DB_PRIVILEGES);	
				doListManDBPrivileges();
			}

		} catch (Exception e) {
			ok=false;
			e.printStackTrace();
		} finally  {
			try {
				// Runs on both success and failure. A failing logout is only printed and does not
				// change the exit status.
				logout();
			} catch (Exception e) {
				e.printStackTrace();				
			}
		}
		// The process exits with status 1 only on failure. On success, control returns to main
		// normally.
		if (!ok) {
			System.exit(1);
		}
	}
	
	public static void main(String[] args) {
		
		// With fewer than four tokens, the grant usage is printed whatever action was asked for.
		if (args.length < 4) {
			printGrantUsage();
			return;
		}
		AuthClient authClient = new AuthClient();
		boolean success = authClient.parseArgs(args);
		if (success) {
			authClient.doPrivilegeOp();	
		} 

	}

}
