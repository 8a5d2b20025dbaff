/*
 * Supplies UI images and localized strings for the DB2 LUW properties pages through one shared
 * instance. queryImage looks an image up by its URL in the plugin's image registry and uses
 * loadImage to load and cache it on a miss or when the cached image was disposed. queryString
 * reads from its own resource bundle and returns a fixed marker instead of throwing when a key is
 * missing. The public static String fields are filled separately, by NLS in the static
 * initializer, from a different bundle whose keys match the field names.
 */
package com.ibm.datatools.core.db2.luw.ui.properties.util.resources;

import com.ibm.datatools.core.db2.luw.ui.Activator;

import java.net.URL;
import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

public class ResourceLoader extends NLS
{
	/**
	 * Captured once when the class loads; every image lookup and cache write goes through this
	 * plugin's image registry.
	 */
	private static final Activator plugin = Activator.getDefault();

	private static final String BUNDLE_NAME = "com.ibm.datatools.core.db2.luw.ui.properties.util.l10n.datatoolsCoreDb2LuwUI"; //$NON-NLS-1$

	/**
	 * Base name of the bundle read by queryString through java.util.ResourceBundle, separate from
	 * BUNDLE_NAME, which fills the public fields.
	 */
	private static final String FEUI_RESOURCE_PATH = "com/ibm/datatools/core/db2/luw/ui/properties/util/l10n/FEUI"; //$NON-NLS-1$

	/**
	 * Returned by queryString for any failed lookup, so callers detect a missing string by
	 * comparing with this text, not by catching an exception.
	 */
	private static final String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND"; 

	private static final ResourceLoader instance = new ResourceLoader();

	/**
	 * Loaded when the single instance is built during class initialization; if the bundle cannot
	 * be found, getBundle throws and the class fails to initialize.
	 */
	private ResourceBundle bundle = ResourceBundle
			.getBundle(FEUI_RESOURCE_PATH);

	private ResourceLoader()
	{

	}

	public static ResourceLoader getResourceLoader()
	{
		return instance;
	}

	/**
	 * Keyed by the full URL string, for example ImagePath.XMLINDEX_ICON. Returns null when the
	 * image cannot be loaded, and a failed load is not cached, so the next call tries again.
	 */
	public Image queryImage(String imagePath)
	{
		Image image = null;

		// It most cases, it will return image immediately
		if ((image = plugin.getImageRegistry().get(imagePath)) == null)
		{
			image = loadImage(imagePath);
			if (image != null)
				plugin.getImageRegistry().put(imagePath, image);
		}

		// A disposed cached image is replaced by a freshly loaded one, in the registry too.
		if (image != null && image.isDisposed() == true)
		{
			image = loadImage(imagePath);
			// The old entry is removed before the put because the JFace registry rejects a key
			// that is already present. If the reload failed, the key stays removed and null is
			// returned.
			plugin.getImageRegistry().remove(imagePath);
			if (image != null)
				plugin.getImageRegistry().put(imagePath, image);
		}

		return image;
	}

	/**
	 * Reads the image data from the URL and builds an Image on the current thread's Display. Any
	 * failure, such as a malformed URL or unreadable data, is printed and gives null.
	 */
	private Image loadImage(String imagePath)
	{
		Image image = null;

		try
		{
			ImageData data = ImageDescriptor.createFromURL(new URL(imagePath))
					.getImageData();

			// The mask keeps the icon's transparent pixels transparent in the created image.
			ImageData mask = data.getTransparencyMask();

			image = new Image(Display.getCurrent(), data, mask);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * A missing key, a null key or any other Throwable from the bundle all give NO_RESOURCE_FOUND.
	 */
	public String queryString(String stringID)
	{
		try
		{
			String resource = null;
			resource = bundle.getString(stringID);
			return resource;
		}
		catch (Throwable e)
		{
			return NO_RESOURCE_FOUND;
		}
	}

	/**
	 * Each public field name must match a key in the BUNDLE_NAME bundle; NLS assigns the text when
	 * the class loads.
	 */
	public static String DOTDOTDOT;

	public static String LUW_STORAGETABLE_ROW_COMPRESSION_LABEL;

	public static String LUW_STORAGETABLE_ROW_COMPRESSION_OPTION_NONE;

	public static String LUW_STORAGETABLE_ROW_COMPRESSION_OPTION_ADAPTIVE;
	
	public static String LUW_STORAGETABLE_ROW_COMPRESSION_OPTION_STATIC;
	
	public static String LUW_STORAGETABLE_MODIFY_COMPRESSION_MODE;
	
	public static String LUW_STORAGETABLE_MODIFY_ROW_COMPRESSION;
	
	public static String LUW_STORAGETABLE_MODIFY_ROW_COMPRESSION_EMPTY;
	
	public static String LUWINDEX_CLUSTERED_CHECKBOX_TEXT;
	
	public static String LUWINDEX_COMPRESS_LABEL_TEXT;
	
	public static String LUWINDEX_LEVEL2PCTFREE_CHECKBOX_TEXT;
	
	public static String LUWINDEX_MINPCTFREE_CHECKBOX_TEXT;
	
	public static String LUWINDEX_PAGESPLIT_LABEL_TEXT;
	
	public static String LUWINDEX_PCTFREE_LABEL_TEXT;
	
	public static String LUWINDEX_REVERSE_CHECKBOX_TEXT;
	
	public static String LUWINDEX_STATS_LABEL_TEXT;
	
	public static String LUWINDEX_NO_STATS_TEXT;
	
	public static String LUWINDEX_BASIC_STATS_TEXT;
	
	public static String LUWINDEX_DETAILED_STATS_CHECKBOX_TEXT;
	
	public static String LUWINDEX_SAMPLED_STATS_CHECKBOX_TEXT;
	
	public static String LUWINDEX_MODIFY_INDEX_STATISTICS_TEXT;
	
	public static String LUWINDEX_XML_REJECT_INVALID_VALUES;

	public static String LUWINDEX_XML_XMLPATTERN_LABEL_TEXT;

	public static String LUWINDEX_XML_AS_SQL_TYPE_LABEL_TEXT;

	public static String LUWINDEX_XML_VARCHAR_LENGTH_LABEL_TEXT;

	public static String LUWINDEX_XML_PATTERN_CHANGE;

	public static String LUWINDEX_XML_AS_SQL_DATATYPE_CHANGE;

	public static String LUWINDEX_XML_VARCHAR_LENGTH_CHANGE;

	public static String LUWINDEX_XML_COLUMN_DIALOG_TITLE;

	public static String LUWINDEX_XML_COLUMN_LABEL_TEXT;

	public static String LUWINDEX_XML_SELECTCOLUMN_BUTTON_TEXT;

	public static String LUWINDEX_XML_XMLINDEX_TEXT;

	public static String LUWINDEX_XML_TREE_LABEL_TEXT;

	public static String LUWINDEX_XML_IMPORTDATA_BUTTON_TEXT;

	public static String LUWINDEX_ATTRIBUTE_DESCENDANTS_TOOLITEM_TEXT;

	public static String LUWINDEX_ATTRIBUTECHILD_TOOLITEM_TEXT;

	public static String LUWINDEX_COLUMN_DESC_LABEL_TEXT;

	public static String LUWINDEX_ELEMENTONLY_TOOLITEM_TEXT;

	public static String LUWINDEX_ATTRIBUTEONLY_TOOLITEM_TEXT;

	public static String LUWINDEX_TEXTCHILD_TOOLITEM_TEXT;

	public static String LUWINDEX_TEXTDESCENDANTS_TOOLITEM_TEXT;

	public static String LUWINDEX_XML_DATATYPE_VARCHAR;

	public static String LUWINDEX_XML_DATATYPE_VARCHAR_HASHED;
	
	public static String LUWINDEX_XML_DATATYPE_DOUBLE;
	
	public static String LUWINDEX_XML_DATATYPE_DATE;
	
	public static String LUWINDEX_XML_DATATYPE_TIMESTAMP;
	
	public static String LUWINDEX_XML_DATATYPE;
	
	public static String LUWINDEX_XML_DATATYPE_LEN;

	public static String LUWINDEX_XML_IGNORE_FEATURELABEL;

	public static String LUWINDEX_XML_SYMMETRIC;

	public static String LUWINDEX_XML_LOW;

	public static String LUWINDEX_XML_HIGH;

	public static String LUWINDEX_XML_ERRORDIALOG_TITLE;

	public static String LUWINDEX_XML_ERRORDIALOG_MSG;

	public static String LUWINDEX_XML_ADDXMLCOL;

	public static String LUWINDEX_YES;

	public static String LUWINDEX_NO;

	public static String LUWINDEX_SQLDATATYPE;

	public static String LUWINDEX_SQLDATATYPE_HASHED;
	
	public static String LUWINDEX_XML_XMLPATTERN;
	
	public static String SSH_ERROR_DIALOG_TITLE;
	
	public static String ERROR_NO_SSH_CONNECTION;

	public static String SSH_ERROR_DIALOG_LOCATION;
	
	public static String LUWINDEX_EXCLUDE_NULL_KEYS_CHECKBOX_TEXT;

	public static String LUWINDEX_MODIFY_EXCLUDE_NULL_KEYS_TEXT;

	/**
	 * Static initializers run in source order, so this runs after the shared instance and its
	 * bundle exist; the constructor does not read these fields.
	 */
	static
	{
		// fill the public message fields from the NLS bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}
}
