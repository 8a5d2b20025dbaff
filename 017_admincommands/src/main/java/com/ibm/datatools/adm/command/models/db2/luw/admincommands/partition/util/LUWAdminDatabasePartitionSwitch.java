package com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.util;

import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.LUWAdminDatabasePartitionPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.partition.LUWDatabasePartitionCommandObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWAdminDatabasePartitionSwitch<T> extends Switch<T> {
	protected static LUWAdminDatabasePartitionPackage modelPackage;

	public LUWAdminDatabasePartitionSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWAdminDatabasePartitionPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWAdminDatabasePartitionPackage.LUW_DATABASE_PARTITION_COMMAND_OBJECT: {
				LUWDatabasePartitionCommandObject luwDatabasePartitionCommandObject = (LUWDatabasePartitionCommandObject)theEObject;
				T result = caseLUWDatabasePartitionCommandObject(luwDatabasePartitionCommandObject);
				if (result == null) result = caseCommandObject(luwDatabasePartitionCommandObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWDatabasePartitionCommandObject(LUWDatabasePartitionCommandObject object) {
		return null;
	}

	public T caseCommandObject(CommandObject object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //LUWAdminDatabasePartitionSwitch
