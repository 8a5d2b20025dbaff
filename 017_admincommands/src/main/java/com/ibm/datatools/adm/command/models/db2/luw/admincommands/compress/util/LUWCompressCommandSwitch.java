package com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressIndexCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.compress.LUWCompressTableCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWCompressCommandSwitch<T> extends Switch<T> {
	protected static LUWCompressCommandPackage modelPackage;

	public LUWCompressCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWCompressCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWCompressCommandPackage.LUW_COMPRESS_TABLE_COMMAND: {
				LUWCompressTableCommand luwCompressTableCommand = (LUWCompressTableCommand)theEObject;
				T result = caseLUWCompressTableCommand(luwCompressTableCommand);
				if (result == null) result = caseLUWGenericCommand(luwCompressTableCommand);
				if (result == null) result = caseAdminCommand(luwCompressTableCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWCompressCommandPackage.LUW_COMPRESS_TABLE_COMMAND_ATTRIBUTES: {
				LUWCompressTableCommandAttributes luwCompressTableCommandAttributes = (LUWCompressTableCommandAttributes)theEObject;
				T result = caseLUWCompressTableCommandAttributes(luwCompressTableCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luwCompressTableCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWCompressCommandPackage.LUW_COMPRESS_INDEX_COMMAND: {
				LUWCompressIndexCommand luwCompressIndexCommand = (LUWCompressIndexCommand)theEObject;
				T result = caseLUWCompressIndexCommand(luwCompressIndexCommand);
				if (result == null) result = caseLUWGenericCommand(luwCompressIndexCommand);
				if (result == null) result = caseAdminCommand(luwCompressIndexCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWCompressCommandPackage.LUW_COMPRESS_INDEX_COMMAND_ATTRIBUTES: {
				LUWCompressIndexCommandAttributes luwCompressIndexCommandAttributes = (LUWCompressIndexCommandAttributes)theEObject;
				T result = caseLUWCompressIndexCommandAttributes(luwCompressIndexCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luwCompressIndexCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWCompressTableCommand(LUWCompressTableCommand object) {
		return null;
	}

	public T caseLUWCompressTableCommandAttributes(LUWCompressTableCommandAttributes object) {
		return null;
	}

	public T caseLUWCompressIndexCommand(LUWCompressIndexCommand object) {
		return null;
	}

	public T caseLUWCompressIndexCommandAttributes(LUWCompressIndexCommandAttributes object) {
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

} //LUWCompressCommandSwitch
