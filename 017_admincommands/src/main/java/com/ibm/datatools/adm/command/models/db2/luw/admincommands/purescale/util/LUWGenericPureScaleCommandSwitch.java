package com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWGenericPureScaleCommandSwitch<T> extends Switch<T> {
	protected static LUWGenericPureScaleCommandPackage modelPackage;

	public LUWGenericPureScaleCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWGenericPureScaleCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWGenericPureScaleCommandPackage.LUW_GENERIC_PURE_SCALE_COMMAND: {
				LUWGenericPureScaleCommand luwGenericPureScaleCommand = (LUWGenericPureScaleCommand)theEObject;
				T result = caseLUWGenericPureScaleCommand(luwGenericPureScaleCommand);
				if (result == null) result = caseAdminCommand(luwGenericPureScaleCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWGenericPureScaleCommand(LUWGenericPureScaleCommand object) {
		return null;
	}

	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //LUWGenericPureScaleCommandSwitch
