/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipPhysicalOption;
import com.ibm.db.models.logical.RelationshipType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Relationship</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.impl.RelationshipImpl#getOwningEntity <em>Owning Entity</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.RelationshipImpl#getRelationshipEnds <em>Relationship Ends</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.RelationshipImpl#isExistenceOptional <em>Existence Optional</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.RelationshipImpl#isPersistent <em>Persistent</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.RelationshipImpl#isEnforced <em>Enforced</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.RelationshipImpl#getRelationshipType <em>Relationship Type</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.RelationshipImpl#getPhysicalOption <em>Physical Option</em>}</li>
 * </ul>
 *
 * @generated
 */
public class RelationshipImpl extends PackageContentImpl implements Relationship {
	/**
	 * The cached value of the '{@link #getOwningEntity() <em>Owning Entity</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOwningEntity()
	 * @generated
	 * @ordered
	 */
	protected Entity owningEntity;

	/**
	 * The cached value of the '{@link #getRelationshipEnds() <em>Relationship Ends</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRelationshipEnds()
	 * @generated
	 * @ordered
	 */
	protected EList relationshipEnds;

	/**
	 * The default value of the '{@link #isExistenceOptional() <em>Existence Optional</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isExistenceOptional()
	 * @generated
	 * @ordered
	 */
	protected static final boolean EXISTENCE_OPTIONAL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isExistenceOptional() <em>Existence Optional</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isExistenceOptional()
	 * @generated
	 * @ordered
	 */
	protected boolean existenceOptional = EXISTENCE_OPTIONAL_EDEFAULT;

	/**
	 * The default value of the '{@link #isPersistent() <em>Persistent</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPersistent()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PERSISTENT_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isPersistent() <em>Persistent</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPersistent()
	 * @generated
	 * @ordered
	 */
	protected boolean persistent = PERSISTENT_EDEFAULT;

	/**
	 * The default value of the '{@link #isEnforced() <em>Enforced</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEnforced()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ENFORCED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isEnforced() <em>Enforced</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEnforced()
	 * @generated
	 * @ordered
	 */
	protected boolean enforced = ENFORCED_EDEFAULT;

	/**
	 * The default value of the '{@link #getRelationshipType() <em>Relationship Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRelationshipType()
	 * @generated
	 * @ordered
	 */
	protected static final RelationshipType RELATIONSHIP_TYPE_EDEFAULT = RelationshipType.IDENTIFYING_LITERAL;

	/**
	 * The cached value of the '{@link #getRelationshipType() <em>Relationship Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRelationshipType()
	 * @generated
	 * @ordered
	 */
	protected RelationshipType relationshipType = RELATIONSHIP_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPhysicalOption() <em>Physical Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPhysicalOption()
	 * @generated
	 * @ordered
	 */
	protected static final RelationshipPhysicalOption PHYSICAL_OPTION_EDEFAULT = RelationshipPhysicalOption.SEPARATE_TABLE_LITERAL;

	/**
	 * The cached value of the '{@link #getPhysicalOption() <em>Physical Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPhysicalOption()
	 * @generated
	 * @ordered
	 */
	protected RelationshipPhysicalOption physicalOption = PHYSICAL_OPTION_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RelationshipImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.RELATIONSHIP;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Entity getOwningEntity() {
		if (owningEntity != null && owningEntity.eIsProxy()) {
			InternalEObject oldOwningEntity = (InternalEObject)owningEntity;
			owningEntity = (Entity)eResolveProxy(oldOwningEntity);
			if (owningEntity != oldOwningEntity) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LogicalDataModelPackage.RELATIONSHIP__OWNING_ENTITY, oldOwningEntity, owningEntity));
			}
		}
		return owningEntity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Entity basicGetOwningEntity() {
		return owningEntity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetOwningEntity(Entity newOwningEntity, NotificationChain msgs) {
		Entity oldOwningEntity = owningEntity;
		owningEntity = newOwningEntity;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP__OWNING_ENTITY, oldOwningEntity, newOwningEntity);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOwningEntity(Entity newOwningEntity) {
		if (newOwningEntity != owningEntity) {
			NotificationChain msgs = null;
			if (owningEntity != null)
				msgs = ((InternalEObject)owningEntity).eInverseRemove(this, LogicalDataModelPackage.ENTITY__RELATIONSHIPS, Entity.class, msgs);
			if (newOwningEntity != null)
				msgs = ((InternalEObject)newOwningEntity).eInverseAdd(this, LogicalDataModelPackage.ENTITY__RELATIONSHIPS, Entity.class, msgs);
			msgs = basicSetOwningEntity(newOwningEntity, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP__OWNING_ENTITY, newOwningEntity, newOwningEntity));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getRelationshipEnds() {
		if (relationshipEnds == null) {
			relationshipEnds = new EObjectContainmentWithInverseEList(RelationshipEnd.class, this, LogicalDataModelPackage.RELATIONSHIP__RELATIONSHIP_ENDS, LogicalDataModelPackage.RELATIONSHIP_END__RELATIONSHIP);
		}
		return relationshipEnds;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isExistenceOptional() {
		return existenceOptional;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setExistenceOptional(boolean newExistenceOptional) {
		boolean oldExistenceOptional = existenceOptional;
		existenceOptional = newExistenceOptional;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP__EXISTENCE_OPTIONAL, oldExistenceOptional, existenceOptional));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isPersistent() {
		return persistent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPersistent(boolean newPersistent) {
		boolean oldPersistent = persistent;
		persistent = newPersistent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP__PERSISTENT, oldPersistent, persistent));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isEnforced() {
		return enforced;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setEnforced(boolean newEnforced) {
		boolean oldEnforced = enforced;
		enforced = newEnforced;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP__ENFORCED, oldEnforced, enforced));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RelationshipType getRelationshipType() {
		return relationshipType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRelationshipType(RelationshipType newRelationshipType) {
		RelationshipType oldRelationshipType = relationshipType;
		relationshipType = newRelationshipType == null ? RELATIONSHIP_TYPE_EDEFAULT : newRelationshipType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP__RELATIONSHIP_TYPE, oldRelationshipType, relationshipType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RelationshipPhysicalOption getPhysicalOption() {
		return physicalOption;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPhysicalOption(RelationshipPhysicalOption newPhysicalOption) {
		RelationshipPhysicalOption oldPhysicalOption = physicalOption;
		physicalOption = newPhysicalOption == null ? PHYSICAL_OPTION_EDEFAULT : newPhysicalOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP__PHYSICAL_OPTION, oldPhysicalOption, physicalOption));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RelationshipEnd getParentEnd() {
		return getRelationshipEnds().size() > 0 ? (RelationshipEnd) getRelationshipEnds().get(0) : null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RelationshipEnd getChildEnd() {
		return getRelationshipEnds().size() > 1 ? (RelationshipEnd) getRelationshipEnds().get(1) : null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isIdentifying() {
		return getRelationshipType() == RelationshipType.IDENTIFYING_LITERAL;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isNonSpecific() {
		return getRelationshipType() == RelationshipType.NON_SPECIFIC_LITERAL;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LogicalDataModelPackage.RELATIONSHIP__OWNING_ENTITY:
				if (owningEntity != null)
					msgs = ((InternalEObject)owningEntity).eInverseRemove(this, LogicalDataModelPackage.ENTITY__RELATIONSHIPS, Entity.class, msgs);
				return basicSetOwningEntity((Entity)otherEnd, msgs);
			case LogicalDataModelPackage.RELATIONSHIP__RELATIONSHIP_ENDS:
				return ((InternalEList)getRelationshipEnds()).basicAdd(otherEnd, msgs);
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
			case LogicalDataModelPackage.RELATIONSHIP__OWNING_ENTITY:
				return basicSetOwningEntity(null, msgs);
			case LogicalDataModelPackage.RELATIONSHIP__RELATIONSHIP_ENDS:
				return ((InternalEList)getRelationshipEnds()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LogicalDataModelPackage.RELATIONSHIP__OWNING_ENTITY:
				if (resolve) return getOwningEntity();
				return basicGetOwningEntity();
			case LogicalDataModelPackage.RELATIONSHIP__RELATIONSHIP_ENDS:
				return getRelationshipEnds();
			case LogicalDataModelPackage.RELATIONSHIP__EXISTENCE_OPTIONAL:
				return isExistenceOptional() ? Boolean.TRUE : Boolean.FALSE;
			case LogicalDataModelPackage.RELATIONSHIP__PERSISTENT:
				return isPersistent() ? Boolean.TRUE : Boolean.FALSE;
			case LogicalDataModelPackage.RELATIONSHIP__ENFORCED:
				return isEnforced() ? Boolean.TRUE : Boolean.FALSE;
			case LogicalDataModelPackage.RELATIONSHIP__RELATIONSHIP_TYPE:
				return getRelationshipType();
			case LogicalDataModelPackage.RELATIONSHIP__PHYSICAL_OPTION:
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
			case LogicalDataModelPackage.RELATIONSHIP__OWNING_ENTITY:
				setOwningEntity((Entity)newValue);
				return;
			case LogicalDataModelPackage.RELATIONSHIP__RELATIONSHIP_ENDS:
				getRelationshipEnds().clear();
				getRelationshipEnds().addAll((Collection)newValue);
				return;
			case LogicalDataModelPackage.RELATIONSHIP__EXISTENCE_OPTIONAL:
				setExistenceOptional(((Boolean)newValue).booleanValue());
				return;
			case LogicalDataModelPackage.RELATIONSHIP__PERSISTENT:
				setPersistent(((Boolean)newValue).booleanValue());
				return;
			case LogicalDataModelPackage.RELATIONSHIP__ENFORCED:
				setEnforced(((Boolean)newValue).booleanValue());
				return;
			case LogicalDataModelPackage.RELATIONSHIP__RELATIONSHIP_TYPE:
				setRelationshipType((RelationshipType)newValue);
				return;
			case LogicalDataModelPackage.RELATIONSHIP__PHYSICAL_OPTION:
				setPhysicalOption((RelationshipPhysicalOption)newValue);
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
			case LogicalDataModelPackage.RELATIONSHIP__OWNING_ENTITY:
				setOwningEntity((Entity)null);
				return;
			case LogicalDataModelPackage.RELATIONSHIP__RELATIONSHIP_ENDS:
				getRelationshipEnds().clear();
				return;
			case LogicalDataModelPackage.RELATIONSHIP__EXISTENCE_OPTIONAL:
				setExistenceOptional(EXISTENCE_OPTIONAL_EDEFAULT);
				return;
			case LogicalDataModelPackage.RELATIONSHIP__PERSISTENT:
				setPersistent(PERSISTENT_EDEFAULT);
				return;
			case LogicalDataModelPackage.RELATIONSHIP__ENFORCED:
				setEnforced(ENFORCED_EDEFAULT);
				return;
			case LogicalDataModelPackage.RELATIONSHIP__RELATIONSHIP_TYPE:
				setRelationshipType(RELATIONSHIP_TYPE_EDEFAULT);
				return;
			case LogicalDataModelPackage.RELATIONSHIP__PHYSICAL_OPTION:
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
			case LogicalDataModelPackage.RELATIONSHIP__OWNING_ENTITY:
				return owningEntity != null;
			case LogicalDataModelPackage.RELATIONSHIP__RELATIONSHIP_ENDS:
				return relationshipEnds != null && !relationshipEnds.isEmpty();
			case LogicalDataModelPackage.RELATIONSHIP__EXISTENCE_OPTIONAL:
				return existenceOptional != EXISTENCE_OPTIONAL_EDEFAULT;
			case LogicalDataModelPackage.RELATIONSHIP__PERSISTENT:
				return persistent != PERSISTENT_EDEFAULT;
			case LogicalDataModelPackage.RELATIONSHIP__ENFORCED:
				return enforced != ENFORCED_EDEFAULT;
			case LogicalDataModelPackage.RELATIONSHIP__RELATIONSHIP_TYPE:
				return relationshipType != RELATIONSHIP_TYPE_EDEFAULT;
			case LogicalDataModelPackage.RELATIONSHIP__PHYSICAL_OPTION:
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
		result.append(" (existenceOptional: ");
		result.append(existenceOptional);
		result.append(", persistent: ");
		result.append(persistent);
		result.append(", enforced: ");
		result.append(enforced);
		result.append(", relationshipType: ");
		result.append(relationshipType);
		result.append(", physicalOption: ");
		result.append(physicalOption);
		result.append(')');
		return result.toString();
	}

} //RelationshipImpl
