/*
 * Runs an explain of one SQL statement against DB2 for z/OS, DB2 LUW or Informix and returns the
 * resulting XML text. The caller builds an object, which fixes the platform flags, trace directory
 * and register values, then calls callSP, or callClientAPI on z/OS, and afterwards reads getApiRC,
 * getSqlcode, getSqlstate and getMessage. callSP sends a plist XML request to the EXPLAIN_SQL
 * procedure. When the procedure reports a missing package or missing explain tables, it binds
 * packages or creates tables once and calls it again. The connection, the trace buffer and the
 * message/sqlstate/sqlcode/apiRC fields are shared by every helper, and most helpers overwrite
 * them, so the order of calls decides which diagnostics survive.
 */
package com.ibm.datatools.visualexplain.data;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.TableStatus;
import com.ibm.datatools.dsoe.common.admin.TableStatusType;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.visualexplain.data.util.DataException;
import com.ibm.datatools.visualexplain.data.util.DataResource;
import com.ibm.datatools.visualexplain.data.util.DataUtil;
import com.ibm.datatools.visualexplain.data.util.ExplainUtil;
import com.ibm.datatools.visualexplain.data.util.TracerUtils;
import com.ibm.db2.jcc.t2zos.DB2LobFactory;
import com.informix.jdbc.IfxBblob;
import com.informix.jdbc.IfxLobDescriptor;
import com.informix.jdbc.IfxLocator;
import com.informix.jdbc.IfxSmartBlob;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Calls the Visual Explain stored procedure (EXPLAIN_SQL) or the client API to generate explain data.
 * The stored procedure takes major version, minor version, requested locale, xml input and xml control,
 * and returns major version, minor version, xml output and xml message.
 */
public class ExplainDataAccess {
 
	/**
	 * Class name passed to TracerUtils.infoTrace so its entries name this class.
	 */
	static final String className = ExplainDataAccess.class.getName();

	private ConnectionInfo connInfo = null;
	/**
	 * Working connection. callSP and callClientAPI assign it, and runQuery, getCurrentSchema,
	 * getCurrentSqlid and bindSPPackage all use it, so those public helpers need one of the call
	 * methods to run first; bindSPPackage returns false while it is null.
	 */
	private Connection con = null;
	private boolean retainExplainData = false;
	private boolean spTrace = false;
	private String schema = "";  // current schema
	private String sql = "";
	private String workpath = "";
	/**
	 * Per-run trace directory, built in init as workpath + separator + "VE_" + user id (or
	 * "$HOME") + "_log_" + a yyyyMMdd'T'HHmmss timestamp + "_" + a unique id. writeSPTrace creates
	 * it on demand, and the client API writes ClientAPI.trc into it.
	 */
	private String tracepath = "";  // trace directory
	/**
	 * Set only for z/OS, and only when the API_CREATE_EXPLAIN_TABLES entry of apiProps is exactly
	 * "YES"; the database name and storage group below are read only in that case and go into the
	 * DDL built by ExplainUtil.
	 */
	private boolean canCreateExplainTables = false;
	private String EXPLAIN_DBname ="";  // z/OS only
	private String EXPLAIN_Stogroup ="";  // z/OS only
		
	// init VE SP version to 1.0; the SP returns its version in the output parms.
	private int majorVer = 1;
	/**
	 * Version values bound as INOUT parameters 1 and 2; buildXMLInput writes its own literal "1"
	 * and "0" into the plist and does not read these fields.
	 */
	private int minorVer = 0;
	/**
	 * Versions the procedure hands back in parameters 1 and 2; they stay -1 until an execute
	 * returns a result set.
	 */
	private int majorVerOut = -1;
	private int minorVerOut = -1;
	/**
	 * Starts as the JVM default locale. On Informix callSP replaces it with the COLLATION register
	 * or en_us.8859-1, but only after buildXMLInput has run, so the first plist of a call still
	 * carries the default locale.
	 */
	private String requestedLocale = Locale.getDefault().toString();
	/**
	 * UTF-8 bytes of the plist request, kept after the call so writeSPTrace can dump them.
	 */
	private byte[] xmlInput = null;
	private String xmlOutput = ""; 
	/**
	 * Row count read from the procedure's output plist by processSPOutput.
	 */
	private int numOfResultRows =0;
	private String xmlMessage = "";
	/**
	 * Error and warning texts parsed from the procedure's message plist by handleSPError;
	 * getPropertyMessage turns them into the text put into message.
	 */
	private Properties spErrors = null;
	private Properties spWarnings = null;
	private String xmldata ="";
	/**
	 * Accumulated trace text, written whole to sp.trc by writeSPTrace. Most appends are guarded by
	 * spTrace, but the autocommit notes in callSP and callClientAPI are appended regardless.
	 */
	private StringBuffer spTracedata = new StringBuffer();
	/**
	 * A state of "00000" is treated as success throughout, matching what runQuery returns when a
	 * statement succeeds.
	 */
	private String sqlstate = "00000";
	private int sqlcode = 0;
	/**
	 * Outcome code of the last call: 0 for success, a negative local code for a failure step, or a
	 * resource ID copied from a DSOEException message.
	 */
	private int apiRC = 0;
	private String message = "";
	/**
	 * When true, several failure paths in callSP skip the error log, leaving the caller free to
	 * retry through callClientAPI; callClientAPI sets it itself on z/OS.
	 */
	private boolean apiSupport = false; // client API is supported; set from constructor parameter
	
	// special registers to set before calling the SP
	private Properties regProps = new Properties();
	/**
	 * Extra plist entries such as STMT_DELIM. regProps, declared just above, holds register values
	 * keyed per platform by storeRegisters; both maps are written into the plist, and regProps is
	 * also applied as SET statements on DB2.
	 */
	private Properties xmlinProps = new Properties(); // XML Input Parameters. 
	
	/**
	 * Platform flags set once in init from the profile's product name; at most one of isDB2zOS,
	 * isDB2LUW and isIDS is true, and every branch in the class chooses its SQL and LOB handling
	 * from them.
	 */
	private boolean isDB2zOS = false;
	private boolean isDB2V8CM = false;
	private boolean isDB2zOSV10AndAbove = false;
	private boolean isDB2LUW = false; 
	private boolean isIDS = false; 
	/**
	 * False only for Informix reached through a driver class other than com.ibm.db2.jcc.DB2Driver.
	 * That case takes the separate connection and smart-blob path in callSP.
	 */
	private boolean isJCC = true;
	private boolean supportsTrans = true;
	private int dbrel = 0;

	/**
	 * Credentials and URL taken from the connection profile. They are used to open the separate
	 * Informix connection, to name the z/OS explain-table qualifier and to bind packages.
	 */
	private String uid = null;
	private String pwd = null; 
	private String url = null;
	private String dbName = null;
			
	// markers in projects
	private final String	MarkerTypeSP  = "com.ibm.datatools.visualexplain.data.SPTaskMarker";
	/**
	 * Marker types for problem markers placed on the workspace root when the procedure is not
	 * found or the client API fails; SP markers use the constant declared just above.
	 */
	private final String	MarkerTypeAPI = "com.ibm.datatools.visualexplain.data.APITaskMarker";

	/**
	 * Constructor.
	 * @param   connInfo - connection information
	 * @param   sql - SQL to be explained
	 * @param	spTrace - TRUE=Trace input SQL, XML data and parsing as specified. FALSE = Tracing turned off
	 * @param	retain - Request to store explain data in explain tables
	 * @param	path - Absolute path of directory in which to store trace file. If null,
	 * 				   the system temp directory will be used.
	 * @param	props - java.util.Properties object that contains name=value pairs which will be
	 * 					used to set special registers
	 * @param	xmlin - java.util.Properties object that contains name=value pairs which will be added to the xml input parameters
	 * @param	api - TRUE=client API is supported as an alternative to the stored procedure
	 * 
	 * @see		com.ibm.datatools.visualexplain.data.ExplainDataAccess#callSP
	 * @see		com.ibm.datatools.visualexplain.data.ExplainDataAccess#callClientAPI
	 */
	public ExplainDataAccess (ConnectionInfo connInfo, 
							  String sql, 
							  boolean spTrace, boolean retain, 
							  String path, Properties props,
							  Properties xmlin, boolean api) {
		// Delegates with null apiProps, so this form never enables automatic z/OS explain-table
		// creation.
		init (connInfo, sql, spTrace, retain, path, props, xmlin, api, null);
	}
		
	/**
	 * Constructor.
	 * @param   connInfo - connection information
	 * @param   sql - SQL to be explained
	 * @param	spTrace - TRUE=Trace input SQL, XML data and parsing as specified. FALSE = Tracing turned off
	 * @param	retain - Request to store explain data in explain tables
	 * @param	path - Absolute path of directory in which to store trace file. If null,
	 * 				   the system temp directory will be used.
	 * @param	props - java.util.Properties object that contains name=value pairs which will be
	 * 					used to set special registers
	 * @param	xmlin - java.util.Properties object that contains name=value pairs which will be added to the xml input parameters
	 * @param	api - TRUE=client API is supported as an alternative to the stored procedure
	 * @param	apiProps - Additional properties used by API invocation.
	 * 
	 * @see		com.ibm.datatools.visualexplain.data.ExplainDataAccess#callSP
	 * @see		com.ibm.datatools.visualexplain.data.ExplainDataAccess#callClientAPI
	 */
	public ExplainDataAccess (ConnectionInfo connInfo, 
							  String sql, 
							  boolean spTrace, boolean retain, 
							  String path, Properties props,
							  Properties xmlin, boolean api, 
							  Properties apiProps) {
		
		// The extra apiProps are read only for z/OS, where they control explain-table creation;
		// the full map is echoed into the trace header.
		init (connInfo, sql, spTrace, retain, path, props, xmlin, api, apiProps);
	}
	
	/**
	 * Initialize parameters and set controls
	 */
	private void init(ConnectionInfo connInfo, String sql, boolean spTrace, 
			 boolean retain, String path, Properties props,Properties xmlin, 
			 boolean api, Properties apiProps) {
		
		if (spTrace)
			spTracedata.append( "\r\nEntering init( ConnectionInfo, String, boolean, boolean, String, Properties, Properties, boolean, Properties )" );
	
		this.connInfo = connInfo;
		this.sql = sql;
		this.spTrace = spTrace;
		this.retainExplainData = retain;
				
		// With no connection info the whole setup is skipped: platform flags stay false, no trace
		// path is built, and callSP later fails validateParms with -99991.
		if (this.connInfo != null) {
			IConnectionProfile profile = this.connInfo.getConnectionProfile();
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			dbName = ConnectionProfileUtility.getDatabaseName(profile);
			String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
			uid = uidpwd[0];
			pwd = uidpwd[1];
			url = ConnectionProfileUtility.getURL(profile);
			
			// The platform is chosen by exact product-name match. A product matching none of the
			// three strings leaves all platform flags false.
			if (dbDef.getProduct().equals("DB2 UDB zSeries")) {
				isDB2zOS = true;
			}
			else if (dbDef.getProduct().equals("DB2 UDB")) {
				isDB2LUW = true; 
			}
			else if (dbDef.getProduct().equals("Informix")) {
				isIDS = true; 
			}	

			try {
				// Only Informix can switch off isJCC; every other product keeps the JCC path.
				if (isIDS && !ConnectionProfileUtility.getDriverClass(connInfo.getConnectionProfile()).equals("com.ibm.db2.jcc.DB2Driver"))
					this.isJCC  = false;
				else this.isJCC  = true;
				// Release number parsed from the product version string. For z/OS or Informix over
				// JCC the text after the third character is the number, e.g. "ABC11015" gives
				// 11015. For Informix over the non-JCC driver the number is characters 0-1 times
				// 100 plus characters 3-4, e.g. "12.10.FC" gives 12*100+10 = 1210.
				if (isDB2zOS || (isIDS && isJCC)) 
					this.dbrel = new Integer(connInfo.getSharedConnection().getMetaData().getDatabaseProductVersion().substring(3)).intValue();
				else if (!isDB2LUW && isIDS) 
					this.dbrel = (new Integer(connInfo.getSharedConnection().getMetaData().getDatabaseProductVersion().substring(0, 2))).intValue() * 100
					+ (new Integer(connInfo.getSharedConnection().getMetaData().getDatabaseProductVersion().substring(3, 5))).intValue()  ;
				if (isDB2zOS) {
					try {
						// The V8 CM flag decides later whether CURRENT SCHEMA may be read or set
						// at all; if the check throws, the flag falls back to false, so schema
						// handling proceeds as on newer releases.
						isDB2V8CM  = ConnectionFactory.isV8CM(connInfo.getSharedConnection());
						isDB2zOSV10AndAbove = ConnectionFactory.isV10AndAbove(connInfo.getSharedConnection());
					} catch (OSCSQLException e) {
						this.isDB2V8CM = false;
						e.printStackTrace();
					}
				}
					
			
			} catch (SQLException e) {

			}
			
			if (this.isDB2zOS && apiProps != null) {
				
				this.canCreateExplainTables = (apiProps.getProperty("API_CREATE_EXPLAIN_TABLES") != null && 
						apiProps.getProperty("API_CREATE_EXPLAIN_TABLES").equals("YES"));
				if (this.canCreateExplainTables) {
					this.EXPLAIN_DBname = apiProps.getProperty("API_ZOS_DBNAME");
					this.EXPLAIN_Stogroup = apiProps.getProperty("API_STOGROUP");
				}
			}
	
			// A null path falls back to the JVM temp directory, so workpath is normally non-empty
			// by the time validateParms checks it.
			if (path != null)
				workpath = path;
			else
				workpath = System.getProperty("java.io.tmpdir");

			// The user id goes into the trace directory name; "$HOME" is used when the profile has
			// none.
			String uidhome = "" ;
			if (uid != null && !uid.equals(""))
				uidhome = uid;
			else
				uidhome = "$HOME";
			
			if (workpath != null) {
				// Formats the current time in the default time zone to the second; the unique id
				// appended after it keeps two runs in the same second apart.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
				sdf.setTimeZone(TimeZone.getDefault());
				tracepath = workpath + File.separator + "VE_" + uidhome + "_log_" + (sdf.format(new Date(System.currentTimeMillis()))) + "_" + DataUtil.getUniqueId();

			}
			
			// storeRegisters branches on the platform flags, so it must run after they are set
			// above; clearing first drops values from any earlier init.
			if (props != null) {
				this.regProps.clear();
				storeRegisters(props, this.regProps);
			}
			
			// Also depends on isDB2LUW, which adds RETURN_COLUMN_STATS only for LUW.
			if (xmlin != null)
				storeXMLInputParameters(xmlin, this.xmlinProps);
			
			if (api)
				this.apiSupport = true;
			
			// Tokens for the SP_TRACE_HEADER message: a version string, the current timestamp, and
			// a description of the database and URL.
			String parms[] = new String[3];
			parms[0] = "4.1.2";
			parms[1] = (new Timestamp(System.currentTimeMillis())).toString();
			parms[2] = dbName + " ["+ dbDef.getVersionDisplayString() + "] " + url;

			if (this.spTrace)
				spTracedata.append( "\r\n" + DataResource.getMessage ("SP_TRACE_HEADER", parms) + "\r\n\r\n" +
			  						"\r\nInput parms: \r\nRetain explain data in db=" + (retain?"TRUE":"FALSE") + 
			  						"\r\nPATH=" + (path!=null? path:"") +
			  						"\r\nPROPS=" + (props!=null? props.toString():"NULL") + 
			  						"\r\nXMLIN=" + (xmlin!=null? xmlin.toString():"NULL") +
			  						"\r\nAPI IS SUPPORT=" + (api?"TRUE":"FALSE") +
			  						"\r\nOTHER PARMS=" + (apiProps!=null? apiProps.toString():"NULL") +
			  						"\r\n");
		}
			
		if (spTrace)
			spTracedata.append( "\r\nExiting init( ConnectionInfo, String, boolean, boolean, String, Properties, Properties, boolean, Properties )" );
		
		return;
	}


	/** 
	 * call VE Stored Procedure using Connection Information previously provided to generate explain information
	 * @return  XML String
	 * @example	
	 * 	ExplainDataAccess exdobj = new ExplainDataAccess (explainInfo.getSource().getServerConnectionInfo(),
   																	   sqlText, traceSP, retain, path, props, xmlin, api);
	 *  String xml = exdobj.callSP();
	 *  
	 *      -- OR --
	 *  
	 *  ExplainDataAccess exdobj = new ExplainDataAccess (explainInfo.getSource().getServerConnectionInfo(),
   																	   sqlText, traceSP, retain, path, props, xmlin, api);
	 *  String xml = exdobj.callClientAPI();
	 *  
	 */
	public String callSP()
	{
		// Result fields are reset first, so a reused object never reports the outcome of an
		// earlier call.
		if (spTrace)
			spTracedata.append( "\r\nEntering callSP()" );
		
		this.apiRC = 0;
		this.xmldata = "";
		this.message = "";
		this.sqlstate = "00000";
		String savedSqlid = null;
		String savedSchema = null;
		boolean savedAutocommit = true;

		// Parameter check happens before any database work. On failure the method returns "" with
		// apiRC -99991, and the finally block further down is not reached because the try has not
		// started.
		if (!validateParms())	{
			apiRC = -99991;
			if (spTrace)
				this.spTracedata.append("\r\nInvalid stored procedure parameters found. Cannot proceed.");
			return "";			
		}
		
		try {
			// Any failure while building or encoding the plist gives apiRC -99992, a log entry and
			// an empty result, with no connection touched.
			byte[] xmlin = buildXMLInput().getBytes("UTF-8");
			
			this.xmlInput = xmlin;
		}
		catch (Throwable e) {
			apiRC = -99992;
			sqlstate = "UNKNOWN";
			message = getExMsg(e);
			ExplainDataPlugin.writeLog(Status.ERROR, apiRC, message==null?"n/a":message, e);
			if (spTrace)
				this.spTracedata.append("\r\nException found when building XML input to Ve stored procedure: " + (message==null?"n/a":message));
			return "";
		}
		
		CallableStatement callStmt = null;
		
		try	{
			
			String sqlstr = null;
 
			// Informix exposes the procedure under the informix owner, DB2 under SYSPROC; both
			// take the same seven parameters.
			if (this.isIDS)
				sqlstr = "CALL informix.explain_sql( ?, ?, ?, ?, ?, ?, ? )";
			else
				sqlstr = "CALL SYSPROC.EXPLAIN_SQL( ?, ?, ?, ?, ?, ?, ? )";
			
			// Reuses the profile's shared connection, connecting the profile first when none is
			// open.
			this.con = connInfo.getSharedConnection();	
			if (con == null) {
				connInfo.getConnectionProfile().connect();
				this.con = connInfo.getSharedConnection();
			}
			this.supportsTrans = DataUtil.supportsTransactions (connInfo, this.con);
			
			// the Informix SQLI driver gets its own connection
			if (isIDS && !this.isJCC) {
				// The non-JCC Informix driver gets its own connection built from the profile URL
				// and credentials. It replaces con for this call only and is closed in the finally
				// block, while the shared connection stays open.
				Class.forName ("com.informix.jdbc.IfxDriver").newInstance();
				Properties uidpwd = new Properties();
				uidpwd.setProperty("user", uid);
				uidpwd.setProperty("password", pwd);
				con = DriverManager.getDriver(url).connect(url, uidpwd);
			}
			
			// Autocommit is switched off so the procedure's work stays in one unit that the
			// finally block rolls back; the saved setting is put back at the end of that block.
			if (supportsTrans) {
				savedAutocommit = con.getAutoCommit();
				spTracedata.append("\nautocommit before calling VE SP is " + (savedAutocommit?"ON":"OFF"));
				con.setAutoCommit(false); 
			}
			
			// Current schema and SQLID are saved because setSPRegister may change them, and the
			// finally block restores them; V8 CM is skipped because it cannot read CURRENT SCHEMA.
			if (isDB2LUW || isDB2zOS) {
				if (!isDB2V8CM)
					savedSchema = getCurrentSchema();
				
				if (isDB2zOS)
				  savedSqlid = getCurrentSqlid();
				
			}

			// Registers are applied as SET statements only on DB2. Informix values reach the
			// procedure only through the plist and the COLLATION-derived locale.
			if (!isIDS)
				setSPRegister (con, this.regProps);	


			callStmt = con.prepareCall(sqlstr);

			// Parameters 1 and 2 are INOUT: the requested version goes in, and the procedure's own
			// version comes back after execute.
			callStmt.setInt (1, majorVer); 	 // major_version
			
			callStmt.registerOutParameter(1, java.sql.Types.INTEGER);  // major_version_out

			callStmt.setInt (2, minorVer);   // minor_version
			
			callStmt.registerOutParameter(2, java.sql.Types.INTEGER);  // minor_version_out
			
	
			// DB2 receives the locale as a string and the request as a BLOB made from the UTF-8
			// bytes.
			if (isDB2LUW || isDB2zOS) {

				callStmt.setString (3, requestedLocale);
				callStmt.setBlob (4, DB2LobFactory.createBlob (xmlInput));  // xmlin
				 
			}
			else if (isIDS) {

				// Informix reads the locale from the "COLLATION" key that storeRegisters writes and
				// falls back to en_us.8859-1 when none is set.
				if (this.regProps.getProperty("COLLATION") == null)
					requestedLocale = "en_us.8859-1";	
				else
					requestedLocale = this.regProps.getProperty("COLLATION").toString();

				callStmt.setString(3, requestedLocale);
				
				// The non-JCC driver needs a server-side smart large object. The code creates it
				// with a descriptor and locator, writes the request bytes, closes it, and binds a
				// blob that wraps the locator.
				if (!isJCC) {
					IfxLobDescriptor loDesc = null;
					IfxLocator loPtr = null;
					com.informix.jdbc.IfxSmartBlob smb = null;
								
					// 1 create descriptors
					loDesc = new IfxLobDescriptor(con);
					loPtr = new IfxLocator();
					smb =  new com.informix.jdbc.IfxSmartBlob(con);

					int loFd = smb.IfxLoCreate(loDesc, 8, loPtr);

					// 2 write data into blob
					smb.IfxLoWrite(loFd, xmlInput);

					smb.IfxLoClose(loFd);

					Blob blb = new IfxBblob(loPtr);

					callStmt.setBlob (4, blb);   	//xmlin
					
				}
				else {
					// Over JCC the Informix procedure takes the request as plain bytes.
					callStmt.setBytes(4, xmlInput)  ;   //xmlin
				}
			}

			// No control document is sent; parameters 6 and 7 return the output plist and the
			// message plist as BLOBs.
			callStmt.setNull (5, java.sql.Types.BLOB);	 // xmlControl
			callStmt.registerOutParameter(6, java.sql.Types.BLOB);  // xmlout
			callStmt.registerOutParameter(7, java.sql.Types.BLOB);  // xmlmsg;
	
			
			boolean spRunOK = false;
			try {
				// Following JDBC, execute returns true only when the first result is a result set,
				// and the retry loop below runs only in that case.
				spRunOK = callStmt.execute();  // *********** ACTUALLY CALL SP *******************
				
			} catch (java.sql.SQLException se ) {

				apiRC = -99996;
				sqlstate = se.getSQLState();
				message = getExMsg(se);
				sqlcode = DataUtil.getSQLCode(message);
				
				// Procedure-not-found cases give apiRC -99983 and a fresh error marker on the
				// workspace root. Older markers are deleted only when tracing is off. The method
				// returns "", and the finally block still cleans up.
				if ((sqlstate.equals("42884") && sqlcode == -440) ||
					(sqlstate.equals("55023") && sqlcode == -471)) {
						
					apiRC = -99983;
					
					IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();

					IMarker[] oldMarkers = root.findMarkers(MarkerTypeSP, true, IResource.DEPTH_ZERO);
					if (!this.spTrace) {
				    	for (IMarker oldMarker : oldMarkers)
				    		oldMarker.delete();
					}
				    IMarker marker = root.createMarker(MarkerTypeSP);
				    marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
				    String errmsg = DataResource.getMessage("VE_SP_NOT_FOUND", new String[] {"EXPLAIN_SQL "}); //$NON-NLS-1$
				    marker.setAttribute(IMarker.MESSAGE, errmsg + " (" + (new Timestamp(System.currentTimeMillis())).toString() + ")");
				    
				    if (this.spTrace) {
						this.spTracedata.append("\r\n" + errmsg + "\r\n" + message + "\r\n" + xmlMessage);
						if (apiSupport)
							this.spTracedata.append("\r\nRetry EXPLAIN using client API as an alternate.");
				    }
				    return "";
				}
				else if ((!isIDS) || (sqlcode != -9814 && sqlcode != -9810)
						|| !sqlstate.equals("IX000")) {
					
					// Every failure except the two Informix IX000 sbspace codes (-9814, -9810)
					// ends here with "". The error is logged only when no client API fallback is
					// available.
					if (!apiSupport) {
						ExplainDataPlugin.writeLog(Status.ERROR, apiRC, message, se);
						if (this.spTrace) {
							this.spTracedata.append("\r\n" + message + "\r\n" + xmlMessage);
						}
					}
					return "";
				}
				else {
					
					// For the Informix sbspace codes a hint is added to message and execution
					// falls through with spRunOK still false, so the retry loop is skipped.
					message = message +"\r\n"+ DataResource.getText("IDS_SBPSACE_NOT_CREATED");
					if (this.spTrace) {
						spTracedata.append ("\r\n" + message + "\r\n" + 
								DataResource.getText("IDS_CREATE_SBSPACE_TEXT") +"\r\n"+xmlMessage);
					}
				}
			}
			
		// Each recovery step is attempted at most once per call, tracked by fBindPkg and
		// fCreatePlanTable, so the loop cannot keep re-executing on the same error.
		boolean keepgoing = true;
	    boolean recoverOK = false;
	    boolean fBindPkg = false;
	    boolean fCreatePlanTable = false;
	    String tmpmsg = null;
									
		while (spRunOK && keepgoing) {
			// Out values are read on every pass, so after a retry they reflect the latest execute.
			majorVerOut = callStmt.getInt(1);
			minorVerOut = callStmt.getInt(2);

			if (!isDB2LUW && !isIDS) {
				// BLOB positions start at 1 in JDBC. z/OS output is decoded as UTF-8, while LUW
				// and Informix output at the line after the else is decoded with the platform
				// default charset.
				this.xmlOutput = (callStmt.getBlob(6) == null)? "": new String(callStmt.getBlob(6).getBytes(1, (int) callStmt.getBlob(6).length()), "UTF-8");  // xmlout
			}
			else {
				this.xmlOutput = (callStmt.getBlob(6) == null)? "": new String(callStmt.getBlob(6).getBytes(1, (int) callStmt.getBlob(6).length()));  // xmlout
			}       
			
			try	{
				// An unparsable output plist only sets apiRC -99989 and logs a warning; later
				// branches may overwrite that code.
				processSPOutput(this.xmlOutput);
			} 
			catch (Exception e) {
				apiRC = -99989;
				String errmsg = DataResource.getMessage("FAILED_PARSE_XML_OUTPUT", new String[] {getExMsg(e)});
				ExplainDataPlugin.writeLog (Status.WARNING, apiRC, errmsg, e);
				if (spTrace)
					spTracedata.append ("\r\nFailed to parse XML output: " + errmsg);
			}
			if (!isDB2LUW && !isIDS) {
				this.xmlMessage = (callStmt.getBlob(7) == null)? "": new String(callStmt.getBlob(7).getBytes(1, (int) callStmt.getBlob(7).length()), "UTF-8");  // xmlmsg
			}
			else {
				this.xmlMessage = (callStmt.getBlob(7) == null)? "": new String(callStmt.getBlob(7).getBytes(1, (int) callStmt.getBlob(7).length()));  // xmlmsg
			}
			
			// An empty message plist means the procedure succeeded, so the loop ends and the
			// result set is read.
			if (xmlMessage == null || xmlMessage.equals("")) {
				keepgoing = false;
			}
			else {
				if (this.spTrace) {
					spTracedata.append( "\r\nXML_MESSAGE="  + xmlMessage); 
				}
				// handleSPError parses the message plist, stores spErrors and spWarnings and
				// returns its code; if parsing throws a DataException, the outer catch handles it.
				apiRC = handleSPError(xmlMessage);
				this.sqlcode = DataUtil.getSQLCode(xmlMessage);
				this.sqlstate = DataUtil.getSQLState(xmlMessage);
				// On z/OS a -204 that names an explain table is remapped to -99998 so it takes the
				// table-creation branch below.
				if (isDB2zOS && this.sqlcode == -204 && ExplainUtil.hasExplainTable(xmlMessage, this.isDB2zOSV10AndAbove)) {
					apiRC = -99998;
				}
				// Codes 0 and -99995 count as success with warnings. Warning texts are added to
				// message, or, when there are none and message is empty, message becomes "rc = "
				// plus the code, e.g. "rc = 0". keepgoing is false, so no re-execute follows.
				if (apiRC == -99995 || apiRC == 0) {
					recoverOK = true;
					keepgoing = false;
					tmpmsg = getPropertyMessage(this.spWarnings);
					if (!tmpmsg.equals(""))
						message = message + "\r\n" + tmpmsg;
					else if (message.equals(""))
						message = "rc = " + (new Integer(apiRC)).toString();
			
				}
				else if (apiRC == -99997 && fBindPkg == false) {
					// Code -99997 triggers one package bind.
					recoverOK = bindSPPackage();
					fBindPkg = true;
				}
				else if (apiRC == -99998 && fCreatePlanTable == false &&
					(isDB2LUW || (isDB2zOS && this.canCreateExplainTables))){
					// Code -99998 triggers one table creation, allowed for LUW always and for z/OS
					// only when the caller enabled it.
					recoverOK = createExplainTable();
					fCreatePlanTable = true;
				}
				else {  
					// Any other code, or a recovery already tried, stops the loop; error texts
					// from the message plist replace message when there are any.
					recoverOK = false;
					keepgoing = false;
					tmpmsg = getPropertyMessage(this.spErrors);
					if (!tmpmsg.equals(""))
						message = tmpmsg;
				}
				
				// After a successful recovery the same prepared statement, with the same bound
				// parameters, runs again and its result is checked on the next pass.
				if (recoverOK) { 
					// recovered; call the SP again
					if (keepgoing)
						spRunOK = callStmt.execute();
				}
				else { 				
					// report failure
					if (!apiSupport) {
						ExplainDataPlugin.writeLog (Status.ERROR, apiRC, 
												DataResource.getMessage("FAILED_TO_RECOVER_SP", new String[] {xmlMessage}), null);
					}
					// A failed recovery returns "", logging only when no API fallback exists; the
					// finally block still restores the connection state.
					return "";
				}
			}
		}

		// Reads the message plist once more after the loop for the trace; any failure here is
		// ignored.
		try {
			
			if (callStmt != null) {
				if (!isDB2LUW && !isIDS) {
					this.xmlMessage = (callStmt.getBlob(7) == null)? "": new String(callStmt.getBlob(7).getBytes(1, (int) callStmt.getBlob(7).length()), "UTF-8");  // xmlmsg
				}
				else {
					this.xmlMessage = (callStmt.getBlob(7) == null)? "": new String(callStmt.getBlob(7).getBytes(1, (int) callStmt.getBlob(7).length()));  // xmlmsg
				}
				if (this.spTrace && xmlMessage != null && !xmlMessage.equals("")) {
					spTracedata.append( "\r\n"  + xmlMessage );
				}
			}
		}
		catch (Exception e) {}
		
		// The first result set carries the explain XML. getResultData joins all its columns and
		// rows into one string.
		ResultSet xmlout = callStmt.getResultSet();

		this.xmldata = getResultData (xmlout);
		
		// Empty text or the literal "null" counts as no data and gives apiRC -99999, while the
		// method still returns normally.
		if (this.xmldata == null || this.xmldata.equals("") || this.xmldata.equals("null")) {
			this.xmldata = "";
			this.apiRC = -99999;		
		}
	    
		// print out the rest of resultset
		if (spTrace && callStmt.getMoreResults()) {
				
			// Further result sets go only into the trace, never into the returned XML.
			ResultSet trc = callStmt.getResultSet();
			spTracedata.append("\r\n" + getResultData (trc) );
		}
	}
	catch (Throwable ex) {

		// A zero code is turned into the generic -99996; a code set earlier is kept.
		if (apiRC == 0)
			apiRC = -99996;

		// Message comes from the throwable. When that is empty but the procedure reported errors,
		// a generic invocation-error text is used.
		message = getExMsg(ex);
		if ((message == null || message.equals("")) && this.spErrors != null && this.spErrors.size() > 0)
			message =  DataResource.getText("SP_INVOCATION_ERROR");
	
	 	if (spTrace) {
			spTracedata. append( "\r\n\r\n" +  message);
	 	}

		// For SQL exceptions the state comes from the exception and the code is parsed from its
		// message text.
		if (ex instanceof SQLException) {
			this.sqlstate = ((SQLException)ex).getSQLState();
			this.sqlcode = message==null ? 0: DataUtil.getSQLCode(message);
		}
		
		// The log entry carries the SQL code when one was found, otherwise apiRC.
		if (!apiSupport) 
				ExplainDataPlugin.writeLog(Status.ERROR, sqlcode != 0? sqlcode: apiRC, 
										message, ex);
	}
	finally {
		// The trace file is written at the start and again at the end of this block; each write
		// replaces the file, so the second one also records the restore steps.
		if (spTrace)
			this.writeSPTrace(this.spTracedata.toString());

		try {
			
			if (callStmt != null)
				callStmt.close();
		}
		catch (java.sql.SQLException e)	{}

		// Cleanup order matters. Uncommitted procedure work is rolled back first, then schema and
		// SQLID are restored. Restoring goes through runQuery, which overwrites message, sqlstate
		// and sqlcode, so the values from the call are saved here and put back afterwards.
		try	{
			if (con != null) {
				if (!con.isClosed()) {
					if (! con.getAutoCommit() && supportsTrans)
						con.rollback();
					
					String savedMessage = this.message;
					String savedSqlState = this.sqlstate;
					int savedSqlCode = this.sqlcode;
					if (spTrace)
						spTracedata.append("\r\nReady to set the SQLID ["+ (savedSqlid != null? savedSqlid:"null") + "], " +
								 			"schema [" + (savedSchema!= null? savedSchema:"null") + "]");
		
					// DB2 V8 CM does not support set current schema
					if (savedSchema != null && !this.isDB2V8CM)
						setCurrentSchema (savedSchema, true);
					// The SQLID saved before the call is set back; it is non-null only on z/OS.
					if (savedSqlid != null)
						setCurrentSqlid (savedSqlid, true);
					// Values from the call win over the restore's: a negative code, a non-"00000"
					// state and a non-empty message are put back, so a successful restore does not
					// hide the call's error.
					if (savedSqlCode < 0)
						sqlcode = savedSqlCode;
					if (savedSqlState != null && !savedSqlState.equals("00000"))
						sqlstate = savedSqlState;
					if (savedMessage != null && !savedMessage.equals(""))
						message = savedMessage;
					else if (message == null)
						message = "";	

					
					// Restores the autocommit setting saved before the call, and is reached only
					// while the connection is still open.
					con.setAutoCommit(savedAutocommit);
					if (spTrace)
						spTracedata.append("\r\nAutocommit has restored to " + (savedAutocommit?"ON":"OFF"));
	
				}
					
				// Only the private non-JCC Informix connection is closed; the shared profile
				// connection stays open for the caller.
				if (this.isIDS && !this.isJCC) {
					con.close();
				}
			}
		}
		catch (java.sql.SQLException sqlex) {
			// Cleanup failures are logged at INFO level, and only when no API fallback exists.
			if (!apiSupport) { 
				String errmsg = getExMsg(sqlex);
				ExplainDataPlugin.writeLog ( Status.INFO, 0, errmsg , sqlex); 
				if (spTrace)
					spTracedata.append ("\r\ncallSP()::finally got an exception: " + errmsg);
			}
		}
		
		if (spTrace)
			writeSPTrace(this.spTracedata.toString());
	}	
	
	if (spTrace)
		spTracedata.append( "\r\nExiting callSP()" );
	
	// Invalid XML characters are stripped from non-empty results before they are returned.
	return (this.xmldata.equals("")) ? "":
		XMLUtil.trimInvalidXMLCharacters(this.xmldata, true);
	}
	
	/*
	 * Calls client API to generate explain data that is provided in the input parameters.
	 * @return  XML String
	 * @example	
	 *  ExplainDataAccess exdobj = new ExplainDataAccess (explainInfo.getSource().getServerConnectionInfo(),
	 																	   sqlText, traceSP, retain, path, props, xmlin, api);
	 *  String xml = exdobj.callClientAPI();
	 */
	public String callClientAPI ()
	{
		// Alternative to callSP for z/OS only: it passes the statement and registers as properties
		// to AccessPlanGenerator instead of calling the procedure, and applies the same one-time
		// bind and table-creation recoveries.
		if (spTrace) {
			spTracedata.append( "\r\nEntering callClientAPI()" );
		}
		
		// Diagnostic fields are reset, so only this call's outcome is reported.
		sqlstate = "00000";
		sqlcode = 0;
		this.message = "";
		this.apiRC = 0;
		boolean savedAutocommit = true;
		
		// The current Tracer properties are saved here and passed back to Tracer.init in the
		// finally block.
		Properties props = Tracer.getProps();
				
		boolean qtConnection = false;
		Connection connection = null;
		
		try {
			
			IConnectionProfile profile = connInfo.getConnectionProfile();
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			
			// Non-z/OS products give apiRC -99994 and "", though the finally block still runs and
			// restores autocommit.
			if (!dbDef.getProduct().equals("DB2 UDB zSeries")) {
				this.apiRC = -99994;
				if (spTrace)
					spTracedata.append("\r\ncallClientAPI() is called, but it is not supported.");
				return "";
			}
			else
				this.apiSupport = true;

			// A connection is opened only when there is no live connection; autocommit is saved
			// in either case.
			if (con == null || con.isClosed()) {
				// supportsTrans is recomputed only when a new connection is opened; otherwise the
				// value from init or an earlier callSP is used.
				profile.connect();
				this.con = connInfo.getSharedConnection();
				savedAutocommit = con.getAutoCommit();
				this.spTracedata.append("\nautocommit before calling VE client API is " + (savedAutocommit?"ON":"OFF"));
				this.supportsTrans = DataUtil.supportsTransactions (connInfo, this.con);
			}
			else
				savedAutocommit = con.getAutoCommit();
			
			if (supportsTrans)
				con.setAutoCommit(false);
			
			// Generator input: SQL_TEXT, RETAIN and TRACE as Y/N, and QUERY_ACCELERATION when set.
			// With tracing, the trace settings point into tracepath. All register values are then
			// copied in, using the same keys as regProps.
			Properties apiProps = new Properties();
				
			apiProps.put("SQL_TEXT", this.sql);

			apiProps.put("RETAIN", retainExplainData? "Y" : "N");

			apiProps.put("TRACE", this.spTrace? "Y" : "N");
			if (regProps.getProperty("QUERY_ACCELERATION") != null) {
				apiProps.put("QUERY_ACCELERATION", regProps.get("QUERY_ACCELERATION"));
			}
								
			if (this.spTrace) {
				apiProps.put("INSTALL_PATH", tracepath);
				apiProps.put("TRACE_FILE_NAME", tracepath + File.separator + "ClientAPI.trc");
				apiProps.put("CLEAR_TRACE", "Y");
				apiProps.put("TRACE_ENABLED", "Y");
				apiProps.put("TRACE_CURRENT_FILE", tracepath + File.separator + "ClientAPI.trc");
			}

			if (regProps != null)
				addSPRegToApiProps(apiProps);
			
				
			try {

				try {
					// A dedicated connection is tried first. On ClassCastException the shared
					// connection is used and qtConnection stays false, which skips the
					// explain-table check below.
					connection = ConnectionFactory.buildConnection(connInfo);
					qtConnection = true;
					
				} catch (ClassCastException e) {
					connection = connInfo.getSharedConnection();
					qtConnection = false;
					if (this.spTrace)
						spTracedata.append("\r\nCannot establish QT connection to process static SQL. Default shared connection is used.");
				}
				
				// Pending work on the chosen connection is committed before autocommit is switched
				// off, so the generator starts in a clean unit of work.
				supportsTrans = DataUtil.supportsTransactions (connInfo,connection);
				if (!connection.getAutoCommit() && supportsTrans)
					connection.commit();
				// disable auto-commit for the connection
				if (supportsTrans)
					connection.setAutoCommit(false);
				AccessPlanGenerator apgGen = new AccessPlanGenerator();

				// Serializes with any other code that synchronizes on the same connection object
				// while the tables are checked and the plan is generated.
				synchronized (connection) {
					
					if (qtConnection) {
						
						// Status values from checkZOSExplainTables: 1 tables usable, 0 tables
						// missing, -1 wrong format; -99 is set here when the check itself throws.
						int status = -99;
						try {
							
							status = checkZOSExplainTables (connection, false);
								
						} catch (Throwable ex) {
						 
							status = -99;
							 
							if (ex instanceof java.sql.SQLException) {
								this.sqlstate = ((SQLException)ex).getSQLState();
								this.message = getExMsg(ex);
								sqlcode = DataUtil.getSQLCode(this.message);
							}
							else if (ex instanceof DSOEException) {
								HandleDSOEException((DSOEException)ex);
						
							}
							else {
								this.message = getExMsg(ex);
								this.sqlstate = "00000";
								this.sqlcode = 0;
							}
						
							// A -805 naming one of the listed plug-in packages triggers one bind
							// and a second table check; otherwise the failure stays as reported.
							if (sqlcode == -805 && isDB2zOS) {
								
								// missing package: try binding the plug-in packages. If that fails,
								// the failure caused by the missing package is reported.
								
								if (this.message != null && (this.message.contains ("DSN5OEP")
										|| this.message.contains ("DSN5OPKG")
								        || this.message.contains ("DSN5OADM")
								        || this.message.contains ("DSN5ONPT")
								        || this.message.contains ("DSN5OEPJ")
								        || this.message.contains ("DSN5OEPK")
								        || this.message.contains ("AOC5OPKG")
								        || this.message.contains ("AOC5OADM")
								        || this.message.contains ("AOC5ONPT")
								        || this.message.contains ("AOC5OEPJ")
								        || this.message.contains ("AOC5OEPK")))
									
								{
									// A successful bind clears the diagnostics so the recheck
									// starts clean; any throwable from bind or recheck sets status
									// -99.
									try {
										
										if (spTrace)
											spTracedata.append("\r\nCheck explain table failed due to missing package.\r\n" +
													 message + "\r\n" + "Attempt to bind missing packages.");
										
										if (this.bindSPPackage()) {
											
											if (spTrace)
												spTracedata.append("\r\nBasic packages bound successfully. Ready to check explain tables status again.");
											this.message = "";
		 								    this.sqlstate = "00000";
										    this.sqlcode = 0;
											// retry checking explain tables
										    status = checkZOSExplainTables (connection, false);
										    
										    if (spTrace)
												spTracedata.append("\r\nExplain tables status check completed, rc = " + status);
										}
										else if (spTrace)
											spTracedata.append("\r\nFailed to bind basic packages. rc = " + status);
	
										
									} catch (Throwable e) {
										status = -99;
										if (spTrace)
											spTracedata.append("\r\nException found when binding basic package or checking explain table: " +
													 getExMsg(e));
									}
								}
							 } // package error
							else if (spTrace)
								spTracedata.append("\r\nFailed to check the explain table status: " + message);

						}
					
						// Missing tables are created when the platform allows it; otherwise apiRC
						// becomes -99981, and plan generation below is still attempted.
						if (status == 0) {	

							// missing explain table
							if (spTrace)
								spTracedata.append("\r\nMissing explain tables. User specified option to create explain tables automatically is " +
													(canCreateExplainTables? "TRUE" : "FALSE") + "\r\n" + message);
							if ((isDB2zOS && canCreateExplainTables) || isDB2LUW) {
								createExplainTable();
								if (spTrace)
									spTracedata.append("\r\nMissing explain tables are created implicitly");
							}
							else { // fail - missing explain table
								apiRC = -99981;
							}
									
						} // missing table
					}// qtConn		
					// Runs the generator on the chosen connection. Its XML becomes xmldata; the
					// catch records the error instead of throwing.
					try {
						if (spTrace)
							spTracedata.append("\r\napi properties = " + (apiProps != null? apiProps.toString():"NULL"));
						TracerUtils.infoTrace(className, "callClientAPI()", "api properties = " + (apiProps != null? apiProps.toString():"NULL"));
						xmldata = apgGen.getAPGInformation(connection, apiProps);
						
					}
					catch (DSOEException e) {
				
						if (spTrace)
							spTracedata.append( "\r\napgGen.getAPIInformation() failed with an OE exception.\r\nQT message="
							+ ((e!= null && e.getOSCMessage() != null)? e.getOSCMessage().getEnglishString():"NULL")
							+ "\r\nException message = " + (e!= null? e.getMessage():"NULL") );

						// apiRC takes the resource ID of the OE message; HandleDSOEException then
						// builds message and may set sqlcode and sqlstate from it.
						if (e != null)
							apiRC = new Integer(e.getOSCMessage().getResourceID());
						
						HandleDSOEException(e);		
						
					}
				}
		
			
				
				// Generated plan data is committed when the connection is in manual-commit mode.
				if (!connection.getAutoCommit() && supportsTrans)
					connection.commit();
				

			} catch (Throwable ex) {

				// Any throwable from the generator path gives -99993, then the exception type
				// decides how message, sqlstate and sqlcode are filled.
				apiRC = -99993;
				ex.printStackTrace();
				
				if (ex instanceof java.sql.SQLException) {
					this.sqlstate = ((SQLException)ex).getSQLState();
					this.message = getExMsg(ex);
					sqlcode = DataUtil.getSQLCode(this.message);
				}
				else if (ex instanceof DSOEException) {
					HandleDSOEException((DSOEException)ex);
			
				}
				else {
					this.message = getExMsg(ex);
					this.sqlstate = "00000";
					this.sqlcode = 0;
				}
				
				// A z/OS -204 on an explain table, or any of the three listed resource IDs, is
				// recoded as sqlcode -219 so the recovery loop treats it as missing explain
				// tables.
				if (((isDB2zOS && this.sqlcode == -204 && ExplainUtil.hasExplainTable(this.message, this.isDB2zOSV10AndAbove))) ||
						apiRC == 3010703 ||
						apiRC == 3010101 ||
						apiRC == 3010508) {
					
					sqlcode = -219;
				}
				
				// Recovery runs only for missing packages (-805) or missing tables (-219).
				if (this.sqlcode == -805 || this.sqlcode == -219) {
					
					boolean keepgoing = true;
				    boolean recoverOK = false;
				    boolean fBindPkg = false;
				    boolean fCreatePlanTable = false;
				    String tmpmsg = null;

				    // Bounded: the bind and create branches each run at most once, and every other
				    // branch sets keepgoing false, so the loop makes at most three passes and
				    // stops early once xmldata is filled.
				    while (keepgoing && xmldata.equals("")) {
				    	
				    	// apiRC 0 means an earlier pass succeeded; warnings, if any, replace
				    	// message.
				    	if (this.apiRC == 0) {
							recoverOK = true;
							keepgoing = false;
							tmpmsg = getPropertyMessage(this.spWarnings);
							if (!tmpmsg.equals(""))
								this.message = tmpmsg;
				    	}
				    	else if (this.sqlcode == -805 && fBindPkg == false && isDB2zOS) {
				    		
							// This bind covers only the four DSN5O package names, a shorter list
							// than the check above; any other -805 is not recovered.
							if (this.message != null && (this.message.contains ("DSN5OEP")
									|| this.message.contains ("DSN5OPKG")
							        || this.message.contains ("DSN5OADM")
							        || this.message.contains ("DSN5ONPT")))
								recoverOK = bindSPPackage();
							else recoverOK = false;
							fBindPkg = true;
							if (spTrace) { 
								if (recoverOK)
									spTracedata.append("\r\nMissing VE SP package is being bound implicitly. Proceed to call SP.");
								else spTracedata.append("\r\nMissing package is not VE SP or could not be bound implicitly.");
							}
						}
						else if (this.sqlcode == -219 && fCreatePlanTable == false && 
								  (isDB2LUW || (isDB2zOS && this.canCreateExplainTables))) {
							// Table creation is tried once, for LUW or for z/OS with creation
							// enabled.
							recoverOK = createExplainTable();
							fCreatePlanTable = true;
							if (spTrace) 
								spTracedata.append("\r\nMissing EXPLAIN tables are being created implicitly. Proceed to call SP.");
						}
						else { 
							// Nothing left to try: error texts from the procedure, if any, become
							// message.
							recoverOK = false;
							keepgoing = false;
							tmpmsg = getPropertyMessage(this.spErrors);
							if (!tmpmsg.equals(""))
								this.message = tmpmsg;
							if (spTrace) { 
								spTracedata.append("\r\nCannot recover from callSP() error: " + this.message);
							}
						}
						
						if (recoverOK) {
							
							try {
								// The retry runs on this.con rather than the dedicated connection,
								// with the table cache disabled; a non-empty result resets apiRC
								// and message.
								AccessPlanGenerator apgGen = new AccessPlanGenerator();
								synchronized(con) { 								
									TableManager.setCacheEnabled(false);	
									try {
										this.xmldata = apgGen.getAPGInformation(con, apiProps);
									} catch (TableManagerException e) {
										HandleDSOEException(e);
									}
								}
								if (!con.getAutoCommit() && this.supportsTrans)
									con.commit();
								if (this.xmldata != null && !this.xmldata.equals("")) {
									this.apiRC = 0;
									this.message = "";
								}
							}
							catch (DSOEException oscex) {
								HandleDSOEException(oscex);
							}
				    	}
					}
				}
				
				// A non-empty message leaves an API error marker with the code and a timestamp;
				// here old markers are deleted only while tracing, the reverse of the SP path.
				if (!this.message.equals("")) {
					IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
					IMarker[] oldMarkers = root.findMarkers(MarkerTypeAPI, true, IResource.DEPTH_ZERO);
					if (this.spTrace) {
				    	for (IMarker oldMarker : oldMarkers)
				    		oldMarker.delete();
					}
				    IMarker marker = root.createMarker(MarkerTypeAPI);
				    marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
				    
					marker.setAttribute(IMarker.MESSAGE, new Integer(apiRC).toString() + " - " + this.message + " (" + (new Timestamp(System.currentTimeMillis())).toString() + ")");
				    
					if (this.spTrace) {
						this.spTracedata.append("\r\napirc = " + new Integer(apiRC).toString() + "\r\n" + this.message + "\r\n" + xmlMessage);
					}
				}
			} // call API
		} catch (Throwable ex) {
	
			// Failures outside the generator path, such as connecting, give -99993 and are always
			// logged.
			apiRC = -99993;
			if (ex instanceof java.sql.SQLException) {
				this.sqlstate = ((SQLException)ex).getSQLState();
				this.message = getExMsg(ex);
				sqlcode = DataUtil.getSQLCode(this.message);
			}
			else if (ex instanceof DSOEException) {
				HandleDSOEException((DSOEException)ex);
			}
			else {
				this.message = getExMsg(ex);
				if (spTrace)
					spTracedata.append("\r\n" + new Integer(apiRC).toString() + " - " + this.message + "\r\n" + xmlMessage);
			
			}
			
			ExplainDataPlugin.writeLog(Status.ERROR, apiRC, message, ex);
			

		} finally {
			
			// Cleanup rolls back any open unit of work, restores autocommit, writes the trace,
			// re-initializes Tracer with the saved properties, and releases only the dedicated
			// connection.
			if (this.spTrace)
				writeSPTrace(this.spTracedata.toString());

			try {
				if (con != null && !con.isClosed()) {
					if (!con.getAutoCommit() && supportsTrans) 
						con.rollback();
				}
				con.setAutoCommit(savedAutocommit);
			}
			catch (Exception e) {	// ignore server errors that may have occurred as a result of the exception
			}
			
			if (this.spTrace) {
				spTracedata.append("\nautocommit has been set to " + (savedAutocommit?"ON":"OFF"));
				writeSPTrace(this.spTracedata.toString());
			}
			if (props != null) {
				Tracer.init(props);
			}
			
			if (connection != null && qtConnection)
				ConnectionFactory.releaseConnection (connection);
			
		} //finally	
		
		if (spTrace)
			spTracedata.append( "\r\nExiting callClientAPI()" );
		
		return (this.xmldata.equals("")) ? "":
			XMLUtil.trimInvalidXMLCharacters(this.xmldata, true);
	}	
	
	/**
	 * Maps preference keys from the caller's properties to the register keys used later by
	 * setSPRegister and buildXMLInput, per platform. setRegProps drops empty values and "<database
	 * default>", so an absent key means the database default applies.
	 */
	private void storeRegisters (Properties in, Properties out) {
		
		if (in == null)
			return;
		else if (this.isDB2zOS){
			
			// On z/OS the register keys are short names; the accelerator entries are added only
			// when present.
			setRegProps ("DEGREE", in.getProperty("zosCurrentDegreePreference"), out);
			setRegProps ("MQT",  in.getProperty("zosCurrentMTTFOPreference"), out);
			setRegProps ("MQT_AGE", in.getProperty("zosCurrentRefreshAgePreference"), out);
			setRegProps ("SCHEMA", in.getProperty("zosCurrentSchemaPreference"), out);
			setRegProps ("SQLID", in.getProperty("zosCurrentSQLIDPreference"), out);
            
			if (in.getProperty("zosCurrentQueryAccelerationPreference") != null) {
				setRegProps ("QUERY_ACCELERATION", 
							 in.getProperty("zosCurrentQueryAccelerationPreference"), out);
			}
			
			if (in.getProperty("zosCurrentGetAccelArchivePreference") != null) {
				setRegProps ("GET_ACCEL_ARCHIVE",
							 in.getProperty("zosCurrentGetAccelArchivePreference"), out);
			}
		}
		else if (this.isDB2LUW) {

			// On LUW the keys are the register names themselves, as used in the SET statements.
			String degree = in.getProperty("luwCurrentDegreePreference");

			// quote current degree values if necessary
			if (degree != null && !degree.equals("<database default>") && !degree.contains("'")) {
				// Plain values are wrapped in single quotes, e.g. ANY becomes 'ANY'. Values that
				// already contain a quote pass unchanged, and "<database default>" is passed on to
				// be dropped by setRegProps.
				setRegProps ("CURRENT DEGREE",
						"'" + degree + "'", out);
			}
			else 
				setRegProps ("CURRENT DEGREE", degree, out);
			setRegProps ("CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION", in.getProperty("luwCurrentMTTFOPreference"), out);
			setRegProps ("CURRENT REFRESH AGE", in.getProperty("luwCurrentRefreshAgePreference"), out);
			setRegProps ("CURRENT SCHEMA", in.getProperty("luwCurrentSchemaPreference"), out);
			setRegProps ("CURRENT FEDERATED ASYNCHRONY", in.getProperty("luwCurrentFedAsyncPreference"), out);
			setRegProps ("CURRENT ISOLATION", in.getProperty("luwCurrentIsolationPreference"), out);
			setRegProps ("CURRENT OPTIMIZATION PROFILE", in.getProperty("luwCurrentOptProfPreference"), out);
			setRegProps ("CURRENT PATH", in.getProperty("luwCurrentPathPreference"), out);
			setRegProps ("CURRENT QUERY OPTIMIZATION", in.getProperty("luwCurrentQueryOptPreference"), out);
		
		}
		else if (this.isIDS) {
			// Informix keys are read by callSP (COLLATION as locale) and by setSPRegister.
			setRegProps ("COLLATION", in.getProperty("idsCollationPreference"), out);
			setRegProps ("EXTDIRECTIVES", in.getProperty("idsExtDirectivesPreference"), out);
			setRegProps ("OPTCOMPIND", in.getProperty("idsOptCompIndPreference"), out);
			setRegProps ("OPT_GOAL", in.getProperty("idsOptgoalPreference"), out);
			setRegProps ("OPTIMLEVEL", in.getProperty("idsOptimLevelPreference"), out);
			setRegProps ("PDQPRIORITY", in.getProperty("idsPdqPriorityPreference"), out);
		}	
		
		return;
	}
	
	/**
	 * Only LUW adds RETURN_COLUMN_STATS; the statement delimiter is added on every platform.
	 */
	private void storeXMLInputParameters (Properties in, Properties out) {
		
		if (this.isDB2LUW)
			setRegProps ("RETURN_COLUMN_STATS", in.getProperty("luwColumnGroupStatPerference"), out);
		
		setRegProps ("STMT_DELIM", in.getProperty("sqlStmtDelimiterPreference"), out);
		
		return;
	}
	
	/**
	 * Null or empty keys or values, and the "<database default>" marker, are skipped; a repeated
	 * key replaces the earlier value.
	 */
	private void setRegProps (String key, String value, Properties out) {

		if (key == null || key.equals("") || value == null || value.equals(""))
			return;
		
		if (!value.equals("<database default>")) 
			out.put (key, value);
		return;		

	}
	
	/**
	 * Builds the plist request as key/value pairs inside one dict: fixed version keys, locale,
	 * RETAIN and TRACE as Y/N, and the SQL text made XML-safe, followed by the register and
	 * extra-input entries. Each entry has the form "<key>RETAIN</key>" followed by
	 * "<string>N</string>".
	 */
	private String buildXMLInput () {
		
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
		if (retainExplainData)
			sb.append("Y");
		else sb.append("N");
		sb.append("</string>\n");
		sb.append("<key>"); 
		sb.append("TRACE");
		sb.append("</key>\n");
		sb.append("<string>");
		if (spTrace)
			sb.append("Y");
		else sb.append("N");

		sb.append("</string>\n");
		sb.append("<key>"); 
		sb.append("SQL_TEXT");
		sb.append("</key>\n");
		sb.append("<string>");
		// The SQL text goes through replaceIllegalChar4XML so characters that would break the XML
		// are replaced.
		String newStatement = DataUtil.replaceIllegalChar4XML(sql);
		sb.append(newStatement);
		sb.append("</string>\n");

		addPropToXMLStringBuffer(this.regProps, sb);

		addPropToXMLStringBuffer(this.xmlinProps, sb);
			
		sb.append("</dict>\n");
		sb.append("</plist>\n");
		return sb.toString();
	}

	/**
	 * Appends each property as a <key>/<string> pair, with the value made XML-safe and null values
	 * skipped; entry order follows Hashtable enumeration, so it is not sorted.
	 */
	private void addPropToXMLStringBuffer (Properties in, StringBuffer sb) {
		
		if (in == null)
			return;

		Enumeration<Object> xmlinKeys = in.keys();
		
		String key = null, value = null;
		
		while (xmlinKeys.hasMoreElements()) {
			
			key = (String)(xmlinKeys.nextElement());
			value =  DataUtil.replaceIllegalChar4XML(in.getProperty(key));
			
			if (value == null)
				continue;
			else {
				sb.append("<key>");
				sb.append(key);
				sb.append("</key>");
				sb.append("\n");
				sb.append("<string>");
				sb.append(value);
				sb.append("</string>");
				sb.append("\n");
			}
		}
		
		return;
		
	}
	
	/**
	 * Copies every register value into the API properties, replacing any entry with the same key.
	 */
	private void addSPRegToApiProps (Properties apiProps) {
		
		if (regProps == null)
			return;

		Enumeration<Object> regKeys = regProps.keys();
		
		String key = null, value = null;
		
		while (regKeys.hasMoreElements()) {
			
			key = (String)(regKeys.nextElement());
			value =  regProps.getProperty(key);
			
			if (value != null)
				apiProps.put(key, value);
		}
		return;
		
	}
		
	/*
	 * Concatenates the values of all columns of all rows of the result set.
	 */
	private String getResultData (ResultSet rs) {

		// Concatenates every column of every row in order without separators, e.g. a row with
		// INTEGER 5 and VARCHAR "ab" gives "5ab". Integer types are printed as longs, BLOBs are
		// decoded to text, and CLOBs are read whole.
		Long l= null;
		StringBuffer out = null;
		
		if (rs == null)
			return "";

		try {

			ResultSetMetaData metaInfo = rs.getMetaData();
			int numOfColumns = metaInfo.getColumnCount();
			if (numOfColumns > 0)
				out= new StringBuffer();
			while (rs.next()) {			   
		
				int coltype;
				byte[] xmlInByte;		
				Blob b; 

				// JDBC columns are numbered from 1, so the loop runs 1..numOfColumns inclusive.
				for (int i = 1; i <= numOfColumns; i++) {
					
					coltype  = metaInfo.getColumnType(i);
					switch (coltype) {
						case Types.BIGINT:
						case Types.INTEGER:
						case Types.SMALLINT:
							l = new Long (rs.getLong(i));
							out.append (l.toString());
							break;
						
						case Types.BLOB:
							b = rs.getBlob(i);
							// On z/OS the BLOB bytes are decoded as UTF-8, like the procedure's output.
							if (!isDB2LUW && !isIDS) {
								if (b != null)
									out.append (new String (b.getBytes(1, (int)b.length()), "UTF-8"));
								else out.append("");
							}
							else {
								// On LUW and Informix the BLOB is decoded as UTF-8 here, unlike
								// the output parameters read in callSP, which use the default
								// charset on those platforms.
								if (b != null) {
									xmlInByte = b.getBytes(1, (int)b.length());
									if (xmlInByte != null) {
										String buf = new String (xmlInByte, "utf-8");
										out.append (buf);
									}
								}
							}
							break;
						
						case Types.CLOB:
							Clob c = rs.getClob(i);
							if (c != null)
								out.append (c.getSubString(1, (int)c.length()));
							break;
	
						case Types.CHAR:
						case Types.VARCHAR:
						case Types.LONGVARCHAR:
							out.append (rs.getString(i));
							break;
						
						// other column types: read as BLOB for Informix, as string otherwise
						default:
							if (isIDS) {
								b = rs.getBlob(i);
								if (b != null) {
									xmlInByte = b.getBytes(1, (int)b.length());
									String buf = new String (xmlInByte, "utf-8");
									out.append (buf);
								}
								else 
									out.append("");
							}
							else {
								out.append (rs.getString(i));
							}
							break;
					}
				}
			}
		} catch (Exception ex) {
			
			this.message = getExMsg(ex);
			this.apiRC = -99988;
			if (ex instanceof SQLException)
				this.sqlstate = ((SQLException)ex).getSQLState();
			ExplainDataPlugin.writeLog(Status.ERROR, apiRC, 
					this.message == null? DataResource.getText("NOT_AVAILABLE") : this. message, ex);
			if (this.spTrace)
				this.spTracedata.append ("\r\nError processing SP result set: " + (this.message == null? DataResource.getText("NOT_AVAILABLE") : this.message));
		}
		
		// LUW output gets a timestamp attribute added when it lacks one.
		if (isDB2LUW)
			addTimestamp (out);
		
		return (out.toString());
	}

	/**
	 * Adds the request bytes, registers, extra inputs, message plist, output plist and a footer to
	 * a copy of the buffer, then writes it to sp.trc in tracepath. FileWriter truncates, so each
	 * call replaces the earlier file. If the directory cannot be created or written, only a
	 * warning is logged.
	 */
	private void writeSPTrace (String buff) {
	
		FileWriter fw = null;
		BufferedWriter out = null;
		
		String tracefilename = null;
		tracefilename =  tracepath + File.separator + "sp.trc";
		String parms[] = new String[2];

		if (xmlInput != null)
			buff = buff + "\r\n\r\nxmlInput\r\n========\r\n" + new String(xmlInput);
		if (regProps != null)
			buff = buff + "\r\n\r\nSpecial Registers\r\n=================\r\n" + regProps.toString();
		if (xmlinProps != null)
			buff = buff + "\r\n\r\nxmlinProps\r\n==========\r\n" + xmlinProps.toString();
		if (xmlMessage != null)
			buff = buff + "\r\n\r\nxmlMessage\r\n==========\r\n" + xmlMessage;
		if (xmlOutput != null)
			buff = buff + "\r\n\r\nxmlOutput\r\n=========\r\n" + xmlOutput;
		

		parms[0] = "4.1.2";
		parms[1] = (new Timestamp(System.currentTimeMillis())).toString();
		buff = buff + "\r\n\r\n" + DataResource.getMessage ("SP_TRACE_FOOTER", parms);
		
		try {
			File trcpath = new File(tracepath);

			if (!trcpath.exists()) 
				if(!trcpath.mkdirs()) {
					ExplainDataPlugin.writeLog (Status.WARNING, 0, DataResource.getMessage ("FAILED_TO_CREATE_FILEPATH", new String[]{tracepath}), null);
					return;
				}
			
			if(trcpath.canWrite()) {
				fw = new FileWriter (tracefilename);
				out = new BufferedWriter (fw);
				if (out != null) {
					out.write (buff);
					out.flush();
				}
			}
			else ExplainDataPlugin.writeLog(Status.WARNING, 0, DataResource.getMessage ("FAILED_TO_WRITE_SP_TRACE", 
					new String[] {tracefilename}), null);
		}			
		catch (IOException ioex) {
			ExplainDataPlugin.writeLog(Status.WARNING, 0, getExMsg(ioex), ioex);
		}
		finally {
			try {
				if (out != null) {
					out.flush();
					out.close();
				}
				if (fw != null)
					fw.close();
			} catch (Exception ex) {
				ExplainDataPlugin.writeLog(Status.WARNING, 0, getExMsg(ex), ex);
			}
		}
		return;
	}// writeSPTrace
	
	private void setSPRegister (Connection con, Properties props) {
		
		try {
			// An empty map means no SET statements and no autocommit change.
			if (props.size() <= 0)
				return;
			
			// Autocommit is turned on while the SETs run so each one takes effect alone, and the
			// previous setting is put back afterwards; if one throws, the catch sets apiRC -99987
			// and logs a warning.
			boolean oldAutoCommitState = con.getAutoCommit();
			if (supportsTrans)
				con.setAutoCommit(true);

			if (this.isDB2zOS) {
				// z/OS quoting: DEGREE, SQLID and QUERY_ACCELERATION are wrapped in single quotes,
				// SCHEMA in double quotes, and the MQT values are sent as stored.
				if (props.getProperty("DEGREE") != null)
					runSetRegister ("SET CURRENT DEGREE = ", 
							"'" + props.getProperty("DEGREE") + "'");
				runSetRegister ("SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION = ", props.getProperty("MQT"));
				runSetRegister ("SET CURRENT REFRESH AGE = ", props.getProperty("MQT_AGE"));
				if (props.getProperty("SCHEMA") != null && !this.isDB2V8CM) 	
					runSetRegister ("SET CURRENT SCHEMA = ", 
							"\"" + props.getProperty("SCHEMA") + "\"");
				if (props.getProperty("SQLID") != null)
					runSetRegister ("SET CURRENT SQLID = ", 
							"'" + props.getProperty("SQLID") + "'");
				if (props.getProperty("QUERY_ACCELERATION") != null)
					runSetRegister ("SET QUERY ACCELERATION = ", 
							"'" + props.getProperty("QUERY_ACCELERATION") + "'");
				
			} else if (this.isDB2LUW)  {
				// For DB2 LUW database default values require the SET REGISTER keyword to be omitted.
				runSetRegister ("SET CURRENT DEGREE = ", props.getProperty("CURRENT DEGREE"));
				// LUW values are sent as stored, since storeRegisters already quoted DEGREE; null
				// values are skipped by runSetRegister.
				runSetRegister ("SET CURRENT FEDERATED ASYNCHRONY = ", props.getProperty("CURRENT FEDERATED ASYNCHRONY"));
				runSetRegister ("SET CURRENT ISOLATION = ", props.getProperty("CURRENT ISOLATION"));
				runSetRegister ("SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION = ", props.getProperty("CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION"));
				// Doubles each backslash, e.g. a\b becomes a\\b; the regex matches one backslash
				// and the replacement writes two.
				runSetRegister ("SET CURRENT OPTIMIZATION PROFILE = ", props.getProperty("CURRENT OPTIMIZATION PROFILE") == null? null : props.getProperty("CURRENT OPTIMIZATION PROFILE").replaceAll("\\\\", "\\\\\\\\"));
				runSetRegister ("SET CURRENT PATH = ", props.getProperty("CURRENT PATH") == null? null : props.getProperty("CURRENT PATH").replaceAll("\\\\", "\\\\\\\\"));
				runSetRegister ("SET CURRENT QUERY OPTIMIZATION = ", props.getProperty("CURRENT QUERY OPTIMIZATION"));
				runSetRegister ("SET CURRENT REFRESH AGE = ", props.getProperty("CURRENT REFRESH AGE"));
				runSetRegister ("SET CURRENT SCHEMA = ", props.getProperty("CURRENT SCHEMA"));
			}
			else if (this.isIDS) {
				
				String idsCollation = props.getProperty("COLLATION");
				// A blank or "none" collation is routed to the no-collation form; any other value
				// is set in single quotes.
				if (idsCollation == null || idsCollation.trim().equals("") || idsCollation.equalsIgnoreCase("none"))
					runSetRegister ("SET NO COLLATION"   , "");
				else {
					runSetRegister ("SET COLLATION "   , "'" + props.getProperty("COLLATION") + "'");
    			}
				
				// The opening quote sits in the prefix and the closing quote is appended, e.g.
				// value 1 gives SET ENVIRONMENT EXTDIRECTIVES '1'.
				String extDirect = props.getProperty("EXTDIRECTIVES");
				if (extDirect != null && !extDirect.equalsIgnoreCase(""))
					runSetRegister ("SET ENVIRONMENT EXTDIRECTIVES '", extDirect+"'");	
				
				String optComp = props.getProperty("OPTCOMPIND");
				if (optComp != null && !optComp.equalsIgnoreCase(""))
					runSetRegister ("SET ENVIRONMENT OPTCOMPIND ", "'" + props.getProperty("OPTCOMPIND") + "'");	
			
				// Goal and level both go through SET OPTIMIZATION, unquoted.
				runSetRegister ("SET OPTIMIZATION " , props.getProperty("OPT_GOAL"));
				runSetRegister ("SET OPTIMIZATION " , props.getProperty("OPTIMLEVEL"));
				runSetRegister ("SET PDQPRIORITY "  , props.getProperty("PDQPRIORITY")); 
				
			}
			if (supportsTrans)
				con.setAutoCommit(oldAutoCommitState);
		}
		catch (Exception ex) {
			apiRC = -99987;
			if (ex instanceof SQLException)
				this.sqlstate = ((SQLException) ex).getSQLState();
			message = getExMsg(ex);
			ExplainDataPlugin.writeLog (Status.WARNING, apiRC, message, ex);
		}

	}

	/**
	 * Runs one SET without committing; an empty value skips the statement. A non-"00000" state is
	 * logged only as a warning, with the code parsed from the message runQuery left.
	 */
	private void runSetRegister (String SQL, String regValue) {
		
		if (regValue == null || regValue.equals(""))
			return;
			
		sqlstate = runQuery (SQL + regValue, false);
		sqlcode = DataUtil.getSQLCode(this.message);	
		if (!sqlstate.equals("00000"))
			ExplainDataPlugin.writeLog (Status.WARNING, sqlcode, 
					SQL + regValue + ": " + (message==null ? "" : this.message), null);
		
		return;
	}

	/**
	 * Creates the explain objects, then restores the caller's schema. It saves the schema and
	 * SQLID, switches CURRENT SCHEMA (SYSTOOLS on LUW, the SQLID qualifier on z/OS), and runs the
	 * DDL groups in order: database, grant, tablespace, grant, tables, indexes. Each group stops
	 * at the first unexpected state, and "already exists" counts as success. It returns true when
	 * the final state is acceptable.
	 */
	public boolean createExplainTable () {
		
		if (spTrace)
			spTracedata.append( "\r\nEntering createExplainTable()" );
			
		boolean createOK = false;
		sqlstate = "00000";
		sqlcode = 0;
		message = "";
		String savedSchema = null;
		String userSqlid = null;
		
		if (isDB2LUW || isDB2zOS ) {
			try	{
				// Failure to read the current schema or SQLID ends the method with apiRC -99986
				// before any DDL is run.
				if (!this.isDB2V8CM)
				  savedSchema = getCurrentSchema (); 
				userSqlid = getCurrentSqlid ();
				if (spTrace)
					spTracedata.append("\r\nCurrent schema = " + (schema != null? schema:"null ") + "\r\nCurrent SQL ID = " + 
							(userSqlid != null? userSqlid:"null "));
			}
			catch (Exception ex) {
				apiRC = -99986;
				if (ex instanceof java.sql.SQLException)
					sqlstate = ((SQLException)ex).getSQLState();
				if (spTrace)
					spTracedata.append( "\r\nExiting createExplainTable()" + ". sqlstate = " + sqlstate);
				return false;
			}
		}
		
		IConnectionProfile profile = connInfo.getConnectionProfile();
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		String dbtype = dbDef.getProduct();
		// The release number is read again from the connection info; this local hides the field of
		// the same name.
		int dbrel = DataUtil.getDBVerRelMod_int(connInfo);
		String[] createDB = ExplainUtil.getCreateDB (dbtype, dbrel, EXPLAIN_DBname, EXPLAIN_Stogroup);
		String[] grantDB = ExplainUtil.getGrantDB  (dbtype, dbrel, EXPLAIN_DBname, EXPLAIN_Stogroup);
		String[] createTS = ExplainUtil.getCreateTS (dbtype, dbrel, EXPLAIN_DBname, EXPLAIN_Stogroup);
		String[] grantTS = ExplainUtil.getGrantTS (dbtype, dbrel, EXPLAIN_DBname, EXPLAIN_Stogroup);
		String[] createTable = ExplainUtil.getCreateTable (dbtype, dbrel, EXPLAIN_DBname, EXPLAIN_Stogroup, false);
		String[][] createIndex = ExplainUtil.getCreateIndex (dbtype, dbrel, EXPLAIN_DBname, EXPLAIN_Stogroup, false);
	
		if (spTrace) {
			String ddls = "\r\ncreateDB[] = " + (createDB != null ? arrayToString(createDB):"n/a")
			+ "\r\ngrantDB[] = " + (grantDB != null ? arrayToString(grantDB):"n/a")
			+ "\r\ncreateTS[] = " + (createTS != null ? arrayToString(createTS):"n/a")
			+ "\r\ngrantTS[] = " + (grantTS != null ? arrayToString(grantTS):"n/a")
			+ "\r\ncreateDB[] = " + (createDB != null ? arrayToString(createDB):"n/a")
			+ "\r\ncreateTable[] = " + (createTable != null ? arrayToString(createTable):"n/a")
			+ "\r\ncreateIndex[] = " + (createIndex != null ? arrayToString(createIndex):"n/a");
			TracerUtils.infoTrace(className, "createExplainTable()", ddls);
			if (spTrace)
				spTracedata.append(ddls);
		}
		
		try {
			if (connInfo != null) {
				
				String userSchema = null;  
				if (isDB2LUW) {
					sqlstate = runQuery ("SET CURRENT SCHEMA SYSTOOLS", false);
					if (spTrace)
						spTracedata.append("\r\nSet current schema to SYSTOOLS; sqlstate = " + sqlstate);
				
				}
				else if (isDB2zOS) {

					// On z/OS the tables are qualified by the SQLID register when one was given,
					// otherwise by the current SQLID.
					userSchema = this.regProps.getProperty("SQLID");
					if ((userSchema == null || userSchema.equals("<database default>")) && userSqlid != null) {
						userSchema = userSqlid;
					}
					
					if (!this.isDB2V8CM) {
						sqlstate = runQuery ("SET CURRENT SCHEMA " + userSchema, false);
						if (spTrace)
							spTracedata.append("\r\nSet current schema to " + userSchema + "; sqlstate = " + sqlstate);
					
					}
					
				}
				// The code is parsed from the message of the last SET; a negative code means the
				// schema switch failed, so no DDL is run.
				sqlcode = DataUtil.getSQLCode(message);
					// fail to set current_schema
				if (sqlcode < 0) {
					String[] errtoken = new String[2];
					errtoken[0] = userSchema==null ? "" : userSchema;
					errtoken[1] = message == null ? "" : message;
					ExplainDataPlugin.writeLog(Status.INFO, sqlcode, 
							DataResource.getMessage("SET_CUR_SCHEMA_FAILED", errtoken), null);
					if (spTrace)
						spTracedata.append("\r\nFailed to set current schema to " + errtoken[0] + "\r\nExiting " + "createExplainTable()");
					return false;
				}
			}
			
			// All group loops share sqlstate: each statement's result decides whether the next one
			// runs. 42710 (object exists) lets the create loops continue.
			int i=0;
			if (spTrace)
				spTracedata.append("\r\nReady to create database.");
			while ((sqlstate.equals("00000") || 
					sqlstate.equals("42710")) && createDB != null && i < createDB.length) {
				sqlstate = runQuery (createDB[i],  true);
				sqlcode = DataUtil.getSQLCode(message);
				if (sqlcode < 0 && sqlcode != -601)
					ExplainDataPlugin.writeLog (Status.INFO, sqlcode, message + ": " + createDB[i], null);
				if (spTrace)
					spTracedata.append("\r\nFailed to create db " + createDB[i]);
				i++;
			}
			if (spTrace)
				spTracedata.append("\r\nReady to grant database.");
			i=0;
			// Before each next group, a leftover "already exists" state or -601 code is reset to
			// "00000" so the grant loops, which accept only "00000", still run.
			if (sqlstate.equals("42710") || 
					sqlcode == -601)
				// object already exists; continue
				sqlstate = "00000";

			while (sqlstate.equals("00000") && grantDB != null && i < grantDB.length) {
				sqlstate = runQuery (grantDB[i], true);
				sqlcode = DataUtil.getSQLCode(message);
				if (sqlcode < 0 && sqlcode != -601)
					ExplainDataPlugin.writeLog (Status.INFO, sqlcode, message + ": " + grantDB[i], null);
				if (spTrace)
					spTracedata.append("\r\nFailed to grant db " + grantDB[i]);
				i++;
			}
			if (spTrace)
				spTracedata.append("\r\nReady to create tablespace.");
			i=0;
			if (sqlstate.equals("42710") || 
					sqlcode == -601)
				// object already exists; continue
				sqlstate = "00000";
			while ((sqlstate.equals("00000") ||  
					sqlstate.equals("42710")) && createTS != null && i < createTS.length) {
				sqlstate = runQuery (createTS[i], true);
				sqlcode = DataUtil.getSQLCode(message);
				if (sqlcode < 0  && sqlcode != -601)
					ExplainDataPlugin.writeLog (Status.INFO, sqlcode, message + ": " + createTS[i], null);
				if (spTrace)
					spTracedata.append("\r\nFailed to create tablespace " + createTS[i]);
				i++;
			}
			if (spTrace)
				spTracedata.append("\r\nReady to grant tablespace.");
			i=0;
			if (sqlstate.equals("42710") || 
					sqlcode == -601)
				// object already exists; continue
				sqlstate = "00000";
			while (sqlstate.equals("00000") && grantTS != null && i < grantTS.length) {
				sqlstate = runQuery (grantTS[i], true);
				sqlcode = DataUtil.getSQLCode(message);
				if (sqlcode < 0  && sqlcode != -601)
					ExplainDataPlugin.writeLog (Status.INFO, sqlcode, message + ": " + grantTS[i], null);
				if (spTrace)
					spTracedata.append("\r\nFailed to grant tablespace " + grantTS[i]);
				i++;
			}
			
			if (spTrace)
				spTracedata.append("\r\nReady to create tables.");
			i=0;
			if (sqlstate.equals("42710") || 
					sqlcode == -601)
				// object already exists; continue
				sqlstate = "00000";
			// Tables and indexes also tolerate 55017.
			while ((sqlstate.equals("00000") || 
					sqlstate.equals("42710") || 
					sqlstate.equals("55017")) && createTable != null && i < createTable.length) {
				sqlstate = runQuery (createTable[i], true);
				sqlcode = DataUtil.getSQLCode(message);
				if (sqlcode < 0 && sqlcode != -601) {
					ExplainDataPlugin.writeLog (Status.INFO, sqlcode, message + ": " + createTable[i], null);
					if (spTrace)
						spTracedata.append("\r\nFailed to create table " + createTable[i]);
				}
				i++;
			}
			if (spTrace)
				spTracedata.append("\r\nReady to create indexes.");
			i=0;
			int j=0;
			if (sqlstate.equals("42710") || 
					sqlcode == -601)
				// object already exists; continue
				sqlstate = "00000";
			// createIndex holds one array of statements per table; the inner loop runs them and
			// stops on the first unexpected state.
			while ((sqlstate.equals("00000") || 
					sqlstate.equals("42710") || 
					sqlstate.equals("55017")) && createIndex != null && i < createIndex.length) {
				j=0;
				while ((sqlstate.equals("00000") || 
						sqlstate.equals("42710") || 
						sqlstate.equals("55017"))&& j < createIndex[i].length) {
					sqlstate = runQuery (createIndex[i][j], true);
					sqlcode = DataUtil.getSQLCode(message);

					if (sqlcode < 0 && sqlcode != -601) {
						ExplainDataPlugin.writeLog (Status.INFO, sqlcode, message + ": " + createIndex[i][j], null);
						if (spTrace)
							spTracedata.append("\r\nFailed to create index with sqlstate=" + sqlstate + ", sqlcode=" + sqlcode + ". DDL=" + createIndex[i][j]);
					}
					j++;
				}
				i++;
			}
			
			// The final state counts as success when it is 00000, 42710, 55017 or 42704;
			// outstanding DDL is then committed and the diagnostics cleared.
			if (sqlstate.equals("00000") ||
				sqlstate.equals("42710") ||
				sqlstate.equals("55017") ||
				sqlstate.equals("42704")){
				createOK = true;
				sqlstate = "00000";
				sqlcode = 0;
				if (con != null && !con.isClosed() && !con.getAutoCommit() && supportsTrans)
					// commit outstanding DDLs
					con.commit();
			}
			else {	
				// Other states give apiRC -99985 and a wrapped message logged at INFO level; the
				// schema is still restored below.
				apiRC = -99985;
				String[] parm = new String[1];
				parm[0] = (apiRC != 0 ? "RC = " + apiRC: "") + ".\r\n" + (message == null ? "" : message);
				
				message = DataResource.getMessage("FAILED_TO_CREATE_EXPLAIN_TABLE",parm);
				ExplainDataPlugin.writeLog (Status.INFO, sqlcode, message, null);

				if (spTrace)
					spTracedata.append ("\r\nFailed to create explain tables with sqlcode " + sqlcode + "; message = " + message);
			}

			// set current schema back to what has been set before
			String savedMsg = message;
			// The schema restore runs through runQuery, which resets message, so the DDL outcome
			// is merged back: its text first, and its state and code only where the restore left
			// success.
			String savedSqlstate = sqlstate;
			int savedSqlcode = sqlcode;

			if (savedSchema != null) {
				try {
					if (spTrace)
						spTracedata.append ("\r\nGoing to Restore current schema to " + savedSchema);
					
					setCurrentSchema (savedSchema, true);
					if (!savedMsg.equals(""))
						message = savedMsg + "\r\n" + message;
					if (sqlstate.equals("00000"))
						sqlstate = savedSqlstate;
					if (sqlcode == 0)
						sqlcode = savedSqlcode;
					if (spTrace)
						spTracedata.append("\r\nCurrent schema has been restored to " + savedSchema + ". Saved Sqlstate = " + sqlstate + "; saved sqlcode = " + sqlcode);
				} 
				catch (java.sql.SQLException ex) {
					// A restore failure turns the result into false even when the DDL succeeded.
					createOK = false;
				    sqlcode = DataUtil.getSQLCode(ex.getMessage());
					sqlstate = ex.getSQLState();
					message = getExMsg(ex);
					ExplainDataPlugin.writeLog (Status.ERROR, sqlcode, message, ex);
					if (spTrace)
						spTracedata.append("\r\nFailed to set current schema to " + savedSchema + "; sqlcode = " + sqlcode + 
								"; sqlstate = " + sqlstate + "; message = " + message);
				}
			}
		} catch (Exception e) {
			// Any other exception also gives -99985, with state and code parsed from the message
			// text.
			apiRC = -99985;
			message = getExMsg(e);
			sqlstate = DataUtil.getSQLState(message);
			sqlcode = DataUtil.getSQLCode(message);
			ExplainDataPlugin.writeLog (Status.WARNING, apiRC, message, e);
			if (spTrace)
				spTracedata.append("\r\nFailed to set current schema to " + savedSchema + "; sqlcode = " + sqlcode + 
						"; sqlstate = " + sqlstate + "; message = " + message);
		}
	
		if (spTrace)
			spTracedata.append( "\r\nExiting createExplainTable()" + ". Table created ? " + (createOK?"yes":"no") );
		
		return createOK;
	}
	
	public String runQuery (String sql, boolean commitSQL) {
		// Returns "00000" on success, the SQLSTATE for an SQLException, and "UNKNOWN" for empty
		// SQL. For other exceptions the returned state stays "00000" and only message carries the
		// text. message is cleared first, so callers parse sqlcode from it afterwards.
		String rc = "00000";
		message = "";
		boolean commit = commitSQL;
		PreparedStatement stmt = null;
		boolean alreadyConnected = true;
	
		if (sql == null || sql.equals(""))
			return "UNKNOWN";
		try	{

			// When there is no open connection the profile is connected. alreadyConnected false
			// marks that this call opened it and closes it again in the finally block.
			if ((con == null || con.isClosed()) && connInfo != null)
			{
				IStatus status = connInfo.getConnectionProfile().connect();
				if (status.isMultiStatus())
					con = connInfo.getSharedConnection();	   
				alreadyConnected = false;
			}

			stmt = con.prepareStatement(sql);
			stmt.execute();
			// Commits only when asked, the connection is in manual-commit mode and transactions
			// are supported.
			if (commit && !con.getAutoCommit() && supportsTrans) {
				con.commit();
			}
			if (stmt != null)
				stmt.close();
			return(rc);
		}
		catch (Exception ex) {
			message = ex.getLocalizedMessage();
			if (ex instanceof SQLException)
				rc = ((SQLException)ex).getSQLState();
			return rc;
		}
		finally {
			try	{

				if (stmt != null)
					stmt.close();
			}
			catch (SQLException e) {}

			if (alreadyConnected == false) {	// we made the connection so we must close it
				connInfo.getSharedDatabase();
				if (connInfo.getSharedConnection() != null) {
					try {
						con.close();
					}
					catch (Exception e) {}
				}
			}
		}
	}	
	
	/**
	 * Asks ExplainTableManager for the status of the explain tables qualified by the user id.
	 * Returns 1 for correct format, 0 for missing tables, and -1 for old, unknown or other
	 * formats, with a message listing the affected tables. useCache is passed to TableManager
	 * before the lookup.
	 */
	private int checkZOSExplainTables (Connection con, boolean useCache) throws Throwable
	{

		if (spTrace) {
			this.spTracedata.append("\r\nEnteringcheckZOSExplainTables( Connection, int, boolean )");
			spTracedata.append ("\r\nChecking for EXPLAIN table status for qualifer [" + (uid != null ? uid : "null") + "]");
		}

		TableManager.setCacheEnabled(useCache);
		TableStatus tbStatus = ExplainTableManager.getTableStatus(con, uid);
		TableStatusType tsType = tbStatus.getStatusType();
		ArrayList<String> missingtables = tbStatus.getMissingTables();
		int status = -1;

		if (tsType.equals(TableStatusType.CORRECT_FORMAT))
			status = 1;
		else if (tsType.equals(TableStatusType.OLD_VERSION)) {
			status = -1;
			String[] result = new String[tbStatus.getOldVersionTables().keySet().size()];
			tbStatus.getOldVersionTables().keySet().toArray(result);
			this.message = DataResource.getMessage("INCORRECT_EXPLAIN_TABLE_FORMAT", result);
		}
		else if (tsType.equals(TableStatusType.UNKNOWN_FORMAT)) {
			status = -1;
			message = DataResource.getMessage("INCORRECT_EXPLAIN_TABLE_FORMAT", new String[] {tbStatus.getUnknownTables().toString()});
		}
		else if (tsType.equals(TableStatusType.MISSING)) {
			
			// A missing DSN_QUERYINFO_TABLE alone still counts as usable (status 1).
			if (missingtables != null && missingtables.size() == 1 &&
					missingtables.get(0).equals("DSN_QUERYINFO_TABLE"))
				status = 1;
			else { 
				status = 0;
				message = DataResource.getMessage("MISSING_EXPLAIN_TABLES", new String[] {tbStatus.getMissingTables().toString()});
			}
		}


		if (spTrace) {
			spTracedata.append ("\r\nEXPLAIN table status for qualifer [" + (uid != null ? uid : "null") + "] = " + status);
			spTracedata.append("\r\nExiting checkZOSExplainTables( Connection, int, boolean )" + ". Status = " + status);
		}
		
		return status;	

	}

	/**
	 * Joins every value with a trailing CRLF, e.g. values A and B give "A\r\nB\r\n" in enumeration
	 * order; a null map gives "".
	 */
	private String getPropertyMessage( Properties inProps ) {

		if (spTrace) {
			spTracedata.append("\r\nEntering getPropertyMessage( Properties )");
		}

		if (inProps == null)
			return "";

		StringBuffer msgs = new StringBuffer();
		Enumeration<Object> propMsgs = inProps.elements();

		while( propMsgs.hasMoreElements() ) {
			msgs.append( (String)(propMsgs.nextElement()) + "\r\n");
		}

		if (spTrace) {
			spTracedata.append("\r\nExiting getPropertyMessage( Properties )" + ". Property message = " + msgs.toString());
		}
		
		return msgs.toString();
	}

	/**
	 * Parses the message plist, keeps its error and warning lists for getPropertyMessage, and logs
	 * each error. A parse failure is logged and rethrown as DataException to the caller in callSP.
	 */
	private int handleSPError( String msg ) throws DataException {
		
		int rc = 0;
		ParseMsgPlist mPlist = new ParseMsgPlist();			

		try {
			mPlist.setUp (msg);
			rc = mPlist.allErrors(msg);
			this.spErrors = mPlist.getErrlist();
			this.spWarnings = mPlist.getWarnlist();
			Enumeration<Object> err =  this.spErrors.elements();
			while( err.hasMoreElements() ) {
				String parms[] = new String[1];
				parms[0] = (String)(err.nextElement());
				ExplainDataPlugin.writeLog(Status.ERROR, rc, DataResource.getMessage ("VE_SP_EXECUTE_ERROR", parms), null);
			}
		} catch (Exception e) {
			String parms[] = new String[1];
			parms[0] = getExMsg(e);
			ExplainDataPlugin.writeLog(Status.ERROR, rc, DataResource.getMessage ("CANNOT_PARSE_SP_MSG", parms), e);
			if (this.spTrace)
				spTracedata.append("\r\nCannot parse SP message: " + DataResource.getMessage ("CANNOT_PARSE_SP_MSG", parms));
			throw new DataException (DataResource.getMessage ("CANNOT_PARSE_SP_MSG", parms), e);
		}
		
		return rc;
	}

	/**
	 * Only counts the rows reported in the output plist; empty output is accepted, and a parse
	 * failure becomes a DataException.
	 */
	private void processSPOutput (String output) throws DataException {
		
		if (spTrace)
			spTracedata.append( "\r\nEntering processSPOutput( String )" );
		
		if (output == null || output.equals(""))
			return;

		ParseOutputPlist oPlist = new ParseOutputPlist();
		
		try	{
			oPlist.initialize(output);
			this.numOfResultRows = oPlist.getNumberOfRows();
		} catch (Exception ex) {
			String errmsg = DataResource.getText ("CANNOT_FETCH_SP_OUTPUT");
			ExplainDataPlugin.writeLog(Status.ERROR, 0, errmsg, ex);
			if (spTrace) {
				spTracedata.append ("\r\nCannot fetch SP output: " + errmsg);
				spTracedata.append( "\r\nExiting " + "processSPOutput( String )" );
			}
			throw new DataException (errmsg, ex);	
		}
		
		if (spTrace)
			spTracedata.append( "\r\nExiting processSPOutput( String )" + ". Number of rows from Visual Explain stored procedure output message = " + numOfResultRows);
	
		return;
	}

	private boolean validateParms () {
		
		if (spTrace)
			spTracedata.append( "\r\nEntering validateParms()" );
		
		boolean parmsOK = false;	
		
		// The call needs connection info and non-empty SQL; a missing work path is filled with a
		// temp directory under the user id.
		if (this.connInfo != null && this.sql != null && !this.sql.equals("") ) {
			if (workpath == null || workpath.equals("")) {
				workpath = DataUtil.getTempDir(uid + File.separator + "VE_temp");
			}
			parmsOK = true;
		}
		
		if (spTrace)
			spTracedata.append( "\r\nExiting validateParms()" );
		
		return parmsOK;
	}
	
	public String getCurrentSchema () throws DataException {
		
		if (this.spTrace)
			this.spTracedata.append("\r\nEntering getCurrentSchema()");
		
		// SYSIBM.SYSDUMMY1 has one row, so at most one value is read; failures record sqlstate,
		// are logged and are rethrown as DataException.
		String sql = "SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1";
		String schema = null;
		Statement stmt = null;
		
		try	{	
			
			stmt = con.createStatement();

			ResultSet rs = stmt.executeQuery(sql);

			if (rs.next())
				schema = rs.getString(1);
				
		}
		catch (Exception ex) {
			if (ex instanceof SQLException)
				sqlstate = ((SQLException)ex).getSQLState();
			
			String msgP[] = new String[1];
			msgP[0] = getExMsg(ex);
			String errmsg = DataResource.getMessage("GET_CUR_SCHEMA_FAILED", msgP);
			ExplainDataPlugin.writeLog (Status.ERROR, 0, errmsg, ex);
			if (this.spTrace)
				this.spTracedata.append("\r\nFailed to get current schema, sqlstate = " + sqlstate 
						+ "\r\n" + errmsg);
			throw new DataException (errmsg, ex);
		}
		finally {
			try	{
				if (stmt != null)
					stmt.close();
			}
			catch (SQLException e) {}		
		}
		
		if (this.spTrace)
			this.spTracedata.append("\r\nExiting getCurrentSchema()" + ". schema = " + schema);
		
		return schema;
	}
	
	public String getCurrentSqlid () throws DataException {
		
		if (this.spTrace)
			this.spTracedata.append("\r\nEntering getCurrentSqlid()");
		
		// Same pattern as getCurrentSchema, reading CURRENT SQLID.
		String sql = "SELECT CURRENT SQLID FROM SYSIBM.SYSDUMMY1";
		String sqlid = null;
		Statement stmt = null;
		
		try	{	
			
			stmt = con.createStatement();

			ResultSet rs = stmt.executeQuery(sql);

			if (rs.next())
				sqlid = rs.getString(1);
				
		}
		catch (Exception ex) {
			
			if (ex instanceof SQLException)
				sqlstate = ((SQLException)ex).getSQLState();
			
			String msgP[] = new String[1];
			msgP[0] = getExMsg(ex);	
			String errmsg = DataResource.getMessage("GET_CUR_SQLID_FAILED", msgP);
			ExplainDataPlugin.writeLog (Status.ERROR, 0, errmsg, ex);
			if (this.spTrace)
				this.spTracedata.append("\r\nFailed to get current sqlid, sqlstate = " + sqlstate 
										+ "\r\n" + errmsg );
			throw new DataException (errmsg, ex);
		}
		finally {
			try	{
				if (stmt != null)
					stmt.close();
			}
			catch (SQLException e) {}		
		}
		
		if (this.spTrace)
			this.spTracedata.append("\r\nExiting getCurrentSqlid()" + ". sqlid = " + sqlid);
		
		return sqlid;
	}

	public void setCurrentSchema (String currentSchema, boolean commit) throws java.sql.SQLException {
		
		
		if (this.spTrace)
			spTracedata.append("\r\nEntering setCurrentSchema()" + ". Current schema = " + currentSchema + ".  Commit after set ? " + (commit?"yes":"no "));
		
		String schema = null;
		
		// DB2 V8 CM does not support set current schema
		if (this.isDB2V8CM)
			return;
		
		// Does nothing for a blank value or on V8 CM. On z/OS the name is double-quoted so its
		// case is kept, e.g. myschema gives SET CURRENT SCHEMA = "myschema". A failure is logged
		// rather than thrown.
		if (currentSchema != null && !currentSchema.trim().equals("")) {
			if(this.isDB2zOS)
				schema = "\"" + currentSchema + "\"";
			else schema = currentSchema;
				
			String sql = "SET CURRENT SCHEMA = " + schema;
			if (this.spTrace)
				this.spTracedata.append("\r\nReady to execute: " + sql);
			sqlstate = runQuery( sql, commit);
			sqlcode = DataUtil.getSQLCode(message);
			if (!sqlstate.equals("00000")) {
				ExplainDataPlugin.writeLog(Status.ERROR, 0, message, null);
				if (this.spTrace)
					this.spTracedata.append("\r\nFailed to set current schema to " + schema + "; sqlcode = " + sqlcode + 
											";sqlstate = " + sqlstate);
			}
		}
		
		if (this.spTrace)
			this.spTracedata.append("\r\nExiting setCurrentSchema()");
		
		return;
	}
	
	public void setCurrentSqlid (String currentSqlid, boolean commit) throws java.sql.SQLException {
		
		
		if (this.spTrace)
			this.spTracedata.append("\r\nEntering setCurrentSqlid()");
		
		if (currentSqlid != null && !currentSqlid.trim().equals("")) {

			// The SQLID is sent as a string literal, e.g. SET CURRENT SQLID = 'USER1'. A failure
			// is logged and recorded in sqlstate and sqlcode, not thrown.
			String sql = "SET CURRENT SQLID = '" + currentSqlid + "'";
		
			if (this.spTrace)
				this.spTracedata.append("\r\nReady to execute: " + sql);
			sqlstate = runQuery( sql, commit);
			sqlcode = DataUtil.getSQLCode(message);
			if (!sqlstate.equals("00000")) {
				ExplainDataPlugin.writeLog(Status.ERROR, 0, message, null);
				
				if (this.spTrace)
					this.spTracedata.append("\r\nFailed to set current sqlid to " + currentSqlid + "; sqlcode = " + sqlcode + 
											";sqlstate = " + sqlstate);
			}
		}
		
		if (this.spTrace)
			this.spTracedata.append("\r\nExiting setCurrentSqlid()");
		
		return;
	}

	public boolean bindSPPackage () {
		
		if (this.spTrace)
			spTracedata.append( "\r\nEntering bindSPPackage()" );

		
		message = "";
		
		// A bind needs an open working connection, connection info and a URL; otherwise it returns
		// false without touching apiRC.
		if (con == null || this.connInfo == null)
			return false;
		
		if (this.url == null)
			return false;
		
		String dbver =DataUtil.getDatabaseVersion(this.connInfo);

		try {
			if (this.spTrace)
				spTracedata.append ("\r\nBinding Query Tunder basic package group for db version " + dbver);
			
			// Binds the BASIC package group for the database version, passing the profile name,
			// URL and credentials, with the user id given twice. On a DSOEException the message is
			// wrapped, apiRC becomes -99984 and false is returned.
			com.ibm.datatools.dsoe.common.da.PackageManager.bind(connInfo.getName(), this.url, this.uid, this.pwd, this.uid, 
														 "BASIC", dbver, con);
		} 
		catch (DSOEException e) {
			
			HandleDSOEException(e);
			message=  DataResource.getMessage("FAILED_TO_BIND_PACKAGE", new String[] { message });
			apiRC = -99984;
			ExplainDataPlugin.writeLog (Status.ERROR, apiRC, message, e);
			if (spTrace)
				spTracedata.append("\r\nBind Query Tuner basic package group exception: " + getExMsg((Throwable) e)
									+ "\r\nExiting "  + "bindSPPackage()" );
			return false;
		}

		if (this.spTrace)
			spTracedata.append( "\r\nExiting " + "bindSPPackage()");
		return true;
	}
		
	public String arrayToString (String strArray[]) {

		// Prefixes each element with CRLF and prints null as empty, e.g. {"a", null} gives
		// "\r\na\r\n".
		String str = "";
		for (int i=0; i<strArray.length; i++) {
			str = str + "\r\n" + (strArray[i]!=null?strArray[i]:"");
		}
		return str;
	}

	public String arrayToString (String strArray[][]) {

		// Same as the one-dimensional form, row by row.
		String str = "";
		for (int i=0; i<strArray.length; i++) {
			for (int j=0; j<strArray[i].length; j++) 
				str = str + "\r\n" +(strArray[i][j]!=null?strArray[i][j]:"");
		}
		return str;
	}

	/**
	 * Builds message from the OE message text, the exception message and every stack frame. apiRC
	 * becomes the resource ID when one is present, and that ID then picks a hint text or the
	 * source of sqlcode and sqlstate. When both texts are missing, only the top frame is appended
	 * and nothing else changes.
	 */
	private void HandleDSOEException (DSOEException ex) {
		
		try {
			if (ex == null || (ex.getOSCMessage() == null && ex.getMessage() == null)) {

				if (ex != null && ex.getStackTrace() != null && ex.getStackTrace().length > 0)
					message += "\r\n" + ex.getStackTrace()[0].toString();
				return;
			}
			
	
			if (ex.getOSCMessage() != null)
				message = ex.getOSCMessage().getString();

			if (ex.getMessage() != null)
				message += "\r\n" + ex.getMessage();	

			StackTraceElement[] se = ex.getStackTrace();
			if (se != null && se.length > 0) {
				for (int i=0; i<se.length; i++) 
					this.message += "\r\n\t" + se[i].toString();
			}
		}
		catch (ResourceReaderException e) {
		}
		
		String[] msgToken = null;
	
		if (ex.getOSCMessage() != null && ex.getOSCMessage().getResourceID() != null) {
				
			apiRC = new Integer(ex.getOSCMessage().getResourceID());
			msgToken = (String[])ex.getOSCMessage().getToken();
		}
		
		// Hints are added for lost connections and wrong table versions or columns. The three
		// token codes carry code and state directly, e.g. tokens {"-204", "42704"} give sqlcode
		// -204 and sqlstate 42704. Any other ID parses both from the message text.
		switch (apiRC) {
		
			case 790849:
				message += "\r\n" + DataResource.getText("EXPLAIN_LOST_DB_CONN");
				break;	
				
			case 3010201:
			case 17020116:	
				message += "\r\n" + DataResource.getText("SEARCH_WRONG_VERSION_EXPLAIN_TABLE");
				break;
				
			case 3010203:
			case 3010509:
			case 17020115:	
				message += "\r\n" + DataResource.getText("SEARCH_WRONG_EXPLAIN_TABLE_COLUMNS");
				break;
				
			case 3010401:
			case 3010502:	
			case 3010602:	
				// these error codes return tokens with the sqlcode and sqlstate.
				if (msgToken != null && msgToken.length >= 2) {
				    sqlcode = Integer.valueOf(msgToken[0]);
				    sqlstate = msgToken[1];
				}
				break;	

			default:
				sqlcode = DataUtil.getSQLCode(message);
				sqlstate = DataUtil.getSQLState(message);
				break;
		}
		
		if (this.spTrace)
			spTracedata.append ("\r\n" + message);
		
		return;		
	}

	private boolean addTimestamp (StringBuffer buf) {
		
		try {
			// Inserts a timestamp attribute just before the dbplatform="LUW" attribute, and only
			// when none is present; output without that attribute is left unchanged.
			String tsElem = " timestamp=" + "\"" + (new Timestamp(System.currentTimeMillis())).toString() + "\" ";
			String dbplatformStr = " dbplatform=\"LUW\" ";
			if (buf.indexOf(" timestamp=" + "\"") == -1) {
				int idx = buf.indexOf(dbplatformStr);
				if (idx != -1) 
					buf.insert(idx, tsElem);
			}
		} catch (Exception e)	{
			return false;
		}				

		return true;
	}

	private String getExMsg (Exception e) {
		// Prefers the localized message, then getMessage, then the stack frames, and falls back to
		// the NOT_AVAILABLE text.
		String msg = "";
		msg = e.getLocalizedMessage();
		StackTraceElement[] se = e.getStackTrace();
		if (msg == null)
			msg = e.getMessage();
		if (msg == null && se != null && se.length > 0) {
			for (int i=0; i<se.length; i++) {
				if (se[i] != null)
					msg += "\r\n\t" + se[i].toString();
			}
		}
		return msg==null?DataResource.getText("NOT_AVAILABLE"):msg;
	}

	private String getExMsg (java.lang.Throwable se) {
		// Throwable form of the same lookup; Exception arguments bind to the overload above.
		String msg = "";
		msg = se.getLocalizedMessage();
		StackTraceElement[] sea = se.getStackTrace();
		if (msg == null)
			msg = se.getMessage();
		if (msg == null && sea != null && sea.length > 0) {
			for (int i=0; i<sea.length; i++) 
				msg += "\r\n\t" + sea[i].toString();
		}
		return msg==null?DataResource.getText("NOT_AVAILABLE"):msg;
	}

	public int getMajorVerOut() {
		return majorVerOut;
	}

	public int getMinorVerOut() {
		return minorVerOut;
	}

	public String getXmldata() {
		return xmldata;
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

	public String getMessage() {
		if (message == null)
			return "";
		
		// Drops everything up to and including the first "Exception:", e.g.
		// "java.sql.SQLException: bad" gives " bad" with its leading space; a null message gives
		// "".
		int idx = message.indexOf("Exception:");
		if (idx != -1) 
			return message.substring(idx + "Exception:".length());
		else return message;
	}

	public int getSqlcode() {
		return sqlcode;
	}

	public int getApiRC() {
		return apiRC;
	}

	public String getTracepath() {
		return tracepath;
	}
	
}
