package com.ibm.datatools.transform.ui.properties.util.resources;

import com.ibm.datatools.transform.ui.TransformUIPlugin;

import java.io.InputStream;
import java.util.ResourceBundle;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * Singleton that serves localized strings from one resource bundle and images through the plugin's
 * image registry.
 */
public class ResourceLoader {
	
	private static final TransformUIPlugin plugin = TransformUIPlugin.getDefault();
	private static final String RESOURCE_PATH = "com/ibm/datatools/transform/ui/properties/util/l10n/";
	private static final String UI_RESOURCES = "datatoolsTransformUI";
	private static final String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND";
	
	private static final ResourceLoader instance = new ResourceLoader();
	private ResourceBundle bundle = null;
	
	public static ResourceLoader getResourceLoader(){
		return instance;
	}
	
	private ResourceLoader(){
		// Throws MissingResourceException when the bundle is absent, which would fail the static
		// initializer of this class.
		bundle = ResourceBundle.getBundle(RESOURCE_PATH + UI_RESOURCES);
	}
	
	// cached in the plugin's image registry; reloaded if the cached image was disposed
	public Image queryImage(String imagePath) {
		Image image = null; 
		// A null result from loadImage is not stored, so a later call loads again.
		if ((image = plugin.getImageRegistry().get(imagePath)) == null){
			image = loadImage(imagePath);
			if (image != null)
				plugin.getImageRegistry().put(imagePath, image);
		}
		// A disposed registry image is loaded again and replaces the disposed one in the registry.
		if (image != null && image.isDisposed()) {
			image = loadImage(imagePath);
			plugin.getImageRegistry().remove(imagePath);
			if (image != null)
				plugin.getImageRegistry().put(imagePath, image);
		}
		return image;
	}
	
	private Image loadImage(String imagePath) {
		Image image = null;
		// Resolves the path on this class's class loader, so imagePath must be a
		// classpath-relative path, not a platform URL.
		try (InputStream stream = getClass().getClassLoader().getResourceAsStream(imagePath)) {
			ImageData data = new ImageData(stream);
			ImageData mask = data.getTransparencyMask();
			// Display.getCurrent() is null off the UI thread, so this must be called from the SWT
			// UI thread.
			image = new Image(Display.getCurrent(), data, mask);
		}catch (Exception e){
			e.printStackTrace();
		}
		
		return image;
	}
	
	public String queryString(String stringID) {
		try{
			String resource = null;
			resource = bundle.getString(stringID);
			return resource;
		}catch (Throwable e){
			return NO_RESOURCE_FOUND;
		}
	}

}
