/*
 * Keeps the plug-in instance that the platform constructs, so other code can reach it through
 * getDefault.
 */
package com.ibm.datatools.diagram.er.properties;

import org.eclipse.ui.plugin.AbstractUIPlugin;

public class PropertiesPlugin extends AbstractUIPlugin {
	
	private static PropertiesPlugin plugin;
	
	public PropertiesPlugin() {
		super();
		plugin = this;
	}

	/**
	 * Returns null until the platform has constructed the plug-in.
	 */
	public static PropertiesPlugin getDefault() {
		return plugin;
	}
}
