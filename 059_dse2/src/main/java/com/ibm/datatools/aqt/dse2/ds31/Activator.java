package com.ibm.datatools.aqt.dse2.ds31;

import com.ibm.datatools.aqt.dse2.OleButtonBarController;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	
	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.datatools.aqt.dse2.ds31"; //$NON-NLS-1$
	
	// The shared instance
	private static Activator plugin;
	
	public Activator() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		
		// The controller exists only between start and stop; getOleButtonBarController returns
		// null outside that window.
		mOleButtonBarController = new OleButtonBarController();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Dispose before clearing the shared instance so cleanup can still reach the plug-in
		// through getDefault.
		mOleButtonBarController.dispose();
		mOleButtonBarController = null;
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}
	
	private OleButtonBarController mOleButtonBarController;
	
	public OleButtonBarController getOleButtonBarController() {
		return mOleButtonBarController;
	}
}
