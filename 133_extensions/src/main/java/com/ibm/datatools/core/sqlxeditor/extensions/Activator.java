/*
 * Plug-in activator that keeps a static reference to the running instance between start and stop.
 * It also offers static helpers that load bundle icons, resolve localized strings from a resource
 * bundle loaded on first use, and write status entries to the plug-in log. The helpers reach the
 * instance through getDefault, so they work only while the plug-in is started.
 */
package com.ibm.datatools.core.sqlxeditor.extensions;

import java.net.URL;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.core.sqlxeditor.extensions";
	/**
	 * Name of the workspace project used as the internal save location; SQLXEditor2ForDSE compares
	 * path segments against it, ignoring case.
	 */
	public static String PROJECT_NAME = ".sqlxeditor_project";
	public static String UTF_8 ="UTF-8";

	private static Activator plugin;

	/**
	 * Base name of the bundle that getResourceBundle loads, separate from the messages bundle that
	 * IAManager reads.
	 */
	protected static final String PROPERTIES = "com/ibm/datatools/sqlxeditor/extensions/nl1/ExternalEditorResources";
	protected static ResourceBundle properties = null;
	protected static final IPath ICONS_PATH= new Path("icons"); //$NON-NLS-1$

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

	public static ImageDescriptor getImageDescriptor(String key) {

		// Keys are given without an extension, so a key of run resolves to icons/run.gif inside
		// this bundle.
		IPath path = ICONS_PATH.append(key + ".gif");
		URL imageURL = FileLocator.find(getDefault().getBundle(), path, null);		
		return ImageDescriptor.createFromURL(imageURL);
	}

	public static Image getImage(String path) {

		ImageDescriptor id = imageDescriptorFromPlugin(PLUGIN_ID, path);

		return id.createImage();
	}

	public static ResourceBundle getResourceBundle(){

		// The bundle is loaded once and cached; if loading fails, the error is logged and the
		// field stays null, so the next call tries again.
		if (properties == null){
			try {
				properties = ResourceBundle.getBundle(PROPERTIES);
			}
			catch (MissingResourceException exception) {
				getDefault().writeLog(IStatus.ERROR, 0, "Activator:getResourceBundle.", exception);
			}
		}

		return properties;
	}

	public static String getString(String key){

		return getString(key, null);
	}

	public static String getString(String key, Object[] substitutions){

		// Only when substitutions are given is the text run through MessageFormat, so {0} in the
		// text becomes the first array element.
		String value = getResourceBundle().getString(key);

		if (substitutions != null) {
			value = MessageFormat.format(value, substitutions);
		}

		return value;
	}

	public void writeLog(int severity, int code, String message, Throwable exception){

		// Each entry is tagged with this bundle's symbolic name as the plug-in id.
		getLog().log(new Status(severity, getBundle().getSymbolicName(), code, message, exception));
	}
}
