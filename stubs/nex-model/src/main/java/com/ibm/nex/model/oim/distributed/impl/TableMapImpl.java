// Stand-in for com.ibm.nex.model.oim.distributed.impl.TableMapImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;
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
 * An implementation of the model object '<em><b>TableMap</b></em>'.
 * @generated
 */
public class TableMapImpl extends EObjectImpl implements TableMap {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String SOURCE_QUALIFIER1_EDEFAULT = null;

	protected String sourceQualifier1 = SOURCE_QUALIFIER1_EDEFAULT;

	protected static final String SOURCE_QUALIFIER2_EDEFAULT = null;

	protected String sourceQualifier2 = SOURCE_QUALIFIER2_EDEFAULT;

	protected static final MoveCompareChoice VALIDATION_RULE_EDEFAULT = MoveCompareChoice.MOVE;

	protected MoveCompareChoice validationRule = VALIDATION_RULE_EDEFAULT;

	protected static final MapSourceType SOURCE_TYPE1_EDEFAULT = MapSourceType.NAMED_ACCESS_DEFINITION;

	protected MapSourceType sourceType1 = SOURCE_TYPE1_EDEFAULT;

	protected static final String SOURCE_VALUE1_EDEFAULT = null;

	protected String sourceValue1 = SOURCE_VALUE1_EDEFAULT;

	protected static final MapSourceType SOURCE_TYPE2_EDEFAULT = MapSourceType.NAMED_ACCESS_DEFINITION;

	protected MapSourceType sourceType2 = SOURCE_TYPE2_EDEFAULT;

	protected EList<TableAssignment> tableAssignments;

	/**
	 * @generated
	 */
	public TableMapImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.TABLE_MAP;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE_MAP__NAME, oldName, name));
	}

	public String getSourceQualifier1() {
		return sourceQualifier1;
	}

	public void setSourceQualifier1(String newSourceQualifier1) {
		String oldSourceQualifier1 = sourceQualifier1;
		sourceQualifier1 = newSourceQualifier1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE_MAP__SOURCE_QUALIFIER1, oldSourceQualifier1, sourceQualifier1));
	}

	public String getSourceQualifier2() {
		return sourceQualifier2;
	}

	public void setSourceQualifier2(String newSourceQualifier2) {
		String oldSourceQualifier2 = sourceQualifier2;
		sourceQualifier2 = newSourceQualifier2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE_MAP__SOURCE_QUALIFIER2, oldSourceQualifier2, sourceQualifier2));
	}

	public MoveCompareChoice getValidationRule() {
		return validationRule;
	}

	public void setValidationRule(MoveCompareChoice newValidationRule) {
		MoveCompareChoice oldValidationRule = validationRule;
		validationRule = newValidationRule == null ? VALIDATION_RULE_EDEFAULT : newValidationRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE_MAP__VALIDATION_RULE, oldValidationRule, validationRule));
	}

	public MapSourceType getSourceType1() {
		return sourceType1;
	}

	public void setSourceType1(MapSourceType newSourceType1) {
		MapSourceType oldSourceType1 = sourceType1;
		sourceType1 = newSourceType1 == null ? SOURCE_TYPE1_EDEFAULT : newSourceType1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE_MAP__SOURCE_TYPE1, oldSourceType1, sourceType1));
	}

	public String getSourceValue1() {
		return sourceValue1;
	}

	public void setSourceValue1(String newSourceValue1) {
		String oldSourceValue1 = sourceValue1;
		sourceValue1 = newSourceValue1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE_MAP__SOURCE_VALUE1, oldSourceValue1, sourceValue1));
	}

	public MapSourceType getSourceType2() {
		return sourceType2;
	}

	public void setSourceType2(MapSourceType newSourceType2) {
		MapSourceType oldSourceType2 = sourceType2;
		sourceType2 = newSourceType2 == null ? SOURCE_TYPE2_EDEFAULT : newSourceType2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.TABLE_MAP__SOURCE_TYPE2, oldSourceType2, sourceType2));
	}

	public EList<TableAssignment> getTableAssignments() {
		if (tableAssignments == null) {
			tableAssignments = new EObjectContainmentEList<TableAssignment>(TableAssignment.class, this, DistributedPackage.TABLE_MAP__TABLE_ASSIGNMENTS);
		}
		return tableAssignments;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DistributedPackage.TABLE_MAP__TABLE_ASSIGNMENTS:
				return ((InternalEList<?>)getTableAssignments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.TABLE_MAP__NAME:
				return getName();
			case DistributedPackage.TABLE_MAP__SOURCE_QUALIFIER1:
				return getSourceQualifier1();
			case DistributedPackage.TABLE_MAP__SOURCE_QUALIFIER2:
				return getSourceQualifier2();
			case DistributedPackage.TABLE_MAP__VALIDATION_RULE:
				return getValidationRule();
			case DistributedPackage.TABLE_MAP__SOURCE_TYPE1:
				return getSourceType1();
			case DistributedPackage.TABLE_MAP__SOURCE_VALUE1:
				return getSourceValue1();
			case DistributedPackage.TABLE_MAP__SOURCE_TYPE2:
				return getSourceType2();
			case DistributedPackage.TABLE_MAP__TABLE_ASSIGNMENTS:
				return getTableAssignments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.TABLE_MAP__NAME:
				setName((String)newValue);
				return;
			case DistributedPackage.TABLE_MAP__SOURCE_QUALIFIER1:
				setSourceQualifier1((String)newValue);
				return;
			case DistributedPackage.TABLE_MAP__SOURCE_QUALIFIER2:
				setSourceQualifier2((String)newValue);
				return;
			case DistributedPackage.TABLE_MAP__VALIDATION_RULE:
				setValidationRule((MoveCompareChoice)newValue);
				return;
			case DistributedPackage.TABLE_MAP__SOURCE_TYPE1:
				setSourceType1((MapSourceType)newValue);
				return;
			case DistributedPackage.TABLE_MAP__SOURCE_VALUE1:
				setSourceValue1((String)newValue);
				return;
			case DistributedPackage.TABLE_MAP__SOURCE_TYPE2:
				setSourceType2((MapSourceType)newValue);
				return;
			case DistributedPackage.TABLE_MAP__TABLE_ASSIGNMENTS:
				getTableAssignments().clear();
				getTableAssignments().addAll((Collection<? extends TableAssignment>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.TABLE_MAP__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DistributedPackage.TABLE_MAP__SOURCE_QUALIFIER1:
				setSourceQualifier1(SOURCE_QUALIFIER1_EDEFAULT);
				return;
			case DistributedPackage.TABLE_MAP__SOURCE_QUALIFIER2:
				setSourceQualifier2(SOURCE_QUALIFIER2_EDEFAULT);
				return;
			case DistributedPackage.TABLE_MAP__VALIDATION_RULE:
				setValidationRule(VALIDATION_RULE_EDEFAULT);
				return;
			case DistributedPackage.TABLE_MAP__SOURCE_TYPE1:
				setSourceType1(SOURCE_TYPE1_EDEFAULT);
				return;
			case DistributedPackage.TABLE_MAP__SOURCE_VALUE1:
				setSourceValue1(SOURCE_VALUE1_EDEFAULT);
				return;
			case DistributedPackage.TABLE_MAP__SOURCE_TYPE2:
				setSourceType2(SOURCE_TYPE2_EDEFAULT);
				return;
			case DistributedPackage.TABLE_MAP__TABLE_ASSIGNMENTS:
				getTableAssignments().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.TABLE_MAP__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DistributedPackage.TABLE_MAP__SOURCE_QUALIFIER1:
				return SOURCE_QUALIFIER1_EDEFAULT == null ? sourceQualifier1 != null : !SOURCE_QUALIFIER1_EDEFAULT.equals(sourceQualifier1);
			case DistributedPackage.TABLE_MAP__SOURCE_QUALIFIER2:
				return SOURCE_QUALIFIER2_EDEFAULT == null ? sourceQualifier2 != null : !SOURCE_QUALIFIER2_EDEFAULT.equals(sourceQualifier2);
			case DistributedPackage.TABLE_MAP__VALIDATION_RULE:
				return validationRule != VALIDATION_RULE_EDEFAULT;
			case DistributedPackage.TABLE_MAP__SOURCE_TYPE1:
				return sourceType1 != SOURCE_TYPE1_EDEFAULT;
			case DistributedPackage.TABLE_MAP__SOURCE_VALUE1:
				return SOURCE_VALUE1_EDEFAULT == null ? sourceValue1 != null : !SOURCE_VALUE1_EDEFAULT.equals(sourceValue1);
			case DistributedPackage.TABLE_MAP__SOURCE_TYPE2:
				return sourceType2 != SOURCE_TYPE2_EDEFAULT;
			case DistributedPackage.TABLE_MAP__TABLE_ASSIGNMENTS:
				return tableAssignments != null && !tableAssignments.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", sourceQualifier1: ");
		result.append(sourceQualifier1);
		result.append(", sourceQualifier2: ");
		result.append(sourceQualifier2);
		result.append(", validationRule: ");
		result.append(validationRule);
		result.append(", sourceType1: ");
		result.append(sourceType1);
		result.append(", sourceValue1: ");
		result.append(sourceValue1);
		result.append(", sourceType2: ");
		result.append(sourceType2);
		result.append(')');
		return result.toString();
	}

} //TableMapImpl
