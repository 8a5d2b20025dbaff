// Stand-in for com.ibm.nex.model.oim.distributed.impl.AccessDefinitionRelationshipImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.DefaultKeyScanChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.oim.distributed.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>AccessDefinitionRelationship</b></em>'.
 * @generated
 */
public class AccessDefinitionRelationshipImpl extends EObjectImpl implements AccessDefinitionRelationship {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final Status STATUS_EDEFAULT = Status.KNOWN;

	protected Status status = STATUS_EDEFAULT;

	protected static final DormantInitialSelectedChoice USAGE_EDEFAULT = DormantInitialSelectedChoice.DORMANT;

	protected DormantInitialSelectedChoice usage = USAGE_EDEFAULT;

	protected static final YesNoChoice QUESTION1_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice question1 = QUESTION1_EDEFAULT;

	protected static final YesNoChoice QUESTION2_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice question2 = QUESTION2_EDEFAULT;

	protected static final int LIMIT_EDEFAULT = 0;

	protected int limit = LIMIT_EDEFAULT;

	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	protected static final String PARENT_TABLE_NAME_EDEFAULT = null;

	protected String parentTableName = PARENT_TABLE_NAME_EDEFAULT;

	protected static final DefaultKeyScanChoice PARENT_TABLE_ACCESS_EDEFAULT = DefaultKeyScanChoice.DEFAULT;

	protected DefaultKeyScanChoice parentTableAccess = PARENT_TABLE_ACCESS_EDEFAULT;

	protected static final int PARENT_KEY_LIMIT_EDEFAULT = 0;

	protected int parentKeyLimit = PARENT_KEY_LIMIT_EDEFAULT;

	protected static final String CHILD_TABLE_NAME_EDEFAULT = null;

	protected String childTableName = CHILD_TABLE_NAME_EDEFAULT;

	protected static final DefaultKeyScanChoice CHILD_TABLE_ACCESS_EDEFAULT = DefaultKeyScanChoice.DEFAULT;

	protected DefaultKeyScanChoice childTableAccess = CHILD_TABLE_ACCESS_EDEFAULT;

	protected static final int CHILD_KEY_LIMIT_EDEFAULT = 0;

	protected int childKeyLimit = CHILD_KEY_LIMIT_EDEFAULT;

	/**
	 * @generated
	 */
	public AccessDefinitionRelationshipImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.ACCESS_DEFINITION_RELATIONSHIP;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__NAME, oldName, name));
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status newStatus) {
		Status oldStatus = status;
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__STATUS, oldStatus, status));
	}

	public DormantInitialSelectedChoice getUsage() {
		return usage;
	}

	public void setUsage(DormantInitialSelectedChoice newUsage) {
		DormantInitialSelectedChoice oldUsage = usage;
		usage = newUsage == null ? USAGE_EDEFAULT : newUsage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__USAGE, oldUsage, usage));
	}

	public YesNoChoice getQuestion1() {
		return question1;
	}

	public void setQuestion1(YesNoChoice newQuestion1) {
		YesNoChoice oldQuestion1 = question1;
		question1 = newQuestion1 == null ? QUESTION1_EDEFAULT : newQuestion1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION1, oldQuestion1, question1));
	}

	public YesNoChoice getQuestion2() {
		return question2;
	}

	public void setQuestion2(YesNoChoice newQuestion2) {
		YesNoChoice oldQuestion2 = question2;
		question2 = newQuestion2 == null ? QUESTION2_EDEFAULT : newQuestion2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION2, oldQuestion2, question2));
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int newLimit) {
		int oldLimit = limit;
		limit = newLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__LIMIT, oldLimit, limit));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__TYPE, oldType, type));
	}

	public String getParentTableName() {
		return parentTableName;
	}

	public void setParentTableName(String newParentTableName) {
		String oldParentTableName = parentTableName;
		parentTableName = newParentTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME, oldParentTableName, parentTableName));
	}

	public DefaultKeyScanChoice getParentTableAccess() {
		return parentTableAccess;
	}

	public void setParentTableAccess(DefaultKeyScanChoice newParentTableAccess) {
		DefaultKeyScanChoice oldParentTableAccess = parentTableAccess;
		parentTableAccess = newParentTableAccess == null ? PARENT_TABLE_ACCESS_EDEFAULT : newParentTableAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS, oldParentTableAccess, parentTableAccess));
	}

	public int getParentKeyLimit() {
		return parentKeyLimit;
	}

	public void setParentKeyLimit(int newParentKeyLimit) {
		int oldParentKeyLimit = parentKeyLimit;
		parentKeyLimit = newParentKeyLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT, oldParentKeyLimit, parentKeyLimit));
	}

	public String getChildTableName() {
		return childTableName;
	}

	public void setChildTableName(String newChildTableName) {
		String oldChildTableName = childTableName;
		childTableName = newChildTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME, oldChildTableName, childTableName));
	}

	public DefaultKeyScanChoice getChildTableAccess() {
		return childTableAccess;
	}

	public void setChildTableAccess(DefaultKeyScanChoice newChildTableAccess) {
		DefaultKeyScanChoice oldChildTableAccess = childTableAccess;
		childTableAccess = newChildTableAccess == null ? CHILD_TABLE_ACCESS_EDEFAULT : newChildTableAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS, oldChildTableAccess, childTableAccess));
	}

	public int getChildKeyLimit() {
		return childKeyLimit;
	}

	public void setChildKeyLimit(int newChildKeyLimit) {
		int oldChildKeyLimit = childKeyLimit;
		childKeyLimit = newChildKeyLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT, oldChildKeyLimit, childKeyLimit));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__NAME:
				return getName();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__STATUS:
				return getStatus();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__USAGE:
				return getUsage();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION1:
				return getQuestion1();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION2:
				return getQuestion2();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__LIMIT:
				return getLimit();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__TYPE:
				return getType();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME:
				return getParentTableName();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS:
				return getParentTableAccess();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT:
				return getParentKeyLimit();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME:
				return getChildTableName();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS:
				return getChildTableAccess();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT:
				return getChildKeyLimit();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__NAME:
				setName((String)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__STATUS:
				setStatus((Status)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__USAGE:
				setUsage((DormantInitialSelectedChoice)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION1:
				setQuestion1((YesNoChoice)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION2:
				setQuestion2((YesNoChoice)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__LIMIT:
				setLimit((Integer)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__TYPE:
				setType((String)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME:
				setParentTableName((String)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS:
				setParentTableAccess((DefaultKeyScanChoice)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT:
				setParentKeyLimit((Integer)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME:
				setChildTableName((String)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS:
				setChildTableAccess((DefaultKeyScanChoice)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT:
				setChildKeyLimit((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__USAGE:
				setUsage(USAGE_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION1:
				setQuestion1(QUESTION1_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION2:
				setQuestion2(QUESTION2_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__LIMIT:
				setLimit(LIMIT_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME:
				setParentTableName(PARENT_TABLE_NAME_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS:
				setParentTableAccess(PARENT_TABLE_ACCESS_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT:
				setParentKeyLimit(PARENT_KEY_LIMIT_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME:
				setChildTableName(CHILD_TABLE_NAME_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS:
				setChildTableAccess(CHILD_TABLE_ACCESS_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT:
				setChildKeyLimit(CHILD_KEY_LIMIT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__STATUS:
				return status != STATUS_EDEFAULT;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__USAGE:
				return usage != USAGE_EDEFAULT;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION1:
				return question1 != QUESTION1_EDEFAULT;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__QUESTION2:
				return question2 != QUESTION2_EDEFAULT;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__LIMIT:
				return limit != LIMIT_EDEFAULT;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_NAME:
				return PARENT_TABLE_NAME_EDEFAULT == null ? parentTableName != null : !PARENT_TABLE_NAME_EDEFAULT.equals(parentTableName);
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_TABLE_ACCESS:
				return parentTableAccess != PARENT_TABLE_ACCESS_EDEFAULT;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__PARENT_KEY_LIMIT:
				return parentKeyLimit != PARENT_KEY_LIMIT_EDEFAULT;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_NAME:
				return CHILD_TABLE_NAME_EDEFAULT == null ? childTableName != null : !CHILD_TABLE_NAME_EDEFAULT.equals(childTableName);
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_TABLE_ACCESS:
				return childTableAccess != CHILD_TABLE_ACCESS_EDEFAULT;
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP__CHILD_KEY_LIMIT:
				return childKeyLimit != CHILD_KEY_LIMIT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", status: ");
		result.append(status);
		result.append(", usage: ");
		result.append(usage);
		result.append(", question1: ");
		result.append(question1);
		result.append(", question2: ");
		result.append(question2);
		result.append(", limit: ");
		result.append(limit);
		result.append(", type: ");
		result.append(type);
		result.append(", parentTableName: ");
		result.append(parentTableName);
		result.append(", parentTableAccess: ");
		result.append(parentTableAccess);
		result.append(", parentKeyLimit: ");
		result.append(parentKeyLimit);
		result.append(", childTableName: ");
		result.append(childTableName);
		result.append(", childTableAccess: ");
		result.append(childTableAccess);
		result.append(", childKeyLimit: ");
		result.append(childKeyLimit);
		result.append(')');
		return result.toString();
	}

} //AccessDefinitionRelationshipImpl
