package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.LeftType;
import com.ibm.datamodels.multidimensional.cognos.RelationshipShortcutType;
import com.ibm.datamodels.multidimensional.cognos.RightType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RelationshipShortcutType</b></em>'.
 * @generated
 */
public class RelationshipShortcutTypeImpl extends ModelObjectTypeImpl implements RelationshipShortcutType {
	protected LeftType left;

	protected RightType right;

	protected static final String RELATIONSHIP_REF_EDEFAULT = null;

	protected String relationshipRef = RELATIONSHIP_REF_EDEFAULT;

	/**
	 * @generated
	 */
	public RelationshipShortcutTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.RELATIONSHIP_SHORTCUT_TYPE;
	}

	public LeftType getLeft() {
		return left;
	}

	public NotificationChain basicSetLeft(LeftType newLeft, NotificationChain msgs) {
		LeftType oldLeft = left;
		left = newLeft;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__LEFT, oldLeft, newLeft);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLeft(LeftType newLeft) {
		if (newLeft != left) {
			NotificationChain msgs = null;
			if (left != null)
				msgs = ((InternalEObject)left).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__LEFT, null, msgs);
			if (newLeft != null)
				msgs = ((InternalEObject)newLeft).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__LEFT, null, msgs);
			msgs = basicSetLeft(newLeft, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__LEFT, newLeft, newLeft));
	}

	public RightType getRight() {
		return right;
	}

	public NotificationChain basicSetRight(RightType newRight, NotificationChain msgs) {
		RightType oldRight = right;
		right = newRight;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__RIGHT, oldRight, newRight);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRight(RightType newRight) {
		if (newRight != right) {
			NotificationChain msgs = null;
			if (right != null)
				msgs = ((InternalEObject)right).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__RIGHT, null, msgs);
			if (newRight != null)
				msgs = ((InternalEObject)newRight).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__RIGHT, null, msgs);
			msgs = basicSetRight(newRight, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__RIGHT, newRight, newRight));
	}

	public String getRelationshipRef() {
		return relationshipRef;
	}

	public void setRelationshipRef(String newRelationshipRef) {
		String oldRelationshipRef = relationshipRef;
		relationshipRef = newRelationshipRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__RELATIONSHIP_REF, oldRelationshipRef, relationshipRef));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__LEFT:
				return basicSetLeft(null, msgs);
			case CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__RIGHT:
				return basicSetRight(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__LEFT:
				return getLeft();
			case CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__RIGHT:
				return getRight();
			case CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__RELATIONSHIP_REF:
				return getRelationshipRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__LEFT:
				setLeft((LeftType)newValue);
				return;
			case CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__RIGHT:
				setRight((RightType)newValue);
				return;
			case CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__RELATIONSHIP_REF:
				setRelationshipRef((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__LEFT:
				setLeft((LeftType)null);
				return;
			case CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__RIGHT:
				setRight((RightType)null);
				return;
			case CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__RELATIONSHIP_REF:
				setRelationshipRef(RELATIONSHIP_REF_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__LEFT:
				return left != null;
			case CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__RIGHT:
				return right != null;
			case CognosModelPackage.RELATIONSHIP_SHORTCUT_TYPE__RELATIONSHIP_REF:
				return RELATIONSHIP_REF_EDEFAULT == null ? relationshipRef != null : !RELATIONSHIP_REF_EDEFAULT.equals(relationshipRef);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (relationshipRef: ");
		result.append(relationshipRef);
		result.append(')');
		return result.toString();
	}

} //RelationshipShortcutTypeImpl
