/*
 * Installs, checks and removes two Java stored procedures on a DB2 for Linux, UNIX and Windows
 * database. The two procedures are named by iaJarID and exJarID, and each one's jar and procedure
 * share that ID. enableSP drives the whole setup on the shared connection from the ConnectionInfo
 * given at construction. It removes any earlier procedure and jar, refreshes the Java classes,
 * installs the jar read from the product install location, refreshes again, runs CREATE PROCEDURE
 * and then calls the new procedure to read its major and minor version. The fields spVersion and
 * spStatus hold the outcome of these steps for the two getters. The static methods spExists,
 * jarExists and the two version checks query the catalog or call the procedure directly, without
 * an instance.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class StoredProcedure
{
	
	/**
	 * Source class name passed to the log and trace calls of the instance methods; the static
	 * methods pass StoredProcedure.class.getName() or a literal instead.
	 */
	String className = StoredProcedure.class.getName();
	
	//DB2 LUW jar IDs
	public static final String iaJarID = "CALLDB2ADVIS";
	public static final String iaJarIDv975 = "DESIGN_ADVISOR";//V975
	public static final String exJarID = "WCC_EXPLAIN_SP";//WCC Explain
	public static final String vphSPID = "SET_PLAN_HINT";//VPH Set Plan Hint
	 
	/**
	 * Supplies the shared connection to enableSP, the install, drop and grant helpers and
	 * removeJar; enableSP returns false at once when it is null.
	 */
	private ConnectionInfo conInfo = null;

	String spVersion = null; //store the SP version after calling getSPVersion()
	
	/**
	 * Starts as unknown and is overwritten by each step that reaches it: jar install, procedure
	 * creation, drop, and enableSP's version check. A failure midway can therefore leave the value
	 * of an earlier step, such as jar_installed.
	 */
	spState spStatus = spState.unknown;
	
	
	/**
	 * Only stores the reference; no connection is fetched or opened until a method needs it.
	 */
	public StoredProcedure(ConnectionInfo coninfo)
	{
		conInfo = coninfo;
	}


	/**
	 * Creates the required stored procedure(s) for the advisor in the database
	 * 
	 *
	 * @param qualifier - The database schema qualifier
	 * @param jarID - The jar ID and stored procedure name
	 * @return boolean - true when the stored procedure was created with the expected version
	 * @throws Exception
	 *       if stored procedure failed to install.
	 *
	 */
	public boolean enableSP(String qualifier, String jarID) 
	throws OSCSQLException, Exception, ConnectionFailException
	{		
		String sqlRefresh = "CALL SQLJ.REFRESH_CLASSES()";

		CallableStatement stmt = null;
		Connection con = null;
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(className, "enableSP",
						"Begin to Enable Stored procedure for " + jarID);

		// The later helpers fetch the connection from conInfo again rather than receiving this
		// one, so this lookup mainly checks that a connection is available before any DDL runs.
		if  (conInfo!=null) {
			con = conInfo.getSharedConnection();
		} 
		else
		{
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "enableSP",
						"internal error: Subsystem object is null");
			return false;

		}
		
		// A missing connection is reported as false rather than as an exception, the same as a
		// null conInfo.
		if (con == null) {
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "enableSP",
						"There is no database connection.");
			return false;
		}
			
		// jarExists logs any query failure and returns false, so when the catalog check fails the
		// cleanup below is skipped and the install continues.
		Boolean jarExists = jarExists(conInfo, qualifier, jarID);

		//If jar exists then de-install the jar thereby removing the stored procedure
		if (jarExists){
			// The procedure is dropped before its jar is removed because the procedure's EXTERNAL
			// NAME points into the jar. When the procedure is already gone (SQLCODE -204),
			// dropStoredProcedure returns false instead of throwing, so removeJar still runs.
			dropStoredProcedure(qualifier, jarID);
			removeJar(qualifier, jarID);
		}

		// refresh the stored procedure in the database
		stmt = con.prepareCall(sqlRefresh);
		try {
			stmt.execute();
		} catch (SQLException e) {
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "enableSP",
						"Failed to refresh SP in database.");
			if (stmt != null)
				stmt.close();
			// The statement is closed here on failure and right after this block on success.
			throw e;
		}
		stmt.close();

		// install jar
		try {
			// installJar reads the jar bytes from disk and passes them to SQLJ.DB2_INSTALL_JAR. An
			// error code of -601 is only traced there, so a jar that already exists does not end
			// this setup.
			installJar(qualifier, jarID);
		} catch (OSCSQLException e1) {
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "enableSP",
						"Failed to install DB2 LUW jar.");
			throw e1;
		} catch (IOException e2) {
			// Failures to read the jar file are rethrown without a further trace here;
			// convertFile2ByteArray has already logged them when logging or tracing is on.
			throw e2;
		} catch (Exception e3) {
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "enableSP",
						"Failed to install DB2 LUW jar.");
			throw e3;
		}

		// A second refresh runs after the install so the classes of the new jar are loaded before
		// CREATE PROCEDURE refers to them.
		stmt = con.prepareCall(sqlRefresh);
		try {
			stmt.execute();
		} catch (SQLException e) {
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "enableSP",
						"Failed to refresh SP in database.");
			throw e;
		} finally {
			stmt.close();
		}

		//install stored procedure
		Boolean runSP  = false;
		// Stays false unless the version read back matches the expected string; true is returned
		// only when both this and runSP are true.
		boolean correctVersion = false;
		try {
			
			// The expected version and the two message IDs depend on the jar. For any jarID other
			// than iaJarID or exJarID no procedure is created, runSP stays false and the failure
			// branch below is taken.
			String expectedSPVersion = "";
			String msgResourceID_V = "";
			String msgResourceID_F = "";
			
			if (jarID.equals(iaJarID) )
			{
				runSP = installStoredProcedure(qualifier, jarID);
				
				// Compared with the "major.minor" text built from checkIASPVersion's result. The
				// call there also sends 1 and 2 as the INOUT inputs.
				expectedSPVersion = "1.2";
				msgResourceID_V = "27000002";
				msgResourceID_F = "27000003";	
			}
			else if (jarID.equals(exJarID) )
			{
				runSP = installStoredProcedure(qualifier, jarID);
				
				expectedSPVersion = "1.0";
				msgResourceID_V = "27000012";
				msgResourceID_F = "27000013";	
			}
			
			
			// installStoredProcedure either returns true or throws, so runSP is false only for an
			// unrecognised jarID.
			if (runSP  && con != null && !con.isClosed() )
			{		
				// This local array hides the field of the same name. getSPVersion has already
				// stored the joined text in the field, and the line below assigns it again through
				// this.spVersion.
				int [] spVersion = getSPVersion(con, qualifier, jarID);
				
				if (spVersion != null)
				{
					// The text is built as major, dot, minor. For example {1, 2} gives "1.2",
					// which matches the advisor's expected value and leads to the created status;
					// {1, 1} gives "1.1" and leads to incorrect_version.
					this.spVersion =    new Integer(spVersion[0]).toString() + "." +  new Integer(spVersion[1]).toString();
		
				    correctVersion = this.spVersion.equals(expectedSPVersion);
				    
					if (!correctVersion)
					{
						spStatus = spState.incorrect_version;
						if (Tracer.isEnabled())
						{
							Tracer.trace(0, className,"enableSP", "Drop the incorrect version of SP: " + this.spVersion );
						}
								
						// The Exception thrown with the formatted message is not caught by the
						// ResourceReaderException handler. enableSP therefore ends by throwing it,
						// after spStatus has been set. Only when the message text itself cannot be
						// read is the error traced and false returned.
						OSCMessage msg = new OSCMessage(msgResourceID_V,new String[] { this.spVersion, expectedSPVersion });
						try
						{
							throw new Exception(msg.getString());
						}
						catch(ResourceReaderException e)
						{
							if (Tracer.isEnabled())
								Tracer.trace(0, className,"enableSP", e.getMessage());
						}
						
													
		
					}
					else
					{
						spStatus = spState.created;
						if (Tracer.isEnabled())
							Tracer.trace(0, className,"enableSP", "Correct version of SP is created: " + this.spVersion );
					}		
				}
				else
				{
					// With no version available the status is unknown and enableSP returns false
					// without throwing.
					spStatus = spState.unknown;
					if (Tracer.isEnabled())
						Tracer.trace(0, className,"enableSP", "SP version is null" );
				}		
			}
			else
			{
				// The failure message is filled with the connection's name. As in the version
				// branch, the thrown Exception leaves enableSP unless the message text cannot be
				// read.
				spStatus = spState.failed;
			     OSCMessage msg = new OSCMessage(msgResourceID_F,new String[] { conInfo.getName() });
				 try
				 {
					throw new Exception(msg.getString());
				 }
				 catch(ResourceReaderException e)
				 {
					if (Tracer.isEnabled())
						Tracer.trace(0, className,"enableSP", e.getMessage());
				 }
				 
			}
		}catch (ConnectionFailException cfe)
		{
			// Only connection failures and OSCSQLExceptions from the install and version steps are
			// logged here before being rethrown; a plain SQLException from the version call passes
			// straight through.
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(className, "enableSP",
						"Failed to Enable stored procedure: "
								+ qualifier + "." + jarID);
			throw cfe;
		}
		catch(OSCSQLException sqle)
		{
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(className, "enableSP",
						"Failed to Enable stored procedure: "
								+ qualifier + "." + jarID);
			throw sqle;		
		}

		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, "enableSP",
					"Exiting to Enable stored procedure: "
							+ qualifier + "." + jarID);

		// True only when the procedure was created and its reported version equals the expected
		// one.
		if(runSP && correctVersion){
			return true;
		}
		else{
			return false;
		}
		
	}


	/**
	 * Builds the CREATE PROCEDURE statement for the given jar, runs it on the shared connection
	 * and commits. The parameter lists must match what the version checks bind: seven parameters
	 * for the advisor procedure and six for the explain procedure.
	 */
	private boolean installStoredProcedure(String qualifier, String jarID) throws ConnectionFailException, OSCSQLException, SQLException {

		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, "installIAStoredProcedure",
					"Begin to install stored procedure "
							+ qualifier + "." + jarID);

		String ddl = "";

		if (jarID.equals(iaJarID) )
		{
			// The EXTERNAL NAME begins with qualifier.CALLDB2ADVIS, the same name installJar gives
			// the jar for iaJarID. The routine therefore resolves to the class inside the jar that
			// was just installed.
			ddl = "CREATE PROCEDURE " + qualifier + "." + jarID + " ("
			+ "  INOUT major_version INTEGER,"
			+ " INOUT minor_version INTEGER,"
			+ " IN requested_locale VARCHAR(33),"
			+ " IN xml_input BLOB(32M),"
			+ " IN xml_filter BLOB(4K),"
			+ " OUT xml_output BLOB(4K),"
			+ " OUT xml_message BLOB(64K) )"
			+ " DYNAMIC RESULT SETS 3"
			+ " NOT DETERMINISTIC"
			+ " LANGUAGE Java"
			+ " EXTERNAL NAME"
			+ " '" + qualifier + ".CALLDB2ADVIS:com.ibm.datatools.dsoe.ia.luw.CALLDB2ADVIS.cALLDB2ADVIS'"
			+ " FENCED"
			+ " THREADSAFE"
			+ " PARAMETER STYLE JAVA ";

		}
		else if (jarID.equals(exJarID) )
		{
			// The six parameters here line up with the six placeholders that checkExplainSPVersion
			// binds. The EXTERNAL NAME prefix qualifier.WCC_EXPLAIN_SP matches the jar name
			// installJar registers for exJarID.
			ddl = "CREATE PROCEDURE "+ qualifier + "."  + jarID + " ("
			+ "\tINOUT major_version INTEGER,"
			+ "\tINOUT minor_version INTEGER,"
			+ "\tIN requested_locale VARCHAR(33),"
			+ "\tIN xml_input BLOB(32M),"
			+ "\tOUT xml_output BLOB(4K),"
			+ "\tOUT xml_message BLOB(64K))"
			+ "\tSPECIFIC INSERT"
			+ "\tDYNAMIC RESULT SETS 1"
			+ "\tDETERMINISTIC"
			+ " LANGUAGE JAVA"
			+ " PARAMETER STYLE JAVA"
			+ "\tNO DBINFO"
			+ "\tFENCED"
			+ " THREADSAFE"
			+ " MODIFIES SQL DATA"
			+ " PROGRAM TYPE SUB"
			+ " EXTERNAL NAME '" + qualifier 
			+ ".WCC_EXPLAIN_SP:com.ibm.datatools.dsoe.wcc.luw.sp.WCC_EXPLAIN_SP.wCC_EXPLAIN_SP'";

			
		}
	

		// The executor is released in the finally block on every path, so a failed CREATE does not
		// keep it.
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(this.conInfo.getSharedConnection());
		try {
			sqlExecutor.setSQLStatement(ddl);
			sqlExecutor.executeUpdate();
		    // The CREATE is committed before enableSP calls the new procedure to read its version.
		    this.conInfo.getSharedConnection().commit();

			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, "installIAStoredProcedure",
						"Succeeded to install stored procedure "
								+ qualifier + "." + jarID);
			
			// Set as soon as the DDL succeeds; enableSP replaces it after the version check with
			// created, incorrect_version, unknown or failed.
			spStatus = spState.created;
			
		} catch (ConnectionFailException cfe)
		{
								
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, "installIAStoredProcedure",
						"Failed to install stored procedure "
								+ qualifier + "." + jarID);
			throw cfe;
		} catch (OSCSQLException sqle)
		{
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, "installIAStoredProcedure",
						"Failed to install stored procedure "
								+ qualifier + "." + jarID);
			throw sqle;
		}
		catch (SQLException sqle)
		{
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, "installIAStoredProcedure",
						"Failed to install stored procedure "
								+ qualifier + "." + jarID);
			throw sqle;
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		// Reached only when no exception was thrown, so this method never returns false.
		return true;
	}
	

	
	


	/**
	 * Drops the required stored procedure(s) for the advisor in the database
	 * 
	 * @return false when the stored procedure does not exist (SQLCODE -204)
	 * @throws OSCSQLException
	 *       if stored procedure failed to be dropped.
	 */
	/**
	 * Takes the advisor's stored procedure out of the database, as enableSP installed it: the
	 * procedure dropped, then its jar removed.
	 */
	public void disableSP(String qualifier, String jarID) throws ConnectionFailException, OSCSQLException,
			IOException {
		// Nothing is dropped when the jar is not found, even if a procedure of that name exists. A
		// catalog query that fails also counts as not found.
		if (jarExists(conInfo, qualifier, jarID)) {
			dropStoredProcedure(qualifier, jarID);
			removeJar(qualifier, jarID);
		}
	}

	/**
	 * Drops the procedure named qualifier.jarID. Returns true and sets spStatus to dropped on
	 * success, and returns false without changing spStatus when the procedure does not exist.
	 */
	private boolean dropStoredProcedure(String qualifier, String jarID) throws ConnectionFailException, OSCSQLException {
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, "dropStoredProcedure",
					"Begin to drop stored procedure: " + jarID);

		// The procedure name equals the jar ID, matching the name used by installStoredProcedure.
		String ddl = "DROP PROCEDURE " + qualifier + "." + jarID;

		// Using dynamic sql executor to drop the stored procedure
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(this.conInfo.getSharedConnection());

		try {
			sqlExecutor.setSQLStatement(ddl);
			sqlExecutor.executeUpdate();
		} catch (ConnectionFailException cfe)
		{
	
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, "dropStoredProcedure",
						"Failed to drop stored procedure: "
								+ qualifier + "." + jarID);
			throw cfe;
		} catch (OSCSQLException sqle)
		{


			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, "dropStoredProcedure",
						"Failed to drop stored procedure: "
								+ qualifier + "." + jarID);
			if ((sqle instanceof OSCSQLException))
			{
				OSCSQLException o = (OSCSQLException) sqle;
				// An OSCSQLException without an SQL code is rethrown. Code -204 returns false
				// early, which skips the success log and leaves spStatus as it was.
				if (o.getSqlCode()==null) {
					throw sqle;
				}else if (o.getSqlCode().equals("-204")) { 
					return false;
				} else {
					throw sqle;
				}
			}
			else
				throw sqle;
		}
		finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.exitLogTrace(className, "dropStoredProcedure",
					"Succeeded to drop stored procedure: "
							+ qualifier + "." + jarID);
		spStatus = spState.dropped;
		return true;
	}




	/**
	 * Reads the jar file for the given ID and registers it in the database as qualifier.jarID
	 * through SQLJ.DB2_INSTALL_JAR. spStatus becomes jar_installed only when that call succeeds.
	 */
	private void installJar(String qualifier, String jarID) throws OSCSQLException, IOException, SQLException
	{
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, "installJar",
					"Begin to install stored procedure jar file: "
							+ qualifier + "." + jarID);

		CallableStatement callStmt = null;
		Connection con = conInfo.getSharedConnection();

		try
		{
			String jarFileName = "";
			String subDir = "";
			// Chooses the jar file and its folder under serverconfig/LUW in the install location:
			// IA/luwsp.jar for the advisor and WCC/wccexplainsp.jar for the explain procedure.
			if(jarID.equals(iaJarID)){
				jarFileName = "luwsp.jar";
				subDir = "IA";
			} else if (jarID.equals(exJarID)) {
				jarFileName = "wccexplainsp.jar";
				subDir = "WCC";
			}

			callStmt = con.prepareCall("CALL SQLJ.DB2_INSTALL_JAR(?,?,?)");
			//Convert File to byte array
			byte[] jarByteArray = convertFile2ByteArray(jarFileName, subDir);        
			Blob blob = OSCLobFactory.createBlob(jarByteArray);
			callStmt.setBlob(1, blob);
			// This name, qualifier.jarID, is the same one that removeJar drops and that the
			// EXTERNAL NAME in the CREATE PROCEDURE statement refers to.
			callStmt.setString(2, qualifier + "." + jarID);
			callStmt.setInt(3, 0);
			callStmt.execute();		
			
			spStatus = spState.jar_installed;

			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, "installJar",
						"Succeeded to install stored procedure jar file: "
								+ qualifier + "." + jarID);
		}
		catch(SQLException e)
		{
			// Any error code other than -601 is logged and rethrown. -601 is only traced, and the
			// method returns normally without setting jar_installed.
			if (e.getErrorCode() != -601) 
				{
					if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
						AdminConst.exitLogTrace(className, "installJar",
								"Failed to install stored procedure jar file: "
										+ qualifier + "." + jarID);
					throw e;
				}
			else
			{
				if (AdminConst.isTraceEnabled())
					AdminConst.traceOnly(className, "installJar", "The jar already existed, try to replace it.");
			}
		}
		finally
		{
			// An SQLException while closing is wrapped in OSCSQLException. Because it is thrown
			// from finally, it replaces any exception already leaving the try block.
			if(callStmt != null){
				try
				{
					callStmt.close();
				}
				catch (SQLException e)
				{
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e.getErrorCode(), e.getSQLState());
				}
			}

		}
	}




	/**
	 * Removes the jar registered as qualifier.jarID. Any SQLException from the call is logged and
	 * rethrown as OSCSQLException with message 04010201, keeping the original error code and SQL
	 * state.
	 */
	private void removeJar(String qualifier, String jarID) throws OSCSQLException, IOException
	{
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, "removeJAR",
					"Begin to remove SP JAR file: " + qualifier + "." + jarID);

		CallableStatement callStmt = null;
		Connection con = conInfo.getSharedConnection();

		try
		{
			// The jar name is written into the call text as a string literal, so its quotes are
			// doubled. For qualifier ADV and iaJarID the call text becomes CALL
			// SQLJ.REMOVE_JAR('ADV.CALLDB2ADVIS').
			callStmt = con.prepareCall("CALL SQLJ.REMOVE_JAR('"
					+ escapeQuotes(qualifier) +  "." + escapeQuotes(jarID) + "')");
			callStmt.execute();

			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, "removeJAR",
						"Succeeded to remove stored procedure jar file: "
								+ qualifier + "." + jarID + ".");
		}
		catch(SQLException e1)
		{
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, "removeJAR",
						"Failed to remove stored procedure jar file: "
								+ qualifier +  "." + jarID + ".");
			throw new OSCSQLException(e1, new OSCMessage("04010201"), e1.getErrorCode(), e1.getSQLState() );
		}
		finally
		{
			if  (callStmt != null)
			{
				try
				{
					callStmt.close();
				}
				catch (SQLException e)
				{
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"),e.getErrorCode(),e.getSQLState() );
				}
			}	
		}
	}


	/**
	 * Doubles single quotes so the value can be used inside an SQL string literal.
	 */
	private static String escapeQuotes(String value)
	{
		// For example A'B becomes A''B; null is passed through unchanged.
		return value == null ? null : value.replace("'", "''");
	}


	/**
	 * Closes the callable statement, if any, ignoring errors while closing.
	 */
	private static void closeCallStmt(CallableStatement callStmt)
	{
		// The catch-and-throw paths of the version checks use this method so that a close error
		// cannot replace the SQLException they are about to rethrow.
		if (callStmt != null)
		{
			try
			{
				callStmt.close();
			}
			catch (SQLException e)
			{
				// the statement is no longer used
			}
		}
	}


	/**
	 * Resolves the jar under serverconfig/LUW/<subDir> in the Eclipse install location and reads
	 * the whole file into a byte array sized from the file length.
	 */
	private static byte[] convertFile2ByteArray(String jarFileName, String subDir) throws IOException
	{
		String className = "StoredProcedure";
		String methodName = "convertFile2ByteArray";


		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, methodName,
					"Begin to Conver FileName to Byte Array.");

		// The path comes from a URL, so it uses forward slashes and, on Windows, starts with a
		// slash before the drive letter.
		String root = Platform.getInstallLocation().getURL().getPath();
		if (System.getProperty("os.name").startsWith("Windows"))
		{
			//ignore extraneous slashes following protocol
			int i = 0;
			// Skips every leading slash. For example /C:/tools/ becomes C:/tools/.
			for (i=0; i < root.length() && (root.charAt(i) == '/'); i++);
			root = root.substring(i);
		}

		if (System.getProperty("os.name").startsWith("Windows")) // windows
		{
			//the separator is doubled because replaceAll treats a backslash
			//in the replacement as an escape character
			root = root.replaceAll("/",File.separator + File.separator);
		}
		else
		{
			// Outside Windows each slash becomes the platform separator and a separator is added
			// in front.
			root = File.separator + root.replaceAll("/",File.separator);
		}

		// On Windows, with root C:\tools\ and the advisor jar, this gives
		// C:\tools\serverconfig\LUW\IA\luwsp.jar.
		String jarName = root + "serverconfig"
				+ File.separator + "LUW"
				+ File.separator + subDir
				+ File.separator + jarFileName;

		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, methodName,
					"The SP file is located at: " + jarName);

		File jarFile = new File(jarName);

		// File.length returns 0 for a missing file. The FileInputStream below then throws
		// FileNotFoundException, an IOException, which is logged and rethrown.
		int length = (int) jarFile.length();
		byte[] jarByteArray = new byte[length];
		try
		{
			FileInputStream inputStream = new FileInputStream(jarName);
			inputStream.read(jarByteArray);
			inputStream.close();
		}
		catch (IOException ioe)
		{
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(ioe,className, methodName,
						"Failed to convert SP file to byte array.");
			throw ioe;
		}

		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, methodName,
					"Exiting method from ConvertFile2ByteArray.");

		return jarByteArray;
	}
	

	/**
	 * Retrieves the version number for the stored procedure.
	 * 
	 * @return version - The stored procedure version
	 * @throws SQLException
	 *       if stored procedure is not created
	 */
      public int[] getSPVersion(Connection conn, String qualifier, String jarID) throws SQLException
	 {
              // Calls the version check that matches the jar and records the result as
              // "major.minor" text in the spVersion field.
              String methodName = "getSPVersion(connection)";
              
              if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
      			AdminConst.entryLogTrace(className, methodName,
                                              "Entering getSPVersion method.");
    		
              int[] version;
              
              // Any jarID other than iaJarID goes to the explain check, including IDs this class
              // never installs.
              if (jarID.equals(iaJarID))
              {
        		version = checkIASPVersion(conn, qualifier);
              }
              else
              {
            	  version = checkExplainSPVersion(conn, qualifier);
              }
              
              // The field changes only when a version array came back; otherwise it keeps the
              // value from an earlier call.
              if (version != null )
              {
        		spVersion = new Integer(version[0]).toString() + "." +  new Integer(version[1]).toString();
              }
              
              if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
      			AdminConst.entryLogTrace(className, methodName,
                                              "SP veresion = " + ((spVersion == null) ? "null" : spVersion));
      		
                      
      		return version;
      		                    
      }



	/**
	 * Grants EXECUTE on qualifier.jarID to PUBLIC WITH GRANT OPTION through a dynamic executor,
	 * which is released on every path.
	 */
	public boolean grantPrivOnSP(String qualifier, String jarID) 
	throws ConnectionFailException, OSCSQLException, SQLException{
		Boolean grantedPriv = false;

		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, "grantPrivOnIASP",
					"Begin to grant execute privileges on stored procedure "
							+ qualifier + "." + jarID + " to PUBLIC.");

		DynamicSQLExecutor executor = SQLExecutorFactory
				.newDynamicSQLExecutor(this.conInfo.getSharedConnection());

		try  {				 

			String grantsql = "GRANT EXECUTE ON PROCEDURE " + qualifier + "." + jarID +  " TO PUBLIC WITH GRANT OPTION";
			if (grantsql != null)
			{
				executor.setSQLStatement(grantsql);
				executor.executeUpdate();
				grantedPriv = true;
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.exitLogTrace(className, "grantPrivOnIASP",
							"Succeeded to grant Execute privilege to stored procedure "
									+ qualifier + "." + jarID + " to public.");
			}						

		}catch (ConnectionFailException cfe)
		{
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, "grantPrivOnIASP",
						"Failed to grant Execute privilege to stored procedure "
								+ qualifier + "." + jarID + " to public.");
			throw cfe;

		}
		catch (OSCSQLException sqle)
		{
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exitLogTrace(className, "grantPrivOnIASP",
						"Failed to grant Execute privilege to stored procedure "
								+ qualifier + "." + jarID + " to public.");
			throw sqle;
		}
		finally  {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}	

		// True only when the GRANT ran without throwing; failures are rethrown rather than
		// reported as false.
		return grantedPriv;
	}
	



	/**
	 * Returns the stored procedure version found by the last version check.
	 */
	public String getSpVersion()
	{
		// Null until enableSP or getSPVersion has read a version; after that it holds the last
		// version read.
		return spVersion;
	}
	
	//user friendly status of sp
	public spState getSpStatus()
	{
		// Shows the last step that set the status, not a fresh query of the database.
		return spStatus;
	}
	
	
	/**
	 * Retrieve if stored procedure exists from Catalog
	 *
	 * @param coninfo    The ConnectionInfo for the subsystem
	 * @return true when stored procedure exists
	 */
	public static boolean spExists(ConnectionInfo coninfo,
			String qualifier, String jarID)
	{
		String methodName = "spExists( ConnectionInfo coninfo, String qualifier, String jarID )";

		// A null ConnectionInfo is reported as "not found" rather than as an error.
		if (coninfo == null)	{
			return false;
		}

		String sql = "";
		Connection con = null;
		boolean foundSP = false;
		boolean alreadyConnected = false;
		try
		{
			if (con == null)
			{
				con = coninfo.getSharedConnection();
			}

			// Only an open shared connection is queried; a missing or closed one gives false.
			if (con != null && !con.isClosed())
			{
				alreadyConnected = true;

				//query SYSCAT.ROUTINES
				sql = "SELECT 1 FROM SYSCAT.ROUTINES WHERE ROUTINESCHEMA = '" + escapeQuotes(qualifier) +
						"' AND ROUTINENAME = '" + escapeQuotes(jarID) + "'";

				if (sql == null) return false;

				DynamicSQLExecutor executor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);

				executor.setSQLStatement(sql);

				try  {
					ResultSet rs = executor.executeQuery();

					// SELECT 1 returns 1 for each matching row, so a single row is enough to pass
					// the >= 1 test.
					if (rs != null  
							&&  rs.next() 
							&&  rs.getInt(1) >= 1
					){
						foundSP = true;
					}

					if (rs != null) rs.close();

				}
				catch (ConnectionFailException e1)	{
					// Every query failure is only logged, and the method then reports that the
					// procedure was not found.
					if  (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					{
						AdminConst.infoLogTrace(StoredProcedure.class.getName(), methodName,
								"Failed to check if SP "+ jarID +" exists: " + e1.getMessage());
					}
				}
				catch (OSCSQLException sqle) {
					if  (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					{
						AdminConst.infoLogTrace(StoredProcedure.class.getName(), methodName,
								"Failed to check if SP "+ jarID +" exists: " + sqle.getMessage());
					}
				}
				catch (Exception e) {
					if  (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					{
						AdminConst.infoLogTrace(StoredProcedure.class.getName(), methodName,
								"Failed to check if SP "+ jarID +" exists: " + e.getMessage());
					}
				}
				finally {
					SQLExecutorFactory.releaseSQLExecutor(executor);
					try
					{
						if	(con != null && !con.isClosed())
						{
							// When autocommit is off, the rollback ends the transaction the
							// catalog query opened on the shared connection.
							if (!con.getAutoCommit()) con.rollback();
							if (!alreadyConnected)
							{
								if (coninfo.getSharedDatabase() !=null)
									coninfo.removeSharedDatabase();
								if (coninfo.getSharedConnection() !=null)
								{
									coninfo.removeSharedConnection();
									con.close();
								}
							}
						}
					}
					catch (Exception e1)
					{
						if  (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
						{
							AdminConst.infoLogTrace(StoredProcedure.class.getName(), methodName,
									"Failed to rollback: " + e1.getMessage());
						}
					}
				}
			}
		}
		catch (Exception ex) {
			if  (Tracer.isEnabled())
			{
				Tracer.exception(0, "StoredProcedure", "spExists()", ex);
			}
		}
		// False when there is no ConnectionInfo, no open connection, no matching row, or any
		// error.
		return foundSP;
	}



	/**
	 * Retrieve if a jar exists from Catalog
	 *
	 * @param coninfo    The ConnectionInfo for the subsystem
	 * @return true when a jar is found
	 */
	public static boolean jarExists(ConnectionInfo coninfo,
			String qualifier, String jarName)
	{
		String methodName = "jarExists( ConnectionInfo coninfo, String qualifier, String jarName )";

		// A null ConnectionInfo is reported as "no jar" rather than as an error.
		if (coninfo == null)	{
			return false;
		}

		String sql = "";
		Connection con = null;
		boolean foundJar = false;
		boolean alreadyConnected = false;
		try
		{
			if (con == null)
			{
				con = coninfo.getSharedConnection();
			}

			if (con != null && !con.isClosed())
			{
				alreadyConnected = true;

				//query SYSIBM.SYSJAROBJECTS
				sql = "SELECT COUNT(*) FROM SYSIBM.SYSJAROBJECTS WHERE JARSCHEMA = '" + escapeQuotes(qualifier) + "'" +
						" AND JAR_ID = '" + escapeQuotes(jarName) + "'";

				if (sql == null) return false;

				DynamicSQLExecutor executor = SQLExecutorFactory
				.newDynamicSQLExecutor(con);

				executor.setSQLStatement(sql);

				try  {
					ResultSet rs = executor.executeQuery();

					if (rs != null  
							&&  rs.next() 
							&&  rs.getInt(1) >= 1
					){
						foundJar = true;
					}

					if (rs != null) rs.close();

				}
				catch (ConnectionFailException e1)	{
					// Failures are logged and treated as "no jar". Because of this, enableSP and
					// disableSP skip their cleanup when the catalog cannot be read.
					if  (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					{
						AdminConst.infoLogTrace(StoredProcedure.class.getName(), methodName,
								"Failed to check if " + jarName + " Jar exists: " + e1.getMessage());
					}
				}
				catch (OSCSQLException sqle) {
					if  (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					{
						AdminConst.infoLogTrace(StoredProcedure.class.getName(), methodName,
								"Failed to check if " + jarName + " Jar exists: " + sqle.getMessage());
					}
				}
				catch (Exception e) {
					if  (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					{
						AdminConst.infoLogTrace(StoredProcedure.class.getName(), methodName,
								"Failed to check if " + jarName + " Jar exists: " + e.getMessage());
					}
				}
				finally {
					SQLExecutorFactory.releaseSQLExecutor(executor);
					try
					{
						if	(con != null && !con.isClosed())
						{
							// With autocommit off, this rollback closes the transaction of the
							// COUNT query before the connection is used again.
							if (!con.getAutoCommit()) con.rollback();
							if (!alreadyConnected)
							{
								if (coninfo.getSharedDatabase() !=null)
									coninfo.removeSharedDatabase();
								if (coninfo.getSharedConnection() !=null)
								{
									coninfo.removeSharedConnection();
									con.close();
								}
							}
						}
					}
					catch (Exception e1)
					{
						if  (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
						{
							AdminConst.infoLogTrace(StoredProcedure.class.getName(), methodName,
									"Failed to rollback: " + e1.getMessage());
						}
					}
				}
			}
		}
		catch (Exception ex) {
			if  (Tracer.isEnabled())
			{
				Tracer.exception(0, "StoredProcedure", "jarExists()", ex);
			}
		}
		// Same rules as spExists: false for a null ConnectionInfo, a missing or closed connection,
		// a zero count or any error.
		return foundJar;
	}
  

	/**
	 * Calls qualifier.CALLDB2ADVIS with version inputs and null XML inputs, then reads back the
	 * two INOUT version integers. Each of the three stages closes the statement on failure before
	 * rethrowing the SQLException.
	 */
	public static int[] checkIASPVersion(Connection conn, String qualifier) 
	throws SQLException
		
	{
		String methodName = "checkIASPVersion(connection)";
		CallableStatement callStmt = null;

		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(StoredProcedure.class.getName(), methodName,
					"Entering checkIASPVersion method.");


		try{
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(StoredProcedure.class.getName(), methodName,
						"Preparing the call stmt.");  

			String sql = "CALL " + qualifier + "." + StoredProcedure.iaJarID + "(?,?,?,?,?,?,?)";
			callStmt = conn.prepareCall(sql);
			// The INOUT major and minor parameters are sent as 1 and 2, the same values as the
			// expected "1.2"; after execute they hold the values the procedure set.
			callStmt.setInt(1,1);
			callStmt.setInt(2,2);
			// Fills the requested_locale parameter of the procedure definition.
			callStmt.setString(3,"UTF-8");
			// xml_input and xml_filter are sent as null. xml_output and xml_message are registered
			// below but never read here.
			callStmt.setNull(4, java.sql.Types.BLOB);
			callStmt.setNull(5, java.sql.Types.BLOB);
			callStmt.registerOutParameter(1,java.sql.Types.INTEGER);
			callStmt.registerOutParameter(2,java.sql.Types.INTEGER);
			callStmt.registerOutParameter(6,java.sql.Types.BLOB);
			callStmt.registerOutParameter(7,java.sql.Types.BLOB);
		}catch (SQLException e){
			// closeCallStmt ignores close errors, so the caller receives the original
			// SQLException.
			closeCallStmt(callStmt);
			if  (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(StoredProcedure.class.getName(), methodName, "Preparing the callstmt failed."
						+ e.getMessage());          	
			throw e;
		}            	   

		
       try{
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(StoredProcedure.class.getName(), methodName, "calling callStmt.execute.");  
			callStmt.execute();
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(StoredProcedure.class.getName(), methodName, "Succeeded to execute the callStmt to get the major and minor version." );          	    
        }catch (SQLException e){
			closeCallStmt(callStmt);
			if  (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(StoredProcedure.class.getName(), methodName, "Failed to execute the callStmt." + e.getMessage());
			throw e;
		}
		   	   
        //version[0] : majorversion, version[1] : minorversion   
        
		try
		{	

			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(StoredProcedure.class.getName(), methodName,
						"Retrieving major and minor version of IA SP.");


			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(StoredProcedure.class.getName(),methodName, "Expected IA SP version is : v1.2");

			
			// Reads back the INOUT parameter, which now holds the value returned by the procedure
			// rather than the 1 that was sent.
			int majorversion = callStmt.getInt(1);

			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(StoredProcedure.class.getName(),methodName, "Major verion of IA SP is : "+ majorversion);
			
			
			int minorversion = callStmt.getInt(2);

			// Index 0 holds the major version and index 1 the minor; for example {1, 2} is shown
			// as "1.2" by getSPVersion and enableSP.
			int[] version = {majorversion, minorversion};
			
			
			
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(StoredProcedure.class.getName(),methodName, "Minor verion of IA SP is : "+ minorversion);
			
							
			return version;
		}
		catch (SQLException e)
		{
			if  (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			{
				AdminConst.entryLogTrace(StoredProcedure.class.getName(),methodName,
						"Failed to get the major and minor verision of IA SP"
								+ e.getMessage());
			}
			throw e;
		}
		finally
		{
			// Runs after both the return and the rethrow, so the statement is closed on every path
			// that gets this far.
			closeCallStmt(callStmt);
		}
		
	}
	
	
	/**
	 * Calls qualifier.WCC_EXPLAIN_SP in the same three stages as checkIASPVersion. Its six
	 * parameters match the explain procedure's definition in installStoredProcedure.
	 */
	public static int[] checkExplainSPVersion(Connection conn, String qualifier) throws SQLException
	{
		String methodName = "checkExplainSPVersion(connection)";
		CallableStatement callStmt = null;

		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(StoredProcedure.class.getName(), methodName,
					"Entering checkExplainSPVersion method.");


		try
		{	
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(StoredProcedure.class.getName(), methodName,
						"Preparing the call stmt.");           	    	   
			String sql = "CALL " + qualifier + "." + StoredProcedure.exJarID + "(?,?,?,?,?,?)";
			callStmt = conn.prepareCall(sql);
			
			// Major 1 and minor 0 are sent, the same values as the expected "1.0".
			callStmt.setInt(1,1);
			callStmt.setInt(2,0);
			// The default locale's text form, for example en_US, fills requested_locale.
			callStmt.setString(3,Locale.getDefault().toString());
			// Only xml_input is sent, as null. Parameters 5 and 6 are xml_output and xml_message.
			callStmt.setNull(4, java.sql.Types.BLOB);
			
			callStmt.registerOutParameter(1,java.sql.Types.INTEGER);
			callStmt.registerOutParameter(2,java.sql.Types.INTEGER);
			callStmt.registerOutParameter(5,java.sql.Types.BLOB);
			callStmt.registerOutParameter(6,java.sql.Types.BLOB);
			
			
		}catch (SQLException e){
			closeCallStmt(callStmt);
			if  (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(StoredProcedure.class.getName(), methodName, "Preparing the callstmt failed."
						+ e.getMessage());          	
			throw e;
		}            	   
		
	       try{
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.entryLogTrace(StoredProcedure.class.getName(), methodName, "calling callStmt.execute.");  
				callStmt.execute();
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.entryLogTrace(StoredProcedure.class.getName(), methodName, "Succeeded to execute the callStmt to get the major and minor version." );          	    
	        }catch (SQLException e){
				closeCallStmt(callStmt);
				if  (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.entryLogTrace(StoredProcedure.class.getName(), methodName, "Failed to execute the callStmt." + e.getMessage());
				throw e;
			}
		 
		//version[0] : majorversion, version[1] : minorversion   
	    
		try
		{	
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(StoredProcedure.class.getName(), methodName,
						"Retrieving major and minor version of Explain stored procedure: ");


			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(StoredProcedure.class.getName(),methodName, "Expected Explain SP version is : v1.0");

			
			int majorversion = callStmt.getInt(1);
			 
			
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(StoredProcedure.class.getName(),methodName, "Major verion of Explain SP is : "+ majorversion);
			
			
			int minorversion = callStmt.getInt(2);
			
			int[] version = {majorversion,minorversion};
			
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(StoredProcedure.class.getName(),methodName, "Minor verion of Explain SP is : "+ minorversion);
			
								
			return version;
		}
		catch (SQLException e)
		{
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.entryLogTrace(StoredProcedure.class.getName(),methodName,
						"Failed to get the major and minor verision of Explain SP"
								+ e.getMessage());
			throw e;
		                    
		}
		finally
		{
			closeCallStmt(callStmt);
		}
		
	}



	//Possible status of the stored procedure
	public static enum spState 
	{
		/**
		 * Initial value, and the status enableSP sets when the version check returns no array.
		 */
		unknown,
		created,
		failed,
		/**
		 * Set by enableSP when the reported version differs from the expected one, just before it
		 * throws the formatted message.
		 */
		incorrect_version,
		dropped,
		/**
		 * Set by installJar after DB2_INSTALL_JAR succeeds, and kept if the later CREATE PROCEDURE
		 * fails.
		 */
		jar_installed,
		jar_removed
	}
	
}
