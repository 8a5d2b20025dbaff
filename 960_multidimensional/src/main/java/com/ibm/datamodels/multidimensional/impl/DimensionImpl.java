package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.DimensionType;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.HierarchyGroup;
import com.ibm.datamodels.multidimensional.Measure;
import com.ibm.datamodels.multidimensional.MeasureGroup;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.SectionObject;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Dimension</b></em>'.
 * @generated
 */
public class DimensionImpl extends EntityImpl implements Dimension {
	protected static final DimensionType TYPE_EDEFAULT = DimensionType.REGULAR;

	protected DimensionType type = TYPE_EDEFAULT;

	protected EList<Hierarchy> hierarchy;

	protected EList<Measure> measure;

	protected static final String ALIAS_TABLE_MAP_REF_EDEFAULT = null;

	protected String aliasTableMapRef = ALIAS_TABLE_MAP_REF_EDEFAULT;

	protected static final String DEFAULT_HIERARCHY_EDEFAULT = null;

	protected String defaultHierarchy = DEFAULT_HIERARCHY_EDEFAULT;

	protected EList<HierarchyGroup> hierarchyGroup;

	protected EList<MeasureGroup> measureGroup;

	protected static final boolean MEMBERS_ROLLUP_EDEFAULT = false;

	protected boolean membersRollup = MEMBERS_ROLLUP_EDEFAULT;

	protected static final boolean SORT_MEMBERS_AND_ENABLE_MRF_EDEFAULT = false;

	protected boolean sortMembersAndEnableMrf = SORT_MEMBERS_AND_ENABLE_MRF_EDEFAULT;

	protected static final boolean SORT_MEMBERS_DATA_EDEFAULT = false;

	protected boolean sortMembersData = SORT_MEMBERS_DATA_EDEFAULT;

	protected static final boolean SORT_MEMBERS_METADATA_EDEFAULT = false;

	protected boolean sortMembersMetadata = SORT_MEMBERS_METADATA_EDEFAULT;

	/**
	 * @generated
	 */
	public DimensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.DIMENSION;
	}

	public SectionObject getOwnSectionobject() {
		if (eContainerFeatureID() != MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT) return null;
		return (SectionObject)eInternalContainer();
	}

	public NotificationChain basicSetOwnSectionobject(SectionObject newOwnSectionobject, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newOwnSectionobject, MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT, msgs);
		return msgs;
	}

	public void setOwnSectionobject(SectionObject newOwnSectionobject) {
		if (newOwnSectionobject != eInternalContainer() || (eContainerFeatureID() != MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT && newOwnSectionobject != null)) {
			if (EcoreUtil.isAncestor(this, newOwnSectionobject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newOwnSectionobject != null)
				msgs = ((InternalEObject)newOwnSectionobject).eInverseAdd(this, MultidimensionalModelPackage.SECTION_OBJECT__DIMENSION, SectionObject.class, msgs);
			msgs = basicSetOwnSectionobject(newOwnSectionobject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT, newOwnSectionobject, newOwnSectionobject));
	}

	public DimensionType getType() {
		return type;
	}

	public void setType(DimensionType newType) {
		DimensionType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DIMENSION__TYPE, oldType, type));
	}

	public EList<Hierarchy> getHierarchy() {
		if (hierarchy == null) {
			hierarchy = new EObjectContainmentWithInverseEList<Hierarchy>(Hierarchy.class, this, MultidimensionalModelPackage.DIMENSION__HIERARCHY, MultidimensionalModelPackage.HIERARCHY__DIMENSION);
		}
		return hierarchy;
	}

	public EList<Measure> getMeasure() {
		if (measure == null) {
			measure = new EObjectContainmentWithInverseEList<Measure>(Measure.class, this, MultidimensionalModelPackage.DIMENSION__MEASURE, MultidimensionalModelPackage.MEASURE__DIMENSION);
		}
		return measure;
	}

	public String getAliasTableMapRef() {
		return aliasTableMapRef;
	}

	public void setAliasTableMapRef(String newAliasTableMapRef) {
		String oldAliasTableMapRef = aliasTableMapRef;
		aliasTableMapRef = newAliasTableMapRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DIMENSION__ALIAS_TABLE_MAP_REF, oldAliasTableMapRef, aliasTableMapRef));
	}

	public String getDefaultHierarchy() {
		return defaultHierarchy;
	}

	public void setDefaultHierarchy(String newDefaultHierarchy) {
		String oldDefaultHierarchy = defaultHierarchy;
		defaultHierarchy = newDefaultHierarchy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DIMENSION__DEFAULT_HIERARCHY, oldDefaultHierarchy, defaultHierarchy));
	}

	public EList<HierarchyGroup> getHierarchyGroup() {
		if (hierarchyGroup == null) {
			hierarchyGroup = new EObjectContainmentEList<HierarchyGroup>(HierarchyGroup.class, this, MultidimensionalModelPackage.DIMENSION__HIERARCHY_GROUP);
		}
		return hierarchyGroup;
	}

	public EList<MeasureGroup> getMeasureGroup() {
		if (measureGroup == null) {
			measureGroup = new EObjectContainmentEList<MeasureGroup>(MeasureGroup.class, this, MultidimensionalModelPackage.DIMENSION__MEASURE_GROUP);
		}
		return measureGroup;
	}

	public boolean isMembersRollup() {
		return membersRollup;
	}

	public void setMembersRollup(boolean newMembersRollup) {
		boolean oldMembersRollup = membersRollup;
		membersRollup = newMembersRollup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DIMENSION__MEMBERS_ROLLUP, oldMembersRollup, membersRollup));
	}

	public boolean isSortMembersAndEnableMrf() {
		return sortMembersAndEnableMrf;
	}

	public void setSortMembersAndEnableMrf(boolean newSortMembersAndEnableMrf) {
		boolean oldSortMembersAndEnableMrf = sortMembersAndEnableMrf;
		sortMembersAndEnableMrf = newSortMembersAndEnableMrf;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DIMENSION__SORT_MEMBERS_AND_ENABLE_MRF, oldSortMembersAndEnableMrf, sortMembersAndEnableMrf));
	}

	public boolean isSortMembersData() {
		return sortMembersData;
	}

	public void setSortMembersData(boolean newSortMembersData) {
		boolean oldSortMembersData = sortMembersData;
		sortMembersData = newSortMembersData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DIMENSION__SORT_MEMBERS_DATA, oldSortMembersData, sortMembersData));
	}

	public boolean isSortMembersMetadata() {
		return sortMembersMetadata;
	}

	public void setSortMembersMetadata(boolean newSortMembersMetadata) {
		boolean oldSortMembersMetadata = sortMembersMetadata;
		sortMembersMetadata = newSortMembersMetadata;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DIMENSION__SORT_MEMBERS_METADATA, oldSortMembersMetadata, sortMembersMetadata));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetOwnSectionobject((SectionObject)otherEnd, msgs);
			case MultidimensionalModelPackage.DIMENSION__HIERARCHY:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getHierarchy()).basicAdd(otherEnd, msgs);
			case MultidimensionalModelPackage.DIMENSION__MEASURE:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMeasure()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT:
				return basicSetOwnSectionobject(null, msgs);
			case MultidimensionalModelPackage.DIMENSION__HIERARCHY:
				return ((InternalEList<?>)getHierarchy()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.DIMENSION__MEASURE:
				return ((InternalEList<?>)getMeasure()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.DIMENSION__HIERARCHY_GROUP:
				return ((InternalEList<?>)getHierarchyGroup()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.DIMENSION__MEASURE_GROUP:
				return ((InternalEList<?>)getMeasureGroup()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT:
				return eInternalContainer().eInverseRemove(this, MultidimensionalModelPackage.SECTION_OBJECT__DIMENSION, SectionObject.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT:
				return getOwnSectionobject();
			case MultidimensionalModelPackage.DIMENSION__TYPE:
				return getType();
			case MultidimensionalModelPackage.DIMENSION__HIERARCHY:
				return getHierarchy();
			case MultidimensionalModelPackage.DIMENSION__MEASURE:
				return getMeasure();
			case MultidimensionalModelPackage.DIMENSION__ALIAS_TABLE_MAP_REF:
				return getAliasTableMapRef();
			case MultidimensionalModelPackage.DIMENSION__DEFAULT_HIERARCHY:
				return getDefaultHierarchy();
			case MultidimensionalModelPackage.DIMENSION__HIERARCHY_GROUP:
				return getHierarchyGroup();
			case MultidimensionalModelPackage.DIMENSION__MEASURE_GROUP:
				return getMeasureGroup();
			case MultidimensionalModelPackage.DIMENSION__MEMBERS_ROLLUP:
				return isMembersRollup();
			case MultidimensionalModelPackage.DIMENSION__SORT_MEMBERS_AND_ENABLE_MRF:
				return isSortMembersAndEnableMrf();
			case MultidimensionalModelPackage.DIMENSION__SORT_MEMBERS_DATA:
				return isSortMembersData();
			case MultidimensionalModelPackage.DIMENSION__SORT_MEMBERS_METADATA:
				return isSortMembersMetadata();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT:
				setOwnSectionobject((SectionObject)newValue);
				return;
			case MultidimensionalModelPackage.DIMENSION__TYPE:
				setType((DimensionType)newValue);
				return;
			case MultidimensionalModelPackage.DIMENSION__HIERARCHY:
				getHierarchy().clear();
				getHierarchy().addAll((Collection<? extends Hierarchy>)newValue);
				return;
			case MultidimensionalModelPackage.DIMENSION__MEASURE:
				getMeasure().clear();
				getMeasure().addAll((Collection<? extends Measure>)newValue);
				return;
			case MultidimensionalModelPackage.DIMENSION__ALIAS_TABLE_MAP_REF:
				setAliasTableMapRef((String)newValue);
				return;
			case MultidimensionalModelPackage.DIMENSION__DEFAULT_HIERARCHY:
				setDefaultHierarchy((String)newValue);
				return;
			case MultidimensionalModelPackage.DIMENSION__HIERARCHY_GROUP:
				getHierarchyGroup().clear();
				getHierarchyGroup().addAll((Collection<? extends HierarchyGroup>)newValue);
				return;
			case MultidimensionalModelPackage.DIMENSION__MEASURE_GROUP:
				getMeasureGroup().clear();
				getMeasureGroup().addAll((Collection<? extends MeasureGroup>)newValue);
				return;
			case MultidimensionalModelPackage.DIMENSION__MEMBERS_ROLLUP:
				setMembersRollup((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.DIMENSION__SORT_MEMBERS_AND_ENABLE_MRF:
				setSortMembersAndEnableMrf((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.DIMENSION__SORT_MEMBERS_DATA:
				setSortMembersData((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.DIMENSION__SORT_MEMBERS_METADATA:
				setSortMembersMetadata((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT:
				setOwnSectionobject((SectionObject)null);
				return;
			case MultidimensionalModelPackage.DIMENSION__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DIMENSION__HIERARCHY:
				getHierarchy().clear();
				return;
			case MultidimensionalModelPackage.DIMENSION__MEASURE:
				getMeasure().clear();
				return;
			case MultidimensionalModelPackage.DIMENSION__ALIAS_TABLE_MAP_REF:
				setAliasTableMapRef(ALIAS_TABLE_MAP_REF_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DIMENSION__DEFAULT_HIERARCHY:
				setDefaultHierarchy(DEFAULT_HIERARCHY_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DIMENSION__HIERARCHY_GROUP:
				getHierarchyGroup().clear();
				return;
			case MultidimensionalModelPackage.DIMENSION__MEASURE_GROUP:
				getMeasureGroup().clear();
				return;
			case MultidimensionalModelPackage.DIMENSION__MEMBERS_ROLLUP:
				setMembersRollup(MEMBERS_ROLLUP_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DIMENSION__SORT_MEMBERS_AND_ENABLE_MRF:
				setSortMembersAndEnableMrf(SORT_MEMBERS_AND_ENABLE_MRF_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DIMENSION__SORT_MEMBERS_DATA:
				setSortMembersData(SORT_MEMBERS_DATA_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DIMENSION__SORT_MEMBERS_METADATA:
				setSortMembersMetadata(SORT_MEMBERS_METADATA_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.DIMENSION__OWN_SECTIONOBJECT:
				return getOwnSectionobject() != null;
			case MultidimensionalModelPackage.DIMENSION__TYPE:
				return type != TYPE_EDEFAULT;
			case MultidimensionalModelPackage.DIMENSION__HIERARCHY:
				return hierarchy != null && !hierarchy.isEmpty();
			case MultidimensionalModelPackage.DIMENSION__MEASURE:
				return measure != null && !measure.isEmpty();
			case MultidimensionalModelPackage.DIMENSION__ALIAS_TABLE_MAP_REF:
				return ALIAS_TABLE_MAP_REF_EDEFAULT == null ? aliasTableMapRef != null : !ALIAS_TABLE_MAP_REF_EDEFAULT.equals(aliasTableMapRef);
			case MultidimensionalModelPackage.DIMENSION__DEFAULT_HIERARCHY:
				return DEFAULT_HIERARCHY_EDEFAULT == null ? defaultHierarchy != null : !DEFAULT_HIERARCHY_EDEFAULT.equals(defaultHierarchy);
			case MultidimensionalModelPackage.DIMENSION__HIERARCHY_GROUP:
				return hierarchyGroup != null && !hierarchyGroup.isEmpty();
			case MultidimensionalModelPackage.DIMENSION__MEASURE_GROUP:
				return measureGroup != null && !measureGroup.isEmpty();
			case MultidimensionalModelPackage.DIMENSION__MEMBERS_ROLLUP:
				return membersRollup != MEMBERS_ROLLUP_EDEFAULT;
			case MultidimensionalModelPackage.DIMENSION__SORT_MEMBERS_AND_ENABLE_MRF:
				return sortMembersAndEnableMrf != SORT_MEMBERS_AND_ENABLE_MRF_EDEFAULT;
			case MultidimensionalModelPackage.DIMENSION__SORT_MEMBERS_DATA:
				return sortMembersData != SORT_MEMBERS_DATA_EDEFAULT;
			case MultidimensionalModelPackage.DIMENSION__SORT_MEMBERS_METADATA:
				return sortMembersMetadata != SORT_MEMBERS_METADATA_EDEFAULT;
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
		result.append(", defaultHierarchy: ");
		result.append(defaultHierarchy);
		result.append(", membersRollup: ");
		result.append(membersRollup);
		result.append(", sortMembersAndEnableMrf: ");
		result.append(sortMembersAndEnableMrf);
		result.append(", sortMembersData: ");
		result.append(sortMembersData);
		result.append(", sortMembersMetadata: ");
		result.append(sortMembersMetadata);
		result.append(')');
		return result.toString();
	}

} //DimensionImpl
