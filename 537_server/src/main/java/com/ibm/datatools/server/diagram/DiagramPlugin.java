/*
 * Holds the plugin instance the platform creates in a static field, so getDefault and
 * getInstallURL can reach its bundle.
 */
package com.ibm.datatools.server.diagram;

import java.net.URL;

import org.eclipse.ui.plugin.AbstractUIPlugin;

public class DiagramPlugin extends AbstractUIPlugin {
	private static DiagramPlugin plugin;
	
	public DiagramPlugin() {
		super();
		plugin = this;
	}
	
	public static URL getInstallURL() {
		return getDefault().getBundle().getEntry("/");
	}
	
	public static DiagramPlugin getDefault() {
		return plugin;
	}
}
