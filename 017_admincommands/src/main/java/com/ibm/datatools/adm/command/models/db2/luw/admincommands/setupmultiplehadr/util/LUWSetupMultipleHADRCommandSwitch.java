package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCopyObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRLoadObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWSetupMultipleHADRCommandSwitch<T> extends Switch<T> {
	protected static LUWSetupMultipleHADRCommandPackage modelPackage;

	public LUWSetupMultipleHADRCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWSetupMultipleHADRCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND: {
				LUWSetupMultipleHADRCommand luwSetupMultipleHADRCommand = (LUWSetupMultipleHADRCommand)theEObject;
				T result = caseLUWSetupMultipleHADRCommand(luwSetupMultipleHADRCommand);
				if (result == null) result = caseLUWGenericCommand(luwSetupMultipleHADRCommand);
				if (result == null) result = caseAdminCommand(luwSetupMultipleHADRCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND_ATTRIBUTES: {
				LUWSetupMultipleHADRCommandAttributes luwSetupMultipleHADRCommandAttributes = (LUWSetupMultipleHADRCommandAttributes)theEObject;
				T result = caseLUWSetupMultipleHADRCommandAttributes(luwSetupMultipleHADRCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luwSetupMultipleHADRCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_DATABASE: {
				LUWSetupMultipleHADRDatabase luwSetupMultipleHADRDatabase = (LUWSetupMultipleHADRDatabase)theEObject;
				T result = caseLUWSetupMultipleHADRDatabase(luwSetupMultipleHADRDatabase);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_PRIMARY_DATABASE: {
				LUWSetupMultipleHADRPrimaryDatabase luwSetupMultipleHADRPrimaryDatabase = (LUWSetupMultipleHADRPrimaryDatabase)theEObject;
				T result = caseLUWSetupMultipleHADRPrimaryDatabase(luwSetupMultipleHADRPrimaryDatabase);
				if (result == null) result = caseLUWSetupMultipleHADRDatabase(luwSetupMultipleHADRPrimaryDatabase);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_STANDBY_DATABASE: {
				LUWSetupMultipleHADRStandbyDatabase luwSetupMultipleHADRStandbyDatabase = (LUWSetupMultipleHADRStandbyDatabase)theEObject;
				T result = caseLUWSetupMultipleHADRStandbyDatabase(luwSetupMultipleHADRStandbyDatabase);
				if (result == null) result = caseLUWSetupMultipleHADRDatabase(luwSetupMultipleHADRStandbyDatabase);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COPY_OBJECT: {
				LUWSetupMultipleHADRCopyObject luwSetupMultipleHADRCopyObject = (LUWSetupMultipleHADRCopyObject)theEObject;
				T result = caseLUWSetupMultipleHADRCopyObject(luwSetupMultipleHADRCopyObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_LOAD_OBJECT: {
				LUWSetupMultipleHADRLoadObject luwSetupMultipleHADRLoadObject = (LUWSetupMultipleHADRLoadObject)theEObject;
				T result = caseLUWSetupMultipleHADRLoadObject(luwSetupMultipleHADRLoadObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWSetupMultipleHADRCommand(LUWSetupMultipleHADRCommand object) {
		return null;
	}

	public T caseLUWSetupMultipleHADRCommandAttributes(LUWSetupMultipleHADRCommandAttributes object) {
		return null;
	}

	public T caseLUWSetupMultipleHADRDatabase(LUWSetupMultipleHADRDatabase object) {
		return null;
	}

	public T caseLUWSetupMultipleHADRPrimaryDatabase(LUWSetupMultipleHADRPrimaryDatabase object) {
		return null;
	}

	public T caseLUWSetupMultipleHADRStandbyDatabase(LUWSetupMultipleHADRStandbyDatabase object) {
		return null;
	}

	public T caseLUWSetupMultipleHADRCopyObject(LUWSetupMultipleHADRCopyObject object) {
		return null;
	}

	public T caseLUWSetupMultipleHADRLoadObject(LUWSetupMultipleHADRLoadObject object) {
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

} //LUWSetupMultipleHADRCommandSwitch
