package com.ibm.datatools.common.ui.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import com.ibm.datatools.common.ui.DatatoolsCommonUIPlugin;

/**
 * Generates the UI customizations into a folder: the customization files (XML) of the source
 * folder set in the administrative preferences are copied there.
 */
public class UIAdminManager {

	private static UIAdminManager singleton;

	public static synchronized UIAdminManager getSingleton() {
		if (singleton == null) {
			singleton = new UIAdminManager();
		}
		return singleton;
	}

	/** @return the number of customization files put in the target folder */
	public int generateUICustomizations(File target) {
		String source = AdministrativePreferences.getPreferenceStore().getString(AdministrativePreferences.SOURCE_UICUSTOMIZATION_DIR);
		File[] files = source == null || source.length() == 0 ? null : new File(source).listFiles((dir, name) -> name.toLowerCase().endsWith(".xml")); //$NON-NLS-1$
		if (files == null) {
			return 0;
		}
		int count = 0;
		for (File file : files) {
			try {
				Files.copy(file.toPath(), new File(target, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
				count++;
			} catch (IOException e) {
				DatatoolsCommonUIPlugin.getDefault().getLog().log(
						new Status(IStatus.ERROR, DatatoolsCommonUIPlugin.getDefault().getBundle().getSymbolicName(), e.getMessage(), e));
			}
		}
		return count;
	}
}
