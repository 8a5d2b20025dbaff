package com.ibm.datatools.project.integration.ui.icons;

import com.ibm.datatools.project.integration.ui.IIProjectUiPlugin;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Static helpers that build image descriptors for icons stored in this plug-in's icons folder.
 */
public class ImageDescription {

	/**
	 * Make an URL based on the string passed as argument and
	 * return the image descriptor for it, or null if the URL is malformed.
	 */
	private static ImageDescriptor getDescriptor(String urlPath) {
		try {
			// The platform URL scheme resolves against the installed plug-in, so this works
			// wherever the plug-in is deployed; urlPath is appended as given, with no extension
			// added.
			URL url = new URL("platform:/plugin/com.ibm.datatools.project.integration.ui/icons/" + urlPath); //$NON-NLS-1$
			return ImageDescriptor.createFromURL(url);
		} catch (MalformedURLException e) {
			IIProjectUiPlugin.getDefault().log("ImageDescription:getDescriptor:"+e.getLocalizedMessage(), null); //$NON-NLS-1$
			IIProjectUiPlugin.getDefault().trace(e.getLocalizedMessage());		
		}
		// Reached only when the URL is malformed; callers must handle a null descriptor.
		return null;
	}

	public static ImageDescriptor getRelationshipFolderDescriptor(){
		return getDescriptor("mapping.gif"); //$NON-NLS-1$
	}


	public static ImageDescriptor getScriptsFolderDescriptor(){
		return getDescriptor("script.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getXMLSchemaFolderDescriptor(){
		return getDescriptor("XML.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getOthersFolderDescriptor(){
		return getDescriptor("closed_folder.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getSchemaDescriptor(){
		return getDescriptor("schema.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getDatabaseDescriptor(){
		return getDescriptor("database.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getTableDescriptor(){
		return getDescriptor("table.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getNicknameDescriptor(){
		return getDescriptor("nickname.gif"); //$NON-NLS-1$
	}
	
	
}
