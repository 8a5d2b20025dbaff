/*
 * Builds JFace image descriptors for the plug-in's icon files from platform:/plugin URLs;
 * getOpenDescriptor is the only public entry.
 */
package com.ibm.datatools.schema.manager.server.extensions.icons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

public class ImageDescription {
	private static final String PATH = "platform:/plugin/com.ibm.datatools.schema.manager.server.extensions/icons/"; //$NON-NLS-1$
	private static final String OPEN = "open.gif"; //$NON-NLS-1$
	
	
	private static ImageDescriptor getDescriptor(String urlPath){		
		try {
			return ImageDescriptor.createFromURL(new URL(PATH + urlPath));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return null;	
	}
	
	public static ImageDescriptor getOpenDescriptor(){
		return getDescriptor(OPEN);
	}

}
