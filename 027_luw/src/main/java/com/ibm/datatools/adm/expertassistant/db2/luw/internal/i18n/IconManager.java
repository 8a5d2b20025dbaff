package com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n;

import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

public class IconManager {

	/**
	 * This constant must point to the URL where the icons directory is located
	 */

	public static final String DB2_LUW_UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.adm.command.models.db2.luw/icons/";

	public static String[] getIconKeys() {
		ArrayList<String> returnIcons = new ArrayList<String>();

		try {
			Class<?> in = Class.forName(IconManager.class.getName());
			Field[] fields = in.getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				String s = null;
				try {
					// Reading a field with a null target only works for static fields; fields that
					// cannot be read leave s null and are skipped.
					s = (String) fields[i].get(s);
				} catch (IllegalArgumentException e) {
				} catch (IllegalAccessException e) {
				}
				if (s != null) {
					returnIcons.add(s);
				}
			}
		} catch (ClassNotFoundException e) {
		}
		return returnIcons.toArray(new String[returnIcons.size()]);
	}

	/**
	 * <p>
	 * Retrieves an <code>org.eclipse.swt.graphics.Image</code> that
	 * corresponds to the specified key.
	 * </p>
	 * 
	 * @return an <code>org.eclipse.swt.graphics.Image</code> that corresponds
	 *         to the specified key
	 */
	public static Image getImage(String key) {
		/*
		 * First, check to see if the image is currently stored in the image
		 * registry. If so, just return it from the image registry.
		 */
		ImageRegistry registry = Activator.getDefault().getImageRegistry();
		// A hit returns the cached image; only a miss reaches the URL loading below.
		Image img = registry.get(key);
		if (img != null) {
			return img;
		}
		/*
		 * If not currently in the registry, load the resource from the URL
		 * given by the key.
		 */
		try {
			URL url = new URL(key);
			ImageDescriptor d = ImageDescriptor.createFromURL(url);
			registry.put(key, d);
			img = registry.get(key);
		} catch (IOException e) {
			// On a malformed key or a failed load, null is returned after the error is printed;
			// note there is no space between the message and the key.
			System.err.println(new StringBuilder(
					"Unable to resolve url").append(key)
					.toString());
			e.printStackTrace();
		}

		return img;
	}

	/**
	 * <p>
	 * Retrieves an <code>ImageDescriptor</code> that corresponds to the
	 * specified key.
	 * </p>
	 * 
	 * @return an <code>ImageDescriptor</code> that corresponds to the specified
	 *         key
	 */
	public static ImageDescriptor getImageDescriptor(String key) {
		/*
		 * First, check to see if the image is currently stored in the image
		 * registry. If so, just return it from the image registry.
		 */
		ImageRegistry registry = Activator.getDefault().getImageRegistry();
		ImageDescriptor d = registry.getDescriptor(key);
		if (d != null) {
			return d;
		}

		/*
		 * If not currently in the registry, load the resource from the URL
		 * given by the key.
		 */
		try {
			URL url = new URL(key);
			d = ImageDescriptor.createFromURL(url);
			// The image created here is not kept, so it serves only as a load check; the
			// descriptor is what gets stored and returned.
			d.createImage().dispose();
			registry.put(key, d);
		} catch (IOException e) {
			System.err.println(new StringBuilder(
					"Unable to resolve url").append(key)
					.toString());
			e.printStackTrace();
		}

		return d;
	}
}
