package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.HierarchyType;
import com.ibm.datamodels.multidimensional.cognos.LevelType;
import com.ibm.datamodels.multidimensional.cognos.NameType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemFolderType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemType;
import com.ibm.datamodels.multidimensional.cognos.SortedHierarchyType;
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
 * An implementation of the model object '<em><b>HierarchyType</b></em>'.
 * @generated
 */
public class HierarchyTypeImpl extends ObjectTypeImpl implements HierarchyType {
	protected static final boolean BALANCED_EDEFAULT = false;

	protected boolean balanced = BALANCED_EDEFAULT;

	protected static final boolean IS_WIDE_FAN_EDEFAULT = false;

	protected boolean isWideFan = IS_WIDE_FAN_EDEFAULT;

	protected static final boolean PARENT_CHILD_EDEFAULT = false;

	protected boolean parentChild = PARENT_CHILD_EDEFAULT;

	protected static final boolean RAGGED_EDEFAULT = false;

	protected boolean ragged = RAGGED_EDEFAULT;

	protected static final java.math.BigInteger CARDINALITY_EDEFAULT = null;

	protected java.math.BigInteger cardinality = CARDINALITY_EDEFAULT;

	protected static final String EXTERNAL_NAME_EDEFAULT = null;

	protected String externalName = EXTERNAL_NAME_EDEFAULT;

	protected static final java.math.BigInteger EXTERNAL_NUMBER_OF_LEVELS_EDEFAULT = null;

	protected java.math.BigInteger externalNumberOfLevels = EXTERNAL_NUMBER_OF_LEVELS_EDEFAULT;

	protected static final SortedHierarchyType SORTED_HIERARCHY_EDEFAULT = SortedHierarchyType.NONE;

	protected SortedHierarchyType sortedHierarchy = SORTED_HIERARCHY_EDEFAULT;

	protected static final boolean MULTI_ROOT_EDEFAULT = false;

	protected boolean multiRoot = MULTI_ROOT_EDEFAULT;

	protected static final String ROOT_MEMBER_EDEFAULT = null;

	protected String rootMember = ROOT_MEMBER_EDEFAULT;

	protected static final String ROOT_MUN_EDEFAULT = null;

	protected String rootMUN = ROOT_MUN_EDEFAULT;

	protected EList<NameType> rootCaption;

	protected EList<LevelType> level;

	protected EList<QueryItemType> queryItem;

	protected EList<QueryItemFolderType> queryItemFolder;

	/**
	 * @generated
	 */
	public HierarchyTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.HIERARCHY_TYPE;
	}

	public boolean isBalanced() {
		return balanced;
	}

	public void setBalanced(boolean newBalanced) {
		boolean oldBalanced = balanced;
		balanced = newBalanced;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.HIERARCHY_TYPE__BALANCED, oldBalanced, balanced));
	}

	public boolean isIsWideFan() {
		return isWideFan;
	}

	public void setIsWideFan(boolean newIsWideFan) {
		boolean oldIsWideFan = isWideFan;
		isWideFan = newIsWideFan;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.HIERARCHY_TYPE__IS_WIDE_FAN, oldIsWideFan, isWideFan));
	}

	public boolean isParentChild() {
		return parentChild;
	}

	public void setParentChild(boolean newParentChild) {
		boolean oldParentChild = parentChild;
		parentChild = newParentChild;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.HIERARCHY_TYPE__PARENT_CHILD, oldParentChild, parentChild));
	}

	public boolean isRagged() {
		return ragged;
	}

	public void setRagged(boolean newRagged) {
		boolean oldRagged = ragged;
		ragged = newRagged;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.HIERARCHY_TYPE__RAGGED, oldRagged, ragged));
	}

	public java.math.BigInteger getCardinality() {
		return cardinality;
	}

	public void setCardinality(java.math.BigInteger newCardinality) {
		java.math.BigInteger oldCardinality = cardinality;
		cardinality = newCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.HIERARCHY_TYPE__CARDINALITY, oldCardinality, cardinality));
	}

	public String getExternalName() {
		return externalName;
	}

	public void setExternalName(String newExternalName) {
		String oldExternalName = externalName;
		externalName = newExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.HIERARCHY_TYPE__EXTERNAL_NAME, oldExternalName, externalName));
	}

	public java.math.BigInteger getExternalNumberOfLevels() {
		return externalNumberOfLevels;
	}

	public void setExternalNumberOfLevels(java.math.BigInteger newExternalNumberOfLevels) {
		java.math.BigInteger oldExternalNumberOfLevels = externalNumberOfLevels;
		externalNumberOfLevels = newExternalNumberOfLevels;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.HIERARCHY_TYPE__EXTERNAL_NUMBER_OF_LEVELS, oldExternalNumberOfLevels, externalNumberOfLevels));
	}

	public SortedHierarchyType getSortedHierarchy() {
		return sortedHierarchy;
	}

	public void setSortedHierarchy(SortedHierarchyType newSortedHierarchy) {
		SortedHierarchyType oldSortedHierarchy = sortedHierarchy;
		sortedHierarchy = newSortedHierarchy == null ? SORTED_HIERARCHY_EDEFAULT : newSortedHierarchy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.HIERARCHY_TYPE__SORTED_HIERARCHY, oldSortedHierarchy, sortedHierarchy));
	}

	public boolean isMultiRoot() {
		return multiRoot;
	}

	public void setMultiRoot(boolean newMultiRoot) {
		boolean oldMultiRoot = multiRoot;
		multiRoot = newMultiRoot;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.HIERARCHY_TYPE__MULTI_ROOT, oldMultiRoot, multiRoot));
	}

	public String getRootMember() {
		return rootMember;
	}

	public void setRootMember(String newRootMember) {
		String oldRootMember = rootMember;
		rootMember = newRootMember;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.HIERARCHY_TYPE__ROOT_MEMBER, oldRootMember, rootMember));
	}

	public String getRootMUN() {
		return rootMUN;
	}

	public void setRootMUN(String newRootMUN) {
		String oldRootMUN = rootMUN;
		rootMUN = newRootMUN;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.HIERARCHY_TYPE__ROOT_MUN, oldRootMUN, rootMUN));
	}

	public EList<NameType> getRootCaption() {
		if (rootCaption == null) {
			rootCaption = new EObjectContainmentEList<NameType>(NameType.class, this, CognosModelPackage.HIERARCHY_TYPE__ROOT_CAPTION);
		}
		return rootCaption;
	}

	public EList<LevelType> getLevel() {
		if (level == null) {
			level = new EObjectContainmentEList<LevelType>(LevelType.class, this, CognosModelPackage.HIERARCHY_TYPE__LEVEL);
		}
		return level;
	}

	public EList<QueryItemType> getQueryItem() {
		if (queryItem == null) {
			queryItem = new EObjectContainmentEList<QueryItemType>(QueryItemType.class, this, CognosModelPackage.HIERARCHY_TYPE__QUERY_ITEM);
		}
		return queryItem;
	}

	public EList<QueryItemFolderType> getQueryItemFolder() {
		if (queryItemFolder == null) {
			queryItemFolder = new EObjectContainmentEList<QueryItemFolderType>(QueryItemFolderType.class, this, CognosModelPackage.HIERARCHY_TYPE__QUERY_ITEM_FOLDER);
		}
		return queryItemFolder;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.HIERARCHY_TYPE__ROOT_CAPTION:
				return ((InternalEList<?>)getRootCaption()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.HIERARCHY_TYPE__LEVEL:
				return ((InternalEList<?>)getLevel()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.HIERARCHY_TYPE__QUERY_ITEM:
				return ((InternalEList<?>)getQueryItem()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.HIERARCHY_TYPE__QUERY_ITEM_FOLDER:
				return ((InternalEList<?>)getQueryItemFolder()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.HIERARCHY_TYPE__BALANCED:
				return isBalanced();
			case CognosModelPackage.HIERARCHY_TYPE__IS_WIDE_FAN:
				return isIsWideFan();
			case CognosModelPackage.HIERARCHY_TYPE__PARENT_CHILD:
				return isParentChild();
			case CognosModelPackage.HIERARCHY_TYPE__RAGGED:
				return isRagged();
			case CognosModelPackage.HIERARCHY_TYPE__CARDINALITY:
				return getCardinality();
			case CognosModelPackage.HIERARCHY_TYPE__EXTERNAL_NAME:
				return getExternalName();
			case CognosModelPackage.HIERARCHY_TYPE__EXTERNAL_NUMBER_OF_LEVELS:
				return getExternalNumberOfLevels();
			case CognosModelPackage.HIERARCHY_TYPE__SORTED_HIERARCHY:
				return getSortedHierarchy();
			case CognosModelPackage.HIERARCHY_TYPE__MULTI_ROOT:
				return isMultiRoot();
			case CognosModelPackage.HIERARCHY_TYPE__ROOT_MEMBER:
				return getRootMember();
			case CognosModelPackage.HIERARCHY_TYPE__ROOT_MUN:
				return getRootMUN();
			case CognosModelPackage.HIERARCHY_TYPE__ROOT_CAPTION:
				return getRootCaption();
			case CognosModelPackage.HIERARCHY_TYPE__LEVEL:
				return getLevel();
			case CognosModelPackage.HIERARCHY_TYPE__QUERY_ITEM:
				return getQueryItem();
			case CognosModelPackage.HIERARCHY_TYPE__QUERY_ITEM_FOLDER:
				return getQueryItemFolder();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.HIERARCHY_TYPE__BALANCED:
				setBalanced((Boolean)newValue);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__IS_WIDE_FAN:
				setIsWideFan((Boolean)newValue);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__PARENT_CHILD:
				setParentChild((Boolean)newValue);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__RAGGED:
				setRagged((Boolean)newValue);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__CARDINALITY:
				setCardinality((java.math.BigInteger)newValue);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__EXTERNAL_NAME:
				setExternalName((String)newValue);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__EXTERNAL_NUMBER_OF_LEVELS:
				setExternalNumberOfLevels((java.math.BigInteger)newValue);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__SORTED_HIERARCHY:
				setSortedHierarchy((SortedHierarchyType)newValue);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__MULTI_ROOT:
				setMultiRoot((Boolean)newValue);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__ROOT_MEMBER:
				setRootMember((String)newValue);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__ROOT_MUN:
				setRootMUN((String)newValue);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__ROOT_CAPTION:
				getRootCaption().clear();
				getRootCaption().addAll((Collection<? extends NameType>)newValue);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__LEVEL:
				getLevel().clear();
				getLevel().addAll((Collection<? extends LevelType>)newValue);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__QUERY_ITEM:
				getQueryItem().clear();
				getQueryItem().addAll((Collection<? extends QueryItemType>)newValue);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__QUERY_ITEM_FOLDER:
				getQueryItemFolder().clear();
				getQueryItemFolder().addAll((Collection<? extends QueryItemFolderType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.HIERARCHY_TYPE__BALANCED:
				setBalanced(BALANCED_EDEFAULT);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__IS_WIDE_FAN:
				setIsWideFan(IS_WIDE_FAN_EDEFAULT);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__PARENT_CHILD:
				setParentChild(PARENT_CHILD_EDEFAULT);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__RAGGED:
				setRagged(RAGGED_EDEFAULT);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__CARDINALITY:
				setCardinality(CARDINALITY_EDEFAULT);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__EXTERNAL_NAME:
				setExternalName(EXTERNAL_NAME_EDEFAULT);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__EXTERNAL_NUMBER_OF_LEVELS:
				setExternalNumberOfLevels(EXTERNAL_NUMBER_OF_LEVELS_EDEFAULT);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__SORTED_HIERARCHY:
				setSortedHierarchy(SORTED_HIERARCHY_EDEFAULT);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__MULTI_ROOT:
				setMultiRoot(MULTI_ROOT_EDEFAULT);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__ROOT_MEMBER:
				setRootMember(ROOT_MEMBER_EDEFAULT);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__ROOT_MUN:
				setRootMUN(ROOT_MUN_EDEFAULT);
				return;
			case CognosModelPackage.HIERARCHY_TYPE__ROOT_CAPTION:
				getRootCaption().clear();
				return;
			case CognosModelPackage.HIERARCHY_TYPE__LEVEL:
				getLevel().clear();
				return;
			case CognosModelPackage.HIERARCHY_TYPE__QUERY_ITEM:
				getQueryItem().clear();
				return;
			case CognosModelPackage.HIERARCHY_TYPE__QUERY_ITEM_FOLDER:
				getQueryItemFolder().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.HIERARCHY_TYPE__BALANCED:
				return balanced != BALANCED_EDEFAULT;
			case CognosModelPackage.HIERARCHY_TYPE__IS_WIDE_FAN:
				return isWideFan != IS_WIDE_FAN_EDEFAULT;
			case CognosModelPackage.HIERARCHY_TYPE__PARENT_CHILD:
				return parentChild != PARENT_CHILD_EDEFAULT;
			case CognosModelPackage.HIERARCHY_TYPE__RAGGED:
				return ragged != RAGGED_EDEFAULT;
			case CognosModelPackage.HIERARCHY_TYPE__CARDINALITY:
				return CARDINALITY_EDEFAULT == null ? cardinality != null : !CARDINALITY_EDEFAULT.equals(cardinality);
			case CognosModelPackage.HIERARCHY_TYPE__EXTERNAL_NAME:
				return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
			case CognosModelPackage.HIERARCHY_TYPE__EXTERNAL_NUMBER_OF_LEVELS:
				return EXTERNAL_NUMBER_OF_LEVELS_EDEFAULT == null ? externalNumberOfLevels != null : !EXTERNAL_NUMBER_OF_LEVELS_EDEFAULT.equals(externalNumberOfLevels);
			case CognosModelPackage.HIERARCHY_TYPE__SORTED_HIERARCHY:
				return sortedHierarchy != SORTED_HIERARCHY_EDEFAULT;
			case CognosModelPackage.HIERARCHY_TYPE__MULTI_ROOT:
				return multiRoot != MULTI_ROOT_EDEFAULT;
			case CognosModelPackage.HIERARCHY_TYPE__ROOT_MEMBER:
				return ROOT_MEMBER_EDEFAULT == null ? rootMember != null : !ROOT_MEMBER_EDEFAULT.equals(rootMember);
			case CognosModelPackage.HIERARCHY_TYPE__ROOT_MUN:
				return ROOT_MUN_EDEFAULT == null ? rootMUN != null : !ROOT_MUN_EDEFAULT.equals(rootMUN);
			case CognosModelPackage.HIERARCHY_TYPE__ROOT_CAPTION:
				return rootCaption != null && !rootCaption.isEmpty();
			case CognosModelPackage.HIERARCHY_TYPE__LEVEL:
				return level != null && !level.isEmpty();
			case CognosModelPackage.HIERARCHY_TYPE__QUERY_ITEM:
				return queryItem != null && !queryItem.isEmpty();
			case CognosModelPackage.HIERARCHY_TYPE__QUERY_ITEM_FOLDER:
				return queryItemFolder != null && !queryItemFolder.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (balanced: ");
		result.append(balanced);
		result.append(", isWideFan: ");
		result.append(isWideFan);
		result.append(", parentChild: ");
		result.append(parentChild);
		result.append(", ragged: ");
		result.append(ragged);
		result.append(", cardinality: ");
		result.append(cardinality);
		result.append(", externalName: ");
		result.append(externalName);
		result.append(", externalNumberOfLevels: ");
		result.append(externalNumberOfLevels);
		result.append(", sortedHierarchy: ");
		result.append(sortedHierarchy);
		result.append(", multiRoot: ");
		result.append(multiRoot);
		result.append(", rootMember: ");
		result.append(rootMember);
		result.append(", rootMUN: ");
		result.append(rootMUN);
		result.append(')');
		return result.toString();
	}

} //HierarchyTypeImpl
