package com.ibm.datatools.aqt.dse2.ds311;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the accelerator's access plan graph additions (its state location keeps the
 * workspace migration mark).
 */
public class Activator extends AbstractUIPlugin
{
	public static final String PLUGIN_ID = "com.ibm.datatools.aqt.dse2.ds311"; //$NON-NLS-1$

	private static Activator plugin;

	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception
	{
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault()
	{
		return plugin;
	}
}
