package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwCreateProcedureStatement;
import com.ibm.db.models.db2.ddl.luw.LuwPLSQLPackageProtoProcedure;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwPLSQLPackageProtoProcedure</b></em>'.
 * @generated
 */
public class LuwPLSQLPackageProtoProcedureImpl extends SQLObjectImpl implements LuwPLSQLPackageProtoProcedure {
	protected LuwCreateProcedureStatement procedureStmt;

	/**
	 * @generated
	 */
	public LuwPLSQLPackageProtoProcedureImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_PLSQL_PACKAGE_PROTO_PROCEDURE;
	}

	public LuwCreateProcedureStatement getProcedureStmt() {
		return procedureStmt;
	}

	public NotificationChain basicSetProcedureStmt(LuwCreateProcedureStatement newProcedureStmt, NotificationChain msgs) {
		LuwCreateProcedureStatement oldProcedureStmt = procedureStmt;
		procedureStmt = newProcedureStmt;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_PLSQL_PACKAGE_PROTO_PROCEDURE__PROCEDURE_STMT, oldProcedureStmt, newProcedureStmt);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setProcedureStmt(LuwCreateProcedureStatement newProcedureStmt) {
		if (newProcedureStmt != procedureStmt) {
			NotificationChain msgs = null;
			if (procedureStmt != null)
				msgs = ((InternalEObject)procedureStmt).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_PLSQL_PACKAGE_PROTO_PROCEDURE__PROCEDURE_STMT, null, msgs);
			if (newProcedureStmt != null)
				msgs = ((InternalEObject)newProcedureStmt).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_PLSQL_PACKAGE_PROTO_PROCEDURE__PROCEDURE_STMT, null, msgs);
			msgs = basicSetProcedureStmt(newProcedureStmt, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_PLSQL_PACKAGE_PROTO_PROCEDURE__PROCEDURE_STMT, newProcedureStmt, newProcedureStmt));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_PROTO_PROCEDURE__PROCEDURE_STMT:
				return basicSetProcedureStmt(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_PROTO_PROCEDURE__PROCEDURE_STMT:
				return getProcedureStmt();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_PROTO_PROCEDURE__PROCEDURE_STMT:
				setProcedureStmt((LuwCreateProcedureStatement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_PROTO_PROCEDURE__PROCEDURE_STMT:
				setProcedureStmt((LuwCreateProcedureStatement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_PLSQL_PACKAGE_PROTO_PROCEDURE__PROCEDURE_STMT:
				return procedureStmt != null;
		}
		return super.eIsSet(featureID);
	}

} //LuwPLSQLPackageProtoProcedureImpl
