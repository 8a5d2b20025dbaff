/**
 */
package com.ibm.db.models.logical;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Key</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.Key#getEntity <em>Entity</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Key#getAttributes <em>Attributes</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Key#getRelationshipEnds <em>Relationship Ends</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Key#getAbbreviation <em>Abbreviation</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getKey()
 * @model abstract="true"
 * @generated
 */
public interface Key extends EObject, SQLObject {
	/**
	 * Returns the value of the '<em><b>Entity</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Entity#getKeys <em>Keys</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Entity</em>' container reference.
	 * @see #setEntity(Entity)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getKey_Entity()
	 * @see com.ibm.db.models.logical.Entity#getKeys
	 * @model opposite="keys" transient="false"
	 * @generated
	 */
	Entity getEntity();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Key#getEntity <em>Entity</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Entity</em>' container reference.
	 * @see #getEntity()
	 * @generated
	 */
	void setEntity(Entity value);

	/**
	 * Returns the value of the '<em><b>Attributes</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.Attribute}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Attribute#getAssociatedKeys <em>Associated Keys</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Attributes</em>' reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getKey_Attributes()
	 * @see com.ibm.db.models.logical.Attribute#getAssociatedKeys
	 * @model type="com.ibm.db.models.logical.Attribute" opposite="associatedKeys"
	 * @generated
	 */
	EList getAttributes();

	/**
	 * Returns the value of the '<em><b>Relationship Ends</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.RelationshipEnd}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.RelationshipEnd#getKey <em>Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Relationship Ends</em>' reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getKey_RelationshipEnds()
	 * @see com.ibm.db.models.logical.RelationshipEnd#getKey
	 * @model type="com.ibm.db.models.logical.RelationshipEnd" opposite="key"
	 * @generated
	 */
	EList getRelationshipEnds();

	/**
	 * Returns the value of the '<em><b>Abbreviation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Abbreviation</em>' attribute.
	 * @see #setAbbreviation(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getKey_Abbreviation()
	 * @model
	 * @generated
	 */
	String getAbbreviation();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Key#getAbbreviation <em>Abbreviation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Abbreviation</em>' attribute.
	 * @see #getAbbreviation()
	 * @generated
	 */
	void setAbbreviation(String value);

} // Key
