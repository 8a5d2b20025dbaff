package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.AttributeType;
import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.DimensionType;
import com.ibm.datamodels.multidimensional.cubing.HierarchyType;
import com.ibm.datamodels.multidimensional.cubing.JoinType;
import com.ibm.datamodels.multidimensional.cubing.LevelType;
import com.ibm.datamodels.multidimensional.cubing.TypeType;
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
public class DimensionTypeImpl extends ObjectTypeImpl implements DimensionType {
	protected static final TypeType TYPE_EDEFAULT = TypeType.REGULAR;

	protected TypeType type = TYPE_EDEFAULT;

	protected EList<AttributeType> attribute;

	protected EList<LevelType> level;

	protected EList<HierarchyType> hierarchy;

	protected EList<JoinType> join;

	/**
	 * @generated
	 */
	public DimensionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CubingModelPackage.Literals.DIMENSION_TYPE;
	}

	public TypeType getType() {
		return type;
	}

	public void setType(TypeType newType) {
		TypeType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.DIMENSION_TYPE__TYPE, oldType, type));
	}

	public EList<AttributeType> getAttribute() {
		if (attribute == null) {
			attribute = new EObjectContainmentEList<AttributeType>(AttributeType.class, this, CubingModelPackage.DIMENSION_TYPE__ATTRIBUTE);
		}
		return attribute;
	}

	public EList<LevelType> getLevel() {
		if (level == null) {
			level = new EObjectContainmentEList<LevelType>(LevelType.class, this, CubingModelPackage.DIMENSION_TYPE__LEVEL);
		}
		return level;
	}

	public EList<HierarchyType> getHierarchy() {
		if (hierarchy == null) {
			hierarchy = new EObjectContainmentEList<HierarchyType>(HierarchyType.class, this, CubingModelPackage.DIMENSION_TYPE__HIERARCHY);
		}
		return hierarchy;
	}

	public EList<JoinType> getJoin() {
		if (join == null) {
			join = new EObjectContainmentEList<JoinType>(JoinType.class, this, CubingModelPackage.DIMENSION_TYPE__JOIN);
		}
		return join;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CubingModelPackage.DIMENSION_TYPE__ATTRIBUTE:
				return ((InternalEList<?>)getAttribute()).basicRemove(otherEnd, msgs);
			case CubingModelPackage.DIMENSION_TYPE__LEVEL:
				return ((InternalEList<?>)getLevel()).basicRemove(otherEnd, msgs);
			case CubingModelPackage.DIMENSION_TYPE__HIERARCHY:
				return ((InternalEList<?>)getHierarchy()).basicRemove(otherEnd, msgs);
			case CubingModelPackage.DIMENSION_TYPE__JOIN:
				return ((InternalEList<?>)getJoin()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CubingModelPackage.DIMENSION_TYPE__TYPE:
				return getType();
			case CubingModelPackage.DIMENSION_TYPE__ATTRIBUTE:
				return getAttribute();
			case CubingModelPackage.DIMENSION_TYPE__LEVEL:
				return getLevel();
			case CubingModelPackage.DIMENSION_TYPE__HIERARCHY:
				return getHierarchy();
			case CubingModelPackage.DIMENSION_TYPE__JOIN:
				return getJoin();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CubingModelPackage.DIMENSION_TYPE__TYPE:
				setType((TypeType)newValue);
				return;
			case CubingModelPackage.DIMENSION_TYPE__ATTRIBUTE:
				getAttribute().clear();
				getAttribute().addAll((Collection<? extends AttributeType>)newValue);
				return;
			case CubingModelPackage.DIMENSION_TYPE__LEVEL:
				getLevel().clear();
				getLevel().addAll((Collection<? extends LevelType>)newValue);
				return;
			case CubingModelPackage.DIMENSION_TYPE__HIERARCHY:
				getHierarchy().clear();
				getHierarchy().addAll((Collection<? extends HierarchyType>)newValue);
				return;
			case CubingModelPackage.DIMENSION_TYPE__JOIN:
				getJoin().clear();
				getJoin().addAll((Collection<? extends JoinType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CubingModelPackage.DIMENSION_TYPE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case CubingModelPackage.DIMENSION_TYPE__ATTRIBUTE:
				getAttribute().clear();
				return;
			case CubingModelPackage.DIMENSION_TYPE__LEVEL:
				getLevel().clear();
				return;
			case CubingModelPackage.DIMENSION_TYPE__HIERARCHY:
				getHierarchy().clear();
				return;
			case CubingModelPackage.DIMENSION_TYPE__JOIN:
				getJoin().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CubingModelPackage.DIMENSION_TYPE__TYPE:
				return type != TYPE_EDEFAULT;
			case CubingModelPackage.DIMENSION_TYPE__ATTRIBUTE:
				return attribute != null && !attribute.isEmpty();
			case CubingModelPackage.DIMENSION_TYPE__LEVEL:
				return level != null && !level.isEmpty();
			case CubingModelPackage.DIMENSION_TYPE__HIERARCHY:
				return hierarchy != null && !hierarchy.isEmpty();
			case CubingModelPackage.DIMENSION_TYPE__JOIN:
				return join != null && !join.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //DimensionTypeImpl
