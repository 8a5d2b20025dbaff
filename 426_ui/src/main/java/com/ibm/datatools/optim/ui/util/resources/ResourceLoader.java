/*
 * Gives the UI plugin its localized strings and cached icons. NLS fills each public static String
 * field from the properties bundle whose key matches the field name, when the class initializes.
 * The single instance resolves the plugin's root entry to a file path plus "icons/", and image
 * lookups append a relative name to it. Each image is loaded from disk on first request and then
 * served from the plugin's image registry. The Activator must already have its default instance
 * when this class first loads, since plugin and instance are both set during class initialization.
 */
package com.ibm.datatools.optim.ui.util.resources;

import com.ibm.datatools.optim.ui.Activator;

import java.io.IOException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

/** 
 * The Resource Loader loads images as well as provides access to
 * NLS properties file for datatoolsOptimUI
 *
 */
public final class ResourceLoader extends NLS {
	/**
	 * Base name of the properties file; a key with no matching field, or a field with no key, is
	 * reported by NLS rather than thrown.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.optim.ui.l10n.datatoolsOptimUI";

	private static final Activator plugin = Activator.getDefault();	
	private static final String ICONS_DIRECTORY = "icons/";
	private static final ResourceLoader instance = new ResourceLoader();
	
	// common strings
	public static String ExportToOptimAction_MENU_TEXT;
	public static String BaseExportWizard_confirmReplace_title;
	public static String BaseExportWizard_confirmReplace_desc;
	
	//Export to Optim wizard common strings
	public static String ExportToOptimDialogTitle;
	
		
	//Export to Optim wizard Export Relationships strings
	public static String ExportRelationshipsDialogTitle;
	public static String ExportRelationshipsDialogDesc;
	public static String RelationshipColumnTitle;
	public static String SelectColumnTitle;
	public static String ParentColumnTitle;
	public static String ChildColumnTitle;
	public static String DocumentationColumnTitle;
	
	//Export to Optim wizard Export Tables Page strings
	public static String ExportTablesDialogTitle;
	public static String ExportTablesDialogDesc;	
	public static String StartTableLabel;
	public static String TargetSchemaLabel;
	public static String ExportLoacationLabel;
	public static String BrowseButtonText;
	public static String TableColumnTitle;
	public static String RefTblColumnTitle;
	public static String RowLimitColumnTitle;
	public static String FilterColumnTitle;
	public static String SelectTableMsg;
	public static String ExportLocationMsg;
	public static String TargetSchemaMsg;
	
	//Dialog vendor strings
	public static String HeadTableDialogTitle;
	public static String HeadTableDialogMsg;

	// Optim Preference Page 
	public static String OPTIM_PREFERENCE_PAGE_TITLE;
	public static String OPTIM_RUNTIME_PREFERENCE_LABEL;
	public static String OPTIM_FEATURE_NOT_FOUND;
	public static String OPTIM_GENERIC_FILTER_LABEL;
	
	static {
		// initialize resource bundles
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}
	
	public static ResourceLoader getResourceLoader() {
		return instance;
	}
	
	private String iconLocation;
	
	// ctor is private to ensure singleton
	private ResourceLoader() {
		try {
			Bundle bundle = Activator.getDefault().getBundle();
			// FileLocator.resolve turns the bundle's root entry into a local URL so its path can
			// be used as a file system path for the Image constructor.
			this.iconLocation = FileLocator.resolve(bundle.getEntry("/")).getPath() + ICONS_DIRECTORY;
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Expects a name relative to the icons folder, for example ImagePath.CHECKBOX_SELECTED gives
	 * iconLocation followed by "checkboxselected.gif".
	 */
	public Image queryImageFromRegistry(String imagePath)
	{
			return queryImage(this.iconLocation + imagePath);
	}
	
	private Image queryImage(String imagePath)
	{
		Image image = null;
		
			// The full file path is the registry key, so each file is read once and later calls
			// for the same path return the same Image object.
			if ((image = plugin.getImageRegistry().get(imagePath)) == null)
			{
				image = new Image(Display.getDefault(), imagePath);
				plugin.getImageRegistry().put(imagePath, image);
			}
			
		return image;
	}	
	
	
}
