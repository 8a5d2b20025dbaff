package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CardinalityType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.ScopeRelationshipType;
import com.ibm.datamodels.multidimensional.cognos.ScopeType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ScopeRelationshipType</b></em>'.
 * @generated
 */
public class ScopeRelationshipTypeImpl extends ModelObjectTypeImpl implements ScopeRelationshipType {
	protected CardinalityType left;

	protected CardinalityType right;

	protected EList<ScopeType> scope;

	/**
	 * @generated
	 */
	public ScopeRelationshipTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.SCOPE_RELATIONSHIP_TYPE;
	}

	public CardinalityType getLeft() {
		return left;
	}

	public NotificationChain basicSetLeft(CardinalityType newLeft, NotificationChain msgs) {
		CardinalityType oldLeft = left;
		left = newLeft;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__LEFT, oldLeft, newLeft);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLeft(CardinalityType newLeft) {
		if (newLeft != left) {
			NotificationChain msgs = null;
			if (left != null)
				msgs = ((InternalEObject)left).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__LEFT, null, msgs);
			if (newLeft != null)
				msgs = ((InternalEObject)newLeft).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__LEFT, null, msgs);
			msgs = basicSetLeft(newLeft, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__LEFT, newLeft, newLeft));
	}

	public CardinalityType getRight() {
		return right;
	}

	public NotificationChain basicSetRight(CardinalityType newRight, NotificationChain msgs) {
		CardinalityType oldRight = right;
		right = newRight;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__RIGHT, oldRight, newRight);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRight(CardinalityType newRight) {
		if (newRight != right) {
			NotificationChain msgs = null;
			if (right != null)
				msgs = ((InternalEObject)right).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__RIGHT, null, msgs);
			if (newRight != null)
				msgs = ((InternalEObject)newRight).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__RIGHT, null, msgs);
			msgs = basicSetRight(newRight, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__RIGHT, newRight, newRight));
	}

	public EList<ScopeType> getScope() {
		if (scope == null) {
			scope = new EObjectContainmentEList<ScopeType>(ScopeType.class, this, CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__SCOPE);
		}
		return scope;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__LEFT:
				return basicSetLeft(null, msgs);
			case CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__RIGHT:
				return basicSetRight(null, msgs);
			case CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__SCOPE:
				return ((InternalEList<?>)getScope()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__LEFT:
				return getLeft();
			case CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__RIGHT:
				return getRight();
			case CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__SCOPE:
				return getScope();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__LEFT:
				setLeft((CardinalityType)newValue);
				return;
			case CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__RIGHT:
				setRight((CardinalityType)newValue);
				return;
			case CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__SCOPE:
				getScope().clear();
				getScope().addAll((Collection<? extends ScopeType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__LEFT:
				setLeft((CardinalityType)null);
				return;
			case CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__RIGHT:
				setRight((CardinalityType)null);
				return;
			case CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__SCOPE:
				getScope().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__LEFT:
				return left != null;
			case CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__RIGHT:
				return right != null;
			case CognosModelPackage.SCOPE_RELATIONSHIP_TYPE__SCOPE:
				return scope != null && !scope.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ScopeRelationshipTypeImpl
