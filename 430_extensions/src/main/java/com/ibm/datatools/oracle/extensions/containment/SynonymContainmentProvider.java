/*
 * Places an Oracle synonym for the containment service in the same way, but treats it as a table.
 * Its container is the table's schema, its feature is the schema's tables list, and its group is
 * the synonym group id.
 */
package com.ibm.datatools.oracle.extensions.containment;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An Oracle synonym: in its schema's tables, in the group the Synonyms folder lists.
 */
public class SynonymContainmentProvider extends AbstractContainmentProvider {

	public EObject getContainer(EObject obj) {
		// Callers must pass a Table; anything else throws a ClassCastException.
		return ((Table) obj).getSchema();
	}

	public EStructuralFeature getContainmentFeature(EObject obj) {
		return SQLSchemaPackage.eINSTANCE.getSchema_Tables();
	}

	public String getGroupId(EObject obj) {
		return OracleGroupID.SYNONYM;
	}
}
