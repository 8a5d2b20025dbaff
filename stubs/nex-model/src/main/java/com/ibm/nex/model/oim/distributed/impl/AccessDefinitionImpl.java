// Stand-in for com.ibm.nex.model.oim.distributed.impl.AccessDefinitionImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.Table;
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
 * An implementation of the model object '<em><b>AccessDefinition</b></em>'.
 * @generated
 */
public class AccessDefinitionImpl extends EObjectImpl implements AccessDefinition {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String DEFAULT_QUALIFIER_EDEFAULT = null;

	protected String defaultQualifier = DEFAULT_QUALIFIER_EDEFAULT;

	protected static final String START_TABLE_NAME_EDEFAULT = null;

	protected String startTableName = START_TABLE_NAME_EDEFAULT;

	protected static final YesNoChoice DYNAMICALLY_ADD_TABLES_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice dynamicallyAddTables = DYNAMICALLY_ADD_TABLES_EDEFAULT;

	protected static final YesNoChoice MODIFY_SELECTION_CRITERIA_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice modifySelectionCriteria = MODIFY_SELECTION_CRITERIA_EDEFAULT;

	protected static final YesNoChoice SAVE_DEFINITION_CHANGES_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice saveDefinitionChanges = SAVE_DEFINITION_CHANGES_EDEFAULT;

	protected static final YesNoChoice USE_NEW_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice useNew = USE_NEW_EDEFAULT;

	protected PointAndShootState pointAndShootState;

	protected EList<Table> tables;

	protected EList<AccessDefinitionRelationship> relationships;

	/**
	 * @generated
	 */
	public AccessDefinitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.ACCESS_DEFINITION;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION__NAME, oldName, name));
	}

	public String getDefaultQualifier() {
		return defaultQualifier;
	}

	public void setDefaultQualifier(String newDefaultQualifier) {
		String oldDefaultQualifier = defaultQualifier;
		defaultQualifier = newDefaultQualifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION__DEFAULT_QUALIFIER, oldDefaultQualifier, defaultQualifier));
	}

	public String getStartTableName() {
		return startTableName;
	}

	public void setStartTableName(String newStartTableName) {
		String oldStartTableName = startTableName;
		startTableName = newStartTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION__START_TABLE_NAME, oldStartTableName, startTableName));
	}

	public YesNoChoice getDynamicallyAddTables() {
		return dynamicallyAddTables;
	}

	public void setDynamicallyAddTables(YesNoChoice newDynamicallyAddTables) {
		YesNoChoice oldDynamicallyAddTables = dynamicallyAddTables;
		dynamicallyAddTables = newDynamicallyAddTables == null ? DYNAMICALLY_ADD_TABLES_EDEFAULT : newDynamicallyAddTables;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION__DYNAMICALLY_ADD_TABLES, oldDynamicallyAddTables, dynamicallyAddTables));
	}

	public YesNoChoice getModifySelectionCriteria() {
		return modifySelectionCriteria;
	}

	public void setModifySelectionCriteria(YesNoChoice newModifySelectionCriteria) {
		YesNoChoice oldModifySelectionCriteria = modifySelectionCriteria;
		modifySelectionCriteria = newModifySelectionCriteria == null ? MODIFY_SELECTION_CRITERIA_EDEFAULT : newModifySelectionCriteria;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION__MODIFY_SELECTION_CRITERIA, oldModifySelectionCriteria, modifySelectionCriteria));
	}

	public YesNoChoice getSaveDefinitionChanges() {
		return saveDefinitionChanges;
	}

	public void setSaveDefinitionChanges(YesNoChoice newSaveDefinitionChanges) {
		YesNoChoice oldSaveDefinitionChanges = saveDefinitionChanges;
		saveDefinitionChanges = newSaveDefinitionChanges == null ? SAVE_DEFINITION_CHANGES_EDEFAULT : newSaveDefinitionChanges;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION__SAVE_DEFINITION_CHANGES, oldSaveDefinitionChanges, saveDefinitionChanges));
	}

	public YesNoChoice getUseNew() {
		return useNew;
	}

	public void setUseNew(YesNoChoice newUseNew) {
		YesNoChoice oldUseNew = useNew;
		useNew = newUseNew == null ? USE_NEW_EDEFAULT : newUseNew;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION__USE_NEW, oldUseNew, useNew));
	}

	public PointAndShootState getPointAndShootState() {
		return pointAndShootState;
	}

	public NotificationChain basicSetPointAndShootState(PointAndShootState newPointAndShootState, NotificationChain msgs) {
		PointAndShootState oldPointAndShootState = pointAndShootState;
		pointAndShootState = newPointAndShootState;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION__POINT_AND_SHOOT_STATE, oldPointAndShootState, newPointAndShootState);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPointAndShootState(PointAndShootState newPointAndShootState) {
		if (newPointAndShootState != pointAndShootState) {
			NotificationChain msgs = null;
			if (pointAndShootState != null)
				msgs = ((InternalEObject)pointAndShootState).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DistributedPackage.ACCESS_DEFINITION__POINT_AND_SHOOT_STATE, null, msgs);
			if (newPointAndShootState != null)
				msgs = ((InternalEObject)newPointAndShootState).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DistributedPackage.ACCESS_DEFINITION__POINT_AND_SHOOT_STATE, null, msgs);
			msgs = basicSetPointAndShootState(newPointAndShootState, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.ACCESS_DEFINITION__POINT_AND_SHOOT_STATE, newPointAndShootState, newPointAndShootState));
	}

	public EList<Table> getTables() {
		if (tables == null) {
			tables = new EObjectContainmentEList<Table>(Table.class, this, DistributedPackage.ACCESS_DEFINITION__TABLES);
		}
		return tables;
	}

	public EList<AccessDefinitionRelationship> getRelationships() {
		if (relationships == null) {
			relationships = new EObjectContainmentEList<AccessDefinitionRelationship>(AccessDefinitionRelationship.class, this, DistributedPackage.ACCESS_DEFINITION__RELATIONSHIPS);
		}
		return relationships;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DistributedPackage.ACCESS_DEFINITION__POINT_AND_SHOOT_STATE:
				return basicSetPointAndShootState(null, msgs);
			case DistributedPackage.ACCESS_DEFINITION__TABLES:
				return ((InternalEList<?>)getTables()).basicRemove(otherEnd, msgs);
			case DistributedPackage.ACCESS_DEFINITION__RELATIONSHIPS:
				return ((InternalEList<?>)getRelationships()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.ACCESS_DEFINITION__NAME:
				return getName();
			case DistributedPackage.ACCESS_DEFINITION__DEFAULT_QUALIFIER:
				return getDefaultQualifier();
			case DistributedPackage.ACCESS_DEFINITION__START_TABLE_NAME:
				return getStartTableName();
			case DistributedPackage.ACCESS_DEFINITION__DYNAMICALLY_ADD_TABLES:
				return getDynamicallyAddTables();
			case DistributedPackage.ACCESS_DEFINITION__MODIFY_SELECTION_CRITERIA:
				return getModifySelectionCriteria();
			case DistributedPackage.ACCESS_DEFINITION__SAVE_DEFINITION_CHANGES:
				return getSaveDefinitionChanges();
			case DistributedPackage.ACCESS_DEFINITION__USE_NEW:
				return getUseNew();
			case DistributedPackage.ACCESS_DEFINITION__POINT_AND_SHOOT_STATE:
				return getPointAndShootState();
			case DistributedPackage.ACCESS_DEFINITION__TABLES:
				return getTables();
			case DistributedPackage.ACCESS_DEFINITION__RELATIONSHIPS:
				return getRelationships();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.ACCESS_DEFINITION__NAME:
				setName((String)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION__DEFAULT_QUALIFIER:
				setDefaultQualifier((String)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION__START_TABLE_NAME:
				setStartTableName((String)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION__DYNAMICALLY_ADD_TABLES:
				setDynamicallyAddTables((YesNoChoice)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION__MODIFY_SELECTION_CRITERIA:
				setModifySelectionCriteria((YesNoChoice)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION__SAVE_DEFINITION_CHANGES:
				setSaveDefinitionChanges((YesNoChoice)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION__USE_NEW:
				setUseNew((YesNoChoice)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION__POINT_AND_SHOOT_STATE:
				setPointAndShootState((PointAndShootState)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION__TABLES:
				getTables().clear();
				getTables().addAll((Collection<? extends Table>)newValue);
				return;
			case DistributedPackage.ACCESS_DEFINITION__RELATIONSHIPS:
				getRelationships().clear();
				getRelationships().addAll((Collection<? extends AccessDefinitionRelationship>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.ACCESS_DEFINITION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION__DEFAULT_QUALIFIER:
				setDefaultQualifier(DEFAULT_QUALIFIER_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION__START_TABLE_NAME:
				setStartTableName(START_TABLE_NAME_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION__DYNAMICALLY_ADD_TABLES:
				setDynamicallyAddTables(DYNAMICALLY_ADD_TABLES_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION__MODIFY_SELECTION_CRITERIA:
				setModifySelectionCriteria(MODIFY_SELECTION_CRITERIA_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION__SAVE_DEFINITION_CHANGES:
				setSaveDefinitionChanges(SAVE_DEFINITION_CHANGES_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION__USE_NEW:
				setUseNew(USE_NEW_EDEFAULT);
				return;
			case DistributedPackage.ACCESS_DEFINITION__POINT_AND_SHOOT_STATE:
				setPointAndShootState((PointAndShootState)null);
				return;
			case DistributedPackage.ACCESS_DEFINITION__TABLES:
				getTables().clear();
				return;
			case DistributedPackage.ACCESS_DEFINITION__RELATIONSHIPS:
				getRelationships().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.ACCESS_DEFINITION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DistributedPackage.ACCESS_DEFINITION__DEFAULT_QUALIFIER:
				return DEFAULT_QUALIFIER_EDEFAULT == null ? defaultQualifier != null : !DEFAULT_QUALIFIER_EDEFAULT.equals(defaultQualifier);
			case DistributedPackage.ACCESS_DEFINITION__START_TABLE_NAME:
				return START_TABLE_NAME_EDEFAULT == null ? startTableName != null : !START_TABLE_NAME_EDEFAULT.equals(startTableName);
			case DistributedPackage.ACCESS_DEFINITION__DYNAMICALLY_ADD_TABLES:
				return dynamicallyAddTables != DYNAMICALLY_ADD_TABLES_EDEFAULT;
			case DistributedPackage.ACCESS_DEFINITION__MODIFY_SELECTION_CRITERIA:
				return modifySelectionCriteria != MODIFY_SELECTION_CRITERIA_EDEFAULT;
			case DistributedPackage.ACCESS_DEFINITION__SAVE_DEFINITION_CHANGES:
				return saveDefinitionChanges != SAVE_DEFINITION_CHANGES_EDEFAULT;
			case DistributedPackage.ACCESS_DEFINITION__USE_NEW:
				return useNew != USE_NEW_EDEFAULT;
			case DistributedPackage.ACCESS_DEFINITION__POINT_AND_SHOOT_STATE:
				return pointAndShootState != null;
			case DistributedPackage.ACCESS_DEFINITION__TABLES:
				return tables != null && !tables.isEmpty();
			case DistributedPackage.ACCESS_DEFINITION__RELATIONSHIPS:
				return relationships != null && !relationships.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", defaultQualifier: ");
		result.append(defaultQualifier);
		result.append(", startTableName: ");
		result.append(startTableName);
		result.append(", dynamicallyAddTables: ");
		result.append(dynamicallyAddTables);
		result.append(", modifySelectionCriteria: ");
		result.append(modifySelectionCriteria);
		result.append(", saveDefinitionChanges: ");
		result.append(saveDefinitionChanges);
		result.append(", useNew: ");
		result.append(useNew);
		result.append(')');
		return result.toString();
	}

} //AccessDefinitionImpl
