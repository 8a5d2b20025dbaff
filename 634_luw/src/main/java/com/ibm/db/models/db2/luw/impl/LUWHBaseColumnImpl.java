package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWHBaseColumn;
import com.ibm.db.models.db2.luw.LUWHBaseColumnMapping;
import com.ibm.db.models.db2.luw.LUWPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWHBaseColumn</b></em>'.
 * @generated
 */
public class LUWHBaseColumnImpl extends LUWColumnImpl implements LUWHBaseColumn {
	protected LUWHBaseColumnMapping LUWHBaseColumnMapping;

	/**
	 * @generated
	 */
	public LUWHBaseColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUWH_BASE_COLUMN;
	}

	public LUWHBaseColumnMapping getLUWHBaseColumnMapping() {
		if (LUWHBaseColumnMapping != null && LUWHBaseColumnMapping.eIsProxy()) {
			InternalEObject oldLUWHBaseColumnMapping = (InternalEObject)LUWHBaseColumnMapping;
			LUWHBaseColumnMapping = (LUWHBaseColumnMapping)eResolveProxy(oldLUWHBaseColumnMapping);
			if (LUWHBaseColumnMapping != oldLUWHBaseColumnMapping) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUWH_BASE_COLUMN__LUWH_BASE_COLUMN_MAPPING, oldLUWHBaseColumnMapping, LUWHBaseColumnMapping));
			}
		}
		return LUWHBaseColumnMapping;
	}

	public LUWHBaseColumnMapping basicGetLUWHBaseColumnMapping() {
		return LUWHBaseColumnMapping;
	}

	public void setLUWHBaseColumnMapping(LUWHBaseColumnMapping newLUWHBaseColumnMapping) {
		LUWHBaseColumnMapping oldLUWHBaseColumnMapping = LUWHBaseColumnMapping;
		LUWHBaseColumnMapping = newLUWHBaseColumnMapping;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUWH_BASE_COLUMN__LUWH_BASE_COLUMN_MAPPING, oldLUWHBaseColumnMapping, LUWHBaseColumnMapping));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUWH_BASE_COLUMN__LUWH_BASE_COLUMN_MAPPING:
				if (resolve) return getLUWHBaseColumnMapping();
				return basicGetLUWHBaseColumnMapping();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUWH_BASE_COLUMN__LUWH_BASE_COLUMN_MAPPING:
				setLUWHBaseColumnMapping((LUWHBaseColumnMapping)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUWH_BASE_COLUMN__LUWH_BASE_COLUMN_MAPPING:
				setLUWHBaseColumnMapping((LUWHBaseColumnMapping)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUWH_BASE_COLUMN__LUWH_BASE_COLUMN_MAPPING:
				return LUWHBaseColumnMapping != null;
		}
		return super.eIsSet(featureID);
	}

} //LUWHBaseColumnImpl
