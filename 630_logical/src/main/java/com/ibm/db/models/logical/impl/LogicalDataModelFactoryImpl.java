/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.Package;

import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.AlternateKeyPhysicalOption;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.AttributeInstance;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.DataTypeIndex;
import com.ibm.db.models.logical.DataTypeMap;
import com.ibm.db.models.logical.DataTypeSchemaIdentifier;
import com.ibm.db.models.logical.DateValueObject;
import com.ibm.db.models.logical.DomainPhysicalOption;
import com.ibm.db.models.logical.DoubleValueObject;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.EntityConstraint;
import com.ibm.db.models.logical.EntityConstraintPhysicalOption;
import com.ibm.db.models.logical.EntityInstance;
import com.ibm.db.models.logical.EntityPhysicalOption;
import com.ibm.db.models.logical.EnumerationConstraint;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.FractionDigitConstraint;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationPhysicalOption;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.InversionEntryMember;
import com.ibm.db.models.logical.InversionEntryPhysicalOption;
import com.ibm.db.models.logical.LanguageType;
import com.ibm.db.models.logical.LengthConstraint;
import com.ibm.db.models.logical.ListDomain;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.LongValueObject;
import com.ibm.db.models.logical.MaximumExclusiveConstraint;
import com.ibm.db.models.logical.MaximumInclusiveConstraint;
import com.ibm.db.models.logical.MaximumLengthConstraint;
import com.ibm.db.models.logical.MinimumExclusiveConstraint;
import com.ibm.db.models.logical.MinimumLengthConstraint;
import com.ibm.db.models.logical.MininumInclusiveConstraint;
import com.ibm.db.models.logical.PatternConstraint;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.PrivacyData;
import com.ibm.db.models.logical.RIActionType;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipPhysicalOption;
import com.ibm.db.models.logical.RelationshipType;
import com.ibm.db.models.logical.TemporalPeriod;
import com.ibm.db.models.logical.TemporalPeriodType;
import com.ibm.db.models.logical.TotalDigitsConstraint;
import com.ibm.db.models.logical.UnionDomain;
import com.ibm.db.models.logical.Value;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

import org.eclipse.emf.ecore.impl.EFactoryImpl;

import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class LogicalDataModelFactoryImpl extends EFactoryImpl implements LogicalDataModelFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static LogicalDataModelFactory init() {
		try {
			LogicalDataModelFactory theLogicalDataModelFactory = (LogicalDataModelFactory)EPackage.Registry.INSTANCE.getEFactory(LogicalDataModelPackage.eNS_URI);
			if (theLogicalDataModelFactory != null) {
				return theLogicalDataModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LogicalDataModelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LogicalDataModelFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LogicalDataModelPackage.PACKAGE: return createPackage();
			case LogicalDataModelPackage.ENTITY: return createEntity();
			case LogicalDataModelPackage.ATTRIBUTE: return createAttribute();
			case LogicalDataModelPackage.ALTERNATE_KEY: return createAlternateKey();
			case LogicalDataModelPackage.PRIMARY_KEY: return createPrimaryKey();
			case LogicalDataModelPackage.FOREIGN_KEY: return createForeignKey();
			case LogicalDataModelPackage.RELATIONSHIP: return createRelationship();
			case LogicalDataModelPackage.RELATIONSHIP_END: return createRelationshipEnd();
			case LogicalDataModelPackage.GENERALIZATION: return createGeneralization();
			case LogicalDataModelPackage.GENERALIZATION_SET: return createGeneralizationSet();
			case LogicalDataModelPackage.ATOMIC_DOMAIN: return createAtomicDomain();
			case LogicalDataModelPackage.LIST_DOMAIN: return createListDomain();
			case LogicalDataModelPackage.UNION_DOMAIN: return createUnionDomain();
			case LogicalDataModelPackage.MAXIMUM_EXCLUSIVE_CONSTRAINT: return createMaximumExclusiveConstraint();
			case LogicalDataModelPackage.MAXIMUM_INCLUSIVE_CONSTRAINT: return createMaximumInclusiveConstraint();
			case LogicalDataModelPackage.MINIMUM_EXCLUSIVE_CONSTRAINT: return createMinimumExclusiveConstraint();
			case LogicalDataModelPackage.MININUM_INCLUSIVE_CONSTRAINT: return createMininumInclusiveConstraint();
			case LogicalDataModelPackage.LENGTH_CONSTRAINT: return createLengthConstraint();
			case LogicalDataModelPackage.MAXIMUM_LENGTH_CONSTRAINT: return createMaximumLengthConstraint();
			case LogicalDataModelPackage.MINIMUM_LENGTH_CONSTRAINT: return createMinimumLengthConstraint();
			case LogicalDataModelPackage.TOTAL_DIGITS_CONSTRAINT: return createTotalDigitsConstraint();
			case LogicalDataModelPackage.FRACTION_DIGIT_CONSTRAINT: return createFractionDigitConstraint();
			case LogicalDataModelPackage.PATTERN_CONSTRAINT: return createPatternConstraint();
			case LogicalDataModelPackage.ENUMERATION_CONSTRAINT: return createEnumerationConstraint();
			case LogicalDataModelPackage.ATTRIBUTE_GROUP: return createAttributeGroup();
			case LogicalDataModelPackage.GROUP_ATTRIBUTE: return createGroupAttribute();
			case LogicalDataModelPackage.ATTRIBUTE_REFERENCE: return createAttributeReference();
			case LogicalDataModelPackage.DATA_TYPE_INDEX: return createDataTypeIndex();
			case LogicalDataModelPackage.DATA_TYPE_SCHEMA_IDENTIFIER: return createDataTypeSchemaIdentifier();
			case LogicalDataModelPackage.DATA_TYPE_MAP: return createDataTypeMap();
			case LogicalDataModelPackage.ENTITY_CONSTRAINT: return createEntityConstraint();
			case LogicalDataModelPackage.INVERSION_ENTRY: return createInversionEntry();
			case LogicalDataModelPackage.INVERSION_ENTRY_MEMBER: return createInversionEntryMember();
			case LogicalDataModelPackage.TEMPORAL_PERIOD: return createTemporalPeriod();
			case LogicalDataModelPackage.PRIVACY_DATA: return createPrivacyData();
			case LogicalDataModelPackage.LONG_VALUE_OBJECT: return createLongValueObject();
			case LogicalDataModelPackage.DOUBLE_VALUE_OBJECT: return createDoubleValueObject();
			case LogicalDataModelPackage.DATE_VALUE_OBJECT: return createDateValueObject();
			case LogicalDataModelPackage.VALUE: return createValue();
			case LogicalDataModelPackage.ENTITY_INSTANCE: return createEntityInstance();
			case LogicalDataModelPackage.ATTRIBUTE_INSTANCE: return createAttributeInstance();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case LogicalDataModelPackage.ENTITY_PHYSICAL_OPTION:
				return createEntityPhysicalOptionFromString(eDataType, initialValue);
			case LogicalDataModelPackage.DOMAIN_PHYSICAL_OPTION:
				return createDomainPhysicalOptionFromString(eDataType, initialValue);
			case LogicalDataModelPackage.RELATIONSHIP_PHYSICAL_OPTION:
				return createRelationshipPhysicalOptionFromString(eDataType, initialValue);
			case LogicalDataModelPackage.GENERALIZATION_PHYSICAL_OPTION:
				return createGeneralizationPhysicalOptionFromString(eDataType, initialValue);
			case LogicalDataModelPackage.ALTERNATE_KEY_PHYSICAL_OPTION:
				return createAlternateKeyPhysicalOptionFromString(eDataType, initialValue);
			case LogicalDataModelPackage.INVERSION_ENTRY_PHYSICAL_OPTION:
				return createInversionEntryPhysicalOptionFromString(eDataType, initialValue);
			case LogicalDataModelPackage.ENTITY_CONSTRAINT_PHYSICAL_OPTION:
				return createEntityConstraintPhysicalOptionFromString(eDataType, initialValue);
			case LogicalDataModelPackage.CARDINALITY_TYPE:
				return createCardinalityTypeFromString(eDataType, initialValue);
			case LogicalDataModelPackage.RELATIONSHIP_TYPE:
				return createRelationshipTypeFromString(eDataType, initialValue);
			case LogicalDataModelPackage.RI_ACTION_TYPE:
				return createRIActionTypeFromString(eDataType, initialValue);
			case LogicalDataModelPackage.TEMPORAL_PERIOD_TYPE:
				return createTemporalPeriodTypeFromString(eDataType, initialValue);
			case LogicalDataModelPackage.LANGUAGE_TYPE:
				return createLanguageTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case LogicalDataModelPackage.ENTITY_PHYSICAL_OPTION:
				return convertEntityPhysicalOptionToString(eDataType, instanceValue);
			case LogicalDataModelPackage.DOMAIN_PHYSICAL_OPTION:
				return convertDomainPhysicalOptionToString(eDataType, instanceValue);
			case LogicalDataModelPackage.RELATIONSHIP_PHYSICAL_OPTION:
				return convertRelationshipPhysicalOptionToString(eDataType, instanceValue);
			case LogicalDataModelPackage.GENERALIZATION_PHYSICAL_OPTION:
				return convertGeneralizationPhysicalOptionToString(eDataType, instanceValue);
			case LogicalDataModelPackage.ALTERNATE_KEY_PHYSICAL_OPTION:
				return convertAlternateKeyPhysicalOptionToString(eDataType, instanceValue);
			case LogicalDataModelPackage.INVERSION_ENTRY_PHYSICAL_OPTION:
				return convertInversionEntryPhysicalOptionToString(eDataType, instanceValue);
			case LogicalDataModelPackage.ENTITY_CONSTRAINT_PHYSICAL_OPTION:
				return convertEntityConstraintPhysicalOptionToString(eDataType, instanceValue);
			case LogicalDataModelPackage.CARDINALITY_TYPE:
				return convertCardinalityTypeToString(eDataType, instanceValue);
			case LogicalDataModelPackage.RELATIONSHIP_TYPE:
				return convertRelationshipTypeToString(eDataType, instanceValue);
			case LogicalDataModelPackage.RI_ACTION_TYPE:
				return convertRIActionTypeToString(eDataType, instanceValue);
			case LogicalDataModelPackage.TEMPORAL_PERIOD_TYPE:
				return convertTemporalPeriodTypeToString(eDataType, instanceValue);
			case LogicalDataModelPackage.LANGUAGE_TYPE:
				return convertLanguageTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public com.ibm.db.models.logical.Package createPackage() {
		PackageImpl package_ = new PackageImpl();
		return package_;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Entity createEntity() {
		EntityImpl entity = new EntityImpl();
		return entity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Attribute createAttribute() {
		AttributeImpl attribute = new AttributeImpl();
		return attribute;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AlternateKey createAlternateKey() {
		AlternateKeyImpl alternateKey = new AlternateKeyImpl();
		return alternateKey;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PrimaryKey createPrimaryKey() {
		PrimaryKeyImpl primaryKey = new PrimaryKeyImpl();
		return primaryKey;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ForeignKey createForeignKey() {
		ForeignKeyImpl foreignKey = new ForeignKeyImpl();
		return foreignKey;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Relationship createRelationship() {
		RelationshipImpl relationship = new RelationshipImpl();
		return relationship;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RelationshipEnd createRelationshipEnd() {
		RelationshipEndImpl relationshipEnd = new RelationshipEndImpl();
		return relationshipEnd;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Generalization createGeneralization() {
		GeneralizationImpl generalization = new GeneralizationImpl();
		return generalization;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GeneralizationSet createGeneralizationSet() {
		GeneralizationSetImpl generalizationSet = new GeneralizationSetImpl();
		return generalizationSet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AtomicDomain createAtomicDomain() {
		AtomicDomainImpl atomicDomain = new AtomicDomainImpl();
		return atomicDomain;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ListDomain createListDomain() {
		ListDomainImpl listDomain = new ListDomainImpl();
		return listDomain;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public UnionDomain createUnionDomain() {
		UnionDomainImpl unionDomain = new UnionDomainImpl();
		return unionDomain;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MaximumExclusiveConstraint createMaximumExclusiveConstraint() {
		MaximumExclusiveConstraintImpl maximumExclusiveConstraint = new MaximumExclusiveConstraintImpl();
		return maximumExclusiveConstraint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MaximumInclusiveConstraint createMaximumInclusiveConstraint() {
		MaximumInclusiveConstraintImpl maximumInclusiveConstraint = new MaximumInclusiveConstraintImpl();
		return maximumInclusiveConstraint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MinimumExclusiveConstraint createMinimumExclusiveConstraint() {
		MinimumExclusiveConstraintImpl minimumExclusiveConstraint = new MinimumExclusiveConstraintImpl();
		return minimumExclusiveConstraint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MininumInclusiveConstraint createMininumInclusiveConstraint() {
		MininumInclusiveConstraintImpl mininumInclusiveConstraint = new MininumInclusiveConstraintImpl();
		return mininumInclusiveConstraint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LengthConstraint createLengthConstraint() {
		LengthConstraintImpl lengthConstraint = new LengthConstraintImpl();
		return lengthConstraint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MaximumLengthConstraint createMaximumLengthConstraint() {
		MaximumLengthConstraintImpl maximumLengthConstraint = new MaximumLengthConstraintImpl();
		return maximumLengthConstraint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MinimumLengthConstraint createMinimumLengthConstraint() {
		MinimumLengthConstraintImpl minimumLengthConstraint = new MinimumLengthConstraintImpl();
		return minimumLengthConstraint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TotalDigitsConstraint createTotalDigitsConstraint() {
		TotalDigitsConstraintImpl totalDigitsConstraint = new TotalDigitsConstraintImpl();
		return totalDigitsConstraint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FractionDigitConstraint createFractionDigitConstraint() {
		FractionDigitConstraintImpl fractionDigitConstraint = new FractionDigitConstraintImpl();
		return fractionDigitConstraint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PatternConstraint createPatternConstraint() {
		PatternConstraintImpl patternConstraint = new PatternConstraintImpl();
		return patternConstraint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EnumerationConstraint createEnumerationConstraint() {
		EnumerationConstraintImpl enumerationConstraint = new EnumerationConstraintImpl();
		return enumerationConstraint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeGroup createAttributeGroup() {
		AttributeGroupImpl attributeGroup = new AttributeGroupImpl();
		return attributeGroup;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GroupAttribute createGroupAttribute() {
		GroupAttributeImpl groupAttribute = new GroupAttributeImpl();
		return groupAttribute;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeReference createAttributeReference() {
		AttributeReferenceImpl attributeReference = new AttributeReferenceImpl();
		return attributeReference;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataTypeIndex createDataTypeIndex() {
		DataTypeIndexImpl dataTypeIndex = new DataTypeIndexImpl();
		return dataTypeIndex;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataTypeSchemaIdentifier createDataTypeSchemaIdentifier() {
		DataTypeSchemaIdentifierImpl dataTypeSchemaIdentifier = new DataTypeSchemaIdentifierImpl();
		return dataTypeSchemaIdentifier;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataTypeMap createDataTypeMap() {
		DataTypeMapImpl dataTypeMap = new DataTypeMapImpl();
		return dataTypeMap;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EntityConstraint createEntityConstraint() {
		EntityConstraintImpl entityConstraint = new EntityConstraintImpl();
		return entityConstraint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public InversionEntry createInversionEntry() {
		InversionEntryImpl inversionEntry = new InversionEntryImpl();
		return inversionEntry;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public InversionEntryMember createInversionEntryMember() {
		InversionEntryMemberImpl inversionEntryMember = new InversionEntryMemberImpl();
		return inversionEntryMember;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TemporalPeriod createTemporalPeriod() {
		TemporalPeriodImpl temporalPeriod = new TemporalPeriodImpl();
		return temporalPeriod;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PrivacyData createPrivacyData() {
		PrivacyDataImpl privacyData = new PrivacyDataImpl();
		return privacyData;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LongValueObject createLongValueObject() {
		LongValueObjectImpl longValueObject = new LongValueObjectImpl();
		return longValueObject;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DoubleValueObject createDoubleValueObject() {
		DoubleValueObjectImpl doubleValueObject = new DoubleValueObjectImpl();
		return doubleValueObject;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DateValueObject createDateValueObject() {
		DateValueObjectImpl dateValueObject = new DateValueObjectImpl();
		return dateValueObject;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Value createValue() {
		ValueImpl value = new ValueImpl();
		return value;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EntityInstance createEntityInstance() {
		EntityInstanceImpl entityInstance = new EntityInstanceImpl();
		return entityInstance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeInstance createAttributeInstance() {
		AttributeInstanceImpl attributeInstance = new AttributeInstanceImpl();
		return attributeInstance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EntityPhysicalOption createEntityPhysicalOptionFromString(EDataType eDataType, String initialValue) {
		EntityPhysicalOption result = EntityPhysicalOption.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertEntityPhysicalOptionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DomainPhysicalOption createDomainPhysicalOptionFromString(EDataType eDataType, String initialValue) {
		DomainPhysicalOption result = DomainPhysicalOption.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertDomainPhysicalOptionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RelationshipPhysicalOption createRelationshipPhysicalOptionFromString(EDataType eDataType, String initialValue) {
		RelationshipPhysicalOption result = RelationshipPhysicalOption.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertRelationshipPhysicalOptionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GeneralizationPhysicalOption createGeneralizationPhysicalOptionFromString(EDataType eDataType, String initialValue) {
		GeneralizationPhysicalOption result = GeneralizationPhysicalOption.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertGeneralizationPhysicalOptionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AlternateKeyPhysicalOption createAlternateKeyPhysicalOptionFromString(EDataType eDataType, String initialValue) {
		AlternateKeyPhysicalOption result = AlternateKeyPhysicalOption.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertAlternateKeyPhysicalOptionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public InversionEntryPhysicalOption createInversionEntryPhysicalOptionFromString(EDataType eDataType, String initialValue) {
		InversionEntryPhysicalOption result = InversionEntryPhysicalOption.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertInversionEntryPhysicalOptionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EntityConstraintPhysicalOption createEntityConstraintPhysicalOptionFromString(EDataType eDataType, String initialValue) {
		EntityConstraintPhysicalOption result = EntityConstraintPhysicalOption.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertEntityConstraintPhysicalOptionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CardinalityType createCardinalityTypeFromString(EDataType eDataType, String initialValue) {
		CardinalityType result = CardinalityType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertCardinalityTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RelationshipType createRelationshipTypeFromString(EDataType eDataType, String initialValue) {
		RelationshipType result = RelationshipType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertRelationshipTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RIActionType createRIActionTypeFromString(EDataType eDataType, String initialValue) {
		RIActionType result = RIActionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertRIActionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TemporalPeriodType createTemporalPeriodTypeFromString(EDataType eDataType, String initialValue) {
		TemporalPeriodType result = TemporalPeriodType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertTemporalPeriodTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LanguageType createLanguageTypeFromString(EDataType eDataType, String initialValue) {
		LanguageType result = LanguageType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertLanguageTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LogicalDataModelPackage getLogicalDataModelPackage() {
		return (LogicalDataModelPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	public static LogicalDataModelPackage getPackage() {
		return LogicalDataModelPackage.eINSTANCE;
	}

} //LogicalDataModelFactoryImpl
