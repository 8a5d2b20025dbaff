/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.ForeignKey;
import org.eclipse.emf.common.util.BasicEList;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.EntityConstraint;
import com.ibm.db.models.logical.EntityInstance;
import com.ibm.db.models.logical.EntityPhysicalOption;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.TemporalPeriod;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Entity</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityImpl#getAttributes <em>Attributes</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityImpl#getKeys <em>Keys</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityImpl#getRelationships <em>Relationships</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityImpl#getGeneralizations <em>Generalizations</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityImpl#getSpecializations <em>Specializations</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityImpl#getGeneralizationSets <em>Generalization Sets</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityImpl#getConstraints <em>Constraints</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityImpl#getInversionEntries <em>Inversion Entries</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityImpl#getPeriods <em>Periods</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityImpl#getInstances <em>Instances</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityImpl#getRelationshipEnds <em>Relationship Ends</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityImpl#getDefiningAttribute <em>Defining Attribute</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityImpl#getDefaultSet <em>Default Set</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityImpl#isPersistent <em>Persistent</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.EntityImpl#getPhysicalOption <em>Physical Option</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EntityImpl extends PackageContentImpl implements Entity {
	/**
	 * The cached value of the '{@link #getAttributes() <em>Attributes</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAttributes()
	 * @generated
	 * @ordered
	 */
	protected EList attributes;

	/**
	 * The cached value of the '{@link #getKeys() <em>Keys</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeys()
	 * @generated
	 * @ordered
	 */
	protected EList keys;

	/**
	 * The cached value of the '{@link #getRelationships() <em>Relationships</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRelationships()
	 * @generated
	 * @ordered
	 */
	protected EList relationships;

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
	 * The cached value of the '{@link #getSpecializations() <em>Specializations</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSpecializations()
	 * @generated
	 * @ordered
	 */
	protected EList specializations;

	/**
	 * The cached value of the '{@link #getGeneralizationSets() <em>Generalization Sets</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGeneralizationSets()
	 * @generated
	 * @ordered
	 */
	protected EList generalizationSets;

	/**
	 * The cached value of the '{@link #getConstraints() <em>Constraints</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConstraints()
	 * @generated
	 * @ordered
	 */
	protected EList constraints;

	/**
	 * The cached value of the '{@link #getInversionEntries() <em>Inversion Entries</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInversionEntries()
	 * @generated
	 * @ordered
	 */
	protected EList inversionEntries;

	/**
	 * The cached value of the '{@link #getPeriods() <em>Periods</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPeriods()
	 * @generated
	 * @ordered
	 */
	protected EList periods;

	/**
	 * The cached value of the '{@link #getInstances() <em>Instances</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstances()
	 * @generated
	 * @ordered
	 */
	protected EList instances;

	/**
	 * The cached value of the '{@link #getRelationshipEnds() <em>Relationship Ends</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRelationshipEnds()
	 * @generated
	 * @ordered
	 */
	protected EList relationshipEnds;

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
	 * The cached value of the '{@link #getDefaultSet() <em>Default Set</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultSet()
	 * @generated
	 * @ordered
	 */
	protected GeneralizationSet defaultSet;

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
	 * The default value of the '{@link #getPhysicalOption() <em>Physical Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPhysicalOption()
	 * @generated
	 * @ordered
	 */
	protected static final EntityPhysicalOption PHYSICAL_OPTION_EDEFAULT = EntityPhysicalOption.TABLE_LITERAL;

	/**
	 * The cached value of the '{@link #getPhysicalOption() <em>Physical Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPhysicalOption()
	 * @generated
	 * @ordered
	 */
	protected EntityPhysicalOption physicalOption = PHYSICAL_OPTION_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EntityImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.ENTITY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getAttributes() {
		if (attributes == null) {
			attributes = new EObjectContainmentWithInverseEList(Attribute.class, this, LogicalDataModelPackage.ENTITY__ATTRIBUTES, LogicalDataModelPackage.ATTRIBUTE__ENTITY);
		}
		return attributes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getKeys() {
		if (keys == null) {
			keys = new EObjectContainmentWithInverseEList(Key.class, this, LogicalDataModelPackage.ENTITY__KEYS, LogicalDataModelPackage.KEY__ENTITY);
		}
		return keys;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getRelationships() {
		if (relationships == null) {
			relationships = new EObjectWithInverseResolvingEList(Relationship.class, this, LogicalDataModelPackage.ENTITY__RELATIONSHIPS, LogicalDataModelPackage.RELATIONSHIP__OWNING_ENTITY);
		}
		return relationships;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getGeneralizations() {
		if (generalizations == null) {
			generalizations = new EObjectWithInverseResolvingEList(Generalization.class, this, LogicalDataModelPackage.ENTITY__GENERALIZATIONS, LogicalDataModelPackage.GENERALIZATION__SUBTYPE);
		}
		return generalizations;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getSpecializations() {
		if (specializations == null) {
			specializations = new EObjectWithInverseResolvingEList(Generalization.class, this, LogicalDataModelPackage.ENTITY__SPECIALIZATIONS, LogicalDataModelPackage.GENERALIZATION__SUPERTYPE);
		}
		return specializations;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getGeneralizationSets() {
		if (generalizationSets == null) {
			generalizationSets = new EObjectContainmentWithInverseEList(GeneralizationSet.class, this, LogicalDataModelPackage.ENTITY__GENERALIZATION_SETS, LogicalDataModelPackage.GENERALIZATION_SET__ENTITY);
		}
		return generalizationSets;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getConstraints() {
		if (constraints == null) {
			constraints = new EObjectContainmentWithInverseEList(EntityConstraint.class, this, LogicalDataModelPackage.ENTITY__CONSTRAINTS, LogicalDataModelPackage.ENTITY_CONSTRAINT__ENTITY);
		}
		return constraints;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getInversionEntries() {
		if (inversionEntries == null) {
			inversionEntries = new EObjectContainmentWithInverseEList(InversionEntry.class, this, LogicalDataModelPackage.ENTITY__INVERSION_ENTRIES, LogicalDataModelPackage.INVERSION_ENTRY__ENTITY);
		}
		return inversionEntries;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getPeriods() {
		if (periods == null) {
			periods = new EObjectContainmentWithInverseEList(TemporalPeriod.class, this, LogicalDataModelPackage.ENTITY__PERIODS, LogicalDataModelPackage.TEMPORAL_PERIOD__ENTITY);
		}
		return periods;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getInstances() {
		if (instances == null) {
			instances = new EObjectContainmentWithInverseEList(EntityInstance.class, this, LogicalDataModelPackage.ENTITY__INSTANCES, LogicalDataModelPackage.ENTITY_INSTANCE__ENTITY);
		}
		return instances;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getRelationshipEnds() {
		if (relationshipEnds == null) {
			relationshipEnds = new EObjectWithInverseResolvingEList(RelationshipEnd.class, this, LogicalDataModelPackage.ENTITY__RELATIONSHIP_ENDS, LogicalDataModelPackage.RELATIONSHIP_END__ENTITY);
		}
		return relationshipEnds;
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
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LogicalDataModelPackage.ENTITY__DEFINING_ATTRIBUTE, oldDefiningAttribute, definingAttribute));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ENTITY__DEFINING_ATTRIBUTE, oldDefiningAttribute, definingAttribute));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GeneralizationSet getDefaultSet() {
		if (defaultSet != null && defaultSet.eIsProxy()) {
			InternalEObject oldDefaultSet = (InternalEObject)defaultSet;
			defaultSet = (GeneralizationSet)eResolveProxy(oldDefaultSet);
			if (defaultSet != oldDefaultSet) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LogicalDataModelPackage.ENTITY__DEFAULT_SET, oldDefaultSet, defaultSet));
			}
		}
		return defaultSet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GeneralizationSet basicGetDefaultSet() {
		return defaultSet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDefaultSet(GeneralizationSet newDefaultSet) {
		GeneralizationSet oldDefaultSet = defaultSet;
		defaultSet = newDefaultSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ENTITY__DEFAULT_SET, oldDefaultSet, defaultSet));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ENTITY__PERSISTENT, oldPersistent, persistent));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EntityPhysicalOption getPhysicalOption() {
		return physicalOption;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPhysicalOption(EntityPhysicalOption newPhysicalOption) {
		EntityPhysicalOption oldPhysicalOption = physicalOption;
		physicalOption = newPhysicalOption == null ? PHYSICAL_OPTION_EDEFAULT : newPhysicalOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ENTITY__PHYSICAL_OPTION, oldPhysicalOption, physicalOption));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Attribute findAttribute(final String name) {
		for (java.util.Iterator it = getAttributes().iterator(); it.hasNext();) {
					Attribute attribute = (Attribute) it.next();
					if (name != null && name.equals(attribute.getName())) return attribute;
				}
				return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Key findKey(final String name) {
		for (java.util.Iterator it = getKeys().iterator(); it.hasNext();) {
					Key key = (Key) it.next();
					if (name != null && name.equals(key.getName())) return key;
				}
				return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PrimaryKey getPrimaryKey() {
		for (java.util.Iterator it = getKeys().iterator(); it.hasNext();) {
					Object key = it.next();
					if (key instanceof PrimaryKey) return (PrimaryKey) key;
				}
				return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getAlternateKeys() {
		EList result = new BasicEList();
				for (java.util.Iterator it = getKeys().iterator(); it.hasNext();) {
					Object key = it.next();
					if (key instanceof AlternateKey && !(key instanceof PrimaryKey)) result.add(key);
				}
				return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getForeignKeys() {
		EList result = new BasicEList();
				for (java.util.Iterator it = getKeys().iterator(); it.hasNext();) {
					Object key = it.next();
					if (key instanceof ForeignKey) result.add(key);
				}
				return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getReferencingRelationships() {
		EList result = new BasicEList();
				for (java.util.Iterator it = getRelationshipEnds().iterator(); it.hasNext();) {
					RelationshipEnd end = (RelationshipEnd) it.next();
					Relationship relationship = end.getRelationship();
					if (relationship != null && relationship.getParentEnd() == end && end.getKey() != null) result.add(relationship);
				}
				return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getReferencingRelationshipsWithoutPrimaryKey() {
		EList result = new BasicEList();
				for (java.util.Iterator it = getRelationshipEnds().iterator(); it.hasNext();) {
					RelationshipEnd end = (RelationshipEnd) it.next();
					Relationship relationship = end.getRelationship();
					if (relationship != null && relationship.getParentEnd() == end && end.getKey() == null) result.add(relationship);
				}
				return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isRoot() {
		return getGeneralizations().isEmpty();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isLeaf() {
		return getSpecializations().isEmpty();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LogicalDataModelPackage.ENTITY__ATTRIBUTES:
				return ((InternalEList)getAttributes()).basicAdd(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__KEYS:
				return ((InternalEList)getKeys()).basicAdd(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__RELATIONSHIPS:
				return ((InternalEList)getRelationships()).basicAdd(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__GENERALIZATIONS:
				return ((InternalEList)getGeneralizations()).basicAdd(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__SPECIALIZATIONS:
				return ((InternalEList)getSpecializations()).basicAdd(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__GENERALIZATION_SETS:
				return ((InternalEList)getGeneralizationSets()).basicAdd(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__CONSTRAINTS:
				return ((InternalEList)getConstraints()).basicAdd(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__INVERSION_ENTRIES:
				return ((InternalEList)getInversionEntries()).basicAdd(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__PERIODS:
				return ((InternalEList)getPeriods()).basicAdd(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__INSTANCES:
				return ((InternalEList)getInstances()).basicAdd(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__RELATIONSHIP_ENDS:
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
			case LogicalDataModelPackage.ENTITY__ATTRIBUTES:
				return ((InternalEList)getAttributes()).basicRemove(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__KEYS:
				return ((InternalEList)getKeys()).basicRemove(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__RELATIONSHIPS:
				return ((InternalEList)getRelationships()).basicRemove(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__GENERALIZATIONS:
				return ((InternalEList)getGeneralizations()).basicRemove(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__SPECIALIZATIONS:
				return ((InternalEList)getSpecializations()).basicRemove(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__GENERALIZATION_SETS:
				return ((InternalEList)getGeneralizationSets()).basicRemove(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__CONSTRAINTS:
				return ((InternalEList)getConstraints()).basicRemove(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__INVERSION_ENTRIES:
				return ((InternalEList)getInversionEntries()).basicRemove(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__PERIODS:
				return ((InternalEList)getPeriods()).basicRemove(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__INSTANCES:
				return ((InternalEList)getInstances()).basicRemove(otherEnd, msgs);
			case LogicalDataModelPackage.ENTITY__RELATIONSHIP_ENDS:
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
			case LogicalDataModelPackage.ENTITY__ATTRIBUTES:
				return getAttributes();
			case LogicalDataModelPackage.ENTITY__KEYS:
				return getKeys();
			case LogicalDataModelPackage.ENTITY__RELATIONSHIPS:
				return getRelationships();
			case LogicalDataModelPackage.ENTITY__GENERALIZATIONS:
				return getGeneralizations();
			case LogicalDataModelPackage.ENTITY__SPECIALIZATIONS:
				return getSpecializations();
			case LogicalDataModelPackage.ENTITY__GENERALIZATION_SETS:
				return getGeneralizationSets();
			case LogicalDataModelPackage.ENTITY__CONSTRAINTS:
				return getConstraints();
			case LogicalDataModelPackage.ENTITY__INVERSION_ENTRIES:
				return getInversionEntries();
			case LogicalDataModelPackage.ENTITY__PERIODS:
				return getPeriods();
			case LogicalDataModelPackage.ENTITY__INSTANCES:
				return getInstances();
			case LogicalDataModelPackage.ENTITY__RELATIONSHIP_ENDS:
				return getRelationshipEnds();
			case LogicalDataModelPackage.ENTITY__DEFINING_ATTRIBUTE:
				if (resolve) return getDefiningAttribute();
				return basicGetDefiningAttribute();
			case LogicalDataModelPackage.ENTITY__DEFAULT_SET:
				if (resolve) return getDefaultSet();
				return basicGetDefaultSet();
			case LogicalDataModelPackage.ENTITY__PERSISTENT:
				return isPersistent() ? Boolean.TRUE : Boolean.FALSE;
			case LogicalDataModelPackage.ENTITY__PHYSICAL_OPTION:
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
			case LogicalDataModelPackage.ENTITY__ATTRIBUTES:
				getAttributes().clear();
				getAttributes().addAll((Collection)newValue);
				return;
			case LogicalDataModelPackage.ENTITY__KEYS:
				getKeys().clear();
				getKeys().addAll((Collection)newValue);
				return;
			case LogicalDataModelPackage.ENTITY__RELATIONSHIPS:
				getRelationships().clear();
				getRelationships().addAll((Collection)newValue);
				return;
			case LogicalDataModelPackage.ENTITY__GENERALIZATIONS:
				getGeneralizations().clear();
				getGeneralizations().addAll((Collection)newValue);
				return;
			case LogicalDataModelPackage.ENTITY__SPECIALIZATIONS:
				getSpecializations().clear();
				getSpecializations().addAll((Collection)newValue);
				return;
			case LogicalDataModelPackage.ENTITY__GENERALIZATION_SETS:
				getGeneralizationSets().clear();
				getGeneralizationSets().addAll((Collection)newValue);
				return;
			case LogicalDataModelPackage.ENTITY__CONSTRAINTS:
				getConstraints().clear();
				getConstraints().addAll((Collection)newValue);
				return;
			case LogicalDataModelPackage.ENTITY__INVERSION_ENTRIES:
				getInversionEntries().clear();
				getInversionEntries().addAll((Collection)newValue);
				return;
			case LogicalDataModelPackage.ENTITY__PERIODS:
				getPeriods().clear();
				getPeriods().addAll((Collection)newValue);
				return;
			case LogicalDataModelPackage.ENTITY__INSTANCES:
				getInstances().clear();
				getInstances().addAll((Collection)newValue);
				return;
			case LogicalDataModelPackage.ENTITY__RELATIONSHIP_ENDS:
				getRelationshipEnds().clear();
				getRelationshipEnds().addAll((Collection)newValue);
				return;
			case LogicalDataModelPackage.ENTITY__DEFINING_ATTRIBUTE:
				setDefiningAttribute((Attribute)newValue);
				return;
			case LogicalDataModelPackage.ENTITY__DEFAULT_SET:
				setDefaultSet((GeneralizationSet)newValue);
				return;
			case LogicalDataModelPackage.ENTITY__PERSISTENT:
				setPersistent(((Boolean)newValue).booleanValue());
				return;
			case LogicalDataModelPackage.ENTITY__PHYSICAL_OPTION:
				setPhysicalOption((EntityPhysicalOption)newValue);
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
			case LogicalDataModelPackage.ENTITY__ATTRIBUTES:
				getAttributes().clear();
				return;
			case LogicalDataModelPackage.ENTITY__KEYS:
				getKeys().clear();
				return;
			case LogicalDataModelPackage.ENTITY__RELATIONSHIPS:
				getRelationships().clear();
				return;
			case LogicalDataModelPackage.ENTITY__GENERALIZATIONS:
				getGeneralizations().clear();
				return;
			case LogicalDataModelPackage.ENTITY__SPECIALIZATIONS:
				getSpecializations().clear();
				return;
			case LogicalDataModelPackage.ENTITY__GENERALIZATION_SETS:
				getGeneralizationSets().clear();
				return;
			case LogicalDataModelPackage.ENTITY__CONSTRAINTS:
				getConstraints().clear();
				return;
			case LogicalDataModelPackage.ENTITY__INVERSION_ENTRIES:
				getInversionEntries().clear();
				return;
			case LogicalDataModelPackage.ENTITY__PERIODS:
				getPeriods().clear();
				return;
			case LogicalDataModelPackage.ENTITY__INSTANCES:
				getInstances().clear();
				return;
			case LogicalDataModelPackage.ENTITY__RELATIONSHIP_ENDS:
				getRelationshipEnds().clear();
				return;
			case LogicalDataModelPackage.ENTITY__DEFINING_ATTRIBUTE:
				setDefiningAttribute((Attribute)null);
				return;
			case LogicalDataModelPackage.ENTITY__DEFAULT_SET:
				setDefaultSet((GeneralizationSet)null);
				return;
			case LogicalDataModelPackage.ENTITY__PERSISTENT:
				setPersistent(PERSISTENT_EDEFAULT);
				return;
			case LogicalDataModelPackage.ENTITY__PHYSICAL_OPTION:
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
			case LogicalDataModelPackage.ENTITY__ATTRIBUTES:
				return attributes != null && !attributes.isEmpty();
			case LogicalDataModelPackage.ENTITY__KEYS:
				return keys != null && !keys.isEmpty();
			case LogicalDataModelPackage.ENTITY__RELATIONSHIPS:
				return relationships != null && !relationships.isEmpty();
			case LogicalDataModelPackage.ENTITY__GENERALIZATIONS:
				return generalizations != null && !generalizations.isEmpty();
			case LogicalDataModelPackage.ENTITY__SPECIALIZATIONS:
				return specializations != null && !specializations.isEmpty();
			case LogicalDataModelPackage.ENTITY__GENERALIZATION_SETS:
				return generalizationSets != null && !generalizationSets.isEmpty();
			case LogicalDataModelPackage.ENTITY__CONSTRAINTS:
				return constraints != null && !constraints.isEmpty();
			case LogicalDataModelPackage.ENTITY__INVERSION_ENTRIES:
				return inversionEntries != null && !inversionEntries.isEmpty();
			case LogicalDataModelPackage.ENTITY__PERIODS:
				return periods != null && !periods.isEmpty();
			case LogicalDataModelPackage.ENTITY__INSTANCES:
				return instances != null && !instances.isEmpty();
			case LogicalDataModelPackage.ENTITY__RELATIONSHIP_ENDS:
				return relationshipEnds != null && !relationshipEnds.isEmpty();
			case LogicalDataModelPackage.ENTITY__DEFINING_ATTRIBUTE:
				return definingAttribute != null;
			case LogicalDataModelPackage.ENTITY__DEFAULT_SET:
				return defaultSet != null;
			case LogicalDataModelPackage.ENTITY__PERSISTENT:
				return persistent != PERSISTENT_EDEFAULT;
			case LogicalDataModelPackage.ENTITY__PHYSICAL_OPTION:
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
		result.append(" (persistent: ");
		result.append(persistent);
		result.append(", physicalOption: ");
		result.append(physicalOption);
		result.append(')');
		return result.toString();
	}

} //EntityImpl
