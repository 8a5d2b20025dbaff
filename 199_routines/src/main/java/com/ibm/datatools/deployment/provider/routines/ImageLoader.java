package com.ibm.datatools.deployment.provider.routines;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Resolves icons from this plugin's icons folder and caches the resulting images in the plugin's
 * image registry.
 */
public class ImageLoader {
    private static final IPath ICONS_PATH = new Path("icons"); //$NON-NLS-1$
    
    public static ImageLoader getInstance(){
        if (INSTANCE == null){
            INSTANCE = new ImageLoader();
        }
        return INSTANCE;
    }
    
    public ImageDescriptor getImageDescriptor(String key) {
        // Keys are paths relative to the icons folder, so "obj16/x.gif" resolves to
        // "icons/obj16/x.gif" inside the plugin bundle.
        IPath path = ICONS_PATH.append(key);
        URL imageURL = FileLocator.find(RoutinesProviderPlugin.getDefault().getBundle(), path, null);
        return ImageDescriptor.createFromURL(imageURL);
    }
    protected static ImageLoader INSTANCE;


    protected ImageLoader() {
    }

    /**
     * Returns the image for the given icon file from the plugin's image registry,
     * creating and registering it on first use.
     */
    public Image queryImageFromRegistry(String iconFile) {
        Image image = null;
        // The registry owns the images it holds and disposes them with the display, so callers
        // must not dispose the returned image.
        if ((image = RoutinesProviderPlugin.getDefault().getImageRegistry().get(iconFile)) == null){
            image = getImage(iconFile);
            RoutinesProviderPlugin.getDefault().getImageRegistry().put(iconFile, image);
        }
        return image;
    }
    
    /**
	 * Creates a new Image for the given icon file in the icons folder.
	 * 
	 * @param iconFile
	 *            path of the icon relative to the icons folder
	 * @return Image the Image for iconFile
	 */
    private Image getImage(String iconFile) {
        ImageDescriptor desc = getImageDescriptor(iconFile);
        // Each call makes a new Image; the only caller hands it straight to the registry.
        return desc.createImage();
    }
    
    
    
}
