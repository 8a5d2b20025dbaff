/*
 * Tells the containment framework where a DB2 LUW module belongs: its owning schema is the
 * container, the schema's modules feature holds it, and it is grouped under a fixed id.
 */
package com.ibm.datatools.db2.luw.module.contaiment;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.luw.LUWModule;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class LUWModuleContainmentProvider extends AbstractContainmentProvider {
	@Override
	public EObject getContainer(EObject eObject) {
		// The cast fails with ClassCastException for any object that is not an LUWModule.
		return ((LUWModule) eObject).getOwningSchema();
	}

	@Override
	public String getGroupId(EObject eObject) {
		return "core.db2.luw.LUWModule";
	}

	@Override
	public EStructuralFeature getContainmentFeature(EObject eObject) {
		return DB2ModelPackage.eINSTANCE.getDB2Schema_Modules();
	}

}
