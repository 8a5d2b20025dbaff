package com.ibm.datatools.oracle.storage.ui.icons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 *
 * Helper class to load images for the plugin.
 */
public class ImageDescription {

	/**
	 * A platform:/plugin/ URL resolves against an installed bundle by its symbolic name. The
	 * trailing slash matters because the file name is appended directly.
	 */
	private static final String ORACLE_ICONS_URL = "platform:/plugin/com.ibm.datatools.oracle.storage.ui/icons/"; // $NON-NLS-1$

	/**
	 * Helper method to load an icon from this plugin's folder.
	 * 
	 * @return the icon in <code>ImageDescriptor</code> form.
	 */
	private static ImageDescriptor getDescriptor(String imageFileName) {

		ImageDescriptor descriptor = null;

		try {
			StringBuilder builder = new StringBuilder();
			builder.append(ORACLE_ICONS_URL).append(imageFileName);

			// MalformedURLException is raised only for text that cannot be parsed as a URL. A
			// missing icon file is not detected here.
			URL url = new URL(builder.toString());

			descriptor = ImageDescriptor.createFromURL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			// On a parse failure the method returns null, so callers of the public getters must
			// allow for a null descriptor.
			return null;
		}

		return descriptor;
	}
	/**
	 * Helper method to load an icon from org.eclipse.datatools.connectivity.sqm.core.ui
	 * plugin's folder.
	 * 
	 * @return the icon in <code>ImageDescriptor</code> form.
	 */
	private static ImageDescriptor getWSTDescriptor(String imageFileName) {

		ImageDescriptor descriptor = null;

		try {
			StringBuilder builder = new StringBuilder();
			// Same steps as getDescriptor, but the icons are looked up in the connectivity core UI
			// bundle instead of this plugin.
			builder.append("platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/").append(imageFileName); // $NON-NLS-1$
			URL url = new URL(builder.toString());

			descriptor = ImageDescriptor.createFromURL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}

		return descriptor;
	}
	/**
	 * Helper method to load an icon from com.ibm.datatools.core.ui plugin's folder.
	 * 
	 * @return the icon in <code>ImageDescriptor</code> form.
	 */
	private static ImageDescriptor getCoreDescriptor(String imageFileName) {

		ImageDescriptor descriptor = null;

		try {
			StringBuilder builder = new StringBuilder();
			// Same steps again, with the icons looked up in the core UI bundle.
			builder.append("platform:/plugin/com.ibm.datatools.core.ui/icons/").append(imageFileName); // $NON-NLS-1$
			URL url = new URL(builder.toString());

			descriptor = ImageDescriptor.createFromURL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}

		return descriptor;
	}

	private static final String TABLESPACE = "tablespace.gif"; //$NON-NLS-1$
	/**
	 * Get an image for a table space.
	 * 
	 * @return The ImageDescriptor for a table space.
	 */
	public static ImageDescriptor getTableSpaceDescriptor() {
		return getDescriptor(TABLESPACE);
	}
	
	/**
	 * Get an image for a materialized view.
	 * 
	 * @return The ImageDescriptor for a materialized view.
	 */
	public static ImageDescriptor getMaterializedViewDescriptor() {
		// The materialized view icon is "mqt.gif" from the core UI bundle, not an icon from this
		// plugin.
		return getCoreDescriptor("mqt.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getDatabaseDescriptor() {
		// The database, schema and table icons come from the connectivity bundle so that they
		// match the icons shown there.
		return getWSTDescriptor("database.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getSchemaDescriptor() {
		return getWSTDescriptor("schema.gif"); //$NON-NLS-1$
	}
	
	public static ImageDescriptor getTableDescriptor() {
		return getWSTDescriptor("table.gif"); //$NON-NLS-1$
	}

}
