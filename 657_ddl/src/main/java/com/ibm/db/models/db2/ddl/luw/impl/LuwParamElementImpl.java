package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwColumnDefinition;
import com.ibm.db.models.db2.ddl.luw.LuwParamElement;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwParamElement</b></em>'.
 * @generated
 */
public class LuwParamElementImpl extends SQLObjectImpl implements LuwParamElement {
	protected LuwColumnDefinition argType;

	/**
	 * @generated
	 */
	public LuwParamElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_PARAM_ELEMENT;
	}

	public LuwColumnDefinition getArgType() {
		return argType;
	}

	public NotificationChain basicSetArgType(LuwColumnDefinition newArgType, NotificationChain msgs) {
		LuwColumnDefinition oldArgType = argType;
		argType = newArgType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_PARAM_ELEMENT__ARG_TYPE, oldArgType, newArgType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setArgType(LuwColumnDefinition newArgType) {
		if (newArgType != argType) {
			NotificationChain msgs = null;
			if (argType != null)
				msgs = ((InternalEObject)argType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_PARAM_ELEMENT__ARG_TYPE, null, msgs);
			if (newArgType != null)
				msgs = ((InternalEObject)newArgType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_PARAM_ELEMENT__ARG_TYPE, null, msgs);
			msgs = basicSetArgType(newArgType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_PARAM_ELEMENT__ARG_TYPE, newArgType, newArgType));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_PARAM_ELEMENT__ARG_TYPE:
				return basicSetArgType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_PARAM_ELEMENT__ARG_TYPE:
				return getArgType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_PARAM_ELEMENT__ARG_TYPE:
				setArgType((LuwColumnDefinition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_PARAM_ELEMENT__ARG_TYPE:
				setArgType((LuwColumnDefinition)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_PARAM_ELEMENT__ARG_TYPE:
				return argType != null;
		}
		return super.eIsSet(featureID);
	}

} //LuwParamElementImpl
