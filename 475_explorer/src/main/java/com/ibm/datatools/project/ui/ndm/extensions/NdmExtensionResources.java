package com.ibm.datatools.project.ui.ndm.extensions;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the naming model actions of the Data Project Explorer.
 */
public final class NdmExtensionResources extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.project.ui.ndm.extensions.NdmExtensionResources"; //$NON-NLS-1$

	public static String datatools_project_ui_ndm_actions_add_glossary;
	public static String datatools_project_ui_ndm_actions_add_word;

	static {
		NLS.initializeMessages(BUNDLE_NAME, NdmExtensionResources.class);
	}

	private NdmExtensionResources() {
	}
}
