/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.Domain;

import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.UnionDomain;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Union Domain</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.impl.UnionDomainImpl#getMemberTypes <em>Member Types</em>}</li>
 * </ul>
 *
 * @generated
 */
public class UnionDomainImpl extends DomainImpl implements UnionDomain {
	/**
	 * The cached value of the '{@link #getMemberTypes() <em>Member Types</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMemberTypes()
	 * @generated
	 * @ordered
	 */
	protected EList memberTypes;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected UnionDomainImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.UNION_DOMAIN;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getMemberTypes() {
		if (memberTypes == null) {
			memberTypes = new EObjectResolvingEList(AtomicDomain.class, this, LogicalDataModelPackage.UNION_DOMAIN__MEMBER_TYPES);
		}
		return memberTypes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LogicalDataModelPackage.UNION_DOMAIN__MEMBER_TYPES:
				return getMemberTypes();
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
			case LogicalDataModelPackage.UNION_DOMAIN__MEMBER_TYPES:
				getMemberTypes().clear();
				getMemberTypes().addAll((Collection)newValue);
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
			case LogicalDataModelPackage.UNION_DOMAIN__MEMBER_TYPES:
				getMemberTypes().clear();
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
			case LogicalDataModelPackage.UNION_DOMAIN__MEMBER_TYPES:
				return memberTypes != null && !memberTypes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //UnionDomainImpl
