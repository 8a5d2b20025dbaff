package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable95.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable95.LUW95ImportCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW95ImportCommandSwitch<T> extends Switch<T> {
	protected static LUW95ImportCommandPackage modelPackage;

	public LUW95ImportCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW95ImportCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			default: return defaultCase(theEObject);
		}
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //LUW95ImportCommandSwitch
