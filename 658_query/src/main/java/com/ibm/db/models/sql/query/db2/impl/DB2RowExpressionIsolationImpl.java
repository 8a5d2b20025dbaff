package com.ibm.db.models.sql.query.db2.impl;

import com.ibm.db.models.sql.query.db2.DB2IsolationType;
import com.ibm.db.models.sql.query.db2.DB2LockType;
import com.ibm.db.models.sql.query.db2.DB2QueryPackage;
import com.ibm.db.models.sql.query.db2.DB2RowExpressionIsolation;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DB2RowExpressionIsolation</b></em>'.
 * @generated
 */
public class DB2RowExpressionIsolationImpl extends DB2RowExpressionImpl implements DB2RowExpressionIsolation {
	protected static final DB2IsolationType ISOLATION_TYPE_EDEFAULT = DB2IsolationType.CS_LITERAL;

	protected DB2IsolationType isolationType = ISOLATION_TYPE_EDEFAULT;

	protected static final DB2LockType LOCK_TYPE_EDEFAULT = DB2LockType.NONE_LITERAL;

	protected DB2LockType lockType = LOCK_TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public DB2RowExpressionIsolationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DB2QueryPackage.Literals.DB2_ROW_EXPRESSION_ISOLATION;
	}

	public DB2IsolationType getIsolationType() {
		return isolationType;
	}

	public void setIsolationType(DB2IsolationType newIsolationType) {
		DB2IsolationType oldIsolationType = isolationType;
		isolationType = newIsolationType == null ? ISOLATION_TYPE_EDEFAULT : newIsolationType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2QueryPackage.DB2_ROW_EXPRESSION_ISOLATION__ISOLATION_TYPE, oldIsolationType, isolationType));
	}

	public DB2LockType getLockType() {
		return lockType;
	}

	public void setLockType(DB2LockType newLockType) {
		DB2LockType oldLockType = lockType;
		lockType = newLockType == null ? LOCK_TYPE_EDEFAULT : newLockType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DB2QueryPackage.DB2_ROW_EXPRESSION_ISOLATION__LOCK_TYPE, oldLockType, lockType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DB2QueryPackage.DB2_ROW_EXPRESSION_ISOLATION__ISOLATION_TYPE:
				return getIsolationType();
			case DB2QueryPackage.DB2_ROW_EXPRESSION_ISOLATION__LOCK_TYPE:
				return getLockType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DB2QueryPackage.DB2_ROW_EXPRESSION_ISOLATION__ISOLATION_TYPE:
				setIsolationType((DB2IsolationType)newValue);
				return;
			case DB2QueryPackage.DB2_ROW_EXPRESSION_ISOLATION__LOCK_TYPE:
				setLockType((DB2LockType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DB2QueryPackage.DB2_ROW_EXPRESSION_ISOLATION__ISOLATION_TYPE:
				setIsolationType(ISOLATION_TYPE_EDEFAULT);
				return;
			case DB2QueryPackage.DB2_ROW_EXPRESSION_ISOLATION__LOCK_TYPE:
				setLockType(LOCK_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DB2QueryPackage.DB2_ROW_EXPRESSION_ISOLATION__ISOLATION_TYPE:
				return isolationType != ISOLATION_TYPE_EDEFAULT;
			case DB2QueryPackage.DB2_ROW_EXPRESSION_ISOLATION__LOCK_TYPE:
				return lockType != LOCK_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (isolationType: ");
		result.append(isolationType);
		result.append(", lockType: ");
		result.append(lockType);
		result.append(')');
		return result.toString();
	}

} //DB2RowExpressionIsolationImpl
