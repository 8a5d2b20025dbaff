package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DimensionType;
import com.ibm.datamodels.multidimensional.cognos.HierarchyFolderType;
import com.ibm.datamodels.multidimensional.cognos.HierarchyType;
import com.ibm.datamodels.multidimensional.cognos.MeasureFolderType;
import com.ibm.datamodels.multidimensional.cognos.MeasureType;
import com.ibm.datamodels.multidimensional.cognos.TypeType4;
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
 * An implementation of the model object '<em><b>DimensionType</b></em>'.
 * @generated
 */
public class DimensionTypeImpl extends QuerySubjectType1Impl implements DimensionType {
	protected static final TypeType4 TYPE_EDEFAULT = TypeType4.REGULAR;

	protected TypeType4 type = TYPE_EDEFAULT;

	protected static final String ALIAS_TABLE_MAP_REF_EDEFAULT = null;

	protected String aliasTableMapRef = ALIAS_TABLE_MAP_REF_EDEFAULT;

	protected static final boolean MEMBERS_ROLLUP_EDEFAULT = false;

	protected boolean membersRollup = MEMBERS_ROLLUP_EDEFAULT;

	protected static final boolean SORT_MEMBERS_AND_ENABLE_MRF_EDEFAULT = false;

	protected boolean sortMembersAndEnableMrf = SORT_MEMBERS_AND_ENABLE_MRF_EDEFAULT;

	protected static final boolean SORT_MEMBERS_DATA_EDEFAULT = false;

	protected boolean sortMembersData = SORT_MEMBERS_DATA_EDEFAULT;

	protected static final boolean SORT_MEMBERS_METADATA_EDEFAULT = false;

	protected boolean sortMembersMetadata = SORT_MEMBERS_METADATA_EDEFAULT;

	protected EList<MeasureType> measure;

	protected EList<MeasureFolderType> measureFolder;

	protected static final String DEFAULT_HIERARCHY_EDEFAULT = null;

	protected String defaultHierarchy = DEFAULT_HIERARCHY_EDEFAULT;

	protected EList<HierarchyType> hierarchy;

	protected EList<HierarchyFolderType> hierarchyFolder;

	/**
	 * @generated
	 */
	public DimensionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.DIMENSION_TYPE;
	}

	public TypeType4 getType() {
		return type;
	}

	public void setType(TypeType4 newType) {
		TypeType4 oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DIMENSION_TYPE__TYPE, oldType, type));
	}

	public String getAliasTableMapRef() {
		return aliasTableMapRef;
	}

	public void setAliasTableMapRef(String newAliasTableMapRef) {
		String oldAliasTableMapRef = aliasTableMapRef;
		aliasTableMapRef = newAliasTableMapRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DIMENSION_TYPE__ALIAS_TABLE_MAP_REF, oldAliasTableMapRef, aliasTableMapRef));
	}

	public boolean isMembersRollup() {
		return membersRollup;
	}

	public void setMembersRollup(boolean newMembersRollup) {
		boolean oldMembersRollup = membersRollup;
		membersRollup = newMembersRollup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DIMENSION_TYPE__MEMBERS_ROLLUP, oldMembersRollup, membersRollup));
	}

	public boolean isSortMembersAndEnableMrf() {
		return sortMembersAndEnableMrf;
	}

	public void setSortMembersAndEnableMrf(boolean newSortMembersAndEnableMrf) {
		boolean oldSortMembersAndEnableMrf = sortMembersAndEnableMrf;
		sortMembersAndEnableMrf = newSortMembersAndEnableMrf;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DIMENSION_TYPE__SORT_MEMBERS_AND_ENABLE_MRF, oldSortMembersAndEnableMrf, sortMembersAndEnableMrf));
	}

	public boolean isSortMembersData() {
		return sortMembersData;
	}

	public void setSortMembersData(boolean newSortMembersData) {
		boolean oldSortMembersData = sortMembersData;
		sortMembersData = newSortMembersData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DIMENSION_TYPE__SORT_MEMBERS_DATA, oldSortMembersData, sortMembersData));
	}

	public boolean isSortMembersMetadata() {
		return sortMembersMetadata;
	}

	public void setSortMembersMetadata(boolean newSortMembersMetadata) {
		boolean oldSortMembersMetadata = sortMembersMetadata;
		sortMembersMetadata = newSortMembersMetadata;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DIMENSION_TYPE__SORT_MEMBERS_METADATA, oldSortMembersMetadata, sortMembersMetadata));
	}

	public EList<MeasureType> getMeasure() {
		if (measure == null) {
			measure = new EObjectContainmentEList<MeasureType>(MeasureType.class, this, CognosModelPackage.DIMENSION_TYPE__MEASURE);
		}
		return measure;
	}

	public EList<MeasureFolderType> getMeasureFolder() {
		if (measureFolder == null) {
			measureFolder = new EObjectContainmentEList<MeasureFolderType>(MeasureFolderType.class, this, CognosModelPackage.DIMENSION_TYPE__MEASURE_FOLDER);
		}
		return measureFolder;
	}

	public String getDefaultHierarchy() {
		return defaultHierarchy;
	}

	public void setDefaultHierarchy(String newDefaultHierarchy) {
		String oldDefaultHierarchy = defaultHierarchy;
		defaultHierarchy = newDefaultHierarchy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DIMENSION_TYPE__DEFAULT_HIERARCHY, oldDefaultHierarchy, defaultHierarchy));
	}

	public EList<HierarchyType> getHierarchy() {
		if (hierarchy == null) {
			hierarchy = new EObjectContainmentEList<HierarchyType>(HierarchyType.class, this, CognosModelPackage.DIMENSION_TYPE__HIERARCHY);
		}
		return hierarchy;
	}

	public EList<HierarchyFolderType> getHierarchyFolder() {
		if (hierarchyFolder == null) {
			hierarchyFolder = new EObjectContainmentEList<HierarchyFolderType>(HierarchyFolderType.class, this, CognosModelPackage.DIMENSION_TYPE__HIERARCHY_FOLDER);
		}
		return hierarchyFolder;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.DIMENSION_TYPE__MEASURE:
				return ((InternalEList<?>)getMeasure()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.DIMENSION_TYPE__MEASURE_FOLDER:
				return ((InternalEList<?>)getMeasureFolder()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.DIMENSION_TYPE__HIERARCHY:
				return ((InternalEList<?>)getHierarchy()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.DIMENSION_TYPE__HIERARCHY_FOLDER:
				return ((InternalEList<?>)getHierarchyFolder()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.DIMENSION_TYPE__TYPE:
				return getType();
			case CognosModelPackage.DIMENSION_TYPE__ALIAS_TABLE_MAP_REF:
				return getAliasTableMapRef();
			case CognosModelPackage.DIMENSION_TYPE__MEMBERS_ROLLUP:
				return isMembersRollup();
			case CognosModelPackage.DIMENSION_TYPE__SORT_MEMBERS_AND_ENABLE_MRF:
				return isSortMembersAndEnableMrf();
			case CognosModelPackage.DIMENSION_TYPE__SORT_MEMBERS_DATA:
				return isSortMembersData();
			case CognosModelPackage.DIMENSION_TYPE__SORT_MEMBERS_METADATA:
				return isSortMembersMetadata();
			case CognosModelPackage.DIMENSION_TYPE__MEASURE:
				return getMeasure();
			case CognosModelPackage.DIMENSION_TYPE__MEASURE_FOLDER:
				return getMeasureFolder();
			case CognosModelPackage.DIMENSION_TYPE__DEFAULT_HIERARCHY:
				return getDefaultHierarchy();
			case CognosModelPackage.DIMENSION_TYPE__HIERARCHY:
				return getHierarchy();
			case CognosModelPackage.DIMENSION_TYPE__HIERARCHY_FOLDER:
				return getHierarchyFolder();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.DIMENSION_TYPE__TYPE:
				setType((TypeType4)newValue);
				return;
			case CognosModelPackage.DIMENSION_TYPE__ALIAS_TABLE_MAP_REF:
				setAliasTableMapRef((String)newValue);
				return;
			case CognosModelPackage.DIMENSION_TYPE__MEMBERS_ROLLUP:
				setMembersRollup((Boolean)newValue);
				return;
			case CognosModelPackage.DIMENSION_TYPE__SORT_MEMBERS_AND_ENABLE_MRF:
				setSortMembersAndEnableMrf((Boolean)newValue);
				return;
			case CognosModelPackage.DIMENSION_TYPE__SORT_MEMBERS_DATA:
				setSortMembersData((Boolean)newValue);
				return;
			case CognosModelPackage.DIMENSION_TYPE__SORT_MEMBERS_METADATA:
				setSortMembersMetadata((Boolean)newValue);
				return;
			case CognosModelPackage.DIMENSION_TYPE__MEASURE:
				getMeasure().clear();
				getMeasure().addAll((Collection<? extends MeasureType>)newValue);
				return;
			case CognosModelPackage.DIMENSION_TYPE__MEASURE_FOLDER:
				getMeasureFolder().clear();
				getMeasureFolder().addAll((Collection<? extends MeasureFolderType>)newValue);
				return;
			case CognosModelPackage.DIMENSION_TYPE__DEFAULT_HIERARCHY:
				setDefaultHierarchy((String)newValue);
				return;
			case CognosModelPackage.DIMENSION_TYPE__HIERARCHY:
				getHierarchy().clear();
				getHierarchy().addAll((Collection<? extends HierarchyType>)newValue);
				return;
			case CognosModelPackage.DIMENSION_TYPE__HIERARCHY_FOLDER:
				getHierarchyFolder().clear();
				getHierarchyFolder().addAll((Collection<? extends HierarchyFolderType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DIMENSION_TYPE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case CognosModelPackage.DIMENSION_TYPE__ALIAS_TABLE_MAP_REF:
				setAliasTableMapRef(ALIAS_TABLE_MAP_REF_EDEFAULT);
				return;
			case CognosModelPackage.DIMENSION_TYPE__MEMBERS_ROLLUP:
				setMembersRollup(MEMBERS_ROLLUP_EDEFAULT);
				return;
			case CognosModelPackage.DIMENSION_TYPE__SORT_MEMBERS_AND_ENABLE_MRF:
				setSortMembersAndEnableMrf(SORT_MEMBERS_AND_ENABLE_MRF_EDEFAULT);
				return;
			case CognosModelPackage.DIMENSION_TYPE__SORT_MEMBERS_DATA:
				setSortMembersData(SORT_MEMBERS_DATA_EDEFAULT);
				return;
			case CognosModelPackage.DIMENSION_TYPE__SORT_MEMBERS_METADATA:
				setSortMembersMetadata(SORT_MEMBERS_METADATA_EDEFAULT);
				return;
			case CognosModelPackage.DIMENSION_TYPE__MEASURE:
				getMeasure().clear();
				return;
			case CognosModelPackage.DIMENSION_TYPE__MEASURE_FOLDER:
				getMeasureFolder().clear();
				return;
			case CognosModelPackage.DIMENSION_TYPE__DEFAULT_HIERARCHY:
				setDefaultHierarchy(DEFAULT_HIERARCHY_EDEFAULT);
				return;
			case CognosModelPackage.DIMENSION_TYPE__HIERARCHY:
				getHierarchy().clear();
				return;
			case CognosModelPackage.DIMENSION_TYPE__HIERARCHY_FOLDER:
				getHierarchyFolder().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DIMENSION_TYPE__TYPE:
				return type != TYPE_EDEFAULT;
			case CognosModelPackage.DIMENSION_TYPE__ALIAS_TABLE_MAP_REF:
				return ALIAS_TABLE_MAP_REF_EDEFAULT == null ? aliasTableMapRef != null : !ALIAS_TABLE_MAP_REF_EDEFAULT.equals(aliasTableMapRef);
			case CognosModelPackage.DIMENSION_TYPE__MEMBERS_ROLLUP:
				return membersRollup != MEMBERS_ROLLUP_EDEFAULT;
			case CognosModelPackage.DIMENSION_TYPE__SORT_MEMBERS_AND_ENABLE_MRF:
				return sortMembersAndEnableMrf != SORT_MEMBERS_AND_ENABLE_MRF_EDEFAULT;
			case CognosModelPackage.DIMENSION_TYPE__SORT_MEMBERS_DATA:
				return sortMembersData != SORT_MEMBERS_DATA_EDEFAULT;
			case CognosModelPackage.DIMENSION_TYPE__SORT_MEMBERS_METADATA:
				return sortMembersMetadata != SORT_MEMBERS_METADATA_EDEFAULT;
			case CognosModelPackage.DIMENSION_TYPE__MEASURE:
				return measure != null && !measure.isEmpty();
			case CognosModelPackage.DIMENSION_TYPE__MEASURE_FOLDER:
				return measureFolder != null && !measureFolder.isEmpty();
			case CognosModelPackage.DIMENSION_TYPE__DEFAULT_HIERARCHY:
				return DEFAULT_HIERARCHY_EDEFAULT == null ? defaultHierarchy != null : !DEFAULT_HIERARCHY_EDEFAULT.equals(defaultHierarchy);
			case CognosModelPackage.DIMENSION_TYPE__HIERARCHY:
				return hierarchy != null && !hierarchy.isEmpty();
			case CognosModelPackage.DIMENSION_TYPE__HIERARCHY_FOLDER:
				return hierarchyFolder != null && !hierarchyFolder.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", aliasTableMapRef: ");
		result.append(aliasTableMapRef);
		result.append(", membersRollup: ");
		result.append(membersRollup);
		result.append(", sortMembersAndEnableMrf: ");
		result.append(sortMembersAndEnableMrf);
		result.append(", sortMembersData: ");
		result.append(sortMembersData);
		result.append(", sortMembersMetadata: ");
		result.append(sortMembersMetadata);
		result.append(", defaultHierarchy: ");
		result.append(defaultHierarchy);
		result.append(')');
		return result.toString();
	}

} //DimensionTypeImpl
