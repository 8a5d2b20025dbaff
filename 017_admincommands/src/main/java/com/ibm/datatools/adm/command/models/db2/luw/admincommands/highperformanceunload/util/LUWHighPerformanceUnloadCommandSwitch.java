package com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWHighPerformanceUnloadCommandSwitch<T> extends Switch<T> {
	protected static LUWHighPerformanceUnloadCommandPackage modelPackage;

	public LUWHighPerformanceUnloadCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWHighPerformanceUnloadCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWHighPerformanceUnloadCommandPackage.LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND: {
				LUWHighPerformanceUnloadCommand luwHighPerformanceUnloadCommand = (LUWHighPerformanceUnloadCommand)theEObject;
				T result = caseLUWHighPerformanceUnloadCommand(luwHighPerformanceUnloadCommand);
				if (result == null) result = caseLUWGenericCommand(luwHighPerformanceUnloadCommand);
				if (result == null) result = caseAdminCommand(luwHighPerformanceUnloadCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWHighPerformanceUnloadCommandPackage.LUW_HIGH_PERFORMANCE_UNLOAD_COMMAND_ATTRIBUTES: {
				LUWHighPerformanceUnloadCommandAttributes luwHighPerformanceUnloadCommandAttributes = (LUWHighPerformanceUnloadCommandAttributes)theEObject;
				T result = caseLUWHighPerformanceUnloadCommandAttributes(luwHighPerformanceUnloadCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luwHighPerformanceUnloadCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWHighPerformanceUnloadCommandPackage.LUW_HIGH_PERFORMANCE_UNLOAD_COLUMN_SELECTION: {
				LUWHighPerformanceUnloadColumnSelection luwHighPerformanceUnloadColumnSelection = (LUWHighPerformanceUnloadColumnSelection)theEObject;
				T result = caseLUWHighPerformanceUnloadColumnSelection(luwHighPerformanceUnloadColumnSelection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWHighPerformanceUnloadCommand(LUWHighPerformanceUnloadCommand object) {
		return null;
	}

	public T caseLUWHighPerformanceUnloadCommandAttributes(LUWHighPerformanceUnloadCommandAttributes object) {
		return null;
	}

	public T caseLUWHighPerformanceUnloadColumnSelection(LUWHighPerformanceUnloadColumnSelection object) {
		return null;
	}

	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}

	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	public T caseAdminCommandAttributes(AdminCommandAttributes object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //LUWHighPerformanceUnloadCommandSwitch
