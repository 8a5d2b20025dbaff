/*
 * Handles a staging-table capture request. execute checks the string parameters, parses the
 * monitor database URL and the optional staging database URL, connects to the monitor database on
 * the workbench display thread, and checks that database's license and configuration. If all pass,
 * generateUniqueTokenAndWorkloadName has defineWorkload create a uniquely named workload. It then
 * starts a DSOEBridgeStagingTableCaptureThread and returns at once, without waiting for the
 * capture. The connection fields set inside execute's Runnable are read later by defineWorkload,
 * checkDBConfig and the thread, so execute must set them first. Validation failures come back in
 * the returned status map rather than as exceptions.
 */
package com.ibm.datatools.dsoe.integration;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.databridge.interfaces.IDataBridgeStagingTableCapture;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.LUWTableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigInfo;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigPackage;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigQTTable;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.ui.PlatformUI;

/**
 * The monitor connection fields are overwritten by every execute call and read afterwards by the
 * private methods and the capture thread, so they always describe the most recent call on this
 * instance.
 */
public class DSOEBridgeStagingTableCapture implements
		IDataBridgeStagingTableCapture {
	/**
	 * db check config status
	 */
	public static enum CONFIG_STATUS_CODE {
		/**
		 * checkDBConfig returns only unknown, invalid_license, enabled or disabled, and
		 * isOQWTEnablementOK treats every value other than enabled as a failed check.
		 */
		unknown, enabled, partial, disabled, migrate, missing, invalid_license,
	}

	/**
	 * Used as the class name in every trace call.
	 */
	static final String className = DSOEBridgeStagingTableCapture.class
			.getName();
	Notification notification;
	/**
	 * Set by the Runnable in execute from the connection helper's "connInfo" entry, and cleared to
	 * null when that helper throws. A null value after syncExec makes execute report RC200.
	 * defineWorkload, checkDBConfig and the capture thread all use it.
	 */
	private ConnectionInfo monConnInfo;
	/**
	 * Taken from the helper's "connProfile" entry and passed unchanged to the capture thread.
	 */
	private IConnectionProfile monConnProfile;
	/**
	 * monUserID and monPassword come from the helper's "userID" and "password" entries and are
	 * only handed on to the capture thread.
	 */
	private String monUserID;
	private String monPassword;
	/**
	 * Written on the display thread inside run() and read by execute after syncExec returns.
	 * syncExec blocks until run() has finished, so the read sees that attempt's outcome.
	 */
	private boolean connectionErrorOccured;
	/**
	 * 0 means z/OS, 1 means LUW. It is chosen in execute from monitorDBType, then used to verify
	 * the live connection and passed to the capture thread.
	 */
	private int monDBType;

	public DSOEBridgeStagingTableCapture() {
		// connectionErrorOccured starts as false. execute resets it to false before each
		// connection attempt.
		this.connectionErrorOccured = false;
		// -1 marks "not chosen yet"; execute sets 0 or 1 only after the monitor URL and type have
		// passed validation.
		this.monDBType = -1;
	}
	/**
	 * Implement execute method for getting string parameters
	 */
	public Map<String, String> execute(Map<String, String[]> data)
			throws Exception {
		// Holds the failure response; on success it is replaced by the map that
		// generateUniqueTokenAndWorkloadName builds.
		Map<String, String> result = new HashMap<String, String>();
		// Reused: it first holds the monitor URL's parts, then is overwritten by the staging URL's
		// parts when a staging URL is given.
		Map<String, String> parseResult = new HashMap<String, String>();

		// Every later step runs only while this is false. The reason code and message therefore
		// always describe the first check that failed.
		boolean errorOccured = false;

		// Integer forms of the versions, plus the combined "DDL.API" value used for the pair
		// check.
		int APIversion_i = 0;
		int DDLversion_i = 0;
		float DDLdotAPI_f = 0;

		// fields for the return message
		String call_status = "CAPTURING";

		// Default status CAPTURING with RC0. It is never returned as is: failure replaces it with
		// API_FAILED, and success returns a different map.
		String call_status_msg = IntUtil.getOSCMessage("99040124",null);

		String reason_code = "RC0";
		String reason_code_msg = IntUtil.getOSCMessage("99040111",null);

		String workload_name = "";
		String unique_token = "";

		// Reported as OQWTVersion in every response, whether the call fails or succeeds.
		String OQWTVersion = "4.1.2";

		// retrieve input parameters
		Map<String, String> inputParameters = IntUtil
				.extractStagingTableAPIInputParameters(data);

		// inputParameters is also written to below: parsed URL parts are stored under monitorDB*
		// and stagingTableDB* keys, and the map is finally passed to the capture thread.
		String APIidentifier = inputParameters.get("APIidentifier");
		String DDLversion = inputParameters.get("DDLversion");
		String APIversion = inputParameters.get("APIversion");
		String providerID = inputParameters.get("providerID");
		String providerVersion = inputParameters.get("providerVersion");

		// Must later equal LUW or ZOS, ignoring case, and must match the server actually reached.
		String monitorDBType = inputParameters.get("monitorDBType");
		// Parsed later into scheme, server, port, database name, and optional user, password and
		// JDBC options; the trace below masks it for that reason.
		String monitorDBURL = inputParameters.get("monitorDBURL");
		String stagingTableSchema = inputParameters.get("stagingTableSchema");

		String workloadID = inputParameters.get("workloadID");
		// Optional parameters
		String monitorDBConnectionProfileName = inputParameters
				.get("monitorDBConnectionProfileName");
		String stagingTableDBConnectionProfileName = inputParameters
				.get("stagingTableDBConnectionProfileName");

		// Allowed only together with stagingTableDBURL. When the URL is absent this must be null,
		// and the monitor values are copied in instead.
		String stagingTableDBType = inputParameters.get("stagingTableDBType");
		String stagingTableDBURL = inputParameters.get("stagingTableDBURL");
		String workloadNamePrefix = inputParameters.get("workloadNamePrefix");
		String collectExistingExplain = inputParameters
				.get("collectExistingExplain");
		String deleteStagingDataOnSuccessfulCapture = inputParameters
				.get("deleteStagingDataOnSuccessfulCapture");

		// trace the input parameters which might be useful later for debugging
		// purpose
		if (Tracer.isEnabled()) {
			// Both URL values are traced as a fixed mask because their parsed parts may include a
			// user name and a password; every other parameter is traced as given, or as "null".
			Tracer.trace(
							1,
							DSOEBridgeStagingTableCapture.className,
							"Map<String, String> execute(Map<String, String[]> data)",
							new StringBuilder(
									">>>>>>>> Staging table capture API - Input parameters are:\r\n")
									.append("  (required) APIidentifier=")
									.append(APIidentifier == null ? "null"
											: APIidentifier)
									.append("\r\n")
									.append("  (required) DDLversion=")
									.append(DDLversion == null ? "null"
											: DDLversion)
									.append("\r\n")
									.append("  (required) APIversion=")
									.append(APIversion == null ? "null"
											: APIversion)
									.append("\r\n")
									.append("  (required) providerID=")
									.append(providerID == null ? "null"
											: providerID)
									.append("\r\n")
									.append("  (required) providerVersion=")
									.append(providerVersion == null ? "null"
											: providerVersion)
									.append("\r\n")
									.append("  (required) monitorDBType=")
									.append(monitorDBType == null ? "null"
											: monitorDBType)
									.append("\r\n")
									.append("  (required) monitorDBURL=")
									.append(monitorDBURL == null ? "null"
											: "********")
									.append("\r\n")
									.append("  (required) stagingTableSchema=")
									.append(stagingTableSchema == null ? "null"
											: stagingTableSchema)
									.append("\r\n")
									.append("  (required) workloadID=")
									.append(workloadID == null ? "null"
											: workloadID)
									.append("\r\n")
									.append("  (optional) stagingTableDBType=")
									.append(stagingTableDBType == null ? "null"
											: stagingTableDBType)
									.append("\r\n")
									.append("  (optional) stagingTableDBURL=")
									.append(stagingTableDBURL == null ? "null"
											: "********")
									.append("\r\n")
									.append("  (optional) monitorDBConnectionProfileName=")
									.append(monitorDBConnectionProfileName == null ? "null"
											: monitorDBConnectionProfileName)
									.append("\r\n")
									.append("  (optional) stagingTableDBConnectionProfileName=")
									.append(stagingTableDBConnectionProfileName == null ? "null"
											: stagingTableDBConnectionProfileName)
									.append("\r\n")
									.append("  (optional) workloadNamePrefix=")
									.append(workloadNamePrefix == null ? "null"
											: workloadNamePrefix)
									.append("\r\n")
									.append("  (optional) collectExistingExplain=")
									.append(collectExistingExplain == null ? "null"
											: collectExistingExplain)
									.append("\r\n")
									.append("  (optional) deleteStagingDataOnSuccessfulCapture=")
									.append(deleteStagingDataOnSuccessfulCapture == null ? "null"
											: deleteStagingDataOnSuccessfulCapture)
									.toString());
		}

		// validate required strings are not null or empty
		if ((APIidentifier == null) || (APIidentifier.isEmpty())) {
			// The required parameters are checked in a fixed order, and only the first missing or
			// empty one is reported. For example, if DDLversion and workloadID are both empty, the
			// message names only DDLversion, with RC100.
			errorOccured = true;
			reason_code = "RC100";
			reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"APIidentifier"});
			if (Tracer.isEnabled()) {
				Tracer.trace(
						1,
						className,
						"Map<String, String> execute(Map<String, String[]> data)",
						"APIidentifier is null or is empty");
			}
		} else if ((DDLversion == null) || (DDLversion.isEmpty())) {
			errorOccured = true;
			reason_code = "RC100";
			reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"DDLversion"});
			if (Tracer.isEnabled()) {
				Tracer.trace(
						1,
						className,
						"Map<String, String> execute(Map<String, String[]> data)",
						"DDLversion is null or is empty");
			}
		} else if ((APIversion == null) || (APIversion.isEmpty())) {
			errorOccured = true;
			reason_code = "RC100";
			reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"APIversion"});
			if (Tracer.isEnabled()) {
				Tracer.trace(
						1,
						className,
						"Map<String, String> execute(Map<String, String[]> data)",
						"APIversion is null or is empty");
			}
		} else if ((providerID == null) || (providerID.isEmpty())) {
			errorOccured = true;
			reason_code = "RC100";
			reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"providerID"});
			if (Tracer.isEnabled()) {
				Tracer.trace(
						1,
						className,
						"Map<String, String> execute(Map<String, String[]> data)",
						"providerID is null or is empty");
			}
		} else if ((providerVersion == null) || (providerVersion.isEmpty())) {
			errorOccured = true;
			reason_code = "RC100";
			reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"providerVersion"});
			if (Tracer.isEnabled()) {
				Tracer.trace(
						1,
						className,
						"Map<String, String> execute(Map<String, String[]> data)",
						"providerVersion is null or is empty");
			}

		} else if ((monitorDBType == null) || (monitorDBType.isEmpty())) {
			errorOccured = true;
			reason_code = "RC100";
			reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"monitorDBType"});
			if (Tracer.isEnabled()) {
				Tracer.trace(
						1,
						className,
						"Map<String, String> execute(Map<String, String[]> data)",
						"monitorDBType is null or is empty");
			}
		} else if ((monitorDBURL == null) || (monitorDBURL.isEmpty())) {
			errorOccured = true;
			reason_code = "RC100";
			reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"monitorDBURL"});
			if (Tracer.isEnabled()) {
				Tracer.trace(
						1,
						className,
						"Map<String, String> execute(Map<String, String[]> data)",
						"monitorDBURL is null or is empty");
			}

		} else if ((stagingTableSchema == null)
				|| (stagingTableSchema.isEmpty())) {
			errorOccured = true;
			reason_code = "RC100";
			reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"stagingTableSchema"});
			if (Tracer.isEnabled()) {
				Tracer.trace(
						1,
						className,
						"Map<String, String> execute(Map<String, String[]> data)",
						"stagingTableSchema is null or is empty");
			}
		} else if ((workloadID == null) || (workloadID.isEmpty())) {
			errorOccured = true;
			reason_code = "RC100";
			reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"workloadID"});
			if (Tracer.isEnabled()) {
				Tracer.trace(
						1,
						className,
						"Map<String, String> execute(Map<String, String[]> data)",
						"workloadID is null or is empty");
			}
		} else
		// validate relevant parameters and return an error if validation fails
		{
			// DDLversion validation
			try {
				// "2" parses to 2. "2a" or " 2" throw NumberFormatException and fail with RC100
				// naming DDLversion.
				DDLversion_i = Integer.parseInt(DDLversion);
			} catch (NumberFormatException e) {
				errorOccured = true;
				reason_code = "RC100";
				reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"DDLversion"});
				if (Tracer.isEnabled()) {
					Tracer.trace(
							1,
							className,
							"Map<String, String> execute(Map<String, String[]> data)",
							new StringBuilder("DDLversion (")
									.append(DDLversion)
									.append(") is not an integer.")
									.toString());
				}
			}
			if (!errorOccured) {
				// Whether the integer is acceptable is decided entirely by
				// IntUtil.DDLversionIsSupported.
				if (!IntUtil.DDLversionIsSupported(DDLversion_i)) {
					errorOccured = true;
					reason_code = "RC100";
					reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"DDLversion"});
					if (Tracer.isEnabled()) {
						Tracer.trace(
								1,
								className,
								"Map<String, String> execute(Map<String, String[]> data)",
								new StringBuilder("DDLversion (")
										.append(DDLversion_i)
										.append(") is not supported.")
										.toString());
					}
				}
			}

			// APIversion validation
			if (!errorOccured) {
				try {
					// Same pattern as DDLversion: the value must parse as an int, and then
					// IntUtil.APIversionIsSupported must accept it.
					APIversion_i = Integer.parseInt(APIversion);
				} catch (NumberFormatException e) {
					errorOccured = true;
					reason_code = "RC100";
					reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"APIversion"});
					if (Tracer.isEnabled()) {
						Tracer.trace(
								1,
								className,
								"Map<String, String> execute(Map<String, String[]> data)",
								new StringBuilder("APIversion (")
										.append(APIversion)
										.append(") is not an integer.")
										.toString());
					}
				}
				if (!errorOccured) {
					if (!IntUtil.APIversionIsSupported(APIversion_i)) {
						errorOccured = true;
						reason_code = "RC100";
						reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"APIversion"});
						if (Tracer.isEnabled()) {
							Tracer.trace(
									1,
									className,
									"Map<String, String> execute(Map<String, String[]> data)",
									new StringBuilder("APIversion (")
											.append(APIversion_i)
											.append(") is not supported.")
											.toString());
						}
					}
				}

				// DDLversion::APIversion validation
				if (!errorOccured) {
					// The two integers are joined as text and parsed as a float, so DDLversion "2"
					// and APIversion "1" give "2.1", that is 2.1f. Both were already valid ints,
					// so the parse fails only for forms such as APIversion "-1" or "+1", which
					// produce "2.-1" or "2.+1".
					String DDLdotAPI = DDLversion.concat(".").concat(
							APIversion);
					try {
						DDLdotAPI_f = Float.parseFloat(DDLdotAPI);
					} catch (NumberFormatException e) {
						errorOccured = true;
						String tmp = "DDLversion, APIversion";
						reason_code = "RC100";
						reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {tmp});
						if (Tracer.isEnabled()) {
							Tracer.trace(1,
									className,
									"Map<String, String> execute(Map<String, String[]> data)",
									new StringBuilder("DDL.API version (")
											.append(DDLdotAPI)
											.append(") is not a float.")
											.toString());
						}
					}

					if (!errorOccured) {
						// The combined check names both parameters in its message, because neither
						// version alone is wrong.
						if (!IntUtil.DDLdotAPIversionIsSupported(DDLdotAPI_f)) {
							errorOccured = true;
							String tmp = "DDLversion, APIversion";
							reason_code = "RC100";
							reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {tmp});
							if (Tracer.isEnabled()) {
								Tracer.trace(1,
										className,
										"Map<String, String> execute(Map<String, String[]> data)",
										new StringBuilder("DDL.API (")
												.append(DDLdotAPI_f)
												.append(") version is not supported.")
												.toString());
							}
						}
					}
				}
			}

			// providerID validation
			if (!errorOccured) {
				// Reached only when both version checks passed. The schema length is checked only
				// if the provider is supported.
				if (!IntUtil.providerIDisSupported(providerID)) {
					errorOccured = true;
					reason_code = "RC100";
					reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"providerID"});
					if (Tracer.isEnabled()) {
						Tracer.trace(
								1,
								className,
								"Map<String, String> execute(Map<String, String[]> data)",
								new StringBuilder("Provider ID (")
										.append(providerID)
										.append(") is not supported.")
										.toString());
					}
				}	else
				// validate the length of the stagingTableSchema
				if  (stagingTableSchema.length() > 128) {
					// A schema of 128 characters passes and one of 129 fails; the content of the
					// schema is not checked here.
					errorOccured = true;
					reason_code = "RC100";
					reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"stagingTableSchema"});
					if (Tracer.isEnabled()) {
						Tracer.trace(
								1,
								className,
								"Map<String, String> execute(Map<String, String[]> data)",
								new StringBuilder("StagingTableSchema (")
										.append(stagingTableSchema)
										.append(") has a length exceeding the length limit 128.")
										.toString());
					}					
				}	

				// workloadID validation
				if (!errorOccured) {
					try {
						// Only checked for being an integer: "12" passes and "12.0" fails. The
						// value is kept as the original string in inputParameters.
						Integer.parseInt(workloadID);
					} catch (NumberFormatException e) {
						errorOccured = true;
						reason_code = "RC100";
						reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"workloadID"});
						if (Tracer.isEnabled()) {
							Tracer.trace(
									1,
									className,
									"Map<String, String> execute(Map<String, String[]> data)",
									new StringBuilder("Workload_ID (")
											.append(workloadID)
											.append(") is not an integer.")
											.toString());
						}
					}
				}

				// workloadNamePrefix validation with contraints similar to
				// workload name
				if (!errorOccured) {
					if (workloadNamePrefix != null) {
						// At most 110 characters. generateUniqueTokenAndWorkloadName later appends
						// "_" and defineWorkload appends a timestamp, and the full name goes
						// through isWorkloadNameOK again.
						if (workloadNamePrefix.length() > 110) {
							errorOccured = true;
							reason_code = "RC100";
							reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"workloadNamePrefix"});
							if (Tracer.isEnabled()) {
								Tracer.trace(
										1,
										className,
										"Map<String, String> execute(Map<String, String[]> data)",
										new StringBuilder("workloadNamePrefix (")
												.append(workloadNamePrefix)
												.append(") has a length exceeding the lenght limit 101.")
												.toString());
							}
						} else if (!IntUtil.isWorkloadNameOK(workloadNamePrefix)) {
							errorOccured = true;
							reason_code = "RC100";
							reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"workloadNamePrefix"});
							if (Tracer.isEnabled()) {
								Tracer.trace(
										1,
										className,
										"Map<String, String> execute(Map<String, String[]> data)",
										new StringBuilder("workloadNamePrefix (")
												.append(workloadNamePrefix)
												.append(") contains invalid characters.")
												.toString());
							}
						}
					}
				}

				// collectExistingExplain validation
				if (!errorOccured) {
					// Accepts yes or no in any letter case, or null when the parameter is absent.
					// The value is left in inputParameters exactly as supplied.
					if (collectExistingExplain != null
							&& (!"YES".equals(collectExistingExplain
									.toUpperCase())
									&& !"NO".equals(collectExistingExplain
											.toUpperCase()))) {
						errorOccured = true;
						reason_code = "RC100";
						reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"collectExistingExplain"});
						if (Tracer.isEnabled()) {
							Tracer.trace(
									1,
									className,
									"Map<String, String> execute(Map<String, String[]> data)",
									new StringBuilder("collectExistingExplain (")
											.append(collectExistingExplain)
											.append(") must be 'YES', 'NO' or null.")
											.toString());
						}
					}
				}

				// deleteStagingDataOnSuccessfulCapture validation
				if (!errorOccured) {
					// Same rule as collectExistingExplain: null, or YES or NO ignoring case; for
					// example "Yes" passes and "Y" fails.
					if (deleteStagingDataOnSuccessfulCapture != null
							&& (!"YES"
									.equals(deleteStagingDataOnSuccessfulCapture
											.toUpperCase()) && !"NO"
									.equals(deleteStagingDataOnSuccessfulCapture
											.toUpperCase()))) {
						errorOccured = true;
						reason_code = "RC100";
						reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"deleteStagingDataOnSuccessfulCapture"});
						if (Tracer.isEnabled()) {
							Tracer.trace(
									1,
									className,
									"Map<String, String> execute(Map<String, String[]> data)",
									new StringBuilder("deleteStagingDataOnSuccessfulCapture (")
											.append(deleteStagingDataOnSuccessfulCapture)
											.append(") must be 'YES', 'NO' or null.")
											.toString());
						}
					}
				}

				// parse monitorDBURL and create a ConnectionInfo object which can be used to check the DB server name and DB type
				if (!errorOccured) {
					// The parts are read below under the keys DBScheme, DBServerName,
					// DBPortNumber, DBName, DBUsername, DBPassword and JDBCOptions.
					parseResult = IntUtil.parseDBURL(monitorDBURL);

					// look for scheme and validate
					String monitorDBScheme = parseResult.get("DBScheme");
					// The monitor URL must use the DB2 scheme, ignoring case. A null scheme,
					// meaning none was found, fails the same way with RC100 naming monitorDBURL.
					if ((monitorDBScheme == null)
							|| (!"DB2".equals(monitorDBScheme.toUpperCase()))) {
						errorOccured = true;
						reason_code = "RC100";
						reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"monitorDBURL"});
						if (Tracer.isEnabled()) {
							Tracer.trace(
									1,
									className,
									"Map<String, String> execute(Map<String, String[]> data)",
									new StringBuilder("monitorDBScheme (")
											.append(monitorDBScheme)
											.append(") is not supported.")
											.toString());
						}
					} else {
						// memorize this string subfield parameter for later use
						inputParameters.put("monitorDBScheme", monitorDBScheme);

						// look for server name
						String monitorDBServerName = parseResult
								.get("DBServerName");
						// Each URL part found is copied into inputParameters under a monitorDB*
						// key before the next part is checked, so the capture thread can read them
						// later.
						if (monitorDBServerName == null) {
							errorOccured = true;
							reason_code = "RC100";
							reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"monitorDBURL"});
							if (Tracer.isEnabled()) {
								Tracer.trace(
										1,
										className,
										"Map<String, String> execute(Map<String, String[]> data)",
										"monitorDBServerName cannot be null.");
							}
						} else {
							inputParameters.put("monitorDBServerName",
									monitorDBServerName);

							// look for port number
							int monitorDBPortNumber = Integer
									.parseInt(parseResult.get("DBPortNumber"));
							// The string form is what gets stored. A parsed value of -1 is treated
							// as "no port found" and fails with RC100.
							String monitorDBPortNumber_str = parseResult
									.get("DBPortNumber");
							if (monitorDBPortNumber == -1) {
								errorOccured = true;
								reason_code = "RC100";
								reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"monitorDBURL"});
								if (Tracer.isEnabled()) {
									Tracer.trace(
											1,
											className,
											"Map<String, String> execute(Map<String, String[]> data)",
											new StringBuilder(
													"monitorDBPortNumber_str (")
													.append(monitorDBPortNumber_str)
													.append(") is not an integer.")
													.toString());
								}
							} else {
								inputParameters.put("monitorDBPortNumber",
										monitorDBPortNumber_str);

								// look for database name
								String monitorDBName = parseResult
										.get("DBName");
								// Without a database name the monitor URL is rejected; DBName is
								// the last mandatory URL part.
								if (monitorDBName == null) {
									errorOccured = true;
									reason_code = "RC100";
									reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"monitorDBURL"});
									if (Tracer.isEnabled()) {
										Tracer.trace(
												1,
												className,
												"Map<String, String> execute(Map<String, String[]> data)",
												"monitorDBName cannot be null.");
									}
								} else {
									inputParameters.put("monitorDBName",
											monitorDBName);

									// validate monitorDBType
									if (!("LUW".equals(monitorDBType
											.toUpperCase()) || "ZOS"
											.equals(monitorDBType.toUpperCase()))) {
										// monitorDBType is checked only after the URL has been
										// taken apart; an invalid type is reported against
										// monitorDBURL with RC100.
										errorOccured = true;
										reason_code = "RC100";
										reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"monitorDBURL"});
										if (Tracer.isEnabled()) {
											Tracer.trace(
													1,
													className,
													"Map<String, String> execute(Map<String, String[]> data)",
													new StringBuilder(
															"monitorDBType (")
															.append(monitorDBType)
															.append(") is not supported.")
															.toString());
										}

									} else {
										// look for username
										String monitorDBUsername = parseResult
												.get("DBUsername");
										// User name, password and JDBC options are optional. Their
										// monitorDB* keys are added only when the URL contains
										// them.
										if (monitorDBUsername != null) {
											inputParameters.put(
													"monitorDBUsername",
													monitorDBUsername);
										}

										// look for password
										String monitorDBPassword = parseResult
												.get("DBPassword");
										if (monitorDBPassword != null) {
											inputParameters.put(
													"monitorDBPassword",
													monitorDBPassword);
										}

										// look for JDBC options
										String monitorDBJDBCOptions = parseResult
												.get("JDBCOptions");
										if (monitorDBJDBCOptions != null) {
											inputParameters.put(
													"monitorDBJDBCOptions",
													monitorDBJDBCOptions);
										}

										// use an Eclipse thread to build a query workload tuner connection

										// set a int flag to tell inside run() whether the DB is z/OS (0) or LUW (1)
										if ("ZOS"
												.equals(monitorDBType
														.toUpperCase())) {
											// ZOS maps to 0 and LUW, the only other value left
											// after the check above, maps to 1.
											monDBType = 0;
										} else {
											monDBType = 1;
										}
										// Reset before each attempt so that a failure from an
										// earlier call on this instance is not taken as this
										// call's result.
										connectionErrorOccured = false;

										// make final copies of the following local variables so they can be used in run()
										final String monDBConnectionProfileName = 
											monitorDBConnectionProfileName;
										// The anonymous Runnable can read only final locals, so
										// every value it needs is copied first. Copying the
										// monDBType field fixes the value that run() passes.
										final int monDBTYPE = monDBType;
										final String monDBServer = monitorDBServerName;
										final String monDBName = monitorDBName;
										final String monDBPort = monitorDBPortNumber_str;
										final String monProviderID = providerID;
										final String monDBUsername = monitorDBUsername;
										final String monDBPassword = monitorDBPassword;
										final String monDBJDBCOptions = monitorDBJDBCOptions;

										// get the Eclipse main thread to run
										PlatformUI.getWorkbench().getDisplay()
												.syncExec(new Runnable() {
													public void run() {
														try {
															// get the connection
															// call setupConnectionAndReturnUserInfo to obtain the UserID, password, ConnectionInfo and IConnectionProfile objects
															Map<String,Object> connectionMap = IntUtil.setupConnectionAndReturnUserInfo(
																	monDBConnectionProfileName,
																	monDBTYPE,
																	monDBServer,
																	monDBName,
																	monDBPort,
																	monProviderID,
																	monDBUsername,
																	monDBPassword,
																	monDBJDBCOptions);

															// The helper returns a map; only its "userID",
															// "password", "connInfo" and "connProfile" entries
															// are read.
															monUserID = (String)connectionMap.get("userID");
															monPassword = (String)connectionMap.get("password");
															monConnInfo = (ConnectionInfo)connectionMap.get("connInfo");
															monConnProfile = (IConnectionProfile)connectionMap.get("connProfile");

														} catch (Exception e) {
															// Any exception marks the attempt failed and clears
															// monConnInfo. This ensures the check after syncExec
															// fails even if an earlier call left a
															// ConnectionInfo behind.
															connectionErrorOccured = true;
															monConnInfo = null;

															if (Tracer.isEnabled()) {
																Tracer.trace(
																		1,
																		className,
																		"Map<String, String> execute(Map<String, String[]> data)",
																		"Connection to monitor database failed.");
															}
															e.printStackTrace();
														}
													}
												});

										// virtual sync point of different threads
										// check non-null connection and no error occurs
										if (monConnInfo == null
												|| connectionErrorOccured) {
											// RC200 covers both cases: no ConnectionInfo was
											// produced, or the helper threw an exception.
											errorOccured = true;
											reason_code = "RC200";
											reason_code_msg = IntUtil.getOSCMessage("99040113",null);
											if (Tracer.isEnabled()) {
												Tracer.trace(
														1,
														className,
														"Map<String, String> execute(Map<String, String[]> data)",
														"Connection to monitor database failed.");
											}
										} else {
											// verify the monitorDBType
											if ((monDBType == 0 && !ConnectionFactory
													.isDBZOS(monConnInfo))
													|| (monDBType == 1 && !ConnectionFactory
															.isDB2LUW(monConnInfo))) {
												// The declared type must match the server actually
												// reached. For example, monitorDBType ZOS with a URL
												// pointing at an LUW server fails with RC100, and
												// the message names both monitorDBType and
												// monitorDBURL.
												errorOccured = true;
												reason_code = "RC100";
												String tmp = "monitorDBType, monitorDBURL";
												reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {tmp});
												if (Tracer.isEnabled()) {
													Tracer.trace(
															1,
															className,
															"Map<String, String> execute(Map<String, String[]> data)",
															new StringBuilder(
																	"monitorDBType (")
																	.append(monitorDBType)
																	.append(") is not supported.")
																	.toString());
												}
											} else { 
												// if stagingTableDBURL is null, then set the related stagingTableDB* parameters to those related monitorDB* parameters (to simplify the subsequent checks and processing)
												// also verify that stagingTableDBType is null (if stagingTableDBURL is null)
												// if stagingTableDBURL is not null, then parse it and set stagingTableDB* (in inputParameters) to the results 
	
												if (stagingTableDBURL == null) {
													// validate stagingTableDBType
													if (stagingTableDBType != null) {
														// A staging type without a staging URL is rejected,
														// so the staging database defaults to the monitor
														// database only when both are absent.
														errorOccured = true;
														reason_code = "RC100";
														reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"stagingTableDBURL"});
														if (Tracer.isEnabled()) {
															Tracer.trace(1,
																	className,
																	"Map<String, String> execute(Map<String, String[]> data)",
																	"stagingTableDBURL is null and stagingTableDBType should also be null.");
														}
													} else {
														// copy all parameter values from monitorDB to stagingTableDB
														inputParameters.put("stagingTableDBConnectionProfileName", monitorDBConnectionProfileName);
														// Mirroring the monitor values under stagingTableDB*
														// keys lets later code read the staging target the
														// same way whether or not a separate URL was given.
														// Optional parts that were absent are stored as null
														// here.
														inputParameters.put("stagingTableDBType", monitorDBType);
														inputParameters.put("stagingTableDBScheme", monitorDBScheme);
														inputParameters.put("stagingTableDBServerName", monitorDBServerName);
														inputParameters.put("stagingTableDBPortNumber", monitorDBPortNumber_str);
														inputParameters.put("stagingTableDBName", monitorDBName);
														inputParameters.put("stagingTableDBUsername", monitorDBUsername);
														inputParameters.put("stagingTableDBPassword", monitorDBPassword);
														inputParameters.put("stagingTableDBJDBCOptions", monitorDBJDBCOptions);
													}
												} else {
													// parse the stagingTableDBURL
													parseResult = IntUtil.parseDBURL(stagingTableDBURL);
													
													// validate the scheme
													String stagingTableDBScheme = parseResult.get("DBScheme");
													// Unlike the monitor URL, the staging URL may use
													// either the DB2 or the DERBY scheme, ignoring case.
													if ((stagingTableDBScheme == null) || ((!"DB2".equals(stagingTableDBScheme.toUpperCase())) && (!"DERBY".equals(stagingTableDBScheme.toUpperCase())))) {
														errorOccured = true;
														reason_code = "RC100";
														reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"stagingTableDBURL"});
														if (Tracer.isEnabled()) {
															Tracer.trace(1,
																	className,
																	"Map<String, String> execute(Map<String, String[]> data)",
																	new StringBuilder("stagingTableDBScheme ")
																	.append(stagingTableDBScheme)
																	.append(" is not supported. It must be either DB2 or DERBY")
																	.toString());
														}
													} else {
														// memorize this string subfield parameter for later use
														inputParameters.put("stagingTableDBScheme", stagingTableDBScheme);
														
														// look for server name
														String stagingTableDBServerName = parseResult.get("DBServerName");
														if (stagingTableDBServerName == null) {
															errorOccured = true;
															reason_code = "RC100";
															reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"stagingTableDBURL"});
															if (Tracer.isEnabled()) {
																Tracer.trace(1,
																		className,
																		"Map<String, String> execute(Map<String, String[]> data)",
																		"stagingTableDBServerName cannot be null");
															}
														} else {
															// The staging parts are checked in the same order as
															// the monitor parts: server, port, database name,
															// then type.
															inputParameters.put("stagingTableDBServerName", stagingTableDBServerName);
															
															// look for port number
															int stagingTableDBPortNumber = Integer.parseInt(parseResult.get("DBPortNumber"));
															String stagingTableDBPortNumber_string = parseResult.get("DBPortNumber");
															// Same -1 convention as the monitor port: a staging
															// URL without a usable port fails with RC100.
															if (stagingTableDBPortNumber == -1) {
																errorOccured = true;
																reason_code = "RC100";
																reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"stagingTableDBURL"});
																if (Tracer.isEnabled()) {
																	Tracer.trace(1,
																			className,
																			"Map<String, String> execute(Map<String, String[]> data)",
																			"stagingTableDBPortNumber cannot be found.");
																}
															} else {
																inputParameters.put("stagingTableDBPortNumber", stagingTableDBPortNumber_string);
																
																// look for database name
																String stagingTableDBName = parseResult.get("DBName");
																if (stagingTableDBName == null) {
																	errorOccured = true;
																	reason_code = "RC100";
																	reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"stagingTableDBURL"});
																	if (Tracer.isEnabled()) {
																		Tracer.trace(1,
																				className,
																				"Map<String, String> execute(Map<String, String[]> data)",
																				"stagingTableDBName cannot be null.");
																	}
																} else {
																	inputParameters.put("stagingTableDBName", stagingTableDBName);
																	
																	// validate stagingTableDBType
																	if (stagingTableDBType == null || stagingTableDBType.isEmpty() || ((!"LUW".equals(stagingTableDBType.toUpperCase())) && (!"ZOS".equals(stagingTableDBType.toUpperCase())) && (!"DERBY".equals(stagingTableDBType.toUpperCase())))) {
																		// With a staging URL the type is mandatory and must
																		// be LUW, ZOS or DERBY, ignoring case. It is not
																		// compared with the URL's scheme, and no connection
																		// to the staging database is attempted here.
																		errorOccured = true;
																		reason_code = "RC100";
																		reason_code_msg = IntUtil.getOSCMessage("99040112",new String [] {"stagingTableDBType"});
																		if (Tracer.isEnabled()) {
																			Tracer.trace(1,
																					className,
																					"Map<String, String> execute(Map<String, String[]> data)",
																					"stagingTableDBType is invalid. It must be LUW, ZOS, or DERBY.");
																		}
																	} else {
																		// look for username
																		String stagingTableDBUsername = parseResult.get("DBUsername");
																		// As with the monitor URL, the optional staging
																		// credentials and options get keys only when present
																		// in the URL.
																		if (stagingTableDBUsername != null) {
																			inputParameters.put("stagingTableDBUsername", stagingTableDBUsername);
																		}
																		
																		// look for password
																		String stagingTableDBPassword = parseResult.get("DBPassword");
																		if (stagingTableDBPassword != null) {
																			inputParameters.put("stagingTableDBPassword", stagingTableDBPassword);
																		}
	
																		// look for JDBC options
																		String stagingTableDBJDBCOptions = parseResult.get("JDBCOptions");
																		if (stagingTableDBJDBCOptions != null) {
																			inputParameters.put("stagingTableDBJDBCOptions", stagingTableDBJDBCOptions);
																		}
																	}
																}
															}
														}
													}	
												}
												
												
												// call isOQWTEnablementOK() to verify whether the DB is enabled for OQWT or not
												if (!errorOccured) {
													// Runs only when every parameter check and the
													// connection succeeded. It checks the monitor
													// database through monConnInfo, whatever staging
													// target was chosen.
													if (!isOQWTEnablementOK(inputParameters )) {
														errorOccured = true;
														reason_code = "RC300";
														// RC300. The message is given the profile's user ID,
														// upper-cased, taken as the first element of
														// ConnectionProfileUtility.getUidPwd.
														reason_code_msg = IntUtil.getOSCMessage("99040114",
																new String [] {ConnectionProfileUtility.getUidPwd(monConnInfo.getConnectionProfile())[0].toUpperCase()});	
														if (Tracer.isEnabled()) {
															Tracer.trace(
																	1,
																	className,
																	"Map<String, String> execute(Map<String, String[]> data)",
																	"OQWT enablement check failed.");
														}
													}
												}
	
											} // end if (monitorDBType matches the connection)
										} // end if (monConnInfo == null) || (connectionErrorOccured)						
									} // end if (!monitorDBType == "LUW" || monitorDBType == "ZOS")
								} // end if (monitorDBName == null) 
							} // end if(monitorDBPortNumber == -1)
						} // end if (monitorDBServerName == null)
					} // end if (!"DB2".equals(monitorDBScheme.toUpperCase()))
				} // end if (!errorOccured) - monitorDBURL parsing
			} // end if (!errorOccured)
		} // end of required parameter checks

		// The failure response has the same seven keys as the success response, with workload_name
		// and unique_token left empty.
		if (errorOccured) {
			call_status = "API_FAILED";
			call_status_msg = IntUtil.getOSCMessage("99040123",null);
			result.put("OQWTVersion", OQWTVersion);
			result.put("call_status", call_status);
			result.put("call_status_msg", call_status_msg);
			result.put("reason_code", reason_code);
			result.put("reason_code_msg", reason_code_msg);
			result.put("workload_name", workload_name);
			result.put("unique_token", unique_token);

			if (Tracer.isEnabled()) {
				Tracer.trace(
						1,
						className,
						"Map<String, String> execute(Map<String, String[]> data)",
						new StringBuilder(
								"Staging table parameter validation failed. Message=")
								.append(call_status_msg)
								.append("; reason code=")
								.append(reason_code)
								.append("; reason code msg=")
								.append(reason_code_msg)
								.append("; Query Tuner version=")
								.append(OQWTVersion).toString());
			}
		} else {
			// validation OK. so generate the unique workload name, the unique token and invoke a capture thread to start the capture process asynchronously.
			result = this.generateUniqueTokenAndWorkloadName(inputParameters);
		}

		// On success this is the map from generateUniqueTokenAndWorkloadName, which holds the same
		// keys as the failure map.
		return result;
	}

	/**
	 * Defines the workload and, on success, starts the capture thread.
	 */
	private Map<String,String> generateUniqueTokenAndWorkloadName(
		Map<String, String> inputParameters) {

		// fields for the return message
		String call_status = "API_INITIATED";
		// API_INITIATED is only an initial value. The success branch overwrites it with CAPTURING,
		// and the failure branch copies defineWorkload's status.
		String call_status_msg = IntUtil.getOSCMessage("99040122",null);

		String reason_code = "RC0";
		String reason_code_msg = IntUtil.getOSCMessage("99040111",null);

		String OQWTVersion = "4.1.2";

		String workload_name = "";
		String unique_token = "";

		Map<String, String> result = new HashMap<String, String>();

		Map<String,String> defineWorkloadResult = new HashMap<String,String>();
		boolean errorOccured = false;

		String monitorDBServerName = inputParameters.get("monitorDBServerName");
		String monitorDBName = inputParameters.get("monitorDBName");
		String workloadNamePrefix = inputParameters.get("workloadNamePrefix");
		// The prefix always ends in "_": with no workloadNamePrefix, providerID "ABC" gives
		// "ABC_"; a supplied prefix "MYWL" gives "MYWL_". providerID was already checked as
		// non-empty in execute.
		if (workloadNamePrefix == null)
		{
			String providerID = inputParameters.get("providerID");
			workloadNamePrefix = new StringBuilder(String.valueOf(providerID)).append("_").toString();
		} else
		{
			workloadNamePrefix = new StringBuilder(String.valueOf(workloadNamePrefix)).append("_").toString();
		}

		// defineWorkload puts call_status on every return path, so reading it here never yields
		// null.
		defineWorkloadResult = this.defineWorkload(monitorDBServerName, monitorDBName, workloadNamePrefix);
		if (defineWorkloadResult.get("call_status").equals("API_FAILED")) {
			errorOccured = true;
		} else {
			workload_name = defineWorkloadResult.get("workload_name");
			// The capture thread receives the name under "workload_name" and the token under
			// "uniqueToken" in inputParameters, while the response uses "unique_token".
			inputParameters.put("workload_name", workload_name);
			result.put("workload_name", workload_name);

			unique_token = defineWorkloadResult.get("unique_token");
			inputParameters.put("uniqueToken", unique_token);
			result.put("unique_token", unique_token);

			// After the workload is defined, the response reports CAPTURING with RC0, even though
			// capture has only been started.
			call_status = "CAPTURING";
			call_status_msg = IntUtil.getOSCMessage("99040124",null);
			reason_code = "RC0";
			reason_code_msg = IntUtil.getOSCMessage("99040111",null);
		}

		if (errorOccured) {
			// On failure the response carries defineWorkload's status and reason unchanged, for
			// example RC200 when it cannot connect or RC400 when the workload cannot be defined.
			call_status = defineWorkloadResult.get("call_status");
			call_status_msg = defineWorkloadResult.get("call_status_msg");

			reason_code = defineWorkloadResult.get("reason_code");
			reason_code_msg = defineWorkloadResult.get("reason_code_msg");
		} else {
			//workload name has been generated successfully

			//launch the capture thread, which is responsible for the asynchronous processing
			DSOEBridgeStagingTableCaptureThread thread = new DSOEBridgeStagingTableCaptureThread(inputParameters, monConnInfo, monDBType, monConnProfile, monUserID, monPassword);
			thread.start();
		}

		// All seven keys are always present; workload_name and unique_token stay empty when
		// defineWorkload failed.
		result.put("OQWTVersion", OQWTVersion);
		result.put("call_status", call_status);
		result.put("call_status_msg", call_status_msg);		
		result.put("reason_code", reason_code);
		result.put("reason_code_msg", reason_code_msg);
		result.put("workload_name", workload_name);
		result.put("unique_token", unique_token);

		return result;
	}

	/**
	 * This method take the monitor DB configuration information
	 * to get connection and define the new workload.
	 */
	private Map<String,String> defineWorkload(
		String monitorDBServerName,
		String monitorDBName,
		String workloadNamePrefix) {

		// fields for the return message
		String call_status = "API_INITIATED";

		// The status starts as API_INITIATED with RC0 and changes to API_FAILED only when one of
		// the steps below fails.
		String call_status_msg = IntUtil.getOSCMessage("99040122",null);

		String reason_code = "RC0";
		String reason_code_msg = IntUtil.getOSCMessage("99040111",null);

		String workload_name = "";
		String unique_token = "";

		Map<String, String> result = new HashMap<String, String>();
		boolean errorOccured = false;

		// use a connection profile which is built with the database type, database server name and (database) to do validation
		Connection monitorDBconn = null;
		try
		{
			// Builds a fresh JDBC connection from the ConnectionInfo obtained in execute; this
			// method never contacts the staging database.
			monitorDBconn = ConnectionFactory.buildConnection(monConnInfo);  // relevant info is embedded in monConnInfo which is a connection info object built from a connection profile
		} catch (ConnectionFailException e)
		{
			// When no connection can be built, the method returns at once with RC200 and empty
			// workload_name and unique_token, before any name is generated.
			errorOccured = true;
			call_status = "API_FAILED";
			call_status_msg = IntUtil.getOSCMessage("99040123",null);
			reason_code = "RC200";
			reason_code_msg = IntUtil.getOSCMessage("99040113",null);
			if (Tracer.isEnabled()) {
				Tracer.trace(1, className, "Map<String, String> defineWorkload_luw(String monitorDBServerName, String monitorDBName, String workloadNamePrefix)", "Connection to monitor database failed.");
			}

			result.put("call_status", call_status);
			result.put("call_status_msg", call_status_msg);		
			result.put("reason_code", reason_code);
			result.put("reason_code_msg", reason_code_msg);
			result.put("workload_name", workload_name);
			result.put("unique_token", unique_token);
			return result;
		}

		// workload name = prefix + current time
		String currentTimestamp = IntUtil.getCurrentTimestampString();
		if (currentTimestamp != null)
		{
			workload_name = new StringBuilder(String.valueOf(workloadNamePrefix)).append(currentTimestamp).toString();
			// The full name is checked again with the same IntUtil rule that was applied to the
			// prefix alone; a failure here is reported as RC400.
			if (!IntUtil.isWorkloadNameOK(workload_name))
			{
				errorOccured = true;
				if (Tracer.isEnabled()) {
					Tracer.trace(17, className, "Map<String, String> defineWorkload_luw(String monitorDBServerName, String monitorDBName, String workloadNamePrefix)", "Invalid workload name.");
				}
			} else {
				
				// put the newly generated workload name into the result map
				result.put("workload_name", workload_name);
				
				
				// define/create the workload
				String workloadOwnerID = null;
				// The generated name is passed for both of the first two string arguments, and the
				// owner ID is null. Every exception below sets the same error flag and differs
				// only in its trace text.
				try {
					WorkloadControlCenterFacade.defineWorkload(monitorDBconn, workload_name, workload_name, workloadOwnerID);
				} catch (DataAccessException e) {
					e.printStackTrace();
					errorOccured = true;
					if (Tracer.isEnabled()) {
						Tracer.trace(1, className, "Map<String, String> defineWorkload_luw(String monitorDBServerName, String monitorDBName, String workloadNamePrefix)", "DataAccessException - defineWorkload.");
					}
				} catch (DuplicateNameException e) {
					e.printStackTrace();
					errorOccured = true;
					if (Tracer.isEnabled()) {
						Tracer.trace(1, className, "Map<String, String> defineWorkload_luw(String monitorDBServerName, String monitorDBName, String workloadNamePrefix)", "DuplicateNameException - defineWorkload.");
					}
				} catch (InSufficientPrivilegeException e) {
					e.printStackTrace();
					errorOccured = true;
					if (Tracer.isEnabled()) {
						Tracer.trace(1, className, "Map<String, String> defineWorkload_luw(String monitorDBServerName, String monitorDBName, String workloadNamePrefix)", "InSufficientPrivilegeException - defineWorkload.");
					}					
				} catch (Exception e) {
					e.printStackTrace();
					errorOccured = true;
					if (Tracer.isEnabled()) {
						Tracer.trace(1, className, "Map<String, String> defineWorkload_luw(String monitorDBServerName, String monitorDBName, String workloadNamePrefix)", "General Exception - defineWorkload.");
					}					
				}
				
				if (!errorOccured) {
					// The token is built as name:::server:::database, so name "ABC_T1", server
					// "host1" and database "SAMPLE" give "ABC_T1:::host1:::SAMPLE". It is set only
					// after the workload was defined.
					unique_token = new StringBuilder(String.valueOf(workload_name)).append(":::").append(monitorDBServerName).append(":::").append(monitorDBName).toString();
					result.put("unique_token", unique_token);
				}
			}
		} else
		{
			errorOccured = true;
			if (Tracer.isEnabled()) {
				Tracer.trace(17, className, "Map<String, String> defineWorkload_luw(String monitorDBServerName, String monitorDBName, String workloadNamePrefix)", "Failed to get current timestamp.");
			}
		}

		// Every failure after the connection was built (bad name, failed definition, or missing
		// timestamp) gives the same RC400 result.
		if (errorOccured) {
			call_status = "API_FAILED";
			call_status_msg = IntUtil.getOSCMessage("99040123",null);
			reason_code = "RC400";
			reason_code_msg = IntUtil.getOSCMessage("99040115",null);
		}
		
		result.put("call_status", call_status);
		result.put("call_status_msg", call_status_msg);		
		result.put("reason_code", reason_code);
		result.put("reason_code_msg", reason_code_msg);
		result.put("workload_name", workload_name);
		// The catch branch above returns early, so this is the only other return and it always
		// fills all six keys.
		result.put("unique_token", unique_token);
		return result;
	}

	/**
	 * This API takes the monitor DB configuration information
	 * and checks if OQWT is enabled for it.
	 * @param inputParms: a map of field names and their corresponding values (not used by the check)
	 * @return true/false which means the db whether is enabled or disenabled
	 */
	private boolean isOQWTEnablementOK(Map<String, String> inputParms) {
		boolean isOQWTEnabled = false; 
		// The argument is not read; the check uses the monConnInfo field set during execute.
		CONFIG_STATUS_CODE  statusCode = checkDBConfig(monConnInfo);
		if (Tracer.isEnabled()) {
			Tracer.trace(1, className, "isOQWTEnablementOK(Map<String, String> inParms)", 
					new StringBuilder("db config check status code = ").append(statusCode.name()).toString());
		}
		// Only enabled passes. unknown, invalid_license and disabled all return false, which
		// execute reports as RC300.
		isOQWTEnabled = statusCode == CONFIG_STATUS_CODE.enabled ? true : false;
		return isOQWTEnabled;
	}
	
	private CONFIG_STATUS_CODE checkDBConfig(ConnectionInfo coninfo)
	{
		// unknown is returned when the cache manager cannot be created or its refresh from the
		// database reports failure.
		CONFIG_STATUS_CODE configRC = CONFIG_STATUS_CODE.unknown;
		DBConfigCacheManager cfmgr = null;
		try {
			// A constructor exception is traced and turns into unknown rather than propagating to
			// execute.
			cfmgr = new DBConfigCacheManager(coninfo);
		} catch (Exception e) {
			if (Tracer.isEnabled()) Tracer.exception(1, className, "checkDBConfig( Connection conn )", e);
			return configRC;
		}

		String licenseType = ""; 
		String licenseName = ""; 
		DBConfigInfo dbcfginfo = null;

		boolean sampleCheck = true;
		boolean progressIndicator = false;
		// refreshConfigInfoFromDB must succeed before any status is read; it is asked for a sample
		// check without a progress indicator.
		if (coninfo == null || cfmgr == null || !cfmgr.refreshConfigInfoFromDB(sampleCheck, progressIndicator))
			return configRC;

		// The license is checked before the configuration. Only TRIAL or QWT licenses pass, and
		// any other value returns invalid_license at once.
		licenseType = cfmgr.getDbstatus().getDB_LICENSE();

		//judge the licensing items
		if (licenseType.equals(ProductType.TRIAL.name()))
			licenseName = DBCResource.getText("LICENSE_TRIAL");
		else if (licenseType.equals(ProductType.QWT.name()))
			licenseName = DBCResource.getText("LICENSE_QWT");
		else 
			licenseName = DBCResource.getText("LICENSE_INVALID");

		// The comparison is made on the resource text, so a license counts as invalid exactly when
		// the LICENSE_INVALID text was chosen above.
		if (licenseName.equals(DBCResource.getText("LICENSE_INVALID")))
		{ 
			configRC = CONFIG_STATUS_CODE.invalid_license; 
			return configRC;
		}

		// check db config status
		dbcfginfo  = cfmgr.getDbstatus();
		// This is the overall database status. It must be correct, enabled, partial or not_needed,
		// together with both flags below, for enabled to be returned.
		if (dbcfginfo != null)
		{
			// get the overall status of the database 
			String dbcfgStatus = dbcfginfo.getDB_STATUS();

			// check for Query Workload Tuner packages and Query Tuner Tables config 
			boolean isWCCPkgEnabled, isWCCTableEnabled = false;
			ArrayList<DBConfigPackage> pkgs = dbcfginfo.getPackages();
			ArrayList<DBConfigQTTable> tables =  dbcfginfo.getQtTables();

			// Both flags start false, so a database type other than DB2_ZOS or DB2_LUW always ends
			// as disabled.
			isWCCPkgEnabled = isWCCTableEnabled = false;

			// On z/OS, two conditions must hold. The package entry at the WCC group's ordinal must
			// have COMP_STATUS "correct", and the first table whose COMP_ID is "WCC" must have
			// status "enabled".
			if (dbcfginfo.getDB_TYPE().equalsIgnoreCase("DB2_ZOS"))
			{
				// check for Query Workload Tuner packages config status							
				isWCCPkgEnabled = (pkgs != null
						&& pkgs.size() > (DBConfigCacheManager.pkgGroup.WCC.ordinal()) 
						&& pkgs.get(DBConfigCacheManager.pkgGroup.WCC.ordinal()) != null 
						&& pkgs.get(DBConfigCacheManager.pkgGroup.WCC.ordinal()).getCOMP_STATUS() != null 
						&& pkgs.get(DBConfigCacheManager.pkgGroup.WCC.ordinal()).getCOMP_STATUS().equals(DBConfigCacheManager.configStatusType.correct.name()));

				// check for Query Tuner Tables config status 
				if (tables != null)
					for (int i = 0; i < tables.size(); i ++)
					{
						//retrieve the WCC table
						DBConfigQTTable table = tables.get(i);
						// The loop stops at the first WCC table found, so a later WCC entry is
						// never consulted.
						if (table != null && table.getCOMP_ID().equals("WCC"))
						{
							isWCCTableEnabled = (table.getCOMP_STATUS().equals(DBConfigCacheManager.configStatusType.enabled.name()));
							break;
						}
					}
			}
			else if (dbcfginfo.getDB_TYPE().equalsIgnoreCase("DB2_LUW"))
			{
				try
				{
					// On LUW a separate connection is built for a light check of QT_WCC in the
					// global schema. An rc of ENABLED or one of the three MISSING_* codes counts
					// as enabled for the tables.
					int rc = LUWTableManager.lightCheckEnabled( 
							ConnectionFactory.buildConnection(coninfo), DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, "QT_WCC", new ArrayList<String>() );
					isWCCTableEnabled = rc == LUWTableManager.ENABLED 
							|| rc == LUWTableManager.MISSING_WCCEXPLAINSP
							|| rc == LUWTableManager.MISSING_EXPLAIN_GET_MSGS
							|| rc == LUWTableManager.MISSING_SET_PLAN_HINT_SP;

					// LUW has no package check: the flag becomes true whenever the table check
					// returns without throwing. If it throws, both flags stay false and the result
					// is disabled.
					isWCCPkgEnabled = true;
				} catch (Throwable e)
				{
					if (Tracer.isEnabled()) Tracer.exception(1, className, "checkDBConfig( Connection conn )", e);
				}
			}

			// Example: LUW, rc MISSING_WCCEXPLAINSP and database status partial give enabled; the
			// same database with status disabled gives disabled.
			if ( isWCCPkgEnabled && isWCCTableEnabled && 
					(dbcfgStatus.equals(DBConfigCacheManager.configStatusType.correct.name())
							|| dbcfgStatus.equals(DBConfigCacheManager.configStatusType.enabled.name())
							|| dbcfgStatus.equals(DBConfigCacheManager.configStatusType.partial.name())
							|| dbcfgStatus.equals(DBConfigCacheManager.configStatusType.not_needed.name())))
			{
				configRC = CONFIG_STATUS_CODE.enabled;
			}
			else
				configRC = CONFIG_STATUS_CODE.disabled;
		}

		// The result is unknown if no status object was available; otherwise the license or
		// configuration outcome decided above.
		return configRC;
	}
	


}
