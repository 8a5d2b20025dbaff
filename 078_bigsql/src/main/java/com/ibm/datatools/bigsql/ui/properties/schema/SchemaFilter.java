/*
 * Limits a property tab to DB2Schema objects whose containing database's vendor equals "Big SQL",
 * ignoring case; every other object is rejected.
 */
package com.ibm.datatools.bigsql.ui.properties.schema;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Schema;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

public class SchemaFilter extends  DataToolsFilter
{

	public boolean select(Object toTest)
	{
		EObject eObj = getObject(toTest);
		
		if(null != eObj)
		{
			if(eObj instanceof DB2Schema){
				// Objects with no containing database are rejected.
				Database db = SQLObjectUtilities.getDatabase(eObj);
				
				if(null != db)
				{
					// getVendor returning null here is rejected, since equalsIgnoreCase is called
					// on the literal.
					if("Big SQL".equalsIgnoreCase(db.getVendor()))
					{
						return true;
					}
					
				}
			}
		}
		return false;
	}
}
