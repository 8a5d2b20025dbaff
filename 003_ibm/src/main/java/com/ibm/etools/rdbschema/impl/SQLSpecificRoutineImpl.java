package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLCast;
import com.ibm.etools.rdbschema.SQLSpecificRoutine;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>SQLSpecificRoutine</b></em>'.
 * @generated
 */
public class SQLSpecificRoutineImpl extends EObjectImpl implements SQLSpecificRoutine {
	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	protected SQLCast sqlCast;

	/**
	 * @generated
	 */
	public SQLSpecificRoutineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.SQL_SPECIFIC_ROUTINE;
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_SPECIFIC_ROUTINE__TYPE, oldType, type));
	}

	public SQLCast getSqlCast() {
		if (sqlCast != null && sqlCast.eIsProxy()) {
			InternalEObject oldSqlCast = (InternalEObject)sqlCast;
			sqlCast = (SQLCast)eResolveProxy(oldSqlCast);
			if (sqlCast != oldSqlCast) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.SQL_SPECIFIC_ROUTINE__SQL_CAST, oldSqlCast, sqlCast));
			}
		}
		return sqlCast;
	}

	public SQLCast basicGetSqlCast() {
		return sqlCast;
	}

	public NotificationChain basicSetSqlCast(SQLCast newSqlCast, NotificationChain msgs) {
		SQLCast oldSqlCast = sqlCast;
		sqlCast = newSqlCast;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_SPECIFIC_ROUTINE__SQL_CAST, oldSqlCast, newSqlCast);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSqlCast(SQLCast newSqlCast) {
		if (newSqlCast != sqlCast) {
			NotificationChain msgs = null;
			if (sqlCast != null)
				msgs = ((InternalEObject)sqlCast).eInverseRemove(this, RDBSchemaPackage.SQL_CAST__CAST_FUNCTION, SQLCast.class, msgs);
			if (newSqlCast != null)
				msgs = ((InternalEObject)newSqlCast).eInverseAdd(this, RDBSchemaPackage.SQL_CAST__CAST_FUNCTION, SQLCast.class, msgs);
			msgs = basicSetSqlCast(newSqlCast, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.SQL_SPECIFIC_ROUTINE__SQL_CAST, newSqlCast, newSqlCast));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_SPECIFIC_ROUTINE__SQL_CAST:
				if (sqlCast != null)
					msgs = ((InternalEObject)sqlCast).eInverseRemove(this, RDBSchemaPackage.SQL_CAST__CAST_FUNCTION, SQLCast.class, msgs);
				return basicSetSqlCast((SQLCast)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_SPECIFIC_ROUTINE__SQL_CAST:
				return basicSetSqlCast(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_SPECIFIC_ROUTINE__TYPE:
				return getType();
			case RDBSchemaPackage.SQL_SPECIFIC_ROUTINE__SQL_CAST:
				if (resolve) return getSqlCast();
				return basicGetSqlCast();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_SPECIFIC_ROUTINE__TYPE:
				setType((String)newValue);
				return;
			case RDBSchemaPackage.SQL_SPECIFIC_ROUTINE__SQL_CAST:
				setSqlCast((SQLCast)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_SPECIFIC_ROUTINE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case RDBSchemaPackage.SQL_SPECIFIC_ROUTINE__SQL_CAST:
				setSqlCast((SQLCast)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.SQL_SPECIFIC_ROUTINE__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case RDBSchemaPackage.SQL_SPECIFIC_ROUTINE__SQL_CAST:
				return sqlCast != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //SQLSpecificRoutineImpl
