package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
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
public class LUWExportCommandSwitch<T> extends Switch<T> {
	protected static LUWExportCommandPackage modelPackage;

	public LUWExportCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWExportCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWExportCommandPackage.LUW_EXPORT_COMMAND: {
				LUWExportCommand luwExportCommand = (LUWExportCommand)theEObject;
				T result = caseLUWExportCommand(luwExportCommand);
				if (result == null) result = caseLUWGenericCommand(luwExportCommand);
				if (result == null) result = caseAdminCommand(luwExportCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWExportCommandPackage.LUW_EXPORT_MODIFIERS_MAP_ENTRY: {
				@SuppressWarnings("unchecked") Map.Entry<String, String> luwExportModifiersMapEntry = (Map.Entry<String, String>)theEObject;
				T result = caseLUWExportModifiersMapEntry(luwExportModifiersMapEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWExportCommandPackage.LUW_EXPORT_METHOD_DETAILS: {
				LUWExportMethodDetails luwExportMethodDetails = (LUWExportMethodDetails)theEObject;
				T result = caseLUWExportMethodDetails(luwExportMethodDetails);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWExportCommand(LUWExportCommand object) {
		return null;
	}

	public T caseLUWExportModifiersMapEntry(Map.Entry<String, String> object) {
		return null;
	}

	public T caseLUWExportMethodDetails(LUWExportMethodDetails object) {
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

} //LUWExportCommandSwitch
