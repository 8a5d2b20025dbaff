package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CardinalityType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.ExpressionType;
import com.ibm.datamodels.multidimensional.cognos.RelationshipType;
import com.ibm.datamodels.multidimensional.cognos.StatusType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RelationshipType</b></em>'.
 * @generated
 */
public class RelationshipTypeImpl extends ModelObjectTypeImpl implements RelationshipType {
	protected ExpressionType expression;

	protected CardinalityType left;

	protected CardinalityType right;

	protected static final StatusType STATUS_EDEFAULT = StatusType.VALID;

	protected StatusType status = STATUS_EDEFAULT;

	/**
	 * @generated
	 */
	public RelationshipTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.RELATIONSHIP_TYPE;
	}

	public ExpressionType getExpression() {
		return expression;
	}

	public NotificationChain basicSetExpression(ExpressionType newExpression, NotificationChain msgs) {
		ExpressionType oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.RELATIONSHIP_TYPE__EXPRESSION, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setExpression(ExpressionType newExpression) {
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.RELATIONSHIP_TYPE__EXPRESSION, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.RELATIONSHIP_TYPE__EXPRESSION, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.RELATIONSHIP_TYPE__EXPRESSION, newExpression, newExpression));
	}

	public CardinalityType getLeft() {
		return left;
	}

	public NotificationChain basicSetLeft(CardinalityType newLeft, NotificationChain msgs) {
		CardinalityType oldLeft = left;
		left = newLeft;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.RELATIONSHIP_TYPE__LEFT, oldLeft, newLeft);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLeft(CardinalityType newLeft) {
		if (newLeft != left) {
			NotificationChain msgs = null;
			if (left != null)
				msgs = ((InternalEObject)left).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.RELATIONSHIP_TYPE__LEFT, null, msgs);
			if (newLeft != null)
				msgs = ((InternalEObject)newLeft).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.RELATIONSHIP_TYPE__LEFT, null, msgs);
			msgs = basicSetLeft(newLeft, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.RELATIONSHIP_TYPE__LEFT, newLeft, newLeft));
	}

	public CardinalityType getRight() {
		return right;
	}

	public NotificationChain basicSetRight(CardinalityType newRight, NotificationChain msgs) {
		CardinalityType oldRight = right;
		right = newRight;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.RELATIONSHIP_TYPE__RIGHT, oldRight, newRight);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRight(CardinalityType newRight) {
		if (newRight != right) {
			NotificationChain msgs = null;
			if (right != null)
				msgs = ((InternalEObject)right).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.RELATIONSHIP_TYPE__RIGHT, null, msgs);
			if (newRight != null)
				msgs = ((InternalEObject)newRight).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.RELATIONSHIP_TYPE__RIGHT, null, msgs);
			msgs = basicSetRight(newRight, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.RELATIONSHIP_TYPE__RIGHT, newRight, newRight));
	}

	public StatusType getStatus() {
		return status;
	}

	public void setStatus(StatusType newStatus) {
		StatusType oldStatus = status;
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.RELATIONSHIP_TYPE__STATUS, oldStatus, status));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.RELATIONSHIP_TYPE__EXPRESSION:
				return basicSetExpression(null, msgs);
			case CognosModelPackage.RELATIONSHIP_TYPE__LEFT:
				return basicSetLeft(null, msgs);
			case CognosModelPackage.RELATIONSHIP_TYPE__RIGHT:
				return basicSetRight(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.RELATIONSHIP_TYPE__EXPRESSION:
				return getExpression();
			case CognosModelPackage.RELATIONSHIP_TYPE__LEFT:
				return getLeft();
			case CognosModelPackage.RELATIONSHIP_TYPE__RIGHT:
				return getRight();
			case CognosModelPackage.RELATIONSHIP_TYPE__STATUS:
				return getStatus();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.RELATIONSHIP_TYPE__EXPRESSION:
				setExpression((ExpressionType)newValue);
				return;
			case CognosModelPackage.RELATIONSHIP_TYPE__LEFT:
				setLeft((CardinalityType)newValue);
				return;
			case CognosModelPackage.RELATIONSHIP_TYPE__RIGHT:
				setRight((CardinalityType)newValue);
				return;
			case CognosModelPackage.RELATIONSHIP_TYPE__STATUS:
				setStatus((StatusType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.RELATIONSHIP_TYPE__EXPRESSION:
				setExpression((ExpressionType)null);
				return;
			case CognosModelPackage.RELATIONSHIP_TYPE__LEFT:
				setLeft((CardinalityType)null);
				return;
			case CognosModelPackage.RELATIONSHIP_TYPE__RIGHT:
				setRight((CardinalityType)null);
				return;
			case CognosModelPackage.RELATIONSHIP_TYPE__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.RELATIONSHIP_TYPE__EXPRESSION:
				return expression != null;
			case CognosModelPackage.RELATIONSHIP_TYPE__LEFT:
				return left != null;
			case CognosModelPackage.RELATIONSHIP_TYPE__RIGHT:
				return right != null;
			case CognosModelPackage.RELATIONSHIP_TYPE__STATUS:
				return status != STATUS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (status: ");
		result.append(status);
		result.append(')');
		return result.toString();
	}

} //RelationshipTypeImpl
