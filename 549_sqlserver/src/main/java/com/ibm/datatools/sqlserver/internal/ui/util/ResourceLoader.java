/*
 * Supplies localized UI strings and cached images for the SQL Server UI. When the class loads, its
 * static block has NLS fill each public static String field from the matching key in the named
 * properties bundle. A single shared instance is reached through getResourceLoader, and queryImage
 * loads a class path image into the plug-in's image registry the first time it is asked for.
 */
package com.ibm.datatools.sqlserver.internal.ui.util;

import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;

import com.ibm.datatools.sqlserver.ui.SqlServerUIPlugin;

/**
 * Loads the externalized strings for the Connection Wizard.
 */
public final class ResourceLoader extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.sqlserver.ui.l10n.datatoolsSqlServerUI"; //$NON-NLS-1$

	//NewConnectionWizard class related
	public static String CUI_NEWCW_DATABASE_LBL_UI_;
	public static String CUI_NEWCW_HOST_LBL_UI_;
	public static String CUI_NEWCW_PORT_LBL_UI_;
	public static String CUI_NEWCW_JDBCDRIVERCLS_LBL_UI_;
	public static String CUI_NEWCW_JDBCCLSLOCATION_LBL_UI_;
	public static String CUI_NEWCW_JARBROWSE_BTN_UI_;
	public static String CUI_NEWCW_CONNECTIONURL_LBL_UI_;
	public static String CUI_NEWCW_DEFDBNAME_VAL_UI_;
	public static String CUI_NEWCW_SYSTEMTABLE_LBL_UI;
	public static String CUI_NEWCW_VIEW_SCHEMA_BINDING_LBL_UI;

	// property sections (distinct type, extended properties)
	public static String DATATOOLS_SQLSERVER_UI_PROPERTIES_DISTINCT_UDT_NULLABLE;
	public static String PROPERTY_NAME_TEXT;
	public static String VALUE_LABEL_TEXT;
	public static String NEW_TOOLTIP;
	public static String DELETE_TOOLTIP;
	public static String ADD_EXTENDED_PROPERTY;
	public static String DELETE_EXTENDED_PROPERTY;
	public static String MODIFY_EXTENDED_PROPERTY_NAME;
	public static String MODIFY_EXTENDED_PROPERTY_VALUE;
	public static String PROPERTY_DIALOG_TITLE;
	public static String PROPERTY_DIALOG_VALUE_LABEL;
	public static String EXTENDED_PROPERTY_VALUE_SIZE_ERROR_MESSAGE;

	/**
	 * Static initializers run in textual order, so this instance is built before the message
	 * fields are filled; the empty constructor reads none of them.
	 */
	private static final ResourceLoader instance = new ResourceLoader();
	
	static Class resourceLoaderClass;

	static {
		// initialize resource bundle
		Class clazz = resourceLoaderClass;
		// The field is still null during class initialization, so the class is resolved by name,
		// and a lookup failure is rethrown as NoClassDefFoundError.
		if (null == clazz) {
			try {
				clazz = Class.forName("com.ibm.datatools.sqlserver.internal.ui.util.ResourceLoader");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			resourceLoaderClass = clazz;
		}
		// Fields with no matching key in the bundle are still given a placeholder text by NLS
		// rather than left null.
		NLS.initializeMessages(BUNDLE_NAME, clazz);
	}
	
	private ResourceLoader() {
		// cannot create new instance
	}

	public static ResourceLoader getResourceLoader() {
		return instance;
	}

	/**
	 * The image at a class path location, kept in the plug-in's image registry under its path;
	 * null when there is no such image.
	 */
	public Image queryImage(String imagePath) {
		ImageRegistry registry = SqlServerUIPlugin.getDefault().getImageRegistry();
		Image image = registry.get(imagePath);
		// The image is not yet registered under this path, so it is looked up as a class loader
		// resource; the path is taken from the class path root.
		if (image == null) {
			URL url = ResourceLoader.class.getClassLoader().getResource(imagePath);
			if (url == null) {
				return null;
			}
			// The registry creates the image from the descriptor on the following get and then
			// keeps it, so later calls with the same path are served from the registry.
			registry.put(imagePath, ImageDescriptor.createFromURL(url));
			image = registry.get(imagePath);
		}
		return image;
	}
}
