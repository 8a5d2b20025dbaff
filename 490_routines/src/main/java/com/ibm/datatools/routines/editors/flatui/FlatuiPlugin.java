/*
 * Plugin class that stores the most recently constructed instance in a static field for
 * getDefault, which returns null until the platform constructs the plugin, and exposes the
 * workspace through ResourcesPlugin.
 */
package com.ibm.datatools.routines.editors.flatui;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The main plugin class to be used in the desktop.
 */
public class FlatuiPlugin extends AbstractUIPlugin {
	
	private static FlatuiPlugin fFlatuiPlugin;

	public FlatuiPlugin() {
		super();
		fFlatuiPlugin = this;
	}
	
	public static FlatuiPlugin getDefault() {
		return fFlatuiPlugin;
	}

	public static IWorkspace getWorkspace() {
		return ResourcesPlugin.getWorkspace();
	}
}
