package com.ibm.datatools.db2.luw.serverdiscovery;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin class 
 */
public class ServerdiscoveryPlugin extends AbstractUIPlugin {
  //The shared instance.
  private static ServerdiscoveryPlugin plugin;
  //Resource bundle.
  private ResourceBundle resourceBundle;
  
  /**
   * The constructor.
   */
  public ServerdiscoveryPlugin() {
    // Records the instance so getDefault works; getDefault returns null until the plugin has been
    // constructed.
    super();
    plugin = this;
    try {
      resourceBundle= ResourceBundle.getBundle("com.ibm.datatools.db2.luw.serverdiscovery.ServerdiscoveryPluginResources");
    } catch (MissingResourceException x) {
      // A missing bundle is tolerated; getResourceString then returns the key itself.
      resourceBundle = null;
    }
  }

  /* (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
   */
  public void start(BundleContext context) throws Exception {
    super.start(context);
  }

  /* (non-Javadoc)
   * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
   */
  public void stop(BundleContext context) throws Exception {
    super.stop(context);
  }

  /**
   * Returns the shared instance.
   */
  public static ServerdiscoveryPlugin getDefault() {
    return plugin;
  }
  
  /**
   * Returns the string from the plugin's resource bundle,
   * or 'key' if not found.
   */
  public static String getResourceString(String key) {
    ResourceBundle bundle = ServerdiscoveryPlugin.getDefault().getResourceBundle();
    try {
      return (bundle != null) ? bundle.getString(key) : key;
    } catch (MissingResourceException e) {
      return key;
    }
  }
  
  /**
   * Returns the plugin's resource bundle,
   */
  public ResourceBundle getResourceBundle() {
    return resourceBundle;
  }
  
  public void trace(String message) {
    trace(message, null);
  }

  /**
   * Output only happens when plugin debugging and the debug option are both on and the caller
   * class passes the filter; then the message and a throwable's stack trace are printed.
   */
  public void trace(String message, Throwable throwable) {
    
    // check if the debug utility is enabled
    if(!plugin.isDebugging()) {
      return;
    }

     // check if the debug option is enabled
    if(!Boolean.valueOf(Platform.getDebugOption("com.ibm.datatools.db2.luw.serverdiscovery/debug"))) {
      return;
    }

    String classname;

    if(throwable == null){
      // Index 2 skips this method and the one-argument overload, naming the class that called
      // trace(message).
      classname = (new Throwable()).getStackTrace()[2].getClassName();
    } else {
      // With a throwable, the class is taken from its second stack frame, not from the caller of
      // trace.
      classname = throwable.getStackTrace()[1].getClassName();
    }

    // check if the caller class is in the debug filter
    String filter = Platform.getDebugOption("com.ibm.datatools.db2.luw.serverdiscovery/debug/filter");
    if (filter == null) {
      return;
    }
    filter = filter.trim();
    // "*" matches everything; any other filter is a substring match on the fully qualified class
    // name.
    if (!(filter.equals("*") || (filter.indexOf(classname) != -1))) {
      return;
    }

    if(message != null){
      System.out.println(message);
    }
    if(throwable != null){
      throwable.printStackTrace();
    }

  }
  
  /**
   * A null message falls back to the throwable's message, so message and throwable must not both
   * be null.
   */
  public void log(String message, Throwable throwable) {
    if (message == null){
      message = throwable.getMessage(); 
    }
    log(message, IStatus.ERROR, throwable, false);
  }

  public void log(String message, int severity, Throwable throwable, boolean showDialog) {
    IStatus status = new Status(severity, "com.ibm.datatools.db2.luw.serverdiscovery", 
        IStatus.OK, message, throwable);
    try {
      // Logging failures are swallowed so that reporting an error cannot raise another.
      plugin.getLog().log(status);
    } catch (Exception e) {
      // Ignore it
    }
    
    
  }
}
