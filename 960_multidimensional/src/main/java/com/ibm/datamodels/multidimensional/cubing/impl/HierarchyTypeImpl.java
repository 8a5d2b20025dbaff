package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.HierarchyType;
import com.ibm.datamodels.multidimensional.cubing.ObjectRefType;
import com.ibm.datamodels.multidimensional.cubing.TypeType3;
import com.ibm.datamodels.multidimensional.cubing.YesNoType;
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
	protected static final TypeType3 TYPE_EDEFAULT = TypeType3.BALANCED;

	protected TypeType3 type = TYPE_EDEFAULT;

	protected static final YesNoType HAS_ALL_LEVEL_EDEFAULT = YesNoType.YES;

	protected YesNoType hasAllLevel = HAS_ALL_LEVEL_EDEFAULT;

	protected static final String ALL_MEMBER_NAME_EDEFAULT = null;

	protected String allMemberName = ALL_MEMBER_NAME_EDEFAULT;

	protected static final YesNoType SHOW_MEMBERS_EDEFAULT = YesNoType.YES;

	protected YesNoType showMembers = SHOW_MEMBERS_EDEFAULT;

	protected EList<ObjectRefType> levelRef;

	/**
	 * @generated
	 */
	public HierarchyTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CubingModelPackage.Literals.HIERARCHY_TYPE;
	}

	public TypeType3 getType() {
		return type;
	}

	public void setType(TypeType3 newType) {
		TypeType3 oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.HIERARCHY_TYPE__TYPE, oldType, type));
	}

	public YesNoType getHasAllLevel() {
		return hasAllLevel;
	}

	public void setHasAllLevel(YesNoType newHasAllLevel) {
		YesNoType oldHasAllLevel = hasAllLevel;
		hasAllLevel = newHasAllLevel == null ? HAS_ALL_LEVEL_EDEFAULT : newHasAllLevel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.HIERARCHY_TYPE__HAS_ALL_LEVEL, oldHasAllLevel, hasAllLevel));
	}

	public String getAllMemberName() {
		return allMemberName;
	}

	public void setAllMemberName(String newAllMemberName) {
		String oldAllMemberName = allMemberName;
		allMemberName = newAllMemberName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.HIERARCHY_TYPE__ALL_MEMBER_NAME, oldAllMemberName, allMemberName));
	}

	public YesNoType getShowMembers() {
		return showMembers;
	}

	public void setShowMembers(YesNoType newShowMembers) {
		YesNoType oldShowMembers = showMembers;
		showMembers = newShowMembers == null ? SHOW_MEMBERS_EDEFAULT : newShowMembers;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.HIERARCHY_TYPE__SHOW_MEMBERS, oldShowMembers, showMembers));
	}

	public EList<ObjectRefType> getLevelRef() {
		if (levelRef == null) {
			levelRef = new EObjectContainmentEList<ObjectRefType>(ObjectRefType.class, this, CubingModelPackage.HIERARCHY_TYPE__LEVEL_REF);
		}
		return levelRef;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CubingModelPackage.HIERARCHY_TYPE__LEVEL_REF:
				return ((InternalEList<?>)getLevelRef()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CubingModelPackage.HIERARCHY_TYPE__TYPE:
				return getType();
			case CubingModelPackage.HIERARCHY_TYPE__HAS_ALL_LEVEL:
				return getHasAllLevel();
			case CubingModelPackage.HIERARCHY_TYPE__ALL_MEMBER_NAME:
				return getAllMemberName();
			case CubingModelPackage.HIERARCHY_TYPE__SHOW_MEMBERS:
				return getShowMembers();
			case CubingModelPackage.HIERARCHY_TYPE__LEVEL_REF:
				return getLevelRef();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CubingModelPackage.HIERARCHY_TYPE__TYPE:
				setType((TypeType3)newValue);
				return;
			case CubingModelPackage.HIERARCHY_TYPE__HAS_ALL_LEVEL:
				setHasAllLevel((YesNoType)newValue);
				return;
			case CubingModelPackage.HIERARCHY_TYPE__ALL_MEMBER_NAME:
				setAllMemberName((String)newValue);
				return;
			case CubingModelPackage.HIERARCHY_TYPE__SHOW_MEMBERS:
				setShowMembers((YesNoType)newValue);
				return;
			case CubingModelPackage.HIERARCHY_TYPE__LEVEL_REF:
				getLevelRef().clear();
				getLevelRef().addAll((Collection<? extends ObjectRefType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CubingModelPackage.HIERARCHY_TYPE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case CubingModelPackage.HIERARCHY_TYPE__HAS_ALL_LEVEL:
				setHasAllLevel(HAS_ALL_LEVEL_EDEFAULT);
				return;
			case CubingModelPackage.HIERARCHY_TYPE__ALL_MEMBER_NAME:
				setAllMemberName(ALL_MEMBER_NAME_EDEFAULT);
				return;
			case CubingModelPackage.HIERARCHY_TYPE__SHOW_MEMBERS:
				setShowMembers(SHOW_MEMBERS_EDEFAULT);
				return;
			case CubingModelPackage.HIERARCHY_TYPE__LEVEL_REF:
				getLevelRef().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CubingModelPackage.HIERARCHY_TYPE__TYPE:
				return type != TYPE_EDEFAULT;
			case CubingModelPackage.HIERARCHY_TYPE__HAS_ALL_LEVEL:
				return hasAllLevel != HAS_ALL_LEVEL_EDEFAULT;
			case CubingModelPackage.HIERARCHY_TYPE__ALL_MEMBER_NAME:
				return ALL_MEMBER_NAME_EDEFAULT == null ? allMemberName != null : !ALL_MEMBER_NAME_EDEFAULT.equals(allMemberName);
			case CubingModelPackage.HIERARCHY_TYPE__SHOW_MEMBERS:
				return showMembers != SHOW_MEMBERS_EDEFAULT;
			case CubingModelPackage.HIERARCHY_TYPE__LEVEL_REF:
				return levelRef != null && !levelRef.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", hasAllLevel: ");
		result.append(hasAllLevel);
		result.append(", allMemberName: ");
		result.append(allMemberName);
		result.append(", showMembers: ");
		result.append(showMembers);
		result.append(')');
		return result.toString();
	}

} //HierarchyTypeImpl
