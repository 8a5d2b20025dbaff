/*
 * Places a PL/SQL package under its owning schema, the same way the module provider does, but with
 * its own group id.
 */
package com.ibm.datatools.db2.luw.module.contaiment;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.luw.PLSQLPackage;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class LUWPlsqlPackageContainmentProvider extends AbstractContainmentProvider {

	@Override
	public EObject getContainer(EObject eObject) {
		return ((PLSQLPackage)eObject).getOwningSchema();
	}

	@Override
	public String getGroupId(EObject eObject) {
		return "core.db2.luw.PlsqlPackage";
	}

	@Override
	public EStructuralFeature getContainmentFeature(EObject eObject) {
		// PL/SQL packages share the schema's modules feature with ordinary modules instead of
		// using a feature of their own.
		return DB2ModelPackage.eINSTANCE.getDB2Schema_Modules();
	}

}
