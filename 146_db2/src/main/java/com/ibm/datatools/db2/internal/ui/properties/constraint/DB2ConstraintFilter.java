/*
 * Lets a property section appear only for unique constraints whose base table is a DB2 table. Any
 * other object, a constraint without a base table, or one on a non-DB2 table is rejected; the
 * input is first turned into a model object by getObject.
 */
package com.ibm.datatools.db2.internal.ui.properties.constraint;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

public class DB2ConstraintFilter extends DataToolsFilter {
	
	@Override
	public boolean select(Object toTest) {

        EObject eObj = getObject(toTest);
        if (eObj != null && eObj instanceof UniqueConstraint) {
        	
        	UniqueConstraint uc = (UniqueConstraint) eObj;
        	
        	Table table = uc.getBaseTable();
        	if(table != null && table instanceof DB2Table) 
        	{
				return true;
        	}
        }
        return false;
	}
}
