package com.ibm.datatools.modeler.properties.column;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * This class contains the filter that selects columns whose database
 * vendor is not DB2
 *
 */
public class ColumnFilter extends DataToolsFilter 
{
	/**
	 * Determine if the object passed in is a column of a non-DB2 database
	 */
	public boolean select(Object toTest)
	{
		// Stays false unless the object is a Column whose database can be found, so a column with
		// no reachable database is never selected.
		boolean enable = false;
		
		EObject eObj = getObject(toTest);
		if(eObj != null && eObj instanceof Column)
		{
			Database db = SQLObjectUtilities.getDatabase((SQLObject)eObj);
			if(db != null)
			{
				// Any vendor name beginning with "DB2" is rejected; every other vendor enables the
				// filter.
				if(db.getVendor().startsWith("DB2"))
					enable = false;
				else
					enable =  true;
			}
		}
		return enable;
	}
}
