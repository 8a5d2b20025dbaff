package com.ibm.datatools.cac.repl.i2i.ui.util;

import com.ibm.datatools.cac.repl.i2i.ui.ReplI2IPlugin;

import java.io.InputStream;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * Returns images loaded from the class path and cached in the image registry of the plugin. The
 * registry owns the cached images and disposes of them, so callers must not dispose of what
 * queryImage returns.
 */
@SuppressWarnings({ "resource", "unused" })
public class ResourceLoader {

	// This is read once, when the class is initialized. The plugin must therefore already be
	// active before ResourceLoader is first used.
	private static final ReplI2IPlugin plugin = ReplI2IPlugin.getDefault();
	public static final ResourceLoader INSTANCE = new ResourceLoader();

	private ResourceLoader() {

	}

	/**
	 * Returns the image for the given icon file, caching it in the plugin's
	 * image registry
	 */
	public Image queryImage(String imageFile) {
		// Icon names are resolved against this fixed package folder on the class path. For
		// example, "add.gif" becomes "com/ibm/datatools/cac/repl/i2i/ui/icons/add.gif".
		StringBuilder imagePathBuilder = new StringBuilder(
				"com/ibm/datatools/cac/repl/i2i/ui/icons/"); //$NON-NLS-1$
		imagePathBuilder.append(imageFile);
		String imagePath = imagePathBuilder.toString();
		Image image = null;
		// try to load the image from the image registry of the plugin
		if ((image = plugin.getImageRegistry().get(imagePath)) == null) {
			image = loadImage(imagePath);
			// A failed load returns null, and nothing is stored for it. The next call for the same
			// file therefore tries to load it again.
			if (image != null)
				plugin.getImageRegistry().put(imagePath, image);
		}

		// A disposed image taken from the registry is replaced by a freshly loaded one, which
		// takes its place in the registry.
		if (image != null && image.isDisposed()) {
			image = loadImage(imagePath);
			plugin.getImageRegistry().remove(imagePath);
			if (image != null)
				plugin.getImageRegistry().put(imagePath, image);
		}
		return image;
	}

	/**
	 * Load the image as a resource
	 * 
	 * @param imagePath
	 *            path to the image
	 * @return Image object or null
	 */
	private Image loadImage(String imagePath) {
		Image image = null;
		// This returns null when the path is not found. The ImageData constructor then throws,
		// and the catch below turns that into a null result.
		try (InputStream stream = this.getClass().getClassLoader()
				.getResourceAsStream(imagePath)) {
			ImageData data = new ImageData(stream);
			ImageData mask = data.getTransparencyMask();
			// Display.getCurrent() is non-null only on a UI thread, so this method must be called
			// from that thread.
			image = new Image(Display.getCurrent(), data, mask);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * Get the image descriptor from the registry
	 * 
	 * @param key
	 *            the key to locate the image descriptor
	 * @return the requested image descriptor
	 */
	public ImageDescriptor getImageDescriptor(String key) {
		// The descriptor is resolved by the plugin. The key is passed through as given, without
		// the icons folder prefix that queryImage adds.
		return plugin.getImageDescriptor(key);
	}
}
