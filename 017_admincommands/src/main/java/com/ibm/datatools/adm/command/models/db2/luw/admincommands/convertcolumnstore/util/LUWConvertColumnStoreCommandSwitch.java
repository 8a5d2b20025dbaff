package com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommandPackage;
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
public class LUWConvertColumnStoreCommandSwitch<T> extends Switch<T> {
	protected static LUWConvertColumnStoreCommandPackage modelPackage;

	public LUWConvertColumnStoreCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWConvertColumnStoreCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWConvertColumnStoreCommandPackage.LUW_CONVERT_COLUMN_STORE_COMMAND: {
				LUWConvertColumnStoreCommand luwConvertColumnStoreCommand = (LUWConvertColumnStoreCommand)theEObject;
				T result = caseLUWConvertColumnStoreCommand(luwConvertColumnStoreCommand);
				if (result == null) result = caseLUWGenericCommand(luwConvertColumnStoreCommand);
				if (result == null) result = caseAdminCommand(luwConvertColumnStoreCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWConvertColumnStoreCommand(LUWConvertColumnStoreCommand object) {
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

} //LUWConvertColumnStoreCommandSwitch
