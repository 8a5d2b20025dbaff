/*
 * Supplies the plug-in's translated UI strings and a cached image loader. The class extends the
 * Eclipse NLS message class, whose static initializer fills every public static String field from
 * a properties bundle at class load. The single INSTANCE exposes the image helper. It looks a path
 * up in the plug-in's image registry and, on a miss, loads the image either from a file under the
 * plug-in's icons directory or from the class loader, then stores it in the registry so later
 * calls for the same path get the same Image.
 */
package com.ibm.datatools.project.internal.dev.util;

import com.ibm.datatools.project.dev.DevPlugin;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * Loads Icon files etc
 */
@SuppressWarnings("restriction")
public final class ResourceLoader extends NLS {


    /**
     * Read once, when the class is first loaded, and used by every registry lookup. The plug-in
     * must therefore already be started before anything touches this class, including reading one
     * of its message fields.
     */
    private static final DevPlugin plugin = DevPlugin.getDefault();

    /**
     * Base name of the message bundle. NLS turns the dots into folders and looks up the matching
     * .properties file plus locale variants such as a _de suffix. Moving or renaming that file
     * requires changing this value.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.project.dev.l10n.datatoolsProjectDev"; //$NON-NLS-1$

    /**
     * Static initializers run in textual order, so this instance is built before the static block
     * fills the message fields. That is harmless because the constructor reads none of them. The
     * message fields are static, so the instance only serves the image methods.
     */
    public static final ResourceLoader INSTANCE = new ResourceLoader();

    /**
     * Each public static String below is matched by exact name to a key in the bundle and assigned
     * by reflection. The fields must stay public, static and non-final. Renaming a field without
     * renaming its key leaves that field without its translated text.
     */
    public static String DATATOOLS_PROJECT_DEV_exportActionLabel;

    public static String DATATOOLS_PROJECT_DEV_importActionLabel;

    /**
     * The label for New menu
     */
    public static String DATATOOLS_PROJECT_DEV_NEW_MENU;

    /** 
     * The label for WSDL folder name
     */
    public static String DATATOOLS_PROJECT_DEV_WSDL_FOLDER;

    /** 
     * The label for XML Documents folder name
     */
    public static String DATATOOLS_PROJECT_DEV_XML_DOCUMENTS_FOLDER;

    /** 
     * The label for XML folder name
     */	
    public static String DATATOOLS_PROJECT_DEV_XML_FOLDER;

    /** 
     * The label for XML Mapping folder name 
     */ 
    public static String DATATOOLS_PROJECT_DEV_XML_MAPPING_FOLDER;

    /** 
     * The label for XML Schema folder name
     */	
    public static String DATATOOLS_PROJECT_DEV_XML_SCHEMA_FOLDER;

    /** 
     * The label for stored procedure folder name
     */
    public static String DATATOOLS_PROJECT_DEV_STORED_PROCEDURE_FOLDER;

    /** 
     * The label for JAR folder name
     */
    public static String DATATOOLS_PROJECT_DEV_JAR_FOLDER;

    /** 
     * The label for Query folder name 
     */
    public static String DATATOOLS_PROJECT_DEV_QUERY_FOLDER;

    /** 
     * The label for Routine tests folder name
     */
    public static String DATATOOLS_PROJECT_DEV_TEST_FOLDER;	
    
    /** 
     * The label for User Defined Function folder name
     */
    public static String DATATOOLS_PROJECT_DEV_UDF_FOLDER;

    /**
     * The label for Source folder name 
     */
    public static String DATATOOLS_PROJECT_DEV_SOURCE_FOLDER;

    /**
     * The title for the New Project wizard title bar
     */
    public static String DATATOOLS_PROJECT_DEV_WIZARD_TITLE_BAR;	
    /**
     * The title for the New Project wizard
     */
    public static String DATATOOLS_PROJECT_DEV_WIZARD_TITLE;	

    /**
     * The description for the New Project wizard
     */
    public static String DATATOOLS_PROJECT_DEV_WIZARD_DESCRIPTION;

    /**
     * Label strings for the New Project wizard first page
     */
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_DEFAULT_PROJ_NAME;
    /**
     * These wizard page labels have no comment of their own. Like every field here, they must have
     * a same-named key in the bundle.
     */
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_CUR_SCHEMA;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_SOURCE_UICUST_LABEL;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_SOURCE_UICUST;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_SINGLE_PKG;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_SINGLE_PKG_MN;
    /**
     * The TT_ prefix is part of the key name itself. NLS treats it like any other character, so
     * the bundle key must carry the same prefix.
     */
    public static String TT_DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_SINGLE_PKG;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_ISOLATION_LEVEL;
	public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_ISOLATION_LEVEL_CS;
	public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_ISOLATION_LEVEL_RS;
	public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_ISOLATION_LEVEL_RR;
	public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_ISOLATION_LEVEL_UR;
    public static String TT_DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_ISOLATION_LEVEL;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_BROWSE;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_FC_TITLE;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_FC_DESC;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_AUTH_ID;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_CUR_SCHEMA_ERR;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_CUR_SCHEMA_EMPTY;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_SPEC_CUR_SCHEMA;
    
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_TT_CUR_SCHEMA;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_TT_JDK_HOME;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_TT_BROWSE;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_GENERATE_SCHEMA;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_PAGE1_TT_GENERATE_SCHEMA;
	
    /**
     * Error messages for the New Project wizard
     */
    public static String DATATOOLS_PROJECT_DEV_WIZARD_ERR_MSG1;
    /**
     * Numbered keys such as ERR_MSG1 through ERR_MSG4 are independent entries. The number carries
     * no ordering that the code uses.
     */
    public static String DATATOOLS_PROJECT_DEV_WIZARD_ERR_MSG2;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_ERR_MSG3;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_ERR_MSG4;
	
    public static String DATATOOLS_PROJECT_DEV_CON1;
    public static String DATATOOLS_PROJECT_DEV_CON2;
    public static String DATATOOLS_PROJECT_DEV_CON3;
    public static String DATATOOLS_PROJECT_DEV_CON4;
    public static String DATATOOLS_PROJECT_DEV_CON5;
    
    public static String DATATOOLS_PROJECT_DEV_WIZARD_390_PKG_OWNER;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_390_BLD_OWNER;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_390_TITLE;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_390_DESC;
    public static String DATATOOLS_PROJECT_DEV_WIZARD_SCHEMA_FILTER_TITLE;

    /** 
     * The label for XSLT folder name 
     */ 
    public static String DATATOOLS_PROJECT_DEV_XSLT_FOLDER;
    /**
     * Keys named in the Class_key style are resolved the same way as the upper-case ones: only the
     * exact field name matters.
     */
    public static String WizardNewProjectCreationPage_nameLabel;

    public static String SQL_SCRIPT_LAUNCH_PAGE_PROJECTLABEL;

    public static String WizardNewProjectCreationPage_newButton;
    public static String WizardNewProjectCreationPage_projectNameEmpty;

    public static String WizardNewProjectCreationPage_projectExistsMessage;

    public static String PasteResourceAction_text;

    public static String PasteResourceAction_toolTip;

    public static String DATATOOLS_PROJECT_DEV_WIZARD_ROUTINE_UNSUPPORTED_WARNING;

    public static String CommonProjectConnectionPropertyPage_ConnCantChange;

    public static String CommonProjectConnectionPropertyPage_ConnectionChangedTitle;

    public static String CommonProjectConnectionPropertyPage_NoConnection;

    public static String CommonProjectConnectionPropertyPage_RebuildProjectMsg;

    public static String CommonProjectConnectionPropertyPage_SchemaOrPathChangedRebuildProjectMsg;

    public static String CommonProjectConnectionPropertyPage_SchemaOrPathChangedTitle;

    public static String CopyResourceAction_text;

    public static String CopyResourceAction_toolTip;

    public static String CopyToClipboardProblemDialog_title;

    public static String CopyToClipboardProblemDialog_message;

    public static String DEFAULT_APPLICATION_PROCESS_SETTINGS_PAGE_DESCRIPTION;

    public static String DEFAULT_APPLICATION_PROCESS_SETTINGS_PAGE_TITLE;

    public static String DeleteResourceAction_text;

    public static String DeleteResourceAction_toolTip;

    /**
     * Keys ending in 1 and in N are separate fields, each needing its own bundle entry. Choosing
     * between them is left to the code that reads them.
     */
    public static String DeleteResourceAction_title1;

    public static String DeleteResourceAction_titleN;

    public static String DeleteResourceAction_confirm1;

    public static String DeleteResourceAction_confirmN;

    public static String DeleteResourceAction_titleProject1;

    public static String DeleteResourceAction_titleProjectN;

    public static String DeleteResourceAction_confirmProject1;

    public static String DeleteResourceAction_confirmProjectN;

    public static String DeleteResourceAction_deleteContents1;

    public static String DeleteResourceAction_deleteContentsN;

    public static String DeleteResourceAction_doNotDeleteContents;
	
    public static String DeleteResourceAction_confirmLinkedResource1;
    public static String DeleteResourceAction_confirmLinkedResourceN;
    public static String DeleteResourceAction_readOnlyQuestion;
    public static String DeleteResourceAction_errorTitle;
    public static String DeleteResourceAction_messageTitle;
    public static String DeleteResourceAction_internalError;
    public static String DeleteResourceAction_outOfSyncError;
    public static String DeleteResourceAction_outOfSyncQuestion;
    public static String DeleteResourceAction_deletionExceptionMessage;

	
    public static String RenameResourceAction_text;

    public static String RenameResourceAction_toolTip;

    public static String DATATOOLS_PROJECT_DEV_PROP_CON_NAME;

    public static String DATATOOLS_PROJECT_DEV_PROP_DB_NAME;

    public static String DATATOOLS_PROJECT_DEV_PROP_DB_PROD;

    public static String DATATOOLS_PROJECT_DEV_PROP_DB_VER;

    public static String DATATOOLS_PROJECT_DEV_PROP_DB_USERID;

    public static String DATATOOLS_PROJECT_DEV_PROP_CON_URL;

    public static String DATATOOLS_PROJECT_DEV_PROP_DRIVER_NAME;

    public static String DATATOOLS_PROJECT_DEV_PROP_CLASSPATH;
    
    public static String DATATOOLS_PROJECT_DEV_PROP_OMIT_SCHEMA;

	
    public static String DATATOOLS_PROJECT_DEV_STORED_PROCEDURE;

	public static String DATATOOLS_PROJECT_DEV_UDF;	
	
	public static String DATATOOLS_PROJECT_DEV_NATIVE_SQL_SUFFIX;
	
	public static String DATATOOLS_PROJECT_DEV_GENERATED_C_SQL_SUFFIX;
	
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_TITLE;
	
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_DESC;
	
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_SINGLE_DESC;
	
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_SINGLE_DESC_PROJECT;
	
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_SP;
	
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_PATH_TBL;
	
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_PATH;
	
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_BROWSE;
	
	public static String DATATOOLS_PROJECT_DEV_MULTISRC_FILEDIALOG;
	
	public static String DATATOOLS_PROJECT_DEV_EXPLORER_DND;
	
	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_TITLE;
	
	public static String DATATOOLS_PROJECT_DEV_SP_LANG_NOT_SUPPORTED;

	public static String DATATOOLS_PROJECT_DEV_SP_LANG_NOT_SUPPORTED2;

	public static String DATATOOLS_PROJECT_DEV_UDF_LANG_NOT_SUPPORTED;
	
	public static String DATATOOLS_PROJECT_DEV_UDF_LANG_NOT_SUPPORTED2;
	
	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT;	

	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_LANGUAGE;	
	
	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT2;

	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT_SP;
	
	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT_SP2;

	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT_UDF;
	
	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT_UDF2;
	
	public static String DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT_R;
	
	public static String DATATOOLS_PROJECT_DEV_CONFIRM_EDIT_TITLE;
	
	public static String DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_TITLE;

	public static String DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_SP_MSG;

	public static String DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_JAR_MSG;

	public static String DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_UDF_MSG;

	public static String DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_QUERY_MSG;

	public static String DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_XSD_MSG;

	public static String DATATOOLS_PROJECT_DEV_COPY_OF;

	public static String DATATOOLS_PROJECT_DEV_COPY_OF_MULTIPLE;
	
	public static String DATATOOLS_PROJECT_DEV_UNLIKE_SERVERS_NOT_SUPPORTED_TITLE;
	
	public static String DATATOOLS_PROJECT_DEV_UNLIKE_SERVERS_NOT_SUPPORTED_SQL;	

	public static String DATATOOLS_PROJECT_DEV_UNLIKE_SERVERS_NOT_SUPPORTED_XML;		
	
	public static String DATATOOLS_PROJECT_DEV_DELETE_MSG_N;
	
	public static String DATATOOLS_PROJECT_DEV_DELETE_MSG_JAVA_1;
	
	public static String DATATOOLS_PROJECT_DEV_DELETE_MSG_JAVA_N;	

	public static String DATATOOLS_PROJECT_DEV_DELETE_MSG_JAR_N;
	
	public static String DATATOOLS_PROJECT_DEV_DELETE_MSG_JAVA_AND_JAR_N;
	
	public static String DATATOOLS_PROJECT_DEV_SELECTPROJECT_PAGE_TITLE;
	
	public static String DATATOOLS_PROJECT_DEV_SELECTPROJECT_PAGE_DESC;	
	
	public static String DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROJECT_LABEL;
	
	public static String DATATOOLS_PROJECT_DEV_SELECTPROJECT_NEW_BUTTON;
	
	public static String DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTIES;
	
	public static String DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTY;
	
	public static String DATATOOLS_PROJECT_DEV_SELECTPROJECT_VALUE;
	
	public static String DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTIES_NAME;

	public static String DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTIES_CONNECTION;

	public static String DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTIES_DATABASE;

	public static String DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTIES_JDBC;

	public static String DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTIES_CLASSLOCATION;

	public static String DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTIES_URL;

	public static String DATATOOLS_PROJECT_DEV_SELECTPROJECT_PROPERTIES_USERID;

	public static String DATATOOLS_PROJECT_DEV_SELECTPROJECT_WARNING_PROJECT_NAME_EMPTY;

	public static String DATATOOLS_PROJECT_DEV_SELECTPROJECT_WARNING_NOT_DEV_PROJECT;

	public static String DATATOOLS_PROJECT_DEV_SELECTPROJECT_WARNING_CREATE_PROJECT;
	
	public static String DATATOOLS_PROJECT_DEV_COMPARE_TITLE;
	
	public static String DATATOOLS_PROJECT_DEV_SQL_VE;
	
	public static String DATATOOLS_PROJECT_DEV_SQL_VE_ACTION_LABEL;
	
	public static String DATATOOLS_PROJECT_DEV_INCOMPLETE;
	
	public static String DATATOOLS_PROJECT_DEV_EDITNOW;

	public static String DATATOOLS_PROJECT_DEV_EDITLATER;
	
	public static String DATATOOLS_PROJECT_DEV_OPEN_WITH;
	
	public static String DATATOOLS_PROJECT_DEV_CREATE_NEW_LINK_LABEL;

	/**
	 * Last message field. Any new message needs both a field declared above the static block and a
	 * same-named key in the bundle.
	 */
	public static String DATABASE_TYPE_NOT_SUPPORT;

	/**
	 * Load strings from NL message file
	 */
	static {
	    // Runs once, after all field declarations, and assigns the bundle values into the fields
	    // above. A field given an initializer after this block would overwrite the loaded text. A
	    // field declared without one stays untouched until this call.
	    NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}
	
	
	/**
	 * Hidden Constructor
	 */
	private ResourceLoader() {
		// hide
	}

	// image helper 
	public Image queryImageFromRegistry(String path) {
		// Returns a registry-owned image for path, or null if it could not be loaded. The registry
		// disposes the images it holds, so callers should not dispose the returned image. Example:
		// the first call with a path that loads misses the registry, loads the image and stores
		// it; a second call with the same path returns the same Image object.
		Image image = null;
		// The lookup and the assignment share one condition, so a hit skips loading entirely.
		if ((image = plugin.getImageRegistry().get(path)) == null) {
			image = queryImage(path);			
			// Failures are not cached. A path that cannot be loaded is retried, and any exception
			// logged again, on every call.
			if (image != null) {
				// Reached only after get returned null for this path. The registry rejects a
				// duplicate key, so checking first keeps this put from failing.
				plugin.getImageRegistry().put(path, image);
			}
		}
		return image;		
	}
	
	/**
	 * Chooses between two loading strategies based on the path prefix. It returns null when the
	 * resource is missing or any loading step throws.
	 */
	private Image queryImage(String imagePath) {
		Image image = null;
		String pluginPath = null;
		try {
            // Resolves the plug-in's install URL to a local URL and keeps its path string. This
            // gives the absolute folder that filesystem icon paths are expected to start with.
            pluginPath = FileLocator.resolve(DevPlugin.getInstallURL()).getPath();
        } catch (IOException e) {
            // If resolving fails, the prefix becomes just "icons/". Only paths beginning with that
            // relative prefix then take the filesystem branch.
            pluginPath = ""; //$NON-NLS-1$
        }
		// Example: a resolved path of /plugins/dev/ yields the prefix /plugins/dev/icons/. A path
		// such as /plugins/dev/icons/a.gif is then read from disk, while icons/a.gif goes to the
		// class loader.
		String iconDir = pluginPath + "icons/"; //$NON-NLS-1$
		if (imagePath.startsWith(iconDir)) {
			try {
				// Reads the file by name using the default display. Any exception, such as an
				// unreadable file or unknown format, is caught below and leaves image null.
				image = new Image(Display.getDefault(), imagePath);
			} catch (Exception e) {
				// Logs at error severity with code 0 and the exception's message. The method still
				// returns normally, with null.
				DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			}
		} else {
			// Treats the path as a resource name relative to the class loader root.
			// Try-with-resources closes the stream even if decoding fails.
			try (InputStream stream = this.getClass().getClassLoader().getResourceAsStream(imagePath)) {
				// A missing resource yields a null stream. That returns null without logging
				// anything, unlike a decoding error.
				if (stream != null) {
					ImageData data = new ImageData(stream);
					// Builds a one-bit mask from the image's transparency information, so
					// transparent pixels stay see-through when drawn. For an image with no
					// transparency, the mask is fully opaque.
					ImageData mask = data.getTransparencyMask();
					// Uses the calling thread's display, unlike the filesystem branch. This branch
					// is therefore meant to run on the UI thread.
					image = new Image(Display.getCurrent(), data, mask);
				}
			} catch (Exception e) {
				DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			}
		}
		// Null here means either the resource was not found or loading threw.
		return image;
	}
	
}
