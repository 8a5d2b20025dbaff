/**
 */
package com.ibm.db.models.logical;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Entity</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.Entity#getAttributes <em>Attributes</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Entity#getKeys <em>Keys</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Entity#getRelationships <em>Relationships</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Entity#getGeneralizations <em>Generalizations</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Entity#getSpecializations <em>Specializations</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Entity#getGeneralizationSets <em>Generalization Sets</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Entity#getConstraints <em>Constraints</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Entity#getInversionEntries <em>Inversion Entries</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Entity#getPeriods <em>Periods</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Entity#getInstances <em>Instances</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Entity#getRelationshipEnds <em>Relationship Ends</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Entity#getDefiningAttribute <em>Defining Attribute</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Entity#getDefaultSet <em>Default Set</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Entity#isPersistent <em>Persistent</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.Entity#getPhysicalOption <em>Physical Option</em>}</li>
 * </ul>
 *
 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntity()
 * @model
 * @generated
 */
public interface Entity extends PackageContent {
	/**
	 * Returns the value of the '<em><b>Attributes</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.Attribute}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Attribute#getEntity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Attributes</em>' containment reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntity_Attributes()
	 * @see com.ibm.db.models.logical.Attribute#getEntity
	 * @model type="com.ibm.db.models.logical.Attribute" opposite="entity" containment="true"
	 * @generated
	 */
	EList getAttributes();

	/**
	 * Returns the value of the '<em><b>Keys</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.Key}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Key#getEntity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Keys</em>' containment reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntity_Keys()
	 * @see com.ibm.db.models.logical.Key#getEntity
	 * @model type="com.ibm.db.models.logical.Key" opposite="entity" containment="true"
	 * @generated
	 */
	EList getKeys();

	/**
	 * Returns the value of the '<em><b>Relationships</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.Relationship}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Relationship#getOwningEntity <em>Owning Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Relationships</em>' reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntity_Relationships()
	 * @see com.ibm.db.models.logical.Relationship#getOwningEntity
	 * @model type="com.ibm.db.models.logical.Relationship" opposite="owningEntity"
	 * @generated
	 */
	EList getRelationships();

	/**
	 * Returns the value of the '<em><b>Generalizations</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.Generalization}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Generalization#getSubtype <em>Subtype</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Generalizations</em>' reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntity_Generalizations()
	 * @see com.ibm.db.models.logical.Generalization#getSubtype
	 * @model type="com.ibm.db.models.logical.Generalization" opposite="subtype"
	 * @generated
	 */
	EList getGeneralizations();

	/**
	 * Returns the value of the '<em><b>Specializations</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.Generalization}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.Generalization#getSupertype <em>Supertype</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Specializations</em>' reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntity_Specializations()
	 * @see com.ibm.db.models.logical.Generalization#getSupertype
	 * @model type="com.ibm.db.models.logical.Generalization" opposite="supertype"
	 * @generated
	 */
	EList getSpecializations();

	/**
	 * Returns the value of the '<em><b>Generalization Sets</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.GeneralizationSet}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.GeneralizationSet#getEntity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Generalization Sets</em>' containment reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntity_GeneralizationSets()
	 * @see com.ibm.db.models.logical.GeneralizationSet#getEntity
	 * @model type="com.ibm.db.models.logical.GeneralizationSet" opposite="entity" containment="true"
	 * @generated
	 */
	EList getGeneralizationSets();

	/**
	 * Returns the value of the '<em><b>Constraints</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.EntityConstraint}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.EntityConstraint#getEntity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Constraints</em>' containment reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntity_Constraints()
	 * @see com.ibm.db.models.logical.EntityConstraint#getEntity
	 * @model type="com.ibm.db.models.logical.EntityConstraint" opposite="entity" containment="true"
	 * @generated
	 */
	EList getConstraints();

	/**
	 * Returns the value of the '<em><b>Inversion Entries</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.InversionEntry}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.InversionEntry#getEntity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Inversion Entries</em>' containment reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntity_InversionEntries()
	 * @see com.ibm.db.models.logical.InversionEntry#getEntity
	 * @model type="com.ibm.db.models.logical.InversionEntry" opposite="entity" containment="true"
	 * @generated
	 */
	EList getInversionEntries();

	/**
	 * Returns the value of the '<em><b>Periods</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.TemporalPeriod}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.TemporalPeriod#getEntity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Periods</em>' containment reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntity_Periods()
	 * @see com.ibm.db.models.logical.TemporalPeriod#getEntity
	 * @model type="com.ibm.db.models.logical.TemporalPeriod" opposite="entity" containment="true"
	 * @generated
	 */
	EList getPeriods();

	/**
	 * Returns the value of the '<em><b>Instances</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.EntityInstance}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.EntityInstance#getEntity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Instances</em>' containment reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntity_Instances()
	 * @see com.ibm.db.models.logical.EntityInstance#getEntity
	 * @model type="com.ibm.db.models.logical.EntityInstance" opposite="entity" containment="true"
	 * @generated
	 */
	EList getInstances();

	/**
	 * Returns the value of the '<em><b>Relationship Ends</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.db.models.logical.RelationshipEnd}.
	 * It is bidirectional and its opposite is '{@link com.ibm.db.models.logical.RelationshipEnd#getEntity <em>Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Relationship Ends</em>' reference list.
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntity_RelationshipEnds()
	 * @see com.ibm.db.models.logical.RelationshipEnd#getEntity
	 * @model type="com.ibm.db.models.logical.RelationshipEnd" opposite="entity"
	 * @generated
	 */
	EList getRelationshipEnds();

	/**
	 * Returns the value of the '<em><b>Defining Attribute</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Defining Attribute</em>' reference.
	 * @see #setDefiningAttribute(Attribute)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntity_DefiningAttribute()
	 * @model
	 * @generated
	 */
	Attribute getDefiningAttribute();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Entity#getDefiningAttribute <em>Defining Attribute</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Defining Attribute</em>' reference.
	 * @see #getDefiningAttribute()
	 * @generated
	 */
	void setDefiningAttribute(Attribute value);

	/**
	 * Returns the value of the '<em><b>Default Set</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Default Set</em>' reference.
	 * @see #setDefaultSet(GeneralizationSet)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntity_DefaultSet()
	 * @model
	 * @generated
	 */
	GeneralizationSet getDefaultSet();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Entity#getDefaultSet <em>Default Set</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Default Set</em>' reference.
	 * @see #getDefaultSet()
	 * @generated
	 */
	void setDefaultSet(GeneralizationSet value);

	/**
	 * Returns the value of the '<em><b>Persistent</b></em>' attribute.
	 * The default value is <code>"true"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Persistent</em>' attribute.
	 * @see #setPersistent(boolean)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntity_Persistent()
	 * @model default="true"
	 * @generated
	 */
	boolean isPersistent();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Entity#isPersistent <em>Persistent</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Persistent</em>' attribute.
	 * @see #isPersistent()
	 * @generated
	 */
	void setPersistent(boolean value);

	/**
	 * Returns the value of the '<em><b>Physical Option</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.db.models.logical.EntityPhysicalOption}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Physical Option</em>' attribute.
	 * @see com.ibm.db.models.logical.EntityPhysicalOption
	 * @see #setPhysicalOption(EntityPhysicalOption)
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#getEntity_PhysicalOption()
	 * @model
	 * @generated
	 */
	EntityPhysicalOption getPhysicalOption();

	/**
	 * Sets the value of the '{@link com.ibm.db.models.logical.Entity#getPhysicalOption <em>Physical Option</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Physical Option</em>' attribute.
	 * @see com.ibm.db.models.logical.EntityPhysicalOption
	 * @see #getPhysicalOption()
	 * @generated
	 */
	void setPhysicalOption(EntityPhysicalOption value);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Attribute findAttribute(String name);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model
	 * @generated
	 */
	Key findKey(String name);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	PrimaryKey getPrimaryKey();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" many="false"
	 * @generated
	 */
	EList getAlternateKeys();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" many="false"
	 * @generated
	 */
	EList getForeignKeys();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" many="false"
	 * @generated
	 */
	EList getReferencingRelationships();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation" many="false"
	 * @generated
	 */
	EList getReferencingRelationshipsWithoutPrimaryKey();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	boolean isRoot();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	boolean isLeaf();

} // Entity
