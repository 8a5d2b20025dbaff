/*
 * Binds copies of a Java procedure's packages onto a z/OS target instead of building from source.
 * run turns off autocommit on both connections, sets the schema and calls createIt. createIt calls
 * createPackageOnTarget for package numbers 1 to 4. Each call looks up the source collid through
 * getSourceCollid, assembles a BIND ... COPY statement and runs it through callBind, which calls
 * SYSPROC.DSNTBIND and reads SYSIBM.JSPOUT when the return code is nonzero. Bind failure text
 * becomes a CantBindCopyException, which createIt wraps in a BuildException; run reports it and
 * then restores schema and autocommit.
 */
package com.ibm.datatools.routines.dbservices.zseries.java.sp;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.ExistingServerObjectException;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.zseries.ZseriesPlugin;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.logging.Level;

import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * JavaSPZOSBindCopyBuilder defines the methods necessary to create a JAVA stored 
 * procedure on a z/OS server by binding copies of its packages
 */
public class JavaSPZOSBindCopyBuilder extends JavaSPZOSBuilder {

	/**
	 * Field initializers run after the superclass constructor returns, so this cast sees whatever
	 * buildObject holds at that point.
	 */
	DB2Routine myRtn = (DB2Routine) buildObject;

	/**
	 * Written by setAutoCommitToFalse and read back by restoreAutoCommit, so the two calls must be
	 * paired on the same instance.
	 */
	protected boolean previousSourceAutoCommit = false;

	/**
	 * Used both for the collid lookup and for running DSNTBIND, so every bind in this class goes
	 * through this connection.
	 */
	protected Connection sourceConn = null;

	protected static String dummyBody = "    SET CURRENT DEGREE = '1'";

	String loadLibrary = null;
	String newCollid = null;
	String sourceWorkLib = null;
	String targetWorkLib = null;
	String sourceUserid = null;
	String sourcePassword = null;
	String targetUserid = null;
	String targetPassword = null;
	/**
	 * Holds the JSPOUT output from the most recent callBind; it is null when that bind ended with
	 * return code 0 or 4.
	 */
	String bindFailed = null;

	public JavaSPZOSBindCopyBuilder(ConnectionInfo aConInfo, DB2Routine aSp) throws Exception {
		super(aConInfo, aSp);
		sourceConn = aConInfo.getSharedConnection();

	}

	/**
	 * Binds copies of the java procedure's packages on the target.
	 */

	protected void createIt() throws SQLException, Exception {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "createIt()", new Object[]{myConnectionInfo});//$NON-NLS-1$

		CallableStatement cs = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String message = null;

		try {
			targetUserid = myConnectionInfo.getUserName();
			targetPassword = myConnectionInfo.getPassword();

			// Package names carry a numeric suffix, so a source package named PKG yields copies of
			// PKG1 through PKG4. The first failure leaves this loop through the exception, and
			// later numbers are not attempted.
			for (int i = 1; i <= 4; i++) {
				createPackageOnTarget(i);
			}
			return;
		} catch (CantBindCopyException ex) {
			// createPackageOnTarget always raises this exception with rc 12; the rc and the JSPOUT
			// text are logged, then rethrown as a BuildException that names DSNTBIND.
			getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_102, new Object[] {new Integer(ex.getRC()), ex.getMessage()}));
			message = NLS.bind(DbServicesMessages.MSG_INFO_44, new String[] { "DSNTBIND", "Program error: rc=" + ex.getRC() + " message=" + ex.getMessage()});
			throw new BuildException( message );
		}
		catch (SQLException ex) {
			// Wrapping the SQLException in a BuildException means run handles it in its generic
			// Exception branch, not in its SQLException branch.
			message = NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_102, new Object[] { ex.getMessage() });
			getServices().putMessage(5, message);
			throw new BuildException(message);
		} finally {
			try {
				rs.close();
			} catch (Exception ignored) {
			}
			try {
				ps.close();
			} catch (Exception ignored){
			}
			try {
				cs.close();
			} catch (Exception ignored){
			}

			if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "createIt()");
		}
	}

	private void createPackageOnTarget(int i) throws SQLException, CantBindCopyException {

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "createPackageOnTarget()");//$NON-NLS-1$

		//Fetch the last bindoptions, stored away in ZSeriesRoutineExtOptions
		List ebo = myRtn.getExtendedOptions();
		// When there are several extended option entries, the last one in the list is taken as the
		// current bind options.
		ZSeriesRoutineExtOptions buildOpts = null;
		if (ebo != null && ebo.size() > 0) {
			buildOpts = (ZSeriesRoutineExtOptions) myRtn.getExtendedOptions().get(ebo.size() - 1);
		}// endif

		String db2package = "";
		if (myRtn != null) {
			DB2Source source = (DB2Source) myRtn.getSource();
			db2package = source.getDb2PackageName();
		}//endif


		// For example, database DB2A and colid COLL give " PACKAGE(DB2A.COLL)".
		String packageKeyword = new StringBuilder(" PACKAGE(").append(myConnectionInfo.getDatabaseName()).append(".").append(buildOpts.getColid()).append(")").toString();
		// The source collid is queried again for each package number; with collid NULLID, package
		// PKG and i = 2 this gives " COPY(NULLID.PKG2)".
		String copyKeyword = new StringBuilder(" COPY(").append(getSourceCollid(sourceConn, myRtn)).append(".").append(db2package).append(i).append(")").toString();
		// Only the element at index 1 of the parts returned by getBindOptsParts is appended to the
		// statement.
		String[] bindOpts = Utility.getBindOptsParts( buildOpts.getBindOpts());
		// Combining the pieces gives, for example, "BIND PACKAGE(DB2A.COLL) COPY(NULLID.PKG2)"
		// followed by the selected options.
		String bindStmt = new StringBuilder("BIND").append(packageKeyword).append(copyKeyword).append(bindOpts[1]).toString();

		// A non-null result is the bind's output text and means the bind failed.
		bindFailed = callBind( sourceConn, bindStmt );
		if (bindFailed != null){ 
			throw new CantBindCopyException(12, bindFailed);
		}
	}

	/**
	 * Returns null when DSNTBIND reports 0 (clean) or 4 (warnings only, which also sets
	 * warnings_issued). For any other code it returns the collected JSPOUT lines.
	 */
	protected String callBind(Connection con, String bindStmt) throws SQLException {

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "callBind()", new Object[]{con, bindStmt});//$NON-NLS-1$

		CallableStatement cs = null;
		ResultSet rs = null;
		String outString = null;
		StringBuffer outBuf = null;
		Statement queryStmt = null;

		// The call is prepared outside the try, so if preparing fails there is no statement for
		// the finally block to close.
		cs = con.prepareCall("CALL SYSPROC.DSNTBIND(?, ?, ?)");
		try {
		cs.setString(1, bindStmt);
		cs.setString(2, "1");
		cs.registerOutParameter(3, java.sql.Types.VARCHAR);

		getServices().putMessage(5, DbServicesMessages.MSG_INFO_DEPLOY_104);
		getServices().putMessage(5, bindStmt);

		cs.execute();

		// The third parameter carries the return code as a string, and it decides which branch
		// follows.
		outString = cs.getString(3);
		outBuf = new StringBuffer();

		if (outString.equals("0")) {
			getServices().putMessage(5, DbServicesMessages.MSG_INFO_DEPLOY_105);
		} else {
			// collect the output lines from SYSIBM.JSPOUT
			queryStmt = con.createStatement();
			// Ordering by STEP, FILE and SEQN returns the output lines in the order the procedure
			// produced them.
			rs = queryStmt.executeQuery("SELECT LINE FROM SYSIBM.JSPOUT ORDER BY STEP, FILE, SEQN");
			outBuf.append("\n").append(BuildUtilities.printResultSet( rs ));

			if (!outString.equals("4")) { // 4 means warnings only
				getServices().putMessage(5, DbServicesMessages.MSG_INFO_DEPLOY_107);
				getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_108, new String[] { outString }));
				return outBuf.toString();
			}

			getServices().putMessage(5, DbServicesMessages.MSG_INFO_DEPLOY_106);
			warnings_issued = true;
		}

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "callBind()", new Object[]{outBuf.toString()});
		// Null tells createPackageOnTarget that this package copy can be treated as bound.
		return null;
		} finally {
			// Each close is wrapped on its own, so a failure closing one resource does not stop
			// the others from closing.
			try { if (rs != null) rs.close(); } catch (SQLException ignored) {}
			try { if (queryStmt != null) queryStmt.close(); } catch (SQLException ignored) {}
			try { cs.close(); } catch (SQLException ignored) {}
		}
	}


	/**
	 * This method returns the collid the source routine was built with.
	 * If the entry is not present in the sysroutines table, then NULLID is returned.
	 * @param myRtn
	 * @return the collid
	 */
	private String getSourceCollid(Connection con, DB2Routine myRtn) throws SQLException {

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "getSourceCollid()", new Object[]{myRtn.getSchema().getName(), myRtn.getName()});//$NON-NLS-1$

		String collid = null;
		PreparedStatement ps = con.prepareStatement("select collid from sysibm.sysroutines where schema = ? and name = ?");
		ResultSet rs = null;
		try {

		// Schema and name go through convertDBID with the current delimiter and platform, so they
		// match the form stored in the catalog rather than the delimited form used in the model.
		ps.setString( 1, SQLIdentifier.convertDBID( myRtn.getSchema().getName(), getMyDelim(), SQLIdentifier.getPlatform( myConnectionInfo) )  );
		ps.setString( 2, SQLIdentifier.convertDBID( myRtn.getName(), getMyDelim(), SQLIdentifier.getPlatform( myConnectionInfo) ) );

		boolean moreResultSet = ps.execute();

		if (! moreResultSet  ) {

			NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_120, new Object[] { myRtn.getSchema().getName(), myRtn.getName() });
		}
		// Only the first row is read; trimming keeps trailing blanks out of the COPY keyword.
		rs = ps.getResultSet();
		if (rs.next()){
			collid = rs.getString( 1 );
			collid = collid.trim();
		}

		// With no matching row, or a blank collid, the lookup falls back to NULLID.
		if (collid == null || collid.length() == 0){
			collid = "NULLID";
		}
		} finally {
			try { if (rs != null) rs.close(); } catch (SQLException ignored) {}
			try { ps.close(); } catch (SQLException ignored) {}
		}

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "getSourceCollid()", new Object[]{collid});
		return collid;
	}

	/* 
	 * Overrides setAutoCommitToFalse() to handle both connections
	 */
	protected void setAutoCommitToFalse() throws SQLException {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "setAutoCommitToFalse()");//$NON-NLS-1$
		super.setAutoCommitToFalse();
		// The source setting is saved after the superclass has handled its own connection and
		// before this one is changed, so restoreAutoCommit can put back the exact earlier value.
		previousSourceAutoCommit = sourceConn.getAutoCommit();
		sourceConn.setAutoCommit(false);

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "setAutoCommitToFalse()", new Object[]{new Boolean(previousSourceAutoCommit)});
	}


	/* 
	 * Restores autocommit mode on both connections
	 */
	protected void restoreAutoCommit() throws SQLException {
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "restoreAutoCommit()", new Object[]{new Boolean(previousSourceAutoCommit)});//$NON-NLS-1$
		super.restoreAutoCommit();
		// This runs only after super.restoreAutoCommit succeeds; if the superclass throws, the
		// source connection keeps autocommit off.
		sourceConn.setAutoCommit(previousSourceAutoCommit);
		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "restoreAutoCommit()");//$NON-NLS-1$
	}


	/**
	 * Carries a numeric return code along with the bind output text, which createIt includes in
	 * its messages.
	 */
	class CantBindCopyException extends Exception { 

		private int rc;
		CantBindCopyException(int rc,String message){
			super(message);
			this.rc = rc;
		}
		public int getRC(){
			return rc;
		}
	}

	/**
	 * Runs the build: binds the package copies and reports failures
	 * through the services.
	 */

	public void run() {
		// Autocommit must be switched off before createIt so that the finally block has saved
		// values to restore.
		try {
			buildStarted();
			setAutoCommitToFalse();
			setCurrentSchema();
			createIt();
			buildCompleted();
		} catch (SQLException se) {
			int errcode = se.getErrorCode();
			Object[] os = new Object[] { routineType, Integer.toString(errcode)};
			//Put out the native SQLCODE message
			getServices().putMessage(5, se.getMessage());

			if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(),"run()", "\n\nBuild failed - SQLException\n", new Object[] {se.getMessage()});			
			buildFailed(se);

		} catch(Exception e) {
			//Want to suppress printing out stack traces when the user has created the object previously.
			if (!(e instanceof ExistingServerObjectException || e instanceof BuildException)){
				e.printStackTrace( System.err );
			}
			//Don't print out empty messages
			if (e.getMessage() != null && e.getMessage().length() != 0){
				getServices().putMessage(5, e.getMessage());
				if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))DbservicesPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(),"run()", "\n\nBuild failed - Exception\n", new Object[] {e.getMessage()});
			}
			super.buildFailed(e);
		}finally {
			// Errors from either restore step are only logged, so run never throws from this
			// block.
			try {
				restoreCurrentSchema();
				restoreAutoCommit();
			} catch (SQLException sqle) {
				ZseriesPlugin.getDefault().writeLog(Status.ERROR,0,sqle.getMessage(),sqle);
			}
		}
	}

}
