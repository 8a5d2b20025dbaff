package com.ibm.datatools.database.statistics.informix.ui.util.resources;

import com.ibm.datatools.database.statistics.informix.ui.Activator;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;

/**
 * Image descriptors of the plug-in's icons, by URL, kept in the plug-in's image registry.
 */
public class IconManager {

	/**
	 * Returns the descriptor of the image at the URL (e.g. platform:/plugin/...), or null for a
	 * malformed URL.
	 */
	public static ImageDescriptor getImageDescriptor(String url) {
		ImageRegistry reg = Activator.getDefault().getImageRegistry();
		ImageDescriptor image = reg.getDescriptor(url);
		if (image == null) {
			try {
				image = ImageDescriptor.createFromURL(new URL(url));
				reg.put(url, image);
			} catch (MalformedURLException e) {
				return null;
			}
		}
		return image;
	}
}
