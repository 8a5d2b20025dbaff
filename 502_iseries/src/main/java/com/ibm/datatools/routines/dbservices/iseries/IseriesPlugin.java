package com.ibm.datatools.routines.dbservices.iseries;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class IseriesPlugin extends Plugin {
  //The shared instance.
  private static IseriesPlugin plugin;
  //Resource bundle.
  private ResourceBundle resourceBundle;

  /**
   * The constructor.
   */
  public IseriesPlugin() {
    // The constructor publishes the shared instance, so getDefault and getPlugin return null until
    // the plug-in is constructed.
    plugin = this;
    try {
      resourceBundle = ResourceBundle
          .getBundle("com.ibm.datatools.routines.dbservices.iseries.IseriesPluginResources");
    } catch (MissingResourceException x) {
      // A missing bundle is tolerated, and getResourceString then returns every key unchanged.
      resourceBundle = null;
    }
  }

  /**
   * This method is called upon plug-in activation.
   * 
   * <p>
   * After the plug-in activation, an instance of this class can be retrieved from getPlugin().
   * 
   * @param context
   * @throws Exception
   * 
   * @see #getPlugin
   */
  public void start(BundleContext context) throws Exception {
    super.start(context);
  }

  /**
   * This method is called when the plug-in is stopped.
   * 
   * @param context
   * @throws Exception
   * 
   * @see #start
   */
  public void stop(BundleContext context) throws Exception {
    super.stop(context);
  }

  /**
   * Returns the shared instance.
   */
  public static IseriesPlugin getDefault() {
    return plugin;
  }

  /**
   * Returns the string from the plugin's resource bundle, or 'key' if not found.
   */
  public static String getResourceString(String key) {
    // Precondition: the plug-in must already be constructed, because getDefault() is dereferenced
    // here.
    ResourceBundle bundle = getDefault().getResourceBundle();

    try {
      // Falls back to the key when no bundle was loaded and when the key is absent, so a lookup
      // never throws MissingResourceException.
      return (bundle != null) ? bundle.getString(key) : key;
    } catch (MissingResourceException e) {
      return key;
    }
  }

  /**
   * Returns the plugin's resource bundle.
   */
  public ResourceBundle getResourceBundle() {
    return resourceBundle;
  }

  /**
   * The singleton instance for the iSeries plugin.
   * 
   * @return IseriesPlugin
   */
  public static IseriesPlugin getPlugin() {
    return plugin;
  }

  /**
   * write message to the eclipse log file.
   * 
   * @param severity - it should be one of the following values: IStatus.OK
   *        IStatus.WARNING IStatus.INFO IStatus.ERROR IStatus.CANCEL
   * @param errorCode - symbolic code for the status.
   * @param message - message bound to status or null if it hasn't one.
   * @param thrown - the exception object to be wrapped by status object or null if status object
   *        doesn't wrap any exceptions.
   */
  public void writeLog(int severity, int errorCode, String message, Throwable thrown) {
    if (message == null) {
      // A null message is logged as an empty string.
      message = "";
    }
    // The status is tagged with the bundle's symbolic name, so the plug-in must be started before
    // logging.
    getLog().log(new Status(severity, getBundle().getSymbolicName(), errorCode, message, thrown));
  }
}
