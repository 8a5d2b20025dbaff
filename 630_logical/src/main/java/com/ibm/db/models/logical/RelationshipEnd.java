/**
 */
package com.ibm.db.models.logical;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Relationship End</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.RelationshipEnd#getRelationship <em>Relationship</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.RelationshipEnd#getEntity <em>Entity</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.RelationshipEnd#getKey <em>Key</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.RelationshipEnd#getCardinality <em>Cardinality</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.RelationshipEnd#getMinCardinality <em>Min Cardinality</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.RelationshipEnd#getMaxCardinality <em>Max Cardinality</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.RelationshipEnd#getVerbPhrase <em>Verb Phrase</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.RelationshipEnd#getDeleteAction <em>Delete Action</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.RelationshipEnd#getUpdateAction <em>Update Action</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.RelationshipEnd#getInsertAction <em>Insert Action</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationshipEnd()
 * @model
 * @generated
 */
public interface RelationshipEnd extends EObject, SQLObject {
	/**
	 * Returns the value of the '<em><b>Relationship</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Relationship#getRelationshipEnds <em>Relationship Ends</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Relationship</em>' container reference.
	 * @see #setRelationship(Relationship)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationshipEnd_Relationship()
	 * @see com.ibm.db.models.logical.Relationship#getRelationshipEnds
	 * @model opposite="relationshipEnds" transient="false"
	 * @generated
	 */
	Relationship getRelationship();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.RelationshipEnd#getRelationship <em>Relationship</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Relationship</em>' container reference.
	 * @see #getRelationship()
	 * @generated
	 */
	void setRelationship(Relationship value);

	/**
	 * Returns the value of the '<em><b>Entity</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Entity#getRelationshipEnds <em>Relationship Ends</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Entity</em>' reference.
	 * @see #setEntity(Entity)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationshipEnd_Entity()
	 * @see com.ibm.db.models.logical.Entity#getRelationshipEnds
	 * @model opposite="relationshipEnds"
	 * @generated
	 */
	Entity getEntity();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.RelationshipEnd#getEntity <em>Entity</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Entity</em>' reference.
	 * @see #getEntity()
	 * @generated
	 */
	void setEntity(Entity value);

	/**
	 * Returns the value of the '<em><b>Key</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Key#getRelationshipEnds <em>Relationship Ends</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Key</em>' reference.
	 * @see #setKey(Key)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationshipEnd_Key()
	 * @see com.ibm.db.models.logical.Key#getRelationshipEnds
	 * @model opposite="relationshipEnds"
	 * @generated
	 */
	Key getKey();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.RelationshipEnd#getKey <em>Key</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Key</em>' reference.
	 * @see #getKey()
	 * @generated
	 */
	void setKey(Key value);

	/**
	 * Returns the value of the '<em><b>Cardinality</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.db.models.logical.CardinalityType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Cardinality</em>' attribute.
	 * @see com.ibm.db.models.logical.CardinalityType
	 * @see #setCardinality(CardinalityType)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationshipEnd_Cardinality()
	 * @model
	 * @generated
	 */
	CardinalityType getCardinality();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.RelationshipEnd#getCardinality <em>Cardinality</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Cardinality</em>' attribute.
	 * @see com.ibm.db.models.logical.CardinalityType
	 * @see #getCardinality()
	 * @generated
	 */
	void setCardinality(CardinalityType value);

	/**
	 * Returns the value of the '<em><b>Min Cardinality</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Min Cardinality</em>' attribute.
	 * @see #setMinCardinality(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationshipEnd_MinCardinality()
	 * @model
	 * @generated
	 */
	String getMinCardinality();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.RelationshipEnd#getMinCardinality <em>Min Cardinality</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Min Cardinality</em>' attribute.
	 * @see #getMinCardinality()
	 * @generated
	 */
	void setMinCardinality(String value);

	/**
	 * Returns the value of the '<em><b>Max Cardinality</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Max Cardinality</em>' attribute.
	 * @see #setMaxCardinality(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationshipEnd_MaxCardinality()
	 * @model
	 * @generated
	 */
	String getMaxCardinality();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.RelationshipEnd#getMaxCardinality <em>Max Cardinality</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Max Cardinality</em>' attribute.
	 * @see #getMaxCardinality()
	 * @generated
	 */
	void setMaxCardinality(String value);

	/**
	 * Returns the value of the '<em><b>Verb Phrase</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Verb Phrase</em>' attribute.
	 * @see #setVerbPhrase(String)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationshipEnd_VerbPhrase()
	 * @model
	 * @generated
	 */
	String getVerbPhrase();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.RelationshipEnd#getVerbPhrase <em>Verb Phrase</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Verb Phrase</em>' attribute.
	 * @see #getVerbPhrase()
	 * @generated
	 */
	void setVerbPhrase(String value);

	/**
	 * Returns the value of the '<em><b>Delete Action</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.db.models.logical.RIActionType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Delete Action</em>' attribute.
	 * @see com.ibm.db.models.logical.RIActionType
	 * @see #setDeleteAction(RIActionType)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationshipEnd_DeleteAction()
	 * @model
	 * @generated
	 */
	RIActionType getDeleteAction();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.RelationshipEnd#getDeleteAction <em>Delete Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Delete Action</em>' attribute.
	 * @see com.ibm.db.models.logical.RIActionType
	 * @see #getDeleteAction()
	 * @generated
	 */
	void setDeleteAction(RIActionType value);

	/**
	 * Returns the value of the '<em><b>Update Action</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.db.models.logical.RIActionType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Update Action</em>' attribute.
	 * @see com.ibm.db.models.logical.RIActionType
	 * @see #setUpdateAction(RIActionType)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationshipEnd_UpdateAction()
	 * @model
	 * @generated
	 */
	RIActionType getUpdateAction();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.RelationshipEnd#getUpdateAction <em>Update Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Update Action</em>' attribute.
	 * @see com.ibm.db.models.logical.RIActionType
	 * @see #getUpdateAction()
	 * @generated
	 */
	void setUpdateAction(RIActionType value);

	/**
	 * Returns the value of the '<em><b>Insert Action</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.db.models.logical.RIActionType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Insert Action</em>' attribute.
	 * @see com.ibm.db.models.logical.RIActionType
	 * @see #setInsertAction(RIActionType)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationshipEnd_InsertAction()
	 * @model
	 * @generated
	 */
	RIActionType getInsertAction();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.RelationshipEnd#getInsertAction <em>Insert Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Insert Action</em>' attribute.
	 * @see com.ibm.db.models.logical.RIActionType
	 * @see #getInsertAction()
	 * @generated
	 */
	void setInsertAction(RIActionType value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	boolean isChildEnd();

} // RelationshipEnd
