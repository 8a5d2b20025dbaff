/*
 * Builds JFace image descriptors for the storage diagram icons by appending an icon file name to a
 * fixed plugin icons URL; each public getter passes one fixed file name.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.util;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

public class ImageDescription {

	private static final String UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.db2.luw.storage.diagram.ui/icons/"; 
	
	private static final String STORAGE = "storagediagram.gif";
	private static final String STORAGE_OVERVIEW = "storageoverviewdiagram.gif";
	
	/**
	 * If the joined string is not a valid URL, the stack trace is printed and null is returned, so
	 * callers can receive null.
	 */
	private static ImageDescriptor getDescriptor(String urlPath) {
		ImageDescriptor imageDescriptor = null;
		try {
			imageDescriptor = ImageDescriptor.createFromURL(new URL(
					new StringBuilder(UI_ICONS_FOLDER_URL).append(urlPath).toString()));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return imageDescriptor;
	}
	
	public static ImageDescriptor getStorageDescriptor() {
		return getDescriptor(STORAGE);
	}
	
	public static ImageDescriptor getOverviewStorageDescriptor() {
		return getDescriptor(STORAGE_OVERVIEW);
	}
	
}
