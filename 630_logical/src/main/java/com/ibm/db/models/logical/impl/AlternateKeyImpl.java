/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import org.eclipse.emf.common.util.BasicEList;

import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.AlternateKeyPhysicalOption;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Alternate Key</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.impl.AlternateKeyImpl#isPersistent <em>Persistent</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AlternateKeyImpl#isBusinessPeriodWithoutOverlaps <em>Business Period Without Overlaps</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AlternateKeyImpl#getPhysicalOption <em>Physical Option</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AlternateKeyImpl#getGeneralization <em>Generalization</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AlternateKeyImpl extends KeyImpl implements AlternateKey {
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
	 * The default value of the '{@link #isBusinessPeriodWithoutOverlaps() <em>Business Period Without Overlaps</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBusinessPeriodWithoutOverlaps()
	 * @generated
	 * @ordered
	 */
	protected static final boolean BUSINESS_PERIOD_WITHOUT_OVERLAPS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isBusinessPeriodWithoutOverlaps() <em>Business Period Without Overlaps</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBusinessPeriodWithoutOverlaps()
	 * @generated
	 * @ordered
	 */
	protected boolean businessPeriodWithoutOverlaps = BUSINESS_PERIOD_WITHOUT_OVERLAPS_EDEFAULT;

	/**
	 * The default value of the '{@link #getPhysicalOption() <em>Physical Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPhysicalOption()
	 * @generated
	 * @ordered
	 */
	protected static final AlternateKeyPhysicalOption PHYSICAL_OPTION_EDEFAULT = AlternateKeyPhysicalOption.UNIQUE_INDEX_LITERAL;

	/**
	 * The cached value of the '{@link #getPhysicalOption() <em>Physical Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPhysicalOption()
	 * @generated
	 * @ordered
	 */
	protected AlternateKeyPhysicalOption physicalOption = PHYSICAL_OPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getGeneralization() <em>Generalization</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGeneralization()
	 * @generated
	 * @ordered
	 */
	protected EList generalization;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AlternateKeyImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.ALTERNATE_KEY;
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
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ALTERNATE_KEY__PERSISTENT, oldPersistent, persistent));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isBusinessPeriodWithoutOverlaps() {
		return businessPeriodWithoutOverlaps;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setBusinessPeriodWithoutOverlaps(boolean newBusinessPeriodWithoutOverlaps) {
		boolean oldBusinessPeriodWithoutOverlaps = businessPeriodWithoutOverlaps;
		businessPeriodWithoutOverlaps = newBusinessPeriodWithoutOverlaps;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ALTERNATE_KEY__BUSINESS_PERIOD_WITHOUT_OVERLAPS, oldBusinessPeriodWithoutOverlaps, businessPeriodWithoutOverlaps));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AlternateKeyPhysicalOption getPhysicalOption() {
		return physicalOption;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPhysicalOption(AlternateKeyPhysicalOption newPhysicalOption) {
		AlternateKeyPhysicalOption oldPhysicalOption = physicalOption;
		physicalOption = newPhysicalOption == null ? PHYSICAL_OPTION_EDEFAULT : newPhysicalOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ALTERNATE_KEY__PHYSICAL_OPTION, oldPhysicalOption, physicalOption));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getGeneralization() {
		if (generalization == null) {
			generalization = new EObjectWithInverseResolvingEList(Generalization.class, this, LogicalDataModelPackage.ALTERNATE_KEY__GENERALIZATION, LogicalDataModelPackage.GENERALIZATION__ALTERNATE_KEY);
		}
		return generalization;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getReferencingForeignKeys() {
		EList result = new BasicEList();
				for (java.util.Iterator it = getRelationshipEnds().iterator(); it.hasNext();) {
					Relationship relationship = ((RelationshipEnd) it.next()).getRelationship();
					if (relationship != null && relationship.getChildEnd() != null && relationship.getChildEnd().getKey() instanceof ForeignKey) result.add(relationship.getChildEnd().getKey());
				}
				for (java.util.Iterator it = getGeneralization().iterator(); it.hasNext();) {
					ForeignKey foreignKey = ((Generalization) it.next()).getForeignKey();
					if (foreignKey != null) result.add(foreignKey);
				}
				return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LogicalDataModelPackage.ALTERNATE_KEY__GENERALIZATION:
				return ((InternalEList)getGeneralization()).basicAdd(otherEnd, msgs);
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
			case LogicalDataModelPackage.ALTERNATE_KEY__GENERALIZATION:
				return ((InternalEList)getGeneralization()).basicRemove(otherEnd, msgs);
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
			case LogicalDataModelPackage.ALTERNATE_KEY__PERSISTENT:
				return isPersistent() ? Boolean.TRUE : Boolean.FALSE;
			case LogicalDataModelPackage.ALTERNATE_KEY__BUSINESS_PERIOD_WITHOUT_OVERLAPS:
				return isBusinessPeriodWithoutOverlaps() ? Boolean.TRUE : Boolean.FALSE;
			case LogicalDataModelPackage.ALTERNATE_KEY__PHYSICAL_OPTION:
				return getPhysicalOption();
			case LogicalDataModelPackage.ALTERNATE_KEY__GENERALIZATION:
				return getGeneralization();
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
			case LogicalDataModelPackage.ALTERNATE_KEY__PERSISTENT:
				setPersistent(((Boolean)newValue).booleanValue());
				return;
			case LogicalDataModelPackage.ALTERNATE_KEY__BUSINESS_PERIOD_WITHOUT_OVERLAPS:
				setBusinessPeriodWithoutOverlaps(((Boolean)newValue).booleanValue());
				return;
			case LogicalDataModelPackage.ALTERNATE_KEY__PHYSICAL_OPTION:
				setPhysicalOption((AlternateKeyPhysicalOption)newValue);
				return;
			case LogicalDataModelPackage.ALTERNATE_KEY__GENERALIZATION:
				getGeneralization().clear();
				getGeneralization().addAll((Collection)newValue);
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
			case LogicalDataModelPackage.ALTERNATE_KEY__PERSISTENT:
				setPersistent(PERSISTENT_EDEFAULT);
				return;
			case LogicalDataModelPackage.ALTERNATE_KEY__BUSINESS_PERIOD_WITHOUT_OVERLAPS:
				setBusinessPeriodWithoutOverlaps(BUSINESS_PERIOD_WITHOUT_OVERLAPS_EDEFAULT);
				return;
			case LogicalDataModelPackage.ALTERNATE_KEY__PHYSICAL_OPTION:
				setPhysicalOption(PHYSICAL_OPTION_EDEFAULT);
				return;
			case LogicalDataModelPackage.ALTERNATE_KEY__GENERALIZATION:
				getGeneralization().clear();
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
			case LogicalDataModelPackage.ALTERNATE_KEY__PERSISTENT:
				return persistent != PERSISTENT_EDEFAULT;
			case LogicalDataModelPackage.ALTERNATE_KEY__BUSINESS_PERIOD_WITHOUT_OVERLAPS:
				return businessPeriodWithoutOverlaps != BUSINESS_PERIOD_WITHOUT_OVERLAPS_EDEFAULT;
			case LogicalDataModelPackage.ALTERNATE_KEY__PHYSICAL_OPTION:
				return physicalOption != PHYSICAL_OPTION_EDEFAULT;
			case LogicalDataModelPackage.ALTERNATE_KEY__GENERALIZATION:
				return generalization != null && !generalization.isEmpty();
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
		result.append(", businessPeriodWithoutOverlaps: ");
		result.append(businessPeriodWithoutOverlaps);
		result.append(", physicalOption: ");
		result.append(physicalOption);
		result.append(')');
		return result.toString();
	}

} //AlternateKeyImpl
