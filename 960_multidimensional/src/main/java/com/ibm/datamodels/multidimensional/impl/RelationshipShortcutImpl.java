package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.RelationshipShortcut;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>RelationshipShortcut</b></em>'.
 * @generated
 */
public class RelationshipShortcutImpl extends ModelObjectImpl implements RelationshipShortcut {
	protected static final String LEFT_EDEFAULT = null;

	protected String left = LEFT_EDEFAULT;

	protected static final String RIGHT_EDEFAULT = null;

	protected String right = RIGHT_EDEFAULT;

	protected static final String RELATIONSHIP_REF_EDEFAULT = null;

	protected String relationshipRef = RELATIONSHIP_REF_EDEFAULT;

	/**
	 * @generated
	 */
	public RelationshipShortcutImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.RELATIONSHIP_SHORTCUT;
	}

	public String getLeft() {
		return left;
	}

	public void setLeft(String newLeft) {
		String oldLeft = left;
		left = newLeft;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.RELATIONSHIP_SHORTCUT__LEFT, oldLeft, left));
	}

	public String getRight() {
		return right;
	}

	public void setRight(String newRight) {
		String oldRight = right;
		right = newRight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.RELATIONSHIP_SHORTCUT__RIGHT, oldRight, right));
	}

	public String getRelationshipRef() {
		return relationshipRef;
	}

	public void setRelationshipRef(String newRelationshipRef) {
		String oldRelationshipRef = relationshipRef;
		relationshipRef = newRelationshipRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.RELATIONSHIP_SHORTCUT__RELATIONSHIP_REF, oldRelationshipRef, relationshipRef));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.RELATIONSHIP_SHORTCUT__LEFT:
				return getLeft();
			case MultidimensionalModelPackage.RELATIONSHIP_SHORTCUT__RIGHT:
				return getRight();
			case MultidimensionalModelPackage.RELATIONSHIP_SHORTCUT__RELATIONSHIP_REF:
				return getRelationshipRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.RELATIONSHIP_SHORTCUT__LEFT:
				setLeft((String)newValue);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP_SHORTCUT__RIGHT:
				setRight((String)newValue);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP_SHORTCUT__RELATIONSHIP_REF:
				setRelationshipRef((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.RELATIONSHIP_SHORTCUT__LEFT:
				setLeft(LEFT_EDEFAULT);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP_SHORTCUT__RIGHT:
				setRight(RIGHT_EDEFAULT);
				return;
			case MultidimensionalModelPackage.RELATIONSHIP_SHORTCUT__RELATIONSHIP_REF:
				setRelationshipRef(RELATIONSHIP_REF_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.RELATIONSHIP_SHORTCUT__LEFT:
				return LEFT_EDEFAULT == null ? left != null : !LEFT_EDEFAULT.equals(left);
			case MultidimensionalModelPackage.RELATIONSHIP_SHORTCUT__RIGHT:
				return RIGHT_EDEFAULT == null ? right != null : !RIGHT_EDEFAULT.equals(right);
			case MultidimensionalModelPackage.RELATIONSHIP_SHORTCUT__RELATIONSHIP_REF:
				return RELATIONSHIP_REF_EDEFAULT == null ? relationshipRef != null : !RELATIONSHIP_REF_EDEFAULT.equals(relationshipRef);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (left: ");
		result.append(left);
		result.append(", right: ");
		result.append(right);
		result.append(", relationshipRef: ");
		result.append(relationshipRef);
		result.append(')');
		return result.toString();
	}

} //RelationshipShortcutImpl
