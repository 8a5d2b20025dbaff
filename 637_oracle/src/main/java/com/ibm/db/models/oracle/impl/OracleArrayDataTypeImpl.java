package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleArrayDataType;
import com.ibm.db.models.oracle.OracleModelPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.UserDefinedTypeImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>OracleArrayDataType</b></em>'.
 * @generated
 */
public class OracleArrayDataTypeImpl extends UserDefinedTypeImpl implements OracleArrayDataType {
	protected ElementType elementType;

	protected static final int MAX_CARDINALITY_EDEFAULT = 0;

	protected int maxCardinality = MAX_CARDINALITY_EDEFAULT;

	/**
	 * @generated
	 */
	public OracleArrayDataTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_ARRAY_DATA_TYPE;
	}

	public ElementType getElementType() {
		return elementType;
	}

	public NotificationChain basicSetElementType(ElementType newElementType, NotificationChain msgs) {
		ElementType oldElementType = elementType;
		elementType = newElementType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_ARRAY_DATA_TYPE__ELEMENT_TYPE, oldElementType, newElementType);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setElementType(ElementType newElementType) {
		if (newElementType != elementType) {
			NotificationChain msgs = null;
			if (elementType != null)
				msgs = ((InternalEObject)elementType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_ARRAY_DATA_TYPE__ELEMENT_TYPE, null, msgs);
			if (newElementType != null)
				msgs = ((InternalEObject)newElementType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - OracleModelPackage.ORACLE_ARRAY_DATA_TYPE__ELEMENT_TYPE, null, msgs);
			msgs = basicSetElementType(newElementType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_ARRAY_DATA_TYPE__ELEMENT_TYPE, newElementType, newElementType));
	}

	public int getMaxCardinality() {
		return maxCardinality;
	}

	public void setMaxCardinality(int newMaxCardinality) {
		int oldMaxCardinality = maxCardinality;
		maxCardinality = newMaxCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_ARRAY_DATA_TYPE__MAX_CARDINALITY, oldMaxCardinality, maxCardinality));
	}

	/**
	 * @generated NOT
	 */
	public EList getElement() {
		// The array's one element type, as a list.
		BasicEList list = new BasicEList();
		if (getElementType() != null) list.add(getElementType());
		return ECollections.unmodifiableEList(list);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_ARRAY_DATA_TYPE__ELEMENT_TYPE:
				return basicSetElementType(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_ARRAY_DATA_TYPE__ELEMENT_TYPE:
				return getElementType();
			case OracleModelPackage.ORACLE_ARRAY_DATA_TYPE__MAX_CARDINALITY:
				return getMaxCardinality();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_ARRAY_DATA_TYPE__ELEMENT_TYPE:
				setElementType((ElementType)newValue);
				return;
			case OracleModelPackage.ORACLE_ARRAY_DATA_TYPE__MAX_CARDINALITY:
				setMaxCardinality((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_ARRAY_DATA_TYPE__ELEMENT_TYPE:
				setElementType((ElementType)null);
				return;
			case OracleModelPackage.ORACLE_ARRAY_DATA_TYPE__MAX_CARDINALITY:
				setMaxCardinality(MAX_CARDINALITY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_ARRAY_DATA_TYPE__ELEMENT_TYPE:
				return elementType != null;
			case OracleModelPackage.ORACLE_ARRAY_DATA_TYPE__MAX_CARDINALITY:
				return maxCardinality != MAX_CARDINALITY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (maxCardinality: ");
		result.append(maxCardinality);
		result.append(')');
		return result.toString();
	}

} //OracleArrayDataTypeImpl
