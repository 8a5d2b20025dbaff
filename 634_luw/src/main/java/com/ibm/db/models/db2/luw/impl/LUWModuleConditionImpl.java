package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWModuleCondition;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWModuleCondition</b></em>'.
 * @generated
 */
public class LUWModuleConditionImpl extends LUWModuleObjectImpl implements LUWModuleCondition {
	protected static final String SQLSTATE_EDEFAULT = null;

	protected String sqlstate = SQLSTATE_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWModuleConditionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_MODULE_CONDITION;
	}

	public String getSqlstate() {
		return sqlstate;
	}

	public void setSqlstate(String newSqlstate) {
		String oldSqlstate = sqlstate;
		sqlstate = newSqlstate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_MODULE_CONDITION__SQLSTATE, oldSqlstate, sqlstate));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_MODULE_CONDITION__SQLSTATE:
				return getSqlstate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_MODULE_CONDITION__SQLSTATE:
				setSqlstate((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_MODULE_CONDITION__SQLSTATE:
				setSqlstate(SQLSTATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_MODULE_CONDITION__SQLSTATE:
				return SQLSTATE_EDEFAULT == null ? sqlstate != null : !SQLSTATE_EDEFAULT.equals(sqlstate);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sqlstate: ");
		result.append(sqlstate);
		result.append(')');
		return result.toString();
	}

} //LUWModuleConditionImpl
