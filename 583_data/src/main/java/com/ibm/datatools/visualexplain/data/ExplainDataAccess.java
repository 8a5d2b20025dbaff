/*
 * Runs an explain request for one SQL statement against DB2 for z/OS, DB2 LUW or Informix and
 * hands back the resulting XML text. The constructor captures the connection details, platform
 * flags, server release, register preferences and trace settings. After that, either callSP runs
 * the EXPLAIN_SQL stored procedure with a plist XML input, or callClientAPI (z/OS only) runs an
 * AccessPlanGenerator on a connection. Both calls retry after binding packages or creating explain
 * tables when certain error codes come back. Outcomes are not thrown: they are left in shared
 * fields (apiRC, sqlcode, sqlstate, message, xmldata) that the getters read afterwards, and
 * helpers such as runQuery overwrite message and sqlstate as they go. With tracing on, text builds
 * up in spTracedata and is written to sp.trc under tracepath at the end of each call.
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
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.visualexplain.data.util.DataException;
import com.ibm.datatools.visualexplain.data.util.DataResource;
import com.ibm.datatools.visualexplain.data.util.DataUtil;
import com.ibm.datatools.visualexplain.data.util.ExplainUtil;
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
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * An instance carries one statement and its settings. callSP and callClientAPI each reset apiRC,
 * message and sqlstate on entry, so the getters describe the most recent call.
 */
public class ExplainDataAccess {

	/**
	 * Passes null for apiProps, so on z/OS canCreateExplainTables stays false and absent explain
	 * tables are never created automatically.
	 */
	public ExplainDataAccess(ConnectionInfo connInfo, String sql, boolean spTrace, boolean retain, String path,
						     Properties props, Properties xmlin, boolean api) {
		init(connInfo, sql, spTrace, retain, path, props, xmlin, api, null);
	}
	
	/**
	 * apiProps is read only on z/OS, for API_CREATE_EXPLAIN_TABLES, API_ZOS_DBNAME and
	 * API_STOGROUP.
	 */
	public ExplainDataAccess(ConnectionInfo connInfo, String sql, boolean spTrace, boolean retain, String path,
		     Properties props, Properties xmlin, boolean api, Properties apiProps) {
		init(connInfo, sql, spTrace, retain, path, props, xmlin, api, apiProps);
	}

	/**
	 * With a null connInfo only the four plain fields are set: no platform flag is true, workpath
	 * and tracepath stay "", and validateParms later rejects any callSP. The platform flags must
	 * be set before storeRegisters runs, because it maps preference keys differently per platform.
	 */
	private void init(ConnectionInfo connInfo, String sql, boolean spTrace, boolean retain, String path,
			      Properties props, Properties xmlin, boolean api, Properties apiProps) {
		
		this.connInfo = connInfo;
		this.sql = sql;
		this.spTrace = spTrace;
		this.retainExplainData = retain;

		if (connInfo != null) {
			IConnectionProfile profile = this.connInfo.getConnectionProfile();
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			this.dbName = ConnectionProfileUtility.getDatabaseName(profile);
			String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
			this.uid = uidpwd[0];
			this.pwd = uidpwd[1];
			this.url = ConnectionProfileUtility.getURL(profile);
			// Get hardware platform
			if (dbDef.getProduct().equals("DB2 UDB zSeries")) this.isDB2zOS = true;
			else if (dbDef.getProduct().equals("DB2 UDB")) this.isDB2LUW = true;
			else if (dbDef.getProduct().equals("Informix")) this.isIDS = true;
			
			try {
				// Get the driver class of the database connection. isJCC is TRUE for the following: 1) zOS, 2) LUW, 3) IDS connecting by JCC driver.
				if (isIDS && !ConnectionProfileUtility.getDriverClass(connInfo.getConnectionProfile()).equals("com.ibm.db2.jcc.DB2Driver")) isJCC = false;
				else isJCC = true;
				if (isDB2zOS || isDB2LUW || (isIDS && isJCC)) {
					// The release is the version text after its first three characters. For
					// example, a version "XYZ09015" gives substring "09015" and dbrel 9015.
					this.dbrel = new Integer(connInfo.getSharedConnection().getMetaData().getDatabaseProductVersion().substring(3)).intValue();
				} else if (isIDS) {
					// Informix builds the release from two fields: "11.70.FC8" gives 11*100 + 70 =
					// 1170.
					this.dbrel = new Integer(connInfo.getSharedConnection().getMetaData().getDatabaseProductVersion().substring(0,2)).intValue()*100 +
					             new Integer(connInfo.getSharedConnection().getMetaData().getDatabaseProductVersion().substring(3,5)).intValue();
				}
				// isDB2V8CM switches off every SET CURRENT SCHEMA and every schema save and
				// restore elsewhere in the class.
				if (isDB2zOS) {
					// releases below 8015 are DB2 V8 compatibility mode
					isDB2V8CM = dbrel < 8015;
				}
			} catch (SQLException ex) {
				// If it is failed to get data base version, don't do anything.
			}
			
			// The option counts only when its value is exactly "YES". The database name and
			// storage group are read only in that case; otherwise they stay "" and are passed as
			// "" to the ExplainUtil DDL builders.
			if (isDB2zOS && apiProps != null) {
				this.canCreateExplainTables = (apiProps.getProperty("API_CREATE_EXPLAIN_TABLES") != null &&
						                      apiProps.getProperty("API_CREATE_EXPLAIN_TABLES").equals("YES"));
				if (canCreateExplainTables) {
					this.EXPLAIN_DBname = apiProps.getProperty("API_ZOS_DBNAME");
					this.EXPLAIN_Stogroup = apiProps.getProperty("API_STOGROUP");
				}
			}
			
			// validateParms may still replace an empty workpath later, but tracepath is derived
			// here and does not follow that change.
			if (path != null) this.workpath = path;
			else this.workpath = System.getProperty("java.io.tmpdir");
			
			// tracepath is a directory. For example, uid "ADMIN1" with workpath "/tmp" gives
			// "/tmp/VE_ADMIN1_log" plus a unique id. Without a uid the literal text "$HOME" goes
			// into the name, unexpanded. writeSPTrace creates the directory when it first writes.
			String uidhome = "";
			if (this.uid != null && !this.uid.equals("")) uidhome = this.uid;
			else uidhome = "$HOME";
			if (this.workpath != null) {
				this.tracepath = this.workpath + File.separator + "VE_" + uidhome + "_log" + DataUtil.getUniqueId();
			}
			
			// Translates the caller's preference keys into register keys for the detected platform
			// and drops empty or default values.
			if (props != null) {
				this.regProps.clear();
				storeRegisters(props, this.regProps);
			}
			
			// These parameters feed only the stored-procedure XML input, never the client API
			// properties.
			if (xmlin != null) {
				storeXMLInputParameters(xmlin, this.xmlinProps);
			}
			
			// apiSupport quiets several error-log writes in callSP. callClientAPI also sets it on
			// its own.
			if (api) this.apiSupport = true;
			
			// The trace header carries the current time and "dbName [version] url". spTracedata
			// keeps growing across init and later calls; it is never cleared.
			String[] parms = new String[2];
			parms[0] = new Timestamp(System.currentTimeMillis()).toString();
			parms[1] = this.dbName + " [" + dbDef.getVersionDisplayString() + "] " + this.url;
			if (this.spTrace) {
				spTracedata.append(DataResource.getMessage("SP_TRACE_HEADER", parms) + "\r\n\r\n");
				spTracedata.append("Input parms: \r\n" +
								   "Retain explain data in db=" + (retain ? "TRUE":"FALSE") + "\r\n" +
						           "PATH=" + (path != null ? path : "") + "\r\n" +
						           "PROPS=" + (props != null ? props.toString() : "NULL") + "\r\n" +
						           "XMLIN=" + (xmlin != null ? xmlin.toString() : "NULL") + "\r\n" +
						           "API IS SUPPORT=" + (api ? "TRUE" : "FALSE") + "\r\n" +
						           "OTHER PARMS=" + (apiProps != null ? apiProps.toString() : "NULL") + "\r\n");
			}
		}
	}

	/**
	 * Used to call the EXPLAIN_SQL stored procedure. A trace is written to a file when tracing is on. Special registers
	 * passed in to the constructor are used to set the related registers on the server side before the SP is
	 * called. The current schema and sqlid are restored after the SP is called.
	 */
	public String callSP() {
		
		// xmldata is reset to "", so every early return below yields "" and the final return trims
		// only output from this call.
		this.apiRC = 0;
		this.xmldata = "";
		this.message = "";
		this.sqlstate = "00000";
		CallableStatement callStmt = null;
		String savedSchema = null, savedSqlid = null;
		String sqlstr = null;


		// This exit happens before the try/finally, so no trace file is written and no connection
		// is touched. The -99991 code is all the caller sees.
		if (!validateParms()) {
			apiRC = -99991;
			if (this.spTrace) spTracedata.append("\r\nInvalid stored procedure parameters found. Cannot proceed.");
			return "";
		}

		try {
			// construct an xml doc for explain_sql sp
			byte[] xmlin = buildXMLInput().getBytes("UTF-8");
			this.xmlInput = xmlin;
		} catch (Throwable e) {
			this.apiRC = -99992;
			this.sqlstate = "UNKNOWN";
			this.message = getExMsg(e);
			ExplainDataPlugin.writeLog(IStatus.ERROR, this.apiRC, (this.message == null ? "n/a" : this.message), e);
			if (this.spTrace) spTracedata.append("\r\nException found when building XML input to Ve stored procedure: " + (this.message == null ? "n/a" : this.message));
			return "";
		}
		
		try {

			// Seven parameters in both forms: 1 and 2 send the version and return the procedure's
			// version, 3 is the locale, 4 the XML input, 5 is always null, 6 returns the XML
			// output, and 7 returns the XML message.
			if (this.isIDS) sqlstr = "CALL informix.explain_sql( ?, ?, ?, ?, ?, ?, ? )";
			else  sqlstr = "CALL SYSPROC.EXPLAIN_SQL( ?, ?, ?, ?, ?, ?, ? )";
			this.con = connInfo.getSharedConnection();
			// If the profile has no shared connection yet, it is connected first and the shared
			// connection is fetched again.
			if (this.con == null) {
				connInfo.getConnectionProfile().connect();
				this.con = connInfo.getSharedConnection();
			}
			this.supportsTrans = DataUtil.supportsTransactions(connInfo, con);
			
			// This connection replaces the shared one for the rest of the call. It is opened with
			// the profile's user and password, and only this case closes its connection in
			// finally.
			if (isIDS && !isJCC) {
				Class.forName("com.informix.jdbc.IfxDriver").newInstance();
				Properties uidpwd = new Properties();
				uidpwd.setProperty("user", this.uid);
				uidpwd.setProperty("password", this.pwd);
				this.con = DriverManager.getDriver(this.url).connect(this.url, uidpwd);
			}
			
			// Pending work is committed before autocommit goes off, so the rollback in finally
			// undoes only what this call left uncommitted.
			if (this.supportsTrans) {
				if (!this.con.isClosed() && !this.con.getAutoCommit()) this.con.commit();
				this.con.setAutoCommit(false);
			}
			
			// Schema and sqlid are read before setSPRegister changes them, so finally can put them
			// back. The schema is skipped in V8 compatibility mode, and the sqlid is read only on
			// z/OS.
			if (this.isDB2LUW || this.isDB2zOS) {
				if (!this.isDB2V8CM) savedSchema = this.getCurrentSchema();
				if (this.isDB2zOS) savedSqlid = this.getCurrentSqlid();
			}

			// Informix registers are not applied with SET statements here. They reach the
			// procedure only as pairs in the XML input, while the collation also goes in parameter
			// 3.
			if (!this.isIDS) this.setSPRegister(this.con, this.regProps);
			
			callStmt = this.con.prepareCall(sqlstr);
			// Parameters 1 and 2 are both input and output, so after execute they hold the version
			// the procedure reports, read back as majorVerOut and minorVerOut.
			callStmt.setInt(1, this.majorVer);
			callStmt.registerOutParameter(1, java.sql.Types.INTEGER);
			callStmt.setInt(2, this.minorVer);
			callStmt.registerOutParameter(2, java.sql.Types.INTEGER);
			if (this.isDB2LUW || this.isDB2zOS) {
				callStmt.setString(3, this.requestedLocale);
				// DB2 receives the UTF-8 input wrapped as a Blob by DB2LobFactory.
				callStmt.setBlob(4, DB2LobFactory.createBlob(this.xmlInput));
			} else if (this.isIDS) {
				// Informix takes its locale from the "COLLATION" key that storeRegisters writes.
				// The default "en_us.8859-1" is used when no collation preference was given.
				if (this.regProps.getProperty("COLLATION") == null) this.requestedLocale = "en_us.8859-1";
				else this.requestedLocale = this.regProps.getProperty("COLLATION").toString();
				// Informix gets the collation, or "en_us.8859-1", in parameter 3, not the JVM
				// locale.
				callStmt.setString(3, this.requestedLocale);
				if (!isJCC) {
					IfxLobDescriptor loDesc = null;
					IfxLocator loPtr = null;
					final int LO_APPEND = 8;
					IfxSmartBlob smb = null;
					// The descriptor, locator and smart blob all use the same connection. The
					// whole input is written and the large object closed before its locator is
					// wrapped as the Blob for parameter 4.
					loDesc = new IfxLobDescriptor(con);
					loPtr = new IfxLocator();
					smb = new IfxSmartBlob(con);
					int loFd = smb.IfxLoCreate(loDesc, LO_APPEND, loPtr);
					smb.IfxLoWrite(loFd, this.xmlInput);
					smb.IfxLoClose(loFd);
					Blob blb = new IfxBblob(loPtr);
					callStmt.setBlob(4, blb);
				} else {
					// Over JCC, Informix takes the input as plain bytes.
					callStmt.setBytes(4, this.xmlInput);
				}
			}
			callStmt.setNull(5, java.sql.Types.BLOB);
			callStmt.registerOutParameter(6, java.sql.Types.BLOB);
			callStmt.registerOutParameter(7, java.sql.Types.BLOB);
			
			// execute returns true only when the first result is a result set. Only then is the
			// recovery loop entered; otherwise the code goes straight to reading parameter 7 and
			// the result set.
			boolean spRunOK = false;
			try {
				spRunOK = callStmt.execute();
			} catch (SQLException se) {
				// Handle the error if the EXPLAIN_SQL stored procedure is not found
				this.apiRC = -99996;
				this.sqlstate = se.getSQLState();
				this.message = getExMsg(se);
				this.sqlcode = DataUtil.getSQLCode(this.message);
				// A return inside this try still runs the finally block, which writes the trace,
				// rolls back and restores schema and sqlid.
				if ((this.sqlstate.equals("42884") && this.sqlcode == -440) ||
				        (this.sqlstate.equals("55023") && this.sqlcode == -471)) {
					this.apiRC = -99983;
					IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
					// Old procedure markers are deleted only when tracing is off; with tracing on
					// they pile up in the workspace root. The new marker carries the error text
					// plus a timestamp.
					IMarker[] oldMarkers = root.findMarkers(this.MarkerTypeSP, true, IResource.DEPTH_ZERO);
					if (!this.spTrace) for (IMarker oldMarker : oldMarkers) oldMarker.delete();
					IMarker marker = root.createMarker(this.MarkerTypeSP);
					marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
					String errmsg = DataResource.getMessage("VE_SP_NOT_FOUND", new String[]{"EXPLAIN_SQL "});
					marker.setAttribute(IMarker.MESSAGE, errmsg + " (" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + ")");
					if (this.spTrace) this.spTracedata.append("\r\n" + errmsg + "\r\n" + this.message + "\r\n" + this.xmlMessage);
					return "";
				} else if (this.isIDS && (this.sqlcode == -9814 || this.sqlcode == -9810) && this.sqlstate.equals("IX000")) {
					 this.message += "\r\n" + DataResource.getText("IDS_SBPSACE_NOT_CREATED");
					 if (this.spTrace) this.spTracedata.append("\r\n" + this.message + "\r\n" + DataResource.getText("IDS_CREATE_SBSPACE_TEXT") + "\r\n" + this.xmlMessage);
				} else {
					// Only non-API callers get the log entry and trace text; API callers read the
					// codes through the getters.
					if (!this.apiSupport) {
						ExplainDataPlugin.writeLog(IStatus.ERROR, this.apiRC, this.message, se);
						if (this.spTrace) this.spTracedata.append("\r\n" + this.message + "\r\n" + this.xmlMessage);
					}
					return "";
				}
			} 

			// Each pass reads the outputs, parses them and classifies any message with
			// handleSPError. Binding packages and creating explain tables are each tried at most
			// once, tracked by fBindPkg and fCreatePlanTable. A successful recovery runs the same
			// statement again, and an empty message ends the loop.
			boolean keepgoing = true;
			boolean recoverOK = false, fBindPkg = false, fCreatePlanTable = false;
			String tmpmsg = null;
			while (spRunOK && keepgoing) {
				
				this.majorVerOut = callStmt.getInt(1);
				this.minorVerOut = callStmt.getInt(2);
				// LUW and Informix decode the output with the platform default charset, z/OS as
				// UTF-8. A null Blob gives "".
				if (this.isDB2LUW || this.isIDS) this.xmlOutput = (callStmt.getBlob(6) == null) ? "" : new String((callStmt.getBlob(6).getBytes(1, (int)callStmt.getBlob(6).length())));
				else this.xmlOutput = (callStmt.getBlob(6) == null) ? "" : new String((callStmt.getBlob(6).getBytes(1, (int)callStmt.getBlob(6).length())), "UTF-8");
				try {
					// A parse failure sets -99989 and logs only a warning, and the loop goes on.
					// handleSPError below may then overwrite apiRC.
					this.processSPOutput(this.xmlOutput);
				} catch (Exception e) {
					this.apiRC = -99989;
					String errmsg = DataResource.getMessage("FAILED_PARSE_XML_OUTPUT", new String[]{getExMsg(e)});
					ExplainDataPlugin.writeLog(IStatus.WARNING, this.apiRC, errmsg, e);
					if (this.spTrace) this.spTracedata.append(("\r\nFailed to parse XML output: " + errmsg));
				}
					
				if (this.isDB2LUW || this.isIDS) this.xmlMessage = (callStmt.getBlob(7) == null) ? "" : new String((callStmt.getBlob(7).getBytes(1, (int)callStmt.getBlob(7).length())));
				else this.xmlMessage = (callStmt.getBlob(7) == null) ? "" : new String((callStmt.getBlob(7).getBytes(1, (int)callStmt.getBlob(7).length())), "UTF-8");
				if (this.xmlMessage != null && !this.xmlMessage.equals("")) {
					if (spTrace) spTracedata.append("\r\nXML_MESSAGE=" + this.xmlMessage);
					// handleSPError also fills spErrors and spWarnings. A message that cannot be
					// parsed throws DataException, which skips to the outer catch.
					apiRC = handleSPError(this.xmlMessage);
					this.sqlcode = DataUtil.getSQLCode(this.xmlMessage);
					this.sqlstate = DataUtil.getSQLState(this.xmlMessage);
					// On z/OS an SQLCODE -204 that ExplainUtil.hasExplainTable matches for this
					// release is turned into -99998, so the table-creation branch handles it.
					if (this.isDB2zOS && sqlcode == -204 &&
							ExplainUtil.hasExplainTable(this.xmlMessage, dbrel)) {
						this.apiRC = -99998;
					}
					// 0 and -99995 end the loop as success, with any warnings appended. With no
					// warnings and an empty message, the message becomes the code, e.g. "rc =
					// -99995". The continue below then exits, because keepgoing is false.
					if (apiRC == 0 || apiRC == -99995) {
						recoverOK = true;
						keepgoing = false;
						tmpmsg = getPropertyMessage(this.spWarnings);
						if (!(tmpmsg.equals(""))) this.message = this.message + "\r\n" + tmpmsg;
						else if (this.message.equals("")) this.message = ("rc = " + new Integer(apiRC).toString());
					} else if (apiRC == -99997 && !fBindPkg) {
						recoverOK = this.bindSPPackage();
						fBindPkg = true;
					} else if (apiRC == -99998 && !fCreatePlanTable && ((isDB2LUW || (isDB2zOS && canCreateExplainTables)))) {
						recoverOK = this.createExplainTable();
						fCreatePlanTable = true;
					} else {
						recoverOK = false;
						keepgoing = false;
						tmpmsg = getPropertyMessage(this.spErrors);
						if (!(tmpmsg.equals(""))) this.message = tmpmsg;
					}
					// After a recovery the statement runs again. If that execute yields no result
					// set, spRunOK turns false and the loop ends.
					if (recoverOK) {
						if (keepgoing) spRunOK = callStmt.execute(); // continue to process the SP
						else continue;
					} else {
						// unfortunately, the client has a problem that must be fixed before Query Tuner SP can be called
						if (!this.apiSupport) ExplainDataPlugin.writeLog(IStatus.ERROR, this.apiRC, DataResource.getMessage("FAILED_TO_RECOVER_SP", new String[]{this.xmlMessage}), null);
						// Returns "" after a failed recovery; apiRC keeps the classified code for
						// the caller.
						return "";
					}
				} else keepgoing = false;
					
			} // end while loop

			try {
				if (callStmt != null) {
					// Parameter 7 is read again so the final message, after any retries, lands in
					// the trace and in xmlMessage.
					if (this.isDB2LUW || this.isIDS) this.xmlMessage = (callStmt.getBlob(7) == null) ? "" : new String((callStmt.getBlob(7).getBytes(1, (int)callStmt.getBlob(7).length())));
					else this.xmlMessage = (callStmt.getBlob(7) == null) ? "" : new String((callStmt.getBlob(7).getBytes(1, (int)callStmt.getBlob(7).length())), "UTF-8");
					if (this.spTrace && this.xmlMessage != null && !this.xmlMessage.equals("")) spTracedata.append("\r\n" + this.xmlMessage);
				}
			} catch (Exception e) {
				// the message parameter is optional; ignore any failure to read it
			}
		
			// get the output from the SP result set
			ResultSet xmlout = callStmt.getResultSet();
			this.xmldata = getResultData(xmlout);		
			if (this.xmldata == null || this.xmldata.equals("") || this.xmldata.equals("null")) {
				this.xmldata = "";
				this.apiRC = -99999;
			}

			// With tracing on, the procedure's second result set holds its own trace text, which
			// is appended to spTracedata.
			if (this.spTrace) {
				if (callStmt.getMoreResults()) {
					ResultSet trc = callStmt.getResultSet();
					spTracedata.append("\r\n" + getResultData(trc));
				}
			}
		} catch (Throwable ex) {
			// A zero apiRC is turned into the generic -99996; a code set earlier is kept.
			if (this.apiRC == 0) this.apiRC = -99996;
			this.message = getExMsg(ex);
			// A generic invocation message is used only when the exception has no text and the
			// procedure reported errors.
			if ((this.message == null || this.message.equals("")) && (spErrors != null && spErrors.size() > 0)) this.message = DataResource.getText("SP_INVOCATION_ERROR");
			if (this.spTrace) this.spTracedata.append("\r\n\r\n" + this.message);
			if (ex instanceof SQLException) {
				this.sqlstate = ((SQLException)ex).getSQLState();
				this.sqlcode = (this.message == null) ? 0 : DataUtil.getSQLCode(this.message);
			}
			// The log entry uses sqlcode when it is non-zero and apiRC otherwise, and is skipped
			// for API callers.
			if (!this.apiSupport) ExplainDataPlugin.writeLog(IStatus.ERROR, (this.sqlcode != 0 ? this.sqlcode : this.apiRC), this.message, ex);
		} finally {
			// write the trace file to work dir if tracing is requested
			if (this.spTrace) writeSPTrace(spTracedata.toString());
			// close callable statements
			if (callStmt != null) {
				try {
					callStmt.close();
				} catch (SQLException ex) {}
			}
			// The rollback comes first, then schema and sqlid are restored through runQuery, which
			// overwrites message, sqlstate and sqlcode. The saved values are copied first and put
			// back: a negative code, a state other than "00000" and a non-empty message win. For
			// example, a call that failed with -204 still reports -204 after a successful restore.
			if (this.con != null) {
				try {
					if (!this.con.isClosed()) {
						// rollback if autocommit is turned off.
						if (!this.con.getAutoCommit() && this.supportsTrans) this.con.rollback();
						// restore schema and sqlid
						String savedMessage = this.message;
						String savedSqlState = this.sqlstate;
						int savedSqlCode = this.sqlcode;
						if (this.spTrace) spTracedata.append("\r\nReady to set the SQLID [" + (savedSqlid != null ? savedSqlid : "null") +
								                             "], schema [" + (savedSchema != null ? savedSchema : "null") + "]");
						if (savedSchema != null && !this.isDB2V8CM) this.setCurrentSchema(savedSchema, true);
						if (savedSqlid != null) this.setCurrentSqlid(savedSqlid, true);
						if (savedSqlCode < 0) this.sqlcode = savedSqlCode;
						if (savedSqlState != null && !savedSqlState.equals("00000")) this.sqlstate = savedSqlState;
						if (savedMessage != null && !savedMessage.equals("")) this.message = savedMessage;
						else if (this.message == null) this.message = "";
					}
					// Only the non-JCC Informix connection opened by this call is closed; the
					// shared connection stays open for the profile.
					if (isIDS && !isJCC) con.close();
				} catch (SQLException sqlex) {
					if (!this.apiSupport) {
						String errmsg = getExMsg(sqlex);
						ExplainDataPlugin.writeLog(IStatus.INFO, 0, errmsg, sqlex);
						if (this.spTrace) spTracedata.append("\r\ncallSP()::finally got an exception: " + errmsg);
					}
				}
			}
		} // end try-catch-finally block
		// The result has characters that are invalid in XML removed, and is "" when nothing came
		// back.
		return (!this.xmldata.equals("") ? XMLUtil.trimInvalidXMLCharacters(this.xmldata) : "");
	}

	/**
	 * Get the information xml used for generating AP using the client library of Query Tuner.
	 */
	public String callClientAPI() {
		
		// xmldata is not reset here, unlike in callSP.
		this.sqlstate = "00000";
		this.sqlcode = 0;
		this.message = "";
		this.apiRC = 0;
		// The Tracer properties captured here are re-applied with Tracer.init in finally.
		Properties props = Tracer.getProps();
		boolean qtConnection = false;
		
		try {
			IConnectionProfile profile = this.connInfo.getConnectionProfile();
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			// Any platform other than z/OS gets -99994. The return sits inside the outer try, so
			// the finally block still runs.
			if (!dbDef.getProduct().equals("DB2 UDB zSeries")) {
				this.apiRC = -99994;
				if (this.spTrace) this.spTracedata.append("\r\ncallClientAPI() is called, but it is not supported.");
				return "";
			}
			this.apiSupport = true;
			
			// this.con may be null when callSP has not run yet; the profile is then connected and
			// its shared connection used.
			if (this.con == null || this.con.isClosed()) {
				profile.connect(); // get a new shared connection for the profile
				this.con = connInfo.getSharedConnection();
				this.supportsTrans = DataUtil.supportsTransactions(connInfo, con);
			}
			
			// Set autocommit to false.
			if (this.supportsTrans) this.con.setAutoCommit(false);
			
			// The client API gets its input as flat properties instead of the plist XML. With
			// tracing on, the generator's own trace goes to ClientAPI.trc inside tracepath.
			Properties apiProps = new Properties();
			apiProps.put("SQL_TEXT", this.sql);
			apiProps.put("RETAIN", this.retainExplainData ? "Y":"N");
			apiProps.put("TRACE", this.spTrace ? "Y":"N");
			if (this.regProps.getProperty("QUERY_ACCELERATION")!=null) {
				apiProps.put("QUERY_ACCELERATION", this.regProps.get("QUERY_ACCELERATION"));
			}
			if (this.spTrace) {
				apiProps.put("INSTALL_PATH", this.tracepath);
				apiProps.put("TRACE_FILE_NAME", this.tracepath + File.separator + "ClientAPI.trc");
				apiProps.put("CLEAR_TRACE", "Y");
				apiProps.put("TRACE_ENABLED", "Y");
				apiProps.put("TRACE_CURRENT_FILE", this.tracepath + File.separator + "ClientAPI.trc");
			}
			
			// Setting the value of registers which were passed to the subsystem
			if (this.regProps != null) addSPRegToApiProps(apiProps);
			
			try {
				
				Connection connection = null;
				// buildConnection needs the internal ConnectionInfo class. Any other
				// implementation fails the cast, and then the shared connection is used,
				// qtConnection stays false and the explain-table check below is skipped.
				try {
					connection = ConnectionFactory.buildConnection((org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo)this.connInfo);
					qtConnection = true;
				} catch (ClassCastException e) {
					connection = connInfo.getSharedConnection();
					qtConnection = false;
					if (this.spTrace) this.spTracedata.append("\r\nCannot establish QT connection to process static SQL. Default shared connection is used.");
				}

				// Pending work is committed and autocommit switched off; the commit after
				// generation keeps what the generator wrote.
				this.supportsTrans = DataUtil.supportsTransactions(connInfo, connection);
				if (!connection.getAutoCommit() && this.supportsTrans) connection.commit();
				if (this.supportsTrans) connection.setAutoCommit(false);
								
				AccessPlanGenerator apgGen = new AccessPlanGenerator();
				
				// Locking the connection object keeps other code that synchronizes on it from
				// interleaving with the table check and the generator call.
				synchronized (connection) {
					
					// checkZOSExplainTables returns 1 for correct tables, 0 for absent ones and -1
					// for a wrong format; -99 here marks that the check itself failed.
					if (qtConnection) {
						int status = -99;
						try {
							status = this.checkZOSExplainTables(connection, this.dbrel, false);
						} catch (Throwable ex) {
							status = -99;
							if (ex instanceof SQLException) {
								this.sqlstate = ((SQLException)ex).getSQLState();
								this.message = getExMsg(ex);
								this.sqlcode = DataUtil.getSQLCode(this.message);
							} else if (ex instanceof DSOEException) {
								HandleDSOEException((DSOEException)ex);
							} else {
								this.message = getExMsg(ex);
								this.sqlstate = "00000";
								this.sqlcode = 0;
							}
							// Only an SQLCODE -805 whose message names one of these packages leads
							// to binding the basic packages and checking once more; anything else
							// is only traced.
							if (this.sqlcode == -805 && this.isDB2zOS) {
								if (this.message != null && (this.message.contains("DSN5OEP") ||
																 this.message.contains("DSN5OPKG") ||
																 this.message.contains("DSN5OADM") ||
																 this.message.contains("DSN5ONPT") ||
																 this.message.contains("DSN5OEPJ") ||
																 this.message.contains("DSN5OEPK"))) {
									try {
										if (this.spTrace) spTracedata.append("\r\nCheck explain table failed due to missing package.\r\n" + 
												                             this.message + "\r\nAttempt to bind missing packages.");
										if (bindSPPackage()) {
											if (this.spTrace) spTracedata.append("\r\nBasic packages bound successfully. Ready to check explain tables status again.");
											this.message = "";
											this.sqlstate = "00000";
											this.sqlcode = 0;
											status = this.checkZOSExplainTables(connection, this.dbrel, false);
											if (this.spTrace) spTracedata.append("\r\nExplain tables status check completed, rc = " + status);
										} else
											if (this.spTrace) spTracedata.append("\r\nFailed to bind basic packages. rc = " + status);
									} catch (Throwable e) {
										status = -99;
										if (this.spTrace) spTracedata.append("\r\nException found when binding basic package or checking explain table: " + getExMsg(e));
									}
								}
							} else if (this.spTrace) spTracedata.append("\r\nFailed to check the explain table status: " + this.message);
						}
						// Absent tables (status 0) are created when allowed, otherwise -99981 is
						// set. A -1 or -99 status still goes on to generation, and so does any
						// result of createExplainTable.
						if (status == 0) {
							if (this.spTrace) spTracedata.append("\r\nMissing explain tables. User specified option to create explain tables automatically is " +
									   (this.canCreateExplainTables ? "TRUE" : "FALSE" ) + "\r\n" + this.message);
							if ((this.isDB2zOS && this.canCreateExplainTables) || this.isDB2LUW) {
								this.createExplainTable();
								if (this.spTrace) spTracedata.append("\r\nMissing explain tables are created implicitly");
							} else this.apiRC = -99981;
						}
					}

					try {
						
						// On success xmldata holds the generator's XML. A DSOEException sets apiRC
						// from the message resource id, and other throwables go to the catch
						// below.
						this.xmldata = apgGen.getAPGInformation(connection, apiProps);
						
					} catch (DSOEException e) {
						if (this.spTrace) spTracedata.append("\r\napgGen.getAPIInformation() failed with an OE exception.\r\n" +
													"QT message=" + (e != null && e.getOSCMessage() != null ? e.getOSCMessage().getEnglishString() : "NULL") + "\r\n" +
													"Exception message = " + (e != null ? e.getMessage() : "NULL"));
						if (e != null) this.apiRC = new Integer(e.getOSCMessage().getResourceID());
						HandleDSOEException(e);
					}
				}

				if (!connection.getAutoCommit() && this.supportsTrans) connection.commit();
				
			} catch (Throwable ex) {
				// Every failure in generation starts at -99993, and is then classified by
				// exception type to fill sqlstate, message and sqlcode.
				this.apiRC = -99993;
				ex.printStackTrace();
				if (ex instanceof SQLException) {
					this.sqlstate = ((SQLException)ex).getSQLState();
					this.message = getExMsg(ex);
					this.sqlcode = DataUtil.getSQLCode(this.message);
				} else if (ex instanceof DSOEException) {
					HandleDSOEException((DSOEException)ex);
				} else {
					this.message = getExMsg(ex);
					this.sqlstate = "00000";
					this.sqlcode = 0;
				}
				// These cases are all mapped to SQLCODE -219, so the table-creation branch of the
				// loop below treats them alike.
				if ((this.isDB2zOS && sqlcode == -204 &&
						ExplainUtil.hasExplainTable(this.message, dbrel)) ||
						this.apiRC == 3010703  ||  this.apiRC ==3010101 || this.apiRC ==3010508)
                    this.sqlcode = -219;
				
				if (this.sqlcode == -805 ||
					this.sqlcode == -219) {
					// The loop runs while xmldata is empty. Binding and creation are each tried
					// once, and any other state exits, so there are at most three passes. For
					// example: -805, then bind and retry; -805 again, then the final branch ends
					// the loop.
					boolean keepgoing = true;
					boolean recoverOK = false, fBindPkg = false, fCreatePlanTable = false;
					String tmpmsg = null;
					while (keepgoing && this.xmldata.equals("")) {
						// A zero apiRC ends the loop and reports any warnings as the message.
						if (this.apiRC == 0) {
							recoverOK = true;
							keepgoing = false;
							tmpmsg = getPropertyMessage(this.spWarnings);
							if (!tmpmsg.equals("")) this.message = tmpmsg;
						} else if (this.sqlcode == -805 && !fBindPkg && this.isDB2zOS) {
							// Here only four package names qualify for binding.
							if (this.message != null && (this.message.contains("DSN5OEP") ||
									                     this.message.contains("DSN5OPKG") ||
									                     this.message.contains("DSN5OADM") ||
									                     this.message.contains("DSN5ONPT"))) 
								recoverOK = bindSPPackage();
							else recoverOK = false;
							fBindPkg = true;
							if (this.spTrace) {
								if (recoverOK) spTracedata.append("\r\nMissing VE SP package is being bound implicitly. Proceed to call SP.");
								else spTracedata.append("\r\nMissing package is not VE SP or could not be bound implicitly.");
							}
						} else if (this.sqlcode == -219 &&
								!fCreatePlanTable && ((this.isDB2LUW || (this.isDB2zOS && this.canCreateExplainTables)))) {
							recoverOK = this.createExplainTable(); 
							fCreatePlanTable = true;
							if (this.spTrace) spTracedata.append("\r\nMissing EXPLAIN tables are being created implicitly. Proceed to call SP.");
						} else {
							// unfortunately, the client has a problem that must be fixed before Query Tuner API can be called
							recoverOK = false;
							keepgoing = false;
							tmpmsg = getPropertyMessage(this.spErrors);
							if (!tmpmsg.equals("")) this.message = tmpmsg;
							if (this.spTrace) spTracedata.append("\r\nCannot recover from callSP() error: " + this.message);
						}
						// The retry uses this.con, not the connection used above, and a fresh
						// generator. A non-empty result clears apiRC and message.
						if (recoverOK) {
							try {
								AccessPlanGenerator apgGen = new AccessPlanGenerator();
								synchronized (con) {
									// Caching in TableManager is turned off before the retry and
									// is not turned back on in this method.
									TableManager.setCacheEnabled(false);
									try {
										this.xmldata = apgGen.getAPGInformation(this.con, apiProps);
									} catch (TableManagerException e) {
										HandleDSOEException(e);
									}
								}
								if (!this.con.getAutoCommit() && this.supportsTrans) this.con.commit();
								if (this.xmldata != null && !this.xmldata.equals("")) {
									this.apiRC = 0;
									this.message = "";
								}
                            } catch (DSOEException oscex) {
                            	HandleDSOEException(oscex);
                            }
						}
					} // end while loop
				}
				
				// Any leftover message becomes an Eclipse marker under the API marker type. Here
				// old markers are deleted only when tracing is on, the opposite of callSP.
				if (!this.message.equals("")) {
					IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
					IMarker[] oldMarkers = root.findMarkers(this.MarkerTypeAPI, true, IResource.DEPTH_ZERO);
					if (this.spTrace) for (IMarker oldMarker : oldMarkers) oldMarker.delete();
					IMarker marker = root.createMarker(this.MarkerTypeAPI);
					marker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_ERROR);
					marker.setAttribute(IMarker.MESSAGE, new Integer(this.apiRC).toString() + " - " +  
							this.message + " (" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + ")");
					if (this.spTrace) {
						this.spTracedata.append("\r\napirc = " + new Integer(this.apiRC).toString());
						this.spTracedata.append("\r\n" + this.message + "\r\n" + this.xmlMessage);
					}
				}
			}
			
		} catch (Throwable ex) {
			// This outer catch logs in every case, whether or not the caller is an API caller.
			this.apiRC = -99993;
			if (ex instanceof SQLException) {
				this.sqlstate = ((SQLException)ex).getSQLState();
				this.message = getExMsg(ex);
				this.sqlcode = DataUtil.getSQLCode(this.message);
			} else if (ex instanceof DSOEException) {
				HandleDSOEException((DSOEException)ex);
			} else {
				this.message = getExMsg(ex);
				if (this.spTrace) this.spTracedata.append("\r\n" + new Integer(this.apiRC).toString() + " - " + this.message + "\r\n" + this.xmlMessage);
			}
			ExplainDataPlugin.writeLog(IStatus.ERROR, this.apiRC, this.message, ex);
		} finally {
			// write the trace file to work dir if tracing is requested
			if (this.spTrace) writeSPTrace(this.spTracedata.toString());
			// rollback if autocommit is turned off
			try {
				// Uncommitted work on this.con is rolled back only when autocommit is off and
				// transactions are supported.
				if (this.con != null && !this.con.isClosed()) {
					if (!this.con.getAutoCommit() && this.supportsTrans) this.con.rollback();
				}
			} catch (Exception ex) {}
			// reset the eclipse trace
			if (props != null) Tracer.init(props);
		}
		
		// Returns the XML with invalid characters removed, or "".
		return (this.xmldata.equals("") ? "" : XMLUtil.trimInvalidXMLCharacters(this.xmldata));
	}
	
	/**
	 * z/OS uses short keys (DEGREE, MQT, SCHEMA, SQLID and so on), LUW uses the full register
	 * names, and Informix its own setting names. These same keys become XML pairs and drive
	 * setSPRegister.
	 */
	private void storeRegisters(Properties in, Properties out){
		
		if (in != null) {
			if (this.isDB2zOS) {
				setRegProps("DEGREE", in.getProperty("zosCurrentDegreePreference"), out);
				setRegProps("MQT", in.getProperty("zosCurrentMTTFOPreference"), out);
				setRegProps("MQT_AGE", in.getProperty("zosCurrentRefreshAgePreference"), out);
				setRegProps("SCHEMA", in.getProperty("zosCurrentSchemaPreference"), out);
				setRegProps("SQLID", in.getProperty("zosCurrentSQLIDPreference"), out);
				if (in.getProperty("zosQueryAccelerationPreference") != null) setRegProps("QUERY_ACCELERATION", in.getProperty("zosQueryAccelerationPreference"), out);
			} else if (this.isDB2LUW) {
				String degree = in.getProperty("luwCurrentDegreePreference");
				// A LUW degree is put in single quotes unless it already holds a quote: 4 becomes
				// '4', while a value already containing a quote is kept as is. Null and "<database
				// default>" go through unchanged and are dropped by setRegProps.
				if (degree != null && !degree.equals("<database default>") && !degree.contains("'"))
					setRegProps("CURRENT DEGREE", ("'" + degree + "'"), out);
				else
					setRegProps("CURRENT DEGREE", degree, out);

				setRegProps("CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION", in.getProperty("luwCurrentMTTFOPreference"), out);
				setRegProps("CURRENT REFRESH AGE", in.getProperty("luwCurrentRefreshAgePreference"), out);
				setRegProps("CURRENT SCHEMA", in.getProperty("luwCurrentSchemaPreference"), out);
				setRegProps("CURRENT FEDERATED ASYNCHRONY", in.getProperty("luwCurrentFedAsyncPreference"), out);
				setRegProps("CURRENT ISOLATION", in.getProperty("luwCurrentIsolationPreference"), out);
				setRegProps("CURRENT OPTIMIZATION PROFILE", in.getProperty("luwCurrentOptProfPreference"), out);
				setRegProps("CURRENT PATH", in.getProperty("luwCurrentPathPreference"), out);
				setRegProps("CURRENT QUERY OPTIMIZATION", in.getProperty("luwCurrentQueryOptPreference"), out);
			} else if (this.isIDS) {
				setRegProps("COLLATION", in.getProperty("idsCollationPreference"), out);
				setRegProps("EXTDIRECTIVES", in.getProperty("idsExtDirectivesPreference"), out);
				setRegProps("OPTCOMPIND", in.getProperty("idsOptCompIndPreference"), out);
				setRegProps("OPT_GOAL", in.getProperty("idsOptgoalPreference"), out);
				setRegProps("OPTIMLEVEL", in.getProperty("idsOptimLevelPreference"), out);
				setRegProps("PDQPRIORITY", in.getProperty("idsPdqPriorityPreference"), out);
			}
		}
	}
	
	/**
	 * RETURN_COLUMN_STATS is stored only for LUW, while STMT_DELIM is stored for every platform.
	 */
	private void storeXMLInputParameters(Properties in, Properties out) {
		// this store the parameters that are used by SP but not by client API
		if (this.isDB2LUW) setRegProps("RETURN_COLUMN_STATS", in.getProperty("luwColumnGroupStatPerference"), out);
		setRegProps("STMT_DELIM", in.getProperty("sqlStmtDelimiterPreference"), out);
	}
	
	/**
	 * Nulls, empty strings and "<database default>" are never stored, and a repeated key replaces
	 * the earlier value.
	 */
	private void setRegProps(String key, String value, Properties out) {
		if (key != null && !key.equals("") && value != null && !value.equals("") && !value.equals("<database default>")) out.put(key, value);
	}
	
	/**
	 * Builds a plist dict of key and typed-value pairs: the versions as integer, then locale,
	 * RETAIN, TRACE and SQL_TEXT as string, then the register and XML-only pairs. Properties has
	 * no fixed order, so the order of those later pairs can vary. Only SQL_TEXT and property
	 * values are escaped for XML.
	 */
	private String buildXMLInput() {
		
		StringBuffer sb = new StringBuffer();
	
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + "\n");
		sb.append("<plist version=\"1.0\">" + "\n");
		sb.append("<dict>" + "\n");
	
		// dict processing starts here
		// add version
		sb.append("<key>");
		sb.append("MAJOR_VERSION");
		sb.append("</key>\n");
		sb.append("<integer>");
		sb.append(this.majorVer);
		sb.append("</integer>\n");
		sb.append("<key>");
		sb.append("MINOR_VERSION");
		sb.append("</key>\n");
		sb.append("<integer>");
		sb.append(this.minorVer);
		sb.append("</integer>\n");

		// add requested locale so that message text will be returned in the correct locale
		sb.append("<key>");
		sb.append("REQUESTED_LOCALE");
		sb.append("</key>\n");
		sb.append("<string>");
		// callSP builds this input before it picks the Informix locale for parameter 3, so this
		// value is the JVM default locale unless an earlier Informix call on the same instance set
		// requestedLocale.
		sb.append(this.requestedLocale);
		sb.append("</string>\n");
		
		sb.append("<key>");
		sb.append("RETAIN");
		sb.append("</key>\n");
		sb.append("<string>");
		if (this.retainExplainData) sb.append("Y");
		else sb.append("N");
		sb.append("</string>\n");
		
		sb.append("<key>");
		sb.append("TRACE");
		sb.append("</key>\n");
		sb.append("<string>");
		if (this.spTrace) sb.append("Y");
		else sb.append("N");
		sb.append("</string>\n");
		
		sb.append("<key>");
		sb.append("SQL_TEXT");
		sb.append("</key>\n");
		sb.append("<string>");
		// The statement is escaped with DataUtil.replaceIllegalChar4XML before it is embedded.
		sb.append(DataUtil.replaceIllegalChar4XML(this.sql));
		sb.append("</string>\n");
		
		// add the value of registers to be set
		addPropToXMLStringBuffer(this.regProps, sb);
		// add xml specific input parameter for the SP
		addPropToXMLStringBuffer(this.xmlinProps, sb);
				
		// end the xml doc
		sb.append("</dict>\n");
		sb.append("</plist>\n");
	
		return sb.toString();	
	}
	
	/**
	 * Each pair becomes "<key>K</key>" plus "<string>V</string>". Values are escaped and keys are
	 * written as they stand, and pairs whose escaped value is null are left out.
	 */
	private void addPropToXMLStringBuffer(Properties in, StringBuffer sb) {
		if (in != null) {
			Enumeration<Object> xmlinKeys = in.keys();
			String key = null, value = null;
			while (xmlinKeys.hasMoreElements()) {
				key = (String)xmlinKeys.nextElement();
				value = DataUtil.replaceIllegalChar4XML(in.getProperty(key));
				if (value != null) sb.append("<key>" + key + "</key>\n<string>" + value + "</string>\n");
			}
		}
	}

	/**
	 * Copies the stored registers into the client API properties under the same keys, so the
	 * generator sees the platform register names.
	 */
	private void addSPRegToApiProps(Properties apiProps) {
		if (this.regProps != null) {
			Enumeration<Object> regKeys = this.regProps.keys();
			String key = null, value = null;
			while (regKeys.hasMoreElements()) {
				key = (String)regKeys.nextElement();
				value = this.regProps.getProperty(key);
				if (value != null) apiProps.put(key, value);
			}
		}
	}
	
	/**
	 * Joins every column of every row into one string, without separators. Returns "" for a null
	 * result set, a result set with zero columns, or one whose metadata cannot be read.
	 */
	private String getResultData(ResultSet rs) {
		StringBuffer out = new StringBuffer();

		if (rs == null) {
		    return "";
		}

		try {
			ResultSetMetaData metaInfo = rs.getMetaData();
			int numOfColumns = metaInfo.getColumnCount();		
			while (rs.next()) {
				for (int i = 1; i <= numOfColumns; i++) {
					long l;
					byte[] xmlInByte = null;
					// Integer types go through getLong, character types through getString, BLOBs
					// are decoded as UTF-8 and CLOBs read whole. A null string column is appended
					// as the text "null", which callSP checks for.
					int coltype = metaInfo.getColumnType(i);
					switch (coltype) {
					case Types.BIGINT:
					case Types.INTEGER:
					case Types.SMALLINT:
						l = rs.getLong(i);
						out.append((new Long(l)).toString());
						break;
					case Types.CHAR:
					case Types.VARCHAR:
					case Types.LONGVARCHAR:
						out.append(rs.getString(i));
						break;
					case Types.BLOB:
						Blob b = rs.getBlob(i);
						if ((this.isDB2LUW || this.isIDS) &&  b != null) {
							xmlInByte = b.getBytes(1, (int)b.length());
							if (xmlInByte != null) out.append(new String(xmlInByte, "utf-8"));
						} else {
							// On z/OS the BLOB bytes are decoded as UTF-8, like the procedure's output.
							if (b != null) out.append(new String(b.getBytes(1, (int)b.length()), "UTF-8"));
							else out.append("");
						}							
						break;
					case Types.CLOB:
						Clob c = rs.getClob(i);
						if (c != null) out.append(c.getSubString(1, (int)c.length()));
						break;
					default:
						// On Informix, any other column type is read as a Blob and decoded as
						// UTF-8; on other platforms getString is used.
						if (this.isIDS) {
		                    b = rs.getBlob(i);       
		                    if (b != null) {
		                         xmlInByte = b.getBytes(1, (int)b.length());
		                         String buf = new String(xmlInByte, "utf-8");
		                         out.append(buf);
		                    } else {
		                         out.append("");
		                    }
		               } else {
		                    out.append(rs.getString(i));
		               }
					}
				}
			}
		} catch (Exception ex) {
			// The error sets -99988 but does not discard what was joined so far; the partial text
			// is still returned.
			this.message = getExMsg(ex);
			this.apiRC = -99988;
			if (ex instanceof SQLException) this.sqlstate = ((SQLException)ex).getSQLState();
			ExplainDataPlugin.writeLog(IStatus.ERROR, this.apiRC, (this.message == null ? DataResource.getText("NOT_AVAILABLE") : this.message), ex);
			if (this.spTrace) this.spTracedata.append("\r\nError processing SP result set: " + (this.message == null ? DataResource.getText("NOT_AVAILABLE") : this.message));
		}
		// Add a timestamp to the XML output if it does not have one.
		if (this.isDB2LUW) addTimestamp(out);
		return out.toString();
	}
	
	/**
	 * FileWriter overwrites sp.trc on each call. Because spTracedata is never cleared, the file
	 * still holds the trace of every earlier call on this instance, followed by the input,
	 * registers, message, output and a footer.
	 */
	private void writeSPTrace(String buff) {
		FileWriter fw = null;
		BufferedWriter out = null;
		String tracefilename = null;
		
		tracefilename = this.tracepath + File.separator + "sp.trc";
		String[] parms = new String[1];
		// new String(xmlInput) decodes with the platform default charset, although the bytes were
		// encoded as UTF-8.
		if (xmlInput != null) buff += "\r\n\r\nxmlInput\r\n========\r\n" + new String(xmlInput); 
		if (regProps != null) buff += "\r\n\r\nSpecial Registers\r\n=================\r\n" + regProps.toString(); 
		if (xmlinProps != null) buff += "\r\n\r\nxmlinProps\r\n==========\r\n" + xmlinProps.toString();
		if (xmlMessage != null) buff += "\r\n\r\nxmlMessage\r\n==========\r\n" + xmlMessage;
		if (this.xmlOutput != null) buff += "\r\n\r\nxmlOutput\r\n=========\r\n" + this.xmlOutput;
		parms[0] = new Timestamp(System.currentTimeMillis()).toString();
		buff += ("\r\n\r\n" + DataResource.getMessage("SP_TRACE_FOOTER", parms));
		try {
			File trcpath = new File(this.tracepath);
			// If the trace directory cannot be created, a warning is logged and nothing is
			// written; the explain result is unaffected.
			if (!trcpath.exists()) {
				if (!trcpath.mkdirs()) {
					ExplainDataPlugin.writeLog(IStatus.WARNING, 0, DataResource.getMessage("FAILED_TO_CREATE_FILEPATH", new String[]{this.tracepath}), null);
					return;
				}
			}
			if (trcpath.canWrite()) {
				fw = new FileWriter(tracefilename);
				out = new BufferedWriter(fw);
				if (out != null) {
					out.write(buff);
					out.flush();
				}
			} else {
				ExplainDataPlugin.writeLog(IStatus.WARNING, 0, DataResource.getMessage("FAILED_TO_WRITE_SP_TRACE", new String[]{tracefilename}), null);
			} 
		} catch (IOException ioex) {
				ExplainDataPlugin.writeLog(IStatus.WARNING, 0, getExMsg(ioex), ioex);
		} finally {
			try {
				if (out != null) {
					out.flush();
					out.close();
				}
				if (fw != null) fw.close();
			} catch (Exception ex) {
				ExplainDataPlugin.writeLog(IStatus.WARNING, 0, getExMsg(ex), ex);
			}
		}
	}
	
	private void setSPRegister(Connection con, Properties props) {
		try {
			// An empty register set returns before autocommit is touched.
			if (props.size() <= 0) return;
			boolean oldAutoCommitState = con.getAutoCommit();
			// Autocommit is switched on while the SET statements run and put back to its earlier
			// state afterwards.
			if (this.supportsTrans) con.setAutoCommit(true); // set autocommit to true
			if (isDB2zOS) {
				// On z/OS the degree and sqlid are wrapped in single quotes and the schema in
				// double quotes. The schema is skipped in V8 compatibility mode.
				if (props.getProperty("DEGREE") != null) runSetRegister("SET CURRENT DEGREE = ", "'" +
						props.getProperty("DEGREE") + "'");
				runSetRegister("SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION = ", props.getProperty("MQT"));
				runSetRegister("SET CURRENT REFRESH AGE = ", props.getProperty("MQT_AGE"));
				if (props.getProperty("SCHEMA") != null && !this.isDB2V8CM) runSetRegister("SET CURRENT SCHEMA = ", "\"" + props.getProperty("SCHEMA") + "\"");
				if (props.getProperty("SQLID") != null) runSetRegister("SET CURRENT SQLID = ", "'" + props.getProperty("SQLID") + "'");
				if (props.getProperty("QUERY_ACCELERATION") != null) runSetRegister("SET QUERY ACCELERATION = ", "'" + 
						props.getProperty("QUERY_ACCELERATION") + "'");
			} else if (isDB2LUW) {
				runSetRegister("SET CURRENT DEGREE = ", props.getProperty("CURRENT DEGREE"));
				runSetRegister("SET CURRENT FEDERATED ASYNCHRONY = ", props.getProperty("CURRENT FEDERATED ASYNCHRONY"));
				runSetRegister("SET CURRENT ISOLATION = ", props.getProperty("CURRENT ISOLATION"));
				runSetRegister("SET CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION = ", props.getProperty("CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION"));
				runSetRegister("SET CURRENT OPTIMIZATION PROFILE = ", 
						((props.getProperty("CURRENT OPTIMIZATION PROFILE") == null) ? null : props.getProperty("CURRENT OPTIMIZATION PROFILE").replaceAll("\\\\", "\\\\\\\\")));
				runSetRegister("SET CURRENT PATH = ", 
						((props.getProperty("CURRENT PATH") == null) ? null : props.getProperty("CURRENT PATH").replaceAll("\\\\", "\\\\\\\\")));
				runSetRegister("SET CURRENT QUERY OPTIMIZATION = ", props.getProperty("CURRENT QUERY OPTIMIZATION"));
				runSetRegister("SET CURRENT REFRESH AGE = ", props.getProperty("CURRENT REFRESH AGE"));
				runSetRegister("SET CURRENT SCHEMA = ", props.getProperty("CURRENT SCHEMA"));
			} else if (isIDS) {
				String idsCollation = props.getProperty("COLLATION");
				if (idsCollation != null && !idsCollation.trim().equals("") && !idsCollation.equalsIgnoreCase("none")) 
					runSetRegister("SET COLLATION ", "'" + props.getProperty("COLLATION") + "'");
				else runSetRegister("SET NO COLLATION", "");
				String extDirect = props.getProperty("EXTDIRECTIVES");
				if (extDirect != null && !extDirect.equalsIgnoreCase("")) 
					runSetRegister("SET ENVIRONMENT EXTDIRECTIVES '",
							extDirect + "'");
				String optComp = props.getProperty("OPTCOMPIND");
				if (optComp != null && !optComp.equalsIgnoreCase(""))
					runSetRegister("SET ENVIRONMENT OPTCOMPIND ", "'" + props.getProperty("OPTCOMPIND") + "'");
				runSetRegister("SET OPTIMIZATION ", props.getProperty("OPT_GOAL"));
				runSetRegister("SET OPTIMIZATION ", props.getProperty("OPTIMLEVEL"));
				runSetRegister("SET PDQPRIORITY ", props.getProperty("PDQPRIORITY"));
			}
			if (this.supportsTrans) con.setAutoCommit(oldAutoCommitState); // set autocommit back to default if applicable
		} catch (Exception ex) {
			// Only an exception escaping the statements below sets -99987. Failing SET statements
			// are logged by runSetRegister and do not stop the rest.
			this.apiRC = -99987;
			if (ex instanceof SQLException) this.sqlstate = ((SQLException)ex).getSQLState();
			this.message = getExMsg(ex);
			ExplainDataPlugin.writeLog(IStatus.WARNING, this.apiRC, this.message, ex);
		}
	}
	
	/**
	 * Null or empty values are skipped, and the statement is just the prefix plus the value.
	 * sqlstate and sqlcode are overwritten by each statement, so after a series only the last
	 * result stays.
	 */
	private void runSetRegister(String SQL, String regValue) {
		if (regValue != null && !regValue.equals("")) {
			this.sqlstate = runQuery(SQL + regValue, false);
			this.sqlcode = DataUtil.getSQLCode(this.message);
			if (!this.sqlstate.equals("00000")) {
				ExplainDataPlugin.writeLog(IStatus.WARNING, this.sqlcode, SQL + regValue + ": " + (this.message == null ? "" : this.message), null);
			}
		}
	}

	/**
	 * Creates the explain database, tablespaces, tables and indexes, then restores the current schema.
	 * */
	public boolean createExplainTable() {
		
		// Makes the explain objects in a fixed order: database, database grants, tablespaces,
		// tablespace grants, tables, then indexes. Each statement is committed as it runs. A group
		// stops at the first state it does not tolerate, and the outcome depends on the last
		// state.
		boolean createOK = false;
		this.sqlstate = "00000";
		this.sqlcode = 0;
		this.message = "";
		String savedSchema = null;
		String userSqlid = null;
		
		if (this.isDB2LUW || this.isDB2zOS) {
			try {
				// The schema and sqlid are read first so the schema can be restored at the end. A
				// failure to read them returns false with -99986.
				if (!this.isDB2V8CM) savedSchema = this.getCurrentSchema();
				userSqlid = this.getCurrentSqlid();
				if (this.spTrace) this.spTracedata.append("\r\nCurrent schema = " + (savedSchema != null ? savedSchema : "null ") +
									"\r\nCurrent SQL ID = " + (userSqlid != null ? userSqlid : "null "));
			} catch (Exception ex) {
				this.apiRC = -99986;
				if (ex instanceof SQLException) this.sqlstate = ((SQLException)ex).getSQLState();
				return false;
			}
		}
		
		IConnectionProfile profile = this.connInfo.getConnectionProfile();
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		String dbtype = dbDef.getProduct();
		// This local dbrel comes from DataUtil, not from the release parsed in the constructor,
		// and picks the DDL for the server.
		int dbrel = DataUtil.getDBVerRelMod_int(connInfo);
		String[] createDB = ExplainUtil.getCreateDB(dbtype, dbrel, this.EXPLAIN_DBname, this.EXPLAIN_Stogroup);
		String[] grantDB = ExplainUtil.getGrantDB(dbtype, dbrel, this.EXPLAIN_DBname, this.EXPLAIN_Stogroup);
		String[] createTS = ExplainUtil.getCreateTS(dbtype, dbrel, this.EXPLAIN_DBname, this.EXPLAIN_Stogroup);
		String[] grantTS = ExplainUtil.getGrantTS(dbtype, dbrel, this.EXPLAIN_DBname, this.EXPLAIN_Stogroup);
		String[] createTable = ExplainUtil.getCreateTable(dbtype, dbrel, this.EXPLAIN_DBname, this.EXPLAIN_Stogroup);
		String[][] createIndex = ExplainUtil.getCreateIndex(dbtype, dbrel, this.EXPLAIN_DBname, this.EXPLAIN_Stogroup);
		
		try {
			
			if (connInfo != null) {
				String userSchema = null;
			    // New objects are qualified by SYSTOOLS on LUW. On z/OS they use the SQLID
			    // preference, or else the current sqlid.
			    if (this.isDB2LUW) this.sqlstate = runQuery("SET CURRENT SCHEMA SYSTOOLS", false);
				else if (this.isDB2zOS) {
					userSchema = this.regProps.getProperty("SQLID");
					if ((userSchema == null || userSchema.equals("<database default>")) && userSqlid != null) userSchema = userSqlid;
					if (!this.isDB2V8CM) this.sqlstate = runQuery("SET CURRENT SCHEMA " + userSchema, false);
				}
				// A negative SQLCODE from setting the schema returns false at once, before any DDL
				// runs and without restoring the schema.
				this.sqlcode = DataUtil.getSQLCode(this.message);
				if (this.sqlcode < 0) {
				    String[] errtoken = new String[2];
					errtoken[0] = (userSchema == null ? "" : userSchema);
					errtoken[1] = (this.message == null ? "" : this.message);
					ExplainDataPlugin.writeLog(IStatus.INFO, this.sqlcode, DataResource.getMessage("SET_CUR_SCHEMA_FAILED", errtoken), null);
					if (this.spTrace) spTracedata.append("\r\nFailed to set current schema to " + errtoken[0]);
					return false;
				}
			}
			
			int i = 0;
			// objects that already exist do not stop the creation
			while ((this.sqlstate.equals("00000") || this.sqlstate.equals("42710")) &&
					createDB != null && i < createDB.length) {
				this.sqlstate = runQuery(createDB[i], true);
				this.sqlcode = DataUtil.getSQLCode(this.message);
				if (this.sqlcode < 0 && this.sqlcode != -601)
					ExplainDataPlugin.writeLog(IStatus.INFO, this.sqlcode, this.message + ": " + createDB[i], null);
				if (this.spTrace) spTracedata.append("\r\nFailed to create db " + createDB[i]);
				i++;
			}
			
			i = 0;
			// Between groups an existing-object state (42710) or SQLCODE -601 is reset to "00000",
			// since the grant loops accept only "00000". For example, an existing database still
			// lets its grants run.
			if (this.sqlstate.equals("42710") || this.sqlcode == -601) this.sqlstate = "00000";
			while (this.sqlstate.equals("00000") && grantDB != null && i < grantDB.length) {
				this.sqlstate = runQuery(grantDB[i], true);
				this.sqlcode = DataUtil.getSQLCode(this.message);
				if (this.sqlcode < 0 && this.sqlcode != -601)
					ExplainDataPlugin.writeLog(IStatus.INFO, this.sqlcode, this.message + ": " + grantDB[i], null);
				if (this.spTrace) spTracedata.append("\r\nFailed to grant db " + grantDB[i]);
				i++;
			}
			
			i = 0;
			if (this.sqlstate.equals("42710") || this.sqlcode == -601) this.sqlstate = "00000";
			while ((this.sqlstate.equals("00000") || this.sqlstate.equals("42710")) && createTS != null && i < createTS.length) {
				this.sqlstate = runQuery(createTS[i], true);
				this.sqlcode = DataUtil.getSQLCode(this.message);
				if (this.sqlcode < 0 && this.sqlcode != -601)
					ExplainDataPlugin.writeLog(IStatus.INFO, this.sqlcode, this.message + ": " + createTS[i], null);
				if (this.spTrace) spTracedata.append("\r\nFailed to create tablespace " + createTS[i]);
				i++;
			}
			
			i = 0;
			if (this.sqlstate.equals("42710") || this.sqlcode == -601) this.sqlstate = "00000";
			while (this.sqlstate.equals("00000") && grantTS != null && i < grantTS.length) {
				this.sqlstate = runQuery(grantTS[i], true);
				this.sqlcode = DataUtil.getSQLCode(this.message);
				if (this.sqlcode < 0 && this.sqlcode != -601)
					ExplainDataPlugin.writeLog(IStatus.INFO, this.sqlcode, this.message + ": " + grantTS[i], null);
				if (this.spTrace) spTracedata.append("\r\nFailed to grant tablespace " + grantTS[i]);
				i++;
			}
			
			i = 0;
			if (this.sqlstate.equals("42710") || this.sqlcode == -601) this.sqlstate = "00000";
			// tables that already exist or are temporarily unavailable do not stop the creation
			while ((this.sqlstate.equals("00000") || this.sqlstate.equals("42710") || this.sqlstate.equals("55017")) && createTable != null && i < createTable.length) {
				this.sqlstate = runQuery(createTable[i], true);
				this.sqlcode = DataUtil.getSQLCode(this.message);
				if (this.sqlcode < 0 && this.sqlcode != -601) {
					ExplainDataPlugin.writeLog(IStatus.INFO, this.sqlcode, this.message + ": " + createTable[i], null);
					if (this.spTrace) spTracedata.append("\r\nFailed to create table " + createTable[i]);
				}
				i++;
			}
			
			i = 0;
			if (this.sqlstate.equals("42710") || this.sqlcode == -601) this.sqlstate = "00000";
			// indexes that already exist or are temporarily unavailable do not stop the creation
			while ((this.sqlstate.equals("00000") || this.sqlstate.equals("42710") || this.sqlstate.equals("55017")) && createIndex != null && i < createIndex.length) {
				// Each createIndex row holds the index statements for one table, run in order
				// under the same tolerance rule.
				int j = 0;
				while ((this.sqlstate.equals("00000") || this.sqlstate.equals("42710") || this.sqlstate.equals("55017")) && j < createIndex[i].length) {
					this.sqlstate = runQuery(createIndex[i][j], true);
					this.sqlcode = DataUtil.getSQLCode(this.message);
					if (this.sqlcode < 0 && this.sqlcode != -601) ExplainDataPlugin.writeLog(IStatus.INFO, this.sqlcode, this.message + ": " + createIndex[i][j], null);
					if (this.spTrace) spTracedata.append("\r\nFailed to create index " + createIndex[i][j]);
					j++;
				}
				i++;
			}
			
			// 42704 is also accepted as a final state. Any other state gives -99985 and a wrapped
			// message.
			if (!this.sqlstate.equals("00000") && !this.sqlstate.equals("42710")
				&& !this.sqlstate.equals("55017") && !this.sqlstate.equals("42704")) {
				this.apiRC = -99985;
				String[] parm = new String[1];
				// apiRC was just set, so the text always starts with "RC = -99985.".
				parm[0] = (this.apiRC != 0 ? "RC = " + this.apiRC : "") + ".\r\n" + (this.message == null ? "" : this.message);
				this.message = DataResource.getMessage("FAILED_TO_CREATE_EXPLAIN_TABLE", parm);
				ExplainDataPlugin.writeLog(IStatus.INFO, this.sqlcode, this.message, null);
				if (this.spTrace) spTracedata.append("\r\nFailed to create explain tables with sqlcode " + this.sqlcode + "; message = " + this.message);
			} else {
				createOK = true;
				// commit the created objects
				this.sqlstate = "00000";
				this.sqlcode = 0;
				// The commit applies only when autocommit is off on a usable connection.
				if (this.con != null && !this.con.isClosed() && !this.con.getAutoCommit() && this.supportsTrans) con.commit();
			}
			
			// restore schema
			String savedMsg = this.message;
			String savedSqlstate = this.sqlstate;
			int savedSqlcode = this.sqlcode;
			if (savedSchema != null) {
				try {
					setCurrentSchema(savedSchema, true);
					if (!savedMsg.equals("")) this.message = savedMsg + "\r\n" + this.message;
					if (this.sqlstate.equals("00000")) this.sqlstate = savedSqlstate;
					if (this.sqlcode == 0) this.sqlcode = savedSqlcode;
				} catch (SQLException ex) {
					createOK = false;
					this.sqlcode = DataUtil.getSQLCode(ex.getMessage());
					this.sqlstate = ex.getSQLState();
					this.message = getExMsg(ex);
					ExplainDataPlugin.writeLog(IStatus.ERROR, this.sqlcode, this.message, ex);
					if (this.spTrace) spTracedata.append("\r\nFailed to set current schema to " + savedSchema + "; sqlcode = " + this.sqlcode + "; sqlstate = " +
							                              this.sqlstate + "; message = " + this.message);
				}
			}
			
		} catch (Exception e) {
			// Any exception here ends with -99985, with state and code parsed from the message
			// text.
			this.apiRC = -99985;
			this.message = getExMsg(e);
			this.sqlstate = DataUtil.getSQLState(this.message);
			this.sqlcode = DataUtil.getSQLCode(this.message);
			ExplainDataPlugin.writeLog(IStatus.WARNING, this.apiRC, this.message, e);
			if (this.spTrace) spTracedata.append("\r\nFailed to set current schema to " + savedSchema + "; sqlcode = " + this.sqlcode + "; sqlstate = " +
					                              this.sqlstate + "; message = " + this.message);
		}
		return createOK;
	}
	
	/**
	 * Runs one statement on this.con and returns its SQLSTATE: "00000" on success, or "UNKNOWN"
	 * for a null or empty statement or a non-SQL exception. Any error text goes to this.message,
	 * which callers parse for the SQLCODE.
	 */
	public String runQuery(String sql, boolean commitSQL) {

		String rc = "00000";
		this.message = "";
		// A commit happens only when it is requested, autocommit is off and transactions are
		// supported.
		boolean commit = commitSQL;
		PreparedStatement ps = null;
		boolean alreadyConnected = true;
		
		if (sql == null || sql.equals("")) return "UNKNOWN";

		try {
			// When the connection had to be opened here, it is closed again in finally, so a
			// reconnect lasts only for this statement.
			if ((this.con == null || this.con.isClosed()) && this.connInfo != null) {
				IStatus status = this.connInfo.getConnectionProfile().connect();
				if (status.isMultiStatus()) this.con = connInfo.getSharedConnection();
				alreadyConnected = false;
			}
			ps = this.con.prepareStatement(sql);
			ps.execute();
			if (commit && !this.con.getAutoCommit() && this.supportsTrans) this.con.commit();
		} catch (Exception ex) {
			this.message = ex.getLocalizedMessage();
			if (ex instanceof SQLException) rc = ((SQLException)ex).getSQLState();
			else rc = "UNKNOWN";
		} finally {
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException e) {}
			}
			if (!alreadyConnected) {
				this.connInfo.getSharedDatabase();
				if (this.connInfo.getSharedConnection() != null) {
					try {
						this.con.close();
					} catch (Exception e) {}
				}
			}
		}
		return rc;
	}
	
	public boolean bindSPPackage() {
		String dbver = null;
		
		this.message = "";
		// Binding needs an existing connection, connection info and a URL; without them it returns
		// false with an empty message.
		if (this.con == null || this.connInfo == null) return false;
		if (url == null) return false;
		
		dbver = DataUtil.getDatabaseVersion(this.connInfo);
		try {
			if (this.spTrace) spTracedata.append("Binding Query Tunder basic package group for db version " + dbver);
			// Binds the BASIC package group with the profile's user and password, for the database
			// version that DataUtil reports.
			PackageManager.bind(this.connInfo.getName(), this.url, this.uid, this.pwd, this.uid, "BASIC", dbver, this.con);
			return true;
		} catch (DSOEException e) {
			HandleDSOEException(e);
			// The message built by HandleDSOEException is wrapped in the bind-failure text, and
			// apiRC becomes -99984.
			this.message = DataResource.getMessage("FAILED_TO_BIND_PACKAGE", new String[]{this.message});
			this.apiRC = -99984;								
			ExplainDataPlugin.writeLog(IStatus.ERROR, this.apiRC, this.message, e);
			if (this.spTrace) spTracedata.append("Bind Query Tuner basic package group exception: " + getExMsg((Throwable)e));
			return false;
		}
	}
	
	/**
	 * Parses the procedure's message plist. It returns the code from allErrors and keeps the error
	 * and warning lists that getPropertyMessage later joins into the message. Every error is
	 * logged, and a parse failure becomes a DataException.
	 */
	private int handleSPError(String msg) throws DataException {
		int rc = 0;
		ParseMsgPlist mPlist = new ParseMsgPlist();
		
		try {
			mPlist.setUp(msg);
			rc = mPlist.allErrors(msg);
			spErrors = mPlist.getErrlist();
			spWarnings = mPlist.getWarnlist();
			Enumeration<Object> err = spErrors.elements();
			while (err.hasMoreElements()) {
				String[] parms = new String[1];
				parms[0] = (String)err.nextElement();
				ExplainDataPlugin.writeLog(IStatus.ERROR, rc, DataResource.getMessage("VE_SP_EXECUTE_ERROR", parms), null);
			}
		} catch (Exception e) {
			String[] parms = {getExMsg(e)};
			ExplainDataPlugin.writeLog(IStatus.ERROR, rc, DataResource.getMessage("CANNOT_PARSE_SP_MSG", parms), e);
			if (this.spTrace) spTracedata.append("\r\nCannot parse SP message: " + DataResource.getMessage("CANNOT_PARSE_SP_MSG", parms));
			throw new DataException(DataResource.getMessage("CANNOT_PARSE_SP_MSG", parms), e);
		}
		return rc;
	}
	
	/**
	 * Only non-empty output is parsed; the row count is stored in numOfResultRows, and a parse
	 * failure becomes a DataException.
	 */
	private void processSPOutput(String output) throws DataException {
		if (output != null && !output.equals("")) {
			ParseOutputPlist oPlist = new ParseOutputPlist();
			try {
				oPlist.initialize(output);
				this.numOfResultRows = oPlist.getNumberOfRows();
			} catch (Exception ex) {
				String errmsg = DataResource.getText("CANNOT_FETCH_SP_OUTPUT");
				ExplainDataPlugin.writeLog(IStatus.ERROR, 0, errmsg, ex);
				if (this.spTrace) spTracedata.append("\r\nCannot fetch SP output: " + errmsg);
				throw new DataException(errmsg, ex);
			}
		}
	}

	/**
	 * Method validateParms() checks for missing required parms.   
	 *  @return boolean
	 */
	private boolean validateParms() {
		boolean parmsOK = false;
		// Both connection info and a non-empty statement are required. An empty workpath is filled
		// with a temp directory under the user id.
		if (this.connInfo != null && this.sql != null && !this.sql.equals("")) {
			if (this.workpath == null || this.workpath.equals("")) {
				this.workpath = DataUtil.getTempDir(this.uid + File.separator + "VE_temp");
			}
			parmsOK = true;
		}
		return parmsOK;
	}
	
	/**
	 * Returns null when the query gives no row. A failure sets sqlstate, is logged and is thrown
	 * as DataException. Closing the statement also closes its result set.
	 */
	public String getCurrentSchema() throws DataException {
        String sql = "SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1";
        String schema = null;
        Statement stmt = null;
        try {                                                                 
			stmt = this.con.createStatement();
			ResultSet rs = stmt.executeQuery(sql);
			
			if (rs.next()) schema = rs.getString(1);
		} catch (Exception ex) {
			if (ex instanceof SQLException) this.sqlstate = ((SQLException)ex).getSQLState();
			String[] parms = {getExMsg(ex)};
			String errmsg = DataResource.getMessage("GET_CUR_SCHEMA_FAILED", parms);
			ExplainDataPlugin.writeLog(IStatus.ERROR, 0, errmsg, ex);
			if (this.spTrace) spTracedata.append("\r\nFailed to get current schema, sqlstate = " +
			                            this.sqlstate + "\r\n" + errmsg);
			throw new DataException(errmsg, ex);
		} finally {
			try {
				if (stmt != null) stmt.close();
			} catch (SQLException ex) {}
		}
		return schema;
	}
	
	/**
	 * Same pattern as getCurrentSchema, but for CURRENT SQLID.
	 */
	public String getCurrentSqlid() throws DataException {
        String sql = "SELECT CURRENT SQLID FROM SYSIBM.SYSDUMMY1";
        String sqlid = null;
        Statement stmt = null;
        try {                                                                 
			stmt = this.con.createStatement();
			ResultSet rs = stmt.executeQuery(sql);
			if (rs.next()) sqlid = rs.getString(1);
		} catch (Exception ex) {
			if (ex instanceof SQLException) this.sqlstate = ((SQLException)ex).getSQLState();
			String[] parms = {getExMsg(ex)};
			String errmsg = DataResource.getMessage("GET_CUR_SQLID_FAILED", parms);
			ExplainDataPlugin.writeLog(IStatus.ERROR, 0, errmsg, ex);
			if (this.spTrace) spTracedata.append("\r\nFailed to get current sqlid, sqlstate = " +
                                        this.sqlstate + "\r\n" + errmsg);
			throw new DataException(errmsg, ex);
		} finally {
			try {
				if (stmt != null) stmt.close();
			} catch (SQLException ex) {}
		}
		return sqlid;
	}

	public void setCurrentSchema(String currentSchema, boolean commit) throws SQLException {
        String schema = null;
        
        // In V8 compatibility mode, and for a blank schema, nothing is run and the status fields
        // stay as they are.
        if (this.isDB2V8CM) return;
        if (currentSchema == null || currentSchema.trim().equals("")) return; // do nothing
        
		// z/OS quotes the name, so ADMIN1 gives SET CURRENT SCHEMA = "ADMIN1"; other platforms use
		// it unquoted. Errors come back as sqlstate from runQuery and are logged here, not thrown.
		if (this.isDB2zOS) schema = "\"" + currentSchema + "\"";
		else schema = currentSchema;
		String sql = "SET CURRENT SCHEMA = " + schema;
		if (this.spTrace) spTracedata.append("\r\nReady to execute: " + sql);
		this.sqlstate = runQuery(sql, commit);                                                           
		this.sqlcode = DataUtil.getSQLCode(this.message);
		if (!this.sqlstate.equals("00000")) {
			ExplainDataPlugin.writeLog(IStatus.ERROR, 0, this.message, null);
			if (this.spTrace) spTracedata.append("\r\nFailed to set current schema to " + schema + "; sqlcode = " + this.sqlcode + ";sqlstate = " + this.sqlstate);
		}
	}
	
	public void setCurrentSqlid(String currentSqlid, boolean commit) throws SQLException {
		if (currentSqlid == null || currentSqlid.trim().equals("")) return; // do nothing
		
		// The sqlid is wrapped in single quotes. A failure is reported through sqlstate and the
		// log, as with the schema.
		String sql = "SET CURRENT SQLID = '" + currentSqlid + "'";
		if (this.spTrace) spTracedata.append("\r\nReady to execute: " + sql);
		this.sqlstate = runQuery(sql, commit);                                                           
		this.sqlcode = DataUtil.getSQLCode(this.message); 
		if (!this.sqlstate.equals("00000")) {
			ExplainDataPlugin.writeLog(IStatus.ERROR, 0, this.message, null);
			if (this.spTrace) spTracedata.append("\r\nFailed to set current sqlid to " + currentSqlid + "; sqlcode = " + this.sqlcode + ";sqlstate = " + this.sqlstate);
		}
	}
	
	// build the message, return code, sqlcode and sqlstate from a DSOE exception
	private void HandleDSOEException(DSOEException ex) {
		try {
			// With no OSC message and no exception text, only the top stack frame is appended to
			// the existing message.
			if (ex == null || (ex.getOSCMessage() == null && ex.getMessage() == null)) {
				if (ex != null && ex.getStackTrace() != null && ex.getStackTrace().length > 0) {
					this.message = this.message + "\r\n" + ex.getStackTrace()[0].toString();
				}
				return;
			}
			// The message becomes the OSC text, then the exception text, then every stack frame. A
			// ResourceReaderException ends this step early and keeps what was built so far.
			if (ex.getOSCMessage() != null) this.message = ex.getOSCMessage().getString();
			if (ex.getMessage() != null) this.message = this.message + "\r\n" + ex.getMessage();
			StackTraceElement[] se = ex.getStackTrace();
			if (se != null && se.length > 0) {
					for (int i = 0; i < se.length; i++) this.message = message + "\r\n\t" + se[i].toString();
			}
		} catch (ResourceReaderException e) {}
		String[] msgToken = (String[])null;
        if (ex.getOSCMessage() != null && ex.getOSCMessage().getResourceID() != null) {
        	// apiRC comes from the resource id, so the switch below branches on the id of this
        	// exception.
        	this.apiRC = new Integer(ex.getOSCMessage().getResourceID());
        	msgToken = (String[])ex.getOSCMessage().getToken();
        }
		switch (this.apiRC) {
		case 790849:
			this.message += "\r\n" + DataResource.getText("EXPLAIN_LOST_DB_CONN");
			break;
        case 3010201:
        case 17020116:
			this.message += "\r\n" + DataResource.getText("SEARCH_WRONG_VERSION_EXPLAIN_TABLE");
			break;
        case 3010203:
        case 3010509:
        case 17020115:
			this.message += "\r\n" + DataResource.getText("SEARCH_WRONG_EXPLAIN_TABLE_COLUMNS");
			break;
		case 3010401:
        case 3010502:
        case 3010602:
            // For these ids the first two tokens give sqlcode and sqlstate. For example, tokens
            // {"-204","42704"} give sqlcode -204 and sqlstate "42704".
            if (msgToken != null && msgToken.length >= 2) {
                this.sqlcode = new Integer(msgToken[0]);
                this.sqlstate = msgToken[1];
            }
            break;
		default:
			// Any other id leaves sqlcode and sqlstate to be parsed from the message text.
			this.sqlcode = DataUtil.getSQLCode(this.message);
			this.sqlstate = DataUtil.getSQLState(this.message);
		}
		if (this.spTrace) this.spTracedata.append("\r\n" + this.message);
	}

	/**
	 * Joins every value with a trailing CRLF each, in the unspecified order of Properties. Returns
	 * "" for null or empty input.
	 */
	private String getPropertyMessage(Properties inProps) {
		if (inProps == null) return "";
		
		StringBuffer msgs = new StringBuffer();
		Enumeration<Object> propMsgs = inProps.elements();
		while (propMsgs.hasMoreElements()) msgs.append((String)propMsgs.nextElement() + "\r\n");
		return msgs.toString();
	}
	
	/*
	 * If a timestamp doesn't exist in the xml, add it. Insert it right before the dbplatform attribute.
	 * */
	private boolean addTimestamp(StringBuffer buf) {
		String dbplatformStr = " dbplatform=\"LUW\" ";		
		try {
			String tsElem = " timestamp=\"" + new java.sql.Timestamp(System.currentTimeMillis()) + "\" ";
			// Runs only when no timestamp attribute exists. The new attribute goes just before the
			// LUW dbplatform attribute; without that attribute the buffer stays unchanged.
			if (buf.indexOf(" timestamp=\"") == -1) {
				int idx = buf.indexOf(dbplatformStr);
				if (idx != -1) buf.insert(idx, tsElem);
			} 			
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	/**
	 * The tables are looked up for the qualifier uid. Any status other than correct format also
	 * sets message to text naming the affected tables.
	 */
	private int checkZOSExplainTables(Connection con, int dbrel, boolean useCache) throws Throwable {
		
		if (this.spTrace) spTracedata.append("\r\nChecking for EXPLAIN table status for qualifer [" + (this.uid != null ? this.uid : "null") + "]");
		TableManager.setCacheEnabled(useCache);
		TableStatus tbStatus = ExplainTableManager.getTableStatus(con, this.uid);
		TableStatusType tsType = tbStatus.getStatusType();
		int status = -1;
		// A status type other than these four leaves the default -1.
		if (tsType.equals(TableStatusType.CORRECT_FORMAT)) status = 1;
		else if (tsType.equals(TableStatusType.OLD_VERSION)) {
			status = -1;
			String[] result = new String[tbStatus.getOldVersionTables().keySet().size()];
			tbStatus.getOldVersionTables().keySet().toArray(result);
			this.message = DataResource.getMessage("INCORRECT_EXPLAIN_TABLE_FORMAT", result);
		} else if (tsType.equals(TableStatusType.UNKNOWN_FORMAT)) {
			status = -1;
			this.message = DataResource.getMessage("INCORRECT_EXPLAIN_TABLE_FORMAT", new String[]{tbStatus.getUnknownTables().toString()});
		} else if (tsType.equals(TableStatusType.MISSING)) {
			status = 0;
			this.message = DataResource.getMessage("MISSING_EXPLAIN_TABLES", new String[]{tbStatus.getMissingTables().toString()});
		}
		if (this.spTrace) spTracedata.append("\r\nEXPLAIN table status for qualifer [" + (this.uid != null ? this.uid : "null") +"] = " + status);
		return status; 
	}
	
	/**
	 * Uses the localized message, then getMessage, and when both are null the stack frames.
	 * Arguments typed as Exception resolve to this overload, others to the Throwable one.
	 */
	private String getExMsg(Exception e) {
		String msg = "";
		msg = e.getLocalizedMessage();
		StackTraceElement[] se = e.getStackTrace();
		if (msg == null) msg = e.getMessage();
		if (msg == null && se != null && se.length > 0) {
			for (int i = 0; i < se.length; i++) {
				if (se[i] != null) msg += "\r\n\t" + se[i].toString();
			}
		}
		return (msg == null ? DataResource.getText("NOT_AVAILABLE") : msg);
	}
	
	private String getExMsg(Throwable e) {
		String msg = "";
		msg = e.getLocalizedMessage();
		StackTraceElement[] se = e.getStackTrace();
		if (msg == null) msg = e.getMessage();
		if (msg == null && se != null && se.length > 0) {
			for (int i = 0; i < se.length; i++) msg += "\r\n\t" + se[i].toString();
		}
		return (msg == null ? DataResource.getText("NOT_AVAILABLE") : msg);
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
		return this.xmlMessage;
	}
	
	public String getXmlOutput() {
		return this.xmlOutput;
	}
	
	public String getMessage() {
		if (message == null) return "";
		// remove the exception class name prefix up to "Exception:"
		int idx = message.indexOf("Exception:");
		if (idx != -1) {
			return message.substring(idx + "Exception:".length());
		} else return message;
	}
	
	public int getSqlcode() {
		return sqlcode;
	}
	
	public int getApiRC() {
		return apiRC;
	}
	
	public String getTracepath() {
		return this.tracepath;
	}
	
	/**
	 * Sent as parameters 1 and 2 and as MAJOR_VERSION and MINOR_VERSION in the XML input.
	 */
	private final int majorVer = 1;
	private final int minorVer = 0;
	/**
	 * These stay -1 until the procedure returns its version through parameters 1 and 2.
	 */
	private int majorVerOut = -1;
	private int minorVerOut = -1;
	/**
	 * Defaults to the JVM locale, for example "en_US". callSP replaces it with the collation only
	 * on Informix.
	 */
	private String requestedLocale = Locale.getDefault().toString();
    
	private byte[] xmlInput = null;
	private String xmlOutput = "";
	private int numOfResultRows = 0;
	private String xmlMessage = "";
	
	// Output properties
	private Properties spErrors = null;
	private Properties spWarnings = null;
	
	private String xmldata = "";
	/**
	 * Grows over the life of the instance and is written whole to sp.trc at the end of each call.
	 */
	private StringBuffer spTracedata = new StringBuffer();
	
	private String sqlstate = "00000";
	private int sqlcode = 0;
	/**
	 * 0 means success. Negative values from -99981 to -99999 mark the failure points set in this
	 * class, and other values come from the procedure or from resource ids.
	 */
	private int apiRC = 0;
	private String message = "";

	private boolean apiSupport = false;	
	
	// Special register properties
	private Properties regProps = new Properties();
	/**
	 * Holds RETURN_COLUMN_STATS and STMT_DELIM, which are used only in the stored-procedure XML
	 * input.
	 */
	private Properties xmlinProps = new Properties();
	
	private ConnectionInfo connInfo = null;
	/**
	 * Set by callSP or callClientAPI. runQuery, getCurrentSchema and getCurrentSqlid use it, so
	 * they need one of those calls, or an earlier connection, to have set it.
	 */
	private Connection con = null;
	
	// data input
	private boolean retainExplainData = false;
	private boolean spTrace = false;
	private String sql = "";
	private String workpath = "";
	private String tracepath = "";
	
	// db info
	private boolean isDB2zOS = false;
	private boolean isDB2V8CM = false;
	private boolean isDB2LUW = false;
	private boolean isIDS = false;
	private boolean isJCC = true;
	private boolean supportsTrans = true;
	private int dbrel = 0;
	
	// api input
	private boolean canCreateExplainTables = false;
	private String EXPLAIN_DBname = "";
	private String EXPLAIN_Stogroup = "";
	
	private String uid = null;
	private String pwd = null;
	private String url = null;
	private String dbName = null;
	
	/**
	 * The marker types separate procedure errors from client API errors in the workspace root, so
	 * each call clears only its own kind.
	 */
	private final String MarkerTypeSP = "com.ibm.datatools.visualexplain.data.SPTaskMarker";
	private final String MarkerTypeAPI = "com.ibm.datatools.visualexplain.data.APITaskMarker";
	
}
