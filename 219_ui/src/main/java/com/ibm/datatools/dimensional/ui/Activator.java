package com.ibm.datatools.dimensional.ui;

import com.ibm.datatools.dimensional.ui.services.DimensionalModelService;
import com.ibm.datatools.dimensional.ui.services.impl.DimensionalModelServiceImpl;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the dimensional modelling user interface: its shared instance (images, dialog settings, log) and
 * the service that tells listeners of changes to dimensional models.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.dimensional.ui"; //$NON-NLS-1$

	private static Activator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	/** The service that forwards changes of dimensional models and their objects, or null before the data tools' editing domain exists. */
	public DimensionalModelService getDimensionalNotificationService() {
		return DimensionalModelServiceImpl.getInstance();
	}
}
