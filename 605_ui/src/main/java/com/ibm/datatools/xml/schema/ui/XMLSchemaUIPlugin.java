package com.ibm.datatools.xml.schema.ui;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the XML schema user interface (registering, opening and dropping XML schemas of a
 * DB2 server): its images, its log and the texts of its plugin.properties.
 */
public class XMLSchemaUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.xml.schema.ui"; //$NON-NLS-1$

	private static XMLSchemaUIPlugin plugin;

	public XMLSchemaUIPlugin() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static XMLSchemaUIPlugin getDefault() {
		return plugin;
	}

	/** The image of a key, from icons/&lt;key&gt;.gif of this plug-in; null when there is none. */
	public Image getImage(String key) {
		ImageRegistry registry = getImageRegistry();
		Image image = registry.get(key);
		if (image == null) {
			ImageDescriptor descriptor = imageDescriptorFromPlugin(PLUGIN_ID, "icons/" + key + ".gif"); //$NON-NLS-1$ //$NON-NLS-2$
			if (descriptor == null) {
				return null;
			}
			registry.put(key, descriptor);
			image = registry.get(key);
		}
		return image;
	}

	/** The descriptor of the image of a key (icons/&lt;key&gt;.gif); the missing image's when there is none. */
	public ImageDescriptor getImageDescriptor(String key) {
		ImageDescriptor descriptor = imageDescriptorFromPlugin(PLUGIN_ID, "icons/" + key + ".gif"); //$NON-NLS-1$ //$NON-NLS-2$
		return descriptor != null ? descriptor : ImageDescriptor.getMissingImageDescriptor();
	}

	/** Writes a status of the given severity and code to the plug-in's log. */
	public void writeLog(int severity, int code, String message, Throwable exception) {
		getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}

	/**
	 * The text of a "%key" of this plug-in's plugin.properties; the key itself where there is no
	 * such text (or no running platform).
	 */
	public static String getResourceString(String key) {
		Bundle bundle = Platform.isRunning() ? Platform.getBundle(PLUGIN_ID) : null;
		return bundle == null ? key : Platform.getResourceString(bundle, key);
	}
}
