package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.MySQLFloat;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>MySQLFloat</b></em>'.
 * @generated
 */
public class MySQLFloatImpl extends RDBFloatImpl implements MySQLFloat {
	protected static final boolean ZEROFILL_EDEFAULT = false;

	protected boolean zerofill = ZEROFILL_EDEFAULT;

	/**
	 * @generated
	 */
	public MySQLFloatImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.MY_SQL_FLOAT;
	}

	public boolean isZerofill() {
		return zerofill;
	}

	public void setZerofill(boolean newZerofill) {
		boolean oldZerofill = zerofill;
		zerofill = newZerofill;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.MY_SQL_FLOAT__ZEROFILL, oldZerofill, zerofill));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.MY_SQL_FLOAT__ZEROFILL:
				return isZerofill();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.MY_SQL_FLOAT__ZEROFILL:
				setZerofill((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.MY_SQL_FLOAT__ZEROFILL:
				setZerofill(ZEROFILL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.MY_SQL_FLOAT__ZEROFILL:
				return zerofill != ZEROFILL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (zerofill: ");
		result.append(zerofill);
		result.append(')');
		return result.toString();
	}

} //MySQLFloatImpl
