package com.ibm.datatools.logical.ui.properties.util.resources;

import com.ibm.datatools.logical.ui.LogicalUIPlugin;

import java.io.InputStream;
import java.util.ResourceBundle;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * Image and string loader
 *
 */
public class ResourceLoader {
	private static final LogicalUIPlugin plugin = LogicalUIPlugin.getDefault();
	private static final String RESOURCE_PATH = "com/ibm/datatools/logical/ui/properties/util/l10n/"; //$NON-NLS-1$
	
	private static final String UI_RESOURCES = "datatoolsLogicalUI"; //$NON-NLS-1$
	private static final String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND"; //$NON-NLS-1$

	/**
	 * Eager singleton. The bundle loads during class initialization, so a missing bundle makes the
	 * whole class fail to initialize.
	 */
	private static final ResourceLoader instance = new ResourceLoader();

	/**
	 * Each value equals its own name because it is the key passed to queryString.
	 * INCLUDE_EXPRESSIONS is null, so querying it returns NO_RESOURCE_FOUND.
	 */
	public static String PREF_EXPAND_TREE_FOR_TEMPORAL_PREFERENCES = "PREF_EXPAND_TREE_FOR_TEMPORAL_PREFERENCES";
	public static String PREF_SYSTEM_PERIOD = "PREF_SYSTEM_PERIOD";
	public static String PREF_APPLICATION_PERIOD = "PREF_APPLICATION_PERIOD";
	public static String PREF_LOGICAL_MODEL_TEMPORAL_ENTITY = "PREF_LOGICAL_MODEL_TEMPORAL_ENTITY";
	public static String PREF_NAMING = "PREF_NAMING";
	public static String PREF_TEMPORAL_PAGE_TITLE="PREF_TEMPORAL_PAGE_TITLE";
	public static String PREF_PERIOD_BEGIN="PREF_PERIOD_BEGIN";
	public static String PREF_PERIOD_END="PREF_PERIOD_END";
	public static String INCLUDE_EXPRESSIONS;
	
	public static String UpdateLogicalRelationshipDialog_RELATIONSHIP_DETAILS = "UpdateLogicalRelationshipDialog_RELATIONSHIP_DETAILS"; //$NON-NLS-1$
	public static String UpdateLogicalRelationshipDialog_RELATIONSHIP_DETAILS_INFO = "UpdateLogicalRelationshipDialog_RELATIONSHIP_DETAILS_INFO";
	public static String UpdateLogicalRelationshipDialog_RELATIONSHIP_DETAILS_TITLE = "UpdateLogicalRelationshipDialog_RELATIONSHIP_DETAILS_TITLE";
	public static String UpdateLogicalRelationshipDialog_KEY_MEMBERS_LENGTH_ERROR = "UpdateLogicalRelationshipDialog_KEY_MEMBERS_LENGTH_ERROR";
	public static String UpdateLogicalGeneralizationDialog_KEY_MEMBERS_LENGTH_ERROR = "UpdateLogicalGeneralizationDialog_KEY_MEMBERS_LENGTH_ERROR";
	public static String UpdateLogicalGeneralizationDialog_GENERALIZATION_DETAILS_TITLE = "UpdateLogicalGeneralizationDialog_GENERALIZATION_DETAILS_TITLE";
	public static String UpdateLogicalGeneralizationDialog_GENERALIZATION_DETAILS_INFO = "UpdateLogicalGeneralizationDialog_GENERALIZATION_DETAILS_INFO";
	
	// The Resource Bundle of the Plugin
	private ResourceBundle bundle = null;

	/**
	 * Gets the resource loader
	 * @return ResourceLoader
	 */
	public static ResourceLoader getResourceLoader() {
		return instance;
	}

	/**
	 * Constructor.
	 */	
	private ResourceLoader() {
		bundle = ResourceBundle.getBundle(RESOURCE_PATH + UI_RESOURCES); //$NON-NLS-1$
	}


	/**
	 * Will return image specified by the parameter.
	 * @param imagePath the path of the image in the resources folder
	 * @return themed image implementation
	 */	
	public Image queryImage(String imagePath) {
		Image image = null;

		// Load the image in the image cache
		if ((image = plugin.getImageRegistry().get(imagePath)) == null) {
			image = loadImage(imagePath);
			// an icon that is not in the plug-in gives no image (the registry takes none)
			if (image == null)
				return null;
			plugin.getImageRegistry().put(imagePath, image);
		}

		// In case the image is disposed for some apparent reason
		if (image.isDisposed()) {
			// The reloaded image replaces the disposed one in the registry.
			image = loadImage(imagePath);
			plugin.getImageRegistry().remove(imagePath);
			if (image != null)
				plugin.getImageRegistry().put(imagePath, image);
		}

		return image;
	}

	// Helper method that loads the image from the path supplied
	private Image loadImage(String imagePath)  {
		Image image = null;
		if (getClass().getClassLoader().getResource(imagePath) == null)
			return null;
		// Display.getCurrent() is only non-null on the UI thread, so this must be called
		// there. Any failure, including a missing resource, is printed and null is returned.
		try (InputStream stream = getClass().getClassLoader().getResourceAsStream(imagePath)) {
            ImageData data = new ImageData(stream);
            ImageData mask = data.getTransparencyMask();
            image = new Image(Display.getCurrent(), data, mask);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return image;
	}
	

	/**
	 * Never throws. A missing key, a null key or any other error gives the literal
	 * NO_RESOURCE_FOUND.
	 */
	public String queryString(String stringID) {
		try {
			String resource = null;
			resource = bundle.getString(stringID);
			return resource;
		} catch (Throwable e) {
			return NO_RESOURCE_FOUND;
		}
	}

}
