package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.zSeries.ZSeriesArrayDataType;
import com.ibm.db.models.db2.zSeries.ZSeriesArrayIndexElementType;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.ArrayDataTypeImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ZSeriesArrayDataType</b></em>'.
 * @generated
 */
public class ZSeriesArrayDataTypeImpl extends ArrayDataTypeImpl implements ZSeriesArrayDataType {
	protected ZSeriesArrayIndexElementType zSeriesArrayIndexElementType;

	/**
	 * @generated
	 */
	public ZSeriesArrayDataTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_ARRAY_DATA_TYPE;
	}

	public ZSeriesArrayIndexElementType getZSeriesArrayIndexElementType() {
		return zSeriesArrayIndexElementType;
	}

	public NotificationChain basicSetZSeriesArrayIndexElementType(ZSeriesArrayIndexElementType newZSeriesArrayIndexElementType, NotificationChain msgs) {
		ZSeriesArrayIndexElementType oldZSeriesArrayIndexElementType = zSeriesArrayIndexElementType;
		zSeriesArrayIndexElementType = newZSeriesArrayIndexElementType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_ARRAY_DATA_TYPE__Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE, oldZSeriesArrayIndexElementType, newZSeriesArrayIndexElementType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setZSeriesArrayIndexElementType(ZSeriesArrayIndexElementType newZSeriesArrayIndexElementType) {
		if (newZSeriesArrayIndexElementType != zSeriesArrayIndexElementType) {
			NotificationChain msgs = null;
			if (zSeriesArrayIndexElementType != null)
				msgs = ((InternalEObject)zSeriesArrayIndexElementType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ZSeriesPackage.Z_SERIES_ARRAY_DATA_TYPE__Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE, null, msgs);
			if (newZSeriesArrayIndexElementType != null)
				msgs = ((InternalEObject)newZSeriesArrayIndexElementType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ZSeriesPackage.Z_SERIES_ARRAY_DATA_TYPE__Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE, null, msgs);
			msgs = basicSetZSeriesArrayIndexElementType(newZSeriesArrayIndexElementType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_ARRAY_DATA_TYPE__Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE, newZSeriesArrayIndexElementType, newZSeriesArrayIndexElementType));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_ARRAY_DATA_TYPE__Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE:
				return basicSetZSeriesArrayIndexElementType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_ARRAY_DATA_TYPE__Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE:
				return getZSeriesArrayIndexElementType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_ARRAY_DATA_TYPE__Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE:
				setZSeriesArrayIndexElementType((ZSeriesArrayIndexElementType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_ARRAY_DATA_TYPE__Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE:
				setZSeriesArrayIndexElementType((ZSeriesArrayIndexElementType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_ARRAY_DATA_TYPE__Z_SERIES_ARRAY_INDEX_ELEMENT_TYPE:
				return zSeriesArrayIndexElementType != null;
		}
		return super.eIsSet(featureID);
	}

} //ZSeriesArrayDataTypeImpl
