package com.ibm.datatools.routines.dbservices.zseries.sql.sp;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.cg.SPCodeMgr;
import com.ibm.datatools.routines.core.cg.SPCodeMgrFactory;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.ExistingServerObjectException;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.zseries.ZseriesPlugin;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.logging.Level;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

/**
 * Builds objects on ZOS using the unload/load method.
 * 
 */
public class SqlSPZOSBinaryBuilder extends SqlSP390Builder {

	/**
	 * This field initializer runs after the superclass constructor, so buildObject must already be
	 * set there.
	 */
	DB2Routine myRtn = (DB2Routine) buildObject;

	protected boolean previousSourceAutoCommit = false;

	protected Connection sourceConn = null;

	/*
	 * Dummy SQL body appended to the CREATE PROCEDURE DDL that is executed on
	 * the target server.
	 */
	protected static String dummyBody = "    SET CURRENT DEGREE = '1'";

	/*
	 * To store the load library name. This is set in getSourceLoadLibraryName().
	 */
	String loadLibrary = null;

	/*
	 * To store the load library member name. This is set in
	 * getSourceLoadLibraryName().
	 */
	String loadMember = null;

	/*
	 * To store the PDS name for unloading SPs on the source side.
	 */
	String sourceWorkLib = null;

	/*
	 * To store the PDS name for deploying SPs on the target side.
	 */
	String targetWorkLib = null;

	String sourceUserid = null;

	String sourcePassword = null;

	String targetUserid = null;

	String targetPassword = null;

	public SqlSPZOSBinaryBuilder(ConnectionInfo aConInfo, Routine aSp)
			throws Exception {
		super(aConInfo, aSp);
	}

	/**
	 * Build represents the actual deploy/build of the SQL Procedure on z/OS.
	 * The load module of the routine is transmitted from the source z/OS system
	 * and received into the load library of the target z/OS system using TSO
	 * JCL. Then the stored procedure and its DB2 Package are created on the
	 * target system. Once the deploy is complete, the work datasets on the
	 * source and the target are removed.
	 * 
	 * @throws Exception
	 */
	protected void createIt() throws SQLException, Exception {

		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {

			DbservicesPlugin.getTraceManager().entering(
					this.getClass().getName(), "createIt()",
					new Object[] { getSourceConnectionInfo(), myConnectionInfo });
		}

		/*
		 * The sequence of build:
		 * --------------------------------------------------------------
		 * 1. Unload source load lib into a sequential work dataset. 
		 * 2. Read the work dataset and copy its records to the target DB. 
		 * 3. Write these records into a work dataset on target z/OS and
		 *    receive it into the target load library. 
		 * 4. Create the procedure on target DB.
		 * 5. Create the DB2 Package with the BIND PACKAGE command. 
		 * 6. Delete the work dataset on the source. 
		 * 7. Delete the work dataset on the target.
		 */
		CallableStatement cs = null;
		PreparedStatement ps = null;
		Statement queryStmt = null;
		ResultSet rs = null;

		String message = null;

		try {
			// Get source user id and password
			IConnectionProfile sourceProfile = getSourceConnectionInfo()
					.getConnectionProfile();
			String[] sourceUidpwd = ConnectionProfileUtility
					.getUidPwd(sourceProfile);
			sourceUserid = sourceUidpwd[0];
			sourcePassword = sourceUidpwd[1];

			// Get target user id and password
			IConnectionProfile profile = myConnectionInfo
					.getConnectionProfile();

			String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
			targetUserid = uidpwd[0];
			targetPassword = uidpwd[1];

			// Get source procedure load library and member names
			getSourceLoadLibraryName();

			// Set unloaded PDS names for this deployment
			sourceWorkLib = sourceUserid.toUpperCase() + "." + loadMember
					+ ".BIN";
			targetWorkLib = targetUserid.toUpperCase() + "." + loadMember
					+ ".BIN";

			// Transmit from the source load lib to source unloaded sequential
			// dataset. This is to expande the PDS into sequential and store them in
			// a
			// temporary dataset. The dataset is to be deleted by the end of the
			// deployment process.
			String[] xmitstmt = new String[6];
			xmitstmt[0] = "//SQLXMIT JOB ,,MSGCLASS=H,MSGLEVEL=(1,1)";
			xmitstmt[1] = "//TRANSMIT EXEC PGM=IKJEFT01";
			xmitstmt[2] = "//SYSTSPRT DD SYSOUT=*";
			xmitstmt[3] = "//SYSTSIN DD *";
			xmitstmt[4] = "TRANSMIT ANYNODE.ANYUSER DSN('" + loadLibrary
					+ "') - ";
			xmitstmt[5] = "OUTDSN('" + sourceWorkLib + "')";

			submitJcl(sourceConn, xmitstmt, sourceUserid, sourcePassword);

			getServices().putMessage(
					5,
					NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_100,
							loadLibrary));

			// After xmit is completed, read it into the sequential data unload
			// dataset.
			readUnloadDataset();

			// Copy the records read on the source server into the DB2 table on
			// the target server, so that they can be used later in the
			// writeUnloadToTarget call.
			queryStmt = sourceConn.createStatement();
			rs = queryStmt
					.executeQuery("select DF_SEQUENCE, DF_TEXT from DSNACC.DFRECORDB");

			// The staging table is emptied first, so records left from an earlier deploy are never
			// written into the target work dataset.
			ps = myCon.prepareStatement("DELETE FROM DSNACC.DSNRECORDB");
			ps.execute();
			ps.close();

			ps = myCon
					.prepareStatement("INSERT INTO DSNACC.DSNRECORDB(UTIL_SEQNBR, UTIL_RECORD) VALUES(?,?)");
			while (rs.next()) {
				ps.setInt(1, rs.getInt(1));
				ps.setBytes(2, rs.getBytes(2));
				ps.execute();
			}

			// Write the copied records into the work dataset on the target
			// DB2 server. DSNACCDS must be used for this.

			cs = writeUnloadToTarget();

			// Close the PreparedStatement and the CallableStatement
			ps.close();
			// These are closed again in finally. Any error from the second close is swallowed
			// there.
			cs.close();

			// Get the load library name on the target system
			String targetLoadLib = getTargetLoadLib();

			String[] receiveStmt = new String[6];
			receiveStmt[0] = "//SQLRECV JOB ,,MSGCLASS=H,MSGLEVEL=(1,1)";
			receiveStmt[1] = "//RECEIVE EXEC PGM=IKJEFT01";
			receiveStmt[2] = "//SYSTSPRT DD SYSOUT=*";
			receiveStmt[3] = "//SYSTSIN DD *";
			receiveStmt[4] = "RECEIVE INDSN('" + targetWorkLib + "')";
			receiveStmt[5] = "DSN('" + targetLoadLib + "') SHR";
			
			// If the PDS does not exist, retry without SHR
			if(submitJcl(myCon,receiveStmt,targetUserid,targetPassword)) {
				receiveStmt[5] = "DSN('" + targetLoadLib + "')";
				submitJcl(myCon,receiveStmt,targetUserid,targetPassword);
			}

			Object args[] = new Object[2];
			args[0] = targetLoadLib;
			args[1] = loadMember;
			getServices().putMessage(
					5,
					NLS
							.bind(DbServicesMessages.MSG_INFO_DEPLOY_101,
									args));

			// Create the procedure
			createProcedureOnTarget();

			// The BIND PACKAGE statement to create the DB2 Package
			createPackageOnTarget();

			// Delete the work datasets on the source and target server.
			deleteDataset(sourceConn, sourceWorkLib);
			deleteDataset(myCon, targetWorkLib);

		} catch (CantBinaryDeployException ex) {
			message = NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_102,
					new Object[] { new Integer(ex.getRC()), ex.getMessage() });

			getServices().putMessage(5, message);

			throw new BuildException(message);

		} catch (CC390UtilitiesException jue) {
			message = NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_102,
					new Object[] { new Integer(jue.getRC()), jue.getMessage() });

			getServices().putMessage(5, message);

			throw new BuildException(message);

		} finally {

			try {
				// Each close is guarded by its own try. A statement that was never assigned (null)
				// or was already closed cannot stop the others from closing or the trace from
				// being written.
				rs.close();
			} catch (Exception e) {
			}
			try {
				ps.close();
			} catch (Exception e) {
			}
			try {
				cs.close();
			} catch (Exception e) {
			}
			try {
				queryStmt.close();
			} catch (Exception e) {
			}

			if (DbservicesPlugin.getTraceManager().isTraceable(
					"actions", Level.FINER)) {
				DbservicesPlugin.getTraceManager().exiting(
						this.getClass().getName(), "createIt()");
			}
		}
	}

	private void createPackageOnTarget() throws SQLException,
			CantBinaryDeployException {

		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(
					this.getClass().getName(), "createPackageOnTarget()");
		}

		// Create the DB2 Package Qualifier
		ZSeriesRoutineExtOptions buildOpts = (ZSeriesRoutineExtOptions) myRtn
				.getExtendedOptions().iterator().next();

		IConnectionProfile profile = myConnectionInfo.getConnectionProfile();

		String dbName = ConnectionProfileUtility.getDatabaseName(profile);
		String packageKeyword = " PACKAGE(" + dbName + "."
				+ buildOpts.getColid() + ")";

		// Create the loadlib member that exists on the source system
		String copyKeyword = " COPY(" + getSourceCollid(sourceConn, myRtn)
				+ "." + loadMember + ")";

		// Create the Qualifier/Package Owner String
		String[] bindOpts = Utility.getBindOptsParts(buildOpts.getBindOpts());

		// This produces, for example, "BIND PACKAGE(DB.COL) COPY(SRCCOL.PROC1)" followed by the
		// owner/qualifier part combined from the bind options. Only the first extended options
		// entry is used.
		String bindStmt = "BIND" + packageKeyword + copyKeyword
				+ Utility.combinePackageOwner(bindOpts[1], buildOpts.getPackageOwner());

		// Create the PACKAGE on the target system
		String bindFailed = callBind(sourceConn, bindStmt);

		if (bindFailed != null)
			throw new CantBinaryDeployException(
					12,
					bindFailed);

		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
					"createPackageOnTarget()");
		}

	}

	private void createProcedureOnTarget() throws SQLException {

		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(
					this.getClass().getName(), "createProcedureOnTarget()");
		}

		// Qualified copy of the procedure
		Procedure aSP = makeQualifiedSP((Procedure) myRtn);

		// build the code manager
		SPCodeMgr codeMgr = SPCodeMgrFactory.getSPCodeMgr(3);
		codeMgr
				.init(myConnectionInfo.getConnectionProfile(),
						aSP);

		String ddl = codeMgr.getCreateProcedureDDL(
				myConnectionInfo, aSP);

		// Find the end of 'LANGUAGE SQL' to insert the EXTERNAL NAME clause
		int startIndex = 0;
		String eyecatcher = "LANGUAGE SQL";
		// The index lands just past "LANGUAGE SQL". The second substring below starts one
		// character further on, so the single character after the eyecatcher (expected to be the
		// line break) is dropped and replaced by the inserted "\n    EXTERNAL NAME <member>\n".
		startIndex = (ddl.indexOf(eyecatcher) + eyecatcher.length());

		// Just insert the EXTERNAL NAME string right after "LANGUAGE SQL\n"
		ddl = ddl.substring(0, startIndex) + "\n    EXTERNAL NAME "
				+ loadMember + "\n" 
				+ ddl.substring(startIndex + 1);
     
		getServices().putMessage(5, ddl.toString());
        
		// The dummy body is appended only after the DDL has been shown to the user, so the
		// displayed statement ends at the generated clauses and the executed one carries the body
		// as well.
		ddl = ddl.concat(dummyBody);

		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINEST)) {
			DbservicesPlugin.getTraceManager().logp(Level.FINEST,
					this.getClass().getName(), "createProcedureOnTarget()",
					"\n\nCreate procedure DDL to execute on target server.\n",
					new Object[] { ddl.toString() });
		}

		Statement queryStmt = myCon.createStatement();
		try {
			queryStmt.executeUpdate(ddl.toString());
		} finally {
			queryStmt.close();
		}

		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {

			DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
					"createProcedureOnTarget()");
		}
	}

	/**
	 * Writes the records of DSNACC.DSNRECORDB into the work dataset on the
	 * target system. If the member already exists, the write is repeated in
	 * replace mode.
	 * 
	 * @return CallableStatement
	 * @throws SQLException
	 * @throws CC390UtilitiesException
	 */
	private CallableStatement writeUnloadToTarget() throws SQLException,
			CC390UtilitiesException {

		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(
					this.getClass().getName(), "writeUnloadToTarget()",
					new Object[] { targetWorkLib });
		}

		CallableStatement cs = myCon
				.prepareCall("CALL SYSPROC.DSNACCDS(?, ?, ?, ?, ?, ?, ?)");

		cs.setInt(1, 2);
		cs.setString(2, targetWorkLib);
		cs.setString(3, " ");
		cs.setString(4, "ND");
		cs.registerOutParameter(5, Types.INTEGER);
		cs.registerOutParameter(6, Types.LONGVARCHAR);
		cs.setString(7, "N");

		cs.execute();

		int rc = cs.getInt(5);
		if (rc > 0) {
			// If the member is duplicated, use member replace (R) instead to
			// overwrite
			String message = cs.getString(6);
			// A return message containing IKJ56229I makes the write run again in replace mode
			// ("R"). Any other nonzero rc throws, and so does a nonzero rc on the second attempt.
			if (message.indexOf("IKJ56229I") == -1) {
				message = NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_114, cs
						.getString(6));
				throw new CC390UtilitiesException(rc, message);
			} else {
				cs.setString(4, "R");

				cs.execute();

				rc = cs.getInt(5);
				if (rc > 0) {
					message = NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_114,
							cs.getString(6));
					throw new CC390UtilitiesException(rc, message);
				}
			}
		}
		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
					"writeUnloadToTarget()");
		}

		// The statement is returned still open. The caller closes it after use.
		return cs;
	}

	private void readUnloadDataset() throws SQLException,
			CC390UtilitiesException {

		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(
					this.getClass().getName(), "readUnloadDataset()",
					new Object[] { sourceWorkLib });
		}

		CallableStatement cs;

		cs = sourceConn.prepareCall("CALL SYSPROC.DSNACCDF(?, ?, ?, ?, ?, ?)");
		cs.setInt(1, 2);
		cs.setString(2, sourceWorkLib);
		cs.setString(3, " ");
		cs.registerOutParameter(4, Types.INTEGER);
		cs.registerOutParameter(5, Types.LONGVARCHAR);
		cs.setString(6, "N");

		cs.execute();

		int rc = cs.getInt(4);
		if (rc > 0) {
			String message = NLS.bind(
					DbServicesMessages.MSG_INFO_DEPLOY_115, cs.getString(5));
			cs.close();
			throw new CC390UtilitiesException(rc, message);
		}
		cs.close();

		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
					"readUnloadDataset()");
		}
	}

	private void getSourceLoadLibraryName() throws SQLException,
			CantBinaryDeployException {

		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {

			DbservicesPlugin.getTraceManager().entering(
					this.getClass().getName(), "getSourceLoadLibraryName()",
					new Object[] { myRtn.getSchema().getName(),
							myRtn.getName() });
		}

		PreparedStatement ps = sourceConn
				.prepareStatement("select createstmt from sysibm.sysroutines_src where schema = ? and routinename = ? and seqno = 0");
		try {
		ps.setString(1, myRtn.getOrigSchemaName());
		ps.setString(2, myRtn.getName());
		// execute() returns false when the statement produced no result set, which is reported as
		// a failure before any row is read.
		boolean moreResultSet = ps.execute();
		if (!moreResultSet) {
			String message = NLS.bind(
					DbServicesMessages.MSG_INFO_DEPLOY_116,
					buildUtilName);
			throw new CantBinaryDeployException(
					12,
					message);
		}

		ResultSet rs = ps.getResultSet();
		if (rs.next()) {

			int startIndex = 0;
			int lastIndex = 0;
			String eyecatcher = "-- LOADMOD = '";

			loadLibrary = rs.getString(1);

			// Parses the "-- LOADMOD = '...'" marker in the stored CREATE text. For "-- LOADMOD =
			// 'A.LOAD(PROC1)'", loadLibrary becomes "A.LOAD(PROC1)", with the member kept in
			// parentheses, and loadMember becomes "PROC1".
			startIndex = loadLibrary.indexOf(eyecatcher);
			if (startIndex >= 0) {
				startIndex += eyecatcher.length();
				loadLibrary = loadLibrary.substring(startIndex);
				lastIndex = loadLibrary.indexOf("'");
				// A value of 0 means the quote comes straight after the marker, an empty name,
				// which is rejected like a missing quote.
				if (lastIndex > 0) {
					loadLibrary = loadLibrary.substring(0, lastIndex);
					// Get the library and member names
					startIndex = loadLibrary.indexOf("(") + 1;
					lastIndex = loadLibrary.indexOf(")");

					// Both parentheses must exist, with at least one character between them.
					// Otherwise the member cannot be taken out and the deploy stops with rc 12.
					if (startIndex > 0 && lastIndex > startIndex) {
						// Loadlib member stored so it can be used to BIND PACKAGE command 
						loadMember = loadLibrary.substring(startIndex,
								lastIndex);
						if (DbservicesPlugin.getTraceManager().isTraceable(
								"actions", Level.FINER)) {
							DbservicesPlugin.getTraceManager().exiting(
									this.getClass().getName(),
									"getSourceLoadLibraryName()",
									new Object[] { loadLibrary, loadMember });
						}
						return;
					} else {
						throw new CantBinaryDeployException(
								12,
								NLS
										.bind(
												DbServicesMessages.MSG_INFO_DEPLOY_117,
												buildUtilName));
					}
				} else {
					throw new CantBinaryDeployException(
							12,
							NLS
									.bind(
											DbServicesMessages.MSG_INFO_DEPLOY_118,
											buildUtilName));
				}
			} else {
				throw new CantBinaryDeployException(
						12,
						NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_119,
								buildUtilName));
			}
		} else {
			throw new CantBinaryDeployException(
					12, NLS
							.bind(DbServicesMessages.MSG_INFO_DEPLOY_119,
									buildUtilName));
		}
		} finally {
			ps.close();
		}
	}

	/*
	 * Returns the source COLLID needed as the "COPY" parameter to the BIND
	 * PACKAGE statement to create the DB2 Package on the TARGET Server.
	 */
	private String getSourceCollid(Connection con, DB2Routine myRtn)
			throws SQLException, CantBinaryDeployException {

		String collid = null;

		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(
					this.getClass().getName(), "getSourceCollid()",
					new Object[] { myRtn.getOrigSchemaName(),
							myRtn.getName() });
		}

		PreparedStatement ps = con
				.prepareStatement("select collid from sysibm.sysroutines where schema = ? and name = ?");
		try {
		ps.setString(1, myRtn.getOrigSchemaName());
		ps.setString(2, myRtn.getName());
		boolean moreResultSet = ps.execute();
		if (!moreResultSet) {
			Object args[] = { myRtn.getSchema().getName(), myRtn.getName() };
			String message = NLS
					.bind(
							DbServicesMessages.MSG_INFO_DEPLOY_120,
							args);
			throw new CantBinaryDeployException(
					12,
					message);
		}

		ResultSet rs = ps.getResultSet();
		// If no row matches, collid stays null. The COPY clause is then built with the text
		// "null".
		if (rs.next()) {
			collid = rs.getString(1);
		}
		} finally {
			ps.close();
		}
		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
					"getSourceCollid()", new Object[] { collid });
		}

		return collid;
	}

	private void deleteDataset(Connection con, String unloadedName)
			throws SQLException, CC390UtilitiesException {

		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(
					this.getClass().getName(), "deleteDataset()",
					new Object[] { con, unloadedName });
		}

		CallableStatement cs;

		cs = con.prepareCall("CALL SYSPROC.DSNACCDD(?, ?, ?, ?, ?, ?, ?)");

		// Dataset deletion runs last, after the procedure and package are created, so a failed
		// deploy leaves the work datasets in place.
		cs.setInt(1, 1);
		cs.setInt(2, 4);
		cs.setString(3, unloadedName);
		cs.setString(4, "");
		cs.registerOutParameter(5, Types.INTEGER);
		cs.registerOutParameter(6, Types.LONGVARCHAR);
		cs.setString(7, "N");

		cs.execute();

		int rc = cs.getInt(5);
		// A failed delete of a work dataset is only a warning. It sets warnings_issued instead of
		// throwing, because the procedure and package already exist by this point.
		if (rc > 0) {
			String message = cs.getString(6);
			warnings_issued = true;
			getServices()
					.putMessage(
							5,
							NLS
									.bind(DbServicesMessages.MSG_INFO_DEPLOY_103,
											message));
		}
		cs.close();

		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
					"deleteDataset()");
		}
	}

	private boolean submitJcl(Connection con, String[] jclstmt, String userid,
			String password) throws SQLException, CC390UtilitiesException,
			InterruptedException, CantBinaryDeployException {

		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(
					this.getClass().getName(), "submitJcl()",
					new Object[] { con, jclstmt, userid });
		}

		CallableStatement cs;
		String jobid = null;
		int jobstatus = 0;
		int retrycount = 0;
		int rc = 0;
		String message = null;
		boolean hasResultSet = false;
		boolean submitOK = false;
		boolean datasetNoExist = false;
		StringBuffer outBuf = null;

		ResultSet rs;
		int i = 0;

		// initialize to ensure we don't see results from a previous run
		PreparedStatement ps = con
				.prepareStatement("DELETE FROM DSNACC.JSRECORDS");
		ps.execute();
		ps.close();

		// put record in table for submission
		ps = con
				.prepareStatement("INSERT INTO DSNACC.JSRECORDS(JS_SEQUENCE, JS_TEXT) VALUES(?, ?)");
		for (i = 0; i < jclstmt.length; i++) {
			// JCL lines are numbered from 1 in array order, so the card order is kept.
			ps.setInt(1, i + 1);
			ps.setString(2, jclstmt[i]);
			ps.execute();
		}

		cs = con.prepareCall("CALL SYSPROC.DSNACCJS(?, ?, ?, ?, ?)");

		cs.setString(1, userid);
		cs.setString(2, password);
		cs.registerOutParameter(3, Types.VARCHAR);
		cs.registerOutParameter(4, Types.INTEGER);
		cs.registerOutParameter(5, Types.LONGVARCHAR);

		cs.execute();

		rc = cs.getInt(4);
		if (rc > 0) {
			Object[] args = { "DSNACCJS", cs.getString(5) };
			message = NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_121, args);
			ps.close();
			cs.close();
			throw new CC390UtilitiesException(rc, message);
		}
		jobid = cs.getString(3);

		// cleanup
		ps.close();
		cs.close();

		// Wait for job to finish.
		cs = con.prepareCall("CALL SYSPROC.DSNACCJQ(?, ?, ?, ?, ?, ?, ?, ?)");

		cs.setInt(1, 1);
		cs.setString(2, userid);
		cs.setString(3, password);
		cs.setString(4, jobid);
		cs.setInt(5, 0);
		cs.registerOutParameter(6, Types.INTEGER);
		cs.registerOutParameter(7, Types.INTEGER);
		cs.registerOutParameter(8, Types.LONGVARCHAR);

		// Polls DSNACCJQ until the job reaches status 3 with rc 0. An rc above 4 throws at once.
		// With rc 0, statuses 1 and 2 sleep one second, and any other status re-polls without
		// sleeping. With rc 4, status 5 keeps waiting with no limit, and status 4 is retried up to
		// 10 times, about ten seconds, before throwing.
		while (true) {
			cs.execute();

			rc = cs.getInt(6);
			if (rc > 4) {
				Object[] args = { "DSNACCJQ", cs.getString(8) };
				message = NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_121,
						args);
				cs.close();
				throw new CC390UtilitiesException(rc, message);
			}

			jobstatus = cs.getInt(7);

			if (rc == 0) {
				if (jobstatus == 3)
					break;
				else if (jobstatus == 1 || jobstatus == 2) {
					Thread.sleep(1000);
				}
				continue;
			} else if (rc == 4) {
				jobstatus = cs.getInt(7);
				message = cs.getString(8);

				if (jobstatus == 5) {
					getServices()
							.putMessage(
									5,
									NLS
											.bind(
													DbServicesMessages.MSG_INFO_DEPLOY_109,
													jobid));

					Thread.sleep(1000);
					continue;
				} else if (jobstatus == 4) {
					// give up waiting after 10 retries
					if (retrycount == 10) {
						// retrycount is incremented only on the rc 4 / status 4 path, so other
						// waiting states do not use up these 10 retries.
						cs.close();
						throw new CC390UtilitiesException(rc, NLS.bind(
								DbServicesMessages.MSG_INFO_DEPLOY_122,
								new Object[] { jobid, message }));
					}

					Thread.sleep(1000);
					retrycount++;
				}
			}
		}
		// Let's retrieve spool results
		cs.close();
		cs = con.prepareCall("CALL SYSPROC.DSNACCJF(?, ?, ?, ?, ?)");
		cs.setString(1, userid);
		cs.setString(2, password);
		cs.setString(3, jobid);
		cs.registerOutParameter(4, Types.INTEGER);
		cs.registerOutParameter(5, Types.LONGVARCHAR);
		hasResultSet = cs.execute();

		outBuf = new StringBuffer();
		rc = cs.getInt(4);
		if (rc > 0) {
			Object[] args = { "DSNACCJF", cs.getString(5) };
			message = NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_121, args);
			cs.close();
			throw new CC390UtilitiesException(rc, message);
		}

		// Get output results and error messages(if any).
		if (hasResultSet) {
			rs = cs.getResultSet();

			// Text containing "IEB154I" means the job succeeded; text
			// containing "NOT IN CATALOG" means the data set does not exist.
			while (rs.next()) {

				String sLine = rs.getString(2);

				outBuf.append("\n").append(sLine);
				if (sLine.indexOf("IEB154I") != -1) {
					submitOK = true;
				}
				if (sLine.indexOf("NOT IN CATALOG OR CATALOG CAN NOT BE ACCESSED") != -1) {
					datasetNoExist = true;
				}
			}
			rs.close();

			// The job counts as successful only if some spool line contains IEB154I. A "not in
			// catalog" line is also accepted, so the caller can retry. Anything else throws with
			// the whole spool text attached.
			if (!submitOK && !datasetNoExist) {
				cs.close();
				throw new CC390UtilitiesException(rc, NLS.bind(
						DbServicesMessages.MSG_INFO_DEPLOY_123, new Object[] {
								jobid, outBuf.toString() }));
			}
		} else {
			// A DSNACCJF call that returns no result set is treated as a failed deploy, even when
			// its rc was 0.
			cs.close();
			throw new CantBinaryDeployException(
					12, NLS
							.bind(DbServicesMessages.MSG_INFO_DEPLOY_124,
									new Object[] { jobid }));
		}

		// Spool purge
		cs.close();

		cs = con.prepareCall("CALL SYSPROC.DSNACCJP(?, ?, ?, ?, ?, ?, ?)");
		cs.setInt(1, 2);
		cs.setString(2, userid);
		cs.setString(3, password);
		cs.setString(4, jobid);
		cs.setInt(5, 60);
		cs.registerOutParameter(6, Types.INTEGER);
		cs.registerOutParameter(7, Types.LONGVARCHAR);

		cs.execute();

		rc = cs.getInt(6);
		// This error is not fatal, but we must
		// inform the user about it.
		if (rc > 4) {
			message = cs.getString(7);
			getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_110, new Object[] { new Integer(rc), message}));
			getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_111, jobid));

			warnings_issued = true;
			cs.close();
		}
		else {
			// A purge rc of 4 is only informational. The HASP890 "AWAITING PURGE" and HASP003 "NO
			// SELECTABLE ENTRIES FOUND" cases get their own messages, and any other rc 4 text is
			// passed through unchanged. None of these stop the deploy.
			if (rc != 0) {
				// we have a RC = 4 ; decide if it matters
				int index;
				message = cs.getString(7);
				// Check if this is an HASP890 we can ignore
				if ((index = message.indexOf("HASP890")) != -1
						&& message.substring(index).indexOf("AWAITING PURGE") != -1) {
					getServices().putMessage(5,NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_112, jobid));
				} // Check if this is an HASP003 we can ignore
				else if ((index = message.indexOf("HASP003")) != -1
						&& message.substring(index).indexOf("NO SELECTABLE ENTRIES FOUND") != -1) {
					getServices().putMessage(5,NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_113, jobid));
				} else {
					getServices().putMessage(5, message);
				}
			}
			cs.close();
		}

		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
					"submitJcl()");
		}

		return datasetNoExist;
	}

	/**
	 * Carries the return code from a DSNACC stored procedure call, so createIt can report the rc
	 * together with the message.
	 */
	class CC390UtilitiesException extends Exception {

		/** The return code. */
		private int rc;

		/**
		 * Create an instance of <code>CC390UtilitiesException</code>.
		 * 
		 * @param rc return code from public procedure
		 * @param message message generated by public procedure 
		 */
		CC390UtilitiesException(int rc, String message) {
			super(message);
			this.rc = rc;
			if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
				DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), 
						"CC390UtilitiesException()", "\n\nCC390UtilitiesException\n", 
						new Object[] { new Integer(rc), message });
			}
		}

		/**
		 * Return the rc from the public procedure.
		 * 
		 * @return int
		 */
		public int getRC() {
			return this.rc;
		}
	}

	/**
	 * Raised for deploy preconditions that fail in this class. Every use here passes rc 12.
	 */
	class CantBinaryDeployException extends Exception {

		/** The return code. */
		private int rc;

		/**
		 * Create an instance of <code>CantBinaryDeployException</code>.
		 * 
		 * @param rc  return code 
		 * @param message message generated by code 
		 */
		CantBinaryDeployException(int rc, String message) {
			super(message);
			this.rc = rc;
			if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
				DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(),
						"CantBinaryDeployException()", "\n\nCantBinaryDeployException\n", 
						new Object[] { new Integer(rc), message });
			}
		}

		/**
		 * Return the rc.
		 * 
		 * @return int
		 */
		public int getRC() {
			return this.rc;
		}
	}

	
	/**
	 * Store the current AutoCommit setting for the work connection. This 
	 * setting will be restored once the deployment is completed.
	 * <p>
	 * Overrides the method of superclass SqlSP390Builder
	 * 
	 * @throws SQLException
	 */
	protected void setAutoCommitToFalse() throws SQLException {
		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(
					this.getClass().getName(), "setAutoCommitToFalse()");
		}

		super.setAutoCommitToFalse();
		
		// Store the current AutoCommit status of the source connection
		previousSourceAutoCommit = this.sourceConn.getAutoCommit();
		// Set autocommit on sourceConn to false to allow multiple statements to execute
		this.sourceConn.setAutoCommit(false);
		
		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
					"setAutoCommitToFalse()",
					new Object[] { new Boolean(previousSourceAutoCommit)});
		}
	}

	/**
	 * Restore the previous AutoCommit setting for the work connection.
	 * <p>
	 * Overrides the method of the superclass SqlSP390Builder
	 * 
	 * @throws SQLException
	 */
	protected void restoreAutoCommit() throws SQLException {
		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(
					this.getClass().getName(), "restoreAutoCommit()",
					new Object[] { new Boolean(previousSourceAutoCommit)});
		}

		super.restoreAutoCommit();

		// Restore the previous AutoCommit status of the source connection
		this.sourceConn.setAutoCommit(previousSourceAutoCommit);

		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
					"restoreAutoCommit()");
		}
	}
	
	/* 
	 * Drops the existing procedure on the target server when the drop flag is
	 * set and an old specific name exists. A routine that does not exist is
	 * not treated as a failure.
	 * 
	 * @throws SQLException
	 */
	 protected void dropIt() throws SQLException
	 {
	     if( DbservicesPlugin.getTraceManager().isTraceable( "actions", Level.FINER) )
	     {
	        DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "dropIt()",
													new Object[]{new Boolean(dropFlag)});
	     }

	    if( dropFlag )
	   {
			  //Do nothing if old specific name is null, no need to do drop/undo if it doesn't exist
			  if ( myOldSpecificName==null)
					return;
			  
			Statement dropStmt = null;
			try
	        {
				dropStmt = myCon.createStatement();
				    
				String stmtString = genDropDDL();
				// A null DDL skips the drop quietly. The statement is still closed in finally.
				if(null == stmtString)
				{
					return;
				}

			    getServices().putMessage(5, stmtString);
	            dropStmt.execute( stmtString );
	            droppedFromDatabase = true;
	        }
	        catch( SQLException e )
	        {
	              // An authorization failure (42501) is reported and rethrown, which aborts the
	              // build. Not-found states count as a successful drop, and any other failure only
	              // marks warnings.
	              if("42501".equals(e.getSQLState()))
	              {
	                 printDropCompleted( false );
	                 throw e;
	              }

		    // Ignore if the old routine does not exist
		    if( "42883".equals(e.getSQLState()) ||
			"42884".equals(e.getSQLState()) ||
			"42704".equals(e.getSQLState()) )
		    {
		      droppedFromDatabase = true;
		    }
		    else
		    {
	                printDropCompleted( false );
	                warnings_issued = true;
		    }

			getServices().putMessage(5, e.getMessage());	
	        }
	        finally
	        {
				if( null != dropStmt )
					dropStmt.close();
	        }
	      
	    // The completion message is printed only when no warning was raised. This includes
	    // warnings raised before dropIt.
	    if( !warnings_issued )
	          printDropCompleted( true );
	   }
		


	    if( DbservicesPlugin.getTraceManager().isTraceable( "actions", Level.FINER) )
	    {
	     DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "dropIt()");
	    }
	 }
	
	/**
	 * Record the shared connection of the source connection info for future use.
	 *  
	 */
	protected void establishSourceConnection(){
		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {

			DbservicesPlugin.getTraceManager().entering(
					this.getClass().getName(), "establishSourceConnection()");
		}
		
		// The shared connection belongs to the source connection info and is never closed here.
		// Only its auto-commit is changed and then restored.
		this.sourceConn = getSourceConnectionInfo().getSharedConnection();
		
		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER)) {

			DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
					"establishSourceConnection()", new Object[] {this.sourceConn});
		}
	}
	/*
	 * Common handling of starting a build.
	 */
	protected void buildStarted() throws SQLException, BuildException,
	Exception {
	
	   if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
	      DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "buildStarted()");
	   }
	
	   // The starting message is always displayed
	
	   getServices().putMessage(1,NLS.bind( DbServicesMessages.MSG_INFO_DEPLOY_125, msgsubs));
	
	   if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
	      DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "buildStarted()");
	   }
	}
	/*
	 * Runs the deployment and restores the connection settings afterwards.
	 * @see java.lang.Runnable#run()
	 */
	public void run() 
	{
		try
		{
			buildStarted();
	    
			establishSourceConnection();
	        
			// This must follow establishSourceConnection, because it reads and changes
			// sourceConn's auto-commit.
			setAutoCommitToFalse();
			
			setPossibleDeployCurrentSchema();
			
			checkItExistingInServer();
			
			// The drop runs before createIt, so the new CREATE PROCEDURE does not collide with the
			// old routine on the target.
			dropIt();
			
			createIt();

			buildCompleted();
		}
		catch( SQLException e )
		{
			int errcode = e.getErrorCode();
	                Object os[] = {routineType, Integer.toString(errcode)};
			getServices().putMessage(5, e.getMessage());		

			if(DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) 
			{
	    		  DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(),
															"run()", "\n\nBuild failed - SQLException\n", new Object[] { e.getMessage() });
	         }

	        buildFailed( e );
		}
		catch( Exception e )
		{
			// Don't print the stack trace for <code>ExistingServerObjectException</code>.
			// Also, don't print the stack trace for <code>BuildException</code>.
			if (!(e instanceof ExistingServerObjectException || e instanceof BuildException))
			{
				e.printStackTrace(System.err);
			}
		
			if (e.getMessage() != null && e.getMessage().length() != 0)
			{
				getServices().putMessage(5, e.getMessage());
			  	if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
		      {
				  DbservicesPlugin.getTraceManager().logp(Level.FINEST,
	              this.getClass().getName(), "run()", "\n\nBuild failed - Exception\n", new Object[] { e.getMessage() });
		      }
		   }
			// For ExistingServerObjectException and BuildException, only the message is reported,
			// not a stack trace.
			super.buildFailed( e );
		}
		finally
		{
	     // Schema and auto-commit are restored on success and on failure alike. A failure here is
	     // only logged, so it cannot hide the build result.
	     try
	     {
	         restorePossibleDeployCurrentSchema();
	         restoreAutoCommit();
	     }
	     catch( SQLException sqle )
	     {
	    	 ZseriesPlugin.getDefault().writeLog(IStatus.ERROR, 0, sqle.getMessage(), sqle);
	     }
		}
	}
	protected String genDropDDL() {
		
		
	    if( DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
	    {
	   	       DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "genDropDDL()");
	     }
	    
	    
	    
		StringBuffer buf = new StringBuffer( 80 );
		DB2Routine myRtn = (DB2Routine) buildObject;
		String ddl = null;
		String schema =  APIUtil.getSchemaName(myRtn);

	    // Build the DROP PROCEDURE statement
	      buf.append("DROP PROCEDURE ");
	      String qualifiedName = SQLIdentifier.getQualifiedName(schema, myRtn.getName() , myConnectionInfo);
	      buf.append( qualifiedName );
	      // RESTRICT makes the drop fail, instead of cascading, when other objects depend on the
	      // procedure.
	      buf.append( " RESTRICT" );
	      ddl = buf.toString();


	   
	    if( DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
	    {
	    	       DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "genDropDDL()", new Object[]{ddl}); 
	    }
	    
		
		return ddl;
		
		
		
	   }
	protected void buildCompleted() 
	  {
	      // The warning form of the final message (3) is used whenever warnings_issued was set
	      // anywhere during the build. Otherwise the normal form (2) is used.
	      boolean failedBeforeCommit = buildFailed;
	      postBuildProcess();

	      if( buildFailed && !failedBeforeCommit )
	      {
	         // The commit failed; buildFailed has already issued the final message.
	      }
	      else if( warnings_issued )
	         getServices().putFinalMessage(3,NLS.bind( DbServicesMessages.MSG_INFO_22, msgsubs), myNewSpecificName, myNewSQLPackageName, apiresult);
	      else
	         getServices().putFinalMessage(2, NLS.bind( DbServicesMessages.MSG_INFO_16,msgsubs), myNewSpecificName, myNewSQLPackageName, apiresult);
	   }

	
}
