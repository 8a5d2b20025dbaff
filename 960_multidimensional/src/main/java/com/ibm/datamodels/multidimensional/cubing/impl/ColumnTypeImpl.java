package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.ColumnType;
import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>ColumnType</b></em>'.
 * @generated
 */
public class ColumnTypeImpl extends EObjectImpl implements ColumnType {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String TABLE_NAME_EDEFAULT = null;

	protected String tableName = TABLE_NAME_EDEFAULT;

	protected static final String TABLE_SCHEMA_EDEFAULT = null;

	protected String tableSchema = TABLE_SCHEMA_EDEFAULT;

	/**
	 * @generated
	 */
	public ColumnTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CubingModelPackage.Literals.COLUMN_TYPE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.COLUMN_TYPE__NAME, oldName, name));
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String newTableName) {
		String oldTableName = tableName;
		tableName = newTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.COLUMN_TYPE__TABLE_NAME, oldTableName, tableName));
	}

	public String getTableSchema() {
		return tableSchema;
	}

	public void setTableSchema(String newTableSchema) {
		String oldTableSchema = tableSchema;
		tableSchema = newTableSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.COLUMN_TYPE__TABLE_SCHEMA, oldTableSchema, tableSchema));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CubingModelPackage.COLUMN_TYPE__NAME:
				return getName();
			case CubingModelPackage.COLUMN_TYPE__TABLE_NAME:
				return getTableName();
			case CubingModelPackage.COLUMN_TYPE__TABLE_SCHEMA:
				return getTableSchema();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CubingModelPackage.COLUMN_TYPE__NAME:
				setName((String)newValue);
				return;
			case CubingModelPackage.COLUMN_TYPE__TABLE_NAME:
				setTableName((String)newValue);
				return;
			case CubingModelPackage.COLUMN_TYPE__TABLE_SCHEMA:
				setTableSchema((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CubingModelPackage.COLUMN_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CubingModelPackage.COLUMN_TYPE__TABLE_NAME:
				setTableName(TABLE_NAME_EDEFAULT);
				return;
			case CubingModelPackage.COLUMN_TYPE__TABLE_SCHEMA:
				setTableSchema(TABLE_SCHEMA_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CubingModelPackage.COLUMN_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CubingModelPackage.COLUMN_TYPE__TABLE_NAME:
				return TABLE_NAME_EDEFAULT == null ? tableName != null : !TABLE_NAME_EDEFAULT.equals(tableName);
			case CubingModelPackage.COLUMN_TYPE__TABLE_SCHEMA:
				return TABLE_SCHEMA_EDEFAULT == null ? tableSchema != null : !TABLE_SCHEMA_EDEFAULT.equals(tableSchema);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", tableName: ");
		result.append(tableName);
		result.append(", tableSchema: ");
		result.append(tableSchema);
		result.append(')');
		return result.toString();
	}

} //ColumnTypeImpl
