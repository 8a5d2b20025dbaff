package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.DropStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwDropFunctionStatement;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwDropFunctionStatement</b></em>'.
 * @generated
 */
public class LuwDropFunctionStatementImpl extends DropStatementImpl implements LuwDropFunctionStatement {
	protected LuwTwoPartNameElement funcName;

	/**
	 * @generated
	 */
	public LuwDropFunctionStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_DROP_FUNCTION_STATEMENT;
	}

	public LuwTwoPartNameElement getFuncName() {
		return funcName;
	}

	public NotificationChain basicSetFuncName(LuwTwoPartNameElement newFuncName, NotificationChain msgs) {
		LuwTwoPartNameElement oldFuncName = funcName;
		funcName = newFuncName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_DROP_FUNCTION_STATEMENT__FUNC_NAME, oldFuncName, newFuncName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFuncName(LuwTwoPartNameElement newFuncName) {
		if (newFuncName != funcName) {
			NotificationChain msgs = null;
			if (funcName != null)
				msgs = ((InternalEObject)funcName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_DROP_FUNCTION_STATEMENT__FUNC_NAME, null, msgs);
			if (newFuncName != null)
				msgs = ((InternalEObject)newFuncName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_DROP_FUNCTION_STATEMENT__FUNC_NAME, null, msgs);
			msgs = basicSetFuncName(newFuncName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_DROP_FUNCTION_STATEMENT__FUNC_NAME, newFuncName, newFuncName));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DROP_FUNCTION_STATEMENT__FUNC_NAME:
				return basicSetFuncName(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DROP_FUNCTION_STATEMENT__FUNC_NAME:
				return getFuncName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DROP_FUNCTION_STATEMENT__FUNC_NAME:
				setFuncName((LuwTwoPartNameElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DROP_FUNCTION_STATEMENT__FUNC_NAME:
				setFuncName((LuwTwoPartNameElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DROP_FUNCTION_STATEMENT__FUNC_NAME:
				return funcName != null;
		}
		return super.eIsSet(featureID);
	}

} //LuwDropFunctionStatementImpl
