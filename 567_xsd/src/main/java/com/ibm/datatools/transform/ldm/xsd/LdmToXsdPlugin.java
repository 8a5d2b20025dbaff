package com.ibm.datatools.transform.ldm.xsd;

import org.eclipse.core.runtime.Plugin;

/**
 * The plug-in of the logical data model to XML schema transformation.
 */
public class LdmToXsdPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.transform.ldm.xsd"; //$NON-NLS-1$

	private static LdmToXsdPlugin plugin;

	public LdmToXsdPlugin() {
		plugin = this;
	}

	public static LdmToXsdPlugin getDefault() {
		return plugin;
	}

	public static String getPluginId() {
		return PLUGIN_ID;
	}
}
