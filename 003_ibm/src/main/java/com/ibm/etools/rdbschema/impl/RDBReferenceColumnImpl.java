package com.ibm.etools.rdbschema.impl;

import com.ibm.etools.rdbschema.RDBColumn;
import com.ibm.etools.rdbschema.RDBReferenceColumn;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBTable;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RDBReferenceColumn</b></em>'.
 * @generated
 */
public class RDBReferenceColumnImpl extends RDBColumnImpl implements RDBReferenceColumn {
	protected RDBTable targetTable;

	protected RDBColumn targetColumn;

	/**
	 * @generated
	 */
	public RDBReferenceColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RDBSchemaPackage.Literals.RDB_REFERENCE_COLUMN;
	}

	public RDBTable getTargetTable() {
		if (targetTable != null && targetTable.eIsProxy()) {
			InternalEObject oldTargetTable = (InternalEObject)targetTable;
			targetTable = (RDBTable)eResolveProxy(oldTargetTable);
			if (targetTable != oldTargetTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_REFERENCE_COLUMN__TARGET_TABLE, oldTargetTable, targetTable));
			}
		}
		return targetTable;
	}

	public RDBTable basicGetTargetTable() {
		return targetTable;
	}

	public void setTargetTable(RDBTable newTargetTable) {
		RDBTable oldTargetTable = targetTable;
		targetTable = newTargetTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_REFERENCE_COLUMN__TARGET_TABLE, oldTargetTable, targetTable));
	}

	public RDBColumn getTargetColumn() {
		if (targetColumn != null && targetColumn.eIsProxy()) {
			InternalEObject oldTargetColumn = (InternalEObject)targetColumn;
			targetColumn = (RDBColumn)eResolveProxy(oldTargetColumn);
			if (targetColumn != oldTargetColumn) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RDBSchemaPackage.RDB_REFERENCE_COLUMN__TARGET_COLUMN, oldTargetColumn, targetColumn));
			}
		}
		return targetColumn;
	}

	public RDBColumn basicGetTargetColumn() {
		return targetColumn;
	}

	public void setTargetColumn(RDBColumn newTargetColumn) {
		RDBColumn oldTargetColumn = targetColumn;
		targetColumn = newTargetColumn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RDBSchemaPackage.RDB_REFERENCE_COLUMN__TARGET_COLUMN, oldTargetColumn, targetColumn));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_REFERENCE_COLUMN__TARGET_TABLE:
				if (resolve) return getTargetTable();
				return basicGetTargetTable();
			case RDBSchemaPackage.RDB_REFERENCE_COLUMN__TARGET_COLUMN:
				if (resolve) return getTargetColumn();
				return basicGetTargetColumn();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_REFERENCE_COLUMN__TARGET_TABLE:
				setTargetTable((RDBTable)newValue);
				return;
			case RDBSchemaPackage.RDB_REFERENCE_COLUMN__TARGET_COLUMN:
				setTargetColumn((RDBColumn)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_REFERENCE_COLUMN__TARGET_TABLE:
				setTargetTable((RDBTable)null);
				return;
			case RDBSchemaPackage.RDB_REFERENCE_COLUMN__TARGET_COLUMN:
				setTargetColumn((RDBColumn)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RDBSchemaPackage.RDB_REFERENCE_COLUMN__TARGET_TABLE:
				return targetTable != null;
			case RDBSchemaPackage.RDB_REFERENCE_COLUMN__TARGET_COLUMN:
				return targetColumn != null;
		}
		return super.eIsSet(featureID);
	}

} //RDBReferenceColumnImpl
