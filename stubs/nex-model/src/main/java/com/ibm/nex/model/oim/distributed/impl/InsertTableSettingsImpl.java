// Stand-in for com.ibm.nex.model.oim.distributed.impl.InsertTableSettingsImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.InsertTableMethod;
import com.ibm.nex.model.oim.distributed.InsertTableSettings;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>InsertTableSettings</b></em>'.
 * @generated
 */
public class InsertTableSettingsImpl extends EObjectImpl implements InsertTableSettings {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final YesNoChoice DELETE_BEFORE_INSERT_METHOD_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice deleteBeforeInsertMethod = DELETE_BEFORE_INSERT_METHOD_EDEFAULT;

	protected static final InsertTableMethod INSERT_METHOD_EDEFAULT = InsertTableMethod.INSERT;

	protected InsertTableMethod insertMethod = INSERT_METHOD_EDEFAULT;

	/**
	 * @generated
	 */
	public InsertTableSettingsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.INSERT_TABLE_SETTINGS;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_TABLE_SETTINGS__NAME, oldName, name));
	}

	public YesNoChoice getDeleteBeforeInsertMethod() {
		return deleteBeforeInsertMethod;
	}

	public void setDeleteBeforeInsertMethod(YesNoChoice newDeleteBeforeInsertMethod) {
		YesNoChoice oldDeleteBeforeInsertMethod = deleteBeforeInsertMethod;
		deleteBeforeInsertMethod = newDeleteBeforeInsertMethod == null ? DELETE_BEFORE_INSERT_METHOD_EDEFAULT : newDeleteBeforeInsertMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD, oldDeleteBeforeInsertMethod, deleteBeforeInsertMethod));
	}

	public InsertTableMethod getInsertMethod() {
		return insertMethod;
	}

	public void setInsertMethod(InsertTableMethod newInsertMethod) {
		InsertTableMethod oldInsertMethod = insertMethod;
		insertMethod = newInsertMethod == null ? INSERT_METHOD_EDEFAULT : newInsertMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_TABLE_SETTINGS__INSERT_METHOD, oldInsertMethod, insertMethod));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.INSERT_TABLE_SETTINGS__NAME:
				return getName();
			case DistributedPackage.INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD:
				return getDeleteBeforeInsertMethod();
			case DistributedPackage.INSERT_TABLE_SETTINGS__INSERT_METHOD:
				return getInsertMethod();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.INSERT_TABLE_SETTINGS__NAME:
				setName((String)newValue);
				return;
			case DistributedPackage.INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD:
				setDeleteBeforeInsertMethod((YesNoChoice)newValue);
				return;
			case DistributedPackage.INSERT_TABLE_SETTINGS__INSERT_METHOD:
				setInsertMethod((InsertTableMethod)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.INSERT_TABLE_SETTINGS__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DistributedPackage.INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD:
				setDeleteBeforeInsertMethod(DELETE_BEFORE_INSERT_METHOD_EDEFAULT);
				return;
			case DistributedPackage.INSERT_TABLE_SETTINGS__INSERT_METHOD:
				setInsertMethod(INSERT_METHOD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.INSERT_TABLE_SETTINGS__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DistributedPackage.INSERT_TABLE_SETTINGS__DELETE_BEFORE_INSERT_METHOD:
				return deleteBeforeInsertMethod != DELETE_BEFORE_INSERT_METHOD_EDEFAULT;
			case DistributedPackage.INSERT_TABLE_SETTINGS__INSERT_METHOD:
				return insertMethod != INSERT_METHOD_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", deleteBeforeInsertMethod: ");
		result.append(deleteBeforeInsertMethod);
		result.append(", insertMethod: ");
		result.append(insertMethod);
		result.append(')');
		return result.toString();
	}

} //InsertTableSettingsImpl
