package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupLocation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupMedia;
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
public class LUWBackupCommandSwitch<T> extends Switch<T> {
	protected static LUWBackupCommandPackage modelPackage;

	public LUWBackupCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWBackupCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWBackupCommandPackage.LUW_BACKUP_COMMAND: {
				LUWBackupCommand luwBackupCommand = (LUWBackupCommand)theEObject;
				T result = caseLUWBackupCommand(luwBackupCommand);
				if (result == null) result = caseLUWGenericCommand(luwBackupCommand);
				if (result == null) result = caseAdminCommand(luwBackupCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWBackupCommandPackage.LUW_BACKUP_MEDIA: {
				LUWBackupMedia luwBackupMedia = (LUWBackupMedia)theEObject;
				T result = caseLUWBackupMedia(luwBackupMedia);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWBackupCommandPackage.LUW_BACKUP_COMMAND_ATTRIBUTES: {
				LUWBackupCommandAttributes luwBackupCommandAttributes = (LUWBackupCommandAttributes)theEObject;
				T result = caseLUWBackupCommandAttributes(luwBackupCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luwBackupCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWBackupCommandPackage.LUW_BACKUP_LOCATION: {
				LUWBackupLocation luwBackupLocation = (LUWBackupLocation)theEObject;
				T result = caseLUWBackupLocation(luwBackupLocation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWBackupCommand(LUWBackupCommand object) {
		return null;
	}

	public T caseLUWBackupMedia(LUWBackupMedia object) {
		return null;
	}

	public T caseLUWBackupCommandAttributes(LUWBackupCommandAttributes object) {
		return null;
	}

	public T caseLUWBackupLocation(LUWBackupLocation object) {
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

} //LUWBackupCommandSwitch
