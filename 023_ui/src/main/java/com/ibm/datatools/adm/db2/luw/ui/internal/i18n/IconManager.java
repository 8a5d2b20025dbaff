/*
 * Holds platform:/plugin/ URLs of icon files as string constants and loads them as SWT images
 * through the plugin's JFace ImageRegistry. The URL string itself is the registry key, so a
 * constant can go straight to getImage or getImageDescriptor. On the first request for a key,
 * either method builds a descriptor from the URL and registers it. Later requests for that key
 * reuse the registered entry. getIconKeys lists every string constant declared here by reflection.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.i18n;

import com.ibm.datatools.adm.db2.luw.ui.Activator;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

public class IconManager {

	/**
	 * Copyright message
	 * @return Copyright message
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of Northwind Corp 5724-X85 \u00a9 Copyright Northwind Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Corp.";
	}
	/**
	 * Base folders in three plugins; the Eclipse platform: scheme resolves each to the icons
	 * folder of the named plugin bundle.
	 */
	public static final String DB2_LUW_UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/";
	public static final String WTP_CORE_UI_ICONS_FOLDER_URL = "platform:/plugin/org.eclipse.wst.rdb.core.ui/icons/";
	public static final String DSE_UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.dse.ui/icons/";
	
	public static final String TOOLBAR_FILTER = WTP_CORE_UI_ICONS_FOLDER_URL + "filter.gif";
	public static final String NEW_DATABASE = DSE_UI_ICONS_FOLDER_URL +"new_repository_action.gif";
	
	public static final String ERROR = DB2_LUW_UI_ICONS_FOLDER_URL + "error_decorate.gif";
	public static final String REQUIRED = DB2_LUW_UI_ICONS_FOLDER_URL + "asterisk_decorate.gif";
	
	/**
	 * Written out in full, but these resolve under the same folder as DB2_LUW_UI_ICONS_FOLDER_URL.
	 */
	public static final String CHECKED_ICON  = "platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/checkboxselected.gif";
	public static final String UNCHECKED_ICON = "platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/checkboxcleared.gif";
	
	public static final String CHECK_MARK_ICON = "platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/check_mark.gif";
	public static final String NO_ICON = "platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/no.gif";
	
	
	public static final String UPARROW_ICON = DB2_LUW_UI_ICONS_FOLDER_URL  + "uparrow.gif";
	public static final String DOWNARROW_ICON = DB2_LUW_UI_ICONS_FOLDER_URL  + "downarrow.gif";
	
	public static final String GROUP_ICON = DB2_LUW_UI_ICONS_FOLDER_URL  + "group.gif";
	public static final String UNGROUP_ICON = DB2_LUW_UI_ICONS_FOLDER_URL  + "ungroup.gif";
	
	
	public static final String SELECT_PART_ICON = DB2_LUW_UI_ICONS_FOLDER_URL  + "selectPart.gif";
	public static final String DESELECT_PART_ICON = DB2_LUW_UI_ICONS_FOLDER_URL  + "deselectPart.gif";
	
	public static final String CATALOG_PART_ICON = DB2_LUW_UI_ICONS_FOLDER_URL  + "catalogPart.gif";
	
	public static final String UPSELL_NORMAL_ICON = DB2_LUW_UI_ICONS_FOLDER_URL  + "upsell_normal.gif";
	public static final String UPSELL_ROLLOVER_ICON = DB2_LUW_UI_ICONS_FOLDER_URL  + "upsell_rollover.gif";
	
	public static final String REFRESH_ICON = DB2_LUW_UI_ICONS_FOLDER_URL + "refresh.gif";
	
	
	
	public static final String BACKUP_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"backup.gif";
	
	public static final String COMP_ROLLFORWARD_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"comp-rollForward.gif";
	public static final String CONFIG_AUTOMAINT_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"config-automaint.gif";
	public static final String CONFIG_AUTOMAINT1_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"config-automaint1.gif";
	public static final String CONFIG_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"configure.gif";
	public static final String CONFIG_DLOGGING_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"config-dlogging.gif";
	public static final String CREATEDATABASE_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"createDatabase.gif";
	public static final String DROP_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"drop.gif";
	public static final String FORCEAPPLICATION_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"forceApplication.gif";
	
	
	public static final String MANAGE_HADR_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"manage_hadr.gif";
	public static final String MANAGE_STORAGE_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"manage_storage.gif";
	public static final String QUIESCE_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"quiesce.gif";
	
	public static final String RECOVER_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"recover.png";
	public static final String REORG_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"reorg_stmt.gif";
	public static final String RESTART_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"restart.gif";
	public static final String RESTORE_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"restore.gif";
	public static final String ROLLFORWARD_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"rollForward.gif";
	
	public static final String SETUP_HADR_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"setup_hadr.gif";
	public static final String START_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"start.gif";
	public static final String STOP_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"stop.gif";
	public static final String STOP_ROLL_FORWARD_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"stop_RollFwdDatabase.gif";
	public static final String UNQUIESCE_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"unquiesce.gif";
	
	
	public static final String EXPORT_TABLE_ICON = DB2_LUW_UI_ICONS_FOLDER_URL  + "unload_export_utility.png";
	public static final String HPU_ICON = DB2_LUW_UI_ICONS_FOLDER_URL  + "unload_optim_unload.png";
	
	public static final String IMPORT_TABLE_ICON = DB2_LUW_UI_ICONS_FOLDER_URL  + "load_import_utility.png";
	public static final String LOAD_ICON = DB2_LUW_UI_ICONS_FOLDER_URL  + "load_load_utility.png";
	
	
	public static final String REORG_INDEX_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"reorg_index.gif";
	public static final String SET_INTEGRITY_ICON = DB2_LUW_UI_ICONS_FOLDER_URL +"set_integrity.gif";	

	
	/**
	 * Returns the value of every field declared in this class, which includes the three folder
	 * URLs as well as the icon URLs.
	 */
	public static String[] getIconKeys(){
	
		
		ArrayList<String> iconKeys = new ArrayList<String>();
		 try{
			 Class c = Class.forName(IconManager.class.getName());
			 // getDeclaredFields returns the fields in no particular order, so the order of the
			 // returned keys is not fixed.
			 Field[] f = c.getDeclaredFields();
			 for (int i=0;i<f.length;i++){
				 String val =null;
				 try {
					// val is still null here, so get is called with a null target, which Field.get
					// accepts for static fields; every field shown is a static String, so each
					// gives its URL.
					val = (String)f[i].get(val);
				} catch (IllegalArgumentException e) {
					 
				} catch (IllegalAccessException e) {
				 
				}
				
				// A field whose read fails leaves val null and is skipped.
				if (val!=null){
					iconKeys.add(val);
				}
				 
			 }
		 }catch (ClassNotFoundException e){
			 
		 }
		 return iconKeys.toArray(new String[iconKeys.size()]);
	}
	

	/**
	 * Returns the registry's cached Image for the URL key, creating and registering it on first
	 * use; returns null if the key is not a valid URL.
	 */
	public static Image getImage(String p_key) {
        Image image = null;
        ImageRegistry registry = Activator.getDefault().getImageRegistry();
        // The registry returns null for a key it has not seen yet.
        image = registry.get(p_key);
        if (image == null) {
            try {
                // new URL throws MalformedURLException, a subclass of IOException, so a bad key
                // reaches the catch below.
                URL url = new URL(p_key);
                ImageDescriptor descr = ImageDescriptor.createFromURL(url);
                registry.put(p_key, descr);
                // Read back from the registry so that the registry creates the Image and keeps
                // ownership of it, rather than this method creating one itself.
                image = registry.get(p_key);
            } catch (IOException e) {
                    // On failure only a message and stack trace are printed, and image stays null.
                    System.err.println("Unable to resolve url" + p_key);
                    e.printStackTrace();
            }
        }
        return image;
    }
	/**
	 * Like getImage but returns the registered descriptor instead of an Image, registering it on
	 * the first request for a key.
	 */
	public static ImageDescriptor getImageDescriptor(String p_key) {
        ImageRegistry registry = Activator.getDefault().getImageRegistry();
        ImageDescriptor descr = registry.getDescriptor(p_key);
        if (descr == null) {
            try {
                URL url = new URL(p_key);
                descr = ImageDescriptor.createFromURL(url);
                // Makes one Image from the new descriptor and disposes it at once, before the
                // descriptor is registered; the Image is not kept.
                descr.createImage().dispose();
                registry.put(p_key, descr);
            } catch (IOException e) {
                    System.err.println("Unable to resolve url" + p_key);
                    e.printStackTrace();
            }
        }
        // Null if the key could not be turned into a URL, otherwise the registered descriptor.
        return descr;
    }
	
	
}
