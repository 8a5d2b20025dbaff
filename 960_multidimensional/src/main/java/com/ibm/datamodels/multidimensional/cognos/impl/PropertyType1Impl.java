package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.PropertyType1;
import com.ibm.datamodels.multidimensional.cognos.TypeType5;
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
 * An implementation of the model object '<em><b>PropertyType1</b></em>'.
 * @generated
 */
public class PropertyType1Impl extends EObjectImpl implements PropertyType1 {
	protected FeatureMap mixed;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final TypeType5 TYPE_EDEFAULT = TypeType5.STRING;

	protected TypeType5 type = TYPE_EDEFAULT;

	protected EList<PropertyType1> property;

	/**
	 * @generated
	 */
	public PropertyType1Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.PROPERTY_TYPE1;
	}

	public FeatureMap getMixed() {
		if (mixed == null) {
			mixed = new BasicFeatureMap(this, CognosModelPackage.PROPERTY_TYPE1__MIXED);
		}
		return mixed;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROPERTY_TYPE1__NAME, oldName, name));
	}

	public TypeType5 getType() {
		return type;
	}

	public void setType(TypeType5 newType) {
		TypeType5 oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.PROPERTY_TYPE1__TYPE, oldType, type));
	}

	public EList<PropertyType1> getProperty() {
		if (property == null) {
			property = new EObjectContainmentEList<PropertyType1>(PropertyType1.class, this, CognosModelPackage.PROPERTY_TYPE1__PROPERTY);
		}
		return property;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.PROPERTY_TYPE1__MIXED:
				return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.PROPERTY_TYPE1__PROPERTY:
				return ((InternalEList<?>)getProperty()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.PROPERTY_TYPE1__MIXED:
				if (coreType) return getMixed();
				return ((FeatureMap.Internal)getMixed()).getWrapper();
			case CognosModelPackage.PROPERTY_TYPE1__NAME:
				return getName();
			case CognosModelPackage.PROPERTY_TYPE1__TYPE:
				return getType();
			case CognosModelPackage.PROPERTY_TYPE1__PROPERTY:
				return getProperty();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.PROPERTY_TYPE1__MIXED:
				((FeatureMap.Internal)getMixed()).set(newValue);
				return;
			case CognosModelPackage.PROPERTY_TYPE1__NAME:
				setName((String)newValue);
				return;
			case CognosModelPackage.PROPERTY_TYPE1__TYPE:
				setType((TypeType5)newValue);
				return;
			case CognosModelPackage.PROPERTY_TYPE1__PROPERTY:
				getProperty().clear();
				getProperty().addAll((Collection<? extends PropertyType1>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.PROPERTY_TYPE1__MIXED:
				getMixed().clear();
				return;
			case CognosModelPackage.PROPERTY_TYPE1__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CognosModelPackage.PROPERTY_TYPE1__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case CognosModelPackage.PROPERTY_TYPE1__PROPERTY:
				getProperty().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.PROPERTY_TYPE1__MIXED:
				return mixed != null && !mixed.isEmpty();
			case CognosModelPackage.PROPERTY_TYPE1__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CognosModelPackage.PROPERTY_TYPE1__TYPE:
				return type != TYPE_EDEFAULT;
			case CognosModelPackage.PROPERTY_TYPE1__PROPERTY:
				return property != null && !property.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		result.append(mixed);
		result.append(", name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //PropertyType1Impl
