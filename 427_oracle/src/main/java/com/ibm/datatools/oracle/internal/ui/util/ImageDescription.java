/*
 * Builds JFace image descriptors for explorer icons by joining a folder prefix from ImagePath with
 * an image file name.
 */
package com.ibm.datatools.oracle.internal.ui.util;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

public class ImageDescription {
    /**
     * Joins the Oracle UI icons folder with the name; on a malformed URL it prints the stack trace
     * and returns null, so callers must allow for null.
     */
    static private ImageDescriptor getDescriptor(String imageName) {
        URL imageURL = null;
        try {
            imageURL = new URL(ImagePath.ORACLE_UI_ICONS_FOLDER_URL + imageName);
            return ImageDescriptor.createFromURL(imageURL);
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
        return null;
    }
    static public ImageDescriptor getPackageDescriptor() {
        return getDescriptor(ImagePath.PACKAGE);
    }
    /**
     * Reads from the core UI icons folder, so it builds the URL itself instead of going through
     * getDescriptor, and it fails to null the same way.
     */
    static public ImageDescriptor getMaterializedViewDescriptor() {
        URL imageURL = null;
        try {
            imageURL = new URL(ImagePath.CORE_UI_ICONS_FOLDER_URL + ImagePath.MATERIALIZED_VIEW);
            return ImageDescriptor.createFromURL(imageURL);
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
        return null;
    }
    static public ImageDescriptor getTemporaryTableDescriptor() {
        return getDescriptor(ImagePath.TEMPORARY_TABLE);
    }
}
