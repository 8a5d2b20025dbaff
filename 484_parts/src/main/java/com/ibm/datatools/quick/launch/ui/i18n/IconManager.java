package com.ibm.datatools.quick.launch.ui.i18n;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * The images of the quick launch pages, by the URL of their file
 * (<code>platform:/plugin/&lt;bundle&gt;/&lt;path&gt;</code>); each is made once and kept in the
 * shared image registry.
 */
public class IconManager {

	/** The image at the path, or null when there is no path or no image there. */
	public static Image getImage(String path) {
		if (path == null || path.length() == 0)
			return null;
		ImageRegistry registry = JFaceResources.getImageRegistry();
		Image image = registry.get(path);
		if (image == null) {
			try {
				ImageDescriptor descriptor = ImageDescriptor.createFromURL(new URL(path));
				image = descriptor.createImage(false);
			} catch (MalformedURLException e) {
				return null;
			}
			if (image == null)
				return null;
			registry.put(path, image);
		}
		return image;
	}
}
