package com.ibm.datatools.server.profile.framework.ui.util;

import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.ui.Activator;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;

/**
 * UI helpers of the server profiles: the check of a profile's file name and the dialog settings
 * of the profile wizards, kept in the plug-in's state folder.
 */
public class ServerProfileManagerUIUtil {

	private static final String DIALOG_SETTINGS_FILE = "serverProfileDialogs.xml"; //$NON-NLS-1$

	private static IDialogSettings dialogSettings;

	/**
	 * Whether a profile named so can be stored as a file in the folder (a profile is kept as
	 * name + ".serverProfile"): null when it can, else the message to show.
	 */
	public static String isFileNameValid(File baseFolder, String profileName) {
		File file = new File(baseFolder, profileName + ServerProfileManager.PROFILE_EXTENSION_ID);
		if (file.exists()) {
			return null;
		}
		try {
			// The name is valid when the file system accepts it in the folder.
			if (file.getCanonicalFile().getParentFile() != null
					&& file.getCanonicalFile().getParentFile().equals(baseFolder.getCanonicalFile())
					&& file.createNewFile()) {
				file.delete();
				return null;
			}
		} catch (IOException e) {
			// falls through to the message
		}
		return FrameworkResourceLoader.INVALID_DEPLOY_GROUP_FILENAME;
	}

	/** The section of the named wizard in the profile wizards' settings. */
	public static synchronized IDialogSettings getDialogSettings(String sectionName) {
		if (dialogSettings == null) {
			dialogSettings = new DialogSettings("ServerProfiles"); //$NON-NLS-1$
			File file = getDialogSettingsFile();
			if (file != null && file.exists()) {
				try {
					dialogSettings.load(file.getAbsolutePath());
				} catch (IOException e) {
					Activator.getDefault().writeLog(IStatus.ERROR, 0, FrameworkResourceLoader.ServerProfileManagerUIUtil_ERROR_LOADING_DIALOG_SETTINGS, e);
				}
			}
		}
		IDialogSettings section = dialogSettings.getSection(sectionName);
		if (section == null) {
			section = dialogSettings.addNewSection(sectionName);
		}
		return section;
	}

	/** Writes the profile wizards' settings to the state folder. */
	public static synchronized void saveDialogSettings() {
		File file = getDialogSettingsFile();
		if (dialogSettings == null || file == null) {
			return;
		}
		try {
			dialogSettings.save(file.getAbsolutePath());
		} catch (IOException e) {
			Activator.getDefault().writeLog(IStatus.ERROR, 0, FrameworkResourceLoader.ServerProfileManagerUIUtil_ERROR_SAVING_DIALOG_SETTINGS, e);
		}
	}

	private static File getDialogSettingsFile() {
		Activator plugin = Activator.getDefault();
		return plugin == null ? null : new File(plugin.getStateLocation().toFile(), DIALOG_SETTINGS_FILE);
	}

	/**
	 * Tells the user that the server profile is not valid (its connection profile is missing or
	 * of another kind), on the UI thread.
	 */
	public static void openInvalidServerProfileDialog(final String profileName) {
		final org.eclipse.swt.widgets.Display display = org.eclipse.swt.widgets.Display.getDefault();
		display.syncExec(new Runnable() {
			public void run() {
				org.eclipse.jface.dialogs.MessageDialog.openError(display.getActiveShell(), "Server Profile", //$NON-NLS-1$
						org.eclipse.osgi.util.NLS.bind("The server profile {0} is not valid: its connection profile is missing or not supported.", profileName)); //$NON-NLS-1$
			}
		});
	}
}
