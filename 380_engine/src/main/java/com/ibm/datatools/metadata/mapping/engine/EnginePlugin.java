package com.ibm.datatools.metadata.mapping.engine;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class EnginePlugin extends Plugin
{
   // The shared instance.
   private static EnginePlugin plugin;

   //Resource bundle.
   private ResourceBundle resourceBundle;

   /**
    * ID for accessing this plugin.
    */

  public static final String ENGINE_PLUGIN_ID = "com.ibm.datatools.metadata.mapping.engine";

   /**
    * The plugin constructor.
    */
   public EnginePlugin() 
   {
      // The platform creates this instance once, so getDefault returns null until construction and
      // every static helper below depends on it.
      plugin = this;
  
      try 
      {
         // A missing bundle is not fatal; resourceBundle is left null and getResourceString then
         // falls back to returning the key itself.
         resourceBundle =
            ResourceBundle.getBundle
               ("com.ibm.datatools.metadata.mapping.engine.EnginePluginResources");
      } 
      catch (MissingResourceException x) 
      {
         resourceBundle = null;
      }
   }
  
   /**
    * @see org.eclipse.core.runtime.Plugin#start(BundleContext) 
    */
   public void start(BundleContext context) throws Exception 
   {
      super.start(context);
   }

  /**
   * @see org.eclipse.core.runtime.Plugin#stop(BundleContext)
   */
   public void stop(BundleContext context) throws Exception
   {
       super.stop(context);
   }

   /**
    * Returns the shared instance.
    */
   public static EnginePlugin getDefault()
   {
      return plugin;
   }

   /**
    * Returns the string from the plugin's resource bundle,
    * or 'key' if not found.
    */
   public static String getResourceString(String key) 
   {
      ResourceBundle bundle = EnginePlugin.getDefault().getResourceBundle();
      try 
      {
         // Both a null bundle and an absent key yield the key unchanged, so callers always get a
         // non-null string for a non-null key.
         return (bundle != null) ? bundle.getString(key) : key;
      } 
      catch (MissingResourceException e) 
      {
         return key;
      }
   }

   /**
    * Returns the plugin's resource bundle,
    */
   public ResourceBundle getResourceBundle() 
   {
      return resourceBundle;
   }

   /**
    * Trace the given message if the plug-in is being debugged and 
    * the 'debug' option is specified. To trace only messages from specific 
    * class(es), set the 'debug/filter' option to the class name(s), 
    * or to '*' to trace all classes.
    * @param String msg - the message to be traced.
    */
   public void trace(String msg) 
   {
      if (!EnginePlugin.getDefault().isDebugging()) 
         return; // tracing is off - return immediately.
      
      final String core_prefix_name = EnginePlugin.ENGINE_PLUGIN_ID;
  
      // Tracing needs both the platform debug mode and the plugin's own "debug" option set to
      // "true"; any other value, or none, turns it off.
      if (!Boolean.valueOf
            (Platform.getDebugOption(core_prefix_name + "/" + "debug")).booleanValue()) 
         return;
  
      // Element 1 of the stack trace is the method that called trace, so the filter matches the
      // caller's class rather than this plugin.
      String classname = new Throwable().getStackTrace()[1].getClassName();
                                     // get classname of caller
      String filter = Platform.getDebugOption
                                  (core_prefix_name + "/" + "debug/filter");
      if (filter == null)
         return; // no filter option - nothing to trace.
      filter = filter.trim();
  
      // The filter is a substring match, so one option value can list several class names; "*"
      // matches every caller.
      if (filter.equals("*") || filter.indexOf(classname) != -1)
         System.out.println(classname + ": " + msg);
   }

   /**
    * Log an error message and the associated throwable to the log file.
    */
   public void log(String message, Throwable throwable) 
   {
      // With a null message the throwable's own message is used, so throwable must not be null in
      // that case.
      if (message == null) 
         message = throwable.getMessage();
      
      log(message, IStatus.ERROR, throwable);
   }

   /**
    * Log an error/warning message and the associated throwable to the log file.
    */
   public void log(String message, int severity, Throwable throwable) 
   {
      // Status code is always 0; only severity, message and throwable vary between entries.
      IStatus status = new Status
                  (severity, plugin.getBundle().getSymbolicName(), 0, message, throwable);
      
      plugin.getLog().log(status);
   }
}
