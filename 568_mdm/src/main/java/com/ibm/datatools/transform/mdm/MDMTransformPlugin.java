package com.ibm.datatools.transform.mdm;

import org.eclipse.core.runtime.Plugin;

/**
 * The plug-in of the multidimensional model transformations: its log takes the errors of loading
 * a source model file.
 */
public class MDMTransformPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.transform.mdm"; //$NON-NLS-1$

	private static MDMTransformPlugin plugin;

	public MDMTransformPlugin() {
		plugin = this;
	}

	public static MDMTransformPlugin getDefault() {
		return plugin;
	}

	public static String getPluginId() {
		return PLUGIN_ID;
	}
}
