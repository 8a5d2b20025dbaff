package com.ibm.datatools.cac.change.capture.internal.ui.util;

import com.ibm.datatools.cac.change.capture.ui.ClassicRepPlugin;

import java.io.InputStream;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * Contains methods to load images 
 * 
 */
public class ResourceLoader
{
    // *****************************************************************
    // Private Constants
    // *****************************************************************  
    private static final ClassicRepPlugin plugin = ClassicRepPlugin.getDefault();
    
    // *****************************************************************
    // Public constants
    // *****************************************************************
	public static final ResourceLoader INSTANCE = new ResourceLoader();

	// *****************************************************************
	// Constructor
	// *****************************************************************
	private ResourceLoader()
	{

	}    
    
    // *****************************************************************
    // Public Methods
    // *****************************************************************
    public Image queryImageFromRegistry(String file) 
    {
		// attempt to get image from plugin's image registry
		Image image = null;
        
		// if image is not found then load from plugin's path
		if ((image = (Image) plugin.getImageRegistry()
				.get(file)) == null) {
			// query the image from the icons folder
			image = queryImage(file);

			// register icon with plugin's icon registry
			plugin.getImageRegistry().put(file, image);
		}
		
		// return image to caller
		return image;
	}

    /**
     * Images are cached here under the full icon path. queryImageFromRegistry caches the same
     * image again under the bare file name, so one icon may sit in the registry under two keys.
     */
    public Image queryImage(final String file) 
    {
        String ICON_BASE = "com/ibm/datatools/cac/change/capture/ui/icons/"; //$NON-NLS-1$
        // For example, file "sub.gif" becomes
        // "com/ibm/datatools/cac/change/capture/ui/icons/sub.gif". There is no leading slash
        // because the class loader resolves the path from its root.
        String imagePath = new StringBuffer(ICON_BASE).append(file).toString();
        
		// attempt to get image from plugin's image registry
		Image image = null;
        
		// if image is not found then load from plugin's path
		if ((image = (Image) plugin.getImageRegistry()
				.get(imagePath)) == null) {
			// load the image from the class path
			image = loadImage(imagePath);

			// register icon with plugin's icon registry
			if(image != null) plugin.getImageRegistry().put(imagePath, image );
		}
		
		// if the image has been already disposed then 
		// load the image again
		if(image != null && image.isDisposed()){
			// The fresh image replaces the disposed one in the registry.
			image = loadImage(imagePath);
			plugin.getImageRegistry().remove(imagePath);
			if(image != null) plugin.getImageRegistry().put(imagePath, image );
		}
		
		// return image to caller
		return image;
	}
    
	// *****************************************************************
	// Private Helper Methods
	// *****************************************************************
	private Image loadImage(String file)
    {
		Image image = null;
		try (InputStream stream = getClass().getClassLoader().getResourceAsStream(file)) {
			ImageData imgData  =  new ImageData(stream);
	        ImageData imageMask = imgData.getTransparencyMask();
	        image = new Image(Display.getCurrent(), imgData, imageMask);
		} catch (Exception e) {
			// Any failure, such as a missing resource, ends here and the caller receives null.
			e.printStackTrace();
		}
		return image;
    }    
    
    public ImageDescriptor getImageDescriptor(String imgDescPath){
        return plugin.getImageDescriptor(imgDescPath);
    }
}
