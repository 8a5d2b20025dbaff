// Stands in for the data tools ResourceLoader (connectivity.sqm.core.ui): this bundle's labels (from
// messages.properties beside this class) and images of a bundle's files, made once and kept in an
// image registry.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources;

import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

public class ResourceLoader {
	private static final ResourceLoader INSTANCE = new ResourceLoader();

	private final ResourceBundle messages = ResourceBundle.getBundle(ResourceLoader.class.getPackage().getName() + ".messages"); //$NON-NLS-1$
	private ImageRegistry registry;

	public static ResourceLoader getResourceLoader() {
		return INSTANCE;
	}

	/** The label of a key; the key itself when the bundle has none. */
	public String queryString(String key) {
		try {
			return messages.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/** The image of a file of a bundle (path from the bundle's root), or null when there is none. */
	public synchronized Image queryAbsolutePathImageFromRegistry(Bundle bundle, String path) {
		if (registry == null) {
			registry = new ImageRegistry();
		}
		String key = bundle.getSymbolicName() + path;
		Image image = registry.get(key);
		if (image == null) {
			URL url = FileLocator.find(bundle, new Path(path), null);
			if (url == null) {
				return null;
			}
			registry.put(key, ImageDescriptor.createFromURL(url));
			image = registry.get(key);
		}
		return image;
	}

	/** An image of this bundle's icons folder by file name ("loading3.gif"), or null when there is none. */
	public Image queryImageFromRegistry(String name) {
		Bundle bundle = org.osgi.framework.FrameworkUtil.getBundle(ResourceLoader.class);
		return bundle == null ? null : queryAbsolutePathImageFromRegistry(bundle, "icons/" + name); //$NON-NLS-1$
	}
}
