/*
 * Property-section filter that resolves the selection to an EObject through getObject and then
 * inspects the foreign key's base table.
 */
package com.ibm.datatools.db2.internal.ui.properties.relationship;

import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

/**
* Selects foreign keys whose base table is a DB2 table
*/
public class DB2RelationshipFilter extends DataToolsFilter {

	public boolean select(Object toTest) {
		EObject eObj = this.getObject(toTest);
		// Null or non-foreign-key selections are rejected here, before the cast on the next
		// statement could throw a ClassCastException.
		if ( eObj == null || !(eObj instanceof ForeignKey) )
			return false;
		
		Table table = (             ( (ForeignKey) eObj).getBaseTable() );
		return table != null && table instanceof DB2Table;
	}
}
