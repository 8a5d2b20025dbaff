/*
 * Implements a staging-table check-status call: it validates a map of string parameters, parses
 * the monitor database URL into its parts, builds monitor connection info on the workbench display
 * thread, and then reports the capture status of the workload named inside the unique token.
 * execute runs its checks in a fixed order and stops at the first failure, answering with a
 * five-key map (OQWTVersion, call_status, call_status_msg, reason_code, reason_code_msg) marked
 * API_FAILED. Only when every check passes does it pass the enriched parameter map to
 * queryOQTstatus, which reads the monConnInfo field that execute filled. queryOQTstatus therefore
 * only works after execute has set that field on the same instance. Workload states are folded
 * into CAPTURED, CAPTURING or CAPTURE_FAILED.
 */
package com.ibm.datatools.dsoe.integration;

import com.ibm.datatools.databridge.interfaces.IDataBridgeStagingTableCheckStatus;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadError;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.ui.PlatformUI;

/**
 * Entry point for the staging-table status check; execute is the only public method, and it
 * delegates the workload lookup to queryOQTstatus.
 */
public class DSOEBridgeStagingTableCheckStatus implements
		IDataBridgeStagingTableCheckStatus {
	/** The class name. */
	static final String className = DSOEBridgeStagingTableCheckStatus.class
			.getName();
	
	/**
	 * Connection info for the monitor database, written inside the display-thread Runnable in
	 * execute and read afterwards by execute and by queryOQTstatus to open a JDBC connection; each
	 * call overwrites it.
	 */
	private ConnectionInfo monConnInfo;	
	/**
	 * Set by the Runnable when connection setup throws; it lives on the instance, so execute
	 * resets it to false before each setup attempt.
	 */
	private boolean connectionErrorOccured = false;
	/**
	 * Platform code derived from monitorDBType: 0 for ZOS, 1 for LUW, and -1 until execute assigns
	 * it.
	 */
	private int monDBType = -1;
	
	/**
	 * Validates the inputs in a fixed order and returns either a failure map built here or the map
	 * from queryOQTstatus. Missing-parameter and token-match failures fall through to the shared
	 * block at the end, while every check inside the final else branch builds its own failure map
	 * and returns at once.
	 */
	public Map<String, String> execute(Map<String, String[]> data) {
				
		String workloadName;
		
		// Defaults for the response fields; each failing check replaces reason_code and its
		// message, and the failure blocks set call_status to API_FAILED before filling the map.
		String call_status = "API_INITIATED"; 
		String call_status_msg = IntUtil.getOSCMessage("99040122", null); 
		String reason_code="RC0"; 
		String reason_code_msg = IntUtil.getOSCMessage("99040111", null);
		// Reported in every result map; queryOQTstatus declares its own copy, so both literals
		// must stay equal for failure and success results to report the same version.
		String OQWTVersion = "4.1.2";
		
		Map<String, String> result = new HashMap<String, String>();
		// Replaced by the output of IntUtil.parseDBURL once the scalar checks pass; its keys
		// DBScheme, DBServerName, DBPortNumber, DBName, DBUsername, DBPassword and JDBCOptions are
		// read below.
		Map<String, String> parseResult = new HashMap<String, String>();
		boolean errorOccured = false;
				
		// Numeric forms of the version strings, filled only after the presence checks pass.
		int APIversion_i = 0;
		int DDLversion_i = 0;
		float DDLdotAPI_f = 0;
		
		// Turns the raw String[] request map into single string values; this same map later gains
		// derived keys such as workload_name and the parsed URL parts before it is passed to
		// queryOQTstatus.
		Map<String, String> inputParameters = IntUtil.extractStagingTableAPIInputParameters(data);
		
		String APIidentifier = inputParameters.get("APIidentifier");  
		String DDLversion = inputParameters.get("DDLversion");
		String APIversion = inputParameters.get("APIversion");
		String providerID = inputParameters.get("providerID");
		String providerVersion = inputParameters.get("providerVersion");
		String monitorDBType = inputParameters.get("monitorDBType");
		final String monitorDBURL = inputParameters.get("monitorDBURL");
		String uniqueToken = inputParameters.get("uniqueToken");
		final String monitorDBConnectionProfileName = inputParameters.get("monitorDBConnectionProfileName");
			
		if (Tracer.isEnabled()){
			// the monitor DB URL may carry credentials, so its content is not traced
			Tracer.trace(1, className,
					"Map<String, String> execute(Map<String, String[]> data)", 			
					">>>>>>>> Staging table checkStatus API - Input parameters are:"+
					"\r\n"+"  (required) APIidentifier="+
					(APIidentifier==null?"null":APIidentifier)+
					"\r\n"+"  (required) DDLversion="+
					(DDLversion==null?"null":DDLversion)+
					"\r\n"+"  (required) APIversion="+
					(APIversion==null?"null":APIversion)+			
					"\r\n"+"  (required) providerID="+
					(providerID==null?"null":providerID)+
					"\r\n"+"  (required) providerVersion="+
					(providerVersion==null?"null":providerVersion)+
					"\r\n"+"  (required) monitorDBType="+
					(monitorDBType==null?"null":monitorDBType)+
					"\r\n"+"  (required) monitorDBURL="+
					(monitorDBURL==null?"null":"********")+
					"\r\n"+"  (required) uniqueToken="+
					(uniqueToken==null?"null":uniqueToken)+		
					"\r\n"+"  (optional) monitorDBConnectionProfileName="+
					(monitorDBConnectionProfileName==null?"null":monitorDBConnectionProfileName)
					);
		}

		// The else-if chain reports only the first missing or empty required parameter, in the
		// order listed here, always as RC100 with the parameter name in the message; if both
		// DDLversion and APIversion are empty, only DDLversion is named.
		if(APIidentifier==null || APIidentifier.isEmpty()){
			errorOccured = true;
			reason_code="RC100"; 
			reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"APIidentifier"} );
			
			if (Tracer.isEnabled()){
				Tracer.trace(1, className,
						"Map<String, String> execute(Map<String, String[]> data)", 			
						"APIidentifier is null or is empty");
			}
			
		}
		
		else if(DDLversion==null || DDLversion.isEmpty()){
			errorOccured = true;
			reason_code="RC100"; 
			reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"DDLversion"} );
			
			if (Tracer.isEnabled()){
				Tracer.trace(1, className,
						"Map<String, String> execute(Map<String, String[]> data)", 			
						"DDLversion is null or is empty");
			}
			
		}
		
		else if(APIversion==null || APIversion.isEmpty()){
			errorOccured = true;
			reason_code="RC100"; 
			reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"APIversion"} );
			
			if (Tracer.isEnabled()){
				Tracer.trace(1, className,
						"Map<String, String> execute(Map<String, String[]> data)", 			
						"APIversion is null or is empty");
			}
			
		}
		
		else if(providerID==null || providerID.isEmpty()){
			errorOccured = true;
			reason_code="RC100"; 
			reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"providerID"} );
			
			if (Tracer.isEnabled()){
				Tracer.trace(1, className,
						"Map<String, String> execute(Map<String, String[]> data)", 			
						"providerID is null or is empty");
			}
			
		}
		
		else if(providerVersion==null || providerVersion.isEmpty()){
			errorOccured = true;
			reason_code="RC100"; 
			reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"providerVersion"} );
			
			if (Tracer.isEnabled()){
				Tracer.trace(1, className,
						"Map<String, String> execute(Map<String, String[]> data)", 			
						"providerVersion is null or is empty");
			}
			
		}
		
		else if(monitorDBType==null || monitorDBType.isEmpty()){
			errorOccured = true;
			reason_code="RC100"; 
			reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"monitorDBType"} );
			
			if (Tracer.isEnabled()){
				Tracer.trace(1, className,
						"Map<String, String> execute(Map<String, String[]> data)", 			
						"monitorDBType is null or is empty");
			}
			
		}
		
		else if(monitorDBURL==null || monitorDBURL.isEmpty()){
			errorOccured = true;
			reason_code="RC100"; 
			reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"monitorDBURL"} );
			
			if (Tracer.isEnabled()){
				Tracer.trace(1, className,
						"Map<String, String> execute(Map<String, String[]> data)", 			
						"monitorDBURL is null or is empty");
			}
			
		}
		
		else if(uniqueToken==null || uniqueToken.isEmpty()){
			errorOccured = true;
			reason_code="RC100"; 
			reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"uniqueToken"} );
			
			if (Tracer.isEnabled()){
				Tracer.trace(1, className,
						"Map<String, String> execute(Map<String, String[]> data)", 			
						"uniqueToken is null or is empty");
			}
			
		}
		
		//Parse the uniqueToken to get the workload name. If the workload name is null, the uniqueToken is invalid.
		else if((workloadName = IntUtil.parseUniqueTokenForWorkload(uniqueToken))==null){
			errorOccured = true;
			reason_code="RC100"; 
			reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"uniqueToken"} );
			
			if (Tracer.isEnabled()){
				Tracer.trace(1, className,
						"Map<String, String> execute(Map<String, String[]> data)", 			
						"workload_name in uniqueToken ("+uniqueToken+") is invalid.");
			}			
		}

		else{
			/*
			 * put the parsed workload name into the inputParameters map
			 */
			inputParameters.put("workload_name", workloadName);
		
			//Check DDLversion first. If it is not supported, we will not continue.
			try{
				// A non-integer such as "2a" throws here and ends the call with RC100 naming
				// DDLversion; a signed value such as "+2" still parses.
				DDLversion_i = Integer.parseInt(DDLversion);
			}
			catch(NumberFormatException e1){
				errorOccured = true;
				reason_code="RC100"; 
				reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"DDLversion"} );
				
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> execute(Map<String, String[]> data)", 			
							"DDLversion ("+DDLversion+") is not an integer.");
				}
				
				/*
				 * return
				 */
				if(errorOccured){
					
					call_status = "API_FAILED"; 
					call_status_msg = IntUtil.getOSCMessage("99040123", null); 					
					
					result.put("OQWTVersion", OQWTVersion);
					result.put("call_status", call_status);
					result.put("call_status_msg", call_status_msg);
					result.put("reason_code", reason_code);
					result.put("reason_code_msg", reason_code_msg);
					
				}				
				return result;
			}
			
			// The support test comes after the parse so that IntUtil receives an int; an
			// unsupported value gives the same RC100 code as an unparseable one.
			if(!IntUtil.DDLversionIsSupported(DDLversion_i)){
				errorOccured = true;
				reason_code="RC100"; 
				reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"DDLversion"} );
				
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> execute(Map<String, String[]> data)", 			
							"DDLversion ("+DDLversion_i+") is not supported.");
				}
				
				/*
				 * return
				 */
				if(errorOccured){
					
					call_status = "API_FAILED"; 
					call_status_msg = IntUtil.getOSCMessage("99040123", null); 					
					
					result.put("OQWTVersion", OQWTVersion);
					result.put("call_status", call_status);
					result.put("call_status_msg", call_status_msg);
					result.put("reason_code", reason_code);
					result.put("reason_code_msg", reason_code_msg);
					
				}				
				return result;
			}
			
			try{
				// Parsed only after the DDLversion checks pass, so a request with both versions
				// bad reports DDLversion alone.
				APIversion_i = Integer.parseInt(APIversion);
			}
			catch(NumberFormatException e1){
				errorOccured = true;
				reason_code="RC100"; 
				reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"APIversion"} );
				
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> execute(Map<String, String[]> data)", 			
							"APIversion ("+APIversion+") is not an integer.");
				}
				
				/*
				 * return
				 */
				if(errorOccured){
					
					call_status = "API_FAILED"; 
					call_status_msg = IntUtil.getOSCMessage("99040123", null); 					
					
					result.put("OQWTVersion", OQWTVersion);
					result.put("call_status", call_status);
					result.put("call_status_msg", call_status_msg);
					result.put("reason_code", reason_code);
					result.put("reason_code_msg", reason_code_msg);
					
				}				
				return result;
			}
			
			// Rejects integer API versions that IntUtil does not accept, with RC100 naming
			// APIversion.
			if(!IntUtil.APIversionIsSupported(APIversion_i)){
				errorOccured = true;
				reason_code="RC100"; 
				reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"APIversion"} );
				
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> execute(Map<String, String[]> data)", 			
							"APIversion ("+APIversion_i+") is not supported.");
				}
				
				/*
				 * return
				 */
				if(errorOccured){
					
					call_status = "API_FAILED"; 
					call_status_msg = IntUtil.getOSCMessage("99040123", null); 					
					
					result.put("OQWTVersion", OQWTVersion);
					result.put("call_status", call_status);
					result.put("call_status_msg", call_status_msg);
					result.put("reason_code", reason_code);
					result.put("reason_code_msg", reason_code_msg);
					
				}				
				return result;
			}
			
			// Joins the two versions into a decimal string, e.g. DDLversion "1" and APIversion "2"
			// give "1.2", which parses to 1.2f for the combined support check.
			String DDLdotAPI = DDLversion.concat(".").concat(APIversion);
			try{
				// Both parts already parsed as integers, so this can fail only on forms such as a
				// sign in APIversion: "+2" passes Integer.parseInt but yields "1.+2", which
				// Float.parseFloat rejects.
				DDLdotAPI_f = Float.parseFloat(DDLdotAPI);
			}
			catch(NumberFormatException e1){
				errorOccured = true;
				String tmp = "DDLversion, APIversion";
				reason_code="RC100"; 
				// The message names both parameters together, because the combination rather than
				// either part was rejected.
				reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{tmp} );
				
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> execute(Map<String, String[]> data)", 			
							"DDL.API version ("+DDLdotAPI+") is not a float.");
				}
				
				/*
				 * return
				 */
				if(errorOccured){
					
					call_status = "API_FAILED"; 
					call_status_msg = IntUtil.getOSCMessage("99040123", null); 					
					
					result.put("OQWTVersion", OQWTVersion);
					result.put("call_status", call_status);
					result.put("call_status_msg", call_status_msg);
					result.put("reason_code", reason_code);
					result.put("reason_code_msg", reason_code_msg);
					
				}				
				return result;
			}
			
			// Checks the pair as a combination; each value on its own passed above, yet this test
			// can still reject the pair.
			if(!IntUtil.DDLdotAPIversionIsSupported(DDLdotAPI_f)){
				errorOccured = true;
				String tmp = "DDLversion, APIversion";
				reason_code="RC100"; 
				reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{tmp} );
				
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> execute(Map<String, String[]> data)", 			
							"DDL.API ("+DDLdotAPI_f+") version is not supported.");
				}
				
				/*
				 * return
				 */
				if(errorOccured){
					
					call_status = "API_FAILED"; 
					call_status_msg = IntUtil.getOSCMessage("99040123", null); 					
					
					result.put("OQWTVersion", OQWTVersion);
					result.put("call_status", call_status);
					result.put("call_status_msg", call_status_msg);
					result.put("reason_code", reason_code);
					result.put("reason_code_msg", reason_code_msg);
					
				}				
				return result;
			}
			
			// Provider support is checked before the URL is parsed, so an unsupported provider is
			// reported even if the URL is also malformed.
			if(!IntUtil.providerIDisSupported(providerID)){
				errorOccured = true;
				reason_code="RC100"; 
				reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"providerID"} );
				
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> execute(Map<String, String[]> data)", 			
							"Provider ID ("+providerID+") is not supported.");
				}
				
				/*
				 * return
				 */
				if(errorOccured){
					
					call_status = "API_FAILED"; 
					call_status_msg = IntUtil.getOSCMessage("99040123", null); 					
					
					result.put("OQWTVersion", OQWTVersion);
					result.put("call_status", call_status);
					result.put("call_status_msg", call_status_msg);
					result.put("reason_code", reason_code);
					result.put("reason_code_msg", reason_code_msg);
					
				}				
				return result;
			}
			
			/*
			 * parse monitor db URL to get:
			 * 		- DB scheme (must not be null, and must be db2)
			 * 		- server name (must not be null)
			 * 		- port number
			 * 		- database name (must not be null)
			 * 		- user name
			 * 		- password
			 * 		- JDBC options
			 */
			parseResult = IntUtil.parseDBURL(monitorDBURL);
			// The scheme is compared after upper-casing, so "db2" and "Db2" are accepted; a null
			// scheme fails the same way as a non-DB2 one, naming monitorDBURL.
			String monitorDBScheme = parseResult.get("DBScheme");
			if(monitorDBScheme==null || !"DB2".equals(monitorDBScheme.toUpperCase())){
				errorOccured = true;
				reason_code="RC100"; 
				reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"monitorDBURL"} );
				
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> execute(Map<String, String[]> data)", 			
							"monitorDBScheme ("+monitorDBScheme+") is not supported.");
				}
				
				/*
				 * return
				 */
				if(errorOccured){
					
					call_status = "API_FAILED"; 
					call_status_msg = IntUtil.getOSCMessage("99040123", null); 					
					
					result.put("OQWTVersion", OQWTVersion);
					result.put("call_status", call_status);
					result.put("call_status_msg", call_status_msg);
					result.put("reason_code", reason_code);
					result.put("reason_code_msg", reason_code_msg);
					
				}
				return result;
			}else{
				/*
				 * put the monitorDBScheme into the inputParameters map
				 */
				inputParameters.put("monitorDBScheme", monitorDBScheme);
			}
			
			// Only null is rejected for the server name; an empty string would pass this check.
			String monitorDBServerName = parseResult.get("DBServerName");
			if(monitorDBServerName==null){
				errorOccured = true;
				reason_code="RC100"; 
				reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"monitorDBURL"} );
				
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> execute(Map<String, String[]> data)", 			
							"monitorDBServerName cannot be null.");
				}
				
				/*
				 * return
				 */
				if(errorOccured){
					
					call_status = "API_FAILED"; 
					call_status_msg = IntUtil.getOSCMessage("99040123", null); 					
					
					result.put("OQWTVersion", OQWTVersion);
					result.put("call_status", call_status);
					result.put("call_status_msg", call_status_msg);
					result.put("reason_code", reason_code);
					result.put("reason_code_msg", reason_code_msg);
					
				}
				return result;
			}else{
				/*
				 * put the monitorDBServerName into the inputParameters map
				 */
				inputParameters.put("monitorDBServerName", monitorDBServerName);
			}
			
			// Only the value -1 is rejected here; any other integer, including 0, is accepted, and
			// its original string form is what gets stored and later used for the connection.
			int monitorDBPortNumber = Integer.parseInt(parseResult.get("DBPortNumber"));
			String monitorDBPortNumber_str = parseResult.get("DBPortNumber");
			if(monitorDBPortNumber==-1){
				errorOccured = true;
				reason_code="RC100"; 
				reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"monitorDBURL"} );
				
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> execute(Map<String, String[]> data)", 			
							"monitorDBPortNumber_str ("+monitorDBPortNumber_str+") is not an integer.");
				}
				
				/*
				 * return
				 */
				if(errorOccured){
					
					call_status = "API_FAILED"; 
					call_status_msg = IntUtil.getOSCMessage("99040123", null); 					
					
					result.put("OQWTVersion", OQWTVersion);
					result.put("call_status", call_status);
					result.put("call_status_msg", call_status_msg);
					result.put("reason_code", reason_code);
					result.put("reason_code_msg", reason_code_msg);
					
				}				
				return result;
			}else{
				/*
				 * put the monitorDBPortNumber into the inputParameters map
				 */
				inputParameters.put("monitorDBPortNumber", monitorDBPortNumber_str);
			}
			
			// The database name must be present; like the server name it is later compared with
			// the name carried inside uniqueToken.
			String monitorDBName = parseResult.get("DBName");
			if(monitorDBName==null){
				errorOccured = true;
				reason_code="RC100"; 
				reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"monitorDBURL"} );
				
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> execute(Map<String, String[]> data)", 			
							"monitorDBName cannot be null.");
				}
				
				/*
				 * return
				 */
				if(errorOccured){
					
					call_status = "API_FAILED"; 
					call_status_msg = IntUtil.getOSCMessage("99040123", null); 					
					
					result.put("OQWTVersion", OQWTVersion);
					result.put("call_status", call_status);
					result.put("call_status_msg", call_status_msg);
					result.put("reason_code", reason_code);
					result.put("reason_code_msg", reason_code_msg);
					
				}
				return result;
			}else{
				/*
				 * put the monitorDBName into the inputParameters map
				 */				
				inputParameters.put("monitorDBName", monitorDBName);
			}
			
			/*
			 * Since error was not occurred in the above steps, and monitorDBType is not null,
			 * check if monitorDBType is supported
			 */
			if(!"LUW".equals(monitorDBType.toUpperCase()) &&
				!"ZOS".equals(monitorDBType.toUpperCase())){
				// Reached only when monitorDBType is neither LUW nor ZOS (compared
				// case-insensitively); the error code is RC100 and the message names monitorDBURL.
				errorOccured = true;
				reason_code="RC100"; 
				reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"monitorDBURL"} );
				
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> execute(Map<String, String[]> data)", 			
							"monitorDBType ("+monitorDBType+") is not supported.");
				}
				
				/*
				 * return
				 */
				if(errorOccured){
					
					call_status = "API_FAILED"; 
					call_status_msg = IntUtil.getOSCMessage("99040123", null); 					
					
					result.put("OQWTVersion", OQWTVersion);
					result.put("call_status", call_status);
					result.put("call_status_msg", call_status_msg);
					result.put("reason_code", reason_code);
					result.put("reason_code_msg", reason_code_msg);
					
				}				
				return result;
			}
			
			// User name, password and JDBC options are optional; a null value leaves its key
			// absent from inputParameters rather than storing null.
			String monitorDBUsername = parseResult.get("DBUsername");
			if(monitorDBUsername!=null){
				/*
				 * put the monitorDBUsername into the inputParameters map
				 */
				inputParameters.put("monitorDBUsername", monitorDBUsername);
			}
			String monitorDBPassword = parseResult.get("DBPassword");
			if(monitorDBPassword!=null){
				/*
				 * put the monitorDBPassword into the inputParameters map
				 */
				inputParameters.put("monitorDBPassword", monitorDBPassword);
			}
			String monitorDBJDBCOptions = parseResult.get("JDBCOptions");
			if(monitorDBJDBCOptions!=null){
				/*
				 * put the monitorDBJDBCOptions into the inputParameters map
				 */
				inputParameters.put("monitorDBJDBCOptions", monitorDBJDBCOptions);
			}
			/***************************************************
			 * Check if the monitor connection info is available.
			 **************************************************/
			if("ZOS".equals(monitorDBType.toUpperCase())){
				// ZOS maps to 0; the check above lets only LUW and ZOS through, so the else branch
				// means LUW and maps to 1. These codes drive the platform cross-check after the
				// connection is set up.
				monDBType = 0;
			}else{//LUW
				monDBType = 1;
			}
			// Reset before each attempt because the field outlives the call; without it, a failure
			// from an earlier call on this instance would make this call fail too.
			connectionErrorOccured = false;

			/*
			 * The monConnInfo object is created on the SWT thread.
			 */
			final String monDBConnectionProfileName = monitorDBConnectionProfileName;
			// Anonymous classes can only capture final (or effectively final) locals, so each
			// value the Runnable needs is copied into a final local; monDBType is a field, and the
			// copy fixes the value the Runnable sees.
			final int monDBTYPE = monDBType;
			final String monDBServer = monitorDBServerName;
			final String monDBName = monitorDBName;
			final String monDBPort = monitorDBPortNumber_str;
			final String monProviderID = providerID;
			final String monDBUsername = monitorDBUsername;
			final String monDBPassword = monitorDBPassword;
			final String monDBJDBCOptions = monitorDBJDBCOptions;
			
			// syncExec blocks this thread until run has finished on the display thread, so
			// monConnInfo and connectionErrorOccured are set before they are checked right after.
			PlatformUI.getWorkbench().getDisplay().syncExec(
				new Runnable() {
					public void run() {
						/*
						 * Setup JDBC connection
						 */
						try {				
							// Any exception from the setup, not only connection failures, clears
							// monConnInfo and raises the flag, and both lead to RC200 below.
							monConnInfo = IntUtil.setupConnection(monDBConnectionProfileName, monDBTYPE, monDBServer, monDBName, monDBPort, monProviderID, monDBUsername, monDBPassword, monDBJDBCOptions);
						} catch (Exception e) {
							connectionErrorOccured = true;
							monConnInfo = null;
							if (Tracer.isEnabled()){
								Tracer.trace(1, className,
										"Map<String, String> execute(Map<String, String[]> data)", 			
										"Connection to monitor database failed.");
							}
							// The stack trace goes to standard error in addition to the one-line
							// trace message.
							e.printStackTrace();
						}
					}
				}
			);
			
			// Covers both a thrown exception and a setup that returns null without throwing;
			// either case is reported as RC200 with the connection-failure message.
			if(monConnInfo==null || connectionErrorOccured){
				errorOccured = true;
				reason_code="RC200"; 
				reason_code_msg = IntUtil.getOSCMessage("99040113", null);
				
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> execute(Map<String, String[]> data)", 			
							"Connection to monitor database failed.");
				}
				
				/*
				 * return
				 */
				if(errorOccured){
					
					call_status = "API_FAILED"; 
					call_status_msg = IntUtil.getOSCMessage("99040123", null); 					
					
					result.put("OQWTVersion", OQWTVersion);
					result.put("call_status", call_status);
					result.put("call_status_msg", call_status_msg);
					result.put("reason_code", reason_code);
					result.put("reason_code_msg", reason_code_msg);
					
				}				
				return result;
			}
			
			/*
			 * check monDBType and monitorDBType to make sure that monitorDBType
			 * is correct.
			 */
			if((monDBType==0 && !ConnectionFactory.isDBZOS(monConnInfo)) ||
				(monDBType==1 && !ConnectionFactory.isDB2LUW(monConnInfo)) ){
				
				// Reached when the connected server's platform disagrees with the requested type,
				// e.g. monitorDBType ZOS (code 0) against an LUW server; the message names both
				// monitorDBType and monitorDBURL.
				errorOccured = true;
				String tmp = "monitorDBType, monitorDBURL";
				reason_code="RC100"; 
				reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{tmp} );
				
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> execute(Map<String, String[]> data)", 			
							"monitorDBType ("+monitorDBType+") is not supported.");
				}
				
				/*
				 * return
				 */
				if(errorOccured){
					
					call_status = "API_FAILED"; 
					call_status_msg = IntUtil.getOSCMessage("99040123", null); 					
					
					result.put("OQWTVersion", OQWTVersion);
					result.put("call_status", call_status);
					result.put("call_status_msg", call_status_msg);
					result.put("reason_code", reason_code);
					result.put("reason_code_msg", reason_code_msg);
					
				}				
				return result;
			}
			
			//Check if uniqueToken is valid by testing if the server name and the DB name in uniqueToken
			//match the server name and the DB name in monitorDBURL.
			String server_name = IntUtil.parseUniqueTokenForServer(uniqueToken);
			// Comparison is exact and case-sensitive, so a token holding "HOST1" does not match a
			// URL with "host1". Unlike the checks above, this failure does not return here; it
			// falls through to the shared failure block below.
			String db_name = IntUtil.parseUniqueTokenForDB(uniqueToken);
			if(server_name==null || !monitorDBServerName.equals(server_name) ||
						db_name==null || !monitorDBName.equals(db_name)){
				errorOccured = true;
				reason_code="RC100"; 
				reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{"uniqueToken"} );
				
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> execute(Map<String, String[]> data)", 			
							"server name or database name in uniqueToken ("+uniqueToken+") is invalid.");
				}				
			}			
		}
		
		// Reached with errorOccured set by the missing-parameter checks, the token-parse check or
		// the server/DB mismatch; otherwise the map from queryOQTstatus replaces result entirely.
		if(errorOccured){
			
			call_status = "API_FAILED"; 
			call_status_msg = IntUtil.getOSCMessage("99040123", null); 					
			
			result.put("OQWTVersion", OQWTVersion);
			result.put("call_status", call_status);
			result.put("call_status_msg", call_status_msg);
			result.put("reason_code", reason_code);
			result.put("reason_code_msg", reason_code_msg);
			
		}else{
			
			// Depends on monConnInfo having been set by the Runnable above; inputParameters now
			// carries workload_name, which is the only key queryOQTstatus reads.
			result = queryOQTstatus(inputParameters);
			
		}		
		
		return result;
	}
	
	/**
	 * This method checks the status of a workload and builds the result map.
	 * @param inputParameters the validated input parameters, including the workload name
	 * @return the result map
	 */
	private Map<String, String> queryOQTstatus(Map<String, String> inputParameters){
		
		// Opens a connection from monConnInfo, loads the workload and maps its status to the
		// response. Connection failure returns RC200; every other failure returns API_FAILED with
		// RC900.
		boolean errorOccured = false;
		String OQWTVersion = "4.1.2";
		// CAPTURING is the answer when the workload is still NONE, DEFINED or CAPTURING and
		// carries no CAPTURE_FAILED error, because no later branch overwrites these initial values
		// in that case.
		String call_status = "CAPTURING"; 
		String call_status_msg = IntUtil.getOSCMessage("99040124", null); 
		String reason_code="RC0"; 
		String reason_code_msg = IntUtil.getOSCMessage("99040111", null);
				
		Map<String, String> result = new HashMap<String, String>();
		
		String workloadName = inputParameters.get("workload_name");

		Connection monitorDBconn = null;
		
		// Filled from the workload's stored error tokens, if any; both stay null when no matching
		// error exists.
		String call_status_in_wcc = null;
		String reason_code_in_wcc = null;
		
		/*
		 * Setup monitorDB JDBC connection
		 */
		try {				
			// Uses the monConnInfo field set by execute; if the connection cannot be built, the
			// call returns at once with RC200, before the workload name is examined.
			monitorDBconn = ConnectionFactory.buildConnection(monConnInfo);
		} catch (ConnectionFailException e1) {
			errorOccured = true;		
			call_status = "API_FAILED"; 
			call_status_msg = IntUtil.getOSCMessage("99040123", null); 
			reason_code="RC200"; 
			reason_code_msg = IntUtil.getOSCMessage("99040113", null);
			
			if (Tracer.isEnabled()){
				Tracer.trace(1, className,
						"Map<String, String> queryOQTstatus(Map<String, String> inputParameters)", 			
						"Connection to monitor database failed.");
			}
			result.put("OQWTVersion", OQWTVersion);
			result.put("call_status", call_status);
			result.put("call_status_msg", call_status_msg);
			result.put("reason_code", reason_code);
			result.put("reason_code_msg", reason_code_msg);			
			return result;
		}
		
		//Check if workload name is valid.
		if(!IntUtil.isWorkloadNameOK(workloadName)){
			errorOccured = true;
			if (Tracer.isEnabled()){
				Tracer.trace(1, className,
						"Map<String, String> queryOQTstatus(Map<String, String> inputParameters)", 			
						"workload name in uniqueToken is invalid.");
			}
		}
		
		/***************************************
		 * Now we have the workload name in hand.
		 ***************************************/
		if(!errorOccured && workloadName!=null && !workloadName.isEmpty()){
			// Holds the workload from the facade; it stays null when any of the catches below run,
			// so the null check after them covers those paths as well.
			Workload userWorkload = null;
			
			/*
			 * Get workload object
			 */
			try {
				// All three catch clauses only set the flag and trace; the specific exception type
				// is not passed on to the caller, which sees RC900 in every case.
				userWorkload = WorkloadControlCenterFacade.getWorkload(monitorDBconn, workloadName);
			} catch (ResourceNotFoundException e) { 
				errorOccured = true;
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> queryOQTstatus(Map<String, String> inputParameters)", 			
							"ResourceNotFoundException catched during WorkloadControlCenterFacade.getWorkload.");
				}
			} catch (DataAccessException e) { 
				errorOccured = true;
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> queryOQTstatus(Map<String, String> inputParameters)", 			
							"DataAccessException catched during WorkloadControlCenterFacade.getWorkload.");
				}
			} catch (Exception e){
				errorOccured = true;
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> queryOQTstatus(Map<String, String> inputParameters)", 			
							"Exception catched during WorkloadControlCenterFacade.getWorkload.");
				}
			}
			
			// Covers a lookup that returns null without throwing.
			if(userWorkload==null){
				errorOccured = true;
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> queryOQTstatus(Map<String, String> inputParameters)", 			
							"userWorkload is null after WorkloadControlCenterFacade.getWorkload.");
				}
			}
			
			// Any lookup failure ends the call here with RC900, before the status is read.
			if(errorOccured){
			
				call_status = "API_FAILED"; 
				call_status_msg = IntUtil.getOSCMessage("99040123", null); 									
				reason_code="RC900"; 
				reason_code_msg = IntUtil.getOSCMessage("99040120", null);
				result.put("OQWTVersion", OQWTVersion);
				result.put("call_status", call_status);
				result.put("call_status_msg", call_status_msg);
				result.put("reason_code", reason_code);
				result.put("reason_code_msg", reason_code_msg);
				return result;
				
			}else{
				// CAPTURED, EXPLAINING, EXPLAINED and ANALYZING are all reported as CAPTURED, as
				// is any status not named in this chain; only NONE, DEFINED and CAPTURING need the
				// error check.
				WorkloadStatusType status = userWorkload.getStatus();
				
				if(status == WorkloadStatusType.CAPTURED){
					
					call_status = "CAPTURED";
					call_status_msg = IntUtil.getOSCMessage("99040125", null); 
					reason_code="RC0"; 
					reason_code_msg = IntUtil.getOSCMessage("99040111", null);				
					
				}else if(status == WorkloadStatusType.EXPLAINING){
					
					call_status = "CAPTURED";
					call_status_msg = IntUtil.getOSCMessage("99040125", null); 
					reason_code="RC0"; 
					reason_code_msg = IntUtil.getOSCMessage("99040111", null);				
					
				}else if(status == WorkloadStatusType.EXPLAINED){
					
					call_status = "CAPTURED";
					call_status_msg = IntUtil.getOSCMessage("99040125", null); 
					reason_code="RC0"; 
					reason_code_msg = IntUtil.getOSCMessage("99040111", null);				
					
				}else if(status == WorkloadStatusType.ANALYZING){	
					
					call_status = "CAPTURED";
					call_status_msg = IntUtil.getOSCMessage("99040125", null); 
					reason_code="RC0"; 
					reason_code_msg = IntUtil.getOSCMessage("99040111", null);
					
				}else if(status == WorkloadStatusType.NONE || status == WorkloadStatusType.DEFINED || status == WorkloadStatusType.CAPTURING){
					
					/*
					 * Check if the workload has any errors, which will indicate 
					 * the workload capturing FAILED.
					 */
					int captureFailedMsgID = Integer.parseInt(
							"99040126");
					// Looks for one stored workload error with this message ID; the same ID string
					// selects the CAPTURE_FAILED message further down.
					WorkloadError wlError = userWorkload.getOneErrorWithMsgID(captureFailedMsgID);
					
					// Token 1 of the error carries a call status and token 2 a reason code, which
					// are mapped onto the response below.
					if(wlError!=null){
						call_status_in_wcc = wlError.getToken1();
						reason_code_in_wcc = wlError.getToken2();
					}					
					
					// Only an exact "CAPTURE_FAILED" token switches the answer; any other token,
					// or no error at all, leaves call_status as CAPTURING with RC0.
					if((call_status_in_wcc!=null) && (call_status_in_wcc.equals("CAPTURE_FAILED"))){
						
						call_status = "CAPTURE_FAILED";
						call_status_msg = IntUtil.getOSCMessage("99040126", null);
						
						// Each known code RC0 to RC900 maps to its own message, e.g. a token of
						// "RC300" gives reason_code RC300 with message 99040114. A null or
						// unrecognized code keeps RC0 and its message even though call_status is
						// CAPTURE_FAILED.
						if(reason_code_in_wcc!=null){
							if(reason_code_in_wcc.equals("RC0")){
								
								reason_code="RC0"; 
								reason_code_msg = IntUtil.getOSCMessage("99040111", null);
								
							}else if(reason_code_in_wcc.equals("RC100")){
								
								reason_code="RC100"; 
								
								// For RC100 the message names the staging-table parameters, since
								// the error concerns the staging table and not the monitor inputs
								// of this call.
								String tmp = "stagingTableDBType, stagingTableDBURL";
								reason_code_msg = IntUtil.getOSCMessage("99040112", new String[]{tmp} );

							}else if(reason_code_in_wcc.equals("RC200")){
								
								reason_code="RC200"; 
								reason_code_msg = IntUtil.getOSCMessage("99040113", null);
								
							}else if(reason_code_in_wcc.equals("RC300")){
								
								reason_code="RC300"; 
								reason_code_msg = IntUtil.getOSCMessage("99040114", null);
								
							}else if(reason_code_in_wcc.equals("RC400")){
								
								reason_code="RC400"; 
								reason_code_msg = IntUtil.getOSCMessage("99040115", null);
								
							}else if(reason_code_in_wcc.equals("RC500")){
								
								reason_code="RC500"; 
								reason_code_msg = IntUtil.getOSCMessage("99040116", null);
								
							}else if(reason_code_in_wcc.equals("RC600")){
								
								reason_code="RC600"; 
								reason_code_msg = IntUtil.getOSCMessage("99040117", null);
								
							}else if(reason_code_in_wcc.equals("RC700")){
								
								reason_code="RC700"; 
								reason_code_msg = IntUtil.getOSCMessage("99040118", null);
								
							}else if(reason_code_in_wcc.equals("RC800")){
								
								reason_code="RC800"; 
								reason_code_msg = IntUtil.getOSCMessage("99040119", null);
								
							}else if(reason_code_in_wcc.equals("RC900")){
								
								reason_code="RC900"; 
								reason_code_msg = IntUtil.getOSCMessage("99040120", null);
								
							}
						}						
					}					
				}else{
					
					call_status = "CAPTURED";
					call_status_msg = IntUtil.getOSCMessage("99040125", null); 
					reason_code="RC0"; 
					reason_code_msg = IntUtil.getOSCMessage("99040111", null);
					
				}
			}			
			
			// Traces the resolved status pair before the map is built.
			if (Tracer.isEnabled()){
				Tracer.trace(1, className,
						"Map<String, String> queryOQTstatus(Map<String, String> inputParameters)", 			
						"call_status: "+call_status+" reason_code: "+reason_code);
			}

			if(errorOccured){
				
				call_status = "API_FAILED"; 
				call_status_msg = IntUtil.getOSCMessage("99040123", null); 									
				reason_code="RC900"; 
				reason_code_msg = IntUtil.getOSCMessage("99040120", null);
				
				result.put("OQWTVersion", OQWTVersion);
				result.put("call_status", call_status);
				result.put("call_status_msg", call_status_msg);
				result.put("reason_code", reason_code);
				result.put("reason_code_msg", reason_code_msg);
				
			}else{
				
				// On the normal path the five keys carry whichever status and reason the branches
				// above selected.
				result.put("OQWTVersion", OQWTVersion);
				result.put("call_status", call_status);
				result.put("call_status_msg", call_status_msg);
				result.put("reason_code", reason_code);
				result.put("reason_code_msg", reason_code_msg);
				
			}
			return result;
			
		}else{
			
			// Reached when isWorkloadNameOK rejects the name or the name is null or empty; both
			// cases give API_FAILED with RC900.
			call_status = "API_FAILED"; 
			call_status_msg = IntUtil.getOSCMessage("99040123", null); 					
			reason_code="RC900"; 
			reason_code_msg = IntUtil.getOSCMessage("99040120", null);
			
			result.put("OQWTVersion", OQWTVersion);
			result.put("call_status", call_status);
			result.put("call_status_msg", call_status_msg);
			result.put("reason_code", reason_code);
			result.put("reason_code_msg", reason_code_msg);
			
			// Traces only the null or empty case; a name rejected by isWorkloadNameOK was already
			// traced when that check failed.
			if(workloadName==null || workloadName.isEmpty()){
				if (Tracer.isEnabled()){
					Tracer.trace(1, className,
							"Map<String, String> queryOQTstatus(Map<String, String> inputParameters)", 			
							"WorkloadName is NULL or is empty.");
				}
			}
			
			return result;
			
		}
		
	}
}
