package com.ibm.datatools.db2.zseries.storage.internal.ui.util;

import com.ibm.datatools.db2.zseries.storage.ui.UiPlugin;

import java.net.URL;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * This class provides the access to Registry classes, from where we can access
 * the Strings present in some properties file and images
 * 
 * 
 */
public class ResourceLoader {

	/**
	 * Reference to the plugin.
	 */
	private static final UiPlugin plugin = UiPlugin.getDefault();

	/**
	 * Constants for resource bundles.
	 */
	private static final String RESOURCE_PATH = "com/ibm/datatools/db2/zseries/storage/ui/l10n/";
	private static final String UI_RESOURCES = "db2zSeriesStorageUI";
	private static final String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND"; //$NON-NLS-1$
	private static final String ICONS_DIRECTORY = "icons/"; //$NON-NLS-1$
	
	/**
	 * The location to the icons directory.
	 */
	private String iconLocation;
	
	/**
	 * The resource bundles.
	 */
	private ResourceBundle bundle = ResourceBundle.getBundle(
			RESOURCE_PATH + UI_RESOURCES);

	/**
	 * A singleton instance.
	 */
	public static final ResourceLoader INSTANCE = new ResourceLoader();

	/**
	 * Constructor. Private for singleton.
	 */
	private ResourceLoader() {
		// If resolution fails the exception is swallowed and iconLocation stays null, so later
		// image loads build a path starting with "null" and return no image.
		try {
			// The plugin root entry is resolved to its URL (a folder or the bundle's jar) and "icons/"
			// appended; the image path must end up directly under that directory.
			iconLocation = FileLocator.resolve(
					UiPlugin.getDefault().getBundle().getEntry("/"))
					.toString()
					+ ICONS_DIRECTORY;
		} catch (Exception e) {
		}
	}

	/**
	 * Fetches the requested image provided in the imagePath
	 * 
	 * @param imagePath
	 * @return
	 */
	public Image queryImageFromRegistry(String imagePath) {
		// Registry lookup is keyed by the image name alone, so two callers using the same name
		// share one Image and must not dispose it.
		Image image = null;
		// get image from image registry. If not there, then query from files,
		// if found store in registry
		if ((image = plugin.getImageRegistry().get(imagePath)) == null) {
			image = queryImage(imagePath);
			// A failed load stores nothing, and the next call for that key tries the file again.
			if (image != null)
				plugin.getImageRegistry().put(imagePath, image);
		}
		return image;
	}

	/**
	 * Loads an image from the product's icons directory
	 * 
	 * @param imagePath
	 *            the image name
	 * @return the image or <code>null</code> if not found
	 */
	private Image queryImage(String imagePath) {
		Image image = null;
		try {
			// A missing image is a null return; any other load failure is printed and turned into one.
			image = ImageDescriptor.createFromURL(new URL(iconLocation + imagePath)).createImage(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * Return the String from resource bundle for the resource id
	 * 
	 * @param stringID
	 * @return
	 */
	public String queryString(String stringID) {
		// Any lookup failure, including a missing key or a null id, yields the NO_RESOURCE_FOUND
		// marker instead of an exception, so callers always get a non-null string.
		try {
			String resource = null;
			resource = bundle.getString(stringID);
			return resource;
		} catch (Throwable e) {
			return NO_RESOURCE_FOUND;
		}
	}
}
