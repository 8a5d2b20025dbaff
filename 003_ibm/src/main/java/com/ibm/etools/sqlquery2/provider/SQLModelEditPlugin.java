package com.ibm.etools.sqlquery2.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.EMFPlugin.EclipsePlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the SQLModel edit plugin.
 */
public final class SQLModelEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 */
	public static final SQLModelEditPlugin INSTANCE = new SQLModelEditPlugin();
	
	/**
	 * Keep track of the singleton.
	 */
	private static Implementation plugin;
	
	/**
	 * Create the instance.
	 */
	public SQLModelEditPlugin() {
		// Built with an empty list of delegate locators, so resources resolve only through this
		// plugin.
		super(new ResourceLocator [0]);
	}
	
	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * @return the singleton instance.
	 */
	public ResourceLocator getPluginResourceLocator() {
		// This stays null until the Eclipse runtime constructs Implementation; before that, no
		// plugin resource locator is available.
		return plugin;
	}
	
	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * @return the singleton instance.
	 */
	public static Implementation getPlugin() {
		return plugin;
	}
	
	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class Implementation extends EclipsePlugin {
		/**
		 * Creates an instance.
		 */
		public Implementation() {
			super();
			// Creating the runtime plugin records itself in the static field, which connects the
			// singleton to the running plugin.
			plugin = this;
		}
	}
}
