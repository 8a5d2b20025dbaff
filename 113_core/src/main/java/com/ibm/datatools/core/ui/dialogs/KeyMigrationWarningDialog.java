package com.ibm.datatools.core.ui.dialogs;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import org.eclipse.jface.dialogs.MessageDialog;

/**
 * A yes/no question dialog asking the user to confirm key migration.
 */
public class KeyMigrationWarningDialog {

	static public final ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();

	private String title = ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_WARNING_TITLE_TEXT;

	private String message = ResourceLoader.DATATOOLS_CORE_UI_KEY_MIGRATION_WARNING;

	/**
	 * Construct the warning dialog using the default message.
	 */
	public KeyMigrationWarningDialog() {
	}

	/**
	 * Construct the warning dialog using the specified message.
	 * 
	 * @param message
	 *            the message to be shown as the primary dialog message.
	 */
	public KeyMigrationWarningDialog(String message) {
		// A null message is stored as given, with no fallback to the default.
		this.message = message;
	}

	/**
	 * Launch the warning dialog and return the user's response.
	 * 
	 * @return - true if the YES button was selected; false otherwise.
	 */
	public boolean launch() {
		// Blocks until the user answers; closing the dialog without choosing counts as false.
		return MessageDialog.openQuestion(DMPlugin.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getShell(), title, message);
	}
}
