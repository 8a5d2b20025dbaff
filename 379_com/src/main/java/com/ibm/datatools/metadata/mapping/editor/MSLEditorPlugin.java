package com.ibm.datatools.metadata.mapping.editor;

import com.ibm.datatools.metadata.mapping.editor.policy.PolicyRegistry;
import com.ibm.datatools.metadata.mapping.ui.preferences.mappingeditor.MappingEditorPreferencePage;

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
 * The MSL plug-in class, which defines constants and common services
 * for the UI plug-in such as logging and the default preference store.
 * 
 */
public class MSLEditorPlugin extends AbstractUIPlugin {

	  public static final String
	    /*@ non_null */ 
	  MSL_EDITOR_ID = "com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor"; //$NON-NLS-1$
	  
	  public static final String
	  /*@ non_null */ 
	  PLUGIN_ID = "com.ibm.datatools.metadata.mapping.ui"; //$NON-NLS-1$
	  
	  
	  /**
	   * This field is set by the constructor and returned by getInstance, getDefault and
	   * getPlugin. It stays null until the plugin is constructed.
	   */
	  private static MSLEditorPlugin _plugin;
	  
	  /**
	   * Returns the instance of this plugin.
	   * 
	   * @return the instance of this plugin
	   */
	  public static /*@ non_null */ MSLEditorPlugin getInstance() {
	    return _plugin;
	  }
	  
	  
	  public MSLEditorPlugin() {
			// Just indicate the currently available instance of the receiver...
			_plugin = this;
	  }

	  
		/**
		 * This method is called during plugin startup.
		 * 
		 * @throws an
		 *           Exception
		 */
		public void start(/*@ non_null */ BundleContext context) throws Exception {
			super.start(context);
			MappingEditorPreferencePage.initializeDefaults();
			MappingEditorPreferencePage.updateColors();
			
		}

		/**
		 * This method is called during plugin shutdown.
		 * 
		 * @throws an
		 *           Exception
		 */
		public void stop(/*@ non_null */ BundleContext context) throws Exception {
			super.stop(context);
		}

		/**
		 * Returns the default instance of the plug-in. During plugin startup
		 * the instance is always preset for this method, so it will not be null.
		 * 
		 * @see #getPlugin()
		 */
		public /*@ non_null */ static MSLEditorPlugin getDefault() {
			return _plugin;
		}

		/**
		 * Returns the localized string for the given key from the plugin's
		 * resource bundle.
		 * 
		 * @param the
		 *           key to use for retrieving the localized string
		 * @return the localized string
		 */
		public static /*@ non_null */ String getResourceString(/*@ non_null */ String key) {
			// A missing bundle or missing key returns the key itself, so a non-null key always
			// yields non-null text.
			try {
				ResourceBundle bundle = Platform.getResourceBundle(getDefault().getBundle());
				return (bundle != null) ? bundle.getString(key) : key;
			} catch (MissingResourceException e) {
				return key;
			}
		}
		
  /**
   * Returns the instance of this plugin. Expected to always be defined
   * during plugin startup.
   * 
   * @see getDefault()
   * @return the plugin instance.
   */
  public static /*@ non_null */ MSLEditorPlugin getPlugin()
  {
    return _plugin;
  }
  
  
  public /*@ non_null */ ImageDescriptor getImageDescriptor(/*@ non_null */ String name) {
    // For example, the name "obj16/mapping" resolves to the bundle entry
    // "/icons/obj16/mapping.gif".
    return ImageDescriptor.createFromURL(getBundle().getEntry("/icons/" + name + ".gif")); //$NON-NLS-1$ //$NON-NLS-2$
  }
  
  
  /**
   * The descriptor is registered on the first request for a key, and later calls return the cached
   * Image. The registry owns that Image, so callers must not dispose it.
   */
  public /*@ non_null */ Image getImage(/*@ non_null */ String imageKey) {
    ImageRegistry registry = getImageRegistry();
    Image image = registry.get(imageKey);
    if (image == null) {
      ImageDescriptor desc = getImageDescriptor(imageKey);
      registry.put(imageKey, desc);
      image = registry.get(imageKey);
    } 
    return image;
  }
  
  
  private PolicyRegistry fPolicyRegistry;
  /**
   * The registry is created on the first call and then reused.
   */
  public /*@ non_null */ PolicyRegistry getPolicyRegistry () {
    if (null == fPolicyRegistry) {
      fPolicyRegistry = new PolicyRegistry();
    }
    return fPolicyRegistry;
  }

  private HelpContextIDRegistry fHelpContextIDRegistry;
  public /*@ non_null */ HelpContextIDRegistry getHelpContextIDRegistry () {
    if (null == fHelpContextIDRegistry) {
    	// Construction reads every scenarioHelpIDs contribution at once, so a bad contribution
    	// makes this getter throw.
    	fHelpContextIDRegistry = new HelpContextIDRegistry();
    }
    return fHelpContextIDRegistry;
  }

  
  /**
   * Prints the specified message, prefixed with the name of the calling
   * class, to standard output when debugging is enabled and the calling
   * class matches the debug filter option.
   */
  public void trace(final String msg) {
  	MSLEditorPlugin theInstance = MSLEditorPlugin.getPlugin();
  	// Output requires both plugin debugging and the debug option; Boolean.valueOf treats a missing
  	// value as false.
  	if (!theInstance.isDebugging()) return;
  	
		String debugValue = Platform.getDebugOption(PLUGIN_ID+"/debug"); //$NON-NLS-1$
		if(!Boolean.valueOf(debugValue)) return;
		
		// Use a throwable's stack trace to find the calling class
		//
		Throwable t = new Throwable();
		// Frame 0 is trace itself, so frame 1 is the class that called it.
		String className = t.getStackTrace()[1].getClassName();
		
		String filterValue = Platform.getDebugOption(PLUGIN_ID+"/debug/filter"); //$NON-NLS-1$
		if (filterValue == null) return;
		filterValue = filterValue.trim();
		// "*" matches every class. Any other value names the classes to trace: the fully
		// qualified caller name must occur in it, so one value can list several classes.
		if ("*".equals(filterValue) || filterValue.indexOf(className) != -1) { //$NON-NLS-1$
		  System.out.println(className + ": " + msg); //$NON-NLS-1$
		}
  }

  
  
  /**
   * Logs the specified message and exception with ERROR severity and
   * without showing the error dialog. If the message is null, the message
   * of the exception is used instead.
   * @param msg the message that crafts the error situation.
   * @param exc the exception that may cause the error situation
   */
  public void log(final String msg, /*@ non_null */ final Throwable exc) {
		// The message falls back first to the exception's message and then to "", so the status
		// always has text.
		String mesg = msg;
		if (mesg == null) {
			mesg = exc.getMessage();
		}
		if (mesg == null) {
			mesg = ""; //$NON-NLS-1$
		}
		log(mesg, IStatus.ERROR, exc, false);
  }
  
  /**
   * Logs the specified message and exception using the specified severity and
   * optionally show the error dialog based on the specified flag.
   * 
   * @param msg
   *            the message that crafts the error situation.
   * @param severity
   *            the severity of the error. Legal severity values range from 0
   *            (IStatus.OK) to 8 (IStatus.CANCEL inclusive). Application of
   *            higher severities is discourage.
   * @param exc
   *            the exception that may cause the error situation.
   * @param displayDialog
   *            <code>true</code> to round off the event by displaying the
   *            error dialog, otherwise <code>false</code>.
   */
	public void log(String msg, int severity, Throwable exc, boolean displayDialog) {
				
		if (msg == null) {
			msg = ""; //$NON-NLS-1$
		}
		// The plugin id comes from the bundle's symbolic name, and the status code is always
		// IStatus.OK.
		IStatus status = new Status(severity, _plugin.getBundle().getSymbolicName(), IStatus.OK, msg, exc);
		_plugin.getLog().log(status);
		if (displayDialog) {
			// The status is written to the log before the dialog opens, so it is recorded whether
			// or not the dialog is shown. Opening the dialog requires the SWT UI thread.
			ErrorDialog.openError(null, null, null, status);
		}
	}
}
