/*
 * Accepts an object only when DB2UIUtility.isInvalidSupported allows it and it is a user-defined
 * type that is not an LUW cursor data type; every other object is rejected.
 */
package com.ibm.datatools.db2.internal.ui.properties.UDT;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.luw.LUWCursorDataType;

import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;

public class DB2UDTValidFilter extends DataToolsFilter
{
	public boolean select(Object toTest)
	{
		if (DB2UIUtility.isInvalidSupported(toTest) == false)
			return false;
		
		if ((toTest instanceof UserDefinedType) && (toTest instanceof LUWCursorDataType) == false)
		{
			return true;
		}
		
		return false;
	}
}
