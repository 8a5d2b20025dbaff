package com.ibm.datatools.sqltools.data.ui.internal.i18n;

import com.ibm.datatools.sqltools.data.ui.DataUIPlugin;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * This class includes constants of URLS for folder paths, and specific icons.
 * Also includes a getImage(String url) method to get icons by their url.
 */
public class IconManager {
	/**
	 * Every icon key is a platform:/plugin URL, so getImage can pass it straight to new URL and
	 * resolve it inside this plug-in.
	 */
	public static final String UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.sqltools.data.ui/icons/"; //$NON-NLS-1$
	public static final String REFRESH = UI_ICONS_FOLDER_URL + "refresh.gif"; //$NON-NLS-1$
	public static final String FILTER = UI_ICONS_FOLDER_URL + "filter.gif"; //$NON-NLS-1$
	public static final String SAVE = UI_ICONS_FOLDER_URL + "save.gif"; //$NON-NLS-1$
	public static final String BROWSE_DATA = UI_ICONS_FOLDER_URL + "browse_data.png"; //$NON-NLS-1$
	public static final String EDIT_DATA = UI_ICONS_FOLDER_URL + "edit_data.gif"; //$NON-NLS-1$
	public static final String COMMIT_DATA = UI_ICONS_FOLDER_URL + "commit_data.gif"; //$NON-NLS-1$
	public static final String COMMIT_DATA_INACTIVE = UI_ICONS_FOLDER_URL + "commit_data_inactive.gif"; //$NON-NLS-1$

	/**
	 * Returns a String array containing all the keys from this class.
	 * 
	 * @return the values of the icon key fields
	 */
	public static String[] getIconKeys() {
		// Collects the values of all static fields of this class, not only the icon constants. The
		// order follows getDeclaredFields, which the JVM does not guarantee.
		ArrayList<String> keys = new ArrayList<String>();

		// Use reflection to iterate through all the fields in this class and
		// add the value to the returned array
		try {
			Class<?> clazz = IconManager.class;
			Field[] fields = clazz.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				String field = null;
				// Reading with a null target works only for static fields. An instance field, or a
				// value that is not a String, throws, and the catch below then ends the scan and
				// returns the keys found so far.
				field = (String) fields[i].get(field);
				if (field != null) {
					keys.add(field);
				}
			}
		} catch (Exception ex) {
			// ignore it.
		}

		return keys.toArray(new String[keys.size()]);
	}

	public static Image getImage(String url) {
		// The plug-in's image registry caches by URL, so later calls reuse the same image. The
		// registry disposes it, so callers must not.
		ImageRegistry registry = DataUIPlugin.getDefault().getImageRegistry();
		Image image = registry.get(url);
		if (image == null) {
			URL iconUrl = null;
			try {
				iconUrl = new URL(url);
				ImageDescriptor descriptor = ImageDescriptor
						.createFromURL(iconUrl);
				registry.put(url, descriptor);
				image = registry.get(url);
			} catch (IOException ioException) {
				// On a malformed URL this logs and returns null, so callers must handle a null
				// image.
				System.err.println("Unable to resolve URL" + url); //$NON-NLS-1$
				ioException.printStackTrace();
			}
		}
		return image;
	}

	public static ImageDescriptor getImageDescriptor(String url) {
		ImageRegistry registry = DataUIPlugin.getDefault().getImageRegistry();
		ImageDescriptor descriptor = registry.getDescriptor(url);
		if (descriptor == null) {
			URL iconUrl = null;
			try {
				iconUrl = new URL(url);
				descriptor = ImageDescriptor.createFromURL(iconUrl);
				// The image made here is disposed at once. Null is returned if the URL is
				// malformed.
				descriptor.createImage().dispose();
				registry.put(url, descriptor);
			} catch (IOException ioException) {
				System.err.println("Unable to resolve URL" + url); //$NON-NLS-1$
				ioException.printStackTrace();
			}
		}
		return descriptor;
	}
}
