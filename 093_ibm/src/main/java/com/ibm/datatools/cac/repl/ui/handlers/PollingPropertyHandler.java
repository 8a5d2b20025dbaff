/*
 * Opens the workbench preference dialog directly on the polling options page when the command
 * runs.
 */
package com.ibm.datatools.cac.repl.ui.handlers;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.ui.dialogs.PreferencesUtil;

public class PollingPropertyHandler extends AbstractHandler{
	
	public Object execute(ExecutionEvent event) throws ExecutionException{
		// No parent shell, page filter or page data are passed; only the page ID selects what
		// opens.
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(null,"com.ibm.datatools.cac.console.ui.replPreferences.PollingOptionsPage",null,null); //$NON-NLS-1$
		dialog.open();
		return null;
	}
}
