/*
 * Keeps image constants as platform: URLs that serve both as keys in the plug-in's JFace
 * ImageRegistry and as the location each image is loaded from. getIconKeys gathers those constants
 * by reflection for bulk registration. getImage and getImageDescriptor look a key up in the shared
 * registry and, on a miss, parse the key as a URL, register a descriptor and return the result.
 * Because both methods use the same registry, a key loaded through one is found by the other.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.i18n;

import com.ibm.datatools.dse.db2.luw.ui.Activator;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * This provides methods and constants for working with Images and ImageDescriptors in the DSE UI.
 *
 */

public class IconManager {
	
	public static final String WTP_CORE_UI_ICONS_FOLDER_URL = "platform:/plugin/org.eclipse.wst.rdb.core.ui/icons/"; //$NON-NLS-1$
	public static final String DSE_UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.uom.ui/icons/"; //$NON-NLS-1$
	public static final String DSE_DB2_LUW_UI_URL = "platform:/plugin/com.ibm.datatools.dse.db2.luw.ui/icons/"; //$NON-NLS-1$

	
	// Toolbar images
	public static final String TOOLBAR_FILTER = WTP_CORE_UI_ICONS_FOLDER_URL + "filter.gif"; //$NON-NLS-1$
	public static final String NEW_DATABASE = DSE_UI_ICONS_FOLDER_URL + "new_repository_action.gif"; //$NON-NLS-1$

	// LUW specific images
	public static final String NICKNAME = DSE_DB2_LUW_UI_URL +"nickname.gif"; //$NON-NLS-1$
	public static final String REMOTESERVER = DSE_DB2_LUW_UI_URL + "remoteServer.gif"; //$NON-NLS-1$
	public static final String USERMAPPINGS = DSE_DB2_LUW_UI_URL + "userMapping.gif"; //$NON-NLS-1$
	public static final String PACKAGE = DSE_DB2_LUW_UI_URL + "package.gif";  //$NON-NLS-1$
	public static final String XMLSCHEMA = DSE_DB2_LUW_UI_URL + "xmlschema.gif"; //$NON-NLS-1$
	
	
	
	
	/**
	 * Returns an array of all the Icon Keys so that they can be initialized into the registry
	 * when the plugin is activiated.
	 */
	public static String[] getIconKeys(){
		// Collects every field whose value reads as a non-null String, the three folder URLs
		// included, so with the current fields it returns ten entries.
		ArrayList<String> iconKeys = new ArrayList<String>();
		
		
		try {
			Class iconClass = Class.forName(IconManager.class.getName());
			Field[] fields = iconClass.getDeclaredFields();
			// getDeclaredFields gives no guaranteed order, so callers should not rely on the order
			// of the returned keys.
			for (Field element : fields) {
				String val = null;
				try {
					// get(null) reads a static field; a failed read leaves val null and the field
					// is skipped.
					val = (String)element.get(null);
				} catch (IllegalArgumentException e) {
				} catch (IllegalAccessException e) {
				}
				if (val != null){
					iconKeys.add(val);
				}
			}
		} catch (ClassNotFoundException e) {
		}
		
		

		return iconKeys.toArray(new String[iconKeys.size()]);
		
		
	}
	

	/**
	 * Returns the registry-owned Image for the key, or null when the key is not a valid URL; the
	 * registry disposes its images, so callers must not.
	 */
	public static Image getImage(String p_key){
		ImageRegistry registry = Activator.getDefault().getImageRegistry();
		Image image = registry.get(p_key);
		if (image == null){
			try {
				// A malformed key throws MalformedURLException, a subclass of IOException, which
				// the catch below handles.
				URL url = new URL(p_key);
				ImageDescriptor descr = ImageDescriptor.createFromURL(url);
				registry.put(p_key, descr);
				image = registry.get(p_key);
			} catch (IOException e) {
				System.err.println("Unable to resolve url" + p_key); //$NON-NLS-1$
				e.printStackTrace();
			}
		}
		
		return image;
		
	}

	
	/**
	 * Returns the registered descriptor, creating it from the key as a URL on a miss, or null when
	 * the key cannot be parsed as a URL.
	 */
	public static ImageDescriptor getImageDescriptor(String p_key){
		ImageRegistry registry = Activator.getDefault().getImageRegistry();
		ImageDescriptor descr = registry.getDescriptor(p_key);
		if (descr == null){
			try {
				URL url = new URL(p_key);
				descr = ImageDescriptor.createFromURL(url);
				descr.createImage().dispose();
				registry.put(p_key, descr);
			} catch (IOException e) {
				System.err.println("Unable to resolve url" + p_key); //$NON-NLS-1$
				e.printStackTrace();
			}
		}

		return descr;
	}

	

	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 " + //$NON-NLS-1$
			   "\ufffd Copyright Examplesoft 2005, 2012. " + //$NON-NLS-1$
               "All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$
	}

	
}
