package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwObjectNameElement;
import com.ibm.db.models.db2.ddl.luw.LuwObjectNameEnumeration;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwObjectNameElement</b></em>'.
 * @generated
 */
public class LuwObjectNameElementImpl extends SQLObjectImpl implements LuwObjectNameElement {
	protected static final LuwObjectNameEnumeration OBJECT_TYPE_EDEFAULT = LuwObjectNameEnumeration.TABLE_LITERAL;

	protected LuwObjectNameEnumeration objectType = OBJECT_TYPE_EDEFAULT;

	protected LuwTwoPartNameElement datatypeName;

	protected EObject eObjectValue;

	/**
	 * @generated
	 */
	public LuwObjectNameElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_OBJECT_NAME_ELEMENT;
	}

	public LuwObjectNameEnumeration getObjectType() {
		return objectType;
	}

	public void setObjectType(LuwObjectNameEnumeration newObjectType) {
		LuwObjectNameEnumeration oldObjectType = objectType;
		objectType = newObjectType == null ? OBJECT_TYPE_EDEFAULT : newObjectType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__OBJECT_TYPE, oldObjectType, objectType));
	}

	public LuwTwoPartNameElement getDatatypeName() {
		return datatypeName;
	}

	public NotificationChain basicSetDatatypeName(LuwTwoPartNameElement newDatatypeName, NotificationChain msgs) {
		LuwTwoPartNameElement oldDatatypeName = datatypeName;
		datatypeName = newDatatypeName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__DATATYPE_NAME, oldDatatypeName, newDatatypeName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDatatypeName(LuwTwoPartNameElement newDatatypeName) {
		if (newDatatypeName != datatypeName) {
			NotificationChain msgs = null;
			if (datatypeName != null)
				msgs = ((InternalEObject)datatypeName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__DATATYPE_NAME, null, msgs);
			if (newDatatypeName != null)
				msgs = ((InternalEObject)newDatatypeName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__DATATYPE_NAME, null, msgs);
			msgs = basicSetDatatypeName(newDatatypeName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__DATATYPE_NAME, newDatatypeName, newDatatypeName));
	}

	public EObject getEObjectValue() {
		return eObjectValue;
	}

	public NotificationChain basicSetEObjectValue(EObject newEObjectValue, NotificationChain msgs) {
		EObject oldEObjectValue = eObjectValue;
		eObjectValue = newEObjectValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__E_OBJECT_VALUE, oldEObjectValue, newEObjectValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setEObjectValue(EObject newEObjectValue) {
		if (newEObjectValue != eObjectValue) {
			NotificationChain msgs = null;
			if (eObjectValue != null)
				msgs = ((InternalEObject)eObjectValue).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__E_OBJECT_VALUE, null, msgs);
			if (newEObjectValue != null)
				msgs = ((InternalEObject)newEObjectValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__E_OBJECT_VALUE, null, msgs);
			msgs = basicSetEObjectValue(newEObjectValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__E_OBJECT_VALUE, newEObjectValue, newEObjectValue));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__DATATYPE_NAME:
				return basicSetDatatypeName(null, msgs);
			case DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__E_OBJECT_VALUE:
				return basicSetEObjectValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__OBJECT_TYPE:
				return getObjectType();
			case DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__DATATYPE_NAME:
				return getDatatypeName();
			case DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__E_OBJECT_VALUE:
				return getEObjectValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__OBJECT_TYPE:
				setObjectType((LuwObjectNameEnumeration)newValue);
				return;
			case DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__DATATYPE_NAME:
				setDatatypeName((LuwTwoPartNameElement)newValue);
				return;
			case DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__E_OBJECT_VALUE:
				setEObjectValue((EObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__OBJECT_TYPE:
				setObjectType(OBJECT_TYPE_EDEFAULT);
				return;
			case DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__DATATYPE_NAME:
				setDatatypeName((LuwTwoPartNameElement)null);
				return;
			case DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__E_OBJECT_VALUE:
				setEObjectValue((EObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__OBJECT_TYPE:
				return objectType != OBJECT_TYPE_EDEFAULT;
			case DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__DATATYPE_NAME:
				return datatypeName != null;
			case DDLLUWPackage.LUW_OBJECT_NAME_ELEMENT__E_OBJECT_VALUE:
				return eObjectValue != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (objectType: ");
		result.append(objectType);
		result.append(')');
		return result.toString();
	}

} //LuwObjectNameElementImpl
