/*
 * Plug-in activator for the compare UI. The constructor stores the instance in a static field, and
 * every static helper here reads that field, so they only work once the platform has created the
 * plug-in. The class serves strings from a lazily loaded resource bundle, builds an in-session
 * message for an SQL object, resolves images under the bundle's icons folder, and writes statuses
 * to the plug-in log tagged with the bundle's symbolic name.
 */
package com.ibm.datatools.compare.ui;

import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class CompareUIPlugin extends AbstractUIPlugin {
	
	//The shared instance.
	private static CompareUIPlugin plugin;
	
	//Resource bundle.
	private ResourceBundle resourceBundle;
	
	public static final String INFOPOP= "com.ibm.datatools.compare.ui.show_impacted_view"; //$NON-NLS-1$
	public static final String COMPARE_STATE_MODEL_TYPE = "modelType";
	
	/**
	 * Returns the shared instance.
	 */
	public static CompareUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the string from the plugin's resource bundle,
	 * or 'key' if not found.
	 */
	public static String getResourceString(String key) {
		// The bundle is reached through the shared instance. A null bundle and a
		// MissingResourceException both return the key itself, so an absent key "foo" yields
		// "foo".
		ResourceBundle bundle= CompareUIPlugin.getDefault().getResourceBundle();
		try {
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}
	
	public static String getInSessionErrorMessage(SQLObject obj) {
		return Messages.bind(Messages.CompareAction_IN_SESSION_MESSAGE, obj.getName());
	}
	/**
	 * The constructor.
	 */
	public CompareUIPlugin() {
		super();
		plugin = this;
	}

	/**
	 * Returns the plugin's resource bundle,
	 */
	public ResourceBundle getResourceBundle() {
		try {
			if (resourceBundle == null) {
				// The bundle is loaded once and cached. If the lookup fails the field stays null,
				// so the load is tried again on each later call.
				resourceBundle= ResourceBundle.getBundle("com.ibm.datatools.compare.ui.PropertyMergeViewerResources");
			}
		} catch (MissingResourceException x) {
			resourceBundle = null;
		}
		return resourceBundle;
	}

	public ImageDescriptor getImageDescriptor(String name) {
		try {
			URL url1 = getBundle().getEntry("/");
			// Appends "icons/" and the name to the bundle root URL. Any failure, including a
			// malformed URL, returns null instead of throwing.
			URL url2 = new URL((new StringBuilder(String.valueOf(url1.toExternalForm()))).append("icons/").append(name).toString());
			return ImageDescriptor.createFromURL(url2);
		} catch (Exception e) {
			return null;
		}
	}

	public static String getPluginId() {
		return getDefault().getBundle().getSymbolicName();
	}

	public void writeLog(int severity, int status, String message,
			Throwable exception) {

		if (message == null)
			message = "";

		getLog().log(
				new Status(severity, CompareUIPlugin.getUniqueIdentifier(),
						status, message, exception));
	}

	/**
	 * Returns the unique identifier (symbolic name) of this plug-in.
	 */
	public static String getUniqueIdentifier() {
		return getDefault().getBundle().getSymbolicName();
	}
}
