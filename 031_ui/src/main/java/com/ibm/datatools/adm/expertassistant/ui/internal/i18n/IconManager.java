/*
 * Resolves icon images by platform URL and caches them in the plug-in's JFace image registry,
 * using the URL string itself as the registry key. The constants are those URLs, built from folder
 * prefixes in this and other plug-ins. getImage and getImageDescriptor both check the registry
 * first and register a URL-based descriptor on a miss, so either call fills the cache for the
 * other. getIconKeys collects the constants by reflection.
 */
package com.ibm.datatools.adm.expertassistant.ui.internal.i18n;

import com.ibm.datatools.adm.expertassistant.ui.Activator;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

public class IconManager {
	/**
	 * platform:/plugin/ URLs resolve to a path inside the named bundle, so each icon loads only if
	 * its bundle is installed.
	 */
	public static final String UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.adm.expertassistant.ui/icons/";
	public static final String WTP_CORE_UI_ICONS_FOLDER_URL = "platform:/plugin/org.eclipse.wst.rdb.core.ui/icons/";
	public static final String DSE_UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.dse.ui/icons/";
	public static final String ADM_UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.adm.ui/icons/";
	
	public static final String ERROR = UI_ICONS_FOLDER_URL + "error_decorate.gif";
	public static final String DATABASE = UI_ICONS_FOLDER_URL + "database.gif";

	public static final String PREVIEW_ICON_NAME = UI_ICONS_FOLDER_URL + "loading1.gif";
	
	public static final String UP_ARROW = UI_ICONS_FOLDER_URL + "up_arrow.gif";
	public static final String DOWN_ARROW = UI_ICONS_FOLDER_URL + "down_arrow.gif";
	public static final String LEFT_ARROW = UI_ICONS_FOLDER_URL + "left_arrow.gif";
	public static final String RIGHT_ARROW = UI_ICONS_FOLDER_URL + "right_arrow.gif"; 
	
	public static final String TOOLBAR_FILTER = WTP_CORE_UI_ICONS_FOLDER_URL + "filter.gif";
	public static final String NEW_DATABASE = DSE_UI_ICONS_FOLDER_URL + "new_repository_action.gif";
	
	public static final String CHECKMARK = ADM_UI_ICONS_FOLDER_URL + "CheckMark.gif";
	public static final String WARNING = ADM_UI_ICONS_FOLDER_URL + "Warning.gif";
	public static final String RUNNING = ADM_UI_ICONS_FOLDER_URL + "running_cmd.gif";
	
	/**
	 * Reads each declared field with a null instance, which works because every field here is
	 * static, so the result also holds the four folder prefixes; the order follows
	 * getDeclaredFields, which is unspecified, and any exception ends the scan with the keys
	 * gathered so far.
	 */
	public static String[] getIconKeys() {
		ArrayList<String> iconKeys = new ArrayList<String>();

		try {
			Class<?> iconManagerClass = IconManager.class;
			Field[] fields = iconManagerClass.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				String value = null;
				value = (String) fields[i].get(value);
				if (value != null) {
					iconKeys.add(value);
				}
			}
		} catch (Exception e) {}

		return iconKeys.toArray(new String[iconKeys.size()]);

	}

	public static Image getImage(String urlString) {
		
		// Needs the plug-in activator to be running, since getDefault supplies the registry;
		// returned images are owned by the registry and must not be disposed by callers.
		ImageRegistry imageRegistry = Activator.getDefault().getImageRegistry();
		// On a miss, the descriptor is registered and the registry builds the image.
		Image image = imageRegistry.get(urlString);
		
		if (image == null) {
			try {
				// A malformed string throws MalformedURLException, which is an IOException, so the
				// catch logs it and null is returned.
				URL url = new URL(urlString);
				ImageDescriptor desc = ImageDescriptor.createFromURL(url);
				imageRegistry.put(urlString, desc);
				image = imageRegistry.get(urlString);
			} catch (IOException e) {
				System.err.println("Unable to resolve URL" + urlString);
				e.printStackTrace();
			}
		}
		return image;
	}
	
	public static ImageDescriptor getImageDescriptor(String urlString) {
		
		ImageRegistry imageRegistry = Activator.getDefault().getImageRegistry();
		ImageDescriptor imageDescriptor = imageRegistry.getDescriptor(urlString);
		
		if (imageDescriptor == null) {
			try {
				URL url = new URL(urlString);
				imageDescriptor = ImageDescriptor.createFromURL(url);
				// An image is built and disposed at once, so the URL is loaded once before the
				// descriptor is registered; the image itself is not kept.
				imageDescriptor.createImage().dispose();
				imageRegistry.put(urlString, imageDescriptor);
			} catch (IOException e) {
				System.err.println("Unable to resolve URL" + urlString);
				e.printStackTrace();
			}
		}
		return imageDescriptor;
		
	}
	
    /**
     * Returns a fixed notice string; it plays no part in icon lookup.
     */
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-L29 \u00a9 Copyright IBM Corp. 2005, 2009. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}
