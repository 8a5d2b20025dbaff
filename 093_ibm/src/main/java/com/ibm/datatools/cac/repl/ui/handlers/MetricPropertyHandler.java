package com.ibm.datatools.cac.repl.ui.handlers;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.ui.dialogs.PreferencesUtil;

/**
 * This handler opens the property configuration page.
 */
public class MetricPropertyHandler extends AbstractHandler {
	/**
	 * Open the property configuration page for metric options.
	 * 
	 * @param event
	 *            Event
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Opens the preference page by its id with no parent shell, and no other pages are listed
		// in the dialog.
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(null,
				"com.ibm.datatools.cac.console.ui.preferences.SubMetricOptionsPage", //$NON-NLS-1$
				null, null);
		dialog.open();

		return null;
	}
}
