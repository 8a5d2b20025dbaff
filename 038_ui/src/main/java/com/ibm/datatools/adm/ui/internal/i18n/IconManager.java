package com.ibm.datatools.adm.ui.internal.i18n;

import com.ibm.datatools.adm.ui.Activator;

import java.io.IOException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * Images by their URL (such as platform:/plugin/...), kept in the plug-in's image registry.
 */
public class IconManager {

	/** The image at the URL; null when the URL is not one. */
	public static Image getImage(String urlString) {
		ImageRegistry imageRegistry = Activator.getDefault().getImageRegistry();
		Image image = imageRegistry.get(urlString);
		if (image == null) {
			try {
				imageRegistry.put(urlString, ImageDescriptor.createFromURL(new URL(urlString)));
				image = imageRegistry.get(urlString);
			} catch (IOException e) {
				Activator.log(Activator.TRACE.ERROR, "Unable to resolve URL ", urlString); //$NON-NLS-1$
			}
		}
		return image;
	}
}
