/*
 * Builds JFace image descriptors from platform plugin URLs pointing at the icons folders of three
 * bundles; each public getter reads from this plugin's own icons folder by file name. A malformed
 * URL prints a stack trace and yields null, so callers can receive null.
 */
package com.ibm.datatools.db2.ui.icons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The image descriptions to be used by extensions.
 */
public class ImageDescription {

    /**
     * Appends the file name to this plugin's icons folder path and wraps the URL in a descriptor.
     */
    private static ImageDescriptor getWSTDescriptor(String suffix) {
        try {
            return ImageDescriptor.createFromURL(new URL(
                    "platform:/plugin/com.ibm.datatools.db2.ui/icons/" + suffix));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same pattern against the sqm core UI plugin's icons folder.
     */
    private static ImageDescriptor getDescriptor(String suffix) {
        try {
            return ImageDescriptor
                    .createFromURL(new URL(
                            "platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/"
                                    + suffix));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same pattern against the core UI plugin's icons folder.
     */
    private static ImageDescriptor getCoreDescriptor(String suffix) {
        try {
            return ImageDescriptor.createFromURL(new URL(
                    "platform:/plugin/com.ibm.datatools.core.ui/icons/" + suffix));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ImageDescriptor getTemporalTableDescriptor() {
        return getWSTDescriptor("temporaltable.gif"); //$NON-NLS-1$
    }

    public static ImageDescriptor getTemporaryTableDescriptor() {
        return getWSTDescriptor("temporaryTable.gif"); //$NON-NLS-1$
    }

    public static ImageDescriptor getRowPermissionDescriptor() {
        return getWSTDescriptor("rowPermission.gif"); //$NON-NLS-1$
    }

    public static ImageDescriptor getColumnMaskDescriptor() {
        return getWSTDescriptor("columnMask.gif"); //$NON-NLS-1$
    }
}
