package com.ibm.datatools.connection.repository.internal.ui.util.resources;

import com.ibm.datatools.connection.repository.internal.ui.RepositoryUIPlugin;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * The images of the repository UI plug-in's files, made once and kept in the plug-in's image
 * registry.
 */
public class ResourceLoader {
	private static final ResourceLoader INSTANCE = new ResourceLoader();

	public static ResourceLoader getResourceLoader() {
		return INSTANCE;
	}

	/** @return the image of the plug-in's file (path from the plug-in's root), or null when there is none */
	public Image queryImageFromRegistry(String path) {
		RepositoryUIPlugin plugin = RepositoryUIPlugin.getDefault();
		if (plugin == null) {
			return null;
		}
		ImageRegistry registry = plugin.getImageRegistry();
		Image image = registry.get(path);
		if (image == null) {
			URL url = FileLocator.find(plugin.getBundle(), new Path(path), null);
			if (url == null) {
				return null;
			}
			registry.put(path, ImageDescriptor.createFromURL(url));
			image = registry.get(path);
		}
		return image;
	}
}
