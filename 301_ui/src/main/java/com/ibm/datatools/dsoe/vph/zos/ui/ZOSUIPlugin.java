package com.ibm.datatools.dsoe.vph.zos.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The activator of the z/OS plan hint UI bundle; its id names the bundle the images are read from.
 */
public class ZOSUIPlugin extends AbstractUIPlugin
{
	public static final String PLUGIN_ID = "com.ibm.datatools.dsoe.vph.zos.ui"; //$NON-NLS-1$

	private static ZOSUIPlugin singleton;

	public ZOSUIPlugin()
	{
		if (singleton == null)
		{
			singleton = this;
		}
	}

	public static ZOSUIPlugin getInstance()
	{
		return singleton;
	}

	/**
	 * The bundle's symbolic name (the plug-in id when the bundle is not started, as in tests).
	 */
	public static String getPluginId()
	{
		return singleton == null ? PLUGIN_ID : singleton.getBundle().getSymbolicName();
	}
}
