/*
 * Names the platform URLs of icons from three plugins and turns them into SWT images or
 * descriptors cached in the administrator plugin's image registry. Each key is itself the URL
 * string. A lookup first checks the registry; on a miss it parses the key, registers a descriptor
 * under it and reads it back. getIconKeys lists every key by reflecting over the class's static
 * String fields.
 */
package com.ibm.datatools.dse.schema.manager.ui.internal.i18n;

import com.ibm.datatools.uom.ui.AdministratorUIPlugin;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * Icons are resolved using their url and cached in the plugin's image registry.
 */
public class IconManager {

	/**
	 * Each icon constant is a folder prefix plus a file name, and getIconKeys returns the folder
	 * prefix constants as well.
	 */
	public static final String SQM_CORE_UI_ICONS_FOLDER_URL = "platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/";

	public static final String FILTER_DECORATION = SQM_CORE_UI_ICONS_FOLDER_URL + "filter_decorate.gif";

	public static final String DATABASE = SQM_CORE_UI_ICONS_FOLDER_URL + "database.gif";

	public static final String WTP_CORE_UI_ICONS_FOLDER_URL = "platform:/plugin/org.eclipse.wst.rdb.core.ui/icons/";

	public static final String TOOLBAR_FILTER = WTP_CORE_UI_ICONS_FOLDER_URL + "filter.gif";

	public static final String DSE_UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.uom.ui/icons/";

	public static final String NEW_DATABASE = DSE_UI_ICONS_FOLDER_URL + "new_repository_action.gif";

	public static final String CLOSED_FOLDER = DSE_UI_ICONS_FOLDER_URL + "closedFolder.gif";

	public static final String FILE_OBJ = DSE_UI_ICONS_FOLDER_URL + "file_obj.gif";

	public static final String DB2HOST = DSE_UI_ICONS_FOLDER_URL + "db2host.gif";

	public static final String DB2INSTANCE = DSE_UI_ICONS_FOLDER_URL + "db2instance.gif";

	public static final String PROFILE = DSE_UI_ICONS_FOLDER_URL + "profile.gif";

	public static final String WORKING_SET = DSE_UI_ICONS_FOLDER_URL+ "workingset.gif";

	public static final String HIERARCHICAL_PRESENTATION = DSE_UI_ICONS_FOLDER_URL	+ "presentation_hierarchical.gif";

	public static final String FLAT_PRESENTATION = DSE_UI_ICONS_FOLDER_URL + "presentation_flat.gif";
	
	public static final String SORT_ASCENDING = DSE_UI_ICONS_FOLDER_URL	+ "ascending.gif";

	public static final String SORT_DESCENDING = DSE_UI_ICONS_FOLDER_URL + "descending.gif";

	public static final String INSTANCE = DSE_UI_ICONS_FOLDER_URL + "instance.gif";

	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd Copyright Examplesoft Ltd. 2005, 2009. All Rights Reserved. US Government "
				+ "Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$
	}

	public static String[] getIconKeys()  {

		ArrayList<String> iconKeys = new ArrayList<String>();

		try {
			// Reflection over this class's own fields; every field declared here is a static
			// String, so each value can be read and cast.
			Class iconClass = Class
					.forName(IconManager.class.getName());
			Field [] iconFields=iconClass.getDeclaredFields();
			for (Field field : iconFields) {
				String val=null;
				try {
					// With val still null this is field.get(null), which reads a static field's
					// value; argument or access errors leave val null.
					val=(String)field.get(val);
				} catch (IllegalArgumentException e) {
				} catch (IllegalAccessException e) {
				}
				if(val!=null){
					iconKeys.add(val);
				}
			}
		} catch (ClassNotFoundException cnfe) {
			// shouldn't happen
		}


		// The order is whatever getDeclaredFields returns, which Java does not fix.
		return iconKeys.toArray(new String[iconKeys.size()]);
	}
	
	public static Image getImage(String key) {
		ImageRegistry reg = AdministratorUIPlugin.getDefault()
				.getImageRegistry();
		Image image = reg.get(key);
		// On a miss, new URL rejects a malformed key with MalformedURLException, a subclass of
		// IOException, so the method logs and returns null. Otherwise the descriptor is registered
		// and reg.get builds the image from it.
		if (image == null) {
			try {
				URL url = new URL(key);
				ImageDescriptor descr = ImageDescriptor.createFromURL(url);
				reg.put(key, descr);
				image = reg.get(key);
			} catch (IOException e) {
				System.err.println("Unable to resolve url" + key);
				e.printStackTrace();
			}
		}
		return image;
	}

	public static ImageDescriptor getImageDescriptor(String key) {
		ImageRegistry reg = AdministratorUIPlugin.getDefault()
				.getImageRegistry();
		ImageDescriptor descr = reg.getDescriptor(key);
		// Same lookup as getImage but for the descriptor; a key that is not a valid URL yields
		// null.
		if (descr == null) {
			try {
				URL url = new URL(key);
				descr = ImageDescriptor.createFromURL(url);
				reg.put(key, descr);
				reg.get(key);
			} catch (IOException e) {
				System.err.println("Unable to resolve url" + key);
				e.printStackTrace();
			}
		}
		return descr;
	}
}
