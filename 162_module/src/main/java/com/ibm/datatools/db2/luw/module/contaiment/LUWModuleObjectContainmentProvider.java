/*
 * Gives objects nested inside a DB2 LUW module a fixed group id and the module's module-objects
 * feature as their containment feature, while getContainer keeps the inherited behaviour.
 */
package com.ibm.datatools.db2.luw.module.contaiment;

import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class LUWModuleObjectContainmentProvider extends
		AbstractContainmentProvider {

	@Override
	public String getGroupId(EObject eObject) {
		return "core.db2.luw.LUWModuleObject";
	}

	@Override
	public EStructuralFeature getContainmentFeature(EObject eObject) {
		return LUWPackage.eINSTANCE.getLUWModule_ModuleObjects();
	}

}
