// Stand-in for com.ibm.nex.model.oim.distributed.impl.TableAssignmentImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TableAssignment</b></em>'.
 * @generated
 */
public class TableAssignmentImpl extends EObjectImpl implements TableAssignment {
	protected static final String LEFT_EDEFAULT = null;

	protected String left = LEFT_EDEFAULT;

	protected static final String RIGHT_EDEFAULT = null;

	protected String right = RIGHT_EDEFAULT;

	protected static final String COLUMN_MAP_NAME_EDEFAULT = null;

	protected String columnMapName = COLUMN_MAP_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public TableAssignmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.TABLE_ASSIGNMENT;
	}

	public String getLeft() {
		return left;
	}

	public void setLeft(String newLeft) {
		String oldLeft = left;
		left = newLeft;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE_ASSIGNMENT__LEFT, oldLeft, left));
	}

	public String getRight() {
		return right;
	}

	public void setRight(String newRight) {
		String oldRight = right;
		right = newRight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE_ASSIGNMENT__RIGHT, oldRight, right));
	}

	public String getColumnMapName() {
		return columnMapName;
	}

	public void setColumnMapName(String newColumnMapName) {
		String oldColumnMapName = columnMapName;
		columnMapName = newColumnMapName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE_ASSIGNMENT__COLUMN_MAP_NAME, oldColumnMapName, columnMapName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.TABLE_ASSIGNMENT__LEFT:
				return getLeft();
			case DistributedPackage.TABLE_ASSIGNMENT__RIGHT:
				return getRight();
			case DistributedPackage.TABLE_ASSIGNMENT__COLUMN_MAP_NAME:
				return getColumnMapName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.TABLE_ASSIGNMENT__LEFT:
				setLeft((String)newValue);
				return;
			case DistributedPackage.TABLE_ASSIGNMENT__RIGHT:
				setRight((String)newValue);
				return;
			case DistributedPackage.TABLE_ASSIGNMENT__COLUMN_MAP_NAME:
				setColumnMapName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.TABLE_ASSIGNMENT__LEFT:
				setLeft(LEFT_EDEFAULT);
				return;
			case DistributedPackage.TABLE_ASSIGNMENT__RIGHT:
				setRight(RIGHT_EDEFAULT);
				return;
			case DistributedPackage.TABLE_ASSIGNMENT__COLUMN_MAP_NAME:
				setColumnMapName(COLUMN_MAP_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.TABLE_ASSIGNMENT__LEFT:
				return LEFT_EDEFAULT == null ? left != null : !LEFT_EDEFAULT.equals(left);
			case DistributedPackage.TABLE_ASSIGNMENT__RIGHT:
				return RIGHT_EDEFAULT == null ? right != null : !RIGHT_EDEFAULT.equals(right);
			case DistributedPackage.TABLE_ASSIGNMENT__COLUMN_MAP_NAME:
				return COLUMN_MAP_NAME_EDEFAULT == null ? columnMapName != null : !COLUMN_MAP_NAME_EDEFAULT.equals(columnMapName);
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
		result.append(", columnMapName: ");
		result.append(columnMapName);
		result.append(')');
		return result.toString();
	}

} //TableAssignmentImpl
