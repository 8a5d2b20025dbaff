/*
 * Property filter that accepts only foreign keys, and among those rejects any whose base table is
 * a DB2Table; every other object is rejected.
 */
package com.ibm.datatools.modeler.properties.relationship;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

public class relationshipFilter extends DataToolsFilter{

	public boolean select(Object toTest) {
		
		EObject eObj = getObject(toTest);
		if(eObj != null && eObj instanceof ForeignKey){
			//Foreign keys whose base table is a DB2Table are not selected
			Table t = ((ForeignKey)eObj).getBaseTable();
			// A foreign key with no base table is accepted.
			if(t != null && t instanceof DB2Table){
				return false;
			}
			else {
				return true;
			}
		}
		
		return false;
	}
	
}
