package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwCreateFunctionStatement;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageBodyFunction;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwPLSQLPackageBodyFunction</b></em>'.
 * @generated
 */
public class LuwPLSQLPackageBodyFunctionImpl extends SQLObjectImpl implements LuwPLSQLPackageBodyFunction {
	protected LuwCreateFunctionStatement functionStmt;

	/**
	 * @generated
	 */
	public LuwPLSQLPackageBodyFunctionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_PLSQL_PACKAGE_BODY_FUNCTION;
	}

	public LuwCreateFunctionStatement getFunctionStmt() {
		return functionStmt;
	}

	public NotificationChain basicSetFunctionStmt(LuwCreateFunctionStatement newFunctionStmt, NotificationChain msgs) {
		LuwCreateFunctionStatement oldFunctionStmt = functionStmt;
		functionStmt = newFunctionStmt;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_PLSQL_PACKAGE_BODY_FUNCTION__FUNCTION_STMT, oldFunctionStmt, newFunctionStmt);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFunctionStmt(LuwCreateFunctionStatement newFunctionStmt) {
		if (newFunctionStmt != functionStmt) {
			NotificationChain msgs = null;
			if (functionStmt != null)
				msgs = ((InternalEObject)functionStmt).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_PLSQL_PACKAGE_BODY_FUNCTION__FUNCTION_STMT, null, msgs);
			if (newFunctionStmt != null)
				msgs = ((InternalEObject)newFunctionStmt).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_PLSQL_PACKAGE_BODY_FUNCTION__FUNCTION_STMT, null, msgs);
			msgs = basicSetFunctionStmt(newFunctionStmt, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_PLSQL_PACKAGE_BODY_FUNCTION__FUNCTION_STMT, newFunctionStmt, newFunctionStmt));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_BODY_FUNCTION__FUNCTION_STMT:
				return basicSetFunctionStmt(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_BODY_FUNCTION__FUNCTION_STMT:
				return getFunctionStmt();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_BODY_FUNCTION__FUNCTION_STMT:
				setFunctionStmt((LuwCreateFunctionStatement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_BODY_FUNCTION__FUNCTION_STMT:
				setFunctionStmt((LuwCreateFunctionStatement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_BODY_FUNCTION__FUNCTION_STMT:
				return functionStmt != null;
		}
		return super.eIsSet(featureID);
	}

} //LuwPLSQLPackageBodyFunctionImpl
