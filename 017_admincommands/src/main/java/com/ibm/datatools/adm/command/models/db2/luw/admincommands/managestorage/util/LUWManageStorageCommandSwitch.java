package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWStoragePathDetails;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWManageStorageCommandSwitch<T> extends Switch<T> {
	protected static LUWManageStorageCommandPackage modelPackage;

	public LUWManageStorageCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWManageStorageCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND: {
				LUWManageStorageCommand luwManageStorageCommand = (LUWManageStorageCommand)theEObject;
				T result = caseLUWManageStorageCommand(luwManageStorageCommand);
				if (result == null) result = caseLUWGenericCommand(luwManageStorageCommand);
				if (result == null) result = caseAdminCommand(luwManageStorageCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWManageStorageCommandPackage.LUW_STORAGE_PATH_DETAILS: {
				LUWStoragePathDetails luwStoragePathDetails = (LUWStoragePathDetails)theEObject;
				T result = caseLUWStoragePathDetails(luwStoragePathDetails);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWManageStorageCommandPackage.LUW_MANAGE_STORAGE_COMMAND_ATTRIBUTES: {
				LUWManageStorageCommandAttributes luwManageStorageCommandAttributes = (LUWManageStorageCommandAttributes)theEObject;
				T result = caseLUWManageStorageCommandAttributes(luwManageStorageCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luwManageStorageCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWManageStorageCommand(LUWManageStorageCommand object) {
		return null;
	}

	public T caseLUWStoragePathDetails(LUWStoragePathDetails object) {
		return null;
	}

	public T caseLUWManageStorageCommandAttributes(LUWManageStorageCommandAttributes object) {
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

} //LUWManageStorageCommandSwitch
