package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW97FP2StartInstanceCommandSwitch<T> extends Switch<T> {
	protected static LUW97FP2StartInstanceCommandPackage modelPackage;

	public LUW97FP2StartInstanceCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW97FP2StartInstanceCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW97FP2StartInstanceCommandPackage.LUW97_FP2_START_INSTANCE_COMMAND: {
				LUW97FP2StartInstanceCommand luw97fp2StartInstanceCommand = (LUW97FP2StartInstanceCommand)theEObject;
				T result = caseLUW97FP2StartInstanceCommand(luw97fp2StartInstanceCommand);
				if (result == null) result = caseLUWStartInstanceCommand(luw97fp2StartInstanceCommand);
				if (result == null) result = caseLUWGenericCommand(luw97fp2StartInstanceCommand);
				if (result == null) result = caseAdminCommand(luw97fp2StartInstanceCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUW97FP2StartInstanceCommand(LUW97FP2StartInstanceCommand object) {
		return null;
	}

	public T caseLUWStartInstanceCommand(LUWStartInstanceCommand object) {
		return null;
	}

	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}

	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //LUW97FP2StartInstanceCommandSwitch
