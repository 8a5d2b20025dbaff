/*
 * Opener for PL/SQL routines. setRoutine stores the routine in the inherited routine field, and
 * run leaves all the work to OpenRoutine.run.
 */
package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.routines.actions.IOpenRoutine;
import com.ibm.datatools.routines.actions.OpenRoutine;

import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Opens PL/SQL routines using the basic OpenRoutine behaviour.
 *
 */
public class OpenPLSQLRoutine extends OpenRoutine implements IOpenRoutine {

	public void run() {
		super.run();						
	}
	
	public void setRoutine(Routine rt) {
		this.routine = rt;
	}
}
