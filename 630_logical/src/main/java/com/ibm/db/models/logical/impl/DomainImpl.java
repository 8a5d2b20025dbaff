/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.DomainConstraint;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrivacyData;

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
 * An implementation of the model object '<em><b>Domain</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.impl.DomainImpl#getConstraints <em>Constraints</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.DomainImpl#getPrivacyData <em>Privacy Data</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class DomainImpl extends PackageContentImpl implements Domain {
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
	 * The cached value of the '{@link #getPrivacyData() <em>Privacy Data</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPrivacyData()
	 * @generated
	 * @ordered
	 */
	protected PrivacyData privacyData;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DomainImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.DOMAIN;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getConstraints() {
		if (constraints == null) {
			constraints = new EObjectContainmentWithInverseEList(DomainConstraint.class, this, LogicalDataModelPackage.DOMAIN__CONSTRAINTS, LogicalDataModelPackage.DOMAIN_CONSTRAINT__DOMAIN);
		}
		return constraints;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PrivacyData getPrivacyData() {
		return privacyData;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetPrivacyData(PrivacyData newPrivacyData, NotificationChain msgs) {
		PrivacyData oldPrivacyData = privacyData;
		privacyData = newPrivacyData;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.DOMAIN__PRIVACY_DATA, oldPrivacyData, newPrivacyData);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPrivacyData(PrivacyData newPrivacyData) {
		if (newPrivacyData != privacyData) {
			NotificationChain msgs = null;
			if (privacyData != null)
				msgs = ((InternalEObject)privacyData).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LogicalDataModelPackage.DOMAIN__PRIVACY_DATA, null, msgs);
			if (newPrivacyData != null)
				msgs = ((InternalEObject)newPrivacyData).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - LogicalDataModelPackage.DOMAIN__PRIVACY_DATA, null, msgs);
			msgs = basicSetPrivacyData(newPrivacyData, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.DOMAIN__PRIVACY_DATA, newPrivacyData, newPrivacyData));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getURL() {
		return getURI();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LogicalDataModelPackage.DOMAIN__CONSTRAINTS:
				return ((InternalEList)getConstraints()).basicAdd(otherEnd, msgs);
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
			case LogicalDataModelPackage.DOMAIN__CONSTRAINTS:
				return ((InternalEList)getConstraints()).basicRemove(otherEnd, msgs);
			case LogicalDataModelPackage.DOMAIN__PRIVACY_DATA:
				return basicSetPrivacyData(null, msgs);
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
			case LogicalDataModelPackage.DOMAIN__CONSTRAINTS:
				return getConstraints();
			case LogicalDataModelPackage.DOMAIN__PRIVACY_DATA:
				return getPrivacyData();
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
			case LogicalDataModelPackage.DOMAIN__CONSTRAINTS:
				getConstraints().clear();
				getConstraints().addAll((Collection)newValue);
				return;
			case LogicalDataModelPackage.DOMAIN__PRIVACY_DATA:
				setPrivacyData((PrivacyData)newValue);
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
			case LogicalDataModelPackage.DOMAIN__CONSTRAINTS:
				getConstraints().clear();
				return;
			case LogicalDataModelPackage.DOMAIN__PRIVACY_DATA:
				setPrivacyData((PrivacyData)null);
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
			case LogicalDataModelPackage.DOMAIN__CONSTRAINTS:
				return constraints != null && !constraints.isEmpty();
			case LogicalDataModelPackage.DOMAIN__PRIVACY_DATA:
				return privacyData != null;
		}
		return super.eIsSet(featureID);
	}

} //DomainImpl
