package com.ibm.db.models.sqlserver.impl;

import com.ibm.db.models.sqlserver.SQLServerDistinctUserDefinedType;
import com.ibm.db.models.sqlserver.SQLServerModelPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.DistinctUserDefinedTypeImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SQLServerDistinctUserDefinedType</b></em>'.
 * @generated
 */
public class SQLServerDistinctUserDefinedTypeImpl extends DistinctUserDefinedTypeImpl implements SQLServerDistinctUserDefinedType {
	protected static final Boolean NULLABLE_EDEFAULT = null;

	protected Boolean nullable = NULLABLE_EDEFAULT;

	/**
	 * @generated
	 */
	public SQLServerDistinctUserDefinedTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLServerModelPackage.Literals.SQL_SERVER_DISTINCT_USER_DEFINED_TYPE;
	}

	public Boolean getNullable() {
		return nullable;
	}

	public void setNullable(Boolean newNullable) {
		Boolean oldNullable = nullable;
		nullable = newNullable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLServerModelPackage.SQL_SERVER_DISTINCT_USER_DEFINED_TYPE__NULLABLE, oldNullable, nullable));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLServerModelPackage.SQL_SERVER_DISTINCT_USER_DEFINED_TYPE__NULLABLE:
				return getNullable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLServerModelPackage.SQL_SERVER_DISTINCT_USER_DEFINED_TYPE__NULLABLE:
				setNullable((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLServerModelPackage.SQL_SERVER_DISTINCT_USER_DEFINED_TYPE__NULLABLE:
				setNullable(NULLABLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLServerModelPackage.SQL_SERVER_DISTINCT_USER_DEFINED_TYPE__NULLABLE:
				return NULLABLE_EDEFAULT == null ? nullable != null : !NULLABLE_EDEFAULT.equals(nullable);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nullable: ");
		result.append(nullable);
		result.append(')');
		return result.toString();
	}

} //SQLServerDistinctUserDefinedTypeImpl
