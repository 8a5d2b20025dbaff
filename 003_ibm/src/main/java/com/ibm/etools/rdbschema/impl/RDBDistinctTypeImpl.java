package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBDistinctType;
import com.ibm.etools.rdbschema.RDBPredefinedType;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RDBDistinctType</b></em>'.
 * @generated
 */
public class RDBDistinctTypeImpl extends RDBUserDefinedTypeImpl implements RDBDistinctType {
	protected RDBPredefinedType sourceType;

	/**
	 * @generated
	 */
	public RDBDistinctTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_DISTINCT_TYPE;
	}

	public RDBPredefinedType getSourceType() {
		if (sourceType != null && sourceType.eIsProxy()) {
			InternalEObject oldSourceType = (InternalEObject)sourceType;
			sourceType = (RDBPredefinedType)eResolveProxy(oldSourceType);
			if (sourceType != oldSourceType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_DISTINCT_TYPE__SOURCE_TYPE, oldSourceType, sourceType));
			}
		}
		return sourceType;
	}

	public RDBPredefinedType basicGetSourceType() {
		return sourceType;
	}

	public void setSourceType(RDBPredefinedType newSourceType) {
		RDBPredefinedType oldSourceType = sourceType;
		sourceType = newSourceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_DISTINCT_TYPE__SOURCE_TYPE, oldSourceType, sourceType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DISTINCT_TYPE__SOURCE_TYPE:
				if (resolve) return getSourceType();
				return basicGetSourceType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DISTINCT_TYPE__SOURCE_TYPE:
				setSourceType((RDBPredefinedType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DISTINCT_TYPE__SOURCE_TYPE:
				setSourceType((RDBPredefinedType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_DISTINCT_TYPE__SOURCE_TYPE:
				return sourceType != null;
		}
		return super.eIsSet(featureID);
	}

} //RDBDistinctTypeImpl
