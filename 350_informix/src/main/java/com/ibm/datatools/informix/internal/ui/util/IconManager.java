package com.ibm.datatools.informix.internal.ui.util;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The images of the Informix UI, by their platform URL.
 */
public class IconManager {

	/**
	 * The image at the URL (the missing image for a URL that can't be read).
	 */
	public static ImageDescriptor getImageDescriptor(String url) {
		try {
			return ImageDescriptor.createFromURL(new URL(url));
		} catch (MalformedURLException e) {
			return ImageDescriptor.getMissingImageDescriptor();
		}
	}
}
