/*
 * Runs an explain of one SQL statement on a DB2 for z/OS, DB2 LUW or Informix (IDS) server and
 * returns the explain data as text. A constructor records the platform flags, work and trace
 * paths, special registers and XML input properties. callSP then builds a plist XML input and
 * opens or reuses the connection. It saves schema and SQLID, applies registers and calls the
 * EXPLAIN_SQL stored procedure. It re-runs the call after binding the package or creating explain
 * tables, then writes the trace file and restores session state. callClientAPI is the z/OS path
 * that skips the procedure. Status (apiRC, sqlstate, sqlcode, message) lives in shared fields that
 * every helper overwrites, so read the getters right after a call.
 */
package com.ibm.datatools.dsoe.apg;

import com.ibm.datatools.visualexplain.data.ExplainDataPlugin;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.apg.util.DataException;
import com.ibm.datatools.dsoe.apg.util.DataResource;
import com.ibm.datatools.visualexplain.data.util.DataUtil;
import com.ibm.datatools.dsoe.apg.util.ExplainUtil;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.db2.jcc.t2zos.DB2LobFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.osgi.framework.Bundle;

public class ExplainDataAccess {
	/**
	 * Class name passed as the source to every InputConst trace call.
	 */
	private final static String className = ExplainDataAccess.class
			.getName();

	/**
	 * Profile-backed connection details; stays null with the second constructor, and validateParms
	 * then rejects callSP with apiRC -99991.
	 */
	private ConnectionInfo connInfo = null;

	/**
	 * Connection that all SQL helpers use. callSP assigns it, and runQuery reconnects through the
	 * profile when it is null or closed.
	 */
	private Connection con = null;

	/**
	 * Sent to the procedure and the client API as RETAIN Y or N.
	 */
	private boolean retainExplainData = false;

	/**
	 * When true, trace text is gathered in spTracedata and written to sp.trc under tracepath, and
	 * TRACE is sent as Y.
	 */
	private boolean spTrace = false;

	/**
	 * Statement to explain; null or empty makes validateParms fail.
	 */
	private String sql = "";

	// work path (ie., the path where to store explain data)
	private String workpath = "";

	/**
	 * Directory for trace files, built as workpath + separator + "VE_" + user (or "$HOME") +
	 * "_log" + a unique id.
	 */
	private String tracepath = "";

	
	/**
	 * Sent as INOUT parameter 1 of the procedure call; buildXMLInput writes its own literal "1"
	 * instead of reading this field.
	 */
	private int majorVer = 1;

	/**
	 * Sent as INOUT parameter 2; buildXMLInput writes a literal "0".
	 */
	private int minorVer = 0;

	
	/**
	 * Stays -1 until the procedure runs and parameter 1 is read back.
	 */
	private int majorVerOut = -1;

	/**
	 * Stays -1 until parameter 2 is read back after a run.
	 */
	private int minorVerOut = -1;

	/**
	 * Default locale string, for example "en_US", sent as parameter 3 and as REQUESTED_LOCALE in
	 * the XML input.
	 */
	private String requestedLocale = Locale.getDefault().toString();

	/**
	 * UTF-8 bytes of buildXMLInput, bound as parameter 4 and copied into the trace file.
	 */
	private byte[] xmlInput = null;

	/**
	 * Decoded parameter 6 of the last run; parsed only to count result rows.
	 */
	private String xmlOutput = "";

	// numOfResultRows is the number of rows of the result
	private int numOfResultRows = 0;

	/**
	 * Decoded parameter 7; an empty string ends the retry loop in callSP as success.
	 */
	private String xmlMessage = "";

	// errors and warnings returned from stor proc.
	private Properties spErrors = null;

	/**
	 * Warning texts from the last parsed message plist; joined into message when a run ends with
	 * apiRC 0 or -99995.
	 */
	private Properties spWarnings = null;

	// xmldata for the api call
	private String xmldata = "";

	// spTracedata is the trace text returned from SP.
	private String spTracedata = "";

	/**
	 * "00000" means success; runQuery and the register helpers overwrite it on each statement.
	 */
	private String sqlstate = "00000";

	/**
	 * Parsed from message text by DataUtil.getSQLCode, or from message tokens in
	 * HandleDSOEException.
	 */
	private int sqlcode = 0;

	// store RC of api
	private int apiRC = 0;

	// store sql message
	private String message = "";

	// indicate if this class is called from api
	private boolean apiSupport = false;

	// stores registers set before processing SQL
	private Properties regProps = new Properties();

	// stores xml input parameters
	private Properties xmlinProps = new Properties();

	/**
	 * The first constructor sets at most one of the three platform flags through its else-if chain
	 * on the product name; any other product leaves all false.
	 */
	private boolean isDB2zOS = false;

	private boolean isDB2LUW = false;

	private boolean isIDS = false;

	/**
	 * Stays true unless the target is IDS and the profile's driver class is not the JCC driver;
	 * false makes callSP open its own IDS connection.
	 */
	private boolean isJCC = true;

	/**
	 * Guards every commit, rollback and setAutoCommit call; set by callSP from
	 * DataUtil.supportsTransactions.
	 */
	private boolean supportsTrans = true;
	
	/**
	 * Numeric server release from the first constructor; bindSPPackage uses it to pick the SQLJ
	 * profile (9000 and up, or 8000 to 8999). It stays 0 if metadata lookup fails.
	 */
	private int dbrel = 0;

	/**
	 * Constructor used with a connection profile
	 */
	public ExplainDataAccess(final ConnectionInfo connInfo, final String sql,
			boolean spTrace, boolean retain, String path, Properties props,
			Properties xmlin, boolean api) {
		// Flags must be set before storeRegisters and storeXMLInputParameters run below, because
		// both choose their key mapping by platform.
		this.connInfo = connInfo;
		this.sql = sql;
		this.spTrace = spTrace;
		this.retainExplainData = retain;
		
		if (connInfo != null) {
			IConnectionProfile profile = this.connInfo.getConnectionProfile();
			DatabaseDefinition dbDef = ConnectionProfileUtility
					.getDatabaseDefinition(profile);
			String dbName = ConnectionProfileUtility.getDatabaseName(profile);
			String uid = ConnectionProfileUtility.getUID(profile);
			String url = ConnectionProfileUtility.getURL(profile);
                     
			// Exact product names pick the platform; the comparison is case-sensitive.
			if (dbDef.getProduct().equals("DB2 UDB zSeries")) {
				isDB2zOS = true;
			} else if (dbDef.getProduct().equals("DB2 UDB")) {
				isDB2LUW = true;
			} else if (dbDef.getProduct().equals("Informix")) {
				isIDS = true;
			}

			/* IDS related */

			try {
				// Only IDS with a driver class other than the JCC one counts as non-JCC.
				if (isIDS
						&& !connInfo.getDriverClassName().equals(
								"com.ibm.db2.jcc.DB2Driver")) {
					isJCC = false;
				}
                
				
				if (isDB2zOS || isDB2LUW || (isIDS && isJCC)) {
					
					// Takes the version string from index 3 on as an integer, for example a
					// version whose tail is "09015" gives dbrel 9015.
					dbrel = new Integer(connInfo.getSharedConnection().getMetaData().getDatabaseProductVersion().substring(3)).intValue();
					
				} else if (isIDS) { /* Connected to IDS */
				
					// IDS non-JCC version as major*100 + minor from fixed positions, for example
					// "11.50" gives 11*100 + 50 = 1150.
					dbrel = new Integer(connInfo.getSharedConnection().getMetaData().getDatabaseProductVersion().substring(0,2)).intValue()*100
					+ new Integer(connInfo.getSharedConnection().getMetaData().getDatabaseProductVersion().substring(3,5)).intValue();

				}
			} catch (SQLException e) {
			}
   
			/*
			 * end of IDS code
			 */
			
			// work path preference
			if (path != null) {
				// A null path falls back to java.io.tmpdir.
				workpath = path;
			} else {
				workpath = System.getProperty("java.io.tmpdir");
			}

			String uidhome = "";

			// if UID is not null, trace file is saved in UID
			// directory. otherwise, trace file is saved in $HOME
			// dir.
			if (uid != null && !uid.equals("")) {
				// The user id names the trace folder; a null or empty id uses the literal "$HOME".
				uidhome = uid;
			} else {
				uidhome = "$HOME";
			}

			// trace work path
			if (workpath != null) {
				// Example: workpath "/tmp" and user "DBA" give "/tmp/VE_DBA_log" followed by the
				// unique id.
				tracepath = workpath + File.separator + "VE_" + uidhome
						+ "_log" + DataUtil.getUniqueId();
			}
			
			// set the registers, if any, into the properties
			if (props != null) {
				// Clears any earlier registers so only this profile's values are sent.
				regProps.clear();
				storeRegisters(props, regProps);
			}

			// set the xmlin parameters, if any, in the properties
			if (xmlin != null) {
				storeXMLInputParameters(xmlin, xmlinProps);
			}

			// api support
			if (api) {
				apiSupport = true;
			}

			// write SP trace header
			String[] parms = new String[2];
			// Header tokens are the start timestamp and "dbName [version] url".
			parms[0] = new Timestamp(System.currentTimeMillis()).toString();
			parms[1] = dbName + " ["
					+ dbDef.getVersionDisplayString() + "] " + url;
			if (spTrace) {
				spTracedata += DataResource.getMessage("SP_TRACE_HEADER", parms)
						+ "\r\n\r\n";
			}
		}
	}

	/**
	 * Builds an instance without a connection profile: platform flags are passed in, the trace
	 * folder always uses "$HOME", and the header carries only a timestamp. connInfo stays null, so
	 * callSP stops with apiRC -99991, while callClientAPI takes its connection info as an
	 * argument.
	 */
	public ExplainDataAccess(final boolean DB2zOS, final boolean DB2LUW, final boolean IDS, final String sql,
			boolean spTrace, boolean retain, String path, Properties props,
			Properties xmlin, boolean api) {
		this.sql = sql;
		this.spTrace = spTrace;
		this.retainExplainData = retain;
		isDB2zOS = DB2zOS;
		isDB2LUW = DB2LUW;
		isIDS = IDS;


		// work path preference
		if (path != null) {
			workpath = path;
		} else {
			workpath = System.getProperty("java.io.tmpdir");
		}

		String uidhome = "$HOME";

		// trace work path
		if (workpath != null) {
			tracepath = workpath + File.separator + "VE_" + uidhome
					+ "_log" + DataUtil.getUniqueId();
		}

		// set the registers, if any, into the properties
		if (props != null) {
			regProps.clear();
			storeRegisters(props, regProps);
		}

		// set the xmlin parameters, if any, in the properties
		if (xmlin != null) {
			storeXMLInputParameters(xmlin, xmlinProps);
		}

		// api support
		if (api) {
			apiSupport = true;
		}

		// write SP trace header
		String[] parms = new String[1];
		parms[0] = new Timestamp(System.currentTimeMillis()).toString();
		if (spTrace) {
			spTracedata += DataResource.getMessage("SP_TRACE_HEADER", parms)
					+ "\r\n\r\n";
		}
	}

	/**
	 * Runs EXPLAIN_SQL and returns the explain XML from the first result set, or "" on failure
	 * with apiRC set. Codes: -99991 bad parameters, -99992 input not built, -99983 procedure
	 * missing or package not bindable, -99996 SQL failure, -99989 output not parsed, -99999 no
	 * explain data. Codes from handleSPError and the recovery steps can also remain in apiRC. The
	 * finally block writes the trace and restores schema and SQLID on every return path after the
	 * call is prepared.
	 */
	public String callSP() {
		String methodName = "callSP()";
		// Status fields are reset so the getters report only this call.
		apiRC = 0;
		this.xmldata = "";
		message = "";
		sqlstate = "00000";
		String savedSchema = null;
		String savedSqlid = null;
		
		boolean spRunOK = false;

		// make sure entry parms are set
		if (!validateParms()) {
			// Returns before any connection work, so the finally block below, and with it the
			// trace file, does not run.
			apiRC = -99991;
			return "";
		}

		
		
		// build xml strings for stored procedure
		try {
			// Encoded as UTF-8 to match the encoding named in the XML declaration.
			xmlInput = buildXMLInput().getBytes("UTF-8");
		} catch (Throwable e) {
			apiRC = -99992;
			sqlstate = "UNKNOWN";
			message = e.getLocalizedMessage();
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(e, className,
						methodName, e.getMessage());
			}
			return "";
		}

		CallableStatement callStmt = null;

		try {
			// construct stored procedure call
			String sqlstr = null;
			// IDS exposes the procedure under the informix owner and DB2 under SYSPROC; both take
			// seven parameters.
			if (isIDS) {
				sqlstr = "CALL informix.explain_sql( ?, ?, ?, ?, ?, ?, ? )";
			} else {
				sqlstr = "CALL SYSPROC.EXPLAIN_SQL( ?, ?, ?, ?, ?, ?, ? )";
			}

			// try to connect if necessary
			connInfo.getConnectionProfile().connect();

			
			// retrieve shared connection
			con = connInfo.getSharedConnection();
			

			// Checked after the shared connection is obtained, since it is read from that
			// connection.
			supportsTrans = DataUtil.supportsTransactions(connInfo, con);

			if (isIDS && !isJCC) {
				// use informix driver
				// instantiate the driver ( be sure the CLASSPATH is set
				// ok to do so )
				// load the driver class
				(Class.forName("com.informix.jdbc.IfxDriver")).newInstance();
				// url format is similar to jdbc:informix-
				// sqli://dbhost.example:1526/dbname:informixserver=server1;user=...;password=...;

				IConnectionProfile profile = connInfo.getConnectionProfile();
				// The private IDS connection reuses the profile's URL and user and password; it
				// replaces con and is closed in the finally block.
				String conInfoUrl = ConnectionProfileUtility.getURL(profile);
				String[] up = ConnectionProfileUtility.getUidPwd(profile);

				con = DriverManager.getConnection(conInfoUrl, up[0], up[1]);

			} 

			 
			// Schema and SQLID are saved before registers change them so the finally block can put
			// them back.
			if (isDB2LUW || isDB2zOS) {
				savedSchema = this.getCurrentSchema();
			}

			if (isDB2zOS) {
				savedSqlid = this.getCurrentSqlid();
			}

			// set special registers
			if (!isIDS) {
				// Registers go through setSPRegister only for the DB2 platforms here.
				setSPRegister(con, regProps);
			}

			// call sp
			
			callStmt = con.prepareCall(sqlstr);

			// Parameter layout: 1 and 2 major and minor version (in/out), 3 locale, 4 XML input, 5
			// null, 6 XML output, 7 XML message.
			callStmt.setInt(1, majorVer);

			callStmt.registerOutParameter(1, java.sql.Types.INTEGER);

			callStmt.setInt(2, minorVer);

			callStmt.registerOutParameter(2, java.sql.Types.INTEGER);

			if (isDB2LUW || isDB2zOS) {
				callStmt.setString(3, requestedLocale);

				// Parameters 3 and 4 are bound only for DB2; the input BLOB wraps the UTF-8 bytes
				// of xmlInput.
				Blob inData = DB2LobFactory.createBlob(xmlInput);
				callStmt.setBlob(4, inData);
			}

			callStmt.setNull(5, java.sql.Types.BLOB);

			
			callStmt.registerOutParameter(6, java.sql.Types.BLOB);

			callStmt.registerOutParameter(7, java.sql.Types.BLOB);

			
			try {
				// JDBC execute returns true only when the first result is a result set, so false
				// skips the out-parameter loop below.
				spRunOK = callStmt.execute();
			} catch (SQLException se) {
				apiRC = -99996;
				sqlstate = se.getSQLState();
				message = se.getLocalizedMessage();
				sqlcode = DataUtil.getSQLCode(message);
				// SQLSTATE 42884 with -440 or 55023 with -471 maps to -99983 and returns ""; the
				// finally block still runs.
				if ((sqlstate.equals("42884") && sqlcode == -440) // SP
																	// cannot
																	// find
																	// or
																	// execute
						|| (sqlstate.equals("55023") && sqlcode == -471)) { // cannot
																			// bind
																			// package
					apiRC = -99983;
					if (!apiSupport) {
						String[] parm = new String[1];
						parm[0] = "EXPLAIN_SQL";
						if (InputConst.isTraceEnabled()) {
							InputConst.exceptionTraceOnly(se, className,
									methodName, DataResource.getMessage(
											"VE_SP_NOT_FOUND", parm));
						}
						if (spTrace) { // write error to spTracedata
							spTracedata += "\r\n"
									+ DataResource.getMessage(
											"VE_SP_NOT_FOUND", parm) + "\r\n"
									+ se.getMessage();
						}
					}
					// Explain_SQL may not be available on the system
					return "";
				} else {
					// For the IDS -9814/IX000 case a hint is appended and no return follows; with
					// spRunOK false the loop is skipped and result retrieval goes on.
					if (isIDS && sqlcode == -9814 && sqlstate.equals("IX000")) { // Smartblob
						// space
						// not
						// created
						message += "\r\n"
								+ DataResource
										.getText("IDS_SBPSACE_NOT_CREATED");
						if (spTrace) {
							spTracedata += "\r\n"
									+ message
									+ "\r\n"
									+ DataResource
											.getText("IDS_CREATE_SBSPACE_TEXT");
						}
					} else { // other SQLException
						if (!apiSupport) {
							if (InputConst.isTraceEnabled()) {
								InputConst.exceptionTraceOnly(se, className,
										methodName, message);
							}
							if (spTrace) { // write error to spTracedata
								spTracedata += "\r\n" + se.getMessage();
							}
						}
						// Every other SQL failure returns "" with apiRC -99996 and the SQL state
						// and message already recorded.
						return "";
					}

				}
			}

			// retrieve the out values

			boolean keepgoing = true;
			boolean recoverOK = false;
			boolean fBindPkg = false;
			boolean fCreatePlanTable = false;
			String tmpmsg = null;

			// Each pass reads the outputs, classifies parameter 7, and re-executes only after a
			// successful recovery. Bind and table creation are each tried once per callSP.
			// Example: -99997 binds and reruns; then -99998 creates tables and reruns; a second
			// -99997 hits the final else and returns "".
			while (spRunOK && keepgoing) {
				majorVerOut = callStmt.getInt(1); // major version
				minorVerOut = callStmt.getInt(2); // minor version
				// z/OS returns EBCDIC text, decoded with code page Cp500; LUW and IDS bytes use
				// the platform default charset. BLOB positions start at 1.
				xmlOutput = ((callStmt.getBlob(6) == null) ? ""
						: ((!isDB2LUW && !isIDS) ? new String(callStmt.getBlob(6)
								.getBytes(1, (int) callStmt.getBlob(6).length()),
								"Cp500") : new String(callStmt.getBlob(6).getBytes(
								1, (int) callStmt.getBlob(6).length()))));

				// A parse failure only sets -99989; the loop still reads the message and may
				// continue.
				try {
					processSPOutput(xmlOutput);
				} catch (Exception e) {
					apiRC = -99989;
					if (InputConst.isTraceEnabled()) {
						InputConst.traceOnly(className, methodName,
								DataResource.getText("FAILED_PARSE_XML_OUTPUT"));
					}
				}

				xmlMessage = ((callStmt.getBlob(7) == null) ? ""
						: ((!isDB2LUW && !isIDS) ? new String(callStmt.getBlob(7)
								.getBytes(1, (int) callStmt.getBlob(7).length()),
								"Cp500") : new String(callStmt.getBlob(7).getBytes(
								1, (int) callStmt.getBlob(7).length()))));
				
				// An empty message means the run succeeded, which ends the loop.
				if (xmlMessage.equals("")) {
					keepgoing = false;
				} else {
					// handleSPError fills spErrors and spWarnings and returns the code that drives
					// recovery; a parse failure throws and lands in the outer catch.
					apiRC = handleSPError(xmlMessage);
					sqlcode = DataUtil.getSQLCode(xmlMessage);
					sqlstate = DataUtil.getSQLState(xmlMessage);

					// on z/OS, -204 naming an explain table means the
					// explain tables are missing
					if (isDB2zOS && sqlcode == -204
							&& ExplainUtil.hasExplainTable(xmlMessage)) {
						// A -204 that names an explain table is forced to -99998 so the
						// create-tables branch handles it.
						apiRC = -99998;
					}

					// 0 and -99995 leave nothing to recover, so the loop ends successfully; any
					// warning text becomes the message.
					if (apiRC == 0 || apiRC == -99995) { // nothing to recover

						recoverOK = true;
						keepgoing = false;
						tmpmsg = getPropertyMessage(spWarnings);
						if (!tmpmsg.equals("")) {
							message = tmpmsg;
						}
					} else if (apiRC == -99997
							&& !fBindPkg) { // package not
																	// bound,
																	// do bind
																	// once
																	// per sp
																	// execution
						recoverOK = bindSPPackage();
						fBindPkg = true;
					} else if (apiRC == -99998
							&& !fCreatePlanTable
							&& (isDB2LUW || isDB2zOS)) { // explain table does
															// not exist, do it
															// once per sp
															// execution
						recoverOK = createExplainTable();
						fCreatePlanTable = true;
					} else {
						// All other codes, or a recovery already tried, end the call with the
						// error texts as the message.
						recoverOK = false;
						keepgoing = false; // everything else we give up
						tmpmsg = getPropertyMessage(spErrors);
						if (!tmpmsg.equals("")) {
							message = tmpmsg;
						}
					}

					// A true recoverOK with keepgoing still true reruns the same prepared call
					// with the same parameters.
					if (recoverOK) {
						if (keepgoing) {
							spRunOK = callStmt.execute();
						}
					} else { // failed to recover for some reason, write the
								// error
						if (!apiSupport) {
							String[] parms = new String[1];
							parms[0] = xmlMessage;
							if (InputConst.isTraceEnabled()) {
								InputConst.traceOnly(className, methodName,
										DataResource.getMessage(
												"FAILED_TO_RECOVER_SP", parms));
							}
						}
						// Recovery failed; the finally block still writes the trace and restores
						// session state.
						return "";

					} // if recover

				} // if no error

			} // while spRunOK

			// Retrieve the result set returned from the stored procedure call
			ResultSet xmlout = callStmt.getResultSet();

			// Columns of the first result set are joined into one string by getResultData.
			xmldata = getResultData(xmlout); // xmldata is explain data specific
												// to rel

			if (xmldata == null || xmldata.equals("") || xmldata.equals("null")) { // no
																					// explain
																					// is
																					// yielded
				xmldata = "";
				// An empty result, or the literal text "null", means no explain was produced.
				apiRC = -99999;
			}

			// Retrieve the Fetching SP Trace Resultset returned from the
			// explain stored procedure call
			if (spTrace && callStmt.getMoreResults()) {
				// The second result set holds the procedure's trace, which replaces the header
				// text gathered so far.
				ResultSet trc = callStmt.getResultSet();

				spTracedata = getResultData(trc);
			}
			callStmt.close();

		} catch (Throwable ex) {
			// Keeps a more specific code already set earlier in the call; otherwise reports
			// -99996.
			if (apiRC == 0) {
				apiRC = -99996;
			}
			message = ex.getLocalizedMessage();
			// A blank exception message with recorded procedure errors gets a generic
			// invocation-error text.
			if ((message == null || message.equals("")) && 
				 spErrors != null && spErrors.size() > 0){
				message = DataResource.getText("SP_INVOCATION_ERROR");
			}
			if (spTrace) { // write error to spTracedata							
				spTracedata += "\r\n\r\n" + message;
			}
			if (ex instanceof SQLException) {
				sqlstate = ((SQLException) ex).getSQLState();
				sqlcode = (message == null) ? 0 : DataUtil.getSQLCode(message);
			}

			if (!apiSupport) {
				if (InputConst.isTraceEnabled()) {
					InputConst.exceptionTraceOnly(ex, className,
							methodName, ex.getMessage());
				}
			}

		} finally {
			 // The trace is written on every path that reaches this block, including the early
			 // returns above.
			 if (spTrace) {
				 writeSPTrace(spTracedata);
			 }
			if (callStmt != null) {
				try {
					callStmt.close();
				} catch (SQLException e) {
				} //close gracefully
			}
			if (con != null) { // reset schema/sqlid, restore autocommit
				try {
					if (!con.isClosed()) {
						// Uncommitted work from registers or recovery is rolled back when
						// autocommit is off.
						if (!con.getAutoCommit() && supportsTrans) {
							con.rollback();
						}
						// Restoring schema and SQLID runs runQuery, which overwrites message,
						// sqlstate and sqlcode. Saved values are put back when they carried an
						// error (negative code, non-"00000" state or non-empty message); otherwise
						// the restore's status remains.
						String savedMessage = message;
						String savedSqlState = sqlstate;
						int savedSqlCode = sqlcode;
						if (savedSchema != null) {
							setCurrentSchema(savedSchema, true);
						}
						if (savedSqlid != null) {
							setCurrentSqlid(savedSqlid, true);
						}
						if (savedSqlCode < 0 ||  !savedSqlState.equals("00000") || (savedMessage != null && !savedMessage.equals("")) ) {
							sqlcode = savedSqlCode;
							sqlstate = savedSqlState;
							message = savedMessage;
						}
					}
					
					// Only the private non-JCC IDS connection is closed; the shared profile
					// connection stays open.
					if (isIDS && !isJCC) {
						con.close();
					}
				} catch (SQLException sqlex) {
					if (!apiSupport) {
						if (InputConst.isTraceEnabled()) {
							InputConst.exceptionTraceOnly(sqlex, className,
									methodName, sqlex.getMessage());
						}
					}
				}
			}

		}
		return xmldata;
	}

	/**
	 * Explains through the AccessPlanGenerator client API instead of the stored procedure. Only
	 * z/OS profiles are accepted (-99994 otherwise); a null conInfo skips that check. The API gets
	 * the SQL, RETAIN, TRACE, optional trace file settings and the mapped registers. Failures set
	 * -99993, or the resource id through HandleDSOEException.
	 */
	public String callClientAPI(ExplainInfo explainInfo, ConnectionInfo conInfo) {
		String methodName = "callClientAPI(ExplainInfo explainInfo, ConnectionInfo conInfo)";
		// Status is reset so this call's outcome is reported on its own.
		sqlstate = "00000";
		sqlcode = 0;
		message = "";
		apiRC = 0;
		// we only run client API call on z platform
		if (conInfo != null) {
			IConnectionProfile profile = conInfo.getConnectionProfile();
			DatabaseDefinition dbDef = ConnectionProfileUtility
					.getDatabaseDefinition(profile);
			if (!dbDef.getProduct().equals("DB2 UDB zSeries")) {
				apiRC = -99994;
				return "";
			}
		}
		// API required properties
		Properties apiProps = new Properties();
		apiProps.put("SQL_TEXT", sql);
		apiProps.put("RETAIN", retainExplainData ? "Y" : "N");
		apiProps.put("TRACE", spTrace ? "Y" : "N");

		// if trace on, generate other properties
		if (spTrace) {
			// With trace on, the API writes ClientAPI.trc inside tracepath and clears it on each
			// call.
			apiProps.put("INSTALL_PATH", tracepath);
			apiProps.put("TRACE_FILE_NAME", tracepath + File.separator
					+ "ClientAPI" + ".trc");
			apiProps.put("CLEAR_TRACE", "Y"); // clear trace file for each client
												// API call
		}

		// special registers
		if (regProps != null) {
			// Registers use the same keys that storeRegisters produced for the procedure path.
			addSPRegToApiProps(apiProps);
		}

		// run client API
		try {
			AccessPlanGenerator apgGen = new AccessPlanGenerator();
			xmldata = apgGen.getAPGByExplainInfo(apiProps, explainInfo);

		} catch (Throwable ex) {
			// The generic failure code is -99993; HandleDSOEException may replace it with the
			// exception's resource id.
			apiRC = -99993;
			if (ex instanceof SQLException) {
				sqlstate = ((SQLException) ex).getSQLState();
				message = ((SQLException) ex).getLocalizedMessage();
				sqlcode = DataUtil.getSQLCode(message);
			} else if (ex instanceof DSOEException) {
				// DSOE exceptions carry their own message resource, parsed for code, state and
				// text.
				HandleDSOEException((DSOEException) ex);
			} else {
				// Other exceptions report their message with a clean SQL state and code.
				message = ex.getMessage();
				if (message == null) {
					message = "";
				}
				sqlstate = "00000";
				sqlcode = 0;
			}

			if (!message.equals("")) {
				if (InputConst.isTraceEnabled()) {
					InputConst.exceptionTraceOnly(ex, className,
							methodName, message);
				}
			}
		}

		return xmldata;
	}

	/*
	 * store the register to the properties, also map the key (name) of the
	 * connection profile to the key expected by the stored procedure
	 */
	private void storeRegisters(Properties in, Properties out) {
		// Renames profile preference keys to the register names setSPRegister and the procedure
		// expect; only the current platform's keys are read. Null, empty and "<database default>"
		// values are dropped by setRegProps.
		if (in != null) {
			if (isDB2zOS) {
				setRegProps("DEGREE", in.getProperty("zosCurrentDegreePreference"),
						out);
				setRegProps("MQT",
						in.getProperty("zosCurrentMTTFOPreference"), out);
				setRegProps("MQT_AGE",
						in.getProperty("zosCurrentRefreshAgePreference"), out);
				setRegProps("SCHEMA",
						in.getProperty("zosCurrentSchemaPreference"), out);
				setRegProps("SQLID",
						in.getProperty("zosCurrentSQLIDPreference"), out);

			} else if (isDB2LUW) {
				String degree = in.getProperty("luwCurrentDegreePreference");
				// LUW degree is wrapped in single quotes unless it is the default marker or
				// already quoted, for example ANY becomes 'ANY'.
				if (degree != null && !degree.equals("<database default>") && !degree.contains("'") )
					setRegProps("CURRENT DEGREE", "'"+degree +"'", out);
				else
					setRegProps("CURRENT DEGREE", degree, out);
				setRegProps("CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION",
						in.getProperty("luwCurrentMTTFOPreference"), out);
				setRegProps("CURRENT REFRESH AGE",
						in.getProperty("luwCurrentRefreshAgePreference"), out);
				setRegProps("CURRENT SCHEMA",
						in.getProperty("luwCurrentSchemaPreference"), out);
				setRegProps("CURRENT FEDERATED ASYNCHRONY",
						in.getProperty("luwCurrentFedAsyncPreference"), out);
				setRegProps("CURRENT ISOLATION",
						in.getProperty("luwCurrentIsolationPreference"), out);
				setRegProps("CURRENT OPTIMIZATION PROFILE",
						in.getProperty("luwCurrentOptProfPreference"), out);
				setRegProps("CURRENT PATH",
						in.getProperty("luwCurrentPathPreference"), out);
				setRegProps("CURRENT QUERY OPTIMIZATION",
						in.getProperty("luwCurrentQueryOptPreference"), out);
			} else if (isIDS) {
				setRegProps("COLLATION",
						in.getProperty("idsCollationPreference"), out);
				setRegProps("EXTDIRECTIVES",
						in.getProperty("idsExtDirectivesPreference"), out);
				setRegProps("OPTCOMPIND",
						in.getProperty("idsOptCompIndPreference"), out);
				setRegProps("OPT_GOAL",
						in.getProperty("idsOptgoalPreference"), out);
				setRegProps("OPTIMLEVEL",
						in.getProperty("idsOptimLevelPreference"), out);
				setRegProps("PDQPRIORITY",
						in.getProperty("idsPdqPriorityPreference"), out);

			}
		}
	}

	/*
	 * store the xml input parameters to the properties
	 */
	private void storeXMLInputParameters(Properties in, Properties out) {
		// Column statistics are requested only for LUW; the statement delimiter applies to all
		// platforms.
		if (isDB2LUW) {
			// set up column stats
			setRegProps("RETURN_COLUMN_STATS",
					in.getProperty("luwColumnGroupStatPerference"), out);
		}

		setRegProps("STMT_DELIM",
				in.getProperty("sqlStmtDelimiterPreference"), out);

	}

	/**
	 * Stores the pair only when key and value are non-empty and the value is not "<database
	 * default>", so absent preferences never reach the SQL or XML. Example: ("DEGREE", "<database
	 * default>") is ignored, ("DEGREE", "ANY") is stored.
	 */
	private void setRegProps(String key, String value, Properties out) {
		if (key != null && !key.equals("") && value != null
				&& !value.equals("") && !value.equals("<database default>")) {
			out.put(key, value);
		}
	}

	/**
	 * Builds a plist dictionary of key/value entries: fixed version 1.0, locale, RETAIN, TRACE,
	 * escaped SQL text, then each register and XML input property as a string entry. The entries
	 * follow Hashtable key order, which is not fixed.
	 */
	private String buildXMLInput() {

		StringBuffer sb = new StringBuffer();

		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");

		sb.append("<plist version=\"1.0\">\n");

		sb.append("<dict>\n");

		sb.append("<key>");
		sb.append("MAJOR_VERSION");
		sb.append("</key>\n");
		sb.append("<integer>");
		sb.append("1");
		sb.append("</integer>\n");

		sb.append("<key>");
		sb.append("MINOR_VERSION");
		sb.append("</key>\n");
		sb.append("<integer>");
		sb.append("0");
		sb.append("</integer>\n");

		sb.append("<key>");
		sb.append("REQUESTED_LOCALE");
		sb.append("</key>\n");
		sb.append("<string>");
		sb.append(requestedLocale);
		sb.append("</string>\n");

		sb.append("<key>");
		sb.append("RETAIN");
		sb.append("</key>\n");
		sb.append("<string>");
		if (retainExplainData) {
			sb.append("Y");
		} else {
			sb.append("N");
		}
		sb.append("</string>\n");

		sb.append("<key>");
		sb.append("TRACE");
		sb.append("</key>\n");
		sb.append("<string>");
		if (spTrace) {
			sb.append("Y");
		} else {
			sb.append("N");
		}
		sb.append("</string>\n");

		sb.append("<key>");
		sb.append("SQL_TEXT");
		sb.append("</key>\n");
		sb.append("<string>");
		// SQL text goes through replaceIllegalChar4XML so markup characters in the statement do
		// not break the XML.
		sb.append(DataUtil.replaceIllegalChar4XML(sql));
		sb.append("</string>\n");
		
		// add special register properties
		addPropToXMLStringBuffer(regProps, sb);

		// add xml input parameter properties
		addPropToXMLStringBuffer(xmlinProps, sb);

		// Closes the dictionary and plist opened at the top; registers and input properties must
		// be appended before this.
		sb.append("</dict>\n");
		sb.append("</plist>\n");

		return sb.toString();
	}

	/*
	 * adds the keys, values in the properties into the StringBuffer in XML
	 * format
	 */
	private void addPropToXMLStringBuffer(Properties in, StringBuffer sb) {
		// Appends each property as a key entry followed by a string entry; keys are written
		// unescaped and only values are passed through replaceIllegalChar4XML.
		if (in == null)
			return;

		Enumeration xmlinKeys = in.keys();
		String key = null;
		String value = null;
		while (xmlinKeys.hasMoreElements()) {
			key = (String) xmlinKeys.nextElement();

			value = DataUtil.replaceIllegalChar4XML(in.getProperty(key));

			// Entries whose escaped value is null are left out.
			if (value != null) {
				sb.append("<key>").append(key).append("</key>\n").append(
						"<string>").append(value).append("</string>\n");
			}
		}

	}

	/**
	 * For client API call, add registers into the API properties
	 * 
	 * @param apiProps
	 */
	private void addSPRegToApiProps(Properties apiProps) {
		// Copies each non-null register into the API properties under its register name.
		if (regProps != null) {
			Enumeration regKeys = regProps.keys();
			String key = null;
			String value = null;
			while (regKeys.hasMoreElements()) {
				key = (String) regKeys.nextElement();
				value = regProps.getProperty(key);
				if (value != null) {
					apiProps.put(key, value);
				}

			}
		}
	}

	/**
	 * Joins every column of every row into one string with no separators. Integer types use their
	 * long value, character types their text, and CLOBs their full content. BLOBs are decoded
	 * Cp500 on z/OS and UTF-8 otherwise, and unknown types are read as BLOBs on IDS. Errors set
	 * -99988 and keep what was read so far. LUW output gets a timestamp attribute.
	 */
	private String getResultData(ResultSet rs) {
		String methodName = "getResultData( ResultSet rs )";
		StringBuffer out = null;
		// A null result set yields "" without touching status.
		if (rs == null)
			return "";
		
		// fetch the result set returned from SP
		try {

			ResultSetMetaData metaInfo = rs.getMetaData();
			int numOfColumns = metaInfo.getColumnCount();

			// With zero columns no buffer is made and the method returns "".
			if (numOfColumns > 0) {
				out = new StringBuffer();
			}

			// iterate through the result set
			int rows = 0;
			int i;
			while (rs.next()) {
				rows++;

				for (i = 1; i <= numOfColumns; i++) {
					int coltype = metaInfo.getColumnType(i);

					switch ( coltype) {
					case java.sql.Types.INTEGER:
					case java.sql.Types.SMALLINT:
					case java.sql.Types.BIGINT:
						long l = rs.getLong(i);
						out.append( new Long(l).toString());
						break;
					case java.sql.Types.CHAR:
					case java.sql.Types.VARCHAR:
					case java.sql.Types.LONGVARCHAR:
						out.append( rs.getString(i));
						break;
					case java.sql.Types.CLOB:
						Clob c = rs.getClob(i);
						out.append( c.getSubString(1, (int) c.length()));
						break;
					case java.sql.Types.BLOB:
						Blob b = rs.getBlob(i);
						if (!isDB2LUW && !isIDS) {
							// z/OS BLOBs are EBCDIC and are decoded with Cp500; the break here
							// skips the UTF-8 decode below.
							out.append( new String(b.getBytes(1, (int) b.length()), "Cp500"));
							break;
						}
						byte[] xmlInByte = b.getBytes(1, (int) b.length());
						if (xmlInByte != null) {
							String buf = new String(xmlInByte,"utf-8");
							out.append( buf );
						}
						break;
					default:
						// On IDS any column type not listed above is read as a BLOB and decoded as
						// UTF-8.
						if (isIDS) {
							Blob b1 = rs.getBlob(i);
							byte[] xmlInByte1 = b1.getBytes(1, (int) b1.length());
							String buf1 = new String(xmlInByte1,"utf-8");
							out.append( buf1 );
							break;
					
						}
						
						out.append(rs.getString(i));
					}
				}
				 
			}
		} catch (Exception ex) {
			message = ex.getLocalizedMessage();
			apiRC = -99988;
			if (ex instanceof SQLException) {
				sqlstate = ((SQLException) ex).getSQLState();
			}
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(ex, className, methodName,
						ex.getMessage());
			}
		}
		
		// addTimestamp tolerates a null buffer by catching the failure.
		if ( isDB2LUW ) {
			addTimestamp( out );
		}

		
		return (out == null) ? "" : out.toString();
	}

	/**
	 * Writes the gathered trace to tracepath/sp.trc, replacing any earlier file. It appends the
	 * XML input, registers, input properties, message, output and a timestamp footer. The folder
	 * is created when missing; creation or write problems are only traced.
	 */
	private void writeSPTrace(String buff) {
		String methodName = "writeSPTrace(String buff)";
		FileWriter fw = null;
		BufferedWriter out = null;
		String tracefilename = null;

	    tracefilename = tracepath +File.separator+ "sp.trc";
		


		String[] parms = new String[1];

		// append xml Input, xml Output, xml Message to SP trace
		if ( xmlInput != null ){ 
			// The input bytes are decoded with the platform default charset for the trace copy.
			buff += "\r\n\r\nxmlInput\r\n========\r\n" + new String(xmlInput);
		}
		if ( regProps != null ) {
			buff += "\r\n\r\nSpecial Registers\r\n=================\r\n" + regProps.toString();
		}
		if ( xmlinProps != null ){ 
			buff += "\r\n\r\nxmlinProps\r\n==========\r\n" + xmlinProps.toString();
		}
		if ( xmlMessage != null ) {
			buff += "\r\n\r\nxmlMessage\r\n==========\r\n" + xmlMessage;
		}
		if ( xmlOutput != null ){ 
			buff += "\r\n\r\nxmlOutput\r\n=========\r\n" + xmlOutput;
		}

		// append footer to the trace
		 parms = new String[1];
		 parms[0] = new Timestamp(System.currentTimeMillis())
		 .toString();
		 buff += "\r\n\r\n"
		 + DataResource.getMessage("SP_TRACE_FOOTER", parms);
        
		try {
			File trcpath = new File(tracepath);
			if (!trcpath.exists()) {
				// If the folder cannot be created the trace is dropped after logging.
				if (!trcpath.mkdirs()) {
					parms[0] = tracepath;
					if (InputConst.isTraceEnabled()) {
						InputConst.traceOnly(className, methodName,
								DataResource.getMessage("FAILED_TO_CREATE_FILEPATH",
										parms));
					}
					return;
				}
			}

			// FileWriter without the append flag truncates an existing sp.trc.
			if (trcpath.canWrite()) {

				fw = new FileWriter(tracefilename);
				out = new BufferedWriter(fw);
				if (out != null) {
					out.write(buff);
					out.flush();
				}
			} else {
				parms[0] = tracefilename;
				if (InputConst.isTraceEnabled()) {
					InputConst.traceOnly(className, methodName,
							DataResource.getMessage(
									"FAILED_TO_WRITE_SP_TRACE", parms));
				}
			}
		} catch (IOException ioex) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(ioex, className, methodName,
						ioex.getMessage());
			}
		} finally {
			try {
				if (out != null) {
					out.flush();
					out.close();
				}
				if (fw != null) {
					fw.close();
				}
			} catch (Exception ex) {
				if (InputConst.isTraceEnabled()) {
					InputConst.exceptionTraceOnly(ex, className,
							methodName, ex.getMessage());
				}
			}
		}
	}

	/**
	 * Runs one SET statement per stored register on con, with autocommit switched on first and the
	 * earlier setting restored after. runSetRegister skips null or empty values. Failures of a
	 * single SET are only traced; exceptions set -99987 and the message.
	 */
	private void setSPRegister(Connection con, Properties props) {
		String methodName = "setSPRegister(Connection con, Properties props)";
		try {
			// With no registers the method returns before changing autocommit.
			if (props.size() <= 0)
				return;

			boolean oldAutoCommitState = con.getAutoCommit();
			if (supportsTrans) {
				con.setAutoCommit(true);
			}

			
			if (isDB2zOS) {  // zos
				// z/OS degree and SQLID are wrapped in single quotes, and the schema in double
				// quotes so its case is kept as a delimited identifier.
				if (props.getProperty("DEGREE") != null) {
					runSetRegister("SET CURRENT DEGREE = ", "'"
							+ props.getProperty("DEGREE") + "'");
				}
				runSetRegister(
						"SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION = ",
						props.getProperty("MQT"));
				runSetRegister("SET CURRENT REFRESH AGE = ", props
						.getProperty("MQT_AGE"));

				if (props.getProperty("SCHEMA") != null) {
					runSetRegister("SET CURRENT SCHEMA = ", "\""
							+ props.getProperty("SCHEMA") + "\"");
				}

				if (props.getProperty("SQLID") != null) {
					runSetRegister("SET CURRENT SQLID = ", "'"
							+ props.getProperty("SQLID") + "'");
				}
			} else if (isDB2LUW) { // luw
				// LUW values were quoted or formatted in storeRegisters and go into the SQL as
				// stored.
				runSetRegister("SET CURRENT DEGREE = ", props
						.getProperty("CURRENT DEGREE"));
				runSetRegister("SET CURRENT FEDERATED ASYNCHRONY = ", props
						.getProperty("CURRENT FEDERATED ASYNCHRONY"));
				runSetRegister("SET CURRENT ISOLATION = ", props
						.getProperty("CURRENT ISOLATION"));
				runSetRegister(
						"SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION = ",
						props
								.getProperty("CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION"));
				// Each backslash is doubled for the profile and path values, for example C:\p
				// becomes C:\\p.
				runSetRegister("SET CURRENT OPTIMIZATION PROFILE = ",
						(props.getProperty("CURRENT OPTIMIZATION PROFILE") == null) ? null
								: props.getProperty(
										"CURRENT OPTIMIZATION PROFILE")
								.replaceAll("\\\\", "\\\\\\\\"));
				runSetRegister("SET CURRENT PATH = ",
						(props.getProperty("CURRENT PATH") == null) ? null
								: props
										.getProperty("CURRENT PATH")
										.replaceAll("\\\\", "\\\\\\\\"));
				runSetRegister("SET CURRENT QUERY OPTIMIZATION = ", props
						.getProperty("CURRENT QUERY OPTIMIZATION"));
				runSetRegister("SET CURRENT REFRESH AGE = ", props
						.getProperty("CURRENT REFRESH AGE"));
				runSetRegister("SET CURRENT SCHEMA = ", props
						.getProperty("CURRENT SCHEMA"));
			}
			else if (isIDS) { // Check for IDS
				// Set COLLATION <string|keyword>
				String idsCollation = props.getProperty("COLLATION");
				// IDS collation is set only when the value is non-blank and not "none".
				if ((idsCollation != null) && !(idsCollation.trim().equals(""))
						&& !(idsCollation.equalsIgnoreCase("none"))) {
					runSetRegister("SET COLLATION ", "'"
							+ props.getProperty("COLLATION") + "'");
				} else {
					runSetRegister("SET NO COLLATION", "");
				}
				// SET EXTDIRECTIVES
				String extDirect = props.getProperty("EXTDIRECTIVES");
				if (extDirect != null && !extDirect.equalsIgnoreCase("")) {
					// The closing quote is added to the value because the prefix already holds the
					// opening one.
					runSetRegister("SET ENVIRONMENT EXTDIRECTIVES '", extDirect
							+ "'");
				}
				// SET OPTCOMPIND <string>
				String optComp = props.getProperty("OPTCOMPIND");
				if (optComp != null && !optComp.equalsIgnoreCase("")) {
					runSetRegister("SET ENVIRONMENT OPTCOMPIND ", "'"
							+ props.getProperty("OPTCOMPIND") + "'");
				}
				// SET OPTIMIZATION (FIRST_ROWS, TOTAL_ROWS)
				runSetRegister("SET OPTIMIZATION ", props.getProperty("OPT_GOAL"));
				// SET OPTIMIZATION
				runSetRegister("SET OPTIMIZATION ", props.getProperty("OPTIMLEVEL"));
				// SET PDQPRIORITY
				runSetRegister("SET PDQPRIORITY ", props.getProperty("PDQPRIORITY"));
				/* end IDS code */
			}

			// Autocommit goes back to its state from before the SET statements.
			if (supportsTrans) {
				con.setAutoCommit(oldAutoCommitState);
			} 
		} catch (Exception ex) {
			apiRC = -99987;
			if (ex instanceof SQLException) {
				sqlstate = ((SQLException) ex).getSQLState();
			}
			message = ex.getLocalizedMessage();
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(ex, className, methodName,
						ex.getMessage());
			}

		}
	}

	/**
	 * Runs the prefix plus value as one statement without commit and records its SQL state and
	 * code. A non-zero state is traced but not raised, so later registers are still set.
	 */
	private void runSetRegister(String SQL, String regValue) {
		String methodName = "runSetRegister(String SQL, String regValue)";
		// A null or empty value means the register is not set at all.
		if (regValue != null && !regValue.equals("")) {
			sqlstate = runQuery((SQL + regValue), false);
			sqlcode = DataUtil.getSQLCode(message);
			if (!(sqlstate.equals("00000"))) {
				if (InputConst.isTraceEnabled()) {
					InputConst.traceOnly(className, methodName, SQL
							+ regValue + ": "
							+ ((message == null) ? "" : message));
				}
			}

		}
	}

	/**
	 * Creates the explain tables in steps: database, database grants, tablespaces, tablespace
	 * grants, tables, then indexes. The DDL is chosen by product name and release. LUW uses schema
	 * SYSTOOLS; z/OS uses the SQLID register or the current SQLID. The session schema is restored
	 * afterwards. Returns true and commits when the final SQL state is accepted; otherwise sets
	 * -99985.
	 */
	public boolean createExplainTable() {
		String methodName = "createExplainTable()";
		boolean createOK = false;
		// Status is reset so the result reflects only this creation.
		sqlstate = "00000";
		sqlcode = 0;
		message = "";
		String savedSchema = null;
		String userSqlid = null;
		
		// get the current schema so we can reset after create explain table
		if (isDB2LUW || isDB2zOS) {
			try {
				// Both values are read before the schema is switched; the saved schema is restored
				// at the end.
				savedSchema = this.getCurrentSchema();
				userSqlid = this.getCurrentSqlid();
			} catch (Exception ex) {
				// Failure to read them stops creation with -99986.
				apiRC = -99986;
				if (ex instanceof SQLException) {
					sqlstate = ((SQLException) ex).getSQLState();
				}
				return false;
			}
		}

		// retrieve the create explain table DDL based on product and version
		IConnectionProfile profile = connInfo.getConnectionProfile();
		DatabaseDefinition dbDef = ConnectionProfileUtility
				.getDatabaseDefinition(profile);
		String dbtype = dbDef.getProduct();
		// This local release value, not the field, selects the DDL.
		int dbrel = DataUtil.getDBVerRelMod_int(connInfo);

		String createDB[] = ExplainUtil.getCreateDB(dbtype, dbrel);
		String grantDB[] = ExplainUtil.getGrantDB(dbtype, dbrel);
		String createTS[] = ExplainUtil.getCreateTS(dbtype, dbrel);
		String grantTS[] = ExplainUtil.getGrantTS(dbtype, dbrel);
		String createTable[] = ExplainUtil.getCreateTable(dbtype, dbrel);
		String createIndex[][] = ExplainUtil.getCreateIndex(dbtype, dbrel);

		// run the DDL for each step
		try {
			if (connInfo != null) { // set the schema for the explain tables
				String userSchema = null;
				if (isDB2LUW) {
					// runQuery returns the SQL state and leaves the error text in message for the
					// code check below.
					sqlstate = runQuery("SET CURRENT SCHEMA SYSTOOLS", false);
				} else if (isDB2zOS) {
					userSchema = regProps.getProperty("SQLID");
					// Example: no SQLID register and current SQLID ABC give SET CURRENT SCHEMA
					// ABC.
					if ((userSchema == null ||  userSchema.equals("<database default>") ) && userSqlid != null)
					userSchema = userSqlid;
				
					sqlstate = runQuery("SET CURRENT SCHEMA " + userSchema, false);
				}
				sqlcode = DataUtil.getSQLCode(message);
				// A negative code from the schema switch stops creation before any DDL runs.
				if ( sqlcode < 0 ) {
					String[] errtoken = new String[2];
					errtoken[0] = (userSchema == null) ? "" : userSchema;
					errtoken[1] = (message == null) ? "" : message;
					if (InputConst.isTraceEnabled()) {
						InputConst.traceOnly(
								className,
								methodName,
								DataResource.getMessage(
										"SET_CUR_SCHEMA_FAILED", errtoken));
					}
					return false;
				}
			}

			int i = 0;
			// Each stage runs its statements in order until one returns a state other than the
			// accepted ones; 42710 is the duplicate-object state, so existing objects do not stop
			// the stage.
			while ((sqlstate.equals("00000") || sqlstate.equals("42710"))
					&& createDB != null && i < createDB.length) {
				sqlstate = runQuery(createDB[i++],true);      
				sqlcode = DataUtil.getSQLCode(message);
				// -601 (name already exists) is not traced as an error.
				if ( sqlcode < 0 && sqlcode != -601){
					if (InputConst.isTraceEnabled()) {
						InputConst.traceOnly(className, methodName, message
								+ ": " + createDB[i - 1]);
					}
				}
			}

			i = 0;
			// Each stage starts with a clean state, so a failure in one stage does not stop the
			// next ones.
			sqlstate = "00000";
			// grants on the database
			while (sqlstate.equals("00000") && grantDB != null && i < grantDB.length) {
				// Grant stages accept only "00000" and stop at the first failing grant.
				sqlstate = runQuery(
						grantDB[i++],true);
				sqlcode = DataUtil.getSQLCode(message);
				if ( sqlcode < 0){
					if (InputConst.isTraceEnabled()) {
						InputConst.traceOnly(className, methodName, message
								+ ": " + grantDB[i - 1]);
					}
				}
			}

			i = 0;
			sqlstate = "00000";
			while ((sqlstate.equals("00000") || sqlstate.equals("42710"))
					&& createTS != null && i < createTS.length) {
				sqlstate = runQuery(createTS[i++],true);              

				sqlcode = DataUtil.getSQLCode(message);
				if ( sqlcode < 0 && sqlcode != -601){
					if (InputConst.isTraceEnabled()) {
						InputConst.traceOnly(className, methodName, message
							+ ": " + createTS[i - 1]);
					}
				}
			}

			i = 0;
			sqlstate = "00000";
			// grants on the tablespaces
			while (sqlstate.equals("00000") && grantTS != null
					&& i < grantTS.length) {
				sqlstate = runQuery(
						grantTS[i++],true);
				sqlcode = DataUtil.getSQLCode(message);
				if ( sqlcode < 0){
					if (InputConst.isTraceEnabled()) {
						InputConst.traceOnly(className, methodName,
						message + ": " + grantTS[i - 1]);
					}
				}
			}

			i = 0;
			sqlstate = "00000";
			// Table and index stages also accept 55017 as a state to continue on.
			while ((sqlstate.equals("00000") || sqlstate.equals("42710") || sqlstate.equals("55017") ) 
					&& createTable != null && i < createTable.length) {
				sqlstate = runQuery(createTable[i++],true);
				sqlcode = DataUtil.getSQLCode(message);
				if ( sqlcode < 0 ){
					if (sqlcode != -601) {
						if (InputConst.isTraceEnabled()) {
							InputConst.traceOnly(className, methodName, message
								+ ": " + createTable[i - 1]);
						}
					}
				}
			}

			i = 0;
			sqlstate = "00000";
			// Indexes come as one statement array per entry; the inner loop runs an entry's
			// statements and the outer one moves to the next entry.
			while ((sqlstate.equals("00000") || sqlstate.equals("42710") || sqlstate.equals("55017"))
					&& createIndex != null && i < createIndex.length) {
				int j = 0;
				while ((sqlstate.equals("00000") || 
						sqlstate.equals("42710") || 
						sqlstate.equals("55017")) 
						&& j < createIndex[i].length) {
					sqlstate = runQuery(createIndex[i][j++],true);
					sqlcode = DataUtil.getSQLCode(message);
					 if ( sqlcode < 0 &&  sqlcode != -601)
						// -601: already exists: "%1 name already exists"
					{
						if (InputConst.isTraceEnabled()) {
							InputConst.traceOnly(className, methodName,
									message + ": " + createIndex[i][j - 1]);
						}
					}
				}
				// The outer index advances here because the inner loop uses j.
				i++;
			}

			// set schema back
			if (savedSchema != null) {
				try {
					// setCurrentSchema overwrites sqlstate, so when a schema was saved the check
					// below sees the restore's state.
					setCurrentSchema(savedSchema, true);
				} catch (SQLException ex) {
					createOK = false;					
					sqlcode = DataUtil.getSQLCode(ex.getMessage());
					sqlstate = ex.getSQLState();
					if (InputConst.isTraceEnabled()) {
						InputConst.exceptionTraceOnly(ex, className,
								methodName, ex.getMessage());
					}
				}
			}
			// 42704 is accepted along with the continue states; success clears status and commits
			// when autocommit is off.
			if (sqlstate.equals("00000") || sqlstate.equals("42710")
					|| sqlstate.equals("55017")  || sqlstate.equals("42704")) {
				createOK = true;
				sqlstate = "00000";
				sqlcode = 0;
				if (con != null && !con.isClosed()) {
					if (!con.getAutoCommit() && supportsTrans) {
						con.commit();
					}
				}				
				return createOK;
			} else {
				apiRC = -99985;
				String[] parm = new String[1];
				// The trace token holds the return code and the last message, for example "RC =
				// -99985; " plus the text.
				parm[0] = ((apiRC != 0) ? ("RC = "
						+ apiRC + "; ") : "")
						+ ((message == null) ? "" : message);
				if (InputConst.isTraceEnabled()) {
					InputConst.traceOnly(className, methodName,
							DataResource.getMessage(
									"FAILED_TO_CREATE_EXPLAIN_TABLE", parm));
				}
			}

		} catch (Exception e) {
			// Exceptions during the stages also give -99985, with state and code parsed from the
			// exception text.
			apiRC = -99985;
			message = e.getMessage();
			sqlstate = DataUtil.getSQLState(message);
			sqlcode = DataUtil.getSQLCode(message);
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(e, className, methodName, message);
			}
		}

		return createOK;
	}

	/**
	 * Runs one statement and returns "00000" on success, the SQLSTATE of an SQLException, or
	 * "UNKNOWN" for null or empty SQL. Other exceptions leave "00000" but still set message.
	 */
	public String runQuery(String sql, boolean commitSQL) {
		String rc = "00000";
		// Clearing message here lets callers parse the code of exactly this statement from it.
		message = "";
		boolean commit = commitSQL;
		PreparedStatement stmt = null;

		if (sql != null && !sql.equals("")) {

			try {
				// Reconnects through the profile when needed; con is replaced only when connect
				// returns a multi-status.
				if (con == null || con.isClosed()) {
					if (connInfo != null) {
						IStatus status = connInfo.getConnectionProfile()
								.connect();
						if (status.isMultiStatus()) {
							con = connInfo.getSharedConnection();
						}
					}
				}
				stmt = con.prepareStatement(sql);
				stmt.execute();
				// Commits only when asked, autocommit is off and transactions are supported.
				if (commit && !con.getAutoCommit() && supportsTrans) {
					con.commit();
				}

				if (stmt != null) {
					stmt.close();
				}
			} catch (Exception ex) {
				message = ex.getLocalizedMessage();
				if (ex instanceof SQLException) {
					rc = ((SQLException) ex).getSQLState();
				}

				if (stmt != null) {
					try {
						stmt.close();
					} catch (SQLException e) {
					} //Close gracefully
				}

			}

			return rc;
		} else {
			return "UNKNOWN";
		}
	}

	/**
	 * Binds the procedure's SQLJ package through a temporary script. The script changes to the
	 * package folder in this plugin's bundle, runs db2jdbcbind for releases 8000 to 8999, and runs
	 * db2sqljbind on the profile file. Only z/OS sets the package path; on other platforms no
	 * script runs and the result is true. A positive script code or an I/O failure returns false.
	 * apiRC takes the script's code.
	 */
	public boolean bindSPPackage() {
		String methodName = "bindSPPackage()";
		message = "";

		if (con != null && connInfo != null) {

			IConnectionProfile profile = connInfo.getConnectionProfile();
			String url = ConnectionProfileUtility.getURL(profile);
			String dbName = ConnectionProfileUtility.getDatabaseName(profile);
			// Credentials are added to the bind commands as -user and -password options when
			// present.
			String[] up = ConnectionProfileUtility.getUidPwd(profile);
			String user = up[0];
			String password = up[1];

			if (url == null)
				return false;
			// An empty user or password adds no option.
			if (user != null && !user.equals("")) {
				user = " -user " + user;
			}

			if (password != null && !password.equals("")) {
				password = " -password " + password;
			}

			Bundle bundle = null;
			String pathStr = null;
			String cmds[] = new String[3];
			String bindcmd = null;
			String sqljPkg = null;
			String batfile = null;
			String pkgpath = null;
			int rc = 0;

			try {
				bundle = ExplainDataPlugin.getDefault().getBundle();
				// The bundle root is resolved to a file path so the script can change into it.
				pathStr = FileLocator.toFileURL(bundle.getEntry("/")).getPath();
				// On Windows a leading slash is dropped and slashes turned to backslashes, for
				// example /C:/x/ becomes C:\x\.
				if (pathStr.startsWith("/")
						&& File.separatorChar != '/') {
					pathStr = pathStr.substring(1);
					pathStr = pathStr.replaceAll("/", "\\\\");
				}

				
				if (isDB2zOS) {
					pkgpath = "\"" + pathStr + "com" + File.separator
							+ "ibm" + File.separator + "db2zos"
							+ File.separator + "osc" + File.separator + "sc"
							+ File.separator + "explain" + File.separator
							+ "da" + "\"";
					// dbrel 9000 and up selects the V9 profile, 8000 to 8999 the other one; below
					// 8000 no profile is chosen and nothing is bound.
					if ( dbrel >= 9000 ) {
						sqljPkg = "ExplainerStaticSQLExecutorImplV9_SJProfile0.ser";
					} else if ( dbrel >= 8000 ) {
						sqljPkg = "ExplainerStaticSQLExecutorImpl_SJProfile0.ser";
					}
				}

				StringTokenizer toks = new StringTokenizer(url, ";");
				// Credentials inside the first ';'-separated part are cut off. If that part
				// contains '=', the URL is cut before its last colon, so a part ending in
				// ":user=u" loses that suffix.
				String urlhead = toks.hasMoreTokens() ? toks.nextToken() : "";
				// in some case extra info, such as user and password is embedded in the URL.
				// It should be excluded for db2sqljbind and db2jdbcbind
				String url4bind = urlhead.contains("=") ? url.substring(0, urlhead.lastIndexOf(":")) : urlhead;
				bindcmd = "db2sqljbind -url " + url4bind + user
						+ password + " -bindoptions \"ISOLATION CS\"";

				if (pkgpath != null && sqljPkg != null) {
					if ((System.getProperty("os.name")).startsWith("Windows")) { // windows
						cmds[0] = "cd " + pkgpath;
						// The script's second line (index 1) is filled below, so lines run in
						// index order: cd, jdbc bind or blank, sqlj bind.
						cmds[2] = bindcmd + " " + sqljPkg;
						batfile = DataUtil.getTempFileName(
								workpath, null, "DS_VE_bind") + ".bat";
					} else { // linux or unix
						cmds[0] = "cd " + pkgpath;
						// Non-Windows systems wrap the bind in /bin/sh -c inside a .sh script.
						cmds[2] = "/bin/sh -c " + bindcmd + " "
								+ sqljPkg;
						batfile = DataUtil.getTempFileName(
								workpath, null, "DS_VE_bind") + ".sh";
					}

					if ( dbrel >= 8000  &&
							 dbrel < 9000 ) {
						// Releases 8000 to 8999 also bind the JDBC packages.
						cmds[1] = "db2jdbcbind -url " + url4bind + user
								+ password + " -bindoptions \"ISOLATION CS\"";
					}
					else {
						cmds[1] = " ";
					}					

					// create the bat file
					DataUtil.writeFile(batfile, cmds);

					rc = DataUtil.runSystemCmd(batfile);

				}
			} catch (IOException e) {
				rc = -99984;
				message = e.getLocalizedMessage();
				if (InputConst.isTraceEnabled()) {
					InputConst.exceptionTraceOnly(e, className, methodName,
							e.getMessage());
				}
			}

			// delete the bat file
			if (batfile != null) {
				// The script holds credentials in its text and is deleted once it has run.
				File bfile = new File(batfile);
				if (bfile.exists()) {
					bfile.delete();
				}
			}
			apiRC = rc;
			// Positive script codes and the I/O code fail; zero and other values count as success.
			if (rc > 0 || rc == -99984) {
				String[] parms = new String[3];
				parms[0] = sqljPkg;
				parms[1] = dbName;
				parms[2] = new Integer(rc).toString();
				if (InputConst.isTraceEnabled()) {
					InputConst.traceOnly(className, methodName,
							DataResource.getMessage("BIND_SP_FAILED", parms));
				}
				return false;
			} else {
				return true;
			}

		} else { //No connection
			return false;
		}

	}

	/**
	 * Parses the message plist, returns its overall code, and stores the error and warning lists
	 * for getPropertyMessage. Each error is traced. Parse failures are traced and rethrown as
	 * DataException.
	 */
	private int handleSPError(String msg) throws DataException {
		String methodName = "handleSPError(String msg)";
		int rc = 0;
		ParseMsgPlist mPlist = new ParseMsgPlist();
		try {
			mPlist.setUp(msg);
			rc = mPlist.allErrors(msg);
			spErrors = mPlist.getErrlist();
			spWarnings = mPlist.getWarnlist();
			Enumeration err = spErrors.elements();
			while (err.hasMoreElements()) {
				String[] parms = new String[1];
				parms[0] = (String) err.nextElement();
				if (InputConst.isTraceEnabled()) {
					InputConst.traceOnly(className, methodName,
							DataResource.getMessage("VE_SP_EXECUTE_ERROR", parms));
				}
			}
			return rc;
		} catch (Exception e) {
			String[] parms = new String[1];
			parms[0] = e.getMessage();
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(e, className, methodName,
						DataResource.getMessage("CANNOT_PARSE_SP_MSG", parms));
			}

			throw new DataException(
					DataResource.getMessage("CANNOT_PARSE_SP_MSG", parms), e);
		}

	}

	/**
	 * Parses the output plist only to record the number of result rows; empty output is ignored. A
	 * parse failure is rethrown as DataException, which callSP turns into -99989.
	 */
	private void processSPOutput(String output) throws DataException {
		String methodName = "processSPOutput(String output)";
		if (output == null || output.equals("")) {
			return;
		}
		ParseOutputPlist oPlist = new ParseOutputPlist();
		try {
			// parse the xml results
			oPlist.initialize(output);
			numOfResultRows = oPlist.getNumberOfRows();

		} catch (Exception ex) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(ex, className,
						methodName, DataResource
								.getText("CANNOT_FETCH_SP_OUTPUT"));
			}
			throw new DataException(
					DataResource.getText("CANNOT_FETCH_SP_OUTPUT"), ex);
		}
	}

	/**
	 * Requires connection info and non-empty SQL. An empty workpath is replaced with a temp folder
	 * under the user id and VE_temp; tracepath is not rebuilt from it.
	 */
	private boolean validateParms() {
		boolean parmsOK = false;

		// check connection, sql texts
		if (connInfo == null || sql == null || sql.equals("")) {
			return false;
		}

		// check workpath
		if (workpath == null || workpath.equals("")) {
			IConnectionProfile profile = connInfo.getConnectionProfile();			
			String uid = ConnectionProfileUtility.getUID(profile);	
			workpath = DataUtil.getTempDir(uid + File.separator + "VE_temp"); 

		}

		parmsOK = true;
		return parmsOK;
	}

	/**
	 * Reads CURRENT SCHEMA from the one-row dummy table on con, returning null when no row comes
	 * back. con must already be set. Failures record the SQL state and are rethrown as
	 * DataException.
	 */
	public String getCurrentSchema() throws DataException {
		String methodName = "getCurrentSchema()";
		String sql = "SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1";
		String schema = null;
		Statement stmt = null;
		try {
			// Create the statement, and run the select query
			stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(sql);
			if (rs.next()) {
				schema = rs.getString(1);
			}
		} catch (Exception ex) {
		    if (ex instanceof SQLException) {
		    	sqlstate = ((SQLException) ex).getSQLState();
		    }
		    String[] parms = new String[1];
			parms[0] = ex.getMessage();
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(ex, className,
						methodName, DataResource.getMessage("GET_CUR_SCHEMA_FAILED", parms));
			}
			throw new DataException(DataResource
					.getText("GET_CUR_SCHEMA_FAILED"), ex);
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
			} //close gracefully
		}

		return schema;

	}

	/**
	 * Reads CURRENT SQLID the same way as getCurrentSchema, with the same null and error handling.
	 */
	public String getCurrentSqlid() throws DataException {
		String methodName = "getCurrentSqlid()";
		String sql = "SELECT CURRENT SQLID FROM SYSIBM.SYSDUMMY1";
		String sqlid = null;
		Statement stmt = null;
		try {
			// Create the statement, and run the select query
			stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery(sql);
			if (rs.next()) {
				sqlid = rs.getString(1);
			}
		} catch (Exception ex) {
			if (ex instanceof SQLException) {
		    	sqlstate = ((SQLException) ex).getSQLState();
		    }
			String[] parms = new String[1];
			parms[0] = ex.getMessage();
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(ex, className,
						methodName, DataResource.getMessage("GET_CUR_SQLID_FAILED", parms));
			}
			throw new DataException(DataResource.getText("GET_CUR_SQLID_FAILED"),
					ex);

		} finally {
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException e) {
			} //close gracefully
		}

		return sqlid;
	}

	/**
	 * Sets the session schema through runQuery, quoting it on z/OS so case is kept. Blank values
	 * are ignored, and failures show only in sqlstate, sqlcode and the trace.
	 */
	public void setCurrentSchema(String currentSchema, boolean commit)
			throws SQLException {
		String methodName = "setCurrentSchema( String currentSchema, boolean commit)";
		String schema = null;
		if (currentSchema != null && !currentSchema.trim().equals("")) {
			if (isDB2zOS) {
				schema = "\"" + currentSchema + "\"";
			} else {
				schema = currentSchema;
			}

			String sql = "SET CURRENT SCHEMA = " + schema;

			sqlstate = runQuery(sql, commit);
			sqlcode = DataUtil.getSQLCode(message);
			if (!sqlstate.equals("00000")) {
				if (InputConst.isTraceEnabled()) {
					InputConst.traceOnly(className, methodName, message);
				}
			}
		} 

	}

	/**
	 * Sets CURRENT SQLID in single quotes through runQuery; blank values are ignored and failures
	 * show only in the status fields.
	 */
	public void setCurrentSqlid(String currentSqlid, boolean commit)
			throws SQLException {
		String methodName = "setCurrentSqlid( String currentSqlid, boolean commit )";
		if (currentSqlid != null && !currentSqlid.trim().equals("")) {
			String sql = "SET CURRENT SQLID = '" + currentSqlid + "'";
			sqlstate = runQuery(sql, commit);
			sqlcode = DataUtil.getSQLCode(message);
			if (!sqlstate.equals("00000")) {
				if (InputConst.isTraceEnabled()) {
					InputConst.traceOnly(className, methodName, message);
				}
			}
		} 

	}
	/**
	 * Fills the status fields from a DSOE exception. The message is the resource text plus the
	 * exception message, and apiRC becomes the resource id. For the three listed ids the first two
	 * tokens are taken as sqlcode and sqlstate. Id 17020115 gets an extra hint. Others parse code
	 * and state from the message.
	 */
	private void HandleDSOEException (DSOEException ex ) {
		try {
			message = ex.getOSCMessage().getString();
			if (ex.getMessage() != null) {
				message += ex.getMessage();
			}
		} catch (ResourceReaderException e) {
			message = "";
		}
		// The resource id string is parsed as the return code.
		apiRC = new Integer(ex.getOSCMessage().getResourceID()).intValue();

		String[] msgToken = (String[]) ex.getOSCMessage().getToken();
		switch (apiRC) {
		case 3010401:
		case 3010502:
		case 3010602:
			// tokens are sqlcode and sqlstate
			if (msgToken != null && msgToken.length >= 2) {
				// Tokens must hold at least two entries, or code and state stay as they were.
				sqlcode = new Integer(msgToken[0]).intValue();
				sqlstate = msgToken[1];
			}
			break;
		case 17020115:
			message += DataResource
					.getText("SEARCH_WRONG_EXPLAIN_TABLE_COLUMNS");
			break;
		default:
			sqlcode = DataUtil.getSQLCode(message);
			sqlstate = DataUtil.getSQLState(message);
			break;
		}		
	}
	/**
	 * Joins every value with a trailing newline, for example two errors "A" and "B" give "A\nB\n"
	 * in Hashtable order. A null set gives "".
	 */
	private String getPropertyMessage(Properties inProps) {
		if (inProps == null)
			return "";
		StringBuffer msgs = new StringBuffer();
		Enumeration propMsgs = inProps.elements();
		while (propMsgs.hasMoreElements()) {
			msgs.append(((String) propMsgs.nextElement()) + "\n");
		}
		return msgs.toString();
	}

	/**
	 * Inserts a timestamp attribute before ' dbplatform="LUW" ' when no timestamp attribute exists
	 * yet. Example: '<x dbplatform="LUW" >' becomes '<x timestamp="…"  dbplatform="LUW" >'. A null
	 * buffer or any failure returns false.
	 */
	private boolean addTimestamp(StringBuffer buf) {
		try {
			String tsElem = " timestamp=\"" + new Timestamp(System.currentTimeMillis())
					+ "\" ";
			String dbplatformStr = " dbplatform=\"LUW\" ";
			if (buf.indexOf(" timestamp=\"") == -1) { // add timestamp element
				// if does not exist
				int idx = buf.indexOf(dbplatformStr);
				if (idx != -1) {
					buf.insert(idx, tsElem);
				}
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns -1 until the procedure has run and returned parameter 1.
	 */
	public int getMajorVerOut() {
		return majorVerOut;
	}

	public int getMinorVerOut() {
		return minorVerOut;
	}

	public String getXmldata() {
		return xmldata;
	}
	
	public void setXmldata( String data ) {
		xmldata = data;
	}

	public String getSqlstate() {
		return sqlstate;
	}

	public String getXmlMessage() {
		return xmlMessage;
	}

	public String getXmlOutput() {
		return xmlOutput;
	}

	/**
	 * Returns the text after the first "Exception:", for example "java.sql.SQLException: bad"
	 * gives " bad" with its leading space. Null gives "".
	 */
	public String getMessage() {
		if (message == null) {
			return "";
		}
		int idx = message.indexOf("Exception:");
		if (idx != -1) {
			return message.substring(idx + "Exception:".length());
		} else {
			return message;
		}
	}

	public int getSqlcode() {
		return sqlcode;
	}

	/**
	 * 0 on success; negative codes come from callSP and its helpers, and HandleDSOEException can
	 * set a resource id.
	 */
	public int getApiRC() {
		return apiRC;
	}

	/**
	 * Folder where sp.trc and the client API trace are written.
	 */
	public String getTracepath() {
		return tracepath;
	}

}
