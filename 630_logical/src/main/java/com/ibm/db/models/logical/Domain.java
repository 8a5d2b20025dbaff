/**
 */
package com.ibm.db.models.logical;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Domain</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.Domain#getConstraints <em>Constraints</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Domain#getPrivacyData <em>Privacy Data</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getDomain()
 * @model abstract="true"
 * @generated
 */
public interface Domain extends PackageContent {
	/**
	 * Returns the value of the '<em><b>Constraints</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.DomainConstraint}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.DomainConstraint#getDomain <em>Domain</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Constraints</em>' containment reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getDomain_Constraints()
	 * @see com.ibm.db.models.logical.DomainConstraint#getDomain
	 * @model type="com.ibm.db.models.logical.DomainConstraint" opposite="domain" containment="true"
	 * @generated
	 */
	EList getConstraints();

	/**
	 * Returns the value of the '<em><b>Privacy Data</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Privacy Data</em>' containment reference.
	 * @see #setPrivacyData(PrivacyData)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getDomain_PrivacyData()
	 * @model containment="true"
	 * @generated
	 */
	PrivacyData getPrivacyData();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Domain#getPrivacyData <em>Privacy Data</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Privacy Data</em>' containment reference.
	 * @see #getPrivacyData()
	 * @generated
	 */
	void setPrivacyData(PrivacyData value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	String getURL();

} // Domain
