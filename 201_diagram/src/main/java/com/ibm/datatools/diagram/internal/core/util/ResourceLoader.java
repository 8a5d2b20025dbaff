/*
 * Supplies the diagram plug-in's localized UI strings and its cached icon images. When the class
 * is loaded, the plug-in instance is captured, the singleton is built, and then the static block
 * has Eclipse NLS fill the public static String fields from the diagramCore properties bundle,
 * matching each key to the field of the same name. Strings are read straight from those fields.
 * Images go through queryAbsolutePathImageFromRegistry on INSTANCE, which prefixes the icon
 * folder, returns a registry hit, or else locates, creates and registers the image under the full
 * URL key so later calls reuse it.
 */
package com.ibm.datatools.diagram.internal.core.util;

import com.ibm.datatools.diagram.core.UiPlugin;

import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;

/**
 * <dl>
 * <dt><b>Purpose:</b></dt>
 * <dd>NLS class for Data Tools Diagram runtime instances. By calling the 
 * {@link #queryAbsolutePathImageFromRegistry(String)} method using the
 * <code>ResourceLoader.INSTANCE</code> static field you will get Images for
 * Data Tools Diagram. </dd>
 * <br>
 * <dt><b>Design Rationale:</b></dt>
 * <dd>
 * For localization purposes, resources are loaded using NLS.
 * </dd>
 * <br>
 * <dt><b>Usage:</b></dt>
 * <dd>
 * Always use the {@link #queryAbsolutePathImageFromRegistry(String)} method to get images
 * OR for other strings, import the ResourceLoader and then access String by using <code>ResourceLoader.&lt;FIELDNAME&gt;</code> directly.
 * </dd>
 * </dl>
 */
public final class ResourceLoader extends NLS {

	/**
	 * Read once during class initialization, before INSTANCE exists and before the strings are
	 * loaded. The cache check and the insert in the image lookup both call getImageRegistry() on
	 * this same plug-in object, so a name that was registered is found again on the next call.
	 */
	private static final UiPlugin plugin = UiPlugin.getDefault();
	
	/**
	 * The <code>ResourceLoader</code> singleton instance.
	 */
	public static final ResourceLoader INSTANCE = new ResourceLoader();
	
	/** The bundle name that contains the translatable strings */
	private static final String BUNDLE_NAME = "com.ibm.datatools.diagram.core.l10n.diagramCore"; //$NON-NLS-1$

	/** The path to the location where the icons reside */
	private static final String IMAGE_PATH = "platform:/plugin/com.ibm.datatools.diagram.core/icons/"; //$NON-NLS-1$

	// New Diagram Page
	public static String DATATOOLS_DIAGRAM_CORE_NOTE_TITLE;
	/**
	 * Like every String field in this class, this has no initializer and is not final, because NLS
	 * assigns it by reflection from the bundle key with the identical name. If a field is renamed
	 * here without renaming its key in the properties file, the field no longer receives its text.
	 */
	public static String DATATOOLS_DIAGRAM_CORE_NOTE_CONTENT;
	public static String DATATOOLS_DIAGRAM_CORE_NOTE_ENABLE_CHECKBOX;
	
	// Diagram Explorer
	public static String DATATOOLS_PROJECT_UI_EXPLORER_DIAGRAM_FOLDER;
	public static String DATATOOLS_EXPLORER_DIAGRAM_ADD_OVERVIEW;
	public static String DATATOOLS_EXPLORER_DIAGRAM_ADD_BLANK;
	public static String DATATOOLS_EXPLORER_DIAGRAM_ADD_TO_OVERVIEW;
	public static String DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_TITLE;
	public static String DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_ADD;
	public static String DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_REMOVE;
	public static String DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_LABEL_SELECT;
	public static String DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_LABEL_SHOW_RELATED;
	public static String DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_INFORMATIONAL;
	public static String DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_COLUMNS_TO_IGNORE_LABEL;
	public static String DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_OPTIONS;
	public static String DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_FILTERING_LABEL;
	public static String DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_NAME;
	public static String DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_CLUSTERS;
	public static String DATATOOLS_EXPLORER_DIAGRAM_ADD_DATA;
	
	// Clipboard Handler
	public static String DATATOOLS_EXPLORER_DIAGRAM_CLIPBOARD_PASTE_TITLE_ERROR;
	public static String DATATOOLS_EXPLORER_DIAGRAM_CLIPBOARD_PASTE_MESSAGE_ERROR;
	
	// DND
	public static String DATATOOLS_EXPLORER_DIAGRAM_CORE_DND;
	
	// Copy Right
	public static String DATATOOLS_EXPLORER_DIAGRAM_PALETTE_COPYRIGHT;
	
	// Diagram Name in Explorer
	public static String DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_DIAGRAM;
	
	// Diagram Builder
	public static String DATATOOLS_SERVER_UI_EXPLORER_OVERVIEWDIAGRAM;
	
	// Editor
	public static String DATATOOLS_EXPLORER_DIAGRAM_LDM_NOTATION;
	public static String DATATOOLS_EXPLORER_DIAGRAM_PDM_NOTATION;
	
	
	/**
	 * Reading any field, for example ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_UML, first triggers
	 * class initialization. That loads the whole bundle on first access to any member of the
	 * class, not one field at a time.
	 */
	public static String DATATOOLS_EXPLORER_DIAGRAM_NOTATION;
	public static String DATATOOLS_EXPLORER_DIAGRAM_IE;
	public static String DATATOOLS_EXPLORER_DIAGRAM_IDEF1X;
	public static String DATATOOLS_EXPLORER_DIAGRAM_UML;
	
	public static String DATATOOLS_EXPLORER_DIAGRAM_PDM_IE_NOTATION;
	public static String DATATOOLS_EXPLORER_DIAGRAM_PDM_UML_NOTATION;
	public static String DATATOOLS_EXPLORER_DIAGRAM_LDM_IE_NOTATION;
	
	public static String COM_IBM_DATATOOLS_VIZ_BOOKMARK_TITLE;
	public static String COM_IBM_DATATOOLS_VIZ_BOOKMARK_MESSAGE;

	// View Workspace and Project Names
	public static String DATATOOLS_DIAGRAM_CORE_PROJECT_EXPLORER;
	public static String DATATOOLS_DIAGRAM_CORE_SERVER_EXPLORER;

	// Find/Replace
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_TITLE;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_NOMORE;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_OPTIONS;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_CASE;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_WRAP;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_WHOLE;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_INCRE;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_REGEX;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_CLOSE;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_DIRECTIONS;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_FORWARD;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_REVERSE;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_SCOPE;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_ALL;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_SELECTION;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_REPLACEALL;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_FINDNEXT;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_REPLACEFIND;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_REPLACE;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_FIND;
	public static String DATATOOLS_DIAGRAM_CORE_FINDREPLACE_REPLACEWITH;
	
	// Diagram Popup Menus
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_RELATED_MENU;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_RELATED_TITLE;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_RELATED_MESSAGE;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_RELATED_DESC;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_IMPLICIT_RELATIONSHIPS;
	public static String DATATOOLS_EXPLORER_DIAGRAM_AUTO_LAYOUT_MOTION;
	
	public static String DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_RELATIONSHIP_GROUP;
	public static String DATATOOLS_EXPLORER_DIMENSION_DIAGRAM_LINE_STYLE;
	
	public static String DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_REFERENCED_ELEMENT;
	public static String DATATOOLS_EXPLORER_DIAGRAM_OVERVIEW_WARNING_SELECTED_TOO_MANY;
	public static String DATATOOLS_DIAGRAM_CONNECTION_ON_TOP;
	public static String DATATOOLS_EXPLORER_DIAGRAM_SORTING;
	public static String DATATOOLS_EXPLORER_DIAGRAM_CONNECTIONS_MENU;
	public static String DATATOOLS_EXPLORER_DIAGRAM_FILTERING;
	/**
	 * These fields are public and not final, so any code can overwrite one at run time, and every
	 * later reader then sees the new text instead of the bundle value.
	 */
	public static String DATATOOLS_DIAGRAM_DELETING_PROP_GROUP;
	public static String DATATOOLS_DIAGRAM_DELETING_FROM_DIAGRAM_PROP;
	public static String DATATOOLS_DIAGRAM_DELETING_FROM_MODEL_PROP;
	
				
	// General, Appearance, and Font preferences page
	public static String DATATOOLS_DIAGRAM_CORE_PREFERENCES_MEMORY_OPTIMIZATION;
	public static String DATATOOLS_DIAGRAM_CORE_PREFERENCES_PROMPT_TO_COMPRESS_DIAGRAMS;
	public static String DATATOOLS_DIAGRAM_CORE_PREFERENCES_COMPRESS_DIAGRAMS;
	public static String DATATOOLS_DIAGRAM_CORE_PREFERENCES_COMPRESS_DIAGRAMS_TOOLTIP;
	/**
	 * NLS matches keys to fields by name only. The order of the declarations and the grouping
	 * comments above them have no effect on which text each field receives.
	 */
	public static String DATATOOLS_DIAGRAM_CORE_FILTER_TEXT;
	public static String DATATOOLS_DIAGRAM_CORE_COMPARTMENT_GROUP;
	public static String DATATOOLS_DIAGRAM_CORE_SIGNATURE_NAME;
	public static String DATATOOLS_DIAGRAM_CORE_TABLE_GROUP;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_INDEX;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_COLUMN;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_TRIGGER;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_HIERARCHY;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_DESCRIPTION;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_KEY;
	public static String DATATOOLS_DIAGRAM_CORE_COLUMN_DATATYPE;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_PARENT;
	public static String DATATOOLS_DIAGRAM_CORE_LABEL;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_ABBREVIATION;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_ATTRIBUTE_LABEL;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_ATTRIBUTE_NULLABLE;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_ATTRIBUTE_FK;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_ATTRIBUTE_AK;
	public static String DATATOOLS_DIAGRAM_CORE_RELATIONSHIP_GROUP;
	public static String DATATOOLS_DIAGRAM_CORE_RELATIONSHIP_NAME;
	public static String DATATOOLS_DIAGRAM_CORE_RELATIONSHIP_RI;
	public static String DATATOOLS_DIAGRAM_CORE_RELATIONSHIP_ROLE_NAME;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_RELATIONSHIP_CARDINALITY;
	public static String DATATOOLS_DIAGRAM_CORE_RELATIONSHIP_LABEL;
	
	
	public static String DATATOOLS_DIAGRAM_CORE_SIGNATURE_NAME_LOGICAL;
	public static String DATATOOLS_DIAGRAM_CORE_ENTITY_GROUP;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_PARENT_LOGICAL;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_ATTRIBUTE_LABEL_LOGICAL;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_ATTRIBUTE_NULLABLE_LOGICAL;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_ATTRIBUTE_FK_LOGICAL;
	
	public static String DATATOOLS_DIAGRAM_CORE_SORT_ALPHABETIC_ASC;
	public static String DATATOOLS_DIAGRAM_CORE_SORT_ALPHABETIC_DESC;
	public static String DATATOOLS_DIAGRAM_CORE_SORT_NATURAL;
	public static String DATATOOLS_DIAGRAM_CORE_SORT_KEY_SORTED_COLUMNS;	
	public static String DATATOOLS_DIAGRAM_CORE_SORT_KEY_SORTED_ATTRIBUTES;
	public static String DATATOOLS_DIAGRAM_CORE_SORT_DATATYPE;
	public static String DATATOOLS_DIAGRAM_CORE_SORT_OPTIONS;
	public static String DATATOOLS_DIAGRAM_CORE_SORT_OPTIONS_LOGICAL;
		
	public static String DATATOOLS_DIAGRAM_CORE_FILTER_OPTIONS;
	public static String DATATOOLS_DIAGRAM_CORE_FILTER_OPTIONS_LOGICAL;
	public static String DATATOOLS_DIAGRAM_CORE_FILTER_DATATYPE_OPTIONS;
	public static String DATATOOLS_DIAGRAM_CORE_FILTER_DATATYPE_OPTIONS_LOGICAL;
	
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_GS_NAME;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_GS_LABEL;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_GS_DF;
	public static String DATATOOLS_DIAGRAM_CORE_GS_GROUP;
	public static String DATATOOLS_DIAGRAM_CORE_SHOW_GS_CONSTRAINT;
	
	/**
	 * The column filters and the attribute filters below are separate keys, so each of the eight
	 * labels can carry its own translated text.
	 */
	public static String DATATOOLS_DIAGRAM_CORE_FILTER_HIDE_NULL_COLUMNS;
	public static String DATATOOLS_DIAGRAM_CORE_FILTER_HIDE_NON_NULL_COLUMNS;
	public static String DATATOOLS_DIAGRAM_CORE_FILTER_HIDE_FK_COLUMNS;
	public static String DATATOOLS_DIAGRAM_CORE_FILTER_HIDE_NON_FK_COLUMNS;
		
	public static String DATATOOLS_DIAGRAM_CORE_FILTER_HIDE_NULL_ATTRIBUTES;
	public static String DATATOOLS_DIAGRAM_CORE_FILTER_HIDE_NON_NULL_ATTRIBUTES;
	public static String DATATOOLS_DIAGRAM_CORE_FILTER_HIDE_FK_ATTRIBUTES;
	public static String DATATOOLS_DIAGRAM_CORE_FILTER_HIDE_NON_FK_ATTRIBUTES;
	
	public static String DATATOOLS_DIAGRAM_CORE_LOGICAL_TAB_HEADER;
	public static String DATATOOLS_DIAGRAM_CORE_PHYSICAL_TAB_HEADER;
	public static String DATATOOLS_DIAGRAM_CORE_DIM_LOGICAL_TAB_HEADER;
	public static String DATATOOLS_DIAGRAM_CORE_DIM_PHYSICAL_TAB_HEADER;
	public static String DATATOOLS_DIAGRAM_CORE_LOGICAL_LIST;
	public static String DATATOOLS_DIAGRAM_CORE_PHYSICAL_LIST;
	public static String DATATOOLS_DIAGRAM_CORE_DIM_LOGICAL_LIST;
	public static String DATATOOLS_DIAGRAM_CORE_DIM_PHYSICAL_LIST;
	public static String DATATOOLS_DIAGRAM_CORE_ALL;
	public static String DATATOOLS_DIAGRAM_CORE_COPY_PREFERENCES;
	public static String DATATOOLS_DIAGRAM_CORE_FROM;
	public static String DATATOOLS_DIAGRAM_CORE_TO;
	public static String DATATOOLS_DIAGRAM_CORE_COPY;
	
	public static String DATATOOLS_DIAGRAM_CORE_IN_PIXELS;
	
	public static String DATATOOLS_DIAGRAM_LINESTYLE;
	public static String DATATOOLS_DIAGRAM_LINESTYLE_AFFECTS_ROUTING;
	public static String DATATOOLS_DIAGRAM_LINESTYLE_HEADER;
	
	public static String DATATOOLS_ER_UI_SAVE_PREFERENCES;
	public static String DATATOOLS_ER_UI_SAVE_LAYOUT_PREFERENCES;
	public static String DATATOOLS_ER_UI_LOAD_PREFERENCES;
	
	public static String DATATOOLS_DIAGRAM_APPLY_LAYOUT;
	public static String DATATOOLS_DIAGRAM_APPLY_GRAPH_LAYOUT;
	public static String DATATOOLS_DIAGRAM_APPLY_LINK_LAYOUT;
	public static String DATATOOLS_DIAGRAM_APPLY_LABEL_LAYOUT;
	
	// Linestyle connection warning dialog
	public static String DATATOOLS_DIAGRAM_CORE_CONNECTION_WARNING_LINESTYLE_STRAIGHT;
	public static String DATATOOLS_DIAGRAM_CORE_CONNECTION_WARNING_LINESTYLE_OBLIQUE;
	
	public static String DATATOOLS_DIAGRAM_CORE_CONNECTION_GRAPH_LAYOUT;
	public static String DATATOOLS_DIAGRAM_CORE_CONNECTION_LINK_LAYOUT;
	
	// New Line-Style Preferences
	public static String DATATOOLS_DIAGRAM_CORE_CONNECTION_STRAIGHT_LINE_LINK;
	public static String DATATOOLS_DIAGRAM_CORE_CONNECTION_ORTHOGONAL_LINK;
	public static String DATATOOLS_DIAGRAM_CORE_CONNECTION_DIRECT_LINK;
	public static String DATATOOLS_DIAGRAM_CORE_CONNECTION_POLYLINE_LINK;
	public static String DATATOOLS_DIAGRAM_CORE_CONNECTION_NO_LINK;
	public static String DATATOOLS_DIAGRAM_CORE_CONNECTION_MIXED_LINK;
	
	public static String DATATOOLS_DIAGRAM_CORE_ALERT_LINK_TITLE;
	public static String DATATOOLS_DIAGRAM_CORE_ALERT_LINK_MESSAGE;
	public static String DATATOOLS_DIAGRAM_CORE_ALERT_LINK_DO_NOT_ASK_ME_AGAIN;
	
	public static String DATATOOLS_DIAGRAM_CORE_ALERT_LINK_NOTIFY_PREFERENCE_LABEL;
	public static String DATATOOLS_DIAGRAM_CORE_ALERT_LINK_SHOW_CROSS_MODEL_REF_PREFERENCE_LABEL;
	public static String DATATOOLS_DIAGRAM_CORE_CROSS_MODEL_PREFERENCE_SETTING;
	
	public static String DATATOOLS_DIAGRAM_CORE_ERROR_LINK_TITLE;
	public static String DATATOOLS_DIAGRAM_CORE_ERROR_LINK_MESSAGE;
	
	// New Preference Page
	public static String DATATOOLS_DIAGRAM_CORE_PREFERNCES_COLOR_FONT_ALL_DIAGRAMS;
	
	public static String DATATOOLS_DIAGRAM_CORE_APPEARANCE_FONT_CHOOSER_MESSAGE;

	// line width preferences
	public static String DATATOOLS_DIAGRAM_CORE_PREFERNCES_APPEARANCE_LINE_WIDTH_GROUP;
	/**
	 * The bundle key for each of these fields must use the field name exactly as spelled here,
	 * including PREFERNCES, or the field does not get the bundle text.
	 */
	public static String DATATOOLS_DIAGRAM_CORE_PREFERNCES_APPEARANCE_CONNECTIONS_WIDTH;
	public static String DATATOOLS_DIAGRAM_CORE_PREFERNCES_APPEARANCE_ENTITY_BORDER_WIDTH;
	public static String DATATOOLS_DIAGRAM_CORE_PREFERNCES_APPEARANCE_TABLE_BORDER_WIDTH;
	
	// new preferences for printing
	public static String DATATOOLS_DIAGRAM_PRINTING_HEADER_FOOOTER_GROUP;
	public static String DATATOOLS_DIAGRAM_PRINTING_HEADER_DESC;
	public static String DATATOOLS_DIAGRAM_PRINTING_FOOTER_DESC;
	public static String DATATOOLS_DIAGRAM_PRINTING_TITLE;
	public static String DATATOOLS_DIAGRAM_PRINTING_DIAGRAM_NAME;
	public static String DATATOOLS_DIAGRAM_PRINTING_DATE;
	public static String DATATOOLS_DIAGRAM_PRINTING_PAGE_NUMBER;

	/**
	 * The four positive name tests and their four negations are eight independent keys. Adding a
	 * new test here also needs a matching key in the bundle.
	 */
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_STARTS_WITH;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_CONTAIN;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_ENDS_WITH;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_IS_EQUAL_TO;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_NOT_STARTS_WITH;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_NOT_CONTAIN;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_NOT_ENDS_WITH;
	public static String DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_NOT_EQUAL_TO;

	// Static block to load the Strings from the property file.
	static {
		// NLS.initializeMessages reads the bundle named by BUNDLE_NAME through this class's class
		// loader. It picks the variant for the current locale, falls back to the base file, and
		// assigns each value to the public static field named like its key. This block runs after
		// the field initializers above, in textual order, so plugin and INSTANCE already exist
		// here, while the String fields stay null until this call returns.
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	/**
	 * The private constructor.
	 */
	private ResourceLoader() {
	}

	/**
	 * helper method to manage images from the Diagram Core project. The image
	 * will be incached as soon as it has been queried the first time.
	 * 
	 * @param url
	 *            the relative path string to the binary
	 * @return Returns the Image instance to the binary
	 */
	public Image queryAbsolutePathImageFromRegistry(String url) {
		// Stays null if building the URL fails below. In that case the caller receives null and
		// nothing is cached.
		Image image = null;

		//set up the search folder
		String putUrl = IMAGE_PATH + url;
		
		//check if the image is already in the cache
		if((image = plugin.getImageRegistry().get(putUrl)) != null){
			// A hit returns the Image object the registry already holds, so every caller asking
			// for that name shares it. The registry owns it, so callers must not dispose it. For
			// example, url "diagram.gif" gives the key
			// platform:/plugin/com.ibm.datatools.diagram.core/icons/diagram.gif, and the second
			// call with that name ends here.
			return image;
		}

		//load the image binary from disk
		try {
			// Treats the whole key, scheme included, as a path inside this plug-in's bundle.
			// FileLocator.find returns null when there is no such entry, which the next step
			// handles. The null third argument gives no substitution map for path variables.
			URL fullPathString = FileLocator.find(UiPlugin.getDefault().getBundle(),new Path(putUrl), null);

			//if FileLocator is unable to resolve, create a URL directly
			fullPathString = (fullPathString != null) ? fullPathString : new URL(putUrl);

			// ImageDescriptor.createImage() makes a new SWT Image on each call. If the data cannot
			// be read, it returns a default missing-image picture rather than null, so an unknown
			// name is still cached under its key and returned from then on. Putting the image into
			// the registry hands its disposal to the registry. ImageRegistry.put rejects a key
			// that is already present, so the cache check above must run before this insert.
			if (fullPathString != null) {
				//create the image
				image = ImageDescriptor.createFromURL(fullPathString).createImage();
				
				//add image for later reference
				plugin.getImageRegistry().put(putUrl, image);
			}
		} catch (IOException e) {
			// new URL(putUrl) throws MalformedURLException, a subclass of IOException, when the
			// key is not a well-formed URL. At that point image is still null, so null is
			// returned, nothing is registered, and the next call for the same name tries the whole
			// load again.
			return image;
		}
		// Reached after a successful load. The returned object is the one just registered, so this
		// call and all later cache hits for the same name hand out the same Image.
		return image;
	}

}
