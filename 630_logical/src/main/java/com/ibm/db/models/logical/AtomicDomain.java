/**
 */
package com.ibm.db.models.logical;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Atomic Domain</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.AtomicDomain#getBaseType <em>Base Type</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.AtomicDomain#getPhysicalOption <em>Physical Option</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAtomicDomain()
 * @model
 * @generated
 */
public interface AtomicDomain extends Domain {
	/**
	 * Returns the value of the '<em><b>Base Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Base Type</em>' attribute.
	 * @see #setBaseType(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAtomicDomain_BaseType()
	 * @model
	 * @generated
	 */
	String getBaseType();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.AtomicDomain#getBaseType <em>Base Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Base Type</em>' attribute.
	 * @see #getBaseType()
	 * @generated
	 */
	void setBaseType(String value);

	/**
	 * Returns the value of the '<em><b>Physical Option</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.db.models.logical.DomainPhysicalOption}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Physical Option</em>' attribute.
	 * @see com.ibm.db.models.logical.DomainPhysicalOption
	 * @see #setPhysicalOption(DomainPhysicalOption)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAtomicDomain_PhysicalOption()
	 * @model
	 * @generated
	 */
	DomainPhysicalOption getPhysicalOption();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.AtomicDomain#getPhysicalOption <em>Physical Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Physical Option</em>' attribute.
	 * @see com.ibm.db.models.logical.DomainPhysicalOption
	 * @see #getPhysicalOption()
	 * @generated
	 */
	void setPhysicalOption(DomainPhysicalOption value);

} // AtomicDomain
