package com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n;

import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * This class contains management methods for all icons used within the application. 
 */
public class IconManager {
	// Folders from which icons will be sourced
	public static final String DB2_LUW_UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.adm.command.models.db2.luw/icons/"; //$NON-NLS-1$
	public static final String SQM_CORE_UI_ICONS_FOLDER_URL = "platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/"; //$NON-NLS-1$

	// Icon key values
	public static final String SCHEMA = SQM_CORE_UI_ICONS_FOLDER_URL + "schema.gif"; //$NON-NLS-1$

	/**
	 * Returns a collection of all icon keys managed by this class.
	 * @return
	 * 		all icon keys
	 */
	public static String[] getIconKeys() {
		ArrayList<String> iconKeys = new ArrayList<String>();
		try {
			// Each declared field is read with a null target, which works for static fields;
			// fields that cannot be read this way are skipped, and a field whose value is null is
			// left out.
			Class c = Class.forName(IconManager.class.getName());
			Field[] fields = c.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				String value = null;
				try {
					value = (String) fields[i].get(value);
				} catch (IllegalArgumentException e) {
					// No action required
				} catch (IllegalAccessException e) {
					// No action required
				}
				if (value != null) {
					iconKeys.add(value);
				}
			}
		} catch (ClassNotFoundException e) {
			// No action required
		}
		
		// Returns an empty array, never null, when no keys are found or the class lookup fails.
		return iconKeys.toArray(new String[iconKeys.size()]);
	}
	
	/**
	 * Returns an image.  If the image cannot be returned, null will be returned instead.
	 * @param key
	 * 		the image key
	 * @return
	 * 		the image
	 */
	public static Image getImage(String key) {
		// The plugin's shared registry caches descriptors by key, so the key string doubles as the
		// image URL.
		ImageRegistry registry = Activator.getDefault().getImageRegistry();
		
		// Try to get image
		Image image = registry.get(key);

		// If image doesn't exist yet, try to create it before reading
		if (image == null) {
			try {
				// The key must be a full URL such as SCHEMA; any other string fails here, is
				// logged, and null is returned.
				URL url = new URL(key);
				ImageDescriptor imageDescriptor = ImageDescriptor.createFromURL(url);
				// The descriptor is registered under the same key so this and later lookups go
				// through the registry.
				registry.put(key, imageDescriptor);
				image = registry.get(key);
			} catch (IOException exception) {
				// Print error and return null
				System.err.println("Unable to resolve url" + key); //$NON-NLS-1$
				exception.printStackTrace();
			}
		}
		
		// Null when the key could not be turned into a URL; callers must check for it.
		return image;
	}
	
	/**
	 * Returns an image descriptor.  If the image descriptor cannot be returned, null will be
	 * returned instead.
	 * @param key
	 * 		the image key
	 * @return
	 * 		the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String key) {
		// Uses the same registry and key rules as getImage, so both methods share cached entries.
		ImageRegistry registry = Activator.getDefault().getImageRegistry();

		// Try to get image descriptor
		ImageDescriptor imageDescriptor = registry.getDescriptor(key);
		
		// If image descriptor doesn't exist yet, try to create it before reading
		if (imageDescriptor == null) {
			try {
				URL url = new URL(key);
				// A malformed key leaves the descriptor null, and null is returned after logging.
				imageDescriptor = ImageDescriptor.createFromURL(url);
				imageDescriptor.createImage().dispose();
				// Registering the descriptor lets getImage find the entry for this key.
				registry.put(key, imageDescriptor);
			} catch (IOException exception) {
				// Print error and return null
				System.err.println("Unable to resolve url" + key); //$NON-NLS-1$
				exception.printStackTrace();
			}
		}
		
		return imageDescriptor;
	}
}
