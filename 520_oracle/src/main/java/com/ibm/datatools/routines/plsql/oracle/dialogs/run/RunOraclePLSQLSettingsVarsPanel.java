/*
 * Variables panel for running routines that keeps all inherited behaviour except language
 * detection, which always reports PL/SQL whatever the routine's own attributes say.
 */
package com.ibm.datatools.routines.plsql.oracle.dialogs.run;

import com.ibm.datatools.routines.core.ui.dialogs.run.RunSettingsVarsPanel;
import com.ibm.datatools.routines.dbservices.RunOptions;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.swt.widgets.Composite;

public class RunOraclePLSQLSettingsVarsPanel extends RunSettingsVarsPanel {

	public RunOraclePLSQLSettingsVarsPanel(Composite composite, int style,
			String tabName, Routine routine) {
		super(composite, style, tabName, routine);
	}

	public RunOraclePLSQLSettingsVarsPanel(Composite composite, int style,
			String tabName, Routine routine, RunOptions runOptions) {
		super(composite, style, tabName, routine, runOptions);
	}

	/**
	 * The routine argument is ignored, so every routine shown in this panel is treated as PL/SQL.
	 */
	protected String determineLanguage(Routine routine) {
		return "PL/SQL";
	}

}
