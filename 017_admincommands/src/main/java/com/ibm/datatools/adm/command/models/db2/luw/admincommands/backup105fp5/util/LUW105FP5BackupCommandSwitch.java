package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.LUW105FP5BackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup105fp5.LUW105FP5BackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommand;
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
public class LUW105FP5BackupCommandSwitch<T> extends Switch<T> {
	protected static LUW105FP5BackupCommandPackage modelPackage;

	public LUW105FP5BackupCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW105FP5BackupCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW105FP5BackupCommandPackage.LUW105_FP5_BACKUP_COMMAND: {
				LUW105FP5BackupCommand luw105fp5BackupCommand = (LUW105FP5BackupCommand)theEObject;
				T result = caseLUW105FP5BackupCommand(luw105fp5BackupCommand);
				if (result == null) result = caseLUW97FP3BackupCommand(luw105fp5BackupCommand);
				if (result == null) result = caseLUWBackupCommand(luw105fp5BackupCommand);
				if (result == null) result = caseLUWGenericCommand(luw105fp5BackupCommand);
				if (result == null) result = caseAdminCommand(luw105fp5BackupCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUW105FP5BackupCommand(LUW105FP5BackupCommand object) {
		return null;
	}

	public T caseLUW97FP3BackupCommand(LUW97FP3BackupCommand object) {
		return null;
	}

	public T caseLUWBackupCommand(LUWBackupCommand object) {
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

} //LUW105FP5BackupCommandSwitch
