package com.ibm.datatools.transform.ldm.uml2;

import org.eclipse.core.runtime.Plugin;

/**
 * The plug-in of the logical data model to UML transformation.
 */
public class LdmToUmlPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.transform.ldm.uml2"; //$NON-NLS-1$

	private static LdmToUmlPlugin plugin;

	public LdmToUmlPlugin() {
		plugin = this;
	}

	public static LdmToUmlPlugin getDefault() {
		return plugin;
	}

	public static String getPluginId() {
		return PLUGIN_ID;
	}
}
