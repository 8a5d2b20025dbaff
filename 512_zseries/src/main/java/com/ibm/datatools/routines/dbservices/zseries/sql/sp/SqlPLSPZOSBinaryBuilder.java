/*
 * Deploys an existing SQL procedure version from a source DB2 for z/OS server to a target. It does
 * this by building a BIND PACKAGE ... DEPLOY command and passing it to callBind on the source
 * connection, rather than re-running DDL. run() sets the order of steps: obtain the source
 * connection, switch both connections to manual commit, set schema and path, check for an existing
 * object, drop, create, then complete and restore settings. The source collection id is read from
 * the source catalog. The drop statement is chosen by whether the version is active in the target
 * catalog.
 */
package com.ibm.datatools.routines.dbservices.zseries.sql.sp;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.ExistingServerObjectException;
import com.ibm.datatools.routines.dbservices.zseries.ZseriesPlugin;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.osgi.util.NLS;

public class SqlPLSPZOSBinaryBuilder extends SqlSP390Builder {
	
	/**
	 * Evaluated once, right after the superclass constructor returns, so it holds whatever
	 * buildObject refers to at that point.
	 */
	DB2Routine myRtn = (DB2Routine)buildObject;
	
	/**
	 * Saved by setAutoCommitToFalse so that restoreAutoCommit can put the source connection back
	 * as it was.
	 */
	protected boolean previousSourceAutoCommit = false;
	/**
	 * Stays null until establishSourceConnection runs; run() calls that first because the
	 * autocommit overrides and the bind steps all dereference it.
	 */
	protected Connection sourceConn = null;
	String packageID = null;

	public SqlPLSPZOSBinaryBuilder(ConnectionInfo aConInfo, Routine aSp) throws Exception {
		super(aConInfo, aSp);
	}
	
	@Override
	protected void createIt() throws SQLException, Exception {
		CallableStatement   cs = null;
		PreparedStatement   ps = null;
		ResultSet           rs = null;
		String message = null;

		try {
			// create the package on target
			createPackageOnTarget();
			
		} catch (CantBinaryDeployException e) {

			// The return code and text from the failed bind are reported first, then rethrown as a
			// BuildException so run() takes its generic failure path.
			getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_102, new Object[] {new Integer(e.getRC()), e.getMessage()}));
			message = NLS.bind(DbServicesMessages.MSG_INFO_44, new String[] {buildUtilName, "Program error: rc=" + e.getRC() + " message="+ e.getMessage()});
			throw new BuildException(message);

		}
		finally
		{
			try {
				if (rs != null) rs.close();
			}
			catch (Exception e) {rs = null;}
			try {
				if (ps != null) ps.close();
			}
			catch (Exception e) {ps = null;}
			try {
				if (cs != null) cs.close();
			}
			catch (Exception e) {cs = null;}
		}
	}
	
	private void createPackageOnTarget() throws SQLException, CantBinaryDeployException
	{
		// Takes the first extended-options entry, so the routine must carry at least one; an empty
		// collection makes next() throw.
		ZSeriesRoutineExtOptions buildOpts= (ZSeriesRoutineExtOptions)myRtn.getExtendedOptions().iterator().next();		

        StringBuffer sbuf = new StringBuffer();
        sbuf.append("BIND PACKAGE("); 
        
        //append location
        IConnectionProfile profile = myConnectionInfo.getConnectionProfile();
    	// The target's database name becomes the location qualifier, giving a prefix such as BIND
    	// PACKAGE(DB1.
    	String dbName = ConnectionProfileUtility.getDatabaseName(profile);
    	sbuf.append(dbName + ".");
        
        String rtnColid = myOptions.getCurrentSchema();
        
        // Collection fallback order is the current-schema option, then the routine's schema name,
        // then the colid from the build options.
        if (rtnColid == null || rtnColid.length() == 0)
        {
    		rtnColid = myRtn.getSchema().getName();
    		
    		if (rtnColid == null || rtnColid.length() == 0)
    			rtnColid = buildOpts.getColid();
        }
        	  
        sbuf.append(rtnColid + ")");
        
        String packageID = myRtn.getName();
        
        sbuf.append(" DEPLOY(");
        
        //Determine source colid
		sbuf.append(getSourceCollid(sourceConn, myRtn));

        sbuf.append("." + packageID + ")");
        
        // With version V1 and options QUALIFIER ABC, the text so far reads BIND PACKAGE(DB1.COLL)
        // DEPLOY(SRC.PROC1) COPYVER(V1) ACTION(ADD) before the options are appended.
        sbuf.append(" COPYVER(");
        sbuf.append(((DB2Procedure)myRtn).getVersion());
        sbuf.append(") ACTION(ADD) ");
 
        String bindOpts = getBindOptsParts(buildOpts.getBindOpts());
        if (bindOpts != null)
        	sbuf.append(Utility.combinePackageOwner(bindOpts, buildOpts.getPackageOwner()));
    
        String bindStmt = new String(sbuf);
        
		// A non-null result from callBind is treated as failure text and surfaces with return code
		// 12.
		String bindFailed = callBind(sourceConn, bindStmt);
		
		if (bindFailed != null)
			throw new CantBinaryDeployException(12, bindFailed);
			
	}

	/**
	 * Looks up the collection id on the source catalog by schema and routine name, without
	 * filtering by version, so the first returned row wins. If no row matches, the routine's
	 * schema name is used instead. The result is formatted as an identifier for the source
	 * connection.
	 */
	private String getSourceCollid(Connection con, DB2Routine myRtn) throws SQLException, CantBinaryDeployException {
	
		String collid = myRtn.getSchema().getName();
		
		String routineName = myRtn.getName();
		
		PreparedStatement ps = con.prepareStatement("select collid from sysibm.sysroutines " +
				"where schema = ? and name = ?");
		try {
	
		ps.setString(1, collid);
		ps.setString(2, routineName);
		
		boolean moreResultSet = ps.execute();
		
		// A false result means no result set came back, so the collection cannot be determined and
		// deployment stops.
		if (!moreResultSet)
			throw new CantBinaryDeployException(12, "Could not determine collection id from source server.");
	
		ResultSet rs = ps.getResultSet();
		if(rs.next()) {
			collid = ((String)rs.getString(1));
		}
		return	SQLIdentifier.toSQLFormat(collid, getSourceConnectionInfo());
		} finally {
			ps.close();
		}
	}
	
	/**
	 * Reads the ACTIVE flag for this exact schema, name and version. A missing row or a null value
	 * leaves the result false, and only the value Y counts as active.
	 */
	private boolean isActive(Connection con, DB2Routine myRtn) throws SQLException {
		
		boolean isActive = false;
		String active = "";
		
		PreparedStatement ps = con.prepareStatement("select active from sysibm.sysroutines where schema = ? and name = ? and version = ?");
		try {
		ps.setString(1, myRtn.getSchema().getName());
		ps.setString(2, myRtn.getName());
		ps.setString(3, ((DB2Procedure)this.myRtn).getVersion());
		ps.execute();
		
		ResultSet rs = ps.getResultSet();
		if (rs.next())
			active = ((String)rs.getString(1));
		
		if (active != null && active.equals("Y"))
			isActive = true;
		
		return isActive;
		} finally {
			ps.close();
		}
	}
	
	
	
	class CC390UtilitiesException extends Exception {

		private static final long serialVersionUID = -7726848102985102264L;

		private int rc;
	
		CC390UtilitiesException(int rc, String message) {
			super(message);
			this.rc = rc;
		}
	
		public int getRC() {return rc;}
		
	}
	
	/**
	 * Carries a numeric return code alongside the message so createIt can report both.
	 */
	class CantBinaryDeployException extends Exception {

		private static final long serialVersionUID = -965552419081834761L;

		private int rc;
	
		CantBinaryDeployException(int rc, String message) {
			super(message);
			this.rc = rc;
		}
	
		public int getRC() {return rc;}
		
	}
	
	@Override
	protected void setAutoCommitToFalse() throws SQLException {
		// The superclass handles its own connection first; the source connection's prior setting
		// is saved before it is changed.
		super.setAutoCommitToFalse();
		previousSourceAutoCommit = sourceConn.getAutoCommit();
		sourceConn.setAutoCommit(false);
	}

	@Override
	protected void restoreAutoCommit() throws SQLException {
		super.restoreAutoCommit();
		sourceConn.setAutoCommit(previousSourceAutoCommit);
	}
	
	/**
	 * Runs only when dropping was requested and an old specific name exists; the statement runs on
	 * the target connection.
	 */
	@Override
	protected void dropIt() throws SQLException
	{
		if (dropFlag)
		{
			if (myOldSpecificName == null) return;
			Statement dropStmt = null;
			try {
				dropStmt = myCon.createStatement();				
				
				String sql = generateDropDDL();
				
				// just return if there is no drop statement
				if (sql == null) return;
				
				getServices().putMessage(5, sql);
				dropStmt.execute(sql);
				this.droppedFromDatabase = true;
			}
			catch (SQLException e) {
				// An authorization failure stops the build by rethrowing after reporting that the
				// drop did not complete.
				if ("42501".equals(e.getSQLState())) {
					printDropCompleted(false);
					throw e;
				}
				// These SQLSTATEs mean the routine or object was not found, so it is treated as
				// already dropped rather than as a warning.
				if ("42883".equals(e.getSQLState()) || "42884".equals(e.getSQLState()) || "42704".equals(e.getSQLState()))
					this.droppedFromDatabase = true;
				else {
					printDropCompleted(false);
					warnings_issued = true;
				}
				getServices().putMessage(5, e.getMessage());
			}
			finally {
				if (dropStmt != null) dropStmt.close();
			}
			
			// The success message is suppressed if this step or an earlier one set
			// warnings_issued.
			if (!warnings_issued)
				// Positive Completion message confirms successful drop
				printDropCompleted(true);  
		}
	}
	
	protected void establishSourceConnection() {
		sourceConn = getSourceConnectionInfo().getSharedConnection();
	}	
	
	@Override
	protected void buildCompleted() {
	    // Captures the failure flag before postBuildProcess so that a failure raised during it,
	    // such as the commit, can be told apart from an earlier one.
	    boolean failedBeforeCommit = buildFailed;
	    postBuildProcess();	   
	    if (buildFailed && !failedBeforeCommit)
	    {
	        // The commit failed; buildFailed has already issued the final message.
	    }
	    else if (warnings_issued)
	    {
	        // Level 3 with the warning message when warnings occurred, otherwise level 2 with the
	        // plain completion message.
	        getServices().putFinalMessage(3, 
	        		NLS.bind(DbServicesMessages.MSG_INFO_22, msgsubs), 
	        		myNewSpecificName, myNewSQLPackageName, apiresult);
	    }
	    else
	    {
	    	getServices().putFinalMessage(2, 
	    			NLS.bind(DbServicesMessages.MSG_INFO_16, msgsubs), 
	    			myNewSpecificName, myNewSQLPackageName, apiresult);
	    }
	}

	@Override
	public void run() {

		// The order matters: the source connection must exist before autocommit is changed, and
		// schema and path must be set before the existence check, drop and create.
		try {			
			buildStarted();
			
			establishSourceConnection();
			
			setAutoCommitToFalse();

			setCurrentSchema();
			
			setCurrentPath();

			checkItExistingInServer();
			
			dropIt();
			
			createIt();
			
			buildCompleted();
			
		} catch (SQLException e){
			// SQL errors go through this class's buildFailed, while other exceptions go to the
			// superclass version.
			int errcode = e.getErrorCode();
    	    Object os[] = {routineType, Integer.toString(errcode)};
    		getServices().putMessage(5, e.getMessage());
    		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
    		{DbservicesPlugin.getTraceManager().logp(Level.FINEST, getClass().getName(),
    										"run()", "\n\nBuild failed - SQLException\n", 
    										new Object[] {e.getMessage()});
    		}	
			buildFailed(e);
		}
        catch (Exception e) {
        	/* Handlers/observers of build failures
        	 * have already been informed of the error 
        	 */
            if (!(e instanceof ExistingServerObjectException) && !(e instanceof BuildException))
           	    e.printStackTrace(System.err);
            if(e.getMessage() != null && e.getMessage().length() != 0)
            {
            	getServices().putMessage(5, e.getMessage());
            	if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
            		{DbservicesPlugin.getTraceManager().logp(Level.FINEST, getClass().getName(),
            										"run()", "\n\nBuild failed - Exception\n", 
            										new Object[] {e.getMessage()});
            		}	
            }
			super.buildFailed(e);
        }
        finally {
            // Settings are restored in the reverse order of setup; SQL errors here are only
            // logged, so they cannot hide the original outcome.
            try { 
            	restoreCurrentPath();

        		restoreCurrentSchema();

        		restoreAutoCommit();
            }
            catch (SQLException e) {
            	String message = e.getMessage();
            	ZseriesPlugin.getDefault().writeLog(IStatus.ERROR, 0, message, e);
            }
        }
	}

	/*
	 * Drops the whole procedure when the version is active on the target,
	 * otherwise drops only this version.
	 */
	protected String generateDropDDL() throws SQLException
	{
		String sql = "";
		StringBuffer buf = new StringBuffer(100);
		
		// Uses the active flag from the target catalog for this version, so the target statement
		// is chosen by the target's state.
		if (isActive(myCon, myRtn))
		{
			buf.append("DROP PROCEDURE ");

			Schema mySchema = myRtn.getSchema();
			if (mySchema != null)
			{
				buf.append(SQLIdentifier.toSQLFormat( mySchema.getName(), myConnectionInfo));
				buf.append('.');
			}
			buf.append(SQLIdentifier.toSQLFormat(myRtn.getName(), myConnectionInfo));
		}
		else
		{
			buf.append("ALTER PROCEDURE ");

			Schema mySchema = myRtn.getSchema();
			if (mySchema != null)
			{
				buf.append(SQLIdentifier.toSQLFormat( mySchema.getName(), myConnectionInfo));
				buf.append('.');
			}
			buf.append(SQLIdentifier.toSQLFormat(myRtn.getName(), myConnectionInfo));
			
			// For schema S, procedure P and version V2, this yields ALTER PROCEDURE S.P DROP
			// VERSION V2; the active case yields DROP PROCEDURE S.P.
			buf.append(" DROP VERSION ").append(((DB2Procedure)myRtn).getVersion());
		}
			
		sql = buf.toString();
		return sql;
	}
	
	/**
	 * Keeps only the QUALIFIER and OWNER options and rewrites each keyword-and-value token pair
	 * into keyword(value) form with no separator. For example, QUALIFIER ABC OWNER XYZ ISOLATION
	 * CS becomes QUALIFIER(ABC)OWNER(XYZ). The input must be non-null, and each keyword must be
	 * followed by a value token.
	 */
	private String getBindOptsParts(String bindOpts)
	{
		String[] bindParts = null;
        StringBuffer sbuf = new StringBuffer(128);

	    bindParts = bindOpts.split("\\s+");
        
	    for(int x=0; x<bindParts.length;x++)
	    {
	        int index = bindParts[x].indexOf("QUALIFIER");
				    	
	    	if(index != -1)
	    	{
	    		sbuf.append(bindParts[x]); //[QUALIFIER]
	    		sbuf.append("("); //(
	    		// Skips past the value so it is not scanned as a keyword itself.
	    		x++;
	    		sbuf.append(bindParts[x]); //[currentSchema]
	    		sbuf.append(")"); //)
	    	}
	    	
	    }
	    
	    // A second pass makes the OWNER part always come after the QUALIFIER part, whatever their
	    // order in the input.
	    for(int x=0; x<bindParts.length; x++)
	    {
	    	int index = bindParts[x].indexOf("OWNER");
	    	if(index != -1)
	    	{
	    		sbuf.append(bindParts[x]); //[OWNER]
	    		sbuf.append("("); //(
	    		x++;
	    		sbuf.append(bindParts[x]); //[binder owner]
	    		sbuf.append(")");
	    	}
	    }
	    
        String newBindParts = new String(sbuf);
        
        return newBindParts;
	}
	
	@Override
	protected void buildStarted() throws SQLException, BuildException, Exception {
        // Replaces the superclass version without calling it, so the only effect is the start
        // message plus optional trace entry and exit.
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
        	DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "buildStarted()");

        // generate message indicating that the routine is being built
        getServices().putMessage(1, NLS.bind(DbServicesMessages.MSG_INFO_DEPLOY_125, msgsubs));

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
        	DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "buildStarted()");
        
    }
}
