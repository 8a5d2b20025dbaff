/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.Value;

import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.ValueObject;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Value Object</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class ValueObjectImpl extends SQLObjectImpl implements ValueObject {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ValueObjectImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.VALUE_OBJECT;
	}

} //ValueObjectImpl
