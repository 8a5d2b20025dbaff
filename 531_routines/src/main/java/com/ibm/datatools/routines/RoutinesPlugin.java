package com.ibm.datatools.routines;

import com.ibm.datatools.common.ui.trace.TraceManager;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.datatools.routines.preferences.RoutinePreferences;

import java.io.File;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Routine plugin class.
 */
public class RoutinesPlugin extends AbstractUIPlugin {
	
	/**
	 * Icons are looked up relative to the bundle root under this folder, with a ".gif" suffix
	 * added by getImageDescriptor.
	 */
	public static final IPath ICONS_PATH= new Path("icons");
	
	//The shared instance
	private static RoutinesPlugin plugin;
	
	protected static String curDir=null;
	protected static String fragementsDir = null;
	
	private static boolean createFrags = false;
	
	private static RoutineEditWidgetFactory widgetFactory;
	
	private static TraceManager traceManager = null;		// trace manager
	
	
	/**
	 * The constructor.
	 */
	public RoutinesPlugin() {
		super();
		// The shared instance is set on construction, so getDefault returns null until the
		// platform has created the plugin.
		plugin = this;
	}
	
	/**
	 * Method declared on AbstractUIPlugin, loads the plugin's
	 * resource bundle and creates the trace manager.
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
	    try {
		    // A missing bundle is tolerated: pluginBundle stays null and the language lookups then
		    // fall back to the key or return null.
		    pluginBundle = Platform.getResourceBundle(getBundle());
		  } catch (java.util.MissingResourceException _ex) {
		    pluginBundle = null;
		  }
		  // create traceManager 
		  traceManager = new TraceManager(
          	    RoutinesPlugin.getDefault().getBundle().getSymbolicName(),getLog());
		
		  // The trace manager must exist before these checks, so it is created first;
		  // getTraceManager returns null before start has run.
		  if (getTraceManager().isTraceable("plugin_startup", Level.FINER))
		    getTraceManager().entering(this.getClass().getName(), "startup()");
		if (getTraceManager().isTraceable("plugin_startup", Level.FINER))
			getTraceManager().exiting(this.getClass().getName(), "startup()");
		  
	}
	
	/**
	 * This method is called upon plug-in deactivation
	 */
	public void stop(BundleContext context) throws Exception {

		super.stop(context);
		
	}
	
	
	
	/**
	 * Returns the shared instance.
	 */
	public static RoutinesPlugin getDefault() {
		return plugin;
	}
	
	/**
	 * Gets the language string for the key given.
	 * 
	 * @param key the key to lookup
	 * @return the language string, or the key itself if none is found
	 */
	public static String getLanguageString(String key){
		String languagekey = key;
		// Only these two keys are translated; any other key is returned unchanged without touching
		// the bundle.
		if(key.equals("SQLnative") || key.equals("SQLgeneratedC"))
		{
			ResourceBundle res = RoutinesPlugin.getDefault().getPluginBundle();
			try{
				if(res!=null){
					languagekey = res.getString(key);
				}
			}catch (MissingResourceException e){
				//ignore - we have already set the string to key
			}
		}
		
		return languagekey;
	}
	/**
	 * Gets the key for the language string given.
	 * 
	 * @param langString
	 * @return the key, or the given string if it has no key (or the plug-in no resource bundle)
	 */
	public static String getLanguageKey(String langString){
		// Reverse of getLanguageString: a translated value maps back to its key, and any other
		// string comes back unchanged.
		ResourceBundle res=RoutinesPlugin.getDefault().getPluginBundle();
		if(res != null){
			try{
				String value = res.getString("SQLnative");
				if(value.equals(langString))
					return "SQLnative";
				value = res.getString("SQLgeneratedC");
				if(value.equals(langString))
					return "SQLgeneratedC";
				return langString;
			}catch (MissingResourceException e){
				return langString;
			}
		}
		// without a resource bundle (the plug-in has no translations) the string is its own key
		return langString;
	}
	/**
	 * Returns the plugin's resource bundle,
	 */
	public java.util.ResourceBundle getPluginBundle() {
		return pluginBundle;
	}
	
	private ResourceBundle pluginBundle;
	
	/**
	 * Method is called publically so it is flexible when it comes to passing information into the log
	 * @param severity
	 * @param code
	 * @param message
	 * @param exception
	 */
	public void writeLog(int severity, int code, String message, Throwable exception)
    {
        // A null message is replaced with an empty string before it is passed to the Status.
        if(message==null)
        {
            message = "";
        }
        this.getLog().log(new Status(severity, this.getUniqueIdentifier(), code, message, exception));
    }
	
	public static RoutineEditWidgetFactory getWidgetFactory()
	{
		// Created lazily on first use and shared by every caller afterwards.
		if (widgetFactory == null)
		{
			widgetFactory = new RoutineEditWidgetFactory();
		}
		return widgetFactory;
	}

	public static java.net.URL getInstallURL() {
		return getDefault().getBundle().getEntry("/");
	}
	
	/**
	 * Returns trace manager
	 * 
	 * @return TraceManager instance
	 */
	public static TraceManager getTraceManager() {
		return traceManager;
	}
	
	 public static String getUniqueIdentifier(){
         return getDefault().getBundle().getSymbolicName();
     }
	
	
	public Image getImage(String name) {
	    ImageRegistry imageRegistry = getImageRegistry();
	    Image image = imageRegistry.get(name);
	    // On a miss the descriptor is registered under the same name, so later calls reuse the
	    // registry entry.
	    if (image == null) {
	    	imageRegistry.put(name, getImageDescriptor(name));
	    	image = imageRegistry.get(name);
	    }
	    return imageRegistry.get(name);
	}
	
	
	/**
	 * 
	 * @param imgName - Image Name
	 * @return ImageDescriptor
	 */
	public ImageDescriptor getImageDescriptor(String imgName)
	{
		IPath path = RoutinesPlugin.ICONS_PATH.append(imgName+".gif");
		URL url = FileLocator.find(this.getBundle(), path, null);
		return ImageDescriptor.createFromURL(url);
	}
	
	/**
	 * Returns whether the temporary fragment files are kept for debugging.
	 * @return true if the fragment files are created
	 */
	public static boolean isCreateFrags()
	{
		return createFrags;
		
	}
	
	public static void setCreateFrags(boolean b)
	{
		createFrags=b;
		
	}

	/**
	 * Whether the new routine tooling is on (the development projects' setting).
	 */
	public static boolean isNewRoutineToolingEnabled()
	{
		return com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin.isNewRoutineToolingEnabled();
	}
	
	
	public static String getCurDir()
	{
		// Defaults to the plugin state location, whose directories are created here; setCurDir
		// overrides it.
		if (curDir==null)
		{
		
			File shome = new File(getDefault().getStateLocation().toOSString());
			shome.mkdirs();

			curDir = shome.getPath();
		}
		
		
		return curDir;
	}
	
	public static void setCurDir(String dir)
	{
		curDir = dir;
		
	}
	
	
	public static String getFragmentsDir()
	{
		if (fragementsDir == null)
		{

			// Resolved once from the preference and cached; later preference changes are ignored
			// until setFragementsDir is called.
			String dir = RoutinePreferences.getPreferenceStore().getString("PROCESS_WORK_DIRECTORY");
	
			File shome = new File(dir);
			shome.mkdirs();

			fragementsDir = shome.getPath();
	
		}
		return fragementsDir;
	}
	
	public static void setFragementsDir(String dir)
	{
		fragementsDir = dir;
		
	}
	
	/**
	 * 
	 * returns the working directory - the plugin's state location.
	 */
	
	public static String getWorkingDir()
	{
		// Unlike getCurDir this is never cached and ignores setCurDir, so it always gives the
		// state location.
		StringBuffer home= new StringBuffer();

		home.append(getDefault().getStateLocation().toOSString());
		
		return home.toString();
	}
	
	
	
		

}
