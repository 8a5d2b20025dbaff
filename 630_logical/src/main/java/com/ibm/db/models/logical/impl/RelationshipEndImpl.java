/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.RIActionType;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Relationship End</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.impl.RelationshipEndImpl#getRelationship <em>Relationship</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.RelationshipEndImpl#getEntity <em>Entity</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.RelationshipEndImpl#getKey <em>Key</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.RelationshipEndImpl#getCardinality <em>Cardinality</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.RelationshipEndImpl#getMinCardinality <em>Min Cardinality</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.RelationshipEndImpl#getMaxCardinality <em>Max Cardinality</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.RelationshipEndImpl#getVerbPhrase <em>Verb Phrase</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.RelationshipEndImpl#getDeleteAction <em>Delete Action</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.RelationshipEndImpl#getUpdateAction <em>Update Action</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.RelationshipEndImpl#getInsertAction <em>Insert Action</em>}</li>
 * </ul>
 *
 * @generated
 */
public class RelationshipEndImpl extends SQLObjectImpl implements RelationshipEnd {
	/**
	 * The cached value of the '{@link #getEntity() <em>Entity</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEntity()
	 * @generated
	 * @ordered
	 */
	protected Entity entity;

	/**
	 * The cached value of the '{@link #getKey() <em>Key</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKey()
	 * @generated
	 * @ordered
	 */
	protected Key key;

	/**
	 * The default value of the '{@link #getCardinality() <em>Cardinality</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCardinality()
	 * @generated
	 * @ordered
	 */
	protected static final CardinalityType CARDINALITY_EDEFAULT = CardinalityType.ZERO_TO_MANY_LITERAL;

	/**
	 * The cached value of the '{@link #getCardinality() <em>Cardinality</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCardinality()
	 * @generated
	 * @ordered
	 */
	protected CardinalityType cardinality = CARDINALITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getMinCardinality() <em>Min Cardinality</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinCardinality()
	 * @generated
	 * @ordered
	 */
	protected static final String MIN_CARDINALITY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMinCardinality() <em>Min Cardinality</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMinCardinality()
	 * @generated
	 * @ordered
	 */
	protected String minCardinality = MIN_CARDINALITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxCardinality() <em>Max Cardinality</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxCardinality()
	 * @generated
	 * @ordered
	 */
	protected static final String MAX_CARDINALITY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMaxCardinality() <em>Max Cardinality</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxCardinality()
	 * @generated
	 * @ordered
	 */
	protected String maxCardinality = MAX_CARDINALITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getVerbPhrase() <em>Verb Phrase</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVerbPhrase()
	 * @generated
	 * @ordered
	 */
	protected static final String VERB_PHRASE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVerbPhrase() <em>Verb Phrase</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVerbPhrase()
	 * @generated
	 * @ordered
	 */
	protected String verbPhrase = VERB_PHRASE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeleteAction() <em>Delete Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeleteAction()
	 * @generated
	 * @ordered
	 */
	protected static final RIActionType DELETE_ACTION_EDEFAULT = RIActionType.NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getDeleteAction() <em>Delete Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeleteAction()
	 * @generated
	 * @ordered
	 */
	protected RIActionType deleteAction = DELETE_ACTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdateAction() <em>Update Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUpdateAction()
	 * @generated
	 * @ordered
	 */
	protected static final RIActionType UPDATE_ACTION_EDEFAULT = RIActionType.NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getUpdateAction() <em>Update Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUpdateAction()
	 * @generated
	 * @ordered
	 */
	protected RIActionType updateAction = UPDATE_ACTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getInsertAction() <em>Insert Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInsertAction()
	 * @generated
	 * @ordered
	 */
	protected static final RIActionType INSERT_ACTION_EDEFAULT = RIActionType.NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getInsertAction() <em>Insert Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInsertAction()
	 * @generated
	 * @ordered
	 */
	protected RIActionType insertAction = INSERT_ACTION_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RelationshipEndImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.RELATIONSHIP_END;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Relationship getRelationship() {
		if (eContainerFeatureID() != LogicalDataModelPackage.RELATIONSHIP_END__RELATIONSHIP) return null;
		return (Relationship)eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetRelationship(Relationship newRelationship, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newRelationship, LogicalDataModelPackage.RELATIONSHIP_END__RELATIONSHIP, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRelationship(Relationship newRelationship) {
		if (newRelationship != eInternalContainer() || (eContainerFeatureID() != LogicalDataModelPackage.RELATIONSHIP_END__RELATIONSHIP && newRelationship != null)) {
			if (EcoreUtil.isAncestor(this, newRelationship))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newRelationship != null)
				msgs = ((InternalEObject)newRelationship).eInverseAdd(this, LogicalDataModelPackage.RELATIONSHIP__RELATIONSHIP_ENDS, Relationship.class, msgs);
			msgs = basicSetRelationship(newRelationship, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP_END__RELATIONSHIP, newRelationship, newRelationship));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Entity getEntity() {
		if (entity != null && entity.eIsProxy()) {
			InternalEObject oldEntity = (InternalEObject)entity;
			entity = (Entity)eResolveProxy(oldEntity);
			if (entity != oldEntity) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LogicalDataModelPackage.RELATIONSHIP_END__ENTITY, oldEntity, entity));
			}
		}
		return entity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Entity basicGetEntity() {
		return entity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetEntity(Entity newEntity, NotificationChain msgs) {
		Entity oldEntity = entity;
		entity = newEntity;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP_END__ENTITY, oldEntity, newEntity);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setEntity(Entity newEntity) {
		if (newEntity != entity) {
			NotificationChain msgs = null;
			if (entity != null)
				msgs = ((InternalEObject)entity).eInverseRemove(this, LogicalDataModelPackage.ENTITY__RELATIONSHIP_ENDS, Entity.class, msgs);
			if (newEntity != null)
				msgs = ((InternalEObject)newEntity).eInverseAdd(this, LogicalDataModelPackage.ENTITY__RELATIONSHIP_ENDS, Entity.class, msgs);
			msgs = basicSetEntity(newEntity, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP_END__ENTITY, newEntity, newEntity));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Key getKey() {
		if (key != null && key.eIsProxy()) {
			InternalEObject oldKey = (InternalEObject)key;
			key = (Key)eResolveProxy(oldKey);
			if (key != oldKey) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LogicalDataModelPackage.RELATIONSHIP_END__KEY, oldKey, key));
			}
		}
		return key;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Key basicGetKey() {
		return key;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetKey(Key newKey, NotificationChain msgs) {
		Key oldKey = key;
		key = newKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP_END__KEY, oldKey, newKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setKey(Key newKey) {
		if (newKey != key) {
			NotificationChain msgs = null;
			if (key != null)
				msgs = ((InternalEObject)key).eInverseRemove(this, LogicalDataModelPackage.KEY__RELATIONSHIP_ENDS, Key.class, msgs);
			if (newKey != null)
				msgs = ((InternalEObject)newKey).eInverseAdd(this, LogicalDataModelPackage.KEY__RELATIONSHIP_ENDS, Key.class, msgs);
			msgs = basicSetKey(newKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP_END__KEY, newKey, newKey));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CardinalityType getCardinality() {
		return cardinality;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCardinality(CardinalityType newCardinality) {
		CardinalityType oldCardinality = cardinality;
		cardinality = newCardinality == null ? CARDINALITY_EDEFAULT : newCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP_END__CARDINALITY, oldCardinality, cardinality));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getMinCardinality() {
		return minCardinality;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMinCardinality(String newMinCardinality) {
		String oldMinCardinality = minCardinality;
		minCardinality = newMinCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP_END__MIN_CARDINALITY, oldMinCardinality, minCardinality));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getMaxCardinality() {
		return maxCardinality;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMaxCardinality(String newMaxCardinality) {
		String oldMaxCardinality = maxCardinality;
		maxCardinality = newMaxCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP_END__MAX_CARDINALITY, oldMaxCardinality, maxCardinality));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getVerbPhrase() {
		return verbPhrase;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setVerbPhrase(String newVerbPhrase) {
		String oldVerbPhrase = verbPhrase;
		verbPhrase = newVerbPhrase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP_END__VERB_PHRASE, oldVerbPhrase, verbPhrase));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RIActionType getDeleteAction() {
		return deleteAction;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDeleteAction(RIActionType newDeleteAction) {
		RIActionType oldDeleteAction = deleteAction;
		deleteAction = newDeleteAction == null ? DELETE_ACTION_EDEFAULT : newDeleteAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP_END__DELETE_ACTION, oldDeleteAction, deleteAction));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RIActionType getUpdateAction() {
		return updateAction;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUpdateAction(RIActionType newUpdateAction) {
		RIActionType oldUpdateAction = updateAction;
		updateAction = newUpdateAction == null ? UPDATE_ACTION_EDEFAULT : newUpdateAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP_END__UPDATE_ACTION, oldUpdateAction, updateAction));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RIActionType getInsertAction() {
		return insertAction;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInsertAction(RIActionType newInsertAction) {
		RIActionType oldInsertAction = insertAction;
		insertAction = newInsertAction == null ? INSERT_ACTION_EDEFAULT : newInsertAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.RELATIONSHIP_END__INSERT_ACTION, oldInsertAction, insertAction));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isChildEnd() {
		return getRelationship() != null && getRelationship().getChildEnd() == this;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LogicalDataModelPackage.RELATIONSHIP_END__RELATIONSHIP:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetRelationship((Relationship)otherEnd, msgs);
			case LogicalDataModelPackage.RELATIONSHIP_END__ENTITY:
				if (entity != null)
					msgs = ((InternalEObject)entity).eInverseRemove(this, LogicalDataModelPackage.ENTITY__RELATIONSHIP_ENDS, Entity.class, msgs);
				return basicSetEntity((Entity)otherEnd, msgs);
			case LogicalDataModelPackage.RELATIONSHIP_END__KEY:
				if (key != null)
					msgs = ((InternalEObject)key).eInverseRemove(this, LogicalDataModelPackage.KEY__RELATIONSHIP_ENDS, Key.class, msgs);
				return basicSetKey((Key)otherEnd, msgs);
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
			case LogicalDataModelPackage.RELATIONSHIP_END__RELATIONSHIP:
				return basicSetRelationship(null, msgs);
			case LogicalDataModelPackage.RELATIONSHIP_END__ENTITY:
				return basicSetEntity(null, msgs);
			case LogicalDataModelPackage.RELATIONSHIP_END__KEY:
				return basicSetKey(null, msgs);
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
			case LogicalDataModelPackage.RELATIONSHIP_END__RELATIONSHIP:
				return eInternalContainer().eInverseRemove(this, LogicalDataModelPackage.RELATIONSHIP__RELATIONSHIP_ENDS, Relationship.class, msgs);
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
			case LogicalDataModelPackage.RELATIONSHIP_END__RELATIONSHIP:
				return getRelationship();
			case LogicalDataModelPackage.RELATIONSHIP_END__ENTITY:
				if (resolve) return getEntity();
				return basicGetEntity();
			case LogicalDataModelPackage.RELATIONSHIP_END__KEY:
				if (resolve) return getKey();
				return basicGetKey();
			case LogicalDataModelPackage.RELATIONSHIP_END__CARDINALITY:
				return getCardinality();
			case LogicalDataModelPackage.RELATIONSHIP_END__MIN_CARDINALITY:
				return getMinCardinality();
			case LogicalDataModelPackage.RELATIONSHIP_END__MAX_CARDINALITY:
				return getMaxCardinality();
			case LogicalDataModelPackage.RELATIONSHIP_END__VERB_PHRASE:
				return getVerbPhrase();
			case LogicalDataModelPackage.RELATIONSHIP_END__DELETE_ACTION:
				return getDeleteAction();
			case LogicalDataModelPackage.RELATIONSHIP_END__UPDATE_ACTION:
				return getUpdateAction();
			case LogicalDataModelPackage.RELATIONSHIP_END__INSERT_ACTION:
				return getInsertAction();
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
			case LogicalDataModelPackage.RELATIONSHIP_END__RELATIONSHIP:
				setRelationship((Relationship)newValue);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__ENTITY:
				setEntity((Entity)newValue);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__KEY:
				setKey((Key)newValue);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__CARDINALITY:
				setCardinality((CardinalityType)newValue);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__MIN_CARDINALITY:
				setMinCardinality((String)newValue);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__MAX_CARDINALITY:
				setMaxCardinality((String)newValue);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__VERB_PHRASE:
				setVerbPhrase((String)newValue);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__DELETE_ACTION:
				setDeleteAction((RIActionType)newValue);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__UPDATE_ACTION:
				setUpdateAction((RIActionType)newValue);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__INSERT_ACTION:
				setInsertAction((RIActionType)newValue);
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
			case LogicalDataModelPackage.RELATIONSHIP_END__RELATIONSHIP:
				setRelationship((Relationship)null);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__ENTITY:
				setEntity((Entity)null);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__KEY:
				setKey((Key)null);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__CARDINALITY:
				setCardinality(CARDINALITY_EDEFAULT);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__MIN_CARDINALITY:
				setMinCardinality(MIN_CARDINALITY_EDEFAULT);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__MAX_CARDINALITY:
				setMaxCardinality(MAX_CARDINALITY_EDEFAULT);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__VERB_PHRASE:
				setVerbPhrase(VERB_PHRASE_EDEFAULT);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__DELETE_ACTION:
				setDeleteAction(DELETE_ACTION_EDEFAULT);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__UPDATE_ACTION:
				setUpdateAction(UPDATE_ACTION_EDEFAULT);
				return;
			case LogicalDataModelPackage.RELATIONSHIP_END__INSERT_ACTION:
				setInsertAction(INSERT_ACTION_EDEFAULT);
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
			case LogicalDataModelPackage.RELATIONSHIP_END__RELATIONSHIP:
				return getRelationship() != null;
			case LogicalDataModelPackage.RELATIONSHIP_END__ENTITY:
				return entity != null;
			case LogicalDataModelPackage.RELATIONSHIP_END__KEY:
				return key != null;
			case LogicalDataModelPackage.RELATIONSHIP_END__CARDINALITY:
				return cardinality != CARDINALITY_EDEFAULT;
			case LogicalDataModelPackage.RELATIONSHIP_END__MIN_CARDINALITY:
				return MIN_CARDINALITY_EDEFAULT == null ? minCardinality != null : !MIN_CARDINALITY_EDEFAULT.equals(minCardinality);
			case LogicalDataModelPackage.RELATIONSHIP_END__MAX_CARDINALITY:
				return MAX_CARDINALITY_EDEFAULT == null ? maxCardinality != null : !MAX_CARDINALITY_EDEFAULT.equals(maxCardinality);
			case LogicalDataModelPackage.RELATIONSHIP_END__VERB_PHRASE:
				return VERB_PHRASE_EDEFAULT == null ? verbPhrase != null : !VERB_PHRASE_EDEFAULT.equals(verbPhrase);
			case LogicalDataModelPackage.RELATIONSHIP_END__DELETE_ACTION:
				return deleteAction != DELETE_ACTION_EDEFAULT;
			case LogicalDataModelPackage.RELATIONSHIP_END__UPDATE_ACTION:
				return updateAction != UPDATE_ACTION_EDEFAULT;
			case LogicalDataModelPackage.RELATIONSHIP_END__INSERT_ACTION:
				return insertAction != INSERT_ACTION_EDEFAULT;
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
		result.append(" (cardinality: ");
		result.append(cardinality);
		result.append(", minCardinality: ");
		result.append(minCardinality);
		result.append(", maxCardinality: ");
		result.append(maxCardinality);
		result.append(", verbPhrase: ");
		result.append(verbPhrase);
		result.append(", deleteAction: ");
		result.append(deleteAction);
		result.append(", updateAction: ");
		result.append(updateAction);
		result.append(", insertAction: ");
		result.append(insertAction);
		result.append(')');
		return result.toString();
	}

} //RelationshipEndImpl
