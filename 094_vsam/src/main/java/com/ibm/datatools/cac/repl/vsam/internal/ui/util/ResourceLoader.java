/*
 * Loads images from the class path under IMAGE_DIRECTORY through the single INSTANCE and caches
 * them in the plugin's image registry, keyed by full path. queryImage checks the registry first,
 * loads on a miss and reloads when the cached image has been disposed. getImageDescriptor passes
 * straight to the plugin.
 */
package com.ibm.datatools.cac.repl.vsam.internal.ui.util;

import com.ibm.datatools.cac.repl.vsam.ui.ReplVsamPlugin;

import java.io.InputStream;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * ResourceLoader for Not-GUID based images.
 */
public class ResourceLoader
{
	private static final ReplVsamPlugin		plugin;
	
	static {
		plugin = ReplVsamPlugin.getDefault();
	}
	
	public static final ResourceLoader INSTANCE = new ResourceLoader();

	/**
	 * Constructs a ResourceLoader object.
	 */
	private ResourceLoader()
	{
		super();
	}
	
	
	public Image queryImage( String imageFile )
	{
		String imagePath = ImagePath.IMAGE_DIRECTORY + imageFile;
		
		// obtain the cached image corresponding to the path
		Image image = null;
		// Example: queryImage("run.gif") uses the key IMAGE_DIRECTORY + "run.gif". A failed load
		// returns null and isn't stored, so the next call tries again.
		if ( (image = plugin.getImageRegistry().get(imagePath)) == null) {
			image = loadImage(imagePath);
			if (image != null) {
			plugin.getImageRegistry().put(imagePath, image);
			}
		}
		// A disposed cached image is loaded again and replaces the disposed one in the registry.
		if (image != null && image.isDisposed()) {
			image = loadImage(imagePath);
			// The stale entry is removed first because the registry's put rejects a key that is
			// already present.
			plugin.getImageRegistry().remove(imagePath);
			if (image != null) {
				plugin.getImageRegistry().put(imagePath, image);
			}
		}
		return image;
	}
	
	
	private Image loadImage(String imagePath) {
		Image image = null;
		try ( InputStream is = this.getClass().getClassLoader().getResourceAsStream( imagePath ) ) {
			ImageData imageData = new ImageData( is );
			ImageData imageMask = imageData.getTransparencyMask();
			// Display.getCurrent is null off the UI thread, so this is meant for the UI thread.
			// Any failure is printed and yields null.
			image = new Image(Display.getCurrent(), imageData, imageMask);
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		return image;
	}
	
	
	public ImageDescriptor getImageDescriptor(String key)
	{
		return plugin.getImageDescriptor(key);
	}
	

}
