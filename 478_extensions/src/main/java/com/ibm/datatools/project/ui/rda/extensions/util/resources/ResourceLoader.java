/*
 * Serves the extension plug-in's localized UI strings and a cache of its icon images. As an NLS
 * subclass, the static block at the end fills each public static String field with the bundle
 * entry of the same name, from the bundle named by BUNDLE_NAME. For icons, the single instance
 * works out the file-system path of the plug-in's icons folder once. queryImageFromRegistry loads
 * a file from there the first time it is asked for, then keeps it in the plug-in's image registry,
 * keyed by full path.
 */
package com.ibm.datatools.project.ui.rda.extensions.util.resources;

import com.ibm.datatools.project.ui.rda.extensions.Activator;

import java.io.IOException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

public final class ResourceLoader extends NLS {

    private static final String BUNDLE_NAME = "com.ibm.datatools.project.ui.rda.extensions.l10n.datatoolsProjectUIRDAExtensions"; //$NON-NLS-1$

    private static final Activator plugin = Activator.getDefault();

    private static final String ICONS_DIRECTORY = "icons/"; //$NON-NLS-1$

    /**
     * This instance is made during class initialization, after the fields above and before the
     * static block fills the strings, so the constructor must not read any message field.
     */
    private static final ResourceLoader instance = new ResourceLoader();

    private String iconLocation;

    public static ResourceLoader getResourceLoader() {
        return instance;
    }

    private ResourceLoader() {
        try {
			Bundle bundle = Activator.getDefault().getBundle();
			// FileLocator.resolve turns the bundle's root entry into a local URL whose path is
			// then used as a file path; for example, a root path /p/ext/ gives /p/ext/icons/. If
			// resolution throws, iconLocation stays null.
			iconLocation = FileLocator.resolve(bundle.getEntry("/")).getPath() + ICONS_DIRECTORY; //$NON-NLS-1$
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

    public Image queryImageFromRegistry(String imagePath) {
    	// imagePath is appended as it is, so it must be relative to the icons folder with no
    	// leading slash. The joined string is both the file that is read and the registry key.
    	return queryImage(iconLocation+imagePath);
    }
    
    private Image queryImage(String imagePath) {
        Image image = null;
        // check whether the image has been loaded
        if ((image = plugin.getImageRegistry().get(imagePath)) == null) {
            // Image(Display, String) reads the file directly; a missing or unreadable file throws
            // here, and nothing is put in the registry.
            image = new Image(Display.getDefault(), imagePath);
            // The registry keeps the image, so each later call with the same path returns this
            // same instance instead of reading the file again.
            plugin.getImageRegistry().put(imagePath, image);
        }
        return image;
    }
    
	public static String ApplyViewAction_APPLY_VIEW_MENU_TEXT;

	public static String ApplyViewWizard_TITLE;

	public static String ApplyViewWizard_BEGIN_APPLY;

	public static String ApplyViewWizard_APPLY_VIEW_CMD;

	public static String ApplyViewWizard_FINISH_APPLY;
	
	public static String SelectTablesWizardPage_DESCRIPTION;

	public static String SelectTablesWizardPage_DESELECT_ALL_BUTTON;
	
	public static String SelectTablesWizardPage_GROUP;

	public static String SelectTablesWizardPage_SELECT_ALL_UNASSIGNED_BUTTON;

	public static String SelectTablesWizardPage_VIEW_NAMING_LABEL;

	public static String SelectTablesWizardPage_VIEW_PREFIX_LABEL;

	public static String SelectTablesWizardPage_TITLE;

	public static String SelectViewWizardPage_AVAILABLE_VIEWS_LABEL;

	public static String SelectViewWizardPage_DESCRIPTION;

	public static String SelectViewWizardPage_TITLE;
	
	public static String SQL_EXPRESSION_CHANGE;
	
	public static String ApplyIndexAction_APPLY_INDEX_MENU_TEXT;
	
	public static String ApplyIndexWizard_TITLE;

	public static String ApplyIndexWizard_BEGIN_APPLY;

	public static String ApplyIndexWizard_FINISH_APPLY;

	public static String ApplyIndexWizard_APPLY_INDEX_CMD;

	public static String SelectIndexWizardPage_AVAILABLE_INDICES_LABEL;

	public static String SelectIndexWizardPage_TITLE;

	public static String SelectIndexWizardPage_DESCRIPTION;

	public static String SelectConstraintsWizardPage_TITLE;

	public static String SelectConstraintsWizardPage_DESCRIPTION;

	public static String SelectConstraintsWizardPage_GROUP;

	public static String SelectConstraintsWizardPage_INCLUDE_UNIQUE_CONSTRAINTS;

	public static String SelectConstraintsWizardPage_INCLUDE_FOREIGN_KEY_CONSTRAINTS;

	public static String SelectConstraintsWizardPage_SELECT_ALL_UNASSIGNED_BUTTON;

	public static String SelectConstraintsWizardPage_DESELECT_ALL_BUTTON;

	public static String SelectConstraintsWizardPage_INDEX_NAMING_LABEL;

	public static String SelectConstraintsWizardPage_INDEX_PREFIX_LABEL;

	public static String DATATOOLS_ER_UI_VIRTUAL_PAGE_BREAKS;
	public static String DATATOOLS_ER_UI_DISPLAY_VIRTUAL_PAGE_BREAKS;
	public static String DATATOOLS_ER_UI_SCALING_PERCENTAGE;
	public static String DATATOOLS_ER_UI_FIT_TO;
	public static String DATATOOLS_ER_UI_PAGES_WIDE;
	public static String DATATOOLS_ER_UI_PAGES_TALL;
	public static String DATATOOLS_ER_UI_DISPLAY_WARNINGS_ON_INTERSECTION;
	public static String DATATOOLS_ER_UI_PRINT;
	public static String DATATOOLS_ER_UI_PRINT_PREVIEW;
	public static String DATATOOLS_ER_UI_COLOR_ICON_TOOLTIP;

	

	static {
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}
}
