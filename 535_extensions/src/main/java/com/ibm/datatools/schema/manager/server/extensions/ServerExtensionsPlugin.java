/*
 * Eclipse UI plug-in activator that keeps its single instance in a static field. The constructor
 * sets that field and stop clears it, so getDefault returns null outside that window. writeLog and
 * getUniqueIdentifier both reach the bundle through that instance. The resource bundle is loaded
 * on first request and cached. The menu and help context ids are built by appending suffixes to
 * PLUGIN_ID.
 */
package com.ibm.datatools.schema.manager.server.extensions;

import java.util.ResourceBundle;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class ServerExtensionsPlugin extends AbstractUIPlugin {
	
	/**
	 * PLUGIN_ID is a compile-time constant, so referring to it through the class name before its
	 * declaration still yields the full id string, both here and in the context ids below.
	 */
	public static final String CREATE_MENU_ID = ServerExtensionsPlugin.PLUGIN_ID + ".actions.create"; //$NON-NLS-1$
  
  public static String CONTEXT_ID_PROPERTIES = ServerExtensionsPlugin.PLUGIN_ID + ".properties_page";
  public static String CONTEXT_ID_IMPACTED = ServerExtensionsPlugin.PLUGIN_ID + ".impacted_page";
  public static String CONTEXT_ID_DDL      = ServerExtensionsPlugin.PLUGIN_ID + ".ddl_page";
  public static String CONTEXT_ID_DATA     = ServerExtensionsPlugin.PLUGIN_ID + ".data_page";
  public static final String CONTEXT_ID_SAVE_DIALOG = ServerExtensionsPlugin.PLUGIN_ID + ".save_dialog"; //$NON-NLS-1$
	
	 /** Resource bundle. */
  private ResourceBundle fResourceBundle;
	
	public ServerExtensionsPlugin() {
		super();
		plugin = this;
	}

	/**
	 * This method is called upon plug-in activation
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	/**
	 * This method is called when the plug-in is stopped
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}
	
	/**
	 * Returns the shared instance.
	 */
	public static ServerExtensionsPlugin getDefault() {
		return plugin;
	}
  
  public void writeLog(int severity, int code, String message, Throwable exception)
  {
    // A null message is replaced with an empty string before the Status is built.
    if(message== null)
    {
 		  message = "";
 	  }

    getLog().log(new Status(severity, getUniqueIdentifier(), code, message, exception));
  }
  
  public static String getUniqueIdentifier()
	{
	  return getDefault().getBundle().getSymbolicName();
  }
  
  public ResourceBundle getResourceBundle()
  {
    if(fResourceBundle == null)
    {
      fResourceBundle = Platform.getResourceBundle(this.getBundle());
    }
    return fResourceBundle;
  }

  // Constants
  public static final String PLUGIN_ID = "com.ibm.datatools.schema.manager.server.extensions"; //$NON-NLS-1$

  // The shared instance
  private static ServerExtensionsPlugin plugin;
}
