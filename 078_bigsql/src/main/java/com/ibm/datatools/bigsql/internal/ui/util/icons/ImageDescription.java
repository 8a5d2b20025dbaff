/*
 * Builds JFace image descriptors for icons in the bigsql UI plugin's icons folder through
 * platform:/plugin URLs; getTableDescriptor supplies the table icon.
 */
package com.ibm.datatools.bigsql.internal.ui.util.icons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

public class ImageDescription {

    private static ImageDescriptor getDescriptor(String urlPath){
        try {
            return ImageDescriptor.createFromURL( new URL("platform:/plugin/com.ibm.datatools.bigsql.ui/icons/" + urlPath) ); //$NON-NLS-1$
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Reached only when the URL is malformed; the stack trace is printed and the caller
        // receives null.
        return null;
    }   

    public static ImageDescriptor getTableDescriptor() {
        return getDescriptor("table.gif" ); //$NON-NLS-1$
    }
}
