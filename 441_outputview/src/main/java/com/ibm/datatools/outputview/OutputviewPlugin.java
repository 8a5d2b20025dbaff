package com.ibm.datatools.outputview;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plug-in of the output view's result tabs (profiling data, XML results as trees) and its texts
 * (OutputviewPluginResources).
 */
public class OutputviewPlugin extends AbstractUIPlugin {

	private static ResourceBundle resourceBundle;

	/** The text of the key; the key itself if the texts have none. */
	public static String getResourceString(String key) {
		try {
			if (resourceBundle == null) {
				resourceBundle = ResourceBundle.getBundle("com.ibm.datatools.outputview.OutputviewPluginResources"); //$NON-NLS-1$
			}
			return resourceBundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
