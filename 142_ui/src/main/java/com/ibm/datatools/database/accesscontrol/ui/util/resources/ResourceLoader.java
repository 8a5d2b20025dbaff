/*
 * Gives the UI one shared point for localized strings and cached icons. When the class
 * initializes, NLS fills the public static String fields from the message bundle, matching each
 * field to the key of the same name. Icons come through queryImage on the singleton: it looks the
 * path up in the plugin's image registry, and on a miss it loads the image and registers it. It
 * also reloads and re-registers an image when the cached one has been disposed. loadImage reads
 * the path through the class loader and returns null on any failure.
 */
package com.ibm.datatools.database.accesscontrol.ui.util.resources;

import com.ibm.datatools.database.accesscontrol.ui.Activator;

import java.io.InputStream;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

public final class ResourceLoader extends NLS {
	
	/**
	 * Read once when the class initializes; every image registry call below goes through this
	 * captured reference.
	 */
	private static final Activator plugin = Activator.getDefault();
	
	/**
	 * Base name of the properties bundle that NLS loads; its keys must match the String field
	 * names declared below.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.database.accesscontrol.ui.util.l10n.datatoolsDatabaseAccessControlUI"; //$NON-NLS-1$

	
private static final ResourceLoader instance = new ResourceLoader();

    private ResourceLoader() {
	}

    
    static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}
    
    /**
     * Always returns the same instance created during class initialization; the private
     * constructor does no work, so the instance holds no state of its own.
     */
    public static ResourceLoader getResourceLoader() {
    	return instance;
    }
    
    /**
	 * Returns the image for the given class path resource, loading it into
	 * the plugin's image registry on first use.
	 */
	public Image queryImage(String imagePath) {
		Image image = null;
		// A registry hit is returned as is unless it has been disposed. On a miss, a null load
		// result is returned without being registered, so the next call tries to load again.
		if ((image = plugin.getImageRegistry().get(imagePath)) == null) {
			image = loadImage(imagePath);
			if (image != null)
				plugin.getImageRegistry().put(imagePath, image);
		}
		// A disposed registered image is replaced by a freshly loaded one, in the registry too.
		if (image != null && image.isDisposed()) {
			image = loadImage(imagePath);
			// Removed before the put because JFace's ImageRegistry.put rejects a key that is
			// already registered.
			plugin.getImageRegistry().remove(imagePath);
			if (image != null)
				plugin.getImageRegistry().put(imagePath, image);
		}
		return image;
	}
	
	/**
	 * A missing resource gives a null stream, which makes the ImageData constructor fail; that
	 * error and any other is printed and null is returned. Display.getCurrent() is non-null only
	 * on a UI thread.
	 */
	private Image loadImage(String imagePath) {
		Image image = null;
		try (InputStream stream = this.getClass().getClassLoader()
				.getResourceAsStream(imagePath)) {
			ImageData data = new ImageData(stream);
			// The mask lets the GIF's transparent pixels show the background behind the image.
			ImageData mask = data.getTransparencyMask();
			image = new Image(Display.getCurrent(), data, mask);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;		
	}
	
	/**
	 * Assigned by NLS.initializeMessages from the bundle key with the same name; renaming a field
	 * without renaming its key leaves the field without its message.
	 */
	public static String ROLE_TABLE_TEXT;
	public static String PRIV_TABLE_TEXT;
	public static String PRIV_CHANGE;
	public static String ROLE_AUTH_CHANGE;
	public static String PRIV_GRANTABLE_CHANGE;
	public static String ROLE_GRANTABLE_CHANGE;
	public static String PRIV_REVOKE_CHANGE;
	public static String ROLE_REVOKE_CHANGE;
	public static String PRIV_CREATE_AUTHID;
	public static String PRIV_CREATE_PRIVILEGE;
	public static String PRIV_CREATE_PRIVILEGES;
	public static String GRANT_PRIV_TOOLTIP;
	public static String REVOKE_PRIV_TOOLTIP;
	public static String GRANT_ROLE_TOOLTIP;
	public static String REVOKE_ROLE_TOOLTIP;
	public static String REVOKE_ALL_TOOLTIP; 
	public static String GRANT_NEW_PRIVILEGES_TEXT;
	public static String GRANT_ROLES_TEXT;
	public static String REMOVE_PRIVILEGES;
	public static String REMOVE_ROLES;
	public static String REVOKE_ALL_PRIVILEGES_TITLE;
	public static String SELECT_AN_OBJECT;
	public static String PRIVDIALOG_INVALID_INPUT_TITLE;
	public static String REMOVE_PRIVILEGES_CONFIRM_MSG;
	public static String REMOVE_ALL_PRIVS_CONFIRM_MSG;
	public static String REMOVE_ROLES_CONFIRM_MSG;
	public static String REVOKE_ALL_DIALOG_FOR_ALL_TYPES_TEXT;
	public static String REVOKE_ALL_DIALOG_FOR_TYPE_TEXT;
	public static String PRIVDIALOG_INVALID_PUBLIC_MESSAGE;
	public static String PRIVDIALOG_INVALID_ROLE_MESSAGE;
	public static String ROLE_COLUMN_TEXT;
	public static String AUTH_OTHER_TAB_TEXT;
	public static String AUTH_TYPE_TEXT;
	public static String PRIV_OBJECT_TEXT;
	public static String PRIV_GRANTEE_TEXT;
	public static String PRIV_GRANTEE_TYPE_TEXT;
	public static String PRIV_PRIVILEGE_TEXT;
	public static String PRIV_GRANTABLE_TEXT;
	public static String PRIV_GRANTOR_TEXT;
	public static String ROLE_GRANTOR_TEXT;
	public static String PRIV_COLUMN_TEXT;
	public static String PRIV_REVOKE_TEXT;
	public static String ROLE_REVOKE_TEXT;
	public static String PRIV_GRANT_TEXT;
	public static String ROLE_GRANT_TEXT;
	public static String GRANTEE_TYPE_LABEL;
	public static String GRANTEE_LABEL;
	public static String GRANTABLE_COLUMN_TEXT;
	public static String AUTH_ID_TEXT;
	public static String AUTH_DBADM_TEXT;
	public static String AUTH_CREATETAB_TEXT;
	public static String AUTH_BINDADD_TEXT;
	public static String AUTH_CONNECT_TEXT;
	public static String AUTH_NOFENCE_TEXT;
	public static String AUTH_IMPLICITSCHEMA_TEXT;
	public static String AUTH_LOAD_TEXT;
	public static String AUTH_EXTERNALROUTINE_TEXT;
	public static String AUTH_QUIESCECONNECT_TEXT;
	public static String AUTH_SECADM_TEXT;
	public static String BROWSE_BUTTON_TEXT;
	public static String AUTH_ID_TYPE_USER_TEXT;
	public static String AUTH_ID_TYPE_GROUP_TEXT;
	public static String AUTH_ID_TYPE_ROLE_TEXT;
	public static String AC_AUTH_ADMIN_PREFERENCE_PAGE_TITLE;
	public static String AC_USE_AS_CLAUSE_PREFERENCE_LABEL;
	public static String AC_GENERATE_SYSTEM_GRANTED_PREFERENCE_LABEL;
	/**
	 * Localized display words, not boolean values.
	 */
	public static String TRUE;
	public static String FALSE;

}
