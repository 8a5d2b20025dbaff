package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DeterminantType;
import com.ibm.datamodels.multidimensional.cognos.PropertyType1;
import com.ibm.datamodels.multidimensional.cognos.RefCollectionType;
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
 * An implementation of the model object '<em><b>DeterminantType</b></em>'.
 * @generated
 */
public class DeterminantTypeImpl extends EObjectImpl implements DeterminantType {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final boolean CAN_GROUP_EDEFAULT = false;

	protected boolean canGroup = CAN_GROUP_EDEFAULT;

	protected static final boolean IDENTIFIES_ROW_EDEFAULT = false;

	protected boolean identifiesRow = IDENTIFIES_ROW_EDEFAULT;

	protected RefCollectionType key;

	protected RefCollectionType attributes;

	protected EList<PropertyType1> property;

	/**
	 * @generated
	 */
	public DeterminantTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.DETERMINANT_TYPE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DETERMINANT_TYPE__NAME, oldName, name));
	}

	public boolean isCanGroup() {
		return canGroup;
	}

	public void setCanGroup(boolean newCanGroup) {
		boolean oldCanGroup = canGroup;
		canGroup = newCanGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DETERMINANT_TYPE__CAN_GROUP, oldCanGroup, canGroup));
	}

	public boolean isIdentifiesRow() {
		return identifiesRow;
	}

	public void setIdentifiesRow(boolean newIdentifiesRow) {
		boolean oldIdentifiesRow = identifiesRow;
		identifiesRow = newIdentifiesRow;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DETERMINANT_TYPE__IDENTIFIES_ROW, oldIdentifiesRow, identifiesRow));
	}

	public RefCollectionType getKey() {
		return key;
	}

	public NotificationChain basicSetKey(RefCollectionType newKey, NotificationChain msgs) {
		RefCollectionType oldKey = key;
		key = newKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.DETERMINANT_TYPE__KEY, oldKey, newKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setKey(RefCollectionType newKey) {
		if (newKey != key) {
			NotificationChain msgs = null;
			if (key != null)
				msgs = ((InternalEObject)key).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DETERMINANT_TYPE__KEY, null, msgs);
			if (newKey != null)
				msgs = ((InternalEObject)newKey).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DETERMINANT_TYPE__KEY, null, msgs);
			msgs = basicSetKey(newKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DETERMINANT_TYPE__KEY, newKey, newKey));
	}

	public RefCollectionType getAttributes() {
		return attributes;
	}

	public NotificationChain basicSetAttributes(RefCollectionType newAttributes, NotificationChain msgs) {
		RefCollectionType oldAttributes = attributes;
		attributes = newAttributes;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.DETERMINANT_TYPE__ATTRIBUTES, oldAttributes, newAttributes);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAttributes(RefCollectionType newAttributes) {
		if (newAttributes != attributes) {
			NotificationChain msgs = null;
			if (attributes != null)
				msgs = ((InternalEObject)attributes).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DETERMINANT_TYPE__ATTRIBUTES, null, msgs);
			if (newAttributes != null)
				msgs = ((InternalEObject)newAttributes).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.DETERMINANT_TYPE__ATTRIBUTES, null, msgs);
			msgs = basicSetAttributes(newAttributes, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.DETERMINANT_TYPE__ATTRIBUTES, newAttributes, newAttributes));
	}

	public EList<PropertyType1> getProperty() {
		if (property == null) {
			property = new EObjectContainmentEList<PropertyType1>(PropertyType1.class, this, CognosModelPackage.DETERMINANT_TYPE__PROPERTY);
		}
		return property;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.DETERMINANT_TYPE__KEY:
				return basicSetKey(null, msgs);
			case CognosModelPackage.DETERMINANT_TYPE__ATTRIBUTES:
				return basicSetAttributes(null, msgs);
			case CognosModelPackage.DETERMINANT_TYPE__PROPERTY:
				return ((InternalEList<?>)getProperty()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.DETERMINANT_TYPE__NAME:
				return getName();
			case CognosModelPackage.DETERMINANT_TYPE__CAN_GROUP:
				return isCanGroup();
			case CognosModelPackage.DETERMINANT_TYPE__IDENTIFIES_ROW:
				return isIdentifiesRow();
			case CognosModelPackage.DETERMINANT_TYPE__KEY:
				return getKey();
			case CognosModelPackage.DETERMINANT_TYPE__ATTRIBUTES:
				return getAttributes();
			case CognosModelPackage.DETERMINANT_TYPE__PROPERTY:
				return getProperty();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.DETERMINANT_TYPE__NAME:
				setName((String)newValue);
				return;
			case CognosModelPackage.DETERMINANT_TYPE__CAN_GROUP:
				setCanGroup((Boolean)newValue);
				return;
			case CognosModelPackage.DETERMINANT_TYPE__IDENTIFIES_ROW:
				setIdentifiesRow((Boolean)newValue);
				return;
			case CognosModelPackage.DETERMINANT_TYPE__KEY:
				setKey((RefCollectionType)newValue);
				return;
			case CognosModelPackage.DETERMINANT_TYPE__ATTRIBUTES:
				setAttributes((RefCollectionType)newValue);
				return;
			case CognosModelPackage.DETERMINANT_TYPE__PROPERTY:
				getProperty().clear();
				getProperty().addAll((Collection<? extends PropertyType1>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DETERMINANT_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CognosModelPackage.DETERMINANT_TYPE__CAN_GROUP:
				setCanGroup(CAN_GROUP_EDEFAULT);
				return;
			case CognosModelPackage.DETERMINANT_TYPE__IDENTIFIES_ROW:
				setIdentifiesRow(IDENTIFIES_ROW_EDEFAULT);
				return;
			case CognosModelPackage.DETERMINANT_TYPE__KEY:
				setKey((RefCollectionType)null);
				return;
			case CognosModelPackage.DETERMINANT_TYPE__ATTRIBUTES:
				setAttributes((RefCollectionType)null);
				return;
			case CognosModelPackage.DETERMINANT_TYPE__PROPERTY:
				getProperty().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.DETERMINANT_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CognosModelPackage.DETERMINANT_TYPE__CAN_GROUP:
				return canGroup != CAN_GROUP_EDEFAULT;
			case CognosModelPackage.DETERMINANT_TYPE__IDENTIFIES_ROW:
				return identifiesRow != IDENTIFIES_ROW_EDEFAULT;
			case CognosModelPackage.DETERMINANT_TYPE__KEY:
				return key != null;
			case CognosModelPackage.DETERMINANT_TYPE__ATTRIBUTES:
				return attributes != null;
			case CognosModelPackage.DETERMINANT_TYPE__PROPERTY:
				return property != null && !property.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", canGroup: ");
		result.append(canGroup);
		result.append(", identifiesRow: ");
		result.append(identifiesRow);
		result.append(')');
		return result.toString();
	}

} //DeterminantTypeImpl
