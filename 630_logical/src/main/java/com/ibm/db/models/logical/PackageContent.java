/**
 */
package com.ibm.db.models.logical;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Package Content</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.PackageContent#getPackage <em>Package</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.PackageContent#getAbbreviation <em>Abbreviation</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPackageContent()
 * @model abstract="true"
 * @generated
 */
public interface PackageContent extends NamespacedElement {
	/**
	 * Returns the value of the '<em><b>Package</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Package#getContents <em>Contents</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Package</em>' reference.
	 * @see #setPackage(com.ibm.db.models.logical.Package)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPackageContent_Package()
	 * @see com.ibm.db.models.logical.Package#getContents
	 * @model opposite="contents"
	 * @generated
	 */
	com.ibm.db.models.logical.Package getPackage();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.PackageContent#getPackage <em>Package</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Package</em>' reference.
	 * @see #getPackage()
	 * @generated
	 */
	void setPackage(com.ibm.db.models.logical.Package value);

	/**
	 * Returns the value of the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Abbreviation</em>' attribute.
	 * @see #setAbbreviation(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getPackageContent_Abbreviation()
	 * @model
	 * @generated
	 */
	String getAbbreviation();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.PackageContent#getAbbreviation <em>Abbreviation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Abbreviation</em>' attribute.
	 * @see #getAbbreviation()
	 * @generated
	 */
	void setAbbreviation(String value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	com.ibm.db.models.logical.Package getRootPackage();

} // PackageContent
