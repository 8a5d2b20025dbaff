package com.ibm.datatools.routines.ui.i18n;

import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * IconManager - This class is used to retrieve icon for a given property key.
 *
 */
public class IconManager 
{
	/**
	 * Every String constant below is a platform: URL under this folder. The value itself is the
	 * icon key used by getImage and getImageDescriptor.
	 */
	public static final String ROUTINE_EDITOR_UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.routines.ui/icons/"; //$NON-NLS-1$
	public static final String CLOSED_FOLDER = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "closed_folder.gif"; //$NON-NLS-1$
	public static final String  DB2_SQL_SP = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "sql_sp.gif";	   //$NON-NLS-1$
	public static final String  TV_EC_SP = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "tv_ec_sp.gif";	   //$NON-NLS-1$
	public static final String  TV_EC_UDF = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "tv_ec_udf.gif";	   //$NON-NLS-1$
	public static final String  PL_SQL_PACKAGE = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "pl_sql_pckg.gif";	   //$NON-NLS-1$
	public static final String  STATUS_WARNING = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "status_warning.gif";	   //$NON-NLS-1$
	public static final String  STATUS_ERROR = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "status_error.gif";	   //$NON-NLS-1$
	public static final String  ICON_INFORMATION = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "information.gif";	   //$NON-NLS-1$
	public static final String	ROUTINE_DEPLOY = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "deploy.gif";	   //$NON-NLS-1$
	public static final String 	ICON_OOS_WARNING = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "java_editor_out_of_sync.gif";	   //$NON-NLS-1$
	public static final String  ICON_OOS = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "java_sp.gif"; //$NON-NLS-1$
	public static final String  ICON_DEPLOY = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "deploy.gif"; //$NON-NLS-1$
	public static final String  ICON_RUN = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "run.gif"; //$NON-NLS-1$
	public static final String  ICON_DEBUG = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "debug.gif"; //$NON-NLS-1$
	public static final String  ICON_TEMPLATES = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "templates.gif"; //$NON-NLS-1$
	public static final String  ICON_MANAGE_JARS = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "jar.gif"; //$NON-NLS-1$
	public static final String  ICON_ERROR_DECORATED = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "error_co.gif"; //$NON-NLS-1$
	public static final String  ICON_WARNING_DECORATED = ROUTINE_EDITOR_UI_ICONS_FOLDER_URL + "warning_co.gif"; //$NON-NLS-1$

	/**
	 * Method to get all Icon URL Keys
	 * 
	 * @return -the property key list of icons
	 */
	public static String[] getIconKeys()
	{
		ArrayList<String> iconKeys = new ArrayList<String> ();
		
		try {
			// This resolves to this same class, so the catch below is not expected to run.
			Class c = Class.forName(IconManager.class.getName());
			for (Field f : c.getDeclaredFields()) 
			{
				String val = null;
				try 
				{
					// Passing null as the instance only works for static fields. Any field added
					// to this class must be a static String. Otherwise this line throws
					// ClassCastException or NullPointerException, and neither is caught.
					val = (String) f.get(val);
				} 
				catch (IllegalArgumentException e) {
				}
				catch (IllegalAccessException e) {
				}
				if (val != null) {
					// The folder URL constant is returned too. ROUTINE_DEPLOY and ICON_DEPLOY
					// share one value, so deploy.gif appears twice.
					iconKeys.add(val);
				}
			}

		} 
		catch (ClassNotFoundException e) {
		}
		
		// The order follows getDeclaredFields, which Java does not guarantee.
		return (String[])iconKeys.toArray(new String[iconKeys.size()]);		  
			
	}
	
	/**
	 * Method to get image object by key
	 * @param p_key - key of icon
	 * @return - image object associated with key
	 */
	public static Image getImage(String p_key)
	{
		Image image = RoutinesUIPlugin.getImage(p_key);
		return image;
	}

	/**
	 * Method to get image object descriptor by key
	 * @param p_key - key of icon
	 * @return - imageDescriptor object associated with key
	 */
	public static ImageDescriptor getImageDescriptor(String p_key)
	{
		ImageRegistry registry = RoutinesUIPlugin.getDefault().getImageRegistry();
		// The key doubles as the URL. A registry miss builds the descriptor from the key itself.
		ImageDescriptor descr = registry.getDescriptor(p_key);
		String url = p_key;
		if (descr == null)
		{
			try
			{
				// A key that is not a URL throws MalformedURLException, an IOException. It lands
				// in the catch, and null is returned.
				URL u = new URL(url);
				descr = ImageDescriptor.createFromURL(u);
				descr.createImage().dispose();
				// Cached under the key, so later calls take the registry hit. This is only reached
				// on a miss, so put never sees a duplicate key.
				registry.put(p_key, descr);
			}
			catch (IOException e) {
				System.err.println("Unable to resolve url" + url);
				RoutinesUILog.error(null, e);
			}

		}
		return descr;
	}

}
