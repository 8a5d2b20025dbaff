package com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * Holds the platform URLs used as icon keys; each key is both the image registry key and the URL
 * the image is loaded from.
 */
public class IconManager {
	public static final String DB2_LUW_UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/"; //$NON-NLS-1$

	/*
	 * Standard Icons
	 */
	public static final String BACKUP_DATABASE_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "backupDatabase.gif"; //$NON-NLS-1$

	public static final String UPARROW_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "uparrow.gif"; //$NON-NLS-1$

	public static final String DOWNARROW_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "downarrow.gif"; //$NON-NLS-1$

	public static final String GROUP_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "group.gif"; //$NON-NLS-1$

	public static final String UNGROUP_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "ungroup.gif"; //$NON-NLS-1$

	public static final String SELECT_ITEM_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "selectPart.gif"; //$NON-NLS-1$

	public static final String DESELECT_ITEM_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "deselectPart.gif"; //$NON-NLS-1$

	public static final String CATALOG_PART_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "catalogPart.gif"; //$NON-NLS-1$

	public static final String CHECKED_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "checkboxselected.gif"; //$NON-NLS-1$

	public static final String UNCHECKED_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "checkboxcleared.gif"; //$NON-NLS-1$ 

	public static final String REORG_TABLE_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "reorg_table.gif"; //$NON-NLS-1$

	public static final String REORG_INDEX_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "reorg_index.gif"; //$NON-NLS-1$

	public static final String QUIESCE_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "quiesce.gif"; //$NON-NLS-1$

	public static final String UNQUIESCE_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "unquiesce.gif"; //$NON-NLS-1$

	public static final String REBIND_PACKAGE_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "rebind.gif"; //$NON-NLS-1$

	public static final String RESTORE_DATABASE_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "restore.gif"; //$NON-NLS-1$

	public static final String CONFIG_DLOGGING_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "config-dlogging.gif";

	public static final String CONFIGURE_AUTOMATIC_MAINTENANCE_ICON = DB2_LUW_UI_ICONS_FOLDER_URL
			+ "config-automaint.gif"; //$NON-NLS-1$
	
	public static final String CONFIGURE_INFO_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "infoLink.gif";
	
	public static final String CONFIGURE_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "configure.gif";
	
	public static final String STOP_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "stop.gif"; 
	
	public static final String START_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "start.gif";
	
	public static final String REFRESH_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "refresh.gif"; 
	
	/**
	 * Not final, unlike the other keys, but getIconKeys still reports it because it reads every
	 * declared field.
	 */
	public static String ERROR	= DB2_LUW_UI_ICONS_FOLDER_URL + "error_decorate.gif"; //$NON-NLS-1$

	/**
	 * @return the values of all icon key fields declared in this class
	 */
	public static String[] getIconKeys() {
		ArrayList<String> iconKeys;
		try 
		{
			iconKeys = new ArrayList<String>();
			Class<?> iconManagerClass = Class.forName(IconManager.class.getName());
			Field[] fields = iconManagerClass.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) 
			{
				String value = null;
				try 
				{
					// Passing null as the target works for static fields; any non-String field
					// would throw ClassCastException here, which is not caught.
					value = (String) fields[i].get(value);
				} 
				catch (IllegalArgumentException e) 
				{
					// cannot obtain the value via get, skip the field
				} 
				catch (IllegalAccessException e) 
				{
					// cannot obtain the value via get, skip the field
				}

				// Fields holding null are left out of the result.
				if (value != null) 
				{
					iconKeys.add(value);
				}
			}
		}
		catch (ClassNotFoundException cnfE) 
		{
			// return an empty array list
			iconKeys = new ArrayList<String>();
		}
		return iconKeys.toArray(new String[iconKeys.size()]);
	}

	/**
	 * Caches by key: on a miss the key is parsed as a URL, an image is created and the descriptor
	 * is registered for later calls.
	 */
	public static Image getImage(String iconKey) {
		ImageRegistry imageRegistry = Activator.getDefault().getImageRegistry();
		Image image = imageRegistry.get(iconKey);
		if (image == null) {
			// The image registry considers icon keys to be URLs.
			// create a URL
			URL url;
			// A malformed key lands in the catch below, and the method then returns null.
			try {
				url = new URL(iconKey);
				// create a ImageDescriptor from the URL
				ImageDescriptor imageDescriptor = ImageDescriptor.createFromURL(url);
				// put the descriptor in the registry
				imageRegistry.put(iconKey, imageDescriptor);
				// the registry creates and owns the image
				image = imageRegistry.get(iconKey);
			} catch (IOException e) {
				// Unable to resolve the URL
				System.err.println("Unable to resolve url" + iconKey);
				e.printStackTrace();
			}
		}
		// On a registry miss the returned image comes from the descriptor directly, not from the
		// registry entry.
		return image;
	}

	/**
	 * Same lookup as getImage but returns the descriptor; null if the key is not a valid URL.
	 */
	public static ImageDescriptor getImageDescriptor(String key) {
		ImageRegistry imageRegistry = Activator.getDefault().getImageRegistry();
		ImageDescriptor imageDescriptor = imageRegistry.getDescriptor(key);
		if (imageDescriptor == null) {
			// The image registry considers icon keys to be URLs.
			// create a URL
			URL url;
			try {
				url = new URL(key);
				// create a ImageDescriptor from the URL
				imageDescriptor = ImageDescriptor.createFromURL(url);
				// create an image from the descriptor
				imageDescriptor.createImage().dispose();
				// put the descriptor in the registry
				imageRegistry.put(key, imageDescriptor);
			} catch (IOException e) {
				// Unable to resolve the URL
				System.err.println("Unable to resolve url" + key);
				e.printStackTrace();
			}
		}
		return imageDescriptor;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Acme Software 5724-X85 \u00a9 Copyright Acme Software 2005, 2009. All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted " +
		"by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
	}
}
