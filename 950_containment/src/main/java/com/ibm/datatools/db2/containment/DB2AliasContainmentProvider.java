package com.ibm.datatools.db2.containment;

import com.ibm.db.models.db2.DB2Alias;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A DB2 alias: in its schema's tables, in the aliases group.
 */
public class DB2AliasContainmentProvider extends AbstractContainmentProvider {

	public EObject getContainer(EObject obj) {
		return ((DB2Alias) obj).getSchema();
	}

	public EStructuralFeature getContainmentFeature(EObject obj) {
		return SQLSchemaPackage.eINSTANCE.getSchema_Tables();
	}

	public String getGroupId(EObject obj) {
		return DB2GroupID.ALIAS;
	}
}
