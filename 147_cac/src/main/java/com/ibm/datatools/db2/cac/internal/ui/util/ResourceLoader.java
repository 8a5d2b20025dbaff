package com.ibm.datatools.db2.cac.internal.ui.util;

import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;

import java.io.InputStream;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * Class ResourceLoader
 * <p>
 * This class loads the image resources
 */
public class ResourceLoader {

    /**
     * The plugin is fetched once at class load; its image registry caches every loaded image.
     */
    private static final DB2CACUIPlugin plugin = DB2CACUIPlugin.getDefault();

    public static final ResourceLoader INSTANCE = new ResourceLoader();

    /**
     * Private constructor instantiates the single instance of this object
     */
    private ResourceLoader() {
        super();
    }

    /**
     * Registry of images used throughout the plugin This method returns an image file obtained from the registry using the filename as the
     * key for that file. If the file is not currently in the registry it is loaded and written to the registry for future use.
     */
    public Image queryImage(String imageFile) {
        String imagePath = ImagePath.IMAGE_DIRECTORY + imageFile;
        Image image = null;

        // if the image is not in the registry read it in
        if ((image = plugin.getImageRegistry().get(imagePath)) == null) {
            image = loadImage(imagePath);
            // don't cache bad images
            if (image != null) {
                plugin.getImageRegistry().put(imagePath, image);
            }
        }

        // if the image is disposed, reload it from disk and put it in the registry in its place
        if (image != null && image.isDisposed()) {
            image = loadImage(imagePath);
            plugin.getImageRegistry().remove(imagePath);
            if (image != null) {
                plugin.getImageRegistry().put(imagePath, image);
            }
        }

        return image;
    }

    private Image loadImage(String imagePath) {
        Image image = null;

        // The resource is looked up through this class's loader; any failure, including a
        // missing resource, is printed and null is returned.
        try (InputStream stream = this.getClass().getClassLoader().getResourceAsStream(imagePath)) {
            ImageData data = new ImageData(stream);
            ImageData mask = data.getTransparencyMask();
            // Uses the current thread's display, so this must run on the UI thread.
            image = new Image(Display.getCurrent(), data, mask);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return image;
    }

    /**
     * @param key the key of the image
     * @return the image descriptor for the key
     */
    public ImageDescriptor getImageDescriptor(String key) {
        return plugin.getImageDescriptor(key);
    }

}
