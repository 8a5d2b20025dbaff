package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwCreateSummaryWithColumnElement;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwCreateSummaryWithColumnElement</b></em>'.
 * @generated
 */
public class LuwCreateSummaryWithColumnElementImpl extends SQLObjectImpl implements LuwCreateSummaryWithColumnElement {
	protected LuwTwoPartNameElement tableName;

	/**
	 * @generated
	 */
	public LuwCreateSummaryWithColumnElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_CREATE_SUMMARY_WITH_COLUMN_ELEMENT;
	}

	public LuwTwoPartNameElement getTableName() {
		return tableName;
	}

	public NotificationChain basicSetTableName(LuwTwoPartNameElement newTableName, NotificationChain msgs) {
		LuwTwoPartNameElement oldTableName = tableName;
		tableName = newTableName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_SUMMARY_WITH_COLUMN_ELEMENT__TABLE_NAME, oldTableName, newTableName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTableName(LuwTwoPartNameElement newTableName) {
		if (newTableName != tableName) {
			NotificationChain msgs = null;
			if (tableName != null)
				msgs = ((InternalEObject)tableName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_SUMMARY_WITH_COLUMN_ELEMENT__TABLE_NAME, null, msgs);
			if (newTableName != null)
				msgs = ((InternalEObject)newTableName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_SUMMARY_WITH_COLUMN_ELEMENT__TABLE_NAME, null, msgs);
			msgs = basicSetTableName(newTableName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_SUMMARY_WITH_COLUMN_ELEMENT__TABLE_NAME, newTableName, newTableName));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_SUMMARY_WITH_COLUMN_ELEMENT__TABLE_NAME:
				return basicSetTableName(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_SUMMARY_WITH_COLUMN_ELEMENT__TABLE_NAME:
				return getTableName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_SUMMARY_WITH_COLUMN_ELEMENT__TABLE_NAME:
				setTableName((LuwTwoPartNameElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_SUMMARY_WITH_COLUMN_ELEMENT__TABLE_NAME:
				setTableName((LuwTwoPartNameElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_SUMMARY_WITH_COLUMN_ELEMENT__TABLE_NAME:
				return tableName != null;
		}
		return super.eIsSet(featureID);
	}

} //LuwCreateSummaryWithColumnElementImpl
