/*
 * Hands out JFace image descriptors for model-object icons and print icons, built from
 * platform:/plugin URLs that point into the icons folders of two other UI plug-ins. Each public
 * getter names one GIF and goes through one of two private helpers that differ only in the plug-in
 * they point at; those helpers return null if the URL can't be formed. The three print getters go
 * through a further helper that puts the missing-image descriptor in place of a null or unreadable
 * icon.
 */
package com.ibm.datatools.project.ui.rda.extensions.icons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

public class ImageDescription {
	
	 /**
	  * The URL is only formed here, not opened, so an icon file that does not exist still yields a
	  * descriptor; only a malformed URL gives null.
	  */
	 private static ImageDescriptor getDescriptor(String urlPath){
	     	try {
	     		return ImageDescriptor.createFromURL(new URL("platform:/plugin/com.ibm.datatools.core.ui/icons/"+urlPath));  //$NON-NLS-1$
	 		} catch (MalformedURLException e) {
	 			e.printStackTrace();
	 		}
	     return null;
	 }    
	 
	 private static ImageDescriptor getWSTDescriptor(String urlPath){
	     	try {
	     		return ImageDescriptor.createFromURL(new URL("platform:/plugin/org.eclipse.wst.rdb.core.ui/icons/"+urlPath));  //$NON-NLS-1$
	 		} catch (MalformedURLException e) {
	 			e.printStackTrace();
	 		}
	     return null;
	 } 
	 
	 public static ImageDescriptor getDatabaseDescriptor(){
	     	return getWSTDescriptor("database.gif");  //$NON-NLS-1$
	 }

	 public static ImageDescriptor getMQTDescriptor(){
	     	return getDescriptor("mqt.gif");  //$NON-NLS-1$
	 }
	 
	 public static ImageDescriptor getTableIndexDescriptor(){
	     	return getWSTDescriptor("index.gif");  //$NON-NLS-1$
	 }
	 
	 public static ImageDescriptor getForeignKeyConstraintDescriptor(){
	     	return getWSTDescriptor("fk.gif"); //$NON-NLS-1$
	 }
	 
	 public static ImageDescriptor getUniqueConstraintDescriptor(){
	     	return getWSTDescriptor("constraint.gif"); //$NON-NLS-1$
	 }
	 
	 public static ImageDescriptor getSchemaDescriptor(){
	     	return getWSTDescriptor("schema.gif"); //$NON-NLS-1$
	 }
	 
	 public static ImageDescriptor getTableDescriptor(){
	     	return getWSTDescriptor("table.gif"); //$NON-NLS-1$
	 }
	 
	 public static ImageDescriptor getViewDescriptor(){
	     	return getWSTDescriptor("view.gif"); //$NON-NLS-1$
	 }	 

	 
	

	 /**
	  * A print icon of the core UI plug-in; where one can not be read, the missing-image descriptor
	  * stands in, so the Print tab can still make its images.
	  */
	 private static ImageDescriptor getPrintTabDescriptor(String urlPath){
	     	ImageDescriptor descriptor = getDescriptor(urlPath);
	     	// getImageData reads the icon at once, so this check loads the file but finds an
	     	// unreadable icon before any image is made from the descriptor.
	     	if (descriptor == null || descriptor.getImageData() == null) {
	     		return ImageDescriptor.getMissingImageDescriptor();
	     	}
	     	return descriptor;
	 }

	 public static ImageDescriptor getPrintDescriptor(){
	     	return getPrintTabDescriptor("print.gif");  //$NON-NLS-1$
	 }

	 public static ImageDescriptor getPrintPreviewDescriptor(){
	     	return getPrintTabDescriptor("print_preview.gif");  //$NON-NLS-1$
	 }

	 public static ImageDescriptor getLineColorDescriptor(){
	     	return getPrintTabDescriptor("line_color.gif");  //$NON-NLS-1$
	 }
}
