/*
 * Runs an Oracle PL/SQL package by handing it to a new RunPLSQLPackageAction; the editor argument
 * is not kept.
 */
package com.ibm.datatools.routine.actions;

import com.ibm.datatools.routine.editors.PLSQLPackageFormEditor;
import com.ibm.datatools.routines.plsql.plsqlpackage.actions.RunPLSQLPackageAction;
import com.ibm.db.models.oracle.OraclePackage;

public class PLSQLPackageRoutineRunAction {

	OraclePackage routine;

	public PLSQLPackageRoutineRunAction(PLSQLPackageFormEditor feditor, OraclePackage routine) {
		this.routine = (OraclePackage) routine;
	}

	/**
	 * The dirty flag is ignored, and each call creates a fresh run action.
	 */
	public void run(boolean dirty) {
		RunPLSQLPackageAction runAction = new RunPLSQLPackageAction();
		runAction.updatePLSQLPackage(routine);
		runAction.run();
	}
}
