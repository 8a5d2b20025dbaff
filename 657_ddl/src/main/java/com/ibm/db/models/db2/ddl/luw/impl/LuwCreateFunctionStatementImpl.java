package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.CreateStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwCreateFunctionStatement;
import com.ibm.db.models.db2.ddl.luw.LuwReturnElement;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LuwCreateFunctionStatement</b></em>'.
 * @generated
 */
public class LuwCreateFunctionStatementImpl extends CreateStatementImpl implements LuwCreateFunctionStatement {
	protected LuwTwoPartNameElement funcName;

	protected EList args;

	protected LuwReturnElement return_;

	/**
	 * @generated
	 */
	public LuwCreateFunctionStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_CREATE_FUNCTION_STATEMENT;
	}

	public LuwTwoPartNameElement getFuncName() {
		return funcName;
	}

	public NotificationChain basicSetFuncName(LuwTwoPartNameElement newFuncName, NotificationChain msgs) {
		LuwTwoPartNameElement oldFuncName = funcName;
		funcName = newFuncName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__FUNC_NAME, oldFuncName, newFuncName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFuncName(LuwTwoPartNameElement newFuncName) {
		if (newFuncName != funcName) {
			NotificationChain msgs = null;
			if (funcName != null)
				msgs = ((InternalEObject)funcName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__FUNC_NAME, null, msgs);
			if (newFuncName != null)
				msgs = ((InternalEObject)newFuncName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__FUNC_NAME, null, msgs);
			msgs = basicSetFuncName(newFuncName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__FUNC_NAME, newFuncName, newFuncName));
	}

	public EList getArgs() {
		if (args == null) {
			args = new EObjectContainmentEList<EObject>(EObject.class, this, DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__ARGS);
		}
		return args;
	}

	public LuwReturnElement getReturn() {
		return return_;
	}

	public NotificationChain basicSetReturn(LuwReturnElement newReturn, NotificationChain msgs) {
		LuwReturnElement oldReturn = return_;
		return_ = newReturn;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__RETURN, oldReturn, newReturn);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setReturn(LuwReturnElement newReturn) {
		if (newReturn != return_) {
			NotificationChain msgs = null;
			if (return_ != null)
				msgs = ((InternalEObject)return_).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__RETURN, null, msgs);
			if (newReturn != null)
				msgs = ((InternalEObject)newReturn).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__RETURN, null, msgs);
			msgs = basicSetReturn(newReturn, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__RETURN, newReturn, newReturn));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__FUNC_NAME:
				return basicSetFuncName(null, msgs);
			case DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__ARGS:
				return ((InternalEList<?>)getArgs()).basicRemove(otherEnd, msgs);
			case DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__RETURN:
				return basicSetReturn(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__FUNC_NAME:
				return getFuncName();
			case DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__ARGS:
				return getArgs();
			case DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__RETURN:
				return getReturn();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__FUNC_NAME:
				setFuncName((LuwTwoPartNameElement)newValue);
				return;
			case DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__ARGS:
				getArgs().clear();
				getArgs().addAll((Collection<? extends EObject>)newValue);
				return;
			case DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__RETURN:
				setReturn((LuwReturnElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__FUNC_NAME:
				setFuncName((LuwTwoPartNameElement)null);
				return;
			case DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__ARGS:
				getArgs().clear();
				return;
			case DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__RETURN:
				setReturn((LuwReturnElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__FUNC_NAME:
				return funcName != null;
			case DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__ARGS:
				return args != null && !args.isEmpty();
			case DDLLUWPackage.LUW_CREATE_FUNCTION_STATEMENT__RETURN:
				return return_ != null;
		}
		return super.eIsSet(featureID);
	}

} //LuwCreateFunctionStatementImpl
