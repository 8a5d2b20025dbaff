/*
 * Builds JFace image descriptors for tree icons by appending a fixed file name to a
 * platform:/plugin URL for another plug-in's icons folder; each public getter passes one name to
 * the shared private helper.
 */
package com.ibm.datatools.db2.luw.federation.ui.icons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Holds no state; every getter builds a fresh descriptor on each call, with nothing cached.
 */
public class ImageDescription {
	
	private static ImageDescriptor getDescriptor(String icon) {
		// The name is appended unchanged, so "table.gif" yields a URL ending in icons/table.gif.
		StringBuffer url = new StringBuffer("platform:/plugin/com.ibm.datatools.project.integration.ui/icons/"); //$NON-NLS-1$
		url.append(icon);
		try {
			return ImageDescriptor.createFromURL(new URL(url.toString()));
		} catch (MalformedURLException e) {
			// should not happen
			e.printStackTrace();
			// Null comes back only for a malformed URL, so any getter may return null.
			return null;
		}
	}

	public static ImageDescriptor getRelationshipFolderDescriptor() {
		return getDescriptor("mapping.gif"); //$NON-NLS-1$
	}
	public static ImageDescriptor getScriptsFolderDescriptor() {
		return getDescriptor("script.gif"); //$NON-NLS-1$
	}
	public static ImageDescriptor getXMLSchemaFolderDescriptor() {
		return getDescriptor("XML.gif"); //$NON-NLS-1$
	}
	public static ImageDescriptor getOthersFolderDescriptor() {
		// Like the other names this one includes its extension, so the resulting URL ends in
		// "closed_folder.gif".
		return getDescriptor("closed_folder.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getSchemaDescriptor() {
		return getDescriptor("schema.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getDatabaseDescriptor() {
		return getDescriptor("database.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getTableDescriptor() {
		return getDescriptor("table.gif"); //$NON-NLS-1$
	}

}
