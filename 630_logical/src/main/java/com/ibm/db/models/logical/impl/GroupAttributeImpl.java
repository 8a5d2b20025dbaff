/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Value;

import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Group Attribute</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.impl.GroupAttributeImpl#getAttributeGroup <em>Attribute Group</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.GroupAttributeImpl#getDataType <em>Data Type</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.GroupAttributeImpl#getAbbreviation <em>Abbreviation</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.GroupAttributeImpl#getDefaultValue <em>Default Value</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.GroupAttributeImpl#getDerivationExpression <em>Derivation Expression</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.GroupAttributeImpl#isDerived <em>Derived</em>}</li>
 * </ul>
 *
 * @generated
 */
public class GroupAttributeImpl extends NamespacedElementImpl implements GroupAttribute {
	/**
	 * The default value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataType()
	 * @generated
	 * @ordered
	 */
	protected static final String DATA_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataType()
	 * @generated
	 * @ordered
	 */
	protected String dataType = DATA_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAbbreviation() <em>Abbreviation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAbbreviation()
	 * @generated
	 * @ordered
	 */
	protected static final String ABBREVIATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAbbreviation() <em>Abbreviation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAbbreviation()
	 * @generated
	 * @ordered
	 */
	protected String abbreviation = ABBREVIATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultValue()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFAULT_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultValue()
	 * @generated
	 * @ordered
	 */
	protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDerivationExpression() <em>Derivation Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDerivationExpression()
	 * @generated
	 * @ordered
	 */
	protected static final String DERIVATION_EXPRESSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDerivationExpression() <em>Derivation Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDerivationExpression()
	 * @generated
	 * @ordered
	 */
	protected String derivationExpression = DERIVATION_EXPRESSION_EDEFAULT;

	/**
	 * The default value of the '{@link #isDerived() <em>Derived</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDerived()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DERIVED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDerived() <em>Derived</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDerived()
	 * @generated
	 * @ordered
	 */
	protected boolean derived = DERIVED_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected GroupAttributeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.GROUP_ATTRIBUTE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeGroup getAttributeGroup() {
		if (eContainerFeatureID() != LogicalDataModelPackage.GROUP_ATTRIBUTE__ATTRIBUTE_GROUP) return null;
		return (AttributeGroup)eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetAttributeGroup(AttributeGroup newAttributeGroup, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newAttributeGroup, LogicalDataModelPackage.GROUP_ATTRIBUTE__ATTRIBUTE_GROUP, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAttributeGroup(AttributeGroup newAttributeGroup) {
		if (newAttributeGroup != eInternalContainer() || (eContainerFeatureID() != LogicalDataModelPackage.GROUP_ATTRIBUTE__ATTRIBUTE_GROUP && newAttributeGroup != null)) {
			if (EcoreUtil.isAncestor(this, newAttributeGroup))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newAttributeGroup != null)
				msgs = ((InternalEObject)newAttributeGroup).eInverseAdd(this, LogicalDataModelPackage.ATTRIBUTE_GROUP__ATTRIBUTES, AttributeGroup.class, msgs);
			msgs = basicSetAttributeGroup(newAttributeGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GROUP_ATTRIBUTE__ATTRIBUTE_GROUP, newAttributeGroup, newAttributeGroup));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDataType() {
		return dataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDataType(String newDataType) {
		String oldDataType = dataType;
		dataType = newDataType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GROUP_ATTRIBUTE__DATA_TYPE, oldDataType, dataType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getAbbreviation() {
		return abbreviation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAbbreviation(String newAbbreviation) {
		String oldAbbreviation = abbreviation;
		abbreviation = newAbbreviation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GROUP_ATTRIBUTE__ABBREVIATION, oldAbbreviation, abbreviation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDefaultValue(String newDefaultValue) {
		String oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GROUP_ATTRIBUTE__DEFAULT_VALUE, oldDefaultValue, defaultValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDerivationExpression() {
		return derivationExpression;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDerivationExpression(String newDerivationExpression) {
		String oldDerivationExpression = derivationExpression;
		derivationExpression = newDerivationExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GROUP_ATTRIBUTE__DERIVATION_EXPRESSION, oldDerivationExpression, derivationExpression));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isDerived() {
		return derived;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDerived(boolean newDerived) {
		boolean oldDerived = derived;
		derived = newDerived;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GROUP_ATTRIBUTE__DERIVED, oldDerived, derived));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__ATTRIBUTE_GROUP:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetAttributeGroup((AttributeGroup)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__ATTRIBUTE_GROUP:
				return basicSetAttributeGroup(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__ATTRIBUTE_GROUP:
				return eInternalContainer().eInverseRemove(this, LogicalDataModelPackage.ATTRIBUTE_GROUP__ATTRIBUTES, AttributeGroup.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__ATTRIBUTE_GROUP:
				return getAttributeGroup();
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__DATA_TYPE:
				return getDataType();
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__ABBREVIATION:
				return getAbbreviation();
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__DEFAULT_VALUE:
				return getDefaultValue();
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__DERIVATION_EXPRESSION:
				return getDerivationExpression();
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__DERIVED:
				return isDerived() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__ATTRIBUTE_GROUP:
				setAttributeGroup((AttributeGroup)newValue);
				return;
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__DATA_TYPE:
				setDataType((String)newValue);
				return;
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__ABBREVIATION:
				setAbbreviation((String)newValue);
				return;
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__DEFAULT_VALUE:
				setDefaultValue((String)newValue);
				return;
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__DERIVATION_EXPRESSION:
				setDerivationExpression((String)newValue);
				return;
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__DERIVED:
				setDerived(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__ATTRIBUTE_GROUP:
				setAttributeGroup((AttributeGroup)null);
				return;
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__DATA_TYPE:
				setDataType(DATA_TYPE_EDEFAULT);
				return;
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__ABBREVIATION:
				setAbbreviation(ABBREVIATION_EDEFAULT);
				return;
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__DEFAULT_VALUE:
				setDefaultValue(DEFAULT_VALUE_EDEFAULT);
				return;
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__DERIVATION_EXPRESSION:
				setDerivationExpression(DERIVATION_EXPRESSION_EDEFAULT);
				return;
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__DERIVED:
				setDerived(DERIVED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__ATTRIBUTE_GROUP:
				return getAttributeGroup() != null;
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__DATA_TYPE:
				return DATA_TYPE_EDEFAULT == null ? dataType != null : !DATA_TYPE_EDEFAULT.equals(dataType);
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__ABBREVIATION:
				return ABBREVIATION_EDEFAULT == null ? abbreviation != null : !ABBREVIATION_EDEFAULT.equals(abbreviation);
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__DEFAULT_VALUE:
				return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__DERIVATION_EXPRESSION:
				return DERIVATION_EXPRESSION_EDEFAULT == null ? derivationExpression != null : !DERIVATION_EXPRESSION_EDEFAULT.equals(derivationExpression);
			case LogicalDataModelPackage.GROUP_ATTRIBUTE__DERIVED:
				return derived != DERIVED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dataType: ");
		result.append(dataType);
		result.append(", abbreviation: ");
		result.append(abbreviation);
		result.append(", defaultValue: ");
		result.append(defaultValue);
		result.append(", derivationExpression: ");
		result.append(derivationExpression);
		result.append(", derived: ");
		result.append(derived);
		result.append(')');
		return result.toString();
	}

} //GroupAttributeImpl
