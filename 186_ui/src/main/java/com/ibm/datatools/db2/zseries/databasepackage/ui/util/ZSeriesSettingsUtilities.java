package com.ibm.datatools.db2.zseries.databasepackage.ui.util;

import com.ibm.datatools.db2.zseries.databasepackage.ui.Activator;

import org.eclipse.jface.dialogs.IDialogSettings;

/**
 * The history of the rebind options used on z/OS, the newest last, in the plug-in's dialog
 * settings (the section the general options page reads).
 */
public class ZSeriesSettingsUtilities {

	public static final String ZSERIES_BIND_OPTIONS_HISTORY = "ZSeriesBindOptionsHistory"; //$NON-NLS-1$

	private static final String KEY = "stringArray"; //$NON-NLS-1$

	/** Replaces the history (as the options page edits it); a null history changes nothing. */
	public static void saveHistory(String[] history) {
		if (history != null) {
			section().put(KEY, history);
		}
	}

	/** Adds the options as the newest entry; options already in the history (in any case) move to its end. */
	public static void saveRebindOptionsHistory(String bindOptions) {
		IDialogSettings section = section();
		String[] history = section.getArray(KEY);
		if (history == null) {
			section.put(KEY, new String[] { bindOptions });
			return;
		}
		int found = -1;
		for (int i = 0; i < history.length && found < 0; i++) {
			if (bindOptions.equalsIgnoreCase(history[i])) {
				found = i;
			}
		}
		String[] result;
		if (found < 0) {
			result = new String[history.length + 1];
			System.arraycopy(history, 0, result, 0, history.length);
		} else {
			result = history;
			System.arraycopy(history, found + 1, result, found, history.length - found - 1);
		}
		result[result.length - 1] = bindOptions;
		section.put(KEY, result);
	}

	private static IDialogSettings section() {
		IDialogSettings settings = Activator.getDefault().getDialogSettings();
		IDialogSettings section = settings.getSection(ZSERIES_BIND_OPTIONS_HISTORY);
		if (section == null) {
			section = settings.addNewSection(ZSERIES_BIND_OPTIONS_HISTORY);
		}
		return section;
	}
}
