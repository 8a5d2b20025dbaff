package com.ibm.datatools.routines.plsql.plsqlpackage.dialogs;

import com.ibm.datatools.routines.core.ui.dialogs.run.RunDialog;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunSettingsVarsPanel;
import com.ibm.datatools.routines.dbservices.RunOptions;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * A run dialog that differs from RunDialog only in which settings panel it builds for PL/SQL
 * package routines.
 */
public class RunPLSQLPackageRoutineDialog extends RunDialog {
	/**
	 * @param shell
	 * @param routine
	 */
	public RunPLSQLPackageRoutineDialog(Shell shell, Routine routine) {
		// the run action, as the routine runs open their dialog
		super(shell, "RUN", routine); //$NON-NLS-1$
	}
	
	/**
	 * Construct dialog given shell, action, and routine.
	 * 
	 * @param action
	 */
	@Deprecated
	public RunPLSQLPackageRoutineDialog(Shell shell, String action, Routine routine) {
		super(shell, action, routine);
	}

	/**
	 * @see RunDialog#constructRunSettingsVarsPanel(Composite,String,Routine,RunOptions)
	 */
	protected RunSettingsVarsPanel constructRunSettingsVarsPanel(Composite composite,
                        String action,Routine routine, RunOptions runOptions) {
		// Sends each run through the package-aware panel, so connection lookup and type resolution
		// follow the containing package or module.
		return new RunPLSQLPackageSettingsVarsPanel(composite, SWT.NONE, action,routine, runOptions);
	}
}
