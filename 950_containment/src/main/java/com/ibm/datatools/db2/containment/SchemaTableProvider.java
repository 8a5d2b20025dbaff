package com.ibm.datatools.db2.containment;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A table-like object (a nickname, a temporary table, a synonym): in its schema's tables, in the
 * group of its kind.
 */
public abstract class SchemaTableProvider extends ContainedObjectProvider {

	public EObject getContainer(EObject obj) {
		return ((Table) obj).getSchema();
	}

	public EStructuralFeature getContainmentFeature(EObject obj) {
		return SQLSchemaPackage.eINSTANCE.getSchema_Tables();
	}
}
