/*
 * Holds the naming UI's localized strings and its images. The static block fills the public static
 * String fields when the class loads, so callers read them directly and never call anything first.
 * Images go through the one instance from getResourceLoader. queryImage looks a path up in a
 * registry that is made on first use. On a miss it loads the image through the class loader and
 * stores it, so later calls with the same path get the same Image.
 */
package com.ibm.datatools.naming.ui.util.resources;

import java.net.URL;
import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Texts of the naming preference page, the glossary dialogs and the property editors (each public
 * static String is filled from the key of the same name in ResourceLoader.properties), the bundle
 * the find/replace action reads its labels from, and the plug-in's images, made once and kept.
 */
public final class ResourceLoader extends NLS {

	/**
	 * Base name of the properties that fill the static fields below; getBundle reads a different
	 * bundle, named after NamingUIResources.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.naming.ui.util.resources.ResourceLoader"; //$NON-NLS-1$

	/** Folder of the images named without a path (queryImageFromRegistry). */
	private static final String ICONS = "com/ibm/datatools/naming/ui/util/icons/"; //$NON-NLS-1$

	/**
	 * Each field is matched to its key by name alone, so renaming a field without renaming its key
	 * leaves that field without its text.
	 */
	public static String DATATOOLS_CORE_UI_DIALOGS_GLOSSARYREFERENCEDIALOG_MESSAGE;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_ADD_VARIABLES;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_APPLY_VIEW;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_CHECK_CONSTRAINT;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_CHILD_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_COLUMN;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_COLUMN_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_CONSTRAINTS;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_EVENT_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_EXAMPLE;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_FK;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_INDEX;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_NAMING_CONVENTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_OTHERS;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_PARENT_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_PK;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_SHOW_AS_EXAMPLE;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_ADD;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_ATTRIBUTE;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_BUSINESS_TERM;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_CLASS_WORD;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_COLUMN;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_DIALOG_EDIT_WORD;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_EDIT_GLOSSARY_OPTIONAL;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_EDIT_GLOSSARY_TYPE;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_ENTITY;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_GLOSSARY;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_GLOSSARY_FILES;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_GLOSSARY_OPTIONAL;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_GLOSSARY_TYPE;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_LOGICAL;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_MODIFIER;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_PHYSICAL;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_PRIME_WORD;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_REMOVE;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_SEPARATOR;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_TABLE;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_TITLE;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_TABLE;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_TABLE_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_TRIGGER;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_UNIQUE_CONSTRAINT;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_VIEW;
	public static String properties_PropertyListEditor_deleteToolItemToolTip;
	public static String properties_PropertyListEditor_moveDownToolItemToolTip;
	public static String properties_PropertyListEditor_moveUpToolItemToolTip;
	public static String properties_PropertyListEditor_newToolItemToolTip;
	public static String properties_PropertyTableEditor_editToolItemToolTip;

	static {
		// Runs once as the class loads, before any of the fields above can be read.
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	/**
	 * The shared instance; the image registry lives on it, so every caller sees the same cached
	 * images.
	 */
	private static ResourceLoader instance;

	private ImageRegistry registry;

	/**
	 * Synchronized so that two threads asking at the same time cannot each make an instance and
	 * split the image cache between them.
	 */
	public static synchronized ResourceLoader getResourceLoader() {
		if (instance == null) {
			instance = new ResourceLoader();
		}
		return instance;
	}

	/** The texts of this plug-in's naming UI (labels of the find/replace action and dialog). */
	public ResourceBundle getBundle() {
		// Looked up on each call by the class name of NamingUIResources; ResourceBundle caches
		// loaded bundles and throws MissingResourceException when none is found.
		return ResourceBundle.getBundle(NamingUIResources.class.getName());
	}

	/** The image at the path (relative to the plug-in's classes), made once; null if there is none. */
	public synchronized Image queryImage(String path) {
		// Made on first use, on the default display, so no display is touched until an image is
		// asked for; the registry disposes its images along with that display.
		if (registry == null) {
			registry = new ImageRegistry(Display.getDefault());
		}
		Image image = registry.get(path);
		if (image == null) {
			// Class-loader resource paths take no leading slash, for example
			// "com/ibm/datatools/naming/ui/util/icons/a.gif".
			URL url = ResourceLoader.class.getClassLoader().getResource(path);
			if (url == null) {
				// Nothing is stored for a missing path, so every later call with that path
				// searches the class loader again and again returns null.
				return null;
			}
			// The registry keeps only the descriptor and makes the Image on the following get;
			// later gets for the same path return that same Image.
			registry.put(path, ImageDescriptor.createFromURL(url));
			image = registry.get(path);
		}
		return image;
	}

	/** The image of the given file name in the plug-in's icons folder. */
	public Image queryImageFromRegistry(String name) {
		// A bare file name is appended to ICONS, so "a.gif" becomes
		// "com/ibm/datatools/naming/ui/util/icons/a.gif".
		return queryImage(ICONS + name);
	}
}
