package com.ibm.db.models.db2.impl;

import com.ibm.db.models.db2.DB2Database;
import com.ibm.db.models.db2.DB2ModelPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.DatabaseImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2Database</b></em>'.
 * @generated
 */
public class DB2DatabaseImpl extends DatabaseImpl implements DB2Database {
	protected static final boolean PARTITIONED_EDEFAULT = false;

	protected boolean partitioned = PARTITIONED_EDEFAULT;

	protected static final boolean DEFAULT_ORGANIZE_BY_ROW_EDEFAULT = true;

	protected boolean defaultOrganizeByRow = DEFAULT_ORGANIZE_BY_ROW_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2DatabaseImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2ModelPackage.Literals.DB2_DATABASE;
	}

	public boolean isPartitioned() {
		return partitioned;
	}

	public void setPartitioned(boolean newPartitioned) {
		boolean oldPartitioned = partitioned;
		partitioned = newPartitioned;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_DATABASE__PARTITIONED, oldPartitioned, partitioned));
	}

	public boolean isDefaultOrganizeByRow() {
		return defaultOrganizeByRow;
	}

	public void setDefaultOrganizeByRow(boolean newDefaultOrganizeByRow) {
		boolean oldDefaultOrganizeByRow = defaultOrganizeByRow;
		defaultOrganizeByRow = newDefaultOrganizeByRow;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2ModelPackage.DB2_DATABASE__DEFAULT_ORGANIZE_BY_ROW, oldDefaultOrganizeByRow, defaultOrganizeByRow));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2ModelPackage.DB2_DATABASE__PARTITIONED:
				return isPartitioned();
			case DB2ModelPackage.DB2_DATABASE__DEFAULT_ORGANIZE_BY_ROW:
				return isDefaultOrganizeByRow();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2ModelPackage.DB2_DATABASE__PARTITIONED:
				setPartitioned((Boolean)newValue);
				return;
			case DB2ModelPackage.DB2_DATABASE__DEFAULT_ORGANIZE_BY_ROW:
				setDefaultOrganizeByRow((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_DATABASE__PARTITIONED:
				setPartitioned(PARTITIONED_EDEFAULT);
				return;
			case DB2ModelPackage.DB2_DATABASE__DEFAULT_ORGANIZE_BY_ROW:
				setDefaultOrganizeByRow(DEFAULT_ORGANIZE_BY_ROW_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2ModelPackage.DB2_DATABASE__PARTITIONED:
				return partitioned != PARTITIONED_EDEFAULT;
			case DB2ModelPackage.DB2_DATABASE__DEFAULT_ORGANIZE_BY_ROW:
				return defaultOrganizeByRow != DEFAULT_ORGANIZE_BY_ROW_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (partitioned: ");
		result.append(partitioned);
		result.append(", defaultOrganizeByRow: ");
		result.append(defaultOrganizeByRow);
		result.append(')');
		return result.toString();
	}

} //DB2DatabaseImpl
