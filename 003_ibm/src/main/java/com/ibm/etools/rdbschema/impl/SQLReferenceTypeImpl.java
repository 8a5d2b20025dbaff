package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBStructuredType;
import com.ibm.etools.rdbschema.SQLReferenceType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SQLReferenceType</b></em>'.
 * @generated
 */
public class SQLReferenceTypeImpl extends RDBPredefinedTypeImpl implements SQLReferenceType {
	protected RDBStructuredType targetType;

	/**
	 * @generated
	 */
	public SQLReferenceTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_REFERENCE_TYPE;
	}

	public RDBStructuredType getTargetType() {
		if (targetType != null && targetType.eIsProxy()) {
			InternalEObject oldTargetType = (InternalEObject)targetType;
			targetType = (RDBStructuredType)eResolveProxy(oldTargetType);
			if (targetType != oldTargetType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.SQL_REFERENCE_TYPE__TARGET_TYPE, oldTargetType, targetType));
			}
		}
		return targetType;
	}

	public RDBStructuredType basicGetTargetType() {
		return targetType;
	}

	public void setTargetType(RDBStructuredType newTargetType) {
		RDBStructuredType oldTargetType = targetType;
		targetType = newTargetType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_REFERENCE_TYPE__TARGET_TYPE, oldTargetType, targetType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_REFERENCE_TYPE__TARGET_TYPE:
				if (resolve) return getTargetType();
				return basicGetTargetType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_REFERENCE_TYPE__TARGET_TYPE:
				setTargetType((RDBStructuredType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_REFERENCE_TYPE__TARGET_TYPE:
				setTargetType((RDBStructuredType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_REFERENCE_TYPE__TARGET_TYPE:
				return targetType != null;
		}
		return super.eIsSet(featureID);
	}

} //SQLReferenceTypeImpl
