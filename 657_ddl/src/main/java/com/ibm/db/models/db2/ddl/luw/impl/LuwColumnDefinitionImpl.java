package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwColumnDefinition;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwColumnDefinition</b></em>'.
 * @generated
 */
public class LuwColumnDefinitionImpl extends SQLObjectImpl implements LuwColumnDefinition {
	protected DataType dataType;

	protected LuwTwoPartNameElement udtDataType;

	/**
	 * @generated
	 */
	public LuwColumnDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_COLUMN_DEFINITION;
	}

	public DataType getDataType() {
		return dataType;
	}

	public NotificationChain basicSetDataType(DataType newDataType, NotificationChain msgs) {
		DataType oldDataType = dataType;
		dataType = newDataType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_COLUMN_DEFINITION__DATA_TYPE, oldDataType, newDataType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDataType(DataType newDataType) {
		if (newDataType != dataType) {
			NotificationChain msgs = null;
			if (dataType != null)
				msgs = ((InternalEObject)dataType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_COLUMN_DEFINITION__DATA_TYPE, null, msgs);
			if (newDataType != null)
				msgs = ((InternalEObject)newDataType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_COLUMN_DEFINITION__DATA_TYPE, null, msgs);
			msgs = basicSetDataType(newDataType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_COLUMN_DEFINITION__DATA_TYPE, newDataType, newDataType));
	}

	public LuwTwoPartNameElement getUdtDataType() {
		return udtDataType;
	}

	public NotificationChain basicSetUdtDataType(LuwTwoPartNameElement newUdtDataType, NotificationChain msgs) {
		LuwTwoPartNameElement oldUdtDataType = udtDataType;
		udtDataType = newUdtDataType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_COLUMN_DEFINITION__UDT_DATA_TYPE, oldUdtDataType, newUdtDataType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setUdtDataType(LuwTwoPartNameElement newUdtDataType) {
		if (newUdtDataType != udtDataType) {
			NotificationChain msgs = null;
			if (udtDataType != null)
				msgs = ((InternalEObject)udtDataType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_COLUMN_DEFINITION__UDT_DATA_TYPE, null, msgs);
			if (newUdtDataType != null)
				msgs = ((InternalEObject)newUdtDataType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_COLUMN_DEFINITION__UDT_DATA_TYPE, null, msgs);
			msgs = basicSetUdtDataType(newUdtDataType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_COLUMN_DEFINITION__UDT_DATA_TYPE, newUdtDataType, newUdtDataType));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_COLUMN_DEFINITION__DATA_TYPE:
				return basicSetDataType(null, msgs);
			case DDLLUWPackage.LUW_COLUMN_DEFINITION__UDT_DATA_TYPE:
				return basicSetUdtDataType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_COLUMN_DEFINITION__DATA_TYPE:
				return getDataType();
			case DDLLUWPackage.LUW_COLUMN_DEFINITION__UDT_DATA_TYPE:
				return getUdtDataType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_COLUMN_DEFINITION__DATA_TYPE:
				setDataType((DataType)newValue);
				return;
			case DDLLUWPackage.LUW_COLUMN_DEFINITION__UDT_DATA_TYPE:
				setUdtDataType((LuwTwoPartNameElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_COLUMN_DEFINITION__DATA_TYPE:
				setDataType((DataType)null);
				return;
			case DDLLUWPackage.LUW_COLUMN_DEFINITION__UDT_DATA_TYPE:
				setUdtDataType((LuwTwoPartNameElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_COLUMN_DEFINITION__DATA_TYPE:
				return dataType != null;
			case DDLLUWPackage.LUW_COLUMN_DEFINITION__UDT_DATA_TYPE:
				return udtDataType != null;
		}
		return super.eIsSet(featureID);
	}

} //LuwColumnDefinitionImpl
