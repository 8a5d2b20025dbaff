package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWHBaseColumnMapping;
import com.ibm.db.models.db2.luw.LUWHBaseTable;
import com.ibm.db.models.db2.luw.LUWPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWHBaseTable</b></em>'.
 * @generated
 */
public class LUWHBaseTableImpl extends LUWBaseHadoopTableImpl implements LUWHBaseTable {
	protected EList columnMappings;

	protected static final String H_BASE_TABLE_NAME_EDEFAULT = null;

	protected String HBaseTableName = H_BASE_TABLE_NAME_EDEFAULT;

	protected static final boolean FORCE_KEY_UNIQUE_EDEFAULT = false;

	protected boolean forceKeyUnique = FORCE_KEY_UNIQUE_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWHBaseTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUWH_BASE_TABLE;
	}

	public EList getColumnMappings() {
		if (columnMappings == null) {
			columnMappings = new EObjectContainmentEList<LUWHBaseColumnMapping>(LUWHBaseColumnMapping.class, this, LUWPackage.LUWH_BASE_TABLE__COLUMN_MAPPINGS);
		}
		return columnMappings;
	}

	public String getHBaseTableName() {
		return HBaseTableName;
	}

	public void setHBaseTableName(String newHBaseTableName) {
		String oldHBaseTableName = HBaseTableName;
		HBaseTableName = newHBaseTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUWH_BASE_TABLE__H_BASE_TABLE_NAME, oldHBaseTableName, HBaseTableName));
	}

	public boolean isForceKeyUnique() {
		return forceKeyUnique;
	}

	public void setForceKeyUnique(boolean newForceKeyUnique) {
		boolean oldForceKeyUnique = forceKeyUnique;
		forceKeyUnique = newForceKeyUnique;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUWH_BASE_TABLE__FORCE_KEY_UNIQUE, oldForceKeyUnique, forceKeyUnique));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUWH_BASE_TABLE__COLUMN_MAPPINGS:
				return ((InternalEList<?>)getColumnMappings()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUWH_BASE_TABLE__COLUMN_MAPPINGS:
				return getColumnMappings();
			case LUWPackage.LUWH_BASE_TABLE__H_BASE_TABLE_NAME:
				return getHBaseTableName();
			case LUWPackage.LUWH_BASE_TABLE__FORCE_KEY_UNIQUE:
				return isForceKeyUnique();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUWH_BASE_TABLE__COLUMN_MAPPINGS:
				getColumnMappings().clear();
				getColumnMappings().addAll((Collection<? extends LUWHBaseColumnMapping>)newValue);
				return;
			case LUWPackage.LUWH_BASE_TABLE__H_BASE_TABLE_NAME:
				setHBaseTableName((String)newValue);
				return;
			case LUWPackage.LUWH_BASE_TABLE__FORCE_KEY_UNIQUE:
				setForceKeyUnique((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUWH_BASE_TABLE__COLUMN_MAPPINGS:
				getColumnMappings().clear();
				return;
			case LUWPackage.LUWH_BASE_TABLE__H_BASE_TABLE_NAME:
				setHBaseTableName(H_BASE_TABLE_NAME_EDEFAULT);
				return;
			case LUWPackage.LUWH_BASE_TABLE__FORCE_KEY_UNIQUE:
				setForceKeyUnique(FORCE_KEY_UNIQUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUWH_BASE_TABLE__COLUMN_MAPPINGS:
				return columnMappings != null && !columnMappings.isEmpty();
			case LUWPackage.LUWH_BASE_TABLE__H_BASE_TABLE_NAME:
				return H_BASE_TABLE_NAME_EDEFAULT == null ? HBaseTableName != null : !H_BASE_TABLE_NAME_EDEFAULT.equals(HBaseTableName);
			case LUWPackage.LUWH_BASE_TABLE__FORCE_KEY_UNIQUE:
				return forceKeyUnique != FORCE_KEY_UNIQUE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (HBaseTableName: ");
		result.append(HBaseTableName);
		result.append(", forceKeyUnique: ");
		result.append(forceKeyUnique);
		result.append(')');
		return result.toString();
	}

} //LUWHBaseTableImpl
