package com.ibm.datatools.routines.dbservices.zseries.sql.udf;

import com.ibm.datatools.routines.dbservices.makers.BasicSQLSPBuilder;
import com.ibm.datatools.routines.dbservices.makers.BuildException;
import com.ibm.datatools.routines.dbservices.makers.ExistingServerObjectException;
import com.ibm.datatools.routines.dbservices.zseries.ZseriesPlugin;

import java.sql.SQLException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class SqlUDF390Builder extends BasicSQLSPBuilder {

	public SqlUDF390Builder(ConnectionInfo conInfo, Routine udf)
			throws Exception {
		super(conInfo, udf);
	}

	protected String genDropDDL() {

		return genDropFunctionDDL();
	}

	protected String commentCommandRoot() {
		return "comment on specific function ";
	}

	protected String objectTypeName() {
		return "FUNCTION ";
	}

	/**
	 * True only when the routine already exists and the old specific name matches; a null or empty
	 * name never drops.
	 */
	protected boolean needToDropSpecificname(String specname) throws SQLException, Exception {
		boolean ret = false;
		if (specname != null && specname.length() > 0) {
			// should drop old object with the same specific name
			if ( ! this.isExistInDatabase ){
				ret = false;
			}
			else if (compareSpecificnames(myOldSpecificName, specname))
				ret = true; // found a match to drop
			else
				ret = false; // no match found
		}

		return ret;
	}

    
	
	/**
	 * On failure the build is marked failed and null is returned, so callers must handle a missing
	 * DDL.
	 */
	protected String genCreateDDL(){
		try {
			return genCreateQualifiedUDFDDL();
		} catch ( Exception e ) {
			e.printStackTrace();
			buildFailed(e);
			return null;
		}
	}

	public void run() {
		try {
			// Order matters: session settings are changed first, existence is checked before drop,
			// and drop runs before create so the old object is gone.
			buildStarted();
			setAutoCommitToFalse();
			setCurrentSQLID();
			setPossibleDeployCurrentSchema();

			checkItExistingInServer();

			dropIt();

			createIt();
			
		
			buildCompleted();
		} catch (Exception e) {// this cover only the real build actions
			// These three exception types were reported already, so only the others get a stack
			// trace.
			if (!(e instanceof SQLException) && 
					!(e instanceof ExistingServerObjectException) && !(e instanceof BuildException)) {
				// no need to stack trace these exceptions
				// since they have already been reported
				e.printStackTrace();
			}
			// A null or empty message is not put into the services messages; the build is still
			// marked failed.
			if(e.getMessage()!=null && e.getMessage().length() != 0)
			getServices().putMessage(5, e.getMessage());
			buildFailed(e);
		} finally {
			try {
				// Settings are restored in reverse of the order they were set, whether or not the
				// build succeeded.
				restorePossibleDeployCurrentSchema();
				restoreCurrentSQLID();
				restoreAutoCommit();
			} catch (SQLException sqle) {// this covers only the status reset
				// a failed reset does not change the build result;
				// it is only written to the log
				ZseriesPlugin.getDefault().writeLog(IStatus.ERROR, 0, sqle.getMessage(), sqle);
			}
		}
	}

}
