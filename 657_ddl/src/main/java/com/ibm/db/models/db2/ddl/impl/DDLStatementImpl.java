package com.ibm.db.models.db2.ddl.impl;

import com.ibm.db.models.db2.ddl.DDLPackage;
import com.ibm.db.models.db2.ddl.DDLStatement;
import com.ibm.db.models.db2.ddl.SQLSourceInfo;
import org.eclipse.datatools.modelbase.sql.statements.impl.SQLStatementDefaultImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DDLStatement</b></em>'.
 * @generated
 */
public abstract class DDLStatementImpl extends SQLStatementDefaultImpl implements DDLStatement {
	protected SQLSourceInfo sqlSourceInfo;

	/**
	 * @generated
	 */
	public DDLStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLPackage.Literals.DDL_STATEMENT;
	}

	public SQLSourceInfo getSqlSourceInfo() {
		return sqlSourceInfo;
	}

	public NotificationChain basicSetSqlSourceInfo(SQLSourceInfo newSqlSourceInfo, NotificationChain msgs) {
		SQLSourceInfo oldSqlSourceInfo = sqlSourceInfo;
		sqlSourceInfo = newSqlSourceInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO, oldSqlSourceInfo, newSqlSourceInfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSqlSourceInfo(SQLSourceInfo newSqlSourceInfo) {
		if (newSqlSourceInfo != sqlSourceInfo) {
			NotificationChain msgs = null;
			if (sqlSourceInfo != null)
				msgs = ((InternalEObject)sqlSourceInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO, null, msgs);
			if (newSqlSourceInfo != null)
				msgs = ((InternalEObject)newSqlSourceInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO, null, msgs);
			msgs = basicSetSqlSourceInfo(newSqlSourceInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO, newSqlSourceInfo, newSqlSourceInfo));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO:
				return basicSetSqlSourceInfo(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO:
				return getSqlSourceInfo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO:
				setSqlSourceInfo((SQLSourceInfo)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO:
				setSqlSourceInfo((SQLSourceInfo)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLPackage.DDL_STATEMENT__SQL_SOURCE_INFO:
				return sqlSourceInfo != null;
		}
		return super.eIsSet(featureID);
	}

} //DDLStatementImpl
