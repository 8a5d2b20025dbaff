package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandPackage;
import java.util.Map;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWImportCommandSwitch<T> extends Switch<T> {
	protected static LUWImportCommandPackage modelPackage;

	public LUWImportCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWImportCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWImportCommandPackage.LUW_IMPORT_COMMAND: {
				LUWImportCommand luwImportCommand = (LUWImportCommand)theEObject;
				T result = caseLUWImportCommand(luwImportCommand);
				if (result == null) result = caseLUWGenericCommand(luwImportCommand);
				if (result == null) result = caseAdminCommand(luwImportCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWImportCommandPackage.LUW_IMPORT_COMMAND_ATTRIBUTES: {
				LUWImportCommandAttributes luwImportCommandAttributes = (LUWImportCommandAttributes)theEObject;
				T result = caseLUWImportCommandAttributes(luwImportCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luwImportCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWImportCommandPackage.LUW_IMPORT_MODIFIERS_MAP_ENTRY: {
				@SuppressWarnings("unchecked") Map.Entry<String, String> luwImportModifiersMapEntry = (Map.Entry<String, String>)theEObject;
				T result = caseLUWImportModifiersMapEntry(luwImportModifiersMapEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWImportCommand(LUWImportCommand object) {
		return null;
	}

	public T caseLUWImportCommandAttributes(LUWImportCommandAttributes object) {
		return null;
	}

	public T caseLUWImportModifiersMapEntry(Map.Entry<String, String> object) {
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

} //LUWImportCommandSwitch
