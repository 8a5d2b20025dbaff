package com.ibm.datatools.cac.server.oper;

import com.ibm.datatools.cac.server.oper.connection.OperatorManager;
import com.ibm.datatools.cac.server.oper.util.RefreshManager;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The activator class controls the plug-in life cycle
 */
public class CACOperPlugin extends AbstractUIPlugin {
	
	// The shared instance
	private static CACOperPlugin plugin;
	
	
	/**
	 * The constructor
	 */
	public CACOperPlugin() {
		super();
		plugin = this;
		getInitialInput();
	}

	/**
	 * Returns the shared instance
	 */
	public static CACOperPlugin getDefault() {
		return plugin;
	}
	
	private static void getInitialInput(){
		
	}

	/**
	 * Returns the symbolic name for this plugin.
	 * @return the symbolic name.
	 */
	public static String getSymbolicName() {
		
		return getDefault().getBundle().getSymbolicName();
		
	}
	
	/**
	 * Returns the operator manager.
	 * @return The operator manager.
	 */
	public OperatorManager getOperatorManager() {		
		return OperatorManager.INSTANCE;		
	}
	
	/**
	 * Returns the refresh manager.
	 * @return The refresh manager.
	 */
	public RefreshManager getRefreshManager() {		
		return RefreshManager.getInstance();		
	}
	
		
}
