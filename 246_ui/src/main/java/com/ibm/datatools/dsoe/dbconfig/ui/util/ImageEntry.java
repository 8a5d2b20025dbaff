/*
 * Supplies SWT system colors, color choices that switch in high-contrast mode, and images loaded
 * from the plug-in's icons folder. The color constants are read from the default Display when the
 * class loads. Image names are resolved against the bundle's /icons/ entry, and createImage caches
 * each Image by name in a static map, so repeated requests share one instance.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.util;

import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

public class ImageEntry {

	/**
	 * Maps an image name to the Image built for it; createImage adds entries, and nothing in this
	 * class ever removes them.
	 */
	private static HashMap icons = new HashMap();

    /**
     * System colors are owned by the Display and must not be disposed by the code that uses them.
     */
    public final static Color COLOR_WHITE=Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
    
    public final static Color COLOR_LIST_SELECTION=Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION);
    
    public final static Color COLOR_GRAY=Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
    
    public final static Color COLOR_WIDGET_BACKGROUND=Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
    
    public final static Color COLOR_BLACK=Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
    
    public final static Color COLOR_BLUE=Display.getDefault().getSystemColor(SWT.COLOR_BLUE);
    
    public final static Color COLOR_RED=Display.getDefault().getSystemColor(SWT.COLOR_RED);
    
    public final static Color COLOR_WIDGET_FOREGROUND=Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
    
    public final static Color COLOR_WIDGET_NORMAL_SHADOW=Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);
    
    public final static Color COLOR_LIST_BACKGROUND=Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND);
    
    /**
     * In high-contrast mode the theme's list background replaces hard white, so the background
     * follows the user's contrast scheme.
     */
    public static Color getWhiteBackground(){
    	if (Display.getDefault().getHighContrast()){
    		return COLOR_LIST_BACKGROUND;
    	} else {
    		return COLOR_WHITE;
    	}
    }
    
    public static Color getWhiteForeground(){
       	if (Display.getDefault().getHighContrast()){
    		return COLOR_WIDGET_FOREGROUND;
    	} else {
    		return COLOR_WHITE;
    	}
    }
    
    public static Color getWhiteBackgroundDisable(){
    	if (Display.getDefault().getHighContrast()){
    		return COLOR_WIDGET_NORMAL_SHADOW;
    	} else {
    		return COLOR_WIDGET_BACKGROUND;
    	}   	
    }
    
    public static Color getBlue(){
    	if (Display.getDefault().getHighContrast()){
    		return COLOR_WIDGET_FOREGROUND;
    	} else {
    		return COLOR_BLUE;
    	}   	
    }
    
	/**
	 * A relative name resolves under this entry, e.g. "run.gif" becomes the bundle's
	 * /icons/run.gif, while a name beginning with / resolves from the bundle root instead.
	 */
	private static URL url = DBCUIPlugin.getDefault().getBundle().getEntry("/icons/");

	private ImageEntry() {
	}

	/**
	 * Builds a new descriptor on each call without caching; a null or empty name gives null.
	 */
	public static ImageDescriptor createImageDescriptor(String image_name) {
		ImageDescriptor descriptor = null;

		if (image_name == null)
			return null;
		if (image_name.length() == 0)
			return null;

		try {
			URL imageUrl = new URL(url, image_name);
			descriptor = ImageDescriptor.createFromURL(imageUrl);

			return descriptor;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static Image createImage(String image_name) {
		Image image = null;

		if (image_name == null)
			return null;
		if (image_name.length() == 0)
			return null;

		// On a cache hit every caller gets the same Image, so disposing it would affect all of
		// them.
		if (icons.get(image_name) != null) {
			return (Image) icons.get(image_name);
		}

		try {
			URL imageUrl = new URL(url, image_name);
			image = ImageDescriptor.createFromURL(imageUrl).createImage();
			icons.put(image_name, image);

			return image;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Builds fresh ImageData on each call and looks up the icons entry again instead of using the
	 * static url, with the same name resolution.
	 */
	public static ImageData createImageData(String image_name) {
		ImageDescriptor descriptor = null;

		if (image_name == null)
			return null;
		if (image_name.length() == 0)
			return null;

		// Like the other factories, this one resolves the name against the bundle icons URL.
		URL url = DBCUIPlugin.getDefault().getBundle().getEntry("/icons/");

		try {
			descriptor = ImageDescriptor.createFromURL(new URL(url, image_name));
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}

		return descriptor.getImageData();
	}
}
