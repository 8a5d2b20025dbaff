/*
 * Narrows the inherited lookup to indexes: select accepts only an Index, and rejects it just when
 * its schema's database vendor equals DB2_ZSERIES, ignoring case. An index with no schema, or
 * whose schema has no database, is accepted.
 */
package com.ibm.datatools.modeler.properties.common;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class DataToolsFilterExt extends DataToolsFilter {

	public static final String DB2_ZSERIES = "DB2 UDB zSeries";	
	
	/**
	 * The constructor.
	 */
	public DataToolsFilterExt()
	{
		super();
	}

	/**
	 * @see IFilter#select(Object)
	 */
	public boolean select(Object toTest) 
	{
		EObject eObj = getObject(toTest);
		if(eObj != null)
		{
			if (eObj instanceof Index)
			{
				Index m_index = (Index) eObj;
				Schema schema = m_index.getSchema();
				if(schema != null)
				{
					Database db = schema.getDatabase();
					if(db != null)
					{
						if(db.getVendor().equalsIgnoreCase(DB2_ZSERIES))
						{
							return false;
						}
						else
							return true;
					}
					else
						return true;
				}
				else
					return true;
			}
			// Any resolved object that is not an Index is rejected.
			return false;
		}
		else
		{
			return false;
		}
	}

}
