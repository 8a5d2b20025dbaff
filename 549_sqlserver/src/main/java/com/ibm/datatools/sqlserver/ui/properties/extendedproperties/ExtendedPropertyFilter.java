/*
 * Shows the Extended Properties tab only for SQL objects whose owning database has a vendor name
 * starting with "SQL Server"; other selections, or objects with no database, get false.
 */
package com.ibm.datatools.sqlserver.ui.properties.extendedproperties;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * Tab filter for the Extended Property page.
 */
public class ExtendedPropertyFilter extends DataToolsFilter
{
	/**
	 * Check if the properties page is enabled.
	 */
	public boolean select(Object toTest)
	{
		EObject eObj = getObject(toTest);
		if(eObj != null && eObj instanceof SQLObject) 
		{
			Database db = SQLObjectUtilities.getDatabase((SQLObject)eObj);
			// This is a prefix match, so any vendor name that begins with "SQL Server" passes.
			if(db != null && db.getVendor().startsWith("SQL Server")) 
			{
				return true;
			}
		}
		return false;
	}
}
