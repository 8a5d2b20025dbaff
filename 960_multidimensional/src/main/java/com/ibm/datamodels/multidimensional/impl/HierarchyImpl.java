package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.AttributeGroup;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Name;
import com.ibm.datamodels.multidimensional.SortType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Hierarchy</b></em>'.
 * @generated
 */
public class HierarchyImpl extends ObjectImpl implements Hierarchy {
	protected EList<Level> level;

	protected EList<Attribute> attribute;

	protected static final boolean RAGGED_EDEFAULT = false;

	protected boolean ragged = RAGGED_EDEFAULT;

	protected static final boolean BALANCED_EDEFAULT = false;

	protected boolean balanced = BALANCED_EDEFAULT;

	protected static final boolean PARENT_CHILD_EDEFAULT = false;

	protected boolean parentChild = PARENT_CHILD_EDEFAULT;

	protected EList<AttributeGroup> attributeGroup;

	protected static final int CARDINALITY_EDEFAULT = 0;

	protected int cardinality = CARDINALITY_EDEFAULT;

	protected static final String EXTERNAL_NAME_EDEFAULT = null;

	protected String externalName = EXTERNAL_NAME_EDEFAULT;

	protected static final int EXTERNAL_NUMBER_OF_LEVELS_EDEFAULT = 0;

	protected int externalNumberOfLevels = EXTERNAL_NUMBER_OF_LEVELS_EDEFAULT;

	protected static final boolean IS_WIDE_FAN_EDEFAULT = false;

	protected boolean isWideFan = IS_WIDE_FAN_EDEFAULT;

	protected static final boolean MULTI_ROOT_EDEFAULT = false;

	protected boolean multiRoot = MULTI_ROOT_EDEFAULT;

	protected EList<Name> rootCaption;

	protected static final String ROOT_MUN_EDEFAULT = null;

	protected String rootMUN = ROOT_MUN_EDEFAULT;

	protected static final String ROOT_MEMBER_EDEFAULT = null;

	protected String rootMember = ROOT_MEMBER_EDEFAULT;

	protected static final SortType SORTED_HIERARCHY_EDEFAULT = SortType.NONE;

	protected SortType sortedHierarchy = SORTED_HIERARCHY_EDEFAULT;

	/**
	 * @generated
	 */
	public HierarchyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.HIERARCHY;
	}

	public Dimension getDimension() {
		if (eContainerFeatureID() != MultidimensionalModelPackage.HIERARCHY__DIMENSION) return null;
		return (Dimension)eInternalContainer();
	}

	public NotificationChain basicSetDimension(Dimension newDimension, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDimension, MultidimensionalModelPackage.HIERARCHY__DIMENSION, msgs);
		return msgs;
	}

	public void setDimension(Dimension newDimension) {
		if (newDimension != eInternalContainer() || (eContainerFeatureID() != MultidimensionalModelPackage.HIERARCHY__DIMENSION && newDimension != null)) {
			if (EcoreUtil.isAncestor(this, newDimension))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDimension != null)
				msgs = ((InternalEObject)newDimension).eInverseAdd(this, MultidimensionalModelPackage.DIMENSION__HIERARCHY, Dimension.class, msgs);
			msgs = basicSetDimension(newDimension, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.HIERARCHY__DIMENSION, newDimension, newDimension));
	}

	public EList<Level> getLevel() {
		if (level == null) {
			level = new EObjectContainmentEList<Level>(Level.class, this, MultidimensionalModelPackage.HIERARCHY__LEVEL);
		}
		return level;
	}

	public EList<Attribute> getAttribute() {
		if (attribute == null) {
			attribute = new EObjectContainmentEList<Attribute>(Attribute.class, this, MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE);
		}
		return attribute;
	}

	public boolean isRagged() {
		return ragged;
	}

	public void setRagged(boolean newRagged) {
		boolean oldRagged = ragged;
		ragged = newRagged;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.HIERARCHY__RAGGED, oldRagged, ragged));
	}

	public boolean isBalanced() {
		return balanced;
	}

	public void setBalanced(boolean newBalanced) {
		boolean oldBalanced = balanced;
		balanced = newBalanced;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.HIERARCHY__BALANCED, oldBalanced, balanced));
	}

	public boolean isParentChild() {
		return parentChild;
	}

	public void setParentChild(boolean newParentChild) {
		boolean oldParentChild = parentChild;
		parentChild = newParentChild;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.HIERARCHY__PARENT_CHILD, oldParentChild, parentChild));
	}

	public EList<AttributeGroup> getAttributeGroup() {
		if (attributeGroup == null) {
			attributeGroup = new EObjectContainmentEList<AttributeGroup>(AttributeGroup.class, this, MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE_GROUP);
		}
		return attributeGroup;
	}

	public int getCardinality() {
		return cardinality;
	}

	public void setCardinality(int newCardinality) {
		int oldCardinality = cardinality;
		cardinality = newCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.HIERARCHY__CARDINALITY, oldCardinality, cardinality));
	}

	public String getExternalName() {
		return externalName;
	}

	public void setExternalName(String newExternalName) {
		String oldExternalName = externalName;
		externalName = newExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.HIERARCHY__EXTERNAL_NAME, oldExternalName, externalName));
	}

	public int getExternalNumberOfLevels() {
		return externalNumberOfLevels;
	}

	public void setExternalNumberOfLevels(int newExternalNumberOfLevels) {
		int oldExternalNumberOfLevels = externalNumberOfLevels;
		externalNumberOfLevels = newExternalNumberOfLevels;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.HIERARCHY__EXTERNAL_NUMBER_OF_LEVELS, oldExternalNumberOfLevels, externalNumberOfLevels));
	}

	public boolean isWideFan() {
		return isWideFan;
	}

	public void setIsWideFan(boolean newIsWideFan) {
		boolean oldIsWideFan = isWideFan;
		isWideFan = newIsWideFan;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.HIERARCHY__IS_WIDE_FAN, oldIsWideFan, isWideFan));
	}

	public boolean isMultiRoot() {
		return multiRoot;
	}

	public void setMultiRoot(boolean newMultiRoot) {
		boolean oldMultiRoot = multiRoot;
		multiRoot = newMultiRoot;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.HIERARCHY__MULTI_ROOT, oldMultiRoot, multiRoot));
	}

	public EList<Name> getRootCaption() {
		if (rootCaption == null) {
			rootCaption = new EObjectContainmentEList<Name>(Name.class, this, MultidimensionalModelPackage.HIERARCHY__ROOT_CAPTION);
		}
		return rootCaption;
	}

	public String getRootMUN() {
		return rootMUN;
	}

	public void setRootMUN(String newRootMUN) {
		String oldRootMUN = rootMUN;
		rootMUN = newRootMUN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.HIERARCHY__ROOT_MUN, oldRootMUN, rootMUN));
	}

	public String getRootMember() {
		return rootMember;
	}

	public void setRootMember(String newRootMember) {
		String oldRootMember = rootMember;
		rootMember = newRootMember;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.HIERARCHY__ROOT_MEMBER, oldRootMember, rootMember));
	}

	public SortType getSortedHierarchy() {
		return sortedHierarchy;
	}

	public void setSortedHierarchy(SortType newSortedHierarchy) {
		SortType oldSortedHierarchy = sortedHierarchy;
		sortedHierarchy = newSortedHierarchy == null ? SORTED_HIERARCHY_EDEFAULT : newSortedHierarchy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.HIERARCHY__SORTED_HIERARCHY, oldSortedHierarchy, sortedHierarchy));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.HIERARCHY__DIMENSION:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDimension((Dimension)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.HIERARCHY__DIMENSION:
				return basicSetDimension(null, msgs);
			case MultidimensionalModelPackage.HIERARCHY__LEVEL:
				return ((InternalEList<?>)getLevel()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE:
				return ((InternalEList<?>)getAttribute()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE_GROUP:
				return ((InternalEList<?>)getAttributeGroup()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.HIERARCHY__ROOT_CAPTION:
				return ((InternalEList<?>)getRootCaption()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MultidimensionalModelPackage.HIERARCHY__DIMENSION:
				return eInternalContainer().eInverseRemove(this, MultidimensionalModelPackage.DIMENSION__HIERARCHY, Dimension.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.HIERARCHY__DIMENSION:
				return getDimension();
			case MultidimensionalModelPackage.HIERARCHY__LEVEL:
				return getLevel();
			case MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE:
				return getAttribute();
			case MultidimensionalModelPackage.HIERARCHY__RAGGED:
				return isRagged();
			case MultidimensionalModelPackage.HIERARCHY__BALANCED:
				return isBalanced();
			case MultidimensionalModelPackage.HIERARCHY__PARENT_CHILD:
				return isParentChild();
			case MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE_GROUP:
				return getAttributeGroup();
			case MultidimensionalModelPackage.HIERARCHY__CARDINALITY:
				return getCardinality();
			case MultidimensionalModelPackage.HIERARCHY__EXTERNAL_NAME:
				return getExternalName();
			case MultidimensionalModelPackage.HIERARCHY__EXTERNAL_NUMBER_OF_LEVELS:
				return getExternalNumberOfLevels();
			case MultidimensionalModelPackage.HIERARCHY__IS_WIDE_FAN:
				return isWideFan();
			case MultidimensionalModelPackage.HIERARCHY__MULTI_ROOT:
				return isMultiRoot();
			case MultidimensionalModelPackage.HIERARCHY__ROOT_CAPTION:
				return getRootCaption();
			case MultidimensionalModelPackage.HIERARCHY__ROOT_MUN:
				return getRootMUN();
			case MultidimensionalModelPackage.HIERARCHY__ROOT_MEMBER:
				return getRootMember();
			case MultidimensionalModelPackage.HIERARCHY__SORTED_HIERARCHY:
				return getSortedHierarchy();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.HIERARCHY__DIMENSION:
				setDimension((Dimension)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__LEVEL:
				getLevel().clear();
				getLevel().addAll((Collection<? extends Level>)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE:
				getAttribute().clear();
				getAttribute().addAll((Collection<? extends Attribute>)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__RAGGED:
				setRagged((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__BALANCED:
				setBalanced((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__PARENT_CHILD:
				setParentChild((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE_GROUP:
				getAttributeGroup().clear();
				getAttributeGroup().addAll((Collection<? extends AttributeGroup>)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__CARDINALITY:
				setCardinality((Integer)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__EXTERNAL_NAME:
				setExternalName((String)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__EXTERNAL_NUMBER_OF_LEVELS:
				setExternalNumberOfLevels((Integer)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__IS_WIDE_FAN:
				setIsWideFan((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__MULTI_ROOT:
				setMultiRoot((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__ROOT_CAPTION:
				getRootCaption().clear();
				getRootCaption().addAll((Collection<? extends Name>)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__ROOT_MUN:
				setRootMUN((String)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__ROOT_MEMBER:
				setRootMember((String)newValue);
				return;
			case MultidimensionalModelPackage.HIERARCHY__SORTED_HIERARCHY:
				setSortedHierarchy((SortType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.HIERARCHY__DIMENSION:
				setDimension((Dimension)null);
				return;
			case MultidimensionalModelPackage.HIERARCHY__LEVEL:
				getLevel().clear();
				return;
			case MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE:
				getAttribute().clear();
				return;
			case MultidimensionalModelPackage.HIERARCHY__RAGGED:
				setRagged(RAGGED_EDEFAULT);
				return;
			case MultidimensionalModelPackage.HIERARCHY__BALANCED:
				setBalanced(BALANCED_EDEFAULT);
				return;
			case MultidimensionalModelPackage.HIERARCHY__PARENT_CHILD:
				setParentChild(PARENT_CHILD_EDEFAULT);
				return;
			case MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE_GROUP:
				getAttributeGroup().clear();
				return;
			case MultidimensionalModelPackage.HIERARCHY__CARDINALITY:
				setCardinality(CARDINALITY_EDEFAULT);
				return;
			case MultidimensionalModelPackage.HIERARCHY__EXTERNAL_NAME:
				setExternalName(EXTERNAL_NAME_EDEFAULT);
				return;
			case MultidimensionalModelPackage.HIERARCHY__EXTERNAL_NUMBER_OF_LEVELS:
				setExternalNumberOfLevels(EXTERNAL_NUMBER_OF_LEVELS_EDEFAULT);
				return;
			case MultidimensionalModelPackage.HIERARCHY__IS_WIDE_FAN:
				setIsWideFan(IS_WIDE_FAN_EDEFAULT);
				return;
			case MultidimensionalModelPackage.HIERARCHY__MULTI_ROOT:
				setMultiRoot(MULTI_ROOT_EDEFAULT);
				return;
			case MultidimensionalModelPackage.HIERARCHY__ROOT_CAPTION:
				getRootCaption().clear();
				return;
			case MultidimensionalModelPackage.HIERARCHY__ROOT_MUN:
				setRootMUN(ROOT_MUN_EDEFAULT);
				return;
			case MultidimensionalModelPackage.HIERARCHY__ROOT_MEMBER:
				setRootMember(ROOT_MEMBER_EDEFAULT);
				return;
			case MultidimensionalModelPackage.HIERARCHY__SORTED_HIERARCHY:
				setSortedHierarchy(SORTED_HIERARCHY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.HIERARCHY__DIMENSION:
				return getDimension() != null;
			case MultidimensionalModelPackage.HIERARCHY__LEVEL:
				return level != null && !level.isEmpty();
			case MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE:
				return attribute != null && !attribute.isEmpty();
			case MultidimensionalModelPackage.HIERARCHY__RAGGED:
				return ragged != RAGGED_EDEFAULT;
			case MultidimensionalModelPackage.HIERARCHY__BALANCED:
				return balanced != BALANCED_EDEFAULT;
			case MultidimensionalModelPackage.HIERARCHY__PARENT_CHILD:
				return parentChild != PARENT_CHILD_EDEFAULT;
			case MultidimensionalModelPackage.HIERARCHY__ATTRIBUTE_GROUP:
				return attributeGroup != null && !attributeGroup.isEmpty();
			case MultidimensionalModelPackage.HIERARCHY__CARDINALITY:
				return cardinality != CARDINALITY_EDEFAULT;
			case MultidimensionalModelPackage.HIERARCHY__EXTERNAL_NAME:
				return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
			case MultidimensionalModelPackage.HIERARCHY__EXTERNAL_NUMBER_OF_LEVELS:
				return externalNumberOfLevels != EXTERNAL_NUMBER_OF_LEVELS_EDEFAULT;
			case MultidimensionalModelPackage.HIERARCHY__IS_WIDE_FAN:
				return isWideFan != IS_WIDE_FAN_EDEFAULT;
			case MultidimensionalModelPackage.HIERARCHY__MULTI_ROOT:
				return multiRoot != MULTI_ROOT_EDEFAULT;
			case MultidimensionalModelPackage.HIERARCHY__ROOT_CAPTION:
				return rootCaption != null && !rootCaption.isEmpty();
			case MultidimensionalModelPackage.HIERARCHY__ROOT_MUN:
				return ROOT_MUN_EDEFAULT == null ? rootMUN != null : !ROOT_MUN_EDEFAULT.equals(rootMUN);
			case MultidimensionalModelPackage.HIERARCHY__ROOT_MEMBER:
				return ROOT_MEMBER_EDEFAULT == null ? rootMember != null : !ROOT_MEMBER_EDEFAULT.equals(rootMember);
			case MultidimensionalModelPackage.HIERARCHY__SORTED_HIERARCHY:
				return sortedHierarchy != SORTED_HIERARCHY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ragged: ");
		result.append(ragged);
		result.append(", balanced: ");
		result.append(balanced);
		result.append(", parentChild: ");
		result.append(parentChild);
		result.append(", cardinality: ");
		result.append(cardinality);
		result.append(", externalName: ");
		result.append(externalName);
		result.append(", externalNumberOfLevels: ");
		result.append(externalNumberOfLevels);
		result.append(", isWideFan: ");
		result.append(isWideFan);
		result.append(", multiRoot: ");
		result.append(multiRoot);
		result.append(", rootMUN: ");
		result.append(rootMUN);
		result.append(", rootMember: ");
		result.append(rootMember);
		result.append(", sortedHierarchy: ");
		result.append(sortedHierarchy);
		result.append(')');
		return result.toString();
	}

} //HierarchyImpl
