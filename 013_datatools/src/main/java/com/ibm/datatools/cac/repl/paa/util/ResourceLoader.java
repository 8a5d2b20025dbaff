/*
 * Singleton that loads images from the class path under ImagePath.IMAGE_DIRECTORY and caches them
 * in the plugin's image registry, keyed by full resource path. queryImage checks the registry
 * first and calls loadImage on a miss or when the cached image was disposed.
 */
package com.ibm.datatools.cac.repl.paa.util;

import com.ibm.datatools.cac.repl.paa.ReplPAAPlugin;

import java.io.InputStream;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

public class ResourceLoader {

	/**
	 * Read once when the class initialises and then used by every call.
	 */
	private static final ReplPAAPlugin plugin = ReplPAAPlugin.getDefault();

	public final static ResourceLoader INSTANCE = new ResourceLoader();

	private ResourceLoader() {
	}

	public Image queryImage( String imageFile ) {
		String imagePath = ImagePath.IMAGE_DIRECTORY + imageFile;
		Image image = null;

		if ( (image = plugin.getImageRegistry().get( imagePath )) == null ) {
			image = loadImage( imagePath );
			if ( image != null ) {
				plugin.getImageRegistry().put( imagePath, image );
			}
		}

		// a disposed image is loaded again and replaces the disposed one in the registry
		if ( image != null && image.isDisposed() ) {
			image = loadImage( imagePath );
			// The entry is removed before put because JFace ImageRegistry.put refuses a key
			// already in use; if reloading failed, the entry is still removed and null is
			// returned.
			plugin.getImageRegistry().remove( imagePath );
			if ( image != null ) {
				plugin.getImageRegistry().put( imagePath, image );
			}
		}

		return image;
	}

	private Image loadImage( String imagePath ) {
		Image image = null;

		try ( InputStream stream = getClass().getClassLoader().getResourceAsStream( imagePath ) ) {
			ImageData data = new ImageData( stream );
			ImageData mask = data.getTransparencyMask();
			// Any exception here is printed and leaves null as the result; try-with-resources
			// closes the stream either way.
			image = new Image( Display.getCurrent(), data, mask );
		}
		catch( Exception e ) {
			e.printStackTrace();
		}

		return image;
	}

	public ImageDescriptor getImageDescriptor( String key ) {
		// The key is passed on as is, without the IMAGE_DIRECTORY prefix that queryImage adds.
		return plugin.getImageDescriptor( key );
	}

}
