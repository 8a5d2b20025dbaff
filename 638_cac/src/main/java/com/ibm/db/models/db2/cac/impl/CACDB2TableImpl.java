package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACDB2Table;
import com.ibm.db.models.db2.cac.CACModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACDB2Table</b></em>'.
 * @generated
 */
public class CACDB2TableImpl extends CACTableImpl implements CACDB2Table {
	protected static final String DB2_SUBSYSTEM_ID_EDEFAULT = null;

	protected String db2SubsystemId = DB2_SUBSYSTEM_ID_EDEFAULT;

	protected static final String DB2_TABLE_TYPE_EDEFAULT = null;

	protected String db2TableType = DB2_TABLE_TYPE_EDEFAULT;

	protected static final String DB2_CREATOR_EDEFAULT = null;

	protected String db2Creator = DB2_CREATOR_EDEFAULT;

	protected static final String DB2_PLAN_EDEFAULT = null;

	protected String db2Plan = DB2_PLAN_EDEFAULT;

	protected static final String DB2_TABLE_NAME_EDEFAULT = null;

	protected String db2TableName = DB2_TABLE_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public CACDB2TableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CACDB2_TABLE;
	}

	public String getDb2SubsystemId() {
		return db2SubsystemId;
	}

	public void setDb2SubsystemId(String newDb2SubsystemId) {
		String oldDb2SubsystemId = db2SubsystemId;
		db2SubsystemId = newDb2SubsystemId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACDB2_TABLE__DB2_SUBSYSTEM_ID, oldDb2SubsystemId, db2SubsystemId));
	}

	public String getDb2TableType() {
		return db2TableType;
	}

	public void setDb2TableType(String newDb2TableType) {
		String oldDb2TableType = db2TableType;
		db2TableType = newDb2TableType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACDB2_TABLE__DB2_TABLE_TYPE, oldDb2TableType, db2TableType));
	}

	public String getDb2Creator() {
		return db2Creator;
	}

	public void setDb2Creator(String newDb2Creator) {
		String oldDb2Creator = db2Creator;
		db2Creator = newDb2Creator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACDB2_TABLE__DB2_CREATOR, oldDb2Creator, db2Creator));
	}

	public String getDb2Plan() {
		return db2Plan;
	}

	public void setDb2Plan(String newDb2Plan) {
		String oldDb2Plan = db2Plan;
		db2Plan = newDb2Plan;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACDB2_TABLE__DB2_PLAN, oldDb2Plan, db2Plan));
	}

	public String getDb2TableName() {
		return db2TableName;
	}

	public void setDb2TableName(String newDb2TableName) {
		String oldDb2TableName = db2TableName;
		db2TableName = newDb2TableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACDB2_TABLE__DB2_TABLE_NAME, oldDb2TableName, db2TableName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CACDB2_TABLE__DB2_SUBSYSTEM_ID:
				return getDb2SubsystemId();
			case CACModelPackage.CACDB2_TABLE__DB2_TABLE_TYPE:
				return getDb2TableType();
			case CACModelPackage.CACDB2_TABLE__DB2_CREATOR:
				return getDb2Creator();
			case CACModelPackage.CACDB2_TABLE__DB2_PLAN:
				return getDb2Plan();
			case CACModelPackage.CACDB2_TABLE__DB2_TABLE_NAME:
				return getDb2TableName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CACDB2_TABLE__DB2_SUBSYSTEM_ID:
				setDb2SubsystemId((String)newValue);
				return;
			case CACModelPackage.CACDB2_TABLE__DB2_TABLE_TYPE:
				setDb2TableType((String)newValue);
				return;
			case CACModelPackage.CACDB2_TABLE__DB2_CREATOR:
				setDb2Creator((String)newValue);
				return;
			case CACModelPackage.CACDB2_TABLE__DB2_PLAN:
				setDb2Plan((String)newValue);
				return;
			case CACModelPackage.CACDB2_TABLE__DB2_TABLE_NAME:
				setDb2TableName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACDB2_TABLE__DB2_SUBSYSTEM_ID:
				setDb2SubsystemId(DB2_SUBSYSTEM_ID_EDEFAULT);
				return;
			case CACModelPackage.CACDB2_TABLE__DB2_TABLE_TYPE:
				setDb2TableType(DB2_TABLE_TYPE_EDEFAULT);
				return;
			case CACModelPackage.CACDB2_TABLE__DB2_CREATOR:
				setDb2Creator(DB2_CREATOR_EDEFAULT);
				return;
			case CACModelPackage.CACDB2_TABLE__DB2_PLAN:
				setDb2Plan(DB2_PLAN_EDEFAULT);
				return;
			case CACModelPackage.CACDB2_TABLE__DB2_TABLE_NAME:
				setDb2TableName(DB2_TABLE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACDB2_TABLE__DB2_SUBSYSTEM_ID:
				return DB2_SUBSYSTEM_ID_EDEFAULT == null ? db2SubsystemId != null : !DB2_SUBSYSTEM_ID_EDEFAULT.equals(db2SubsystemId);
			case CACModelPackage.CACDB2_TABLE__DB2_TABLE_TYPE:
				return DB2_TABLE_TYPE_EDEFAULT == null ? db2TableType != null : !DB2_TABLE_TYPE_EDEFAULT.equals(db2TableType);
			case CACModelPackage.CACDB2_TABLE__DB2_CREATOR:
				return DB2_CREATOR_EDEFAULT == null ? db2Creator != null : !DB2_CREATOR_EDEFAULT.equals(db2Creator);
			case CACModelPackage.CACDB2_TABLE__DB2_PLAN:
				return DB2_PLAN_EDEFAULT == null ? db2Plan != null : !DB2_PLAN_EDEFAULT.equals(db2Plan);
			case CACModelPackage.CACDB2_TABLE__DB2_TABLE_NAME:
				return DB2_TABLE_NAME_EDEFAULT == null ? db2TableName != null : !DB2_TABLE_NAME_EDEFAULT.equals(db2TableName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (db2SubsystemId: ");
		result.append(db2SubsystemId);
		result.append(", db2TableType: ");
		result.append(db2TableType);
		result.append(", db2Creator: ");
		result.append(db2Creator);
		result.append(", db2Plan: ");
		result.append(db2Plan);
		result.append(", db2TableName: ");
		result.append(db2TableName);
		result.append(')');
		return result.toString();
	}

} //CACDB2TableImpl
