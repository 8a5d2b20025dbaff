/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.Key;

import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Generalization</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.impl.GeneralizationImpl#getSubtype <em>Subtype</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.GeneralizationImpl#getSupertype <em>Supertype</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.GeneralizationImpl#getGeneralizationSet <em>Generalization Set</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.GeneralizationImpl#getAlternateKey <em>Alternate Key</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.GeneralizationImpl#getForeignKey <em>Foreign Key</em>}</li>
 * </ul>
 *
 * @generated
 */
public class GeneralizationImpl extends SQLObjectImpl implements Generalization {
	/**
	 * The cached value of the '{@link #getSubtype() <em>Subtype</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubtype()
	 * @generated
	 * @ordered
	 */
	protected Entity subtype;

	/**
	 * The cached value of the '{@link #getSupertype() <em>Supertype</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSupertype()
	 * @generated
	 * @ordered
	 */
	protected Entity supertype;

	/**
	 * The cached value of the '{@link #getGeneralizationSet() <em>Generalization Set</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGeneralizationSet()
	 * @generated
	 * @ordered
	 */
	protected GeneralizationSet generalizationSet;

	/**
	 * The cached value of the '{@link #getAlternateKey() <em>Alternate Key</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAlternateKey()
	 * @generated
	 * @ordered
	 */
	protected AlternateKey alternateKey;

	/**
	 * The cached value of the '{@link #getForeignKey() <em>Foreign Key</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getForeignKey()
	 * @generated
	 * @ordered
	 */
	protected ForeignKey foreignKey;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected GeneralizationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.GENERALIZATION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Entity getSubtype() {
		if (subtype != null && subtype.eIsProxy()) {
			InternalEObject oldSubtype = (InternalEObject)subtype;
			subtype = (Entity)eResolveProxy(oldSubtype);
			if (subtype != oldSubtype) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LogicalDataModelPackage.GENERALIZATION__SUBTYPE, oldSubtype, subtype));
			}
		}
		return subtype;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Entity basicGetSubtype() {
		return subtype;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetSubtype(Entity newSubtype, NotificationChain msgs) {
		Entity oldSubtype = subtype;
		subtype = newSubtype;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GENERALIZATION__SUBTYPE, oldSubtype, newSubtype);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSubtype(Entity newSubtype) {
		if (newSubtype != subtype) {
			NotificationChain msgs = null;
			if (subtype != null)
				msgs = ((InternalEObject)subtype).eInverseRemove(this, LogicalDataModelPackage.ENTITY__GENERALIZATIONS, Entity.class, msgs);
			if (newSubtype != null)
				msgs = ((InternalEObject)newSubtype).eInverseAdd(this, LogicalDataModelPackage.ENTITY__GENERALIZATIONS, Entity.class, msgs);
			msgs = basicSetSubtype(newSubtype, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GENERALIZATION__SUBTYPE, newSubtype, newSubtype));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Entity getSupertype() {
		if (supertype != null && supertype.eIsProxy()) {
			InternalEObject oldSupertype = (InternalEObject)supertype;
			supertype = (Entity)eResolveProxy(oldSupertype);
			if (supertype != oldSupertype) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LogicalDataModelPackage.GENERALIZATION__SUPERTYPE, oldSupertype, supertype));
			}
		}
		return supertype;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Entity basicGetSupertype() {
		return supertype;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetSupertype(Entity newSupertype, NotificationChain msgs) {
		Entity oldSupertype = supertype;
		supertype = newSupertype;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GENERALIZATION__SUPERTYPE, oldSupertype, newSupertype);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSupertype(Entity newSupertype) {
		if (newSupertype != supertype) {
			NotificationChain msgs = null;
			if (supertype != null)
				msgs = ((InternalEObject)supertype).eInverseRemove(this, LogicalDataModelPackage.ENTITY__SPECIALIZATIONS, Entity.class, msgs);
			if (newSupertype != null)
				msgs = ((InternalEObject)newSupertype).eInverseAdd(this, LogicalDataModelPackage.ENTITY__SPECIALIZATIONS, Entity.class, msgs);
			msgs = basicSetSupertype(newSupertype, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GENERALIZATION__SUPERTYPE, newSupertype, newSupertype));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GeneralizationSet getGeneralizationSet() {
		if (generalizationSet != null && generalizationSet.eIsProxy()) {
			InternalEObject oldGeneralizationSet = (InternalEObject)generalizationSet;
			generalizationSet = (GeneralizationSet)eResolveProxy(oldGeneralizationSet);
			if (generalizationSet != oldGeneralizationSet) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LogicalDataModelPackage.GENERALIZATION__GENERALIZATION_SET, oldGeneralizationSet, generalizationSet));
			}
		}
		return generalizationSet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GeneralizationSet basicGetGeneralizationSet() {
		return generalizationSet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetGeneralizationSet(GeneralizationSet newGeneralizationSet, NotificationChain msgs) {
		GeneralizationSet oldGeneralizationSet = generalizationSet;
		generalizationSet = newGeneralizationSet;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GENERALIZATION__GENERALIZATION_SET, oldGeneralizationSet, newGeneralizationSet);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setGeneralizationSet(GeneralizationSet newGeneralizationSet) {
		if (newGeneralizationSet != generalizationSet) {
			NotificationChain msgs = null;
			if (generalizationSet != null)
				msgs = ((InternalEObject)generalizationSet).eInverseRemove(this, LogicalDataModelPackage.GENERALIZATION_SET__GENERALIZATIONS, GeneralizationSet.class, msgs);
			if (newGeneralizationSet != null)
				msgs = ((InternalEObject)newGeneralizationSet).eInverseAdd(this, LogicalDataModelPackage.GENERALIZATION_SET__GENERALIZATIONS, GeneralizationSet.class, msgs);
			msgs = basicSetGeneralizationSet(newGeneralizationSet, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GENERALIZATION__GENERALIZATION_SET, newGeneralizationSet, newGeneralizationSet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AlternateKey getAlternateKey() {
		if (alternateKey != null && alternateKey.eIsProxy()) {
			InternalEObject oldAlternateKey = (InternalEObject)alternateKey;
			alternateKey = (AlternateKey)eResolveProxy(oldAlternateKey);
			if (alternateKey != oldAlternateKey) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LogicalDataModelPackage.GENERALIZATION__ALTERNATE_KEY, oldAlternateKey, alternateKey));
			}
		}
		return alternateKey;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AlternateKey basicGetAlternateKey() {
		return alternateKey;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetAlternateKey(AlternateKey newAlternateKey, NotificationChain msgs) {
		AlternateKey oldAlternateKey = alternateKey;
		alternateKey = newAlternateKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GENERALIZATION__ALTERNATE_KEY, oldAlternateKey, newAlternateKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAlternateKey(AlternateKey newAlternateKey) {
		if (newAlternateKey != alternateKey) {
			NotificationChain msgs = null;
			if (alternateKey != null)
				msgs = ((InternalEObject)alternateKey).eInverseRemove(this, LogicalDataModelPackage.ALTERNATE_KEY__GENERALIZATION, AlternateKey.class, msgs);
			if (newAlternateKey != null)
				msgs = ((InternalEObject)newAlternateKey).eInverseAdd(this, LogicalDataModelPackage.ALTERNATE_KEY__GENERALIZATION, AlternateKey.class, msgs);
			msgs = basicSetAlternateKey(newAlternateKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GENERALIZATION__ALTERNATE_KEY, newAlternateKey, newAlternateKey));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ForeignKey getForeignKey() {
		if (foreignKey != null && foreignKey.eIsProxy()) {
			InternalEObject oldForeignKey = (InternalEObject)foreignKey;
			foreignKey = (ForeignKey)eResolveProxy(oldForeignKey);
			if (foreignKey != oldForeignKey) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LogicalDataModelPackage.GENERALIZATION__FOREIGN_KEY, oldForeignKey, foreignKey));
			}
		}
		return foreignKey;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ForeignKey basicGetForeignKey() {
		return foreignKey;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetForeignKey(ForeignKey newForeignKey, NotificationChain msgs) {
		ForeignKey oldForeignKey = foreignKey;
		foreignKey = newForeignKey;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GENERALIZATION__FOREIGN_KEY, oldForeignKey, newForeignKey);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setForeignKey(ForeignKey newForeignKey) {
		if (newForeignKey != foreignKey) {
			NotificationChain msgs = null;
			if (foreignKey != null)
				msgs = ((InternalEObject)foreignKey).eInverseRemove(this, LogicalDataModelPackage.FOREIGN_KEY__GENERALIZATION, ForeignKey.class, msgs);
			if (newForeignKey != null)
				msgs = ((InternalEObject)newForeignKey).eInverseAdd(this, LogicalDataModelPackage.FOREIGN_KEY__GENERALIZATION, ForeignKey.class, msgs);
			msgs = basicSetForeignKey(newForeignKey, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.GENERALIZATION__FOREIGN_KEY, newForeignKey, newForeignKey));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LogicalDataModelPackage.GENERALIZATION__SUBTYPE:
				if (subtype != null)
					msgs = ((InternalEObject)subtype).eInverseRemove(this, LogicalDataModelPackage.ENTITY__GENERALIZATIONS, Entity.class, msgs);
				return basicSetSubtype((Entity)otherEnd, msgs);
			case LogicalDataModelPackage.GENERALIZATION__SUPERTYPE:
				if (supertype != null)
					msgs = ((InternalEObject)supertype).eInverseRemove(this, LogicalDataModelPackage.ENTITY__SPECIALIZATIONS, Entity.class, msgs);
				return basicSetSupertype((Entity)otherEnd, msgs);
			case LogicalDataModelPackage.GENERALIZATION__GENERALIZATION_SET:
				if (generalizationSet != null)
					msgs = ((InternalEObject)generalizationSet).eInverseRemove(this, LogicalDataModelPackage.GENERALIZATION_SET__GENERALIZATIONS, GeneralizationSet.class, msgs);
				return basicSetGeneralizationSet((GeneralizationSet)otherEnd, msgs);
			case LogicalDataModelPackage.GENERALIZATION__ALTERNATE_KEY:
				if (alternateKey != null)
					msgs = ((InternalEObject)alternateKey).eInverseRemove(this, LogicalDataModelPackage.ALTERNATE_KEY__GENERALIZATION, AlternateKey.class, msgs);
				return basicSetAlternateKey((AlternateKey)otherEnd, msgs);
			case LogicalDataModelPackage.GENERALIZATION__FOREIGN_KEY:
				if (foreignKey != null)
					msgs = ((InternalEObject)foreignKey).eInverseRemove(this, LogicalDataModelPackage.FOREIGN_KEY__GENERALIZATION, ForeignKey.class, msgs);
				return basicSetForeignKey((ForeignKey)otherEnd, msgs);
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
			case LogicalDataModelPackage.GENERALIZATION__SUBTYPE:
				return basicSetSubtype(null, msgs);
			case LogicalDataModelPackage.GENERALIZATION__SUPERTYPE:
				return basicSetSupertype(null, msgs);
			case LogicalDataModelPackage.GENERALIZATION__GENERALIZATION_SET:
				return basicSetGeneralizationSet(null, msgs);
			case LogicalDataModelPackage.GENERALIZATION__ALTERNATE_KEY:
				return basicSetAlternateKey(null, msgs);
			case LogicalDataModelPackage.GENERALIZATION__FOREIGN_KEY:
				return basicSetForeignKey(null, msgs);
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
			case LogicalDataModelPackage.GENERALIZATION__SUBTYPE:
				if (resolve) return getSubtype();
				return basicGetSubtype();
			case LogicalDataModelPackage.GENERALIZATION__SUPERTYPE:
				if (resolve) return getSupertype();
				return basicGetSupertype();
			case LogicalDataModelPackage.GENERALIZATION__GENERALIZATION_SET:
				if (resolve) return getGeneralizationSet();
				return basicGetGeneralizationSet();
			case LogicalDataModelPackage.GENERALIZATION__ALTERNATE_KEY:
				if (resolve) return getAlternateKey();
				return basicGetAlternateKey();
			case LogicalDataModelPackage.GENERALIZATION__FOREIGN_KEY:
				if (resolve) return getForeignKey();
				return basicGetForeignKey();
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
			case LogicalDataModelPackage.GENERALIZATION__SUBTYPE:
				setSubtype((Entity)newValue);
				return;
			case LogicalDataModelPackage.GENERALIZATION__SUPERTYPE:
				setSupertype((Entity)newValue);
				return;
			case LogicalDataModelPackage.GENERALIZATION__GENERALIZATION_SET:
				setGeneralizationSet((GeneralizationSet)newValue);
				return;
			case LogicalDataModelPackage.GENERALIZATION__ALTERNATE_KEY:
				setAlternateKey((AlternateKey)newValue);
				return;
			case LogicalDataModelPackage.GENERALIZATION__FOREIGN_KEY:
				setForeignKey((ForeignKey)newValue);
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
			case LogicalDataModelPackage.GENERALIZATION__SUBTYPE:
				setSubtype((Entity)null);
				return;
			case LogicalDataModelPackage.GENERALIZATION__SUPERTYPE:
				setSupertype((Entity)null);
				return;
			case LogicalDataModelPackage.GENERALIZATION__GENERALIZATION_SET:
				setGeneralizationSet((GeneralizationSet)null);
				return;
			case LogicalDataModelPackage.GENERALIZATION__ALTERNATE_KEY:
				setAlternateKey((AlternateKey)null);
				return;
			case LogicalDataModelPackage.GENERALIZATION__FOREIGN_KEY:
				setForeignKey((ForeignKey)null);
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
			case LogicalDataModelPackage.GENERALIZATION__SUBTYPE:
				return subtype != null;
			case LogicalDataModelPackage.GENERALIZATION__SUPERTYPE:
				return supertype != null;
			case LogicalDataModelPackage.GENERALIZATION__GENERALIZATION_SET:
				return generalizationSet != null;
			case LogicalDataModelPackage.GENERALIZATION__ALTERNATE_KEY:
				return alternateKey != null;
			case LogicalDataModelPackage.GENERALIZATION__FOREIGN_KEY:
				return foreignKey != null;
		}
		return super.eIsSet(featureID);
	}

} //GeneralizationImpl
