/*
 * Looks up localized text from a resource bundle and loads icon images for the preferences
 * plug-in. All text calls go through the four-argument getMessage. It reuses a lazily cached
 * bundle for the default name and locale, and loads any other bundle on each call. A missing key
 * or a format failure comes back as a string, not as an exception. Images are reached through the
 * singleton from getResource, and are cached in the plug-in's image registry by full path.
 */
package com.ibm.datatools.dsoe.preferences.ui;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

/**
 * Singleton for looking up messages and icon images. Messages from the default bundle and locale
 * are cached on first use.
 */
public class PrefResource {
	
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.preferences.ui.prefmsgs";
	
	private static final String ICONS_DIRECTORY = "icons/";
	
	private static ResourceBundle msgs;

	/**
	 * Captured once when the class loads, so a later change to the JVM default locale does not
	 * reach the cached bundle.
	 */
	private static Locale defaultloc = Locale.getDefault();
   
	/**
	 * Built eagerly at class initialization, so the icon directory is resolved then and only if
	 * the plug-in instance already exists.
	 */
	private static final PrefResource instance = new PrefResource();
	
	private String iconLocation;
	
	private PrefResource() {
		try {
			if(PrefUIPlugin.getDefault()!=null) {
				Bundle bundle = PrefUIPlugin.getDefault().getBundle();
				// Resolves the bundle root to a file-system path and appends the icons folder,
				// giving a prefix that image names are appended to.
				iconLocation = FileLocator.resolve(bundle.getEntry("/")).getPath() + ICONS_DIRECTORY; //$NON-NLS-1$
			}
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	
	public static ResourceBundle getResourceBundle() {
		if (msgs == null)
		{
				msgs = ResourceBundle.getBundle(BUNDLE_NAME, defaultloc);
		}
		return msgs;
	}
    // Get a text given a text key
	public static String getText(String textkey)
	{
		return getMessage(textkey, null);
	}
	
	// Get a message given a message key
	public static String getMessage(String msgkey, String[] args) {
		return getMessage (msgkey, args, BUNDLE_NAME);
	}
	public static String getMessage(String msgkey, String[] args, String bundlename) {
		return getMessage (msgkey, args, bundlename, defaultloc);
	}
	public static String getMessage(String msgkey, String[] args, String bundlename, Locale loc) {
		// A null key, the literal text "null" in any case, or an empty key all return a fixed
		// placeholder instead of touching a bundle.
		if ( (msgkey == null)||(msgkey.equalsIgnoreCase("null"))||(msgkey.length()==0)) return "no messagekey";
		String message = null;

		try {
			// The cached bundle is used only when both the bundle name and the locale match the
			// defaults; any other pair is loaded fresh.
			ResourceBundle bundle = (BUNDLE_NAME.equals(bundlename) && defaultloc.equals(loc))
					? getResourceBundle() : ResourceBundle.getBundle(bundlename, loc);
			if (bundle == null) return msgkey+": com.ibm.datatools.dsoe.capturesql.ui.catpureSqlMsgs not found";
			message = bundle.getString(msgkey);
			// Without arguments the raw string is returned, so braces in it stay as written; with
			// arguments {"5"} and text "Max {0}" the result is "Max 5".
			if ((args == null)||(args.length == 0))
				return message;
			else
				return MessageFormat.format(message, args);

		} catch (MissingResourceException e) {
			return msgkey+": no message found for the key";
		} catch (IllegalArgumentException e) {
			// MessageFormat rejected the pattern, so the unformatted text is returned instead.
			return message;
		} catch (Exception e1) {
			return msgkey+": failure for resource bundle logmsg";
		}
	}
	
	public static PrefResource getResource() {
		return instance;
	}
	
	/**
	 * querying image from the imagefile name
	 * @param imagePath
	 * @return
	 */
	public  Image queryImageFromRegistry(String imagePath){
		return queryImage(iconLocation +imagePath);
	}

    
	private Image queryImage(String imagePath){
		Image image = null;
		// The registry is keyed by the full path, so each file is read into an Image once and
		// later calls return that same instance.
		if((image=PrefUIPlugin.getDefault().getImageRegistry().get(imagePath))==null){
			image = new Image(Display.getDefault(), imagePath);
			PrefUIPlugin.getDefault().getImageRegistry().put(imagePath, image);
		}
		return image;
	}
}
