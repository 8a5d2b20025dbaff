/*
 * The plug-in runtime class for the migration bundle. The constructor records the instance in a
 * static field and loads an optional resource bundle. getResourceString then looks keys up through
 * that shared instance, so it needs the constructor to have run first.
 */
package com.ibm.datatools.project.migration;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class ProjectMigrationPlugin extends Plugin {

	// A shared instance.
	private static ProjectMigrationPlugin plugin;

	// Resource bundle.
	private ResourceBundle resourceBundle;

	public ProjectMigrationPlugin() {
		super();
		// Stores this instance so the static getDefault and getResourceString can reach it. If
		// several instances are built, the last one constructed wins.
		plugin = this;
		try {
			resourceBundle = ResourceBundle
					.getBundle("com.ibm.datatools.project.migration.ProjectMigrationPluginResources"); //$NON-NLS-1$
		} catch (MissingResourceException x) {
			// A missing bundle is not fatal. Lookups then fall back to returning the key itself.
			resourceBundle = null;
		}
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	public static ProjectMigrationPlugin getDefault() {
		return plugin;
	}

	public static String getResourceString(String key) {
		ResourceBundle bundle = ProjectMigrationPlugin.getDefault()
				.getResourceBundle();
		try {
			// With no bundle, or with a key the bundle lacks, the key comes back unchanged, so
			// "title" yields "title".
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}
}
