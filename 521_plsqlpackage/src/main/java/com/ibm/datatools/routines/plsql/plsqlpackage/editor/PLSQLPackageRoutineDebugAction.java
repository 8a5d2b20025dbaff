/*
 * Pairs a form editor with a routine so that run can start a debug session. Each call to run
 * builds a DebugPLSQLPackageAction from the two, passes it the routine through updatePLSQLPackage,
 * and then runs it.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.editor;

import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLMessages;
import com.ibm.datatools.routines.plsql.plsqlpackage.actions.DebugPLSQLPackageAction;

import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Debug a PLSQL Package
 *
 */
public class PLSQLPackageRoutineDebugAction {

	PLSQLPackageFormEditor feditor;
	Routine routine;
	
	/**
	 * Constructor
	 */
	public PLSQLPackageRoutineDebugAction(PLSQLPackageFormEditor feditor, Routine routine) {
		this.routine = routine;
		this.feditor = feditor;
	}
	
	/**
	 * Runs the debug action for the routine.
	 * 
	 * @param dirty
	 *            not used
	 */
	public void run(boolean dirty) {
		// A new action is built on every call, so nothing carries over between runs; the dirty
		// argument plays no part.
		DebugPLSQLPackageAction debug = new DebugPLSQLPackageAction(PLSQLMessages.DebugPLSQLPackageAction, feditor, routine);
		debug.updatePLSQLPackage(routine);
		debug.run();
	}
	

}
