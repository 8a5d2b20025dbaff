/**
 */
package com.ibm.db.models.logical;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Relationship</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.Relationship#getOwningEntity <em>Owning Entity</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Relationship#getRelationshipEnds <em>Relationship Ends</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Relationship#isExistenceOptional <em>Existence Optional</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Relationship#isPersistent <em>Persistent</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Relationship#isEnforced <em>Enforced</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Relationship#getRelationshipType <em>Relationship Type</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Relationship#getPhysicalOption <em>Physical Option</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationship()
 * @model
 * @generated
 */
public interface Relationship extends PackageContent {
	/**
	 * Returns the value of the '<em><b>Owning Entity</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Entity#getRelationships <em>Relationships</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Owning Entity</em>' reference.
	 * @see #setOwningEntity(Entity)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationship_OwningEntity()
	 * @see com.ibm.db.models.logical.Entity#getRelationships
	 * @model opposite="relationships"
	 * @generated
	 */
	Entity getOwningEntity();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Relationship#getOwningEntity <em>Owning Entity</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Owning Entity</em>' reference.
	 * @see #getOwningEntity()
	 * @generated
	 */
	void setOwningEntity(Entity value);

	/**
	 * Returns the value of the '<em><b>Relationship Ends</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.RelationshipEnd}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.RelationshipEnd#getRelationship <em>Relationship</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Relationship Ends</em>' containment reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationship_RelationshipEnds()
	 * @see com.ibm.db.models.logical.RelationshipEnd#getRelationship
	 * @model type="com.ibm.db.models.logical.RelationshipEnd" opposite="relationship" containment="true"
	 * @generated
	 */
	EList getRelationshipEnds();

	/**
	 * Returns the value of the '<em><b>Existence Optional</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Existence Optional</em>' attribute.
	 * @see #setExistenceOptional(boolean)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationship_ExistenceOptional()
	 * @model
	 * @generated
	 */
	boolean isExistenceOptional();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Relationship#isExistenceOptional <em>Existence Optional</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Existence Optional</em>' attribute.
	 * @see #isExistenceOptional()
	 * @generated
	 */
	void setExistenceOptional(boolean value);

	/**
	 * Returns the value of the '<em><b>Persistent</b></em>' attribute.
	 * The default value is <code>"true"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Persistent</em>' attribute.
	 * @see #setPersistent(boolean)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationship_Persistent()
	 * @model default="true"
	 * @generated
	 */
	boolean isPersistent();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Relationship#isPersistent <em>Persistent</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Persistent</em>' attribute.
	 * @see #isPersistent()
	 * @generated
	 */
	void setPersistent(boolean value);

	/**
	 * Returns the value of the '<em><b>Enforced</b></em>' attribute.
	 * The default value is <code>"true"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Enforced</em>' attribute.
	 * @see #setEnforced(boolean)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationship_Enforced()
	 * @model default="true"
	 * @generated
	 */
	boolean isEnforced();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Relationship#isEnforced <em>Enforced</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Enforced</em>' attribute.
	 * @see #isEnforced()
	 * @generated
	 */
	void setEnforced(boolean value);

	/**
	 * Returns the value of the '<em><b>Relationship Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.db.models.logical.RelationshipType}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Relationship Type</em>' attribute.
	 * @see com.ibm.db.models.logical.RelationshipType
	 * @see #setRelationshipType(RelationshipType)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationship_RelationshipType()
	 * @model
	 * @generated
	 */
	RelationshipType getRelationshipType();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Relationship#getRelationshipType <em>Relationship Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Relationship Type</em>' attribute.
	 * @see com.ibm.db.models.logical.RelationshipType
	 * @see #getRelationshipType()
	 * @generated
	 */
	void setRelationshipType(RelationshipType value);

	/**
	 * Returns the value of the '<em><b>Physical Option</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.db.models.logical.RelationshipPhysicalOption}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Physical Option</em>' attribute.
	 * @see com.ibm.db.models.logical.RelationshipPhysicalOption
	 * @see #setPhysicalOption(RelationshipPhysicalOption)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getRelationship_PhysicalOption()
	 * @model
	 * @generated
	 */
	RelationshipPhysicalOption getPhysicalOption();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Relationship#getPhysicalOption <em>Physical Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Physical Option</em>' attribute.
	 * @see com.ibm.db.models.logical.RelationshipPhysicalOption
	 * @see #getPhysicalOption()
	 * @generated
	 */
	void setPhysicalOption(RelationshipPhysicalOption value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	RelationshipEnd getParentEnd();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	RelationshipEnd getChildEnd();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	boolean isIdentifying();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	boolean isNonSpecific();

} // Relationship
