/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.EntityConstraint;
import com.ibm.db.models.logical.EntityConstraintPhysicalOption;
import com.ibm.db.models.logical.LanguageType;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Entity Constraint</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityConstraintImpl#getEntity <em>Entity</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityConstraintImpl#getExpression <em>Expression</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityConstraintImpl#getLanguageType <em>Language Type</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityConstraintImpl#getPhysicalOption <em>Physical Option</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EntityConstraintImpl extends SQLObjectImpl implements EntityConstraint {
	/**
	 * The default value of the '{@link #getExpression() <em>Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExpression()
	 * @generated
	 * @ordered
	 */
	protected static final String EXPRESSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExpression() <em>Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExpression()
	 * @generated
	 * @ordered
	 */
	protected String expression = EXPRESSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getLanguageType() <em>Language Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLanguageType()
	 * @generated
	 * @ordered
	 */
	protected static final LanguageType LANGUAGE_TYPE_EDEFAULT = LanguageType.SQL_LITERAL;

	/**
	 * The cached value of the '{@link #getLanguageType() <em>Language Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLanguageType()
	 * @generated
	 * @ordered
	 */
	protected LanguageType languageType = LANGUAGE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPhysicalOption() <em>Physical Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPhysicalOption()
	 * @generated
	 * @ordered
	 */
	protected static final EntityConstraintPhysicalOption PHYSICAL_OPTION_EDEFAULT = EntityConstraintPhysicalOption.NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getPhysicalOption() <em>Physical Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPhysicalOption()
	 * @generated
	 * @ordered
	 */
	protected EntityConstraintPhysicalOption physicalOption = PHYSICAL_OPTION_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EntityConstraintImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.ENTITY_CONSTRAINT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Entity getEntity() {
		if (eContainerFeatureID() != LogicalDataModelPackage.ENTITY_CONSTRAINT__ENTITY) return null;
		return (Entity)eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetEntity(Entity newEntity, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newEntity, LogicalDataModelPackage.ENTITY_CONSTRAINT__ENTITY, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setEntity(Entity newEntity) {
		if (newEntity != eInternalContainer() || (eContainerFeatureID() != LogicalDataModelPackage.ENTITY_CONSTRAINT__ENTITY && newEntity != null)) {
			if (EcoreUtil.isAncestor(this, newEntity))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newEntity != null)
				msgs = ((InternalEObject)newEntity).eInverseAdd(this, LogicalDataModelPackage.ENTITY__CONSTRAINTS, Entity.class, msgs);
			msgs = basicSetEntity(newEntity, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ENTITY_CONSTRAINT__ENTITY, newEntity, newEntity));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getExpression() {
		return expression;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setExpression(String newExpression) {
		String oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ENTITY_CONSTRAINT__EXPRESSION, oldExpression, expression));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LanguageType getLanguageType() {
		return languageType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLanguageType(LanguageType newLanguageType) {
		LanguageType oldLanguageType = languageType;
		languageType = newLanguageType == null ? LANGUAGE_TYPE_EDEFAULT : newLanguageType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ENTITY_CONSTRAINT__LANGUAGE_TYPE, oldLanguageType, languageType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EntityConstraintPhysicalOption getPhysicalOption() {
		return physicalOption;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPhysicalOption(EntityConstraintPhysicalOption newPhysicalOption) {
		EntityConstraintPhysicalOption oldPhysicalOption = physicalOption;
		physicalOption = newPhysicalOption == null ? PHYSICAL_OPTION_EDEFAULT : newPhysicalOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ENTITY_CONSTRAINT__PHYSICAL_OPTION, oldPhysicalOption, physicalOption));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__ENTITY:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetEntity((Entity)otherEnd, msgs);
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
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__ENTITY:
				return basicSetEntity(null, msgs);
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
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__ENTITY:
				return eInternalContainer().eInverseRemove(this, LogicalDataModelPackage.ENTITY__CONSTRAINTS, Entity.class, msgs);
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
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__ENTITY:
				return getEntity();
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__EXPRESSION:
				return getExpression();
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__LANGUAGE_TYPE:
				return getLanguageType();
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__PHYSICAL_OPTION:
				return getPhysicalOption();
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
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__ENTITY:
				setEntity((Entity)newValue);
				return;
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__EXPRESSION:
				setExpression((String)newValue);
				return;
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__LANGUAGE_TYPE:
				setLanguageType((LanguageType)newValue);
				return;
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__PHYSICAL_OPTION:
				setPhysicalOption((EntityConstraintPhysicalOption)newValue);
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
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__ENTITY:
				setEntity((Entity)null);
				return;
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__EXPRESSION:
				setExpression(EXPRESSION_EDEFAULT);
				return;
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__LANGUAGE_TYPE:
				setLanguageType(LANGUAGE_TYPE_EDEFAULT);
				return;
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__PHYSICAL_OPTION:
				setPhysicalOption(PHYSICAL_OPTION_EDEFAULT);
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
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__ENTITY:
				return getEntity() != null;
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__EXPRESSION:
				return EXPRESSION_EDEFAULT == null ? expression != null : !EXPRESSION_EDEFAULT.equals(expression);
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__LANGUAGE_TYPE:
				return languageType != LANGUAGE_TYPE_EDEFAULT;
			case LogicalDataModelPackage.ENTITY_CONSTRAINT__PHYSICAL_OPTION:
				return physicalOption != PHYSICAL_OPTION_EDEFAULT;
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
		result.append(" (expression: ");
		result.append(expression);
		result.append(", languageType: ");
		result.append(languageType);
		result.append(", physicalOption: ");
		result.append(physicalOption);
		result.append(')');
		return result.toString();
	}

} //EntityConstraintImpl
