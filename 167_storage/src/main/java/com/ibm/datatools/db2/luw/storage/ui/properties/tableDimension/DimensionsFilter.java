package com.ibm.datatools.db2.luw.storage.ui.properties.tableDimension;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;

import org.eclipse.emf.ecore.EObject;

/**
 * This class implements the data tools filter class. It is used to
 * determine whether or not to show the Dimension properties page. 
 */
public class DimensionsFilter extends DataToolsFilter
{
	/**
	 * Shows the Dimension page only for LUW tables. Nicknames are checked first and rejected,
	 * since a nickname may also be an LUWTable.
	 */
	public boolean select(Object obj)
	{
		EObject eObj = getObject(obj);

		if (eObj == null)
		{
			return false;
		}

		if (eObj instanceof LUWNickname)
		{
			return false;
		}

		// If this is a table...
		if (eObj instanceof LUWTable)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
