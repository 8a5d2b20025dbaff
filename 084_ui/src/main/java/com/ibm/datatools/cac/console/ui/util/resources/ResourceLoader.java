package com.ibm.datatools.cac.console.ui.util.resources;

import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;

import java.io.InputStream;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * A ResourceLoader is used to load images from the plug-in.
 */
public class ResourceLoader {
	
	/**
	 * The plug-in instance
	 */
	private final static ConsoleUIPlugin plugin = ConsoleUIPlugin.getDefault();
	
	/**
	 * The singleton instance
	 */
	public final static ResourceLoader INSTANCE = new ResourceLoader();
	
	/**
	 * Constructor
	 */
	private ResourceLoader() { 
	}
	
	/**
	 * Load an image from the plug-in's icon directory
	 * @param imageFile
	 * @return
	 */
	public Image queryImage(String imageFile)
	{
		String imagePath = ImagePath.IMAGE_DIRECTORY + imageFile;
		Image image = null;
		// Images are cached in the plug-in's image registry, keyed by the full class-path; the
		// registry owns and disposes them.
		if((image = plugin.getImageRegistry().get(imagePath)) == null)
		{
			image = loadImage(imagePath);
			if (image != null) {
				plugin.getImageRegistry().put(imagePath, image);
			}
		}
		// If loadImage failed and returned null, null is returned. A reloaded
		// disposed image replaces the disposed one in the registry.
		if(image != null && image.isDisposed())
		{
			image = loadImage(imagePath);
			plugin.getImageRegistry().remove(imagePath);
			if (image != null) {
				plugin.getImageRegistry().put(imagePath, image);
			}
		}

		return image;
	}
	
	/**
	 * Load an image given its path.
	 * @param imagePath
	 * @return
	 */
	private Image loadImage(String imagePath)
	{
		Image image = null;
		// A missing resource gives a null stream; the resulting exception is only printed, and
		// null is returned.
		try (InputStream stream = getClass().getClassLoader().getResourceAsStream(imagePath)) {
			ImageData data = new ImageData(stream);
			ImageData mask = data.getTransparencyMask();
			// Display.getCurrent is null off the UI thread, so this must be called on the UI
			// thread.
			image = new Image(Display.getCurrent(), data, mask);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return image;
	}
	
	/**
	 * Used to load an image from the plugin given the key
	 * @param key
	 * @return
	 */
	public ImageDescriptor getImageDescriptor(String key)
	{
		// The key is passed straight to the plug-in, not prefixed with IMAGE_DIRECTORY.
		return plugin.getImageDescriptor(key);
	}
}
