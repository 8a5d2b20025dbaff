// Stand-in for com.ibm.nex.model.oim.distributed.impl.ColumnMapImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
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
 * An implementation of the model object '<em><b>ColumnMap</b></em>'.
 * @generated
 */
public class ColumnMapImpl extends EObjectImpl implements ColumnMap {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String SOURCE_EXTRACT_FILE_NAME_EDEFAULT = null;

	protected String sourceExtractFileName = SOURCE_EXTRACT_FILE_NAME_EDEFAULT;

	protected static final String SOURCE_TABLE_NAME_EDEFAULT = null;

	protected String sourceTableName = SOURCE_TABLE_NAME_EDEFAULT;

	protected static final String DESTINATION_TABLE_NAME_EDEFAULT = null;

	protected String destinationTableName = DESTINATION_TABLE_NAME_EDEFAULT;

	protected static final MoveCompareChoice VALIDATION_RULE_EDEFAULT = MoveCompareChoice.MOVE;

	protected MoveCompareChoice validationRule = VALIDATION_RULE_EDEFAULT;

	protected EList<ColumnMapEntryAssignment> columnAssignments;

	/**
	 * @generated
	 */
	public ColumnMapImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.COLUMN_MAP;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.COLUMN_MAP__NAME, oldName, name));
	}

	public String getSourceExtractFileName() {
		return sourceExtractFileName;
	}

	public void setSourceExtractFileName(String newSourceExtractFileName) {
		String oldSourceExtractFileName = sourceExtractFileName;
		sourceExtractFileName = newSourceExtractFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.COLUMN_MAP__SOURCE_EXTRACT_FILE_NAME, oldSourceExtractFileName, sourceExtractFileName));
	}

	public String getSourceTableName() {
		return sourceTableName;
	}

	public void setSourceTableName(String newSourceTableName) {
		String oldSourceTableName = sourceTableName;
		sourceTableName = newSourceTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.COLUMN_MAP__SOURCE_TABLE_NAME, oldSourceTableName, sourceTableName));
	}

	public String getDestinationTableName() {
		return destinationTableName;
	}

	public void setDestinationTableName(String newDestinationTableName) {
		String oldDestinationTableName = destinationTableName;
		destinationTableName = newDestinationTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.COLUMN_MAP__DESTINATION_TABLE_NAME, oldDestinationTableName, destinationTableName));
	}

	public MoveCompareChoice getValidationRule() {
		return validationRule;
	}

	public void setValidationRule(MoveCompareChoice newValidationRule) {
		MoveCompareChoice oldValidationRule = validationRule;
		validationRule = newValidationRule == null ? VALIDATION_RULE_EDEFAULT : newValidationRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.COLUMN_MAP__VALIDATION_RULE, oldValidationRule, validationRule));
	}

	public EList<ColumnMapEntryAssignment> getColumnAssignments() {
		if (columnAssignments == null) {
			columnAssignments = new EObjectContainmentEList<ColumnMapEntryAssignment>(ColumnMapEntryAssignment.class, this, DistributedPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS);
		}
		return columnAssignments;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DistributedPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS:
				return ((InternalEList<?>)getColumnAssignments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.COLUMN_MAP__NAME:
				return getName();
			case DistributedPackage.COLUMN_MAP__SOURCE_EXTRACT_FILE_NAME:
				return getSourceExtractFileName();
			case DistributedPackage.COLUMN_MAP__SOURCE_TABLE_NAME:
				return getSourceTableName();
			case DistributedPackage.COLUMN_MAP__DESTINATION_TABLE_NAME:
				return getDestinationTableName();
			case DistributedPackage.COLUMN_MAP__VALIDATION_RULE:
				return getValidationRule();
			case DistributedPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS:
				return getColumnAssignments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.COLUMN_MAP__NAME:
				setName((String)newValue);
				return;
			case DistributedPackage.COLUMN_MAP__SOURCE_EXTRACT_FILE_NAME:
				setSourceExtractFileName((String)newValue);
				return;
			case DistributedPackage.COLUMN_MAP__SOURCE_TABLE_NAME:
				setSourceTableName((String)newValue);
				return;
			case DistributedPackage.COLUMN_MAP__DESTINATION_TABLE_NAME:
				setDestinationTableName((String)newValue);
				return;
			case DistributedPackage.COLUMN_MAP__VALIDATION_RULE:
				setValidationRule((MoveCompareChoice)newValue);
				return;
			case DistributedPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS:
				getColumnAssignments().clear();
				getColumnAssignments().addAll((Collection<? extends ColumnMapEntryAssignment>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.COLUMN_MAP__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DistributedPackage.COLUMN_MAP__SOURCE_EXTRACT_FILE_NAME:
				setSourceExtractFileName(SOURCE_EXTRACT_FILE_NAME_EDEFAULT);
				return;
			case DistributedPackage.COLUMN_MAP__SOURCE_TABLE_NAME:
				setSourceTableName(SOURCE_TABLE_NAME_EDEFAULT);
				return;
			case DistributedPackage.COLUMN_MAP__DESTINATION_TABLE_NAME:
				setDestinationTableName(DESTINATION_TABLE_NAME_EDEFAULT);
				return;
			case DistributedPackage.COLUMN_MAP__VALIDATION_RULE:
				setValidationRule(VALIDATION_RULE_EDEFAULT);
				return;
			case DistributedPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS:
				getColumnAssignments().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.COLUMN_MAP__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DistributedPackage.COLUMN_MAP__SOURCE_EXTRACT_FILE_NAME:
				return SOURCE_EXTRACT_FILE_NAME_EDEFAULT == null ? sourceExtractFileName != null : !SOURCE_EXTRACT_FILE_NAME_EDEFAULT.equals(sourceExtractFileName);
			case DistributedPackage.COLUMN_MAP__SOURCE_TABLE_NAME:
				return SOURCE_TABLE_NAME_EDEFAULT == null ? sourceTableName != null : !SOURCE_TABLE_NAME_EDEFAULT.equals(sourceTableName);
			case DistributedPackage.COLUMN_MAP__DESTINATION_TABLE_NAME:
				return DESTINATION_TABLE_NAME_EDEFAULT == null ? destinationTableName != null : !DESTINATION_TABLE_NAME_EDEFAULT.equals(destinationTableName);
			case DistributedPackage.COLUMN_MAP__VALIDATION_RULE:
				return validationRule != VALIDATION_RULE_EDEFAULT;
			case DistributedPackage.COLUMN_MAP__COLUMN_ASSIGNMENTS:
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
		result.append(", sourceExtractFileName: ");
		result.append(sourceExtractFileName);
		result.append(", sourceTableName: ");
		result.append(sourceTableName);
		result.append(", destinationTableName: ");
		result.append(destinationTableName);
		result.append(", validationRule: ");
		result.append(validationRule);
		result.append(')');
		return result.toString();
	}

} //ColumnMapImpl
