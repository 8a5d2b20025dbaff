package com.ibm.datatools.sqlxeditor;

import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;

import java.net.URL;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * Manages retrieving SQL/XML Editor specific resources, which at
 * this point consist of strings and images.
 */
public class SQLXEditorResources {
	
	/** String to retrieve localized resources from the SQL/XML Editor resource bundle */
	private static final String RESOURCE_BUNDLE = "com.ibm.datatools.sqlxeditor.SQLXEditorResources"; //$NON-NLS-1$
	/** the bundle-relative path of the folder containing image files */
	public static final IPath ICONS_PATH= new Path("icons"); //$NON-NLS-1$
	/** the SQL/XML Editor resource bundle */
	private static ResourceBundle fgResourceBundle;

	
	/** Default empty constructor */
	private SQLXEditorResources() { }

	/**
	 * Returns the SWT image associated with a given key in the
	 * SQL/XML Editor plugin's image registry. The image registry
	 * maintains a one-to-one mapping between the key and image.
	 * @param key the image name
	 * @return the image instance
	 */
	public static Image getImage(String key) {
		Image image= null;
		ImageRegistry imageRegistry= SQLXEditorPluginActivator.getDefault().getImageRegistry();
		image= imageRegistry.get(key);
		// The image is created and registered on first request; afterwards the registry returns
		// the same instance and owns its disposal.
		if (image == null) {
			imageRegistry.put(key, getImageDescriptor(key));
			image= imageRegistry.get(key);
		}
		return image;
	}
	
	/**
	 * Gets the image descriptor for the given image name
	 * @param key the image name
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String key) {
		ImageDescriptor imageDescriptor= null;
		// For example, the key "table" gives "icons/table.gif"; String.valueOf turns a null key
		// into "icons/null.gif".
		IPath path= ICONS_PATH.append(new StringBuilder(String.valueOf(key)).append(".gif").toString()); //$NON-NLS-1$
		// FileLocator.find returns null when the icon is not in the bundle.
		URL imageURL= FileLocator.find(SQLXEditorPluginActivator.getDefault().getBundle(), path, null);
		imageDescriptor= ImageDescriptor.createFromURL(imageURL);		
		return imageDescriptor;
	}

	/**
	 * Returns the localized string for the given key.
	 * @param key The key for the string to get
	 * @return String object
	 */
	public static String getString(String key) {
		String value = null;
		ResourceBundle bundle = getResourceBundle();
		try {
			// Without a bundle the key itself is returned; a key missing from the bundle comes
			// back wrapped, e.g. "!Untitled_Directory_Path!".
			value = ((bundle!=null) ? bundle.getString(key) : key);
		} catch (MissingResourceException e) {
			value = new StringBuilder("!").append(key).append("!").toString(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return value;
	}
	
	/**
	 * Returns the localized formatted string for the given key.
	 * @param key The key for the string to get
	 * @param args The arguments for the formatted string
	 * @return String object
	 */
	public static String getString(String key, Object[] args) {
		String value = null;
		value = getString(key);
		// With null args the string is returned unformatted, so quotes and braces stay as written.
		if (args != null) {
			value = MessageFormat.format(value, args);
		}
		return value;
	}

	/**
	 * Gets the SQL/XML Editor resource bundle.
	 * @return the resource bundle
	 */
	public static ResourceBundle getResourceBundle() {
		// Loaded lazily once; after a failed load the field stays null and loading is retried on
		// the next call.
		if (fgResourceBundle == null) {
			try {
				fgResourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
			} catch (MissingResourceException x) {
				fgResourceBundle = null;
			}
		}
		return fgResourceBundle;
	}

}
