/*
 * Shows the SMS section only for storage groups whose database reports a version string beginning
 * with "V9 (New-Function Mode)". Any other object, or a group whose database or version is null,
 * is rejected.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties;

import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;

import org.eclipse.jface.viewers.IFilter;

public class ZSeriesStorageGroupSMSSectionFilter implements IFilter
{
	public boolean select(Object toTest)
	{
		if (toTest instanceof ZSeriesStorageGroup && 
				((ZSeriesStorageGroup)toTest).getDatabase() != null &&
				((ZSeriesStorageGroup)toTest).getDatabase().getVersion() != null &&
				((ZSeriesStorageGroup)toTest).getDatabase().getVersion().startsWith("V9 (New-Function Mode)"))
			
			return true;
		else
		return false;
	}
}
