package com.ibm.datatools.metadata.mapping.editor;

import com.ibm.datatools.metadata.mapping.editor.policy.PolicyRegistry;
import com.ibm.datatools.metadata.mapping.ui.preferences.mappingeditor.MappingEditorPreferencePage;

import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class MSLEditorPlugin extends AbstractUIPlugin
{
	public static final String MSL_EDITOR_ID = "com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor";

	//The shared instance.
	private static MSLEditorPlugin _plugin;

	public static final String PLUGIN_ID = "com.ibm.datatools.metadata.mapping.ui";
	private PolicyRegistry fPolicyRegistry;
	private HelpContextIDRegistry fHelpContextIDRegistry;
		
     public static MSLEditorPlugin getInstance()
      {
       return _plugin;
      }
	
	/**
	 * The constructor.
	 */
	public MSLEditorPlugin() 
	{
		super();
		// Setting the shared instance here lets getDefault, getInstance and getPlugin return the
		// platform-created plugin; before construction they return null.
		_plugin = this;
	}
	
	/**
	 * This method is called upon plug-in activation
	 */
	public void start(BundleContext context) throws Exception 
	{
		super.start(context);
		
		MappingEditorPreferencePage.initializeDefaults();
		MappingEditorPreferencePage.updateColors();
	}

	/**
	 * This method is called when the plug-in is stopped
	 */
	public void stop(BundleContext context) throws Exception 
	{		
		super.stop(context);
	}
	
	/**
	 * Returns the shared instance.
	 */
	public static MSLEditorPlugin getDefault() 
	{
		return _plugin;
	}
	
	/**
	 * Returns the string from the plugin's resource bundle,
	 * or 'key' if not found.
	 */
	public static String getResourceString(String key)
	{
		ResourceBundle bundle= Platform.getResourceBundle(getDefault().getBundle());
		try 
		{
			return (bundle != null) ? bundle.getString(key) : key;
		} 
		catch (MissingResourceException e) 
		{
			return key;
		}
	}
	
	public static MSLEditorPlugin getPlugin() 
	{
		return _plugin;
	}

	public ImageDescriptor getImageDescriptor(String imageName)
	{
		// For example, "arrow" resolves to /icons/arrow.gif inside this bundle, so callers pass
		// names without an extension.
		URL url = getBundle().getEntry(new StringBuffer("/icons/").append(imageName).append(".gif").toString());
		return ImageDescriptor.createFromURL(url);
	}

	public Image getImage(String imageName)
	{
		ImageRegistry imageRegistry = getImageRegistry();
		Image image = imageRegistry.get(imageName);
		
		// A descriptor is registered on the first request only, so later calls get the cached
		// image, which the image registry owns and disposes.
		if (image == null)
		{
			imageRegistry.put(imageName, getImageDescriptor(imageName));
			image = imageRegistry.get(imageName);
		}
		
		return image;
	}
	
	public PolicyRegistry getPolicyRegistry() {
		if( fPolicyRegistry == null ){
			fPolicyRegistry = new PolicyRegistry();
		}
		return fPolicyRegistry;
	}

	public HelpContextIDRegistry getHelpContextIDRegistry() {
		if( fHelpContextIDRegistry == null ){
			fHelpContextIDRegistry = new HelpContextIDRegistry();
		}
		return fHelpContextIDRegistry;
	}


	public void trace(String msg) {
		// Output needs platform debugging, the /debug option set to true and a class-filter match.
		if(!getPlugin().isDebugging())
			return;
		
		Boolean bool = Boolean.valueOf(Platform.getDebugOption(PLUGIN_ID + "/debug"));
		if( !bool.booleanValue() )
			return;
		
		
		// Frame 1 is the caller of trace. Its class name must appear as a substring of the filter
		// option unless the option is "*".
		Throwable throwable = new Throwable();
		StackTraceElement[] element = throwable.getStackTrace();
		String className = element[1].getClassName();
		
		String option = Platform.getDebugOption(PLUGIN_ID + "/debug/filter" );
		if( option == null )
			return;
		option = option.trim();
		if( option.equals("*") || option.indexOf(className) != -1 )
			System.out.println(className + ": " + msg);
		
	}	
	
	/**
	 * Log the specified throwable as an error.
	 * If 'logMessage' is null, the throwable's message is logged.
	 */
	public void log(String logMessage, Throwable throwable) {
		if (logMessage == null) {
			logMessage = throwable.getMessage();
		}
		// The throwable may also have no message; an empty string keeps the Status message
		// non-null.
		if (logMessage == null) {
			logMessage = ""; //$NON-NLS-1$
		}

		log(logMessage, IStatus.ERROR, throwable, false);
	}
	
	/**
	 * Log a message with some severity, optionally showing an error dialog.
	 * A null message is logged as an empty string.
	 */
	public void log(String msg, int severity, Throwable ex, boolean showDialog) 
	{
		if( msg == null ) {
			msg = "";
		}
		
		// The status code is always 0, and the plugin ID comes from the bundle's symbolic name.
		IStatus status = new Status( severity, _plugin.getBundle().getSymbolicName(), 0,
				 msg, ex );
		_plugin.getLog().log(status);
		
		if( showDialog ) {
			ErrorDialog.openError(null, null, null, status);
		}
	}	
	
}
