package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommandPackage;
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
public class LUW97FP3BackupCommandSwitch<T> extends Switch<T> {
	protected static LUW97FP3BackupCommandPackage modelPackage;

	public LUW97FP3BackupCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUW97FP3BackupCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUW97FP3BackupCommandPackage.LUW97_FP3_BACKUP_COMMAND: {
				LUW97FP3BackupCommand luw97fp3BackupCommand = (LUW97FP3BackupCommand)theEObject;
				T result = caseLUW97FP3BackupCommand(luw97fp3BackupCommand);
				if (result == null) result = caseLUWBackupCommand(luw97fp3BackupCommand);
				if (result == null) result = caseLUWGenericCommand(luw97fp3BackupCommand);
				if (result == null) result = caseAdminCommand(luw97fp3BackupCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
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

} //LUW97FP3BackupCommandSwitch
