package com.ibm.datatools.transform.xsd.ldm;

import org.eclipse.core.runtime.Plugin;

/**
 * The plug-in of the XML schema to logical data model transformation.
 */
public class XsdToLdmPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.transform.xsd.ldm"; //$NON-NLS-1$

	private static XsdToLdmPlugin plugin;

	public XsdToLdmPlugin() {
		plugin = this;
	}

	public static XsdToLdmPlugin getDefault() {
		return plugin;
	}

	public static String getPluginId() {
		return PLUGIN_ID;
	}
}
