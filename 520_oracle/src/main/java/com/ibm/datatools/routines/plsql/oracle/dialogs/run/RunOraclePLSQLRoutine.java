/*
 * Supplies the run action for PL/SQL routines on Oracle. It overrides the dialog factory hook of
 * RunRoutine so that the dialog it opens is a RunOraclePLSQLRoutineDialog, built with the "RUN"
 * action string and the routine to run.
 */
package com.ibm.datatools.routines.plsql.oracle.dialogs.run;

import com.ibm.datatools.routines.core.ui.dialogs.run.RunDialog;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunRoutine;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.swt.widgets.Shell;

public class RunOraclePLSQLRoutine extends RunRoutine {

	public RunOraclePLSQLRoutine() {
		super();
	}

	public RunOraclePLSQLRoutine(boolean fromServerPerspective) {
		// Java still runs the no-argument superclass constructor first; this one then sets the
		// inherited fromServerPerspective flag.
		this.fromServerPerspective = fromServerPerspective;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.routines.core.ui.dialogs.run.RunRoutine#constructRunDialog(org.eclipse.swt.widgets.Shell,
	 *      org.eclipse.datatools.modelbase.sql.routines.Routine)
	 */

	protected RunDialog constructRunDialog(Shell shell, Routine app) {
		return new RunOraclePLSQLRoutineDialog(shell, "RUN", app);
	}

}
