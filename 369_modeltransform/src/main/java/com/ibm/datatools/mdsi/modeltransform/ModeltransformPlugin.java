/*
 * Keeps the one plugin instance, recorded when the platform constructs it, and looks up localized
 * strings through the bundle's resource bundle. getResourceString returns the key itself when
 * there is no bundle or the key is missing, so callers always get a non-null string to
 * concatenate.
 */
package com.ibm.datatools.mdsi.modeltransform;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class ModeltransformPlugin extends Plugin {

	private static ModeltransformPlugin plugin;

	private ResourceBundle resourceBundle;

	public ModeltransformPlugin() {
		super();
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	/**
	 * Returns null until the platform has constructed the plugin, and getResourceString
	 * dereferences it without a check.
	 */
	public static ModeltransformPlugin getDefault() {
		return plugin;
	}

	public static String getResourceString(String key) {
		ResourceBundle bundle = Platform.getResourceBundle(getDefault()
				.getBundle());

		try {
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

}
