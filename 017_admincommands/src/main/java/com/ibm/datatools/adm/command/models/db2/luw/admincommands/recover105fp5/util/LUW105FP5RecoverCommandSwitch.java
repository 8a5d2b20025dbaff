package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverDPFCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.LUW105FP5RecoverCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.LUW105FP5RecoverCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5.LUW105FP5RecoverDPFCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW105FP5RecoverCommandSwitch<T> extends Switch<T> {
	protected static LUW105FP5RecoverCommandPackage modelPackage;

	public LUW105FP5RecoverCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW105FP5RecoverCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW105FP5RecoverCommandPackage.LUW105_FP5_RECOVER_COMMAND: {
				LUW105FP5RecoverCommand luw105fp5RecoverCommand = (LUW105FP5RecoverCommand)theEObject;
				T result = caseLUW105FP5RecoverCommand(luw105fp5RecoverCommand);
				if (result == null) result = caseLUWRecoverCommand(luw105fp5RecoverCommand);
				if (result == null) result = caseAdminCommand(luw105fp5RecoverCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUW105FP5RecoverCommandPackage.LUW105_FP5_RECOVER_DPF_COMMAND: {
				LUW105FP5RecoverDPFCommand luw105fp5RecoverDPFCommand = (LUW105FP5RecoverDPFCommand)theEObject;
				T result = caseLUW105FP5RecoverDPFCommand(luw105fp5RecoverDPFCommand);
				if (result == null) result = caseLUWRecoverDPFCommand(luw105fp5RecoverDPFCommand);
				if (result == null) result = caseLUW105FP5RecoverCommand(luw105fp5RecoverDPFCommand);
				if (result == null) result = caseLUWRecoverCommand(luw105fp5RecoverDPFCommand);
				if (result == null) result = caseLUWGenericCommand(luw105fp5RecoverDPFCommand);
				if (result == null) result = caseAdminCommand(luw105fp5RecoverDPFCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUW105FP5RecoverCommand(LUW105FP5RecoverCommand object) {
		return null;
	}

	public T caseLUW105FP5RecoverDPFCommand(LUW105FP5RecoverDPFCommand object) {
		return null;
	}

	public T caseLUWRecoverCommand(LUWRecoverCommand object) {
		return null;
	}

	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	public T caseLUWRecoverDPFCommand(LUWRecoverDPFCommand object) {
		return null;
	}

	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //LUW105FP5RecoverCommandSwitch
