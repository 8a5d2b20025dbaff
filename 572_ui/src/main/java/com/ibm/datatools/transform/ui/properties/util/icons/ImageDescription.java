/*
 * Builds JFace image descriptors for the two transformation wizards by appending each wizard's
 * file name from ImagePath to the plugin's platform URL. A malformed URL is printed and yields
 * null, so callers must accept a null descriptor.
 */
package com.ibm.datatools.transform.ui.properties.util.icons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

import com.ibm.datatools.transform.ui.properties.util.resources.ImagePath;

public class ImageDescription {

    private static ImageDescriptor getDescriptor(String urlPath) {
        try {
            return ImageDescriptor.createFromURL(new URL(ImagePath.IMAGE_DIRECTORY_URL + urlPath));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        
        return null;
    }
    
    public static ImageDescriptor getTransformToPhysicalModelWizardDescriptor() {
        return getDescriptor(ImagePath.TRANSFORM_TO_PHYSICAL_MODEL_WIZARD);
    }
    
    public static ImageDescriptor getTransformToLogicalModelWizardDescriptor() {
        return getDescriptor(ImagePath.TRANSFORM_TO_LOGICAL_MODEL_WIZARD);
    }
}
