/*
 * Property filter that accepts an object only when getObject resolves it to an SQLObject for which
 * isFGACSupported is true; null, non-SQL and unsupported objects are rejected.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

public class DB2FGACFilter extends DataToolsFilter
{

	/**
	 * OVERRIDES select() from Datatools filter class
	 */
	@Override
	public boolean select(Object toTest) {

		EObject eObj = getObject(toTest);
		
		if (eObj != null && eObj instanceof SQLObject)
		{
			if (DB2UIUtility.isFGACSupported((SQLObject) eObj))
			{
				return true;
			}
		}
		
		return false;
	}

}
