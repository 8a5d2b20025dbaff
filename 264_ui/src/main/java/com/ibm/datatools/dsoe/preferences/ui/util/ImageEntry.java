/*
 * Serves icons and colors from static methods. Image names are turned into URLs by getImageURL,
 * which uses the plug-in bundle's /icons/ folder when the plug-in is running and the system class
 * path when it is not. createImageDescriptor returns an unloaded descriptor. createImage loads the
 * image once and caches it by name. createImageData reads pixel data through the bundle. The color
 * getters swap in system widget colors when the display is in high-contrast mode.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * Central location for getting the icons and colors.
 */
public class ImageEntry {

	/**
	 * Maps an image name to its loaded Image; entries are added by createImage and never removed.
	 */
	private static HashMap icons = new HashMap();
	private static final String ICONS = "/icons/";

	/**
	 * These are system colors fetched once when the class loads; SWT owns system colors, so they
	 * must not be disposed.
	 */
	public static final Color COLOR_WHITE = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
	public static final Color COLOR_LIST_SELECTION = Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION);
	public static final Color COLOR_GRAY = Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
	public static final Color COLOR_WIDGET_BACKGROUND = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
	public static final Color COLOR_BLACK = Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
	public static final Color COLOR_BLUE = Display.getDefault().getSystemColor(SWT.COLOR_BLUE);
	public static final Color COLOR_RED = Display.getDefault().getSystemColor(SWT.COLOR_RED);
	public static final Color COLOR_WIDGET_FOREGROUND = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
	public static final Color COLOR_WIDGET_NORMAL_SHADOW = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);
	public static final Color COLOR_LIST_BACKGROUND = Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND);
	
	/**
	 * In high-contrast mode, white would ignore the user's theme, so the list background is used
	 * instead.
	 */
	public static Color getWhiteBackground()
	{
		return Display.getDefault().getHighContrast()? COLOR_LIST_BACKGROUND : COLOR_WHITE;
	}
	
	public static Color getWhiteForeground()
	{
		return Display.getDefault().getHighContrast()? COLOR_WIDGET_FOREGROUND : COLOR_WHITE;
	}
	
	public static Color getWhiteBackgroundDisable()
	{
		return Display.getDefault().getHighContrast()? COLOR_WIDGET_NORMAL_SHADOW :COLOR_WIDGET_BACKGROUND;
	}
	
	public static Color getBlue()
	{
		return Display.getDefault().getHighContrast()? COLOR_WIDGET_FOREGROUND :COLOR_BLUE;
	}
	

	private ImageEntry() {
		// Empty private constructor to prevent instantiation of this class.
	}
	
	/**
	 * create an image descriptor of the image file
	 * @param image_name
	 * @return
	 */
	public static ImageDescriptor createImageDescriptor(String image_name) {

		ImageDescriptor descriptor = null;

		// A null or empty name yields null instead of a descriptor.
		if (image_name == null)
			return null;
		if (image_name.length() == 0)
			return null;

		try {
			URL url = getImageURL(image_name);
			// The descriptor only records the URL; the image file is not read until an image or
			// its data is requested.
			descriptor = ImageDescriptor.createFromURL(url);

			return descriptor;
		} catch (MalformedURLException e) {
			return null;
		}
	}

	/**
	 * Set on the first getImageURL call made while the plug-in is active; names are resolved
	 * against it.
	 */
	private static URL url = null;

	/**
	 * Get the URL for the given input file. 
	 */
	private static URL getImageURL(String imageName) throws MalformedURLException {

		if (PrefUIPlugin.getDefault() != null) {
			if (url == null)
			{
				// The bundle's icons entry is looked up once; later names resolve against it, e.g.
				// "help.gif" becomes that entry's URL followed by help.gif.
				url = PrefUIPlugin.getDefault().getBundle().getEntry(ICONS);
			}
			return (new URL(url, imageName));
		} else {
			// Outside a running plug-in, the name is looked up first under "icon/" on the system
			// class path and then as a bare name; the result can be null.
			URL fileURL;
			fileURL = ClassLoader.getSystemResource("icon/" + imageName);
			if(fileURL == null)
				fileURL = ClassLoader.getSystemResource(imageName);
			return fileURL;
		}
	}


	/**
	 * Create and return a cached SWT Image instance for the given icon,
	 * resolved against the icons location.
	 */
	public static Image createImage(String image_name) {
		Image image = null;

		if (image_name == null)
			return null;
		if (image_name.length() == 0)
			return null;

		// A cache hit returns the same Image to every caller, so no caller may dispose it without
		// breaking the others.
		if (icons.get(image_name) != null)
			return (Image) icons.get(image_name);

		try {
			URL url = getImageURL(image_name);

			ImageDescriptor desc = ImageDescriptor.createFromURL(url);
			image = desc.createImage();
			icons.put(image_name, image);

			return image;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * get the image data of the given image
	 * @param image_name
	 * @return
	 */
	public static ImageData createImageData(String image_name) {

		ImageDescriptor descriptor = null;

		if (image_name == null)
			return null;
		if (image_name.length() == 0)
			return null;
		
		// Resolves directly against the bundle's icons entry, without the cached URL or the
		// class-path fallback that getImageURL has.
		URL url = PrefUIPlugin.getDefault().getBundle().getEntry(ICONS);
		
		try {
			descriptor = ImageDescriptor.createFromURL(new URL(url, image_name));
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}

		// The image data is loaded again on each call; unlike createImage, nothing is cached.
		return descriptor.getImageData();
	
	}


}
