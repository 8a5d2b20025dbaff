package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgIndexCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUW91ReorgCommandSwitch<T> extends Switch<T> {
	protected static LUW91ReorgCommandPackage modelPackage;

	public LUW91ReorgCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW91ReorgCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW91ReorgCommandPackage.LUW91_REORG_INDEX_COMMAND: {
				LUW91ReorgIndexCommand luw91ReorgIndexCommand = (LUW91ReorgIndexCommand)theEObject;
				T result = caseLUW91ReorgIndexCommand(luw91ReorgIndexCommand);
				if (result == null) result = caseLUWReorgIndexCommand(luw91ReorgIndexCommand);
				if (result == null) result = caseLUWGenericCommand(luw91ReorgIndexCommand);
				if (result == null) result = caseAdminCommand(luw91ReorgIndexCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUW91ReorgIndexCommand(LUW91ReorgIndexCommand object) {
		return null;
	}

	public T caseLUWReorgIndexCommand(LUWReorgIndexCommand object) {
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

} //LUW91ReorgCommandSwitch
