package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.AttributeJoinType;
import com.ibm.datamodels.multidimensional.cubing.CardinalityType;
import com.ibm.datamodels.multidimensional.cubing.CategoryType;
import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.JoinType;
import com.ibm.datamodels.multidimensional.cubing.TypeType1;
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
 * An implementation of the model object '<em><b>JoinType</b></em>'.
 * @generated
 */
public class JoinTypeImpl extends ObjectTypeImpl implements JoinType {
	protected static final CardinalityType CARDINALITY_EDEFAULT = CardinalityType.N1;

	protected CardinalityType cardinality = CARDINALITY_EDEFAULT;

	protected static final CategoryType CATEGORY_EDEFAULT = CategoryType.FD;

	protected CategoryType category = CATEGORY_EDEFAULT;

	protected static final TypeType1 TYPE_EDEFAULT = TypeType1.INNER;

	protected TypeType1 type = TYPE_EDEFAULT;

	protected EList<AttributeJoinType> attributeJoin;

	/**
	 * @generated
	 */
	public JoinTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CubingModelPackage.Literals.JOIN_TYPE;
	}

	public CardinalityType getCardinality() {
		return cardinality;
	}

	public void setCardinality(CardinalityType newCardinality) {
		CardinalityType oldCardinality = cardinality;
		cardinality = newCardinality == null ? CARDINALITY_EDEFAULT : newCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.JOIN_TYPE__CARDINALITY, oldCardinality, cardinality));
	}

	public CategoryType getCategory() {
		return category;
	}

	public void setCategory(CategoryType newCategory) {
		CategoryType oldCategory = category;
		category = newCategory == null ? CATEGORY_EDEFAULT : newCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.JOIN_TYPE__CATEGORY, oldCategory, category));
	}

	public TypeType1 getType() {
		return type;
	}

	public void setType(TypeType1 newType) {
		TypeType1 oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.JOIN_TYPE__TYPE, oldType, type));
	}

	public EList<AttributeJoinType> getAttributeJoin() {
		if (attributeJoin == null) {
			attributeJoin = new EObjectContainmentEList<AttributeJoinType>(AttributeJoinType.class, this, CubingModelPackage.JOIN_TYPE__ATTRIBUTE_JOIN);
		}
		return attributeJoin;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CubingModelPackage.JOIN_TYPE__ATTRIBUTE_JOIN:
				return ((InternalEList<?>)getAttributeJoin()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CubingModelPackage.JOIN_TYPE__CARDINALITY:
				return getCardinality();
			case CubingModelPackage.JOIN_TYPE__CATEGORY:
				return getCategory();
			case CubingModelPackage.JOIN_TYPE__TYPE:
				return getType();
			case CubingModelPackage.JOIN_TYPE__ATTRIBUTE_JOIN:
				return getAttributeJoin();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CubingModelPackage.JOIN_TYPE__CARDINALITY:
				setCardinality((CardinalityType)newValue);
				return;
			case CubingModelPackage.JOIN_TYPE__CATEGORY:
				setCategory((CategoryType)newValue);
				return;
			case CubingModelPackage.JOIN_TYPE__TYPE:
				setType((TypeType1)newValue);
				return;
			case CubingModelPackage.JOIN_TYPE__ATTRIBUTE_JOIN:
				getAttributeJoin().clear();
				getAttributeJoin().addAll((Collection<? extends AttributeJoinType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CubingModelPackage.JOIN_TYPE__CARDINALITY:
				setCardinality(CARDINALITY_EDEFAULT);
				return;
			case CubingModelPackage.JOIN_TYPE__CATEGORY:
				setCategory(CATEGORY_EDEFAULT);
				return;
			case CubingModelPackage.JOIN_TYPE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case CubingModelPackage.JOIN_TYPE__ATTRIBUTE_JOIN:
				getAttributeJoin().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CubingModelPackage.JOIN_TYPE__CARDINALITY:
				return cardinality != CARDINALITY_EDEFAULT;
			case CubingModelPackage.JOIN_TYPE__CATEGORY:
				return category != CATEGORY_EDEFAULT;
			case CubingModelPackage.JOIN_TYPE__TYPE:
				return type != TYPE_EDEFAULT;
			case CubingModelPackage.JOIN_TYPE__ATTRIBUTE_JOIN:
				return attributeJoin != null && !attributeJoin.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cardinality: ");
		result.append(cardinality);
		result.append(", category: ");
		result.append(category);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //JoinTypeImpl
