package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWCursorDataType;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWRowDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.UserDefinedTypeImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LUWCursorDataType</b></em>'.
 * @generated
 */
public class LUWCursorDataTypeImpl extends UserDefinedTypeImpl implements LUWCursorDataType {
	protected LUWRowDataType rowType;

	/**
	 * @generated
	 */
	public LUWCursorDataTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_CURSOR_DATA_TYPE;
	}

	public LUWRowDataType getRowType() {
		if (rowType != null && rowType.eIsProxy()) {
			InternalEObject oldRowType = (InternalEObject)rowType;
			rowType = (LUWRowDataType)eResolveProxy(oldRowType);
			if (rowType != oldRowType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LUWPackage.LUW_CURSOR_DATA_TYPE__ROW_TYPE, oldRowType, rowType));
			}
		}
		return rowType;
	}

	public LUWRowDataType basicGetRowType() {
		return rowType;
	}

	public void setRowType(LUWRowDataType newRowType) {
		LUWRowDataType oldRowType = rowType;
		rowType = newRowType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_CURSOR_DATA_TYPE__ROW_TYPE, oldRowType, rowType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_CURSOR_DATA_TYPE__ROW_TYPE:
				if (resolve) return getRowType();
				return basicGetRowType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_CURSOR_DATA_TYPE__ROW_TYPE:
				setRowType((LUWRowDataType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_CURSOR_DATA_TYPE__ROW_TYPE:
				setRowType((LUWRowDataType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_CURSOR_DATA_TYPE__ROW_TYPE:
				return rowType != null;
		}
		return super.eIsSet(featureID);
	}

} //LUWCursorDataTypeImpl
