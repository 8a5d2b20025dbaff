/*
 * Builds image descriptors for the LUW storage icons by appending a file name to a fixed base URL,
 * with every getter delegating to one private helper. A malformed URL prints its stack trace and
 * yields null, so any getter can return null.
 */
package com.ibm.datatools.db2.luw.storage.ui.icons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

import com.ibm.datatools.db2.luw.storage.internal.ui.util.ImagePath;

/**
 * The image descriptors of the LUW storage UI's icons, in this plug-in's icons folder.
 */
public class ImageDescription {
	private static ImageDescriptor getDescriptor(String urlPath) {
		ImageDescriptor id = null;
		try {
			// The two parts are joined as plain strings, with no separator inserted between base
			// URL and file name.
			id = ImageDescriptor.createFromURL(new URL(ImagePath.LUW_UI_STORAGE_URL + urlPath));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return id;
	}

	public static ImageDescriptor getBufferPoolDescriptor() {
		return getDescriptor(ImagePath.BUFFERPOOL);
	}

	public static ImageDescriptor getLOBTableSpaceDescriptor() {
		return getDescriptor(ImagePath.LOB_TABLESPACE);
	}

	public static ImageDescriptor getRegularTableSpaceDescriptor() {
		return getDescriptor(ImagePath.REGULAR_TABLESPACE);
	}

	public static ImageDescriptor getPartitionGroupDescriptor() {
		return getDescriptor(ImagePath.PARTITION_GROUP);
	}

	/**
	 * This getter and the three below pass literal file names instead of ImagePath constants.
	 */
	public static ImageDescriptor getDatabaseDescriptor() {
		return getDescriptor("database.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getSchemaDescriptor() {
		return getDescriptor("schema.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getTableDescriptor() {
		return getDescriptor("table.gif"); //$NON-NLS-1$
	}

	public static ImageDescriptor getMQTDescriptor() {
		return getDescriptor("mqt.gif"); //$NON-NLS-1$
	}
}
