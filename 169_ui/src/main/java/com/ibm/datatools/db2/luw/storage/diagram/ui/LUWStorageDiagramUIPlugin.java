package com.ibm.datatools.db2.luw.storage.diagram.ui;

import com.ibm.xtools.uml.msl.internal.util.UML2ResourceManager;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.emf.common.util.URI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the DB2 LUW storage diagrams: its shared instance and the texts of its actions,
 * commands and palette.
 */
public class LUWStorageDiagramUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.db2.luw.storage.diagram.ui"; //$NON-NLS-1$

	private static LUWStorageDiagramUIPlugin plugin;

	private static final ResourceBundle RESOURCES = loadResources();

	public LUWStorageDiagramUIPlugin() {
		plugin = this;
	}

	/**
	 * Registers the LUWStorage UML profile that the plug-in ships (profiles/LUWStorage.uml), whose stereotypes the
	 * storage diagram's elements carry.
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		UML2ResourceManager.registerProfile("LUWStorage", URI.createPlatformPluginURI(PLUGIN_ID + "/profiles/LUWStorage.uml", true)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static LUWStorageDiagramUIPlugin getDefault() {
		return plugin;
	}

	private static ResourceBundle loadResources() {
		try {
			return ResourceBundle.getBundle("com.ibm.datatools.db2.luw.storage.diagram.ui.LUWStorageDiagramUIPluginResources"); //$NON-NLS-1$
		} catch (MissingResourceException e) {
			return null;
		}
	}

	/**
	 * The text of the key in the plug-in's resources, or the key itself when it has none.
	 */
	public static String getResourceString(String key) {
		try {
			return RESOURCES != null ? RESOURCES.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
