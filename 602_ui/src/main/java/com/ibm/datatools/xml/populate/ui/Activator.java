package com.ibm.datatools.xml.populate.ui;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plug-in that inserts XML documents into XML columns: its shared instance and images.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.xml.populate.ui"; //$NON-NLS-1$

	/** Set by the constructor, so getDefault() returns null until the framework has made the plug-in. */
	private static Activator plugin;

	public Activator() {
		plugin = this;
	}

	public static Activator getDefault() {
		return plugin;
	}

	/** The image at a path inside this plug-in, such as "/icons/insertXML.gif". */
	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
}
