package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLCollectionType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SQLCollectionType</b></em>'.
 * @generated
 */
public class SQLCollectionTypeImpl extends RDBPredefinedTypeImpl implements SQLCollectionType {
	protected static final String CONSTRUCTOR_EDEFAULT = null;

	protected String constructor = CONSTRUCTOR_EDEFAULT;

	/**
	 * @generated
	 */
	public SQLCollectionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_COLLECTION_TYPE;
	}

	public String getConstructor() {
		return constructor;
	}

	public void setConstructor(String newConstructor) {
		String oldConstructor = constructor;
		constructor = newConstructor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_COLLECTION_TYPE__CONSTRUCTOR, oldConstructor, constructor));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_COLLECTION_TYPE__CONSTRUCTOR:
				return getConstructor();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_COLLECTION_TYPE__CONSTRUCTOR:
				setConstructor((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_COLLECTION_TYPE__CONSTRUCTOR:
				setConstructor(CONSTRUCTOR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_COLLECTION_TYPE__CONSTRUCTOR:
				return CONSTRUCTOR_EDEFAULT == null ? constructor != null : !CONSTRUCTOR_EDEFAULT.equals(constructor);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (constructor: ");
		result.append(constructor);
		result.append(')');
		return result.toString();
	}

} //SQLCollectionTypeImpl
