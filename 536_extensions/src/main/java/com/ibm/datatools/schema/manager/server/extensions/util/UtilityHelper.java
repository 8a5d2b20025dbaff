package com.ibm.datatools.schema.manager.server.extensions.util;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.internal.core.util.ModelHelper;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Provide a set of utility helper functions in a stateless way
 * Don't destroy the statelessness
 *
 */
public class UtilityHelper {
	/**
	 * Vendor strings compared exactly against the database's vendor.
	 */
	public static String DB2LUW = "DB2 UDB";
	public static String DB2_ZSeries = "DB2 UDB zSeries";	
	
	public static final String VERSION10_NewFunctionMode = "V10 (New-Function Mode)"; //$NON-NLS-1$
	
	/**
	 * Check to see if the temporal history is supported by the database server
	 * @param obj
	 * @return true if it is supported; otherwise return false
	 */
	public static boolean isTemporalSupportedByDBServer(SQLObject obj)
	{
		if (obj == null)
		{			
			// Null input and objects without a database are rejected rather than reported as
			// unsupported.
			throw new IllegalArgumentException("Invalid null input"); 
		}
		Database db = SQLObjectUtilities.getDatabase(obj); 
		if (db == null)
		{
			throw new IllegalArgumentException("Invalid null database"); 
		}
		String vendor = db.getVendor();
		String version = db.getVersion();
		if (DB2LUW.equals(vendor))
		{
			float versionValue = ModelHelper.getVersionAsFloat(version); 
			// Version strings are converted to floats, so for example 10.1 and later qualify on
			// LUW.
			if (versionValue >= 10.1f) 
			{
				return true;
			}
		}
		else if (DB2_ZSeries.equals(vendor))
		{
			float versionFloat = ModelHelper.getZseriesVersionAsFloat(version);
			// V10 qualifies only in New-Function Mode; later versions always qualify
			if(version.compareTo(VERSION10_NewFunctionMode) == 0 || (versionFloat > 10.0f))
				return true;
		}
		return false;
	}
	/**
	 * @return the table icon
	 */
	public static ImageDescriptor getTableDescriptor() {
		return getDescriptor("table.gif");
	}
	/**
	 * @return the descriptor of an icon in the SQM core UI plug-in, or null if the URL is malformed
	 */
	public static ImageDescriptor getDescriptor(String urlPath) {
		try {
			return ImageDescriptor.createFromURL(new URL("platform:/plugin/org.eclipse.datatools.connectivity.sqm.core.ui/icons/" + urlPath));
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return null;
	}
}
