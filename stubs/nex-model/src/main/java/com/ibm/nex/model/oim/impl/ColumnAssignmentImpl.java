// Stand-in for com.ibm.nex.model.oim.impl.ColumnAssignmentImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.impl;

import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.OIMPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>ColumnAssignment</b></em>'.
 * @generated
 */
public class ColumnAssignmentImpl extends EObjectImpl implements ColumnAssignment {
	protected static final String LEFT_EDEFAULT = null;

	protected String left = LEFT_EDEFAULT;

	protected static final String RIGHT_EDEFAULT = null;

	protected String right = RIGHT_EDEFAULT;

	/**
	 * @generated
	 */
	public ColumnAssignmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OIMPackage.Literals.COLUMN_ASSIGNMENT;
	}

	public String getLeft() {
		return left;
	}

	public void setLeft(String newLeft) {
		String oldLeft = left;
		left = newLeft;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OIMPackage.COLUMN_ASSIGNMENT__LEFT, oldLeft, left));
	}

	public String getRight() {
		return right;
	}

	public void setRight(String newRight) {
		String oldRight = right;
		right = newRight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OIMPackage.COLUMN_ASSIGNMENT__RIGHT, oldRight, right));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OIMPackage.COLUMN_ASSIGNMENT__LEFT:
				return getLeft();
			case OIMPackage.COLUMN_ASSIGNMENT__RIGHT:
				return getRight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OIMPackage.COLUMN_ASSIGNMENT__LEFT:
				setLeft((String)newValue);
				return;
			case OIMPackage.COLUMN_ASSIGNMENT__RIGHT:
				setRight((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OIMPackage.COLUMN_ASSIGNMENT__LEFT:
				setLeft(LEFT_EDEFAULT);
				return;
			case OIMPackage.COLUMN_ASSIGNMENT__RIGHT:
				setRight(RIGHT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OIMPackage.COLUMN_ASSIGNMENT__LEFT:
				return LEFT_EDEFAULT == null ? left != null : !LEFT_EDEFAULT.equals(left);
			case OIMPackage.COLUMN_ASSIGNMENT__RIGHT:
				return RIGHT_EDEFAULT == null ? right != null : !RIGHT_EDEFAULT.equals(right);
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
		result.append(')');
		return result.toString();
	}

} //ColumnAssignmentImpl
