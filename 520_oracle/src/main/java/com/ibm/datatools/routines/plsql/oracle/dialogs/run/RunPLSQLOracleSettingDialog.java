/*
 * Run settings dialog for Oracle PL/SQL routines that builds its own dialog area: one tab folder
 * with four tabs, for pre-run actions, input variables, post-run actions and run options. Tab
 * items and panel composites are created separately and then paired with setControl, so each panel
 * must exist before its tab is wired to it. The fields routine and runOptions, and the tab and
 * panel fields, come from RunSettingDialog; the fields are filled here for the base class to use.
 */
package com.ibm.datatools.routines.plsql.oracle.dialogs.run;

import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunSettingDialog;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunSettingsActionsPanel;
import com.ibm.datatools.routines.core.ui.dialogs.run.RunSettingsOptionsPanel;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class RunPLSQLOracleSettingDialog extends RunSettingDialog {

	/**
	 * Constructor
	 * 
	 * @param shell
	 * @param obj
	 */
	public RunPLSQLOracleSettingDialog(Shell shell, Object obj) {
		super(shell, obj);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {

		// The parent itself receives the grid layout and is returned, so no extra wrapping
		// composite is created.
		Composite compGraphic = parent;

		// The routine name fills the placeholder in the localized title, so routine must already
		// be set when the dialog area is built.
		Object[] subs = { routine.getName() };
		getShell().setText(NLS.bind(RoutinesCoreUIMessages.RS_TITLE, subs));

		GridLayout gridLayout = new GridLayout();
		compGraphic.setLayout(gridLayout);
		tabFolder = new TabFolder(compGraphic, SWT.NONE);

		GridData gridData = new GridData(GridData.FILL_BOTH);
		// The size hints give the tab folder a default of 440 by 300 pixels, and FILL_BOTH lets it
		// grow with the dialog.
		gridData.heightHint = 300;
		gridData.widthHint = 440;
		tabFolder.setLayout(new GridLayout());

		tabFolder.setLayoutData(gridData);

		preTabItem = new TabItem(tabFolder, SWT.NONE);
		varsTabItem = new TabItem(tabFolder, SWT.NONE);
		postTabItem = new TabItem(tabFolder, SWT.NONE);
		optionsTabItem = new TabItem(tabFolder, SWT.NONE);

		// The boolean selects the variant of the same actions panel: true for the pre-run tab,
		// false for the post-run tab.
		preComp = new RunSettingsActionsPanel(tabFolder, 0, routine, true);
		// The PL/SQL variables panel replaces the generic one, so the input tab reports the
		// language as PL/SQL.
		varsComp = new RunOraclePLSQLSettingsVarsPanel(tabFolder, 0,
				"RUN_SETTINGS", routine, runOptions);
		postComp = new RunSettingsActionsPanel(tabFolder, 0, routine, false);
		optionsComp = new RunSettingsOptionsPanel(tabFolder, 0, routine);
		// The options panel is created without options and then given the same runOptions object
		// that the variables panel received.
		optionsComp.setRunOptions(runOptions);

		gridData = new GridData(GridData.FILL_BOTH);

		preComp.setLayoutData(gridData);
		varsComp.setLayoutData(gridData);
		postComp.setLayoutData(gridData);
		optionsComp.setLayoutData(gridData);

		preTabItem.setControl(preComp);
		varsTabItem.setControl(varsComp);
		postTabItem.setControl(postComp);
		optionsTabItem.setControl(optionsComp);

		preTabItem.setText(RoutinesCoreUIMessages.RS_PRETAB);
		varsTabItem.setText(RoutinesCoreUIMessages.RS_INPUTTAB);
		postTabItem.setText(RoutinesCoreUIMessages.RS_POSTTAB);
		optionsTabItem.setText(RoutinesCoreUIMessages.RS_OPTIONSTAB);

		return compGraphic;
	}

}
