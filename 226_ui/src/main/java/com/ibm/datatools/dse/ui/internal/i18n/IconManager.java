/*
 * Defines icon locations as platform:/plugin URL strings into the icons folders of three plugins.
 * Each string serves both as the URL to load from and as the key in the image registry of
 * AdministratorUIPlugin. getIconKeys gathers all those strings by reflection. getImage and
 * getImageDescriptor first look the key up in that shared registry. On a miss they build a
 * descriptor from the key parsed as a URL and register it, so whichever runs first for a key fills
 * the entry the other then finds.
 */
package com.ibm.datatools.dse.ui.internal.i18n;

import com.ibm.datatools.uom.ui.AdministratorUIPlugin;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * Every field is a static String; getIconKeys casts each field's value to String and catches only
 * the two reflective access exceptions around that cast.
 */
public class IconManager {

	// SQM Platform UI icons
	public static final String SQM_CORE_UI_ICONS_FOLDER_URL = "platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/";
	public static final String FILTER_DECORATION = SQM_CORE_UI_ICONS_FOLDER_URL
		+ "filter_decorate.gif";
	public static final String DATABASE = SQM_CORE_UI_ICONS_FOLDER_URL
		+ "database.gif";

	// WTP Platform UI icons
	public static final String WTP_CORE_UI_ICONS_FOLDER_URL = "platform:/plugin/org.eclipse.wst.rdb.core.ui/icons/";
	public static final String TOOLBAR_FILTER = WTP_CORE_UI_ICONS_FOLDER_URL
		+ "filter.gif";

	// UI icons
	public static final String	DSE_UI_ICONS_FOLDER_URL					= "platform:/plugin/com.ibm.datatools.dse.ui/icons/";
	/**
	 * Keys are the folder URL plus a file name, e.g. NEW_DATABASE is
	 * platform:/plugin/com.ibm.datatools.dse.ui/icons/new_repository_action.gif.
	 */
	public static final String	NEW_DATABASE							= DSE_UI_ICONS_FOLDER_URL
																				+ "new_repository_action.gif";
	public static final String	CLOSED_FOLDER							= DSE_UI_ICONS_FOLDER_URL
																				+ "closedFolder.gif";
	public static final String	FILE_OBJ								= DSE_UI_ICONS_FOLDER_URL
																				+ "file_obj.gif";
	public static final String	DB2HOST									= DSE_UI_ICONS_FOLDER_URL
																				+ "db2host.gif";
	public static final String	DB2INSTANCE								= DSE_UI_ICONS_FOLDER_URL
																				+ "db2instance.gif";
	public static final String	PROFILE									= DSE_UI_ICONS_FOLDER_URL
																				+ "profile.gif";
	public static final String	WORKING_SET								= DSE_UI_ICONS_FOLDER_URL
																				+ "workingset.gif";

	public static final String	HIERARCHICAL_PRESENTATION				= DSE_UI_ICONS_FOLDER_URL
																				+ "presentation_hierarchical.gif";
	public static final String	FLAT_PRESENTATION						= DSE_UI_ICONS_FOLDER_URL
																				+ "presentation_flat.gif";
	public static final String	SORT_ASCENDING							= DSE_UI_ICONS_FOLDER_URL
																				+ "sort_ascending.png";
	public static final String	SORT_DESCENDING							= DSE_UI_ICONS_FOLDER_URL
																				+ "sort_descending.png";										
	public static final String	FILTER_ASCENDING						= DSE_UI_ICONS_FOLDER_URL
																				+ "filtered_ascending_sort.png";
	public static final String	FILTER_DESCENDING						= DSE_UI_ICONS_FOLDER_URL
																				+ "filtered_descending_sort.png";
	public static final String	FILTER_NOSORT							= DSE_UI_ICONS_FOLDER_URL
																				+ "filtered_unsorted.png";
	public static final String	INSTANCE								= DSE_UI_ICONS_FOLDER_URL
																						+ "instance.gif";
	public static final String	CREATE									= DSE_UI_ICONS_FOLDER_URL
																						+ "new.gif";
	public static final String	REFRESH_DB								= DSE_UI_ICONS_FOLDER_URL
																						+ "refreshDatabase.gif";
	public static final String	ERROR									= DSE_UI_ICONS_FOLDER_URL
																						+ "error_decorate.gif";
	public static final String	BACKWARD_ENABLED						= DSE_UI_ICONS_FOLDER_URL
																						+ "backward_enabled.gif";
	public static final String	FORWARD_ENABLED							= DSE_UI_ICONS_FOLDER_URL
																						+ "forward_enabled.gif";
	public static final String	REFRESH_BASIC							= DSE_UI_ICONS_FOLDER_URL
																						+ "refresh.gif";	
	public static final String	HOURGLASS								= DSE_UI_ICONS_FOLDER_URL
																						+ "wait_cell.png";
	public static final String  OLE_ERROR								= DSE_UI_ICONS_FOLDER_URL
																						+ "error_cell.png";
	public static final String	TOGGLE_FILTER							= DSE_UI_ICONS_FOLDER_URL
																						+ "filter_on_off.gif";
	public static final String	FILTERS 								= DSE_UI_ICONS_FOLDER_URL
																						+ "filters.gif";
	public static final String	CLEARSORT 								= DSE_UI_ICONS_FOLDER_URL
																						+ "clearsort.gif";	
	public static final String	SORTING 								= DSE_UI_ICONS_FOLDER_URL
																						+ "sorting.gif";																					
	public static final String  OLE_CONTENTS							= DSE_UI_ICONS_FOLDER_URL 
																						+ "arrange_contents.gif";
	/**
	 * Same string as REFRESH_BASIC, so both constants share one registry entry and one image;
	 * SHOW, OLE_BACKWARD_NAV and OLE_FORWARD_NAV likewise equal WORKING_SET, BACKWARD_ENABLED and
	 * FORWARD_ENABLED.
	 */
	public static final String  REFRESH								    = DSE_UI_ICONS_FOLDER_URL
																						+ "refresh.gif";

	public static final String  SHOW									= DSE_UI_ICONS_FOLDER_URL 
																				        + "workingset.gif";
	public static final String  LOAD_SQL								= DSE_UI_ICONS_FOLDER_URL 
																						+ "load_sql.png";	
	public static final String  UNLOAD_SQL								= DSE_UI_ICONS_FOLDER_URL 
																						+ "unload_sql.png";	
	public static final String  BROWSE_DATA							= DSE_UI_ICONS_FOLDER_URL 
																						+ "browse_data.png";	
	public static final String  PROPERTIES								= DSE_UI_ICONS_FOLDER_URL 	
																				        + "properties.png";
		
	public static final String	OLE_BACKWARD_NAV						= DSE_UI_ICONS_FOLDER_URL
																	        + "backward_enabled.gif";
	public static final String	OLE_FORWARD_NAV							= DSE_UI_ICONS_FOLDER_URL
																			+ "forward_enabled.gif";
	public static final String LIST_VIEW = DSE_UI_ICONS_FOLDER_URL + "listviewicon.gif";
	
	/**
	 * Returns the values of all declared fields, including the three folder URLs, which name no
	 * image file, and with repeated values kept, so the refresh.gif URL appears twice.
	 */
	public static String[] getIconKeys() {
		ArrayList<String> iconKeys = new ArrayList<String>();
		try {
			Class<?> c = Class.forName(IconManager.class.getName());
			Field f[] = c.getDeclaredFields();
			for (int i=0; i < f.length; i++) {
				String val = null;
				try {
					// Every field is static, so the object argument, here null, is ignored and the
					// class's own value is read.
					val = (String)f[i].get(val);
				} catch (IllegalArgumentException e) {
				} catch (IllegalAccessException e) {
				}
				// A field whose value is null is skipped.
				if (val != null) {
					iconKeys.add(val);
				}
			}
		} catch (ClassNotFoundException e) {
			// Ignore
		}
		return (String[]) iconKeys.toArray(new String[iconKeys.size()]);
	}
	
	/**
	 * Returns the image with the given key from the registry, creating it from
	 * the key URL and adding its descriptor to the registry if not present yet
	 * 
	 * @param key
	 *            key to use for image
	 * @return the image with the given key, or <code>null</code> if it could not be resolved
	 */
	public static Image getImage(String key) 
	{
		// The registry belongs to the AdministratorUIPlugin singleton, so images cached here are
		// shared by all callers and owned by the registry; callers must not dispose the returned
		// image.
		ImageRegistry registry = AdministratorUIPlugin.getDefault().getImageRegistry();
		Image image = registry.get(key);
		// On a miss the key itself is parsed as the image's URL.
		if(image == null)
		{
			try {
				// A key that is not a valid URL throws MalformedURLException, a subclass of
				// IOException, so it lands in the catch below and null is returned.
				URL url = new URL(key);
				ImageDescriptor	descr = ImageDescriptor.createFromURL(url);
				// Only the descriptor is registered. This and later calls get the image the registry
				// builds from it.
				registry.put(key, descr);
				image = registry.get(key);
			} catch (IOException e) {
				System.err.println(new StringBuilder("Unable to resolve url").append(key).toString());
				e.printStackTrace();
			}
		}
		return image;
	}

	/**
	 * Returns the image descriptor with the given key from the registry,
	 * creating it from the key URL and adding it to the registry if not present yet
	 * 
	 * @param key
	 *            key to use for image
	 * @return the image descriptor with the given key, or <code>null</code> if it could not be resolved
	 */
	public static ImageDescriptor getImageDescriptor(String key) 
	{
		ImageRegistry registry = AdministratorUIPlugin.getDefault().getImageRegistry();
		// getDescriptor also finds entries registered by getImage, since both use the same
		// registry and key.
		ImageDescriptor descr = registry.getDescriptor(key);
		if(descr == null)
		{
			try {
				URL url = new URL(key);
				descr = ImageDescriptor.createFromURL(url);
				// Registers the descriptor under the key; this is only reached when getDescriptor
				// found none for it.
				registry.put(key, descr);
				// Asking for the image makes the registry build it from the descriptor now; the
				// Image itself is not used here.
				@SuppressWarnings("unused")
				Image image = registry.get(key);
			} catch (IOException e) {
				System.err.println(new StringBuilder("Unable to resolve url").append(key).toString());
				e.printStackTrace();
			}
		}
		// On the failure path descr stays null, so the caller gets null.
		return descr;		
	}

	public static String copyright()
	{
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
	}


}
