package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.SQLSourceInfo;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwTwoPartNameElement</b></em>'.
 * @generated
 */
public class LuwTwoPartNameElementImpl extends SQLObjectImpl implements LuwTwoPartNameElement {
	protected static final String SCHEMA_EDEFAULT = null;

	protected String schema = SCHEMA_EDEFAULT;

	protected SQLSourceInfo sqlSourceInfo;

	/**
	 * @generated
	 */
	public LuwTwoPartNameElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_TWO_PART_NAME_ELEMENT;
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String newSchema) {
		String oldSchema = schema;
		schema = newSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_TWO_PART_NAME_ELEMENT__SCHEMA, oldSchema, schema));
	}

	public SQLSourceInfo getSqlSourceInfo() {
		return sqlSourceInfo;
	}

	public NotificationChain basicSetSqlSourceInfo(SQLSourceInfo newSqlSourceInfo, NotificationChain msgs) {
		SQLSourceInfo oldSqlSourceInfo = sqlSourceInfo;
		sqlSourceInfo = newSqlSourceInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_TWO_PART_NAME_ELEMENT__SQL_SOURCE_INFO, oldSqlSourceInfo, newSqlSourceInfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSqlSourceInfo(SQLSourceInfo newSqlSourceInfo) {
		if (newSqlSourceInfo != sqlSourceInfo) {
			NotificationChain msgs = null;
			if (sqlSourceInfo != null)
				msgs = ((InternalEObject)sqlSourceInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_TWO_PART_NAME_ELEMENT__SQL_SOURCE_INFO, null, msgs);
			if (newSqlSourceInfo != null)
				msgs = ((InternalEObject)newSqlSourceInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_TWO_PART_NAME_ELEMENT__SQL_SOURCE_INFO, null, msgs);
			msgs = basicSetSqlSourceInfo(newSqlSourceInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_TWO_PART_NAME_ELEMENT__SQL_SOURCE_INFO, newSqlSourceInfo, newSqlSourceInfo));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_TWO_PART_NAME_ELEMENT__SQL_SOURCE_INFO:
				return basicSetSqlSourceInfo(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_TWO_PART_NAME_ELEMENT__SCHEMA:
				return getSchema();
			case DDLLUWPackage.LUW_TWO_PART_NAME_ELEMENT__SQL_SOURCE_INFO:
				return getSqlSourceInfo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_TWO_PART_NAME_ELEMENT__SCHEMA:
				setSchema((String)newValue);
				return;
			case DDLLUWPackage.LUW_TWO_PART_NAME_ELEMENT__SQL_SOURCE_INFO:
				setSqlSourceInfo((SQLSourceInfo)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_TWO_PART_NAME_ELEMENT__SCHEMA:
				setSchema(SCHEMA_EDEFAULT);
				return;
			case DDLLUWPackage.LUW_TWO_PART_NAME_ELEMENT__SQL_SOURCE_INFO:
				setSqlSourceInfo((SQLSourceInfo)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_TWO_PART_NAME_ELEMENT__SCHEMA:
				return SCHEMA_EDEFAULT == null ? schema != null : !SCHEMA_EDEFAULT.equals(schema);
			case DDLLUWPackage.LUW_TWO_PART_NAME_ELEMENT__SQL_SOURCE_INFO:
				return sqlSourceInfo != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (schema: ");
		result.append(schema);
		result.append(')');
		return result.toString();
	}

} //LuwTwoPartNameElementImpl
