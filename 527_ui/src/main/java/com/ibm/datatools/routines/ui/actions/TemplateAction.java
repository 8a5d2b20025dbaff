/*
 * Opens the workbench preferences dialog on the routine template preference page.
 */
package com.ibm.datatools.routines.ui.actions;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.ui.dialogs.PreferencesUtil;

public class TemplateAction extends RoutineAction implements IRoutineEditorAction {

	public void run() {
		PreferenceDialog pd = PreferencesUtil.createPreferenceDialogOn(null,
				"com.ibm.datatools.routine.preference.template.RoutineTemplatePreferencePage", //$NON-NLS-1$
				null, null);
		pd.open();
	}
}
