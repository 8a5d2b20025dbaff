/*
 * Drops an Informix user-defined function. It overrides the auto-commit hooks so they act only on
 * version 11 and later, saving the old value in orgAutoCommit for restoreAutoCommit.
 */
package com.ibm.datatools.routines.dbservices.informix.generic;

import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.makers.GenericUDFDropper;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

public class InformixGenericUDFDropper extends GenericUDFDropper {

	public InformixGenericUDFDropper(ConnectionInfo aConInfo, Routine aRoutine)
			throws Exception {
		super(aConInfo, aRoutine);
	}
	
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
	
	/**
	 * Posts the completion message with code 2 and, unlike the procedure dropper's version,
	 * commits nothing itself.
	 */
	protected void dropCompleted(){ 
	    getServices().putFinalMessage(
		2,
		NLS.bind(DbServicesMessages.DROP_COMPLETED,
				msgsubs), true);
	}
	
	
}
