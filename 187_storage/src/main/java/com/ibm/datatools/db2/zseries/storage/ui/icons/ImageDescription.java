/*
 * Builds JFace image descriptors for icons by appending a file name to one of three fixed platform
 * plugin URLs. Each public getter picks a base URL and a file name, and the three private helpers
 * differ only in that base. When a URL cannot be formed, the helper prints the stack trace and
 * returns null, so a caller can receive a null descriptor.
 */
package com.ibm.datatools.db2.zseries.storage.ui.icons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

public class ImageDescription
{
	/**
	 * Reads icons from this plugin's own icons folder; a location such as "vcat.gif" is appended
	 * to the base URL unchanged.
	 */
	private static ImageDescriptor getWSTDescriptor(String location)
	{
		try
		{
			return ImageDescriptor.createFromURL(new URL("platform:/plugin/com.ibm.datatools.db2.zseries.storage.ui/icons/" + location));
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
			return null;
		}
		
	}
	
	private static ImageDescriptor getDescriptor(String location)
	{
		try
		{
			return ImageDescriptor.createFromURL(new URL("platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/" + location)); //$NON-NLS-1$
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
			return null;
		}
		
	}	
	
	private static ImageDescriptor getCoreDescriptor(String location)
	{
		try
		{
			return ImageDescriptor.createFromURL(new URL("platform:/plugin/com.ibm.datatools.core.ui/icons/" + location)); //$NON-NLS-1$
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
			return null;
		}
		
	}	
	
	/**
	 * Both this getter and getDatabaseDescriptor ask for database.gif, but from different plugins,
	 * so they can return different images.
	 */
	public static ImageDescriptor getDatabaseInstanceDescriptor()
	{
		return getWSTDescriptor("database.gif");
	}
	
	public static ImageDescriptor getStorageGroupDescriptor()
	{
		return getWSTDescriptor("storage_group.gif");
	}

	public static ImageDescriptor getTableSpaceDescriptor()
	{
		return getWSTDescriptor("tablespace.gif");
	}

	public static ImageDescriptor getVCATDescriptor()
	{
		return getWSTDescriptor("vcat.gif");
	}
	
	public static ImageDescriptor getMQTDescriptor()
	{
		return getCoreDescriptor("mqt.gif");
	}

	public static ImageDescriptor getDatabaseDescriptor()
	{
		return getDescriptor("database.gif");
	}

	public static ImageDescriptor getSchemaDescriptor()
	{
		return getDescriptor("schema.gif");
	}

	public static ImageDescriptor getTableDescriptor()
	{
		return getDescriptor("table.gif");
	}
}
