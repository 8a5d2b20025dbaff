/*
 * Decides whether the data capture section appears. It accepts only a table that is not a
 * nickname, whose database vendor is "DB2 UDB" in any letter case, and for which isColumnStore is
 * false. Anything else is rejected, including a table with no database found.
 */
package com.ibm.datatools.db2.luw.ui.properties.table;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

public class DataCaptureFilter extends DataToolsFilter {
	public boolean select(Object element) 
	{
		EObject obj = getObject(element);
		
		if(obj == null)
			return false;
		
		if (obj instanceof LUWNickname)
			return false;
		
		if(obj instanceof LUWTable)
		{
			boolean isDB2LUW = false;
			Database db = SQLObjectUtilities.getDatabase(obj);
			if(db != null)
				isDB2LUW = db.getVendor().equalsIgnoreCase("DB2 UDB");
				
			if(isDB2LUW)
			{
				if(DB2UIUtility.isColumnStore((LUWTable) obj))
					return false;
				else
					return true;
			}
		}
		return false;
	}
}
