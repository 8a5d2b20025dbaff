package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWHBaseColumnMapping;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>LUWHBaseColumnMapping</b></em>'.
 * @generated
 */
public class LUWHBaseColumnMappingImpl extends EObjectImpl implements LUWHBaseColumnMapping {
	protected static final String COLUMN_FAMILY_EDEFAULT = null;

	protected String columnFamily = COLUMN_FAMILY_EDEFAULT;

	protected static final String COLUMN_NAME_EDEFAULT = null;

	protected String columnName = COLUMN_NAME_EDEFAULT;

	protected static final boolean KEY_EDEFAULT = false;

	protected boolean key = KEY_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWHBaseColumnMappingImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUWH_BASE_COLUMN_MAPPING;
	}

	public String getColumnFamily() {
		return columnFamily;
	}

	public void setColumnFamily(String newColumnFamily) {
		String oldColumnFamily = columnFamily;
		columnFamily = newColumnFamily;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUWH_BASE_COLUMN_MAPPING__COLUMN_FAMILY, oldColumnFamily, columnFamily));
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String newColumnName) {
		String oldColumnName = columnName;
		columnName = newColumnName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUWH_BASE_COLUMN_MAPPING__COLUMN_NAME, oldColumnName, columnName));
	}

	public boolean isKey() {
		return key;
	}

	public void setKey(boolean newKey) {
		boolean oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUWH_BASE_COLUMN_MAPPING__KEY, oldKey, key));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUWH_BASE_COLUMN_MAPPING__COLUMN_FAMILY:
				return getColumnFamily();
			case LUWPackage.LUWH_BASE_COLUMN_MAPPING__COLUMN_NAME:
				return getColumnName();
			case LUWPackage.LUWH_BASE_COLUMN_MAPPING__KEY:
				return isKey();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUWH_BASE_COLUMN_MAPPING__COLUMN_FAMILY:
				setColumnFamily((String)newValue);
				return;
			case LUWPackage.LUWH_BASE_COLUMN_MAPPING__COLUMN_NAME:
				setColumnName((String)newValue);
				return;
			case LUWPackage.LUWH_BASE_COLUMN_MAPPING__KEY:
				setKey((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUWH_BASE_COLUMN_MAPPING__COLUMN_FAMILY:
				setColumnFamily(COLUMN_FAMILY_EDEFAULT);
				return;
			case LUWPackage.LUWH_BASE_COLUMN_MAPPING__COLUMN_NAME:
				setColumnName(COLUMN_NAME_EDEFAULT);
				return;
			case LUWPackage.LUWH_BASE_COLUMN_MAPPING__KEY:
				setKey(KEY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUWH_BASE_COLUMN_MAPPING__COLUMN_FAMILY:
				return COLUMN_FAMILY_EDEFAULT == null ? columnFamily != null : !COLUMN_FAMILY_EDEFAULT.equals(columnFamily);
			case LUWPackage.LUWH_BASE_COLUMN_MAPPING__COLUMN_NAME:
				return COLUMN_NAME_EDEFAULT == null ? columnName != null : !COLUMN_NAME_EDEFAULT.equals(columnName);
			case LUWPackage.LUWH_BASE_COLUMN_MAPPING__KEY:
				return key != KEY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (columnFamily: ");
		result.append(columnFamily);
		result.append(", columnName: ");
		result.append(columnName);
		result.append(", key: ");
		result.append(key);
		result.append(')');
		return result.toString();
	}

} //LUWHBaseColumnMappingImpl
