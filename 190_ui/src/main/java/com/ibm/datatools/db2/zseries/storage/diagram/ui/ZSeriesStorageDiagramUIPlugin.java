package com.ibm.datatools.db2.zseries.storage.diagram.ui;

import com.ibm.xtools.uml.msl.internal.util.UML2ResourceManager;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.emf.common.util.URI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the DB2 for z/OS storage diagrams: its shared instance and the texts of its actions,
 * commands and palette.
 */
public class ZSeriesStorageDiagramUIPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.db2.zseries.storage.diagram.ui"; //$NON-NLS-1$

	private static ZSeriesStorageDiagramUIPlugin plugin;

	private static final ResourceBundle RESOURCES = loadResources();

	public ZSeriesStorageDiagramUIPlugin() {
		plugin = this;
	}

	/**
	 * Registers the ZSeriesStorage UML profile that the plug-in ships (profiles/ZSeriesStorage.uml), whose stereotypes the
	 * storage diagram's elements carry.
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		UML2ResourceManager.registerProfile("ZSeriesStorage", URI.createPlatformPluginURI(PLUGIN_ID + "/profiles/ZSeriesStorage.uml", true)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static ZSeriesStorageDiagramUIPlugin getDefault() {
		return plugin;
	}

	private static ResourceBundle loadResources() {
		try {
			return ResourceBundle.getBundle("com.ibm.datatools.db2.zseries.storage.diagram.ui.ZSeriesStorageDiagramUIPluginResources"); //$NON-NLS-1$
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
