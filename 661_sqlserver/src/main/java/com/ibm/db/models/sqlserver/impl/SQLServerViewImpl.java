package com.ibm.db.models.sqlserver.impl;

import com.ibm.db.models.sqlserver.SQLServerModelPackage;
import com.ibm.db.models.sqlserver.SQLServerView;
import org.eclipse.datatools.modelbase.sql.tables.impl.ViewTableImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SQLServerView</b></em>'.
 * @generated
 */
public class SQLServerViewImpl extends ViewTableImpl implements SQLServerView {
	protected static final boolean SCHEMA_BINDING_EDEFAULT = false;

	protected boolean schemaBinding = SCHEMA_BINDING_EDEFAULT;

	/**
	 * @generated
	 */
	public SQLServerViewImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLServerModelPackage.Literals.SQL_SERVER_VIEW;
	}

	public boolean isSchemaBinding() {
		return schemaBinding;
	}

	public void setSchemaBinding(boolean newSchemaBinding) {
		boolean oldSchemaBinding = schemaBinding;
		schemaBinding = newSchemaBinding;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLServerModelPackage.SQL_SERVER_VIEW__SCHEMA_BINDING, oldSchemaBinding, schemaBinding));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLServerModelPackage.SQL_SERVER_VIEW__SCHEMA_BINDING:
				return isSchemaBinding();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLServerModelPackage.SQL_SERVER_VIEW__SCHEMA_BINDING:
				setSchemaBinding((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLServerModelPackage.SQL_SERVER_VIEW__SCHEMA_BINDING:
				setSchemaBinding(SCHEMA_BINDING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLServerModelPackage.SQL_SERVER_VIEW__SCHEMA_BINDING:
				return schemaBinding != SCHEMA_BINDING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (schemaBinding: ");
		result.append(schemaBinding);
		result.append(')');
		return result.toString();
	}

} //SQLServerViewImpl
