/**
 */
package com.ibm.db.models.logical;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.db.models.logical.LogicalDataModelPackage
 * @generated
 */
public interface LogicalDataModelFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	LogicalDataModelFactory eINSTANCE = com.ibm.db.models.logical.impl.LogicalDataModelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Package</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Package</em>'.
	 * @generated
	 */
	Package createPackage();

	/**
	 * Returns a new object of class '<em>Entity</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Entity</em>'.
	 * @generated
	 */
	Entity createEntity();

	/**
	 * Returns a new object of class '<em>Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute</em>'.
	 * @generated
	 */
	Attribute createAttribute();

	/**
	 * Returns a new object of class '<em>Alternate Key</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Alternate Key</em>'.
	 * @generated
	 */
	AlternateKey createAlternateKey();

	/**
	 * Returns a new object of class '<em>Primary Key</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Primary Key</em>'.
	 * @generated
	 */
	PrimaryKey createPrimaryKey();

	/**
	 * Returns a new object of class '<em>Foreign Key</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Foreign Key</em>'.
	 * @generated
	 */
	ForeignKey createForeignKey();

	/**
	 * Returns a new object of class '<em>Relationship</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Relationship</em>'.
	 * @generated
	 */
	Relationship createRelationship();

	/**
	 * Returns a new object of class '<em>Relationship End</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Relationship End</em>'.
	 * @generated
	 */
	RelationshipEnd createRelationshipEnd();

	/**
	 * Returns a new object of class '<em>Generalization</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Generalization</em>'.
	 * @generated
	 */
	Generalization createGeneralization();

	/**
	 * Returns a new object of class '<em>Generalization Set</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Generalization Set</em>'.
	 * @generated
	 */
	GeneralizationSet createGeneralizationSet();

	/**
	 * Returns a new object of class '<em>Atomic Domain</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Atomic Domain</em>'.
	 * @generated
	 */
	AtomicDomain createAtomicDomain();

	/**
	 * Returns a new object of class '<em>List Domain</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>List Domain</em>'.
	 * @generated
	 */
	ListDomain createListDomain();

	/**
	 * Returns a new object of class '<em>Union Domain</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Union Domain</em>'.
	 * @generated
	 */
	UnionDomain createUnionDomain();

	/**
	 * Returns a new object of class '<em>Maximum Exclusive Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Maximum Exclusive Constraint</em>'.
	 * @generated
	 */
	MaximumExclusiveConstraint createMaximumExclusiveConstraint();

	/**
	 * Returns a new object of class '<em>Maximum Inclusive Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Maximum Inclusive Constraint</em>'.
	 * @generated
	 */
	MaximumInclusiveConstraint createMaximumInclusiveConstraint();

	/**
	 * Returns a new object of class '<em>Minimum Exclusive Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Minimum Exclusive Constraint</em>'.
	 * @generated
	 */
	MinimumExclusiveConstraint createMinimumExclusiveConstraint();

	/**
	 * Returns a new object of class '<em>Mininum Inclusive Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Mininum Inclusive Constraint</em>'.
	 * @generated
	 */
	MininumInclusiveConstraint createMininumInclusiveConstraint();

	/**
	 * Returns a new object of class '<em>Length Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Length Constraint</em>'.
	 * @generated
	 */
	LengthConstraint createLengthConstraint();

	/**
	 * Returns a new object of class '<em>Maximum Length Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Maximum Length Constraint</em>'.
	 * @generated
	 */
	MaximumLengthConstraint createMaximumLengthConstraint();

	/**
	 * Returns a new object of class '<em>Minimum Length Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Minimum Length Constraint</em>'.
	 * @generated
	 */
	MinimumLengthConstraint createMinimumLengthConstraint();

	/**
	 * Returns a new object of class '<em>Total Digits Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Total Digits Constraint</em>'.
	 * @generated
	 */
	TotalDigitsConstraint createTotalDigitsConstraint();

	/**
	 * Returns a new object of class '<em>Fraction Digit Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Fraction Digit Constraint</em>'.
	 * @generated
	 */
	FractionDigitConstraint createFractionDigitConstraint();

	/**
	 * Returns a new object of class '<em>Pattern Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Pattern Constraint</em>'.
	 * @generated
	 */
	PatternConstraint createPatternConstraint();

	/**
	 * Returns a new object of class '<em>Enumeration Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Enumeration Constraint</em>'.
	 * @generated
	 */
	EnumerationConstraint createEnumerationConstraint();

	/**
	 * Returns a new object of class '<em>Attribute Group</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Group</em>'.
	 * @generated
	 */
	AttributeGroup createAttributeGroup();

	/**
	 * Returns a new object of class '<em>Group Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Group Attribute</em>'.
	 * @generated
	 */
	GroupAttribute createGroupAttribute();

	/**
	 * Returns a new object of class '<em>Attribute Reference</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Reference</em>'.
	 * @generated
	 */
	AttributeReference createAttributeReference();

	/**
	 * Returns a new object of class '<em>Data Type Index</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Data Type Index</em>'.
	 * @generated
	 */
	DataTypeIndex createDataTypeIndex();

	/**
	 * Returns a new object of class '<em>Data Type Schema Identifier</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Data Type Schema Identifier</em>'.
	 * @generated
	 */
	DataTypeSchemaIdentifier createDataTypeSchemaIdentifier();

	/**
	 * Returns a new object of class '<em>Data Type Map</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Data Type Map</em>'.
	 * @generated
	 */
	DataTypeMap createDataTypeMap();

	/**
	 * Returns a new object of class '<em>Entity Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Entity Constraint</em>'.
	 * @generated
	 */
	EntityConstraint createEntityConstraint();

	/**
	 * Returns a new object of class '<em>Inversion Entry</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Inversion Entry</em>'.
	 * @generated
	 */
	InversionEntry createInversionEntry();

	/**
	 * Returns a new object of class '<em>Inversion Entry Member</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Inversion Entry Member</em>'.
	 * @generated
	 */
	InversionEntryMember createInversionEntryMember();

	/**
	 * Returns a new object of class '<em>Temporal Period</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Temporal Period</em>'.
	 * @generated
	 */
	TemporalPeriod createTemporalPeriod();

	/**
	 * Returns a new object of class '<em>Privacy Data</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Privacy Data</em>'.
	 * @generated
	 */
	PrivacyData createPrivacyData();

	/**
	 * Returns a new object of class '<em>Long Value Object</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Long Value Object</em>'.
	 * @generated
	 */
	LongValueObject createLongValueObject();

	/**
	 * Returns a new object of class '<em>Double Value Object</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Double Value Object</em>'.
	 * @generated
	 */
	DoubleValueObject createDoubleValueObject();

	/**
	 * Returns a new object of class '<em>Date Value Object</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Date Value Object</em>'.
	 * @generated
	 */
	DateValueObject createDateValueObject();

	/**
	 * Returns a new object of class '<em>Value</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Value</em>'.
	 * @generated
	 */
	Value createValue();

	/**
	 * Returns a new object of class '<em>Entity Instance</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Entity Instance</em>'.
	 * @generated
	 */
	EntityInstance createEntityInstance();

	/**
	 * Returns a new object of class '<em>Attribute Instance</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Attribute Instance</em>'.
	 * @generated
	 */
	AttributeInstance createAttributeInstance();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	LogicalDataModelPackage getLogicalDataModelPackage();

} //LogicalDataModelFactory
