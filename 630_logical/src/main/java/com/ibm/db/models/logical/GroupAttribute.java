/**
 */
package com.ibm.db.models.logical;


/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Group Attribute</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.GroupAttribute#getAttributeGroup <em>Attribute Group</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.GroupAttribute#getDataType <em>Data Type</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.GroupAttribute#getAbbreviation <em>Abbreviation</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.GroupAttribute#getDefaultValue <em>Default Value</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.GroupAttribute#getDerivationExpression <em>Derivation Expression</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.GroupAttribute#isDerived <em>Derived</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGroupAttribute()
 * @model
 * @generated
 */
public interface GroupAttribute extends NamespacedElement {
	/**
	 * Returns the value of the '<em><b>Attribute Group</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.AttributeGroup#getAttributes <em>Attributes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Attribute Group</em>' container reference.
	 * @see #setAttributeGroup(AttributeGroup)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGroupAttribute_AttributeGroup()
	 * @see com.ibm.db.models.logical.AttributeGroup#getAttributes
	 * @model opposite="attributes" transient="false"
	 * @generated
	 */
	AttributeGroup getAttributeGroup();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.GroupAttribute#getAttributeGroup <em>Attribute Group</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Attribute Group</em>' container reference.
	 * @see #getAttributeGroup()
	 * @generated
	 */
	void setAttributeGroup(AttributeGroup value);

	/**
	 * Returns the value of the '<em><b>Data Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Data Type</em>' attribute.
	 * @see #setDataType(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGroupAttribute_DataType()
	 * @model
	 * @generated
	 */
	String getDataType();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.GroupAttribute#getDataType <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Data Type</em>' attribute.
	 * @see #getDataType()
	 * @generated
	 */
	void setDataType(String value);

	/**
	 * Returns the value of the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Abbreviation</em>' attribute.
	 * @see #setAbbreviation(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGroupAttribute_Abbreviation()
	 * @model
	 * @generated
	 */
	String getAbbreviation();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.GroupAttribute#getAbbreviation <em>Abbreviation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Abbreviation</em>' attribute.
	 * @see #getAbbreviation()
	 * @generated
	 */
	void setAbbreviation(String value);

	/**
	 * Returns the value of the '<em><b>Default Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Default Value</em>' attribute.
	 * @see #setDefaultValue(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGroupAttribute_DefaultValue()
	 * @model
	 * @generated
	 */
	String getDefaultValue();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.GroupAttribute#getDefaultValue <em>Default Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Default Value</em>' attribute.
	 * @see #getDefaultValue()
	 * @generated
	 */
	void setDefaultValue(String value);

	/**
	 * Returns the value of the '<em><b>Derivation Expression</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Derivation Expression</em>' attribute.
	 * @see #setDerivationExpression(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGroupAttribute_DerivationExpression()
	 * @model
	 * @generated
	 */
	String getDerivationExpression();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.GroupAttribute#getDerivationExpression <em>Derivation Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Derivation Expression</em>' attribute.
	 * @see #getDerivationExpression()
	 * @generated
	 */
	void setDerivationExpression(String value);

	/**
	 * Returns the value of the '<em><b>Derived</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Derived</em>' attribute.
	 * @see #setDerived(boolean)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getGroupAttribute_Derived()
	 * @model
	 * @generated
	 */
	boolean isDerived();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.GroupAttribute#isDerived <em>Derived</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Derived</em>' attribute.
	 * @see #isDerived()
	 * @generated
	 */
	void setDerived(boolean value);

} // GroupAttribute
