/*
 * Loads images by name and caches them, and exposes system colors with high-contrast substitutes.
 * Inside the running plug-in a name is resolved under the bundle's /icons/ folder; outside it the
 * system class loader is used. createImage keeps one Image per name in a static map.
 * createImageDescriptor and createImageData do not use that map. A missing or unknown name gives
 * null from the first two methods.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.ui.DSOEPlugin;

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
 * This class manages the icons and system colors used by the UI.
 */

public class ImageEntry
{

	private static final String ICONS = "/icons/";

	/**
	 * Images by name, filled by createImage only; a name is loaded once and later calls return the
	 * same Image.
	 */
	private static HashMap icons = new HashMap();

	/**
	 * These colors are read from the default display once, when the class is first used.
	 */
	public static final Color COLOR_WHITE = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
	public static final Color COLOR_LIST_SELECTION = Display.getDefault().getSystemColor(
			SWT.COLOR_LIST_SELECTION);
	public static final Color COLOR_GRAY = Display.getDefault()
			.getSystemColor(SWT.COLOR_GRAY);
	public static final Color COLOR_WIDGET_BACKGROUND = Display.getDefault().getSystemColor(
			SWT.COLOR_WIDGET_BACKGROUND);
	public static final Color COLOR_BLACK = Display.getDefault().getSystemColor(
			SWT.COLOR_BLACK);
	public static final Color COLOR_BLUE = Display.getDefault().getSystemColor(SWT.COLOR_BLUE);
	public static final Color COLOR_RED = Display.getDefault().getSystemColor(SWT.COLOR_RED);
	public static final Color COLOR_WIDGET_FOREGROUND = Display.getDefault().getSystemColor(
			SWT.COLOR_WIDGET_FOREGROUND);
	public static final Color COLOR_WIDGET_NORMAL_SHADOW = Display.getDefault()
			.getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);
	public static final Color COLOR_LIST_BACKGROUND = Display.getDefault().getSystemColor(
			SWT.COLOR_LIST_BACKGROUND);

	/**
	 * In high-contrast mode each getter returns a theme color instead of fixed white or blue, so
	 * text and backgrounds follow the user's scheme.
	 */
	public static Color getWhiteBackground()
	{
		if (Display.getDefault().getHighContrast())
			return COLOR_LIST_BACKGROUND;
		else
			return COLOR_WHITE;
	}

	public static Color getWhiteForeground()
	{
		if (Display.getDefault().getHighContrast())
			return COLOR_WIDGET_FOREGROUND;
		else
			return COLOR_WHITE;
	}

	public static Color getWhiteBackgroundDisable()
	{
		if (Display.getDefault().getHighContrast())
			return COLOR_WIDGET_NORMAL_SHADOW;
		else
			return COLOR_WIDGET_BACKGROUND;
	}

	public static Color getBlue()
	{
		if (Display.getDefault().getHighContrast())
			return COLOR_WIDGET_FOREGROUND;
		else
			return COLOR_BLUE;
	}

	private ImageEntry()
	{
	}

	public static ImageDescriptor createImageDescriptor(String image_name)
	{

		ImageDescriptor descriptor = null;

		// Null or empty names give null without a lookup; an icon the plug-in lacks surfaces as
		// MalformedURLException and also gives null.
		if (image_name == null)
			return null;
		if (image_name.length() == 0)
			return null;

		try
		{
			URL imageUrl = getImageURL(image_name);
			descriptor = ImageDescriptor.createFromURL(imageUrl);
			return descriptor;
		}
		catch (MalformedURLException e)
		{

			return null;
		}

	}

	private static URL url;
	private static URL getImageURL(String imageName) throws MalformedURLException{
		 // Inside the running plugin, names resolve against the bundle's /icons/ entry, which is
		 // looked up once. Outside it, the system class loader tries "icon/<name>" and then
		 // "<name>", and may return null.
		 if (DSOEPlugin.getDefault() != null){
			 if (url == null){
				 url =	DSOEPlugin.getDefault().getBundle().getEntry(ICONS);
			 }
			 // An icon the plug-in does not hold gives no image, as when it held no icons folder.
			 if (DSOEPlugin.getDefault().getBundle().getEntry(ICONS + imageName) == null)
				 throw new MalformedURLException(imageName);
			 return new URL(url, imageName);		 
		 }else{
			 URL fileURL = ClassLoader.getSystemResource(
					 "icon/" + imageName);
			 if (fileURL == null){
				 fileURL = ClassLoader.getSystemResource(
						 imageName);
			 }
			 return fileURL;
		 }
	}

	public static Image createImage(String image_name)
	{

		Image image = null;

		if (image_name == null)
			return null;
		if (image_name.length() == 0)
			return null;

		// The cache is checked before any URL lookup, so a repeated name costs one map lookup.
		if (icons.get(image_name) != null)
			return (Image) icons.get(image_name);

		try
		{
			URL imageUrl = getImageURL(image_name);
			image = ImageDescriptor.createFromURL(imageUrl).createImage();
			icons.put(image_name, image);

			return image;
		}
		catch (MalformedURLException e)
		{
			return null;
		}

	}

	/**
	 * Goes through a fresh descriptor rather than the icons cache, so each call reads the image
	 * data again.
	 */
	public static ImageData createImageData(String image_name)
	{
		ImageDescriptor descriptor = ImageEntry.createImageDescriptor(image_name);
		return descriptor.getImageData();
	}

}
