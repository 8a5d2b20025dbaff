/*
 * Builds image descriptors for the storage diagram icons by joining a file name to a platform
 * plug-in URL; if that URL cannot be formed, the stack trace is printed and null is returned.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.util;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

public class ImageDescription {
	
	//ICONS
	private static final String UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.db2.zseries.storage.diagram.ui/icons/"; //$NON-NLS-1$
	private static final String STORAGE = "storagediagram.gif"; //$NON-NLS-1$
	private static final String STORAGE_OVERVIEW = "storageoverviewdiagram.gif"; //$NON-NLS-1$
	
	public static ImageDescriptor getStorageDescriptor() {
        return getDescriptor(STORAGE);      
    }
	
	public static ImageDescriptor getOverviewStorageDescriptor() {
        return getDescriptor(STORAGE_OVERVIEW);
    }
	
	private static ImageDescriptor getDescriptor(String urlPath) {
    	try {

			final URL url = new URL(UI_ICONS_FOLDER_URL + urlPath);
			return ImageDescriptor.createFromURL(url);
    	
    	} catch (final MalformedURLException e) {
    		e.printStackTrace();
    	}
    	// Reached only when the URL constructor throws, for example when no handler for the
    	// platform scheme is registered, so callers must accept null.
    	return null;
    }

}
