package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Property;
import com.ibm.datamodels.multidimensional.PropertyType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Property</b></em>'.
 * @generated
 */
public class PropertyImpl extends EObjectImpl implements Property {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final PropertyType TYPE_EDEFAULT = PropertyType.STRING;

	protected PropertyType type = TYPE_EDEFAULT;

	protected FeatureMap mixed;

	protected EList<Property> child;

	/**
	 * @generated
	 */
	public PropertyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.PROPERTY;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PROPERTY__NAME, oldName, name));
	}

	public PropertyType getType() {
		return type;
	}

	public void setType(PropertyType newType) {
		PropertyType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.PROPERTY__TYPE, oldType, type));
	}

	public FeatureMap getMixed() {
		if (mixed == null) {
			mixed = new BasicFeatureMap(this, MultidimensionalModelPackage.PROPERTY__MIXED);
		}
		return mixed;
	}

	public EList<Property> getChild() {
		if (child == null) {
			child = new EObjectContainmentEList<Property>(Property.class, this, MultidimensionalModelPackage.PROPERTY__CHILD);
		}
		return child;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.PROPERTY__MIXED:
				return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.PROPERTY__CHILD:
				return ((InternalEList<?>)getChild()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.PROPERTY__NAME:
				return getName();
			case MultidimensionalModelPackage.PROPERTY__TYPE:
				return getType();
			case MultidimensionalModelPackage.PROPERTY__MIXED:
				if (coreType) return getMixed();
				return ((FeatureMap.Internal)getMixed()).getWrapper();
			case MultidimensionalModelPackage.PROPERTY__CHILD:
				return getChild();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.PROPERTY__NAME:
				setName((String)newValue);
				return;
			case MultidimensionalModelPackage.PROPERTY__TYPE:
				setType((PropertyType)newValue);
				return;
			case MultidimensionalModelPackage.PROPERTY__MIXED:
				((FeatureMap.Internal)getMixed()).set(newValue);
				return;
			case MultidimensionalModelPackage.PROPERTY__CHILD:
				getChild().clear();
				getChild().addAll((Collection<? extends Property>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.PROPERTY__NAME:
				setName(NAME_EDEFAULT);
				return;
			case MultidimensionalModelPackage.PROPERTY__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.PROPERTY__MIXED:
				getMixed().clear();
				return;
			case MultidimensionalModelPackage.PROPERTY__CHILD:
				getChild().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.PROPERTY__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case MultidimensionalModelPackage.PROPERTY__TYPE:
				return type != TYPE_EDEFAULT;
			case MultidimensionalModelPackage.PROPERTY__MIXED:
				return mixed != null && !mixed.isEmpty();
			case MultidimensionalModelPackage.PROPERTY__CHILD:
				return child != null && !child.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(", mixed: ");
		result.append(mixed);
		result.append(')');
		return result.toString();
	}

} //PropertyImpl
