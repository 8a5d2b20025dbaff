/*
 * Loads localized strings into the public static fields when the class initializes, and hands out
 * one shared instance that fetches SWT images by classpath path. queryImage uses the plugin's
 * image registry as a cache: it loads on a miss and reloads when the cached image has been
 * disposed.
 */
package com.ibm.datatools.database.accesscontrol.privileges.ui.util.resources;

import com.ibm.datatools.database.accesscontrol.privileges.ui.Activator;

import java.io.InputStream;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * This class provides NLS support for externalized strings
 * 
 */
public final class ResourceLoader extends NLS {
	/**
	 * NLS fills each public static String field from the key in this bundle whose name matches the
	 * field name exactly.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.database.accesscontrol.privileges.ui.util.l10n.datatoolsDatabaseAccessControlUI";
	private static final ResourceLoader instance = new ResourceLoader();

	public static String GRANT_PRIV_TOOLTIP;	

	public static String PRIV_TABLE_TEXT;	

	public static String REMOVE_PRIVILEGES;

	public static String PRIV_CREATE_PRIVILEGES;

	public static String REVOKE_PRIV_TOOLTIP;

	public static String AUTH_TYPE_TEXT;

	public static String REMOVE_PRIVILEGES_CONFIRM_MSG;

	public static String PRIV_GRANTABLE_TEXT;

	public static String AUTH_ID_TEXT;

	public static String AUTH_ID_TYPE_USER_TEXT;

	public static String AUTH_ID_TYPE_GROUP_TEXT;

	public static String AUTH_ID_TYPE_ROLE_TEXT;

	public static String TRUE;
	
	public static String FALSE;
	
	public static String PRIV_GRANTOR_TEXT;
	
	public static String UI_MENU_ALTER;

	public static String REVOKE_ALL_TOOLTIP;

	public static String PRIV_OBJECT_TEXT;

	public static String SELECT_AN_OBJECT;

	public static String SELECT_MULTIPLE_OBJECTS_LABEL;	
	
	public static String SYSTEM_PRIVILEGE_COLUMN;
	
	public static String ERROR_MESSAGE_DIALOG_TITLE;
	
	public static String ERROR_MESSAGE_DIALOG_MESSAGE;
	
	/**
	 * Captured once during class initialization; queryImage depends on its image registry.
	 */
	private static final Activator plugin = Activator.getDefault();
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}

	private ResourceLoader() {
	}

	public static ResourceLoader getResourceLoader() {
		return instance;
	}

	/**
	 * Returns null when the resource cannot be read; a freshly loaded image is registered under
	 * its path.
	 */
	public Image queryImage(String imagePath) {
		Image image = null;
		if ((image = plugin.getImageRegistry().get(imagePath))==null) {
			image = loadImage(imagePath);
			if (image != null)
				plugin.getImageRegistry().put(imagePath, image);
		}
		// The reloaded image replaces the disposed one in the registry.
		if (image != null && image.isDisposed()) {
			image = loadImage(imagePath);
			// The stale entry must go before put, because the registry rejects a key already in
			// use. If the reload failed, the disposed image is dropped and null is returned.
			plugin.getImageRegistry().remove(imagePath);
			if (image != null)
				plugin.getImageRegistry().put(imagePath, image);
		}
		return image;
	}

	/**
	 * A missing resource gives a null stream, which ImageData rejects; any such exception is
	 * caught and printed, so callers only see null.
	 */
	private Image loadImage(String imagePath) {
		Image image = null;
		try (InputStream stream = this.getClass()
				.getClassLoader()
				.getResourceAsStream(imagePath)) {

			ImageData data = new ImageData(stream);
			// Builds a mask from the image's transparency data so transparent pixels stay
			// transparent.
			ImageData mask = data.getTransparencyMask();			
			// Display.getCurrent is the display bound to the calling thread.
			image = new Image(Display.getCurrent(), data, mask);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}
}
