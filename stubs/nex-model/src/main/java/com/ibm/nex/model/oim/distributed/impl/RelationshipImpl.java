// Stand-in for com.ibm.nex.model.oim.distributed.impl.RelationshipImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.Relationship;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Relationship</b></em>'.
 * @generated
 */
public class RelationshipImpl extends EObjectImpl implements Relationship {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String CHILD_TABLE_NAME_EDEFAULT = null;

	protected String childTableName = CHILD_TABLE_NAME_EDEFAULT;

	protected static final String PARENT_TABLE_NAME_EDEFAULT = null;

	protected String parentTableName = PARENT_TABLE_NAME_EDEFAULT;

	protected EList<ColumnAssignment> columnAssignments;

	/**
	 * @generated
	 */
	public RelationshipImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.RELATIONSHIP;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.RELATIONSHIP__NAME, oldName, name));
	}

	public String getChildTableName() {
		return childTableName;
	}

	public void setChildTableName(String newChildTableName) {
		String oldChildTableName = childTableName;
		childTableName = newChildTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.RELATIONSHIP__CHILD_TABLE_NAME, oldChildTableName, childTableName));
	}

	public String getParentTableName() {
		return parentTableName;
	}

	public void setParentTableName(String newParentTableName) {
		String oldParentTableName = parentTableName;
		parentTableName = newParentTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.RELATIONSHIP__PARENT_TABLE_NAME, oldParentTableName, parentTableName));
	}

	public EList<ColumnAssignment> getColumnAssignments() {
		if (columnAssignments == null) {
			columnAssignments = new EObjectContainmentEList<ColumnAssignment>(ColumnAssignment.class, this, DistributedPackage.RELATIONSHIP__COLUMN_ASSIGNMENTS);
		}
		return columnAssignments;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DistributedPackage.RELATIONSHIP__COLUMN_ASSIGNMENTS:
				return ((InternalEList<?>)getColumnAssignments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.RELATIONSHIP__NAME:
				return getName();
			case DistributedPackage.RELATIONSHIP__CHILD_TABLE_NAME:
				return getChildTableName();
			case DistributedPackage.RELATIONSHIP__PARENT_TABLE_NAME:
				return getParentTableName();
			case DistributedPackage.RELATIONSHIP__COLUMN_ASSIGNMENTS:
				return getColumnAssignments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.RELATIONSHIP__NAME:
				setName((String)newValue);
				return;
			case DistributedPackage.RELATIONSHIP__CHILD_TABLE_NAME:
				setChildTableName((String)newValue);
				return;
			case DistributedPackage.RELATIONSHIP__PARENT_TABLE_NAME:
				setParentTableName((String)newValue);
				return;
			case DistributedPackage.RELATIONSHIP__COLUMN_ASSIGNMENTS:
				getColumnAssignments().clear();
				getColumnAssignments().addAll((Collection<? extends ColumnAssignment>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.RELATIONSHIP__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DistributedPackage.RELATIONSHIP__CHILD_TABLE_NAME:
				setChildTableName(CHILD_TABLE_NAME_EDEFAULT);
				return;
			case DistributedPackage.RELATIONSHIP__PARENT_TABLE_NAME:
				setParentTableName(PARENT_TABLE_NAME_EDEFAULT);
				return;
			case DistributedPackage.RELATIONSHIP__COLUMN_ASSIGNMENTS:
				getColumnAssignments().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.RELATIONSHIP__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DistributedPackage.RELATIONSHIP__CHILD_TABLE_NAME:
				return CHILD_TABLE_NAME_EDEFAULT == null ? childTableName != null : !CHILD_TABLE_NAME_EDEFAULT.equals(childTableName);
			case DistributedPackage.RELATIONSHIP__PARENT_TABLE_NAME:
				return PARENT_TABLE_NAME_EDEFAULT == null ? parentTableName != null : !PARENT_TABLE_NAME_EDEFAULT.equals(parentTableName);
			case DistributedPackage.RELATIONSHIP__COLUMN_ASSIGNMENTS:
				return columnAssignments != null && !columnAssignments.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", childTableName: ");
		result.append(childTableName);
		result.append(", parentTableName: ");
		result.append(parentTableName);
		result.append(')');
		return result.toString();
	}

} //RelationshipImpl
