/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationPhysicalOption;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Generalization Set</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.impl.GeneralizationSetImpl#getEntity <em>Entity</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.GeneralizationSetImpl#getGeneralizations <em>Generalizations</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.GeneralizationSetImpl#isComplete <em>Complete</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.GeneralizationSetImpl#isDisjoint <em>Disjoint</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.GeneralizationSetImpl#getPhysicalOption <em>Physical Option</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.GeneralizationSetImpl#getDefiningAttribute <em>Defining Attribute</em>}</li>
 * </ul>
 *
 * @generated
 */
public class GeneralizationSetImpl extends SQLObjectImpl implements GeneralizationSet {
	/**
	 * The cached value of the '{@link #getGeneralizations() <em>Generalizations</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGeneralizations()
	 * @generated
	 * @ordered
	 */
	protected EList generalizations;

	/**
	 * The default value of the '{@link #isComplete() <em>Complete</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isComplete()
	 * @generated
	 * @ordered
	 */
	protected static final boolean COMPLETE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isComplete() <em>Complete</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isComplete()
	 * @generated
	 * @ordered
	 */
	protected boolean complete = COMPLETE_EDEFAULT;

	/**
	 * The default value of the '{@link #isDisjoint() <em>Disjoint</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDisjoint()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DISJOINT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDisjoint() <em>Disjoint</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDisjoint()
	 * @generated
	 * @ordered
	 */
	protected boolean disjoint = DISJOINT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPhysicalOption() <em>Physical Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPhysicalOption()
	 * @generated
	 * @ordered
	 */
	protected static final GeneralizationPhysicalOption PHYSICAL_OPTION_EDEFAULT = GeneralizationPhysicalOption.SEPARATE_TABLE_LITERAL;

	/**
	 * The cached value of the '{@link #getPhysicalOption() <em>Physical Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPhysicalOption()
	 * @generated
	 * @ordered
	 */
	protected GeneralizationPhysicalOption physicalOption = PHYSICAL_OPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDefiningAttribute() <em>Defining Attribute</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefiningAttribute()
	 * @generated
	 * @ordered
	 */
	protected Attribute definingAttribute;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected GeneralizationSetImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.GENERALIZATION_SET;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Entity getEntity() {
		if (eContainerFeatureID() != LogicalDataModelPackage.GENERALIZATION_SET__ENTITY) return null;
		return (Entity)eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetEntity(Entity newEntity, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newEntity, LogicalDataModelPackage.GENERALIZATION_SET__ENTITY, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setEntity(Entity newEntity) {
		if (newEntity != eInternalContainer() || (eContainerFeatureID() != LogicalDataModelPackage.GENERALIZATION_SET__ENTITY && newEntity != null)) {
			if (EcoreUtil.isAncestor(this, newEntity))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newEntity != null)
				msgs = ((InternalEObject)newEntity).eInverseAdd(this, LogicalDataModelPackage.ENTITY__GENERALIZATION_SETS, Entity.class, msgs);
			msgs = basicSetEntity(newEntity, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GENERALIZATION_SET__ENTITY, newEntity, newEntity));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getGeneralizations() {
		if (generalizations == null) {
			generalizations = new EObjectWithInverseResolvingEList(Generalization.class, this, LogicalDataModelPackage.GENERALIZATION_SET__GENERALIZATIONS, LogicalDataModelPackage.GENERALIZATION__GENERALIZATION_SET);
		}
		return generalizations;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isComplete() {
		return complete;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setComplete(boolean newComplete) {
		boolean oldComplete = complete;
		complete = newComplete;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GENERALIZATION_SET__COMPLETE, oldComplete, complete));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isDisjoint() {
		return disjoint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDisjoint(boolean newDisjoint) {
		boolean oldDisjoint = disjoint;
		disjoint = newDisjoint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GENERALIZATION_SET__DISJOINT, oldDisjoint, disjoint));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GeneralizationPhysicalOption getPhysicalOption() {
		return physicalOption;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPhysicalOption(GeneralizationPhysicalOption newPhysicalOption) {
		GeneralizationPhysicalOption oldPhysicalOption = physicalOption;
		physicalOption = newPhysicalOption == null ? PHYSICAL_OPTION_EDEFAULT : newPhysicalOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GENERALIZATION_SET__PHYSICAL_OPTION, oldPhysicalOption, physicalOption));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Attribute getDefiningAttribute() {
		if (definingAttribute != null && definingAttribute.eIsProxy()) {
			InternalEObject oldDefiningAttribute = (InternalEObject)definingAttribute;
			definingAttribute = (Attribute)eResolveProxy(oldDefiningAttribute);
			if (definingAttribute != oldDefiningAttribute) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LogicalDataModelPackage.GENERALIZATION_SET__DEFINING_ATTRIBUTE, oldDefiningAttribute, definingAttribute));
			}
		}
		return definingAttribute;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Attribute basicGetDefiningAttribute() {
		return definingAttribute;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDefiningAttribute(Attribute newDefiningAttribute) {
		Attribute oldDefiningAttribute = definingAttribute;
		definingAttribute = newDefiningAttribute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GENERALIZATION_SET__DEFINING_ATTRIBUTE, oldDefiningAttribute, definingAttribute));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LogicalDataModelPackage.GENERALIZATION_SET__ENTITY:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetEntity((Entity)otherEnd, msgs);
			case LogicalDataModelPackage.GENERALIZATION_SET__GENERALIZATIONS:
				return ((InternalEList)getGeneralizations()).basicAdd(otherEnd, msgs);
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
			case LogicalDataModelPackage.GENERALIZATION_SET__ENTITY:
				return basicSetEntity(null, msgs);
			case LogicalDataModelPackage.GENERALIZATION_SET__GENERALIZATIONS:
				return ((InternalEList)getGeneralizations()).basicRemove(otherEnd, msgs);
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
			case LogicalDataModelPackage.GENERALIZATION_SET__ENTITY:
				return eInternalContainer().eInverseRemove(this, LogicalDataModelPackage.ENTITY__GENERALIZATION_SETS, Entity.class, msgs);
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
			case LogicalDataModelPackage.GENERALIZATION_SET__ENTITY:
				return getEntity();
			case LogicalDataModelPackage.GENERALIZATION_SET__GENERALIZATIONS:
				return getGeneralizations();
			case LogicalDataModelPackage.GENERALIZATION_SET__COMPLETE:
				return isComplete() ? Boolean.TRUE : Boolean.FALSE;
			case LogicalDataModelPackage.GENERALIZATION_SET__DISJOINT:
				return isDisjoint() ? Boolean.TRUE : Boolean.FALSE;
			case LogicalDataModelPackage.GENERALIZATION_SET__PHYSICAL_OPTION:
				return getPhysicalOption();
			case LogicalDataModelPackage.GENERALIZATION_SET__DEFINING_ATTRIBUTE:
				if (resolve) return getDefiningAttribute();
				return basicGetDefiningAttribute();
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
			case LogicalDataModelPackage.GENERALIZATION_SET__ENTITY:
				setEntity((Entity)newValue);
				return;
			case LogicalDataModelPackage.GENERALIZATION_SET__GENERALIZATIONS:
				getGeneralizations().clear();
				getGeneralizations().addAll((Collection)newValue);
				return;
			case LogicalDataModelPackage.GENERALIZATION_SET__COMPLETE:
				setComplete(((Boolean)newValue).booleanValue());
				return;
			case LogicalDataModelPackage.GENERALIZATION_SET__DISJOINT:
				setDisjoint(((Boolean)newValue).booleanValue());
				return;
			case LogicalDataModelPackage.GENERALIZATION_SET__PHYSICAL_OPTION:
				setPhysicalOption((GeneralizationPhysicalOption)newValue);
				return;
			case LogicalDataModelPackage.GENERALIZATION_SET__DEFINING_ATTRIBUTE:
				setDefiningAttribute((Attribute)newValue);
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
			case LogicalDataModelPackage.GENERALIZATION_SET__ENTITY:
				setEntity((Entity)null);
				return;
			case LogicalDataModelPackage.GENERALIZATION_SET__GENERALIZATIONS:
				getGeneralizations().clear();
				return;
			case LogicalDataModelPackage.GENERALIZATION_SET__COMPLETE:
				setComplete(COMPLETE_EDEFAULT);
				return;
			case LogicalDataModelPackage.GENERALIZATION_SET__DISJOINT:
				setDisjoint(DISJOINT_EDEFAULT);
				return;
			case LogicalDataModelPackage.GENERALIZATION_SET__PHYSICAL_OPTION:
				setPhysicalOption(PHYSICAL_OPTION_EDEFAULT);
				return;
			case LogicalDataModelPackage.GENERALIZATION_SET__DEFINING_ATTRIBUTE:
				setDefiningAttribute((Attribute)null);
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
			case LogicalDataModelPackage.GENERALIZATION_SET__ENTITY:
				return getEntity() != null;
			case LogicalDataModelPackage.GENERALIZATION_SET__GENERALIZATIONS:
				return generalizations != null && !generalizations.isEmpty();
			case LogicalDataModelPackage.GENERALIZATION_SET__COMPLETE:
				return complete != COMPLETE_EDEFAULT;
			case LogicalDataModelPackage.GENERALIZATION_SET__DISJOINT:
				return disjoint != DISJOINT_EDEFAULT;
			case LogicalDataModelPackage.GENERALIZATION_SET__PHYSICAL_OPTION:
				return physicalOption != PHYSICAL_OPTION_EDEFAULT;
			case LogicalDataModelPackage.GENERALIZATION_SET__DEFINING_ATTRIBUTE:
				return definingAttribute != null;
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
		result.append(" (complete: ");
		result.append(complete);
		result.append(", disjoint: ");
		result.append(disjoint);
		result.append(", physicalOption: ");
		result.append(physicalOption);
		result.append(')');
		return result.toString();
	}

} //GeneralizationSetImpl
