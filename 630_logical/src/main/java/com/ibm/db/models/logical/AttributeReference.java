/**
 */
package com.ibm.db.models.logical;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Attribute Reference</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.AttributeReference#getAttribute <em>Attribute</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.AttributeReference#getAttributeName <em>Attribute Name</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.AttributeReference#getGroupName <em>Group Name</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.AttributeReference#getReferenceURI <em>Reference URI</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttributeReference()
 * @model
 * @generated
 */
public interface AttributeReference extends EObject, SQLObject {
	/**
	 * Returns the value of the '<em><b>Attribute</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Attribute#getAttributeReference <em>Attribute Reference</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Attribute</em>' container reference.
	 * @see #setAttribute(Attribute)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttributeReference_Attribute()
	 * @see com.ibm.db.models.logical.Attribute#getAttributeReference
	 * @model opposite="attributeReference" transient="false"
	 * @generated
	 */
	Attribute getAttribute();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.AttributeReference#getAttribute <em>Attribute</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Attribute</em>' container reference.
	 * @see #getAttribute()
	 * @generated
	 */
	void setAttribute(Attribute value);

	/**
	 * Returns the value of the '<em><b>Attribute Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Attribute Name</em>' attribute.
	 * @see #setAttributeName(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttributeReference_AttributeName()
	 * @model
	 * @generated
	 */
	String getAttributeName();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.AttributeReference#getAttributeName <em>Attribute Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Attribute Name</em>' attribute.
	 * @see #getAttributeName()
	 * @generated
	 */
	void setAttributeName(String value);

	/**
	 * Returns the value of the '<em><b>Group Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Group Name</em>' attribute.
	 * @see #setGroupName(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttributeReference_GroupName()
	 * @model
	 * @generated
	 */
	String getGroupName();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.AttributeReference#getGroupName <em>Group Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Group Name</em>' attribute.
	 * @see #getGroupName()
	 * @generated
	 */
	void setGroupName(String value);

	/**
	 * Returns the value of the '<em><b>Reference URI</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Reference URI</em>' attribute.
	 * @see #setReferenceURI(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getAttributeReference_ReferenceURI()
	 * @model
	 * @generated
	 */
	String getReferenceURI();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.AttributeReference#getReferenceURI <em>Reference URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Reference URI</em>' attribute.
	 * @see #getReferenceURI()
	 * @generated
	 */
	void setReferenceURI(String value);

} // AttributeReference
