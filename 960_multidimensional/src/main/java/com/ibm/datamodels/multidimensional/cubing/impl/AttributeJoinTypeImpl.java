package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.AttributeJoinType;
import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.ObjectRefType;
import com.ibm.datamodels.multidimensional.cubing.OperatorType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>AttributeJoinType</b></em>'.
 * @generated
 */
public class AttributeJoinTypeImpl extends EObjectImpl implements AttributeJoinType {
	protected static final OperatorType OPERATOR_EDEFAULT = OperatorType.__;

	protected OperatorType operator = OPERATOR_EDEFAULT;

	protected ObjectRefType leftAttributeRef;

	protected ObjectRefType rightAttributeRef;

	/**
	 * @generated
	 */
	public AttributeJoinTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CubingModelPackage.Literals.ATTRIBUTE_JOIN_TYPE;
	}

	public OperatorType getOperator() {
		return operator;
	}

	public void setOperator(OperatorType newOperator) {
		OperatorType oldOperator = operator;
		operator = newOperator == null ? OPERATOR_EDEFAULT : newOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.ATTRIBUTE_JOIN_TYPE__OPERATOR, oldOperator, operator));
	}

	public ObjectRefType getLeftAttributeRef() {
		return leftAttributeRef;
	}

	public NotificationChain basicSetLeftAttributeRef(ObjectRefType newLeftAttributeRef, NotificationChain msgs) {
		ObjectRefType oldLeftAttributeRef = leftAttributeRef;
		leftAttributeRef = newLeftAttributeRef;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CubingModelPackage.ATTRIBUTE_JOIN_TYPE__LEFT_ATTRIBUTE_REF, oldLeftAttributeRef, newLeftAttributeRef);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLeftAttributeRef(ObjectRefType newLeftAttributeRef) {
		if (newLeftAttributeRef != leftAttributeRef) {
			NotificationChain msgs = null;
			if (leftAttributeRef != null)
				msgs = ((InternalEObject)leftAttributeRef).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.ATTRIBUTE_JOIN_TYPE__LEFT_ATTRIBUTE_REF, null, msgs);
			if (newLeftAttributeRef != null)
				msgs = ((InternalEObject)newLeftAttributeRef).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.ATTRIBUTE_JOIN_TYPE__LEFT_ATTRIBUTE_REF, null, msgs);
			msgs = basicSetLeftAttributeRef(newLeftAttributeRef, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.ATTRIBUTE_JOIN_TYPE__LEFT_ATTRIBUTE_REF, newLeftAttributeRef, newLeftAttributeRef));
	}

	public ObjectRefType getRightAttributeRef() {
		return rightAttributeRef;
	}

	public NotificationChain basicSetRightAttributeRef(ObjectRefType newRightAttributeRef, NotificationChain msgs) {
		ObjectRefType oldRightAttributeRef = rightAttributeRef;
		rightAttributeRef = newRightAttributeRef;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CubingModelPackage.ATTRIBUTE_JOIN_TYPE__RIGHT_ATTRIBUTE_REF, oldRightAttributeRef, newRightAttributeRef);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRightAttributeRef(ObjectRefType newRightAttributeRef) {
		if (newRightAttributeRef != rightAttributeRef) {
			NotificationChain msgs = null;
			if (rightAttributeRef != null)
				msgs = ((InternalEObject)rightAttributeRef).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.ATTRIBUTE_JOIN_TYPE__RIGHT_ATTRIBUTE_REF, null, msgs);
			if (newRightAttributeRef != null)
				msgs = ((InternalEObject)newRightAttributeRef).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.ATTRIBUTE_JOIN_TYPE__RIGHT_ATTRIBUTE_REF, null, msgs);
			msgs = basicSetRightAttributeRef(newRightAttributeRef, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.ATTRIBUTE_JOIN_TYPE__RIGHT_ATTRIBUTE_REF, newRightAttributeRef, newRightAttributeRef));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CubingModelPackage.ATTRIBUTE_JOIN_TYPE__LEFT_ATTRIBUTE_REF:
				return basicSetLeftAttributeRef(null, msgs);
			case CubingModelPackage.ATTRIBUTE_JOIN_TYPE__RIGHT_ATTRIBUTE_REF:
				return basicSetRightAttributeRef(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CubingModelPackage.ATTRIBUTE_JOIN_TYPE__OPERATOR:
				return getOperator();
			case CubingModelPackage.ATTRIBUTE_JOIN_TYPE__LEFT_ATTRIBUTE_REF:
				return getLeftAttributeRef();
			case CubingModelPackage.ATTRIBUTE_JOIN_TYPE__RIGHT_ATTRIBUTE_REF:
				return getRightAttributeRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CubingModelPackage.ATTRIBUTE_JOIN_TYPE__OPERATOR:
				setOperator((OperatorType)newValue);
				return;
			case CubingModelPackage.ATTRIBUTE_JOIN_TYPE__LEFT_ATTRIBUTE_REF:
				setLeftAttributeRef((ObjectRefType)newValue);
				return;
			case CubingModelPackage.ATTRIBUTE_JOIN_TYPE__RIGHT_ATTRIBUTE_REF:
				setRightAttributeRef((ObjectRefType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CubingModelPackage.ATTRIBUTE_JOIN_TYPE__OPERATOR:
				setOperator(OPERATOR_EDEFAULT);
				return;
			case CubingModelPackage.ATTRIBUTE_JOIN_TYPE__LEFT_ATTRIBUTE_REF:
				setLeftAttributeRef((ObjectRefType)null);
				return;
			case CubingModelPackage.ATTRIBUTE_JOIN_TYPE__RIGHT_ATTRIBUTE_REF:
				setRightAttributeRef((ObjectRefType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CubingModelPackage.ATTRIBUTE_JOIN_TYPE__OPERATOR:
				return operator != OPERATOR_EDEFAULT;
			case CubingModelPackage.ATTRIBUTE_JOIN_TYPE__LEFT_ATTRIBUTE_REF:
				return leftAttributeRef != null;
			case CubingModelPackage.ATTRIBUTE_JOIN_TYPE__RIGHT_ATTRIBUTE_REF:
				return rightAttributeRef != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (operator: ");
		result.append(operator);
		result.append(')');
		return result.toString();
	}

} //AttributeJoinTypeImpl
