package com.ibm.datatools.transform.pdm.mdm;

import org.eclipse.core.runtime.Plugin;

/**
 * The plug-in of the physical to multidimensional model transformation.
 */
public class PdmToMdmPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.transform.pdm.mdm"; //$NON-NLS-1$

	private static PdmToMdmPlugin plugin;

	public PdmToMdmPlugin() {
		plugin = this;
	}

	public static PdmToMdmPlugin getDefault() {
		return plugin;
	}

	public static String getPluginId() {
		return PLUGIN_ID;
	}
}
