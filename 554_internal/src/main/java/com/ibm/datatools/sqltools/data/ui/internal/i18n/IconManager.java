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
 * Each constant is a platform:/plugin URL that also serves as its key in the plug-in's shared
 * ImageRegistry.
 */
public class IconManager {
	/**
	 * The URL root to this plug-in's icons folder
	 */
	public static final String UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.sqltools.data.ui/icons/";

	
	/**
	 * The String "platform:/plugin/com.ibm.datatools.sqltools.data.ui/icons/refresh.gif" 
	 */
	public static final String REFRESH = UI_ICONS_FOLDER_URL + "refresh.gif";

	
	/**
	 * The String "platform:/plugin/com.ibm.datatools.sqltools.data.ui/icons/filter.gif" 
	 */
	public static final String FILTER = UI_ICONS_FOLDER_URL + "filter.gif";

	
	/**
	 * The String "platform:/plugin/com.ibm.datatools.sqltools.data.ui/icons/save.gif" 
	 */
	public static final String SAVE = UI_ICONS_FOLDER_URL + "save.gif";

	
	/**
	 * The String "platform:/plugin/com.ibm.datatools.sqltools.data.ui/icons/browse_data.png"
	 */
	public static final String BROWSE_DATA = UI_ICONS_FOLDER_URL + "browse_data.png";

	
	/**
	 * The String "platform:/plugin/com.ibm.datatools.sqltools.data.ui/icons/edit_data.gif"
	 */
	public static final String EDIT_DATA = UI_ICONS_FOLDER_URL + "edit_data.gif";
	

    /**
     * The URL of the commit icon
     */    
	public static final String COMMIT_DATA = UI_ICONS_FOLDER_URL + "commit_data.gif";

    /**
     * The URL of the commit inactive icon
     */    
	public static final String COMMIT_DATA_INACTIVE = UI_ICONS_FOLDER_URL + "commit_data_inactive.gif";

	/**
	 * Returns all icon keys
	 * 
	 * @return the string array containing all icon keys defined here
	 */
	public static String[] getIconKeys() {
		// Every declared field is read as a static String, so the folder root URL is returned as a
		// key too. A non-String or instance field throws an exception that ends the scan, and only
		// the keys found so far are returned. Field order follows getDeclaredFields, which is
		// unspecified.
		ArrayList<String> keys = new ArrayList<String>();
		try {
			Class<?> clazz = IconManager.class;
			Field[] fields = clazz.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				String fieldName = null;
				// Passing null as the target object works only because these fields are static.
				fieldName = (String) fields[i].get(fieldName);
				if (fieldName != null) {
					keys.add(fieldName);
				}
			}
		} catch (Exception ex) {
		}
		return keys.toArray(new String[keys.size()]);
	}
	
	/**
	 * On a miss, the descriptor is stored in the registry, and the image returned is the one the
	 * registry creates from it. Returns null when the URL is malformed.
	 */
	public static Image getImage(String url) {
		ImageRegistry reg = DataUIPlugin.getDefault().getImageRegistry();
		// First see if the image is already created
		Image image = reg.get(url);
		if (image == null) {
			try {
				// Try to load the URL
				URL descriptorURL = new URL(url);
				// Get the descriptor by reading the URL contents
				ImageDescriptor id = ImageDescriptor.createFromURL(descriptorURL);
				reg.put(url, id);
				// The registry creates the image, if something wrong with URL or contents it will
				// default to the Missing Image Descriptor icon
				image = reg.get(url);
			} catch (IOException e) {
				System.err.println("Unable to resolve URL" + url);
				e.printStackTrace();
			}
		}
		return image;
	}

	/**
	 * Uses the same registry keys as getImage, so a descriptor registered by either method is
	 * found by the other. Returns null for a malformed URL.
	 */
	public static ImageDescriptor getImageDescriptor(String url) {
		ImageRegistry reg = DataUIPlugin.getDefault().getImageRegistry();
		ImageDescriptor image = reg.getDescriptor(url);
		if (image == null) {
			try {
				// Try to load the URL
				URL descriptorURL = new URL(url);
				// Get the descriptor by reading the URL contents
				image = ImageDescriptor.createFromURL(descriptorURL);
				// Create the image, if something wrong with URL or contents it will default to the
				// Missing Image Descriptor icon
				image.createImage().dispose();
				
				reg.put(url, image);
			} catch (IOException e) {
				System.err.println("Unable to resolve URL" + url);
				e.printStackTrace();
			}
		}
		return image;

	}
}
