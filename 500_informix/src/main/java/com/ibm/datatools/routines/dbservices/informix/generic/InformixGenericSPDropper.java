/*
 * Drops an Informix stored procedure inside an explicit transaction. run turns auto-commit off on
 * version 11 and later, sends BEGIN, runs the drop DDL, and then commits and reports in
 * dropCompleted. The value saved in orgAutoCommit links setAutoCommitToFalse to restoreAutoCommit,
 * which run calls in its finally block. When no specific name is used, the drop DDL names the
 * procedure with its parameter types.
 */
package com.ibm.datatools.routines.dbservices.informix.generic;

import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.makers.GenericSPDropper;
import com.ibm.datatools.routines.dbservices.util.ConService;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

public class InformixGenericSPDropper extends GenericSPDropper {
	
	public InformixGenericSPDropper(ConnectionInfo aConInfo, Routine aRoutine)
			throws Exception {
		super(aConInfo, aRoutine);
	}

	public void run() {
		try {
			dropStarted();
			setAutoCommitToFalse();
			beginTransaction();
			dropDDL(genDropDDL());
			dropCompleted();
		}

		catch (Exception e) {
			dropFailed(e);
		}

		finally {
			try {
				// Errors while restoring are ignored, so a failure here adds no second report
				// after dropCompleted or dropFailed.
				restoreAutoCommit();
			} catch (SQLException sqle) {
			}
		}

	}
	
	private void beginTransaction() throws Exception {
		
		Statement beginStmt = myCon.createStatement();
		// The statement is closed once BEGIN has run.
		try {
			beginStmt.execute("BEGIN");
		} finally {
			beginStmt.close();
		}
		
	}	
	/*
	 * Turn auto commit off for version 11 and later, remembering the
	 * original value so that restoreAutoCommit() can put it back.
	 */
	protected void setAutoCommitToFalse() throws SQLException {
		if (myCon != null) {
			if (myDB2Version.isAtLeast(11)) {
				orgAutoCommit = myCon.getAutoCommit();
				myCon.setAutoCommit(false);
			}
		}
	}

	protected void restoreAutoCommit() throws SQLException {
		if (myCon != null) {
			if (myDB2Version.isAtLeast(11)) {
				myCon.setAutoCommit(orgAutoCommit);
			}
		}
	}
	protected void dropCompleted(){
		try {
			// A commit is only needed when auto-commit is off, as it is on version 11 and later
			// after setAutoCommitToFalse.
			if (myCon != null && !myCon.getAutoCommit()) {
				myCon.commit();
			}
		    getServices().putFinalMessage(
					2,
					NLS.bind(DbServicesMessages.DROP_COMPLETED,
							msgsubs), true);
		} catch (SQLException sqle) {
			// Let ConService handle connection errors
			ConService.checkException(sqle, myConnectionInfo, myCon);
			// A failed commit reports code 4 with DROP_FAILED in place of the code 2 completion
			// message.
			getServices().putFinalMessage(
					4,
					NLS.bind(DbServicesMessages.DROP_FAILED,
							msgsubs), true);
		}
	}

	protected String generateDropDDLWithNoSpecificName() {
		StringBuffer sb = new StringBuffer(super.generateDropDDLWithNoSpecificName());
		//append signature to the drop ddl
		Vector signature = this.getSignatureWithoutLengths();
		// With a signature of INTEGER and CHAR, the base text gets (INTEGER,CHAR) appended; a null
		// or empty signature adds no parentheses.
		if(signature!=null&&!signature.isEmpty()){
			sb.append('(');
			int SIZE = signature.size();
			for(int i = 0; i<SIZE;i++){
				sb.append(signature.get(i));
				if(i!=SIZE-1)
					sb.append(',');
			}
			sb.append(')');	
		}
		return sb.toString();
	}
	
}
