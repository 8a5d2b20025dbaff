package com.ibm.datatools.transform.ldm.dldm;

import org.eclipse.core.runtime.Plugin;

/**
 * The plug-in of the logical data model to dimensional logical data model transformation.
 */
public class LdmToDldmPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.transform.ldm.dldm"; //$NON-NLS-1$

	private static LdmToDldmPlugin plugin;

	public LdmToDldmPlugin() {
		plugin = this;
	}

	public static LdmToDldmPlugin getDefault() {
		return plugin;
	}

	public static String getPluginId() {
		return PLUGIN_ID;
	}
}
