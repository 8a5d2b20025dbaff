package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.DDLStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwDMLStatement;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwDMLStatement</b></em>'.
 * @generated
 */
public class LuwDMLStatementImpl extends DDLStatementImpl implements LuwDMLStatement {
	protected EObject eObjectValue;

	/**
	 * @generated
	 */
	public LuwDMLStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_DML_STATEMENT;
	}

	public EObject getEObjectValue() {
		return eObjectValue;
	}

	public NotificationChain basicSetEObjectValue(EObject newEObjectValue, NotificationChain msgs) {
		EObject oldEObjectValue = eObjectValue;
		eObjectValue = newEObjectValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_DML_STATEMENT__E_OBJECT_VALUE, oldEObjectValue, newEObjectValue);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setEObjectValue(EObject newEObjectValue) {
		if (newEObjectValue != eObjectValue) {
			NotificationChain msgs = null;
			if (eObjectValue != null)
				msgs = ((InternalEObject)eObjectValue).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_DML_STATEMENT__E_OBJECT_VALUE, null, msgs);
			if (newEObjectValue != null)
				msgs = ((InternalEObject)newEObjectValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_DML_STATEMENT__E_OBJECT_VALUE, null, msgs);
			msgs = basicSetEObjectValue(newEObjectValue, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_DML_STATEMENT__E_OBJECT_VALUE, newEObjectValue, newEObjectValue));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DML_STATEMENT__E_OBJECT_VALUE:
				return basicSetEObjectValue(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DML_STATEMENT__E_OBJECT_VALUE:
				return getEObjectValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DML_STATEMENT__E_OBJECT_VALUE:
				setEObjectValue((EObject)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DML_STATEMENT__E_OBJECT_VALUE:
				setEObjectValue((EObject)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DML_STATEMENT__E_OBJECT_VALUE:
				return eObjectValue != null;
		}
		return super.eIsSet(featureID);
	}

} //LuwDMLStatementImpl
