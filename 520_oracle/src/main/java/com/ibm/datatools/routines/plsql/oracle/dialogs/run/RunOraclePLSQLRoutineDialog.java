/*
 * Run dialog for Oracle PL/SQL routines that differs from RunDialog in one place: the panel it
 * builds for run settings and variables. The base class calls constructRunSettingsVarsPanel, and
 * this override returns a RunOraclePLSQLSettingsVarsPanel, so that panel reports the routine
 * language as PL/SQL.
 */
package com.ibm.datatools.routines.plsql.oracle.dialogs.run;

import com.ibm.datatools.routines.core.ui.dialogs.run.RunDialog;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunSettingsVarsPanel;
import com.ibm.datatools.routines.dbservices.RunOptions;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class RunOraclePLSQLRoutineDialog extends RunDialog {

	/**
	 * Constructor
	 * 
	 * @param shell
	 * @param action
	 * @param routine
	 */
	public RunOraclePLSQLRoutineDialog(Shell shell, String action,
			Object routine) {
		super(shell, action, routine);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.core.ui.dialogs.run.RunDialog#constructRunSettingsVarsPanel(org.eclipse.swt.widgets.Composite, java.lang.String, org.eclipse.datatools.modelbase.sql.routines.Routine, com.ibm.datatools.routines.dbservices.RunOptions)
	 */
	protected RunSettingsVarsPanel constructRunSettingsVarsPanel(
			Composite parent, String action, Routine routine,
			RunOptions runOptions) {
		// Style 0 passes no SWT style bits. The action string becomes the panel's tab name, and
		// runOptions is forwarded so the panel starts from the dialog's current options.
		return new RunOraclePLSQLSettingsVarsPanel(parent, 0, action, routine,
				runOptions);

	}

}
