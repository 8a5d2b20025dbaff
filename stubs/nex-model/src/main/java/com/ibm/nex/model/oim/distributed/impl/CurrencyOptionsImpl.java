// Stand-in for com.ibm.nex.model.oim.distributed.impl.CurrencyOptionsImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>CurrencyOptions</b></em>'.
 * @generated
 */
public class CurrencyOptionsImpl extends EObjectImpl implements CurrencyOptions {
	protected static final String DEFAULT_TABLE_NAME_EDEFAULT = null;

	protected String defaultTableName = DEFAULT_TABLE_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public CurrencyOptionsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.CURRENCY_OPTIONS;
	}

	public String getDefaultTableName() {
		return defaultTableName;
	}

	public void setDefaultTableName(String newDefaultTableName) {
		String oldDefaultTableName = defaultTableName;
		defaultTableName = newDefaultTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.CURRENCY_OPTIONS__DEFAULT_TABLE_NAME, oldDefaultTableName, defaultTableName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.CURRENCY_OPTIONS__DEFAULT_TABLE_NAME:
				return getDefaultTableName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.CURRENCY_OPTIONS__DEFAULT_TABLE_NAME:
				setDefaultTableName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.CURRENCY_OPTIONS__DEFAULT_TABLE_NAME:
				setDefaultTableName(DEFAULT_TABLE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.CURRENCY_OPTIONS__DEFAULT_TABLE_NAME:
				return DEFAULT_TABLE_NAME_EDEFAULT == null ? defaultTableName != null : !DEFAULT_TABLE_NAME_EDEFAULT.equals(defaultTableName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (defaultTableName: ");
		result.append(defaultTableName);
		result.append(')');
		return result.toString();
	}

} //CurrencyOptionsImpl
