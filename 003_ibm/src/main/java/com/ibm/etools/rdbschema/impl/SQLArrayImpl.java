package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLArray;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SQLArray</b></em>'.
 * @generated
 */
public class SQLArrayImpl extends SQLCollectionTypeImpl implements SQLArray {
	protected static final String MAX_CARDINALITY_EDEFAULT = null;

	protected String maxCardinality = MAX_CARDINALITY_EDEFAULT;

	protected RDBMemberType elementType;

	/**
	 * @generated
	 */
	public SQLArrayImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_ARRAY;
	}

	public String getMaxCardinality() {
		return maxCardinality;
	}

	public void setMaxCardinality(String newMaxCardinality) {
		String oldMaxCardinality = maxCardinality;
		maxCardinality = newMaxCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_ARRAY__MAX_CARDINALITY, oldMaxCardinality, maxCardinality));
	}

	public RDBMemberType getElementType() {
		if (elementType != null && elementType.eIsProxy()) {
			InternalEObject oldElementType = (InternalEObject)elementType;
			elementType = (RDBMemberType)eResolveProxy(oldElementType);
			if (elementType != oldElementType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.SQL_ARRAY__ELEMENT_TYPE, oldElementType, elementType));
			}
		}
		return elementType;
	}

	public RDBMemberType basicGetElementType() {
		return elementType;
	}

	public void setElementType(RDBMemberType newElementType) {
		RDBMemberType oldElementType = elementType;
		elementType = newElementType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_ARRAY__ELEMENT_TYPE, oldElementType, elementType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_ARRAY__MAX_CARDINALITY:
				return getMaxCardinality();
			case RDBSchemaPackage.SQL_ARRAY__ELEMENT_TYPE:
				if (resolve) return getElementType();
				return basicGetElementType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_ARRAY__MAX_CARDINALITY:
				setMaxCardinality((String)newValue);
				return;
			case RDBSchemaPackage.SQL_ARRAY__ELEMENT_TYPE:
				setElementType((RDBMemberType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_ARRAY__MAX_CARDINALITY:
				setMaxCardinality(MAX_CARDINALITY_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_ARRAY__ELEMENT_TYPE:
				setElementType((RDBMemberType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_ARRAY__MAX_CARDINALITY:
				return MAX_CARDINALITY_EDEFAULT == null ? maxCardinality != null : !MAX_CARDINALITY_EDEFAULT.equals(maxCardinality);
			case RDBSchemaPackage.SQL_ARRAY__ELEMENT_TYPE:
				return elementType != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (maxCardinality: ");
		result.append(maxCardinality);
		result.append(')');
		return result.toString();
	}

} //SQLArrayImpl
