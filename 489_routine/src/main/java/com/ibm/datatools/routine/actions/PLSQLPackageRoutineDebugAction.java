/*
 * Debugs an Oracle PL/SQL package from its package form editor by delegating to
 * DebugPLSQLPackageAction, which is given the editor site's selection provider and the stored
 * package.
 */
package com.ibm.datatools.routine.actions;

import com.ibm.datatools.routine.editors.PLSQLPackageFormEditor;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLMessages;
import com.ibm.datatools.routines.plsql.plsqlpackage.actions.DebugPLSQLPackageAction;
import com.ibm.db.models.oracle.OraclePackage;

public class PLSQLPackageRoutineDebugAction {

	PLSQLPackageFormEditor feditor;
	OraclePackage routine;

	public PLSQLPackageRoutineDebugAction(PLSQLPackageFormEditor feditor, OraclePackage routine) {
		this.routine = (OraclePackage) routine;
		this.feditor = feditor;
	}

	/**
	 * The dirty flag is ignored, so the package is debugged as it is in the model without any save
	 * prompt.
	 */
	public void run(boolean dirty) {
		DebugPLSQLPackageAction debug = new DebugPLSQLPackageAction(PLSQLMessages.DebugPLSQLPackageAction, feditor.getSite().getSelectionProvider());
		debug.updatePLSQLPackage(this.routine);
		debug.run();
	}
}
