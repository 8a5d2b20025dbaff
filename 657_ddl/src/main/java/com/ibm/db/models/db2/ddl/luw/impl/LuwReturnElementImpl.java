package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.OptionTypeEnumeration;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwReturnElement;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwReturnElement</b></em>'.
 * @generated
 */
public class LuwReturnElementImpl extends SQLObjectImpl implements LuwReturnElement {
	protected static final OptionTypeEnumeration VALUE_TYPE_EDEFAULT = OptionTypeEnumeration.IN_LITERAL;

	protected OptionTypeEnumeration valueType = VALUE_TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public LuwReturnElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_RETURN_ELEMENT;
	}

	public OptionTypeEnumeration getValueType() {
		return valueType;
	}

	public void setValueType(OptionTypeEnumeration newValueType) {
		OptionTypeEnumeration oldValueType = valueType;
		valueType = newValueType == null ? VALUE_TYPE_EDEFAULT : newValueType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_RETURN_ELEMENT__VALUE_TYPE, oldValueType, valueType));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_RETURN_ELEMENT__VALUE_TYPE:
				return getValueType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_RETURN_ELEMENT__VALUE_TYPE:
				setValueType((OptionTypeEnumeration)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_RETURN_ELEMENT__VALUE_TYPE:
				setValueType(VALUE_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_RETURN_ELEMENT__VALUE_TYPE:
				return valueType != VALUE_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valueType: ");
		result.append(valueType);
		result.append(')');
		return result.toString();
	}

} //LuwReturnElementImpl
