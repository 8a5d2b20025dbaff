package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable101.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable101.LUW101ImportCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW101ImportCommandSwitch<T> extends Switch<T> {
	protected static LUW101ImportCommandPackage modelPackage;

	public LUW101ImportCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW101ImportCommandPackage.eINSTANCE;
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

} //LUW101ImportCommandSwitch
