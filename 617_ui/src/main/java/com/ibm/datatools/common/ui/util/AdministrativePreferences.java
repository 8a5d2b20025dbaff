package com.ibm.datatools.common.ui.util;

import java.io.File;

import org.eclipse.jface.preference.IPreferenceStore;

import com.ibm.datatools.common.ui.DatatoolsCommonUIPlugin;

/**
 * The data administration preferences, kept in the common UI plug-in's store: where database
 * descriptors are read from, where UI customizations are read from and generated to, and whether
 * only the data management views and actions are shown.
 */
public class AdministrativePreferences {

	public static final String SOURCE_DBDESCRIPTOR_DIR = "DATA_ADMIN_SOURCE_DBDESCRIPTOR_DIR"; //$NON-NLS-1$
	public static final String SOURCE_UICUSTOMIZATION_DIR = "DATA_ADMIN_SOURCE_UICUSTOMIZATION_DIR"; //$NON-NLS-1$
	public static final String TARGET_UICUSTOMIZATION_DIR = "DATA_ADMIN_TARGET_UICUSTOMIZATION_DIR"; //$NON-NLS-1$
	public static final String OPTION_SHOWONLY_DATAMANAGEMENT = "DATA_ADMIN_OPTION_SHOWONLY_DATAMANAGEMENT"; //$NON-NLS-1$

	private AdministrativePreferences() {
	}

	public static IPreferenceStore getPreferenceStore() {
		return DatatoolsCommonUIPlugin.getDefault().getPreferenceStore();
	}

	/** The defaults: folders under the user's home, and only the data management views shown. */
	public static void initializeDefaultPreferences(IPreferenceStore store) {
		String home = System.getProperty("user.home") + File.separator; //$NON-NLS-1$
		store.setDefault(SOURCE_DBDESCRIPTOR_DIR, home + "DBDescriptors"); //$NON-NLS-1$
		store.setDefault(SOURCE_UICUSTOMIZATION_DIR, home + "UICustomizations"); //$NON-NLS-1$
		store.setDefault(TARGET_UICUSTOMIZATION_DIR, home + "UICustomizations" + File.separator + "generated"); //$NON-NLS-1$ //$NON-NLS-2$
		store.setDefault(OPTION_SHOWONLY_DATAMANAGEMENT, true);
	}
}
