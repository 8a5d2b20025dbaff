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
import com.ibm.db.models.logical.BoundsConstraint;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.DataTypeIndex;
import com.ibm.db.models.logical.DataTypeMap;
import com.ibm.db.models.logical.DataTypeSchemaIdentifier;
import com.ibm.db.models.logical.DateValueObject;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.DomainConstraint;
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
import com.ibm.db.models.logical.Key;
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
import com.ibm.db.models.logical.NamespacedElement;
import com.ibm.db.models.logical.PackageContent;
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
import com.ibm.db.models.logical.ValueObject;

import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;

import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;

import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;

import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;

import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class LogicalDataModelPackageImpl extends EPackageImpl implements LogicalDataModelPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass namespacedElementEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass packageContentEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass packageEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass entityEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass attributeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass keyEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass alternateKeyEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass primaryKeyEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass foreignKeyEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass relationshipEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass relationshipEndEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass generalizationEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass generalizationSetEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass domainEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass atomicDomainEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass listDomainEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass unionDomainEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass domainConstraintEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass boundsConstraintEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass maximumExclusiveConstraintEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass maximumInclusiveConstraintEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass minimumExclusiveConstraintEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass mininumInclusiveConstraintEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass lengthConstraintEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass maximumLengthConstraintEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass minimumLengthConstraintEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass totalDigitsConstraintEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass fractionDigitConstraintEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass patternConstraintEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass enumerationConstraintEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass attributeGroupEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass groupAttributeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass attributeReferenceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass dataTypeIndexEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass dataTypeSchemaIdentifierEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass dataTypeMapEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass entityConstraintEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass inversionEntryEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass inversionEntryMemberEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass temporalPeriodEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass privacyDataEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass valueObjectEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass longValueObjectEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass doubleValueObjectEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass dateValueObjectEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass valueEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass entityInstanceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass attributeInstanceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum entityPhysicalOptionEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum domainPhysicalOptionEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum relationshipPhysicalOptionEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum generalizationPhysicalOptionEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum alternateKeyPhysicalOptionEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum inversionEntryPhysicalOptionEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum entityConstraintPhysicalOptionEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum cardinalityTypeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum relationshipTypeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum riActionTypeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum temporalPeriodTypeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum languageTypeEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.ibm.db.models.logical.LogicalDataModelPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private LogicalDataModelPackageImpl() {
		super(eNS_URI, LogicalDataModelFactory.eINSTANCE);
	}
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 *
	 * <p>This method is used to initialize {@link LogicalDataModelPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static LogicalDataModelPackage init() {
		if (isInited) return (LogicalDataModelPackage)EPackage.Registry.INSTANCE.getEPackage(LogicalDataModelPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredLogicalDataModelPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		LogicalDataModelPackageImpl theLogicalDataModelPackage = registeredLogicalDataModelPackage instanceof LogicalDataModelPackageImpl ? (LogicalDataModelPackageImpl)registeredLogicalDataModelPackage : new LogicalDataModelPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		SQLSchemaPackage.eINSTANCE.eClass();
		SQLDataTypesPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();
		SQLConstraintsPackage.eINSTANCE.eClass();
		SQLRoutinesPackage.eINSTANCE.eClass();
		SQLAccessControlPackage.eINSTANCE.eClass();
		SQLExpressionsPackage.eINSTANCE.eClass();
		SQLStatementsPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theLogicalDataModelPackage.createPackageContents();

		// Initialize created meta-data
		theLogicalDataModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theLogicalDataModelPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(LogicalDataModelPackage.eNS_URI, theLogicalDataModelPackage);
		return theLogicalDataModelPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getNamespacedElement() {
		return namespacedElementEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getNamespacedElement_Namespace() {
		return (EAttribute)namespacedElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getPackageContent() {
		return packageContentEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getPackageContent_Package() {
		return (EReference)packageContentEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getPackageContent_Abbreviation() {
		return (EAttribute)packageContentEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getPackage() {
		return packageEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getPackage_Children() {
		return (EReference)packageEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getPackage_Parent() {
		return (EReference)packageEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getPackage_Contents() {
		return (EReference)packageEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getPackage_NamespaceSupported() {
		return (EAttribute)packageEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getPackage_TargetNamespace() {
		return (EAttribute)packageEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getEntity() {
		return entityEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getEntity_Attributes() {
		return (EReference)entityEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getEntity_Keys() {
		return (EReference)entityEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getEntity_Relationships() {
		return (EReference)entityEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getEntity_Generalizations() {
		return (EReference)entityEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getEntity_Specializations() {
		return (EReference)entityEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getEntity_GeneralizationSets() {
		return (EReference)entityEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getEntity_Constraints() {
		return (EReference)entityEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getEntity_InversionEntries() {
		return (EReference)entityEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getEntity_Periods() {
		return (EReference)entityEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getEntity_Instances() {
		return (EReference)entityEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getEntity_RelationshipEnds() {
		return (EReference)entityEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getEntity_DefiningAttribute() {
		return (EReference)entityEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getEntity_DefaultSet() {
		return (EReference)entityEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getEntity_Persistent() {
		return (EAttribute)entityEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getEntity_PhysicalOption() {
		return (EAttribute)entityEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getAttribute() {
		return attributeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getAttribute_Entity() {
		return (EReference)attributeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getAttribute_AssociatedKeys() {
		return (EReference)attributeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAttribute_DataType() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAttribute_DefaultValue() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAttribute_DerivationExpression() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAttribute_Derived() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAttribute_Persistent() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAttribute_Required() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAttribute_SurrogateKey() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAttribute_Abbreviation() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAttribute_DataTypeQualifier() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAttribute_InstanceBegin() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAttribute_InstanceEnd() {
		return (EAttribute)attributeEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getAttribute_BeginPeriod() {
		return (EReference)attributeEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getAttribute_EndPeriod() {
		return (EReference)attributeEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getAttribute_AttributeReference() {
		return (EReference)attributeEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getAttribute_DataTypeIndexes() {
		return (EReference)attributeEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getAttribute_DataTypeSchemaIdentifiers() {
		return (EReference)attributeEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getKey() {
		return keyEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getKey_Entity() {
		return (EReference)keyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getKey_Attributes() {
		return (EReference)keyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getKey_RelationshipEnds() {
		return (EReference)keyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getKey_Abbreviation() {
		return (EAttribute)keyEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getAlternateKey() {
		return alternateKeyEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAlternateKey_Persistent() {
		return (EAttribute)alternateKeyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAlternateKey_BusinessPeriodWithoutOverlaps() {
		return (EAttribute)alternateKeyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAlternateKey_PhysicalOption() {
		return (EAttribute)alternateKeyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getAlternateKey_Generalization() {
		return (EReference)alternateKeyEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getPrimaryKey() {
		return primaryKeyEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getForeignKey() {
		return foreignKeyEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getForeignKey_Generalization() {
		return (EReference)foreignKeyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getRelationship() {
		return relationshipEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getRelationship_OwningEntity() {
		return (EReference)relationshipEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getRelationship_RelationshipEnds() {
		return (EReference)relationshipEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getRelationship_ExistenceOptional() {
		return (EAttribute)relationshipEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getRelationship_Persistent() {
		return (EAttribute)relationshipEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getRelationship_Enforced() {
		return (EAttribute)relationshipEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getRelationship_RelationshipType() {
		return (EAttribute)relationshipEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getRelationship_PhysicalOption() {
		return (EAttribute)relationshipEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getRelationshipEnd() {
		return relationshipEndEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getRelationshipEnd_Relationship() {
		return (EReference)relationshipEndEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getRelationshipEnd_Entity() {
		return (EReference)relationshipEndEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getRelationshipEnd_Key() {
		return (EReference)relationshipEndEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getRelationshipEnd_Cardinality() {
		return (EAttribute)relationshipEndEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getRelationshipEnd_MinCardinality() {
		return (EAttribute)relationshipEndEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getRelationshipEnd_MaxCardinality() {
		return (EAttribute)relationshipEndEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getRelationshipEnd_VerbPhrase() {
		return (EAttribute)relationshipEndEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getRelationshipEnd_DeleteAction() {
		return (EAttribute)relationshipEndEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getRelationshipEnd_UpdateAction() {
		return (EAttribute)relationshipEndEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getRelationshipEnd_InsertAction() {
		return (EAttribute)relationshipEndEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getGeneralization() {
		return generalizationEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getGeneralization_Subtype() {
		return (EReference)generalizationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getGeneralization_Supertype() {
		return (EReference)generalizationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getGeneralization_GeneralizationSet() {
		return (EReference)generalizationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getGeneralization_AlternateKey() {
		return (EReference)generalizationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getGeneralization_ForeignKey() {
		return (EReference)generalizationEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getGeneralizationSet() {
		return generalizationSetEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getGeneralizationSet_Entity() {
		return (EReference)generalizationSetEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getGeneralizationSet_Generalizations() {
		return (EReference)generalizationSetEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getGeneralizationSet_Complete() {
		return (EAttribute)generalizationSetEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getGeneralizationSet_Disjoint() {
		return (EAttribute)generalizationSetEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getGeneralizationSet_PhysicalOption() {
		return (EAttribute)generalizationSetEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getGeneralizationSet_DefiningAttribute() {
		return (EReference)generalizationSetEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getDomain() {
		return domainEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getDomain_Constraints() {
		return (EReference)domainEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getDomain_PrivacyData() {
		return (EReference)domainEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getAtomicDomain() {
		return atomicDomainEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAtomicDomain_BaseType() {
		return (EAttribute)atomicDomainEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAtomicDomain_PhysicalOption() {
		return (EAttribute)atomicDomainEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getListDomain() {
		return listDomainEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getListDomain_ItemType() {
		return (EAttribute)listDomainEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getUnionDomain() {
		return unionDomainEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getUnionDomain_MemberTypes() {
		return (EReference)unionDomainEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getDomainConstraint() {
		return domainConstraintEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getDomainConstraint_Domain() {
		return (EReference)domainConstraintEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getBoundsConstraint() {
		return boundsConstraintEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getBoundsConstraint_Value() {
		return (EReference)boundsConstraintEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getMaximumExclusiveConstraint() {
		return maximumExclusiveConstraintEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getMaximumInclusiveConstraint() {
		return maximumInclusiveConstraintEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getMinimumExclusiveConstraint() {
		return minimumExclusiveConstraintEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getMininumInclusiveConstraint() {
		return mininumInclusiveConstraintEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getLengthConstraint() {
		return lengthConstraintEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getLengthConstraint_Value() {
		return (EAttribute)lengthConstraintEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getMaximumLengthConstraint() {
		return maximumLengthConstraintEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getMaximumLengthConstraint_Value() {
		return (EAttribute)maximumLengthConstraintEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getMinimumLengthConstraint() {
		return minimumLengthConstraintEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getMinimumLengthConstraint_Value() {
		return (EAttribute)minimumLengthConstraintEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getTotalDigitsConstraint() {
		return totalDigitsConstraintEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getTotalDigitsConstraint_Value() {
		return (EAttribute)totalDigitsConstraintEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getFractionDigitConstraint() {
		return fractionDigitConstraintEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getFractionDigitConstraint_Value() {
		return (EAttribute)fractionDigitConstraintEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getPatternConstraint() {
		return patternConstraintEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getPatternConstraint_Value() {
		return (EAttribute)patternConstraintEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getEnumerationConstraint() {
		return enumerationConstraintEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getEnumerationConstraint_Value() {
		return (EReference)enumerationConstraintEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getAttributeGroup() {
		return attributeGroupEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getAttributeGroup_Attributes() {
		return (EReference)attributeGroupEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getGroupAttribute() {
		return groupAttributeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getGroupAttribute_AttributeGroup() {
		return (EReference)groupAttributeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getGroupAttribute_DataType() {
		return (EAttribute)groupAttributeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getGroupAttribute_Abbreviation() {
		return (EAttribute)groupAttributeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getGroupAttribute_DefaultValue() {
		return (EAttribute)groupAttributeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getGroupAttribute_DerivationExpression() {
		return (EAttribute)groupAttributeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getGroupAttribute_Derived() {
		return (EAttribute)groupAttributeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getAttributeReference() {
		return attributeReferenceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getAttributeReference_Attribute() {
		return (EReference)attributeReferenceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAttributeReference_AttributeName() {
		return (EAttribute)attributeReferenceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAttributeReference_GroupName() {
		return (EAttribute)attributeReferenceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAttributeReference_ReferenceURI() {
		return (EAttribute)attributeReferenceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getDataTypeIndex() {
		return dataTypeIndexEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getDataTypeIndex_DataType() {
		return (EAttribute)dataTypeIndexEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getDataTypeIndex_Pattern() {
		return (EAttribute)dataTypeIndexEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getDataTypeSchemaIdentifier() {
		return dataTypeSchemaIdentifierEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getDataTypeSchemaIdentifier_Element() {
		return (EAttribute)dataTypeSchemaIdentifierEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getDataTypeSchemaIdentifier_Location() {
		return (EAttribute)dataTypeSchemaIdentifierEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getDataTypeMap() {
		return dataTypeMapEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getDataTypeMap_GenericSQLType() {
		return (EAttribute)dataTypeMapEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getDataTypeMap_VendorSpecificType() {
		return (EAttribute)dataTypeMapEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getEntityConstraint() {
		return entityConstraintEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getEntityConstraint_Entity() {
		return (EReference)entityConstraintEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getEntityConstraint_Expression() {
		return (EAttribute)entityConstraintEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getEntityConstraint_LanguageType() {
		return (EAttribute)entityConstraintEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getEntityConstraint_PhysicalOption() {
		return (EAttribute)entityConstraintEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getInversionEntry() {
		return inversionEntryEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getInversionEntry_Entity() {
		return (EReference)inversionEntryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getInversionEntry_Members() {
		return (EReference)inversionEntryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getInversionEntry_Abbreviation() {
		return (EAttribute)inversionEntryEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getInversionEntry_PhysicalOption() {
		return (EAttribute)inversionEntryEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getInversionEntryMember() {
		return inversionEntryMemberEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getInversionEntryMember_Attribute() {
		return (EReference)inversionEntryMemberEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getInversionEntryMember_Expression() {
		return (EAttribute)inversionEntryMemberEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getTemporalPeriod() {
		return temporalPeriodEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getTemporalPeriod_Entity() {
		return (EReference)temporalPeriodEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getTemporalPeriod_BeginAttribute() {
		return (EReference)temporalPeriodEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getTemporalPeriod_EndAttribute() {
		return (EReference)temporalPeriodEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getTemporalPeriod_Type() {
		return (EAttribute)temporalPeriodEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getPrivacyData() {
		return privacyDataEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getPrivacyData_Classification() {
		return (EAttribute)privacyDataEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getPrivacyData_Enforcement() {
		return (EAttribute)privacyDataEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getPrivacyData_MaskingMethod() {
		return (EAttribute)privacyDataEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getPrivacyData_PolicyId() {
		return (EAttribute)privacyDataEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getPrivacyData_PolicyTypeId() {
		return (EAttribute)privacyDataEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getValueObject() {
		return valueObjectEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getLongValueObject() {
		return longValueObjectEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getLongValueObject_Value() {
		return (EAttribute)longValueObjectEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getDoubleValueObject() {
		return doubleValueObjectEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getDoubleValueObject_Value() {
		return (EAttribute)doubleValueObjectEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getDateValueObject() {
		return dateValueObjectEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getDateValueObject_Value() {
		return (EAttribute)dateValueObjectEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getValue() {
		return valueEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getEntityInstance() {
		return entityInstanceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getEntityInstance_Entity() {
		return (EReference)entityInstanceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getEntityInstance_AttributeInstances() {
		return (EReference)entityInstanceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getAttributeInstance() {
		return attributeInstanceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getAttributeInstance_Attribute() {
		return (EReference)attributeInstanceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAttributeInstance_Value() {
		return (EAttribute)attributeInstanceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getEntityPhysicalOption() {
		return entityPhysicalOptionEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getDomainPhysicalOption() {
		return domainPhysicalOptionEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getRelationshipPhysicalOption() {
		return relationshipPhysicalOptionEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getGeneralizationPhysicalOption() {
		return generalizationPhysicalOptionEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getAlternateKeyPhysicalOption() {
		return alternateKeyPhysicalOptionEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getInversionEntryPhysicalOption() {
		return inversionEntryPhysicalOptionEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getEntityConstraintPhysicalOption() {
		return entityConstraintPhysicalOptionEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getCardinalityType() {
		return cardinalityTypeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getRelationshipType() {
		return relationshipTypeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getRIActionType() {
		return riActionTypeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getTemporalPeriodType() {
		return temporalPeriodTypeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EEnum getLanguageType() {
		return languageTypeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LogicalDataModelFactory getLogicalDataModelFactory() {
		return (LogicalDataModelFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		namespacedElementEClass = createEClass(NAMESPACED_ELEMENT);
		createEAttribute(namespacedElementEClass, NAMESPACED_ELEMENT__NAMESPACE);

		packageContentEClass = createEClass(PACKAGE_CONTENT);
		createEReference(packageContentEClass, PACKAGE_CONTENT__PACKAGE);
		createEAttribute(packageContentEClass, PACKAGE_CONTENT__ABBREVIATION);

		packageEClass = createEClass(PACKAGE);
		createEReference(packageEClass, PACKAGE__CHILDREN);
		createEReference(packageEClass, PACKAGE__PARENT);
		createEReference(packageEClass, PACKAGE__CONTENTS);
		createEAttribute(packageEClass, PACKAGE__NAMESPACE_SUPPORTED);
		createEAttribute(packageEClass, PACKAGE__TARGET_NAMESPACE);

		entityEClass = createEClass(ENTITY);
		createEReference(entityEClass, ENTITY__ATTRIBUTES);
		createEReference(entityEClass, ENTITY__KEYS);
		createEReference(entityEClass, ENTITY__RELATIONSHIPS);
		createEReference(entityEClass, ENTITY__GENERALIZATIONS);
		createEReference(entityEClass, ENTITY__SPECIALIZATIONS);
		createEReference(entityEClass, ENTITY__GENERALIZATION_SETS);
		createEReference(entityEClass, ENTITY__CONSTRAINTS);
		createEReference(entityEClass, ENTITY__INVERSION_ENTRIES);
		createEReference(entityEClass, ENTITY__PERIODS);
		createEReference(entityEClass, ENTITY__INSTANCES);
		createEReference(entityEClass, ENTITY__RELATIONSHIP_ENDS);
		createEReference(entityEClass, ENTITY__DEFINING_ATTRIBUTE);
		createEReference(entityEClass, ENTITY__DEFAULT_SET);
		createEAttribute(entityEClass, ENTITY__PERSISTENT);
		createEAttribute(entityEClass, ENTITY__PHYSICAL_OPTION);

		attributeEClass = createEClass(ATTRIBUTE);
		createEReference(attributeEClass, ATTRIBUTE__ENTITY);
		createEReference(attributeEClass, ATTRIBUTE__ASSOCIATED_KEYS);
		createEAttribute(attributeEClass, ATTRIBUTE__DATA_TYPE);
		createEAttribute(attributeEClass, ATTRIBUTE__DEFAULT_VALUE);
		createEAttribute(attributeEClass, ATTRIBUTE__DERIVATION_EXPRESSION);
		createEAttribute(attributeEClass, ATTRIBUTE__DERIVED);
		createEAttribute(attributeEClass, ATTRIBUTE__PERSISTENT);
		createEAttribute(attributeEClass, ATTRIBUTE__REQUIRED);
		createEAttribute(attributeEClass, ATTRIBUTE__SURROGATE_KEY);
		createEAttribute(attributeEClass, ATTRIBUTE__ABBREVIATION);
		createEAttribute(attributeEClass, ATTRIBUTE__DATA_TYPE_QUALIFIER);
		createEAttribute(attributeEClass, ATTRIBUTE__INSTANCE_BEGIN);
		createEAttribute(attributeEClass, ATTRIBUTE__INSTANCE_END);
		createEReference(attributeEClass, ATTRIBUTE__BEGIN_PERIOD);
		createEReference(attributeEClass, ATTRIBUTE__END_PERIOD);
		createEReference(attributeEClass, ATTRIBUTE__ATTRIBUTE_REFERENCE);
		createEReference(attributeEClass, ATTRIBUTE__DATA_TYPE_INDEXES);
		createEReference(attributeEClass, ATTRIBUTE__DATA_TYPE_SCHEMA_IDENTIFIERS);

		keyEClass = createEClass(KEY);
		createEReference(keyEClass, KEY__ENTITY);
		createEReference(keyEClass, KEY__ATTRIBUTES);
		createEReference(keyEClass, KEY__RELATIONSHIP_ENDS);
		createEAttribute(keyEClass, KEY__ABBREVIATION);

		alternateKeyEClass = createEClass(ALTERNATE_KEY);
		createEAttribute(alternateKeyEClass, ALTERNATE_KEY__PERSISTENT);
		createEAttribute(alternateKeyEClass, ALTERNATE_KEY__BUSINESS_PERIOD_WITHOUT_OVERLAPS);
		createEAttribute(alternateKeyEClass, ALTERNATE_KEY__PHYSICAL_OPTION);
		createEReference(alternateKeyEClass, ALTERNATE_KEY__GENERALIZATION);

		primaryKeyEClass = createEClass(PRIMARY_KEY);

		foreignKeyEClass = createEClass(FOREIGN_KEY);
		createEReference(foreignKeyEClass, FOREIGN_KEY__GENERALIZATION);

		relationshipEClass = createEClass(RELATIONSHIP);
		createEReference(relationshipEClass, RELATIONSHIP__OWNING_ENTITY);
		createEReference(relationshipEClass, RELATIONSHIP__RELATIONSHIP_ENDS);
		createEAttribute(relationshipEClass, RELATIONSHIP__EXISTENCE_OPTIONAL);
		createEAttribute(relationshipEClass, RELATIONSHIP__PERSISTENT);
		createEAttribute(relationshipEClass, RELATIONSHIP__ENFORCED);
		createEAttribute(relationshipEClass, RELATIONSHIP__RELATIONSHIP_TYPE);
		createEAttribute(relationshipEClass, RELATIONSHIP__PHYSICAL_OPTION);

		relationshipEndEClass = createEClass(RELATIONSHIP_END);
		createEReference(relationshipEndEClass, RELATIONSHIP_END__RELATIONSHIP);
		createEReference(relationshipEndEClass, RELATIONSHIP_END__ENTITY);
		createEReference(relationshipEndEClass, RELATIONSHIP_END__KEY);
		createEAttribute(relationshipEndEClass, RELATIONSHIP_END__CARDINALITY);
		createEAttribute(relationshipEndEClass, RELATIONSHIP_END__MIN_CARDINALITY);
		createEAttribute(relationshipEndEClass, RELATIONSHIP_END__MAX_CARDINALITY);
		createEAttribute(relationshipEndEClass, RELATIONSHIP_END__VERB_PHRASE);
		createEAttribute(relationshipEndEClass, RELATIONSHIP_END__DELETE_ACTION);
		createEAttribute(relationshipEndEClass, RELATIONSHIP_END__UPDATE_ACTION);
		createEAttribute(relationshipEndEClass, RELATIONSHIP_END__INSERT_ACTION);

		generalizationEClass = createEClass(GENERALIZATION);
		createEReference(generalizationEClass, GENERALIZATION__SUBTYPE);
		createEReference(generalizationEClass, GENERALIZATION__SUPERTYPE);
		createEReference(generalizationEClass, GENERALIZATION__GENERALIZATION_SET);
		createEReference(generalizationEClass, GENERALIZATION__ALTERNATE_KEY);
		createEReference(generalizationEClass, GENERALIZATION__FOREIGN_KEY);

		generalizationSetEClass = createEClass(GENERALIZATION_SET);
		createEReference(generalizationSetEClass, GENERALIZATION_SET__ENTITY);
		createEReference(generalizationSetEClass, GENERALIZATION_SET__GENERALIZATIONS);
		createEAttribute(generalizationSetEClass, GENERALIZATION_SET__COMPLETE);
		createEAttribute(generalizationSetEClass, GENERALIZATION_SET__DISJOINT);
		createEAttribute(generalizationSetEClass, GENERALIZATION_SET__PHYSICAL_OPTION);
		createEReference(generalizationSetEClass, GENERALIZATION_SET__DEFINING_ATTRIBUTE);

		domainEClass = createEClass(DOMAIN);
		createEReference(domainEClass, DOMAIN__CONSTRAINTS);
		createEReference(domainEClass, DOMAIN__PRIVACY_DATA);

		atomicDomainEClass = createEClass(ATOMIC_DOMAIN);
		createEAttribute(atomicDomainEClass, ATOMIC_DOMAIN__BASE_TYPE);
		createEAttribute(atomicDomainEClass, ATOMIC_DOMAIN__PHYSICAL_OPTION);

		listDomainEClass = createEClass(LIST_DOMAIN);
		createEAttribute(listDomainEClass, LIST_DOMAIN__ITEM_TYPE);

		unionDomainEClass = createEClass(UNION_DOMAIN);
		createEReference(unionDomainEClass, UNION_DOMAIN__MEMBER_TYPES);

		domainConstraintEClass = createEClass(DOMAIN_CONSTRAINT);
		createEReference(domainConstraintEClass, DOMAIN_CONSTRAINT__DOMAIN);

		boundsConstraintEClass = createEClass(BOUNDS_CONSTRAINT);
		createEReference(boundsConstraintEClass, BOUNDS_CONSTRAINT__VALUE);

		maximumExclusiveConstraintEClass = createEClass(MAXIMUM_EXCLUSIVE_CONSTRAINT);

		maximumInclusiveConstraintEClass = createEClass(MAXIMUM_INCLUSIVE_CONSTRAINT);

		minimumExclusiveConstraintEClass = createEClass(MINIMUM_EXCLUSIVE_CONSTRAINT);

		mininumInclusiveConstraintEClass = createEClass(MININUM_INCLUSIVE_CONSTRAINT);

		lengthConstraintEClass = createEClass(LENGTH_CONSTRAINT);
		createEAttribute(lengthConstraintEClass, LENGTH_CONSTRAINT__VALUE);

		maximumLengthConstraintEClass = createEClass(MAXIMUM_LENGTH_CONSTRAINT);
		createEAttribute(maximumLengthConstraintEClass, MAXIMUM_LENGTH_CONSTRAINT__VALUE);

		minimumLengthConstraintEClass = createEClass(MINIMUM_LENGTH_CONSTRAINT);
		createEAttribute(minimumLengthConstraintEClass, MINIMUM_LENGTH_CONSTRAINT__VALUE);

		totalDigitsConstraintEClass = createEClass(TOTAL_DIGITS_CONSTRAINT);
		createEAttribute(totalDigitsConstraintEClass, TOTAL_DIGITS_CONSTRAINT__VALUE);

		fractionDigitConstraintEClass = createEClass(FRACTION_DIGIT_CONSTRAINT);
		createEAttribute(fractionDigitConstraintEClass, FRACTION_DIGIT_CONSTRAINT__VALUE);

		patternConstraintEClass = createEClass(PATTERN_CONSTRAINT);
		createEAttribute(patternConstraintEClass, PATTERN_CONSTRAINT__VALUE);

		enumerationConstraintEClass = createEClass(ENUMERATION_CONSTRAINT);
		createEReference(enumerationConstraintEClass, ENUMERATION_CONSTRAINT__VALUE);

		attributeGroupEClass = createEClass(ATTRIBUTE_GROUP);
		createEReference(attributeGroupEClass, ATTRIBUTE_GROUP__ATTRIBUTES);

		groupAttributeEClass = createEClass(GROUP_ATTRIBUTE);
		createEReference(groupAttributeEClass, GROUP_ATTRIBUTE__ATTRIBUTE_GROUP);
		createEAttribute(groupAttributeEClass, GROUP_ATTRIBUTE__DATA_TYPE);
		createEAttribute(groupAttributeEClass, GROUP_ATTRIBUTE__ABBREVIATION);
		createEAttribute(groupAttributeEClass, GROUP_ATTRIBUTE__DEFAULT_VALUE);
		createEAttribute(groupAttributeEClass, GROUP_ATTRIBUTE__DERIVATION_EXPRESSION);
		createEAttribute(groupAttributeEClass, GROUP_ATTRIBUTE__DERIVED);

		attributeReferenceEClass = createEClass(ATTRIBUTE_REFERENCE);
		createEReference(attributeReferenceEClass, ATTRIBUTE_REFERENCE__ATTRIBUTE);
		createEAttribute(attributeReferenceEClass, ATTRIBUTE_REFERENCE__ATTRIBUTE_NAME);
		createEAttribute(attributeReferenceEClass, ATTRIBUTE_REFERENCE__GROUP_NAME);
		createEAttribute(attributeReferenceEClass, ATTRIBUTE_REFERENCE__REFERENCE_URI);

		dataTypeIndexEClass = createEClass(DATA_TYPE_INDEX);
		createEAttribute(dataTypeIndexEClass, DATA_TYPE_INDEX__DATA_TYPE);
		createEAttribute(dataTypeIndexEClass, DATA_TYPE_INDEX__PATTERN);

		dataTypeSchemaIdentifierEClass = createEClass(DATA_TYPE_SCHEMA_IDENTIFIER);
		createEAttribute(dataTypeSchemaIdentifierEClass, DATA_TYPE_SCHEMA_IDENTIFIER__ELEMENT);
		createEAttribute(dataTypeSchemaIdentifierEClass, DATA_TYPE_SCHEMA_IDENTIFIER__LOCATION);

		dataTypeMapEClass = createEClass(DATA_TYPE_MAP);
		createEAttribute(dataTypeMapEClass, DATA_TYPE_MAP__GENERIC_SQL_TYPE);
		createEAttribute(dataTypeMapEClass, DATA_TYPE_MAP__VENDOR_SPECIFIC_TYPE);

		entityConstraintEClass = createEClass(ENTITY_CONSTRAINT);
		createEReference(entityConstraintEClass, ENTITY_CONSTRAINT__ENTITY);
		createEAttribute(entityConstraintEClass, ENTITY_CONSTRAINT__EXPRESSION);
		createEAttribute(entityConstraintEClass, ENTITY_CONSTRAINT__LANGUAGE_TYPE);
		createEAttribute(entityConstraintEClass, ENTITY_CONSTRAINT__PHYSICAL_OPTION);

		inversionEntryEClass = createEClass(INVERSION_ENTRY);
		createEReference(inversionEntryEClass, INVERSION_ENTRY__ENTITY);
		createEReference(inversionEntryEClass, INVERSION_ENTRY__MEMBERS);
		createEAttribute(inversionEntryEClass, INVERSION_ENTRY__ABBREVIATION);
		createEAttribute(inversionEntryEClass, INVERSION_ENTRY__PHYSICAL_OPTION);

		inversionEntryMemberEClass = createEClass(INVERSION_ENTRY_MEMBER);
		createEReference(inversionEntryMemberEClass, INVERSION_ENTRY_MEMBER__ATTRIBUTE);
		createEAttribute(inversionEntryMemberEClass, INVERSION_ENTRY_MEMBER__EXPRESSION);

		temporalPeriodEClass = createEClass(TEMPORAL_PERIOD);
		createEReference(temporalPeriodEClass, TEMPORAL_PERIOD__ENTITY);
		createEReference(temporalPeriodEClass, TEMPORAL_PERIOD__BEGIN_ATTRIBUTE);
		createEReference(temporalPeriodEClass, TEMPORAL_PERIOD__END_ATTRIBUTE);
		createEAttribute(temporalPeriodEClass, TEMPORAL_PERIOD__TYPE);

		privacyDataEClass = createEClass(PRIVACY_DATA);
		createEAttribute(privacyDataEClass, PRIVACY_DATA__CLASSIFICATION);
		createEAttribute(privacyDataEClass, PRIVACY_DATA__ENFORCEMENT);
		createEAttribute(privacyDataEClass, PRIVACY_DATA__MASKING_METHOD);
		createEAttribute(privacyDataEClass, PRIVACY_DATA__POLICY_ID);
		createEAttribute(privacyDataEClass, PRIVACY_DATA__POLICY_TYPE_ID);

		valueObjectEClass = createEClass(VALUE_OBJECT);

		longValueObjectEClass = createEClass(LONG_VALUE_OBJECT);
		createEAttribute(longValueObjectEClass, LONG_VALUE_OBJECT__VALUE);

		doubleValueObjectEClass = createEClass(DOUBLE_VALUE_OBJECT);
		createEAttribute(doubleValueObjectEClass, DOUBLE_VALUE_OBJECT__VALUE);

		dateValueObjectEClass = createEClass(DATE_VALUE_OBJECT);
		createEAttribute(dateValueObjectEClass, DATE_VALUE_OBJECT__VALUE);

		valueEClass = createEClass(VALUE);

		entityInstanceEClass = createEClass(ENTITY_INSTANCE);
		createEReference(entityInstanceEClass, ENTITY_INSTANCE__ENTITY);
		createEReference(entityInstanceEClass, ENTITY_INSTANCE__ATTRIBUTE_INSTANCES);

		attributeInstanceEClass = createEClass(ATTRIBUTE_INSTANCE);
		createEReference(attributeInstanceEClass, ATTRIBUTE_INSTANCE__ATTRIBUTE);
		createEAttribute(attributeInstanceEClass, ATTRIBUTE_INSTANCE__VALUE);

		// Create enums
		entityPhysicalOptionEEnum = createEEnum(ENTITY_PHYSICAL_OPTION);
		domainPhysicalOptionEEnum = createEEnum(DOMAIN_PHYSICAL_OPTION);
		relationshipPhysicalOptionEEnum = createEEnum(RELATIONSHIP_PHYSICAL_OPTION);
		generalizationPhysicalOptionEEnum = createEEnum(GENERALIZATION_PHYSICAL_OPTION);
		alternateKeyPhysicalOptionEEnum = createEEnum(ALTERNATE_KEY_PHYSICAL_OPTION);
		inversionEntryPhysicalOptionEEnum = createEEnum(INVERSION_ENTRY_PHYSICAL_OPTION);
		entityConstraintPhysicalOptionEEnum = createEEnum(ENTITY_CONSTRAINT_PHYSICAL_OPTION);
		cardinalityTypeEEnum = createEEnum(CARDINALITY_TYPE);
		relationshipTypeEEnum = createEEnum(RELATIONSHIP_TYPE);
		riActionTypeEEnum = createEEnum(RI_ACTION_TYPE);
		temporalPeriodTypeEEnum = createEEnum(TEMPORAL_PERIOD_TYPE);
		languageTypeEEnum = createEEnum(LANGUAGE_TYPE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(SQLSchemaPackage.eNS_URI);

		// Add supertypes to classes
		namespacedElementEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		packageContentEClass.getESuperTypes().add(this.getNamespacedElement());
		packageEClass.getESuperTypes().add(this.getNamespacedElement());
		entityEClass.getESuperTypes().add(this.getPackageContent());
		attributeEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		keyEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		alternateKeyEClass.getESuperTypes().add(this.getKey());
		primaryKeyEClass.getESuperTypes().add(this.getAlternateKey());
		foreignKeyEClass.getESuperTypes().add(this.getKey());
		relationshipEClass.getESuperTypes().add(this.getPackageContent());
		relationshipEndEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		generalizationEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		generalizationSetEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		domainEClass.getESuperTypes().add(this.getPackageContent());
		atomicDomainEClass.getESuperTypes().add(this.getDomain());
		listDomainEClass.getESuperTypes().add(this.getDomain());
		unionDomainEClass.getESuperTypes().add(this.getDomain());
		domainConstraintEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		boundsConstraintEClass.getESuperTypes().add(this.getDomainConstraint());
		maximumExclusiveConstraintEClass.getESuperTypes().add(this.getBoundsConstraint());
		maximumInclusiveConstraintEClass.getESuperTypes().add(this.getBoundsConstraint());
		minimumExclusiveConstraintEClass.getESuperTypes().add(this.getBoundsConstraint());
		mininumInclusiveConstraintEClass.getESuperTypes().add(this.getBoundsConstraint());
		lengthConstraintEClass.getESuperTypes().add(this.getDomainConstraint());
		maximumLengthConstraintEClass.getESuperTypes().add(this.getDomainConstraint());
		minimumLengthConstraintEClass.getESuperTypes().add(this.getDomainConstraint());
		totalDigitsConstraintEClass.getESuperTypes().add(this.getDomainConstraint());
		fractionDigitConstraintEClass.getESuperTypes().add(this.getDomainConstraint());
		patternConstraintEClass.getESuperTypes().add(this.getDomainConstraint());
		enumerationConstraintEClass.getESuperTypes().add(this.getDomainConstraint());
		attributeGroupEClass.getESuperTypes().add(this.getPackageContent());
		groupAttributeEClass.getESuperTypes().add(this.getNamespacedElement());
		attributeReferenceEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		dataTypeIndexEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		dataTypeSchemaIdentifierEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		dataTypeMapEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		entityConstraintEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		inversionEntryEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		inversionEntryMemberEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		temporalPeriodEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		privacyDataEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		valueObjectEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		longValueObjectEClass.getESuperTypes().add(this.getValueObject());
		doubleValueObjectEClass.getESuperTypes().add(this.getValueObject());
		dateValueObjectEClass.getESuperTypes().add(this.getValueObject());
		valueEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		entityInstanceEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		attributeInstanceEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());

		// Initialize classes and features; add operations and parameters
		initEClass(namespacedElementEClass, NamespacedElement.class, "NamespacedElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNamespacedElement_Namespace(), ecorePackage.getEString(), "namespace", null, 0, 1, NamespacedElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(namespacedElementEClass, ecorePackage.getEString(), "getURI", 0, 1);

		initEClass(packageContentEClass, PackageContent.class, "PackageContent", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPackageContent_Package(), this.getPackage(), this.getPackage_Contents(), "package", null, 0, 1, PackageContent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackageContent_Abbreviation(), ecorePackage.getEString(), "abbreviation", null, 0, 1, PackageContent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(packageContentEClass, this.getPackage(), "getRootPackage", 0, 1);

		initEClass(packageEClass, com.ibm.db.models.logical.Package.class, "Package", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPackage_Children(), this.getPackage(), this.getPackage_Parent(), "children", null, 0, -1, com.ibm.db.models.logical.Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPackage_Parent(), this.getPackage(), this.getPackage_Children(), "parent", null, 0, 1, com.ibm.db.models.logical.Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPackage_Contents(), this.getPackageContent(), this.getPackageContent_Package(), "contents", null, 0, -1, com.ibm.db.models.logical.Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackage_NamespaceSupported(), ecorePackage.getEBoolean(), "namespaceSupported", null, 0, 1, com.ibm.db.models.logical.Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPackage_TargetNamespace(), ecorePackage.getEString(), "targetNamespace", null, 0, 1, com.ibm.db.models.logical.Package.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(packageEClass, ecorePackage.getEEList(), "getContentsRecursively", 0, 1);

		addEOperation(packageEClass, ecorePackage.getEEList(), "getEntitiesRecursively", 0, 1);

		addEOperation(packageEClass, ecorePackage.getEEList(), "getDomainsRecursively", 0, 1);

		initEClass(entityEClass, Entity.class, "Entity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEntity_Attributes(), this.getAttribute(), this.getAttribute_Entity(), "attributes", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_Keys(), this.getKey(), this.getKey_Entity(), "keys", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_Relationships(), this.getRelationship(), this.getRelationship_OwningEntity(), "relationships", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_Generalizations(), this.getGeneralization(), this.getGeneralization_Subtype(), "generalizations", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_Specializations(), this.getGeneralization(), this.getGeneralization_Supertype(), "specializations", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_GeneralizationSets(), this.getGeneralizationSet(), this.getGeneralizationSet_Entity(), "generalizationSets", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_Constraints(), this.getEntityConstraint(), this.getEntityConstraint_Entity(), "constraints", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_InversionEntries(), this.getInversionEntry(), this.getInversionEntry_Entity(), "inversionEntries", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_Periods(), this.getTemporalPeriod(), this.getTemporalPeriod_Entity(), "periods", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_Instances(), this.getEntityInstance(), this.getEntityInstance_Entity(), "instances", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_RelationshipEnds(), this.getRelationshipEnd(), this.getRelationshipEnd_Entity(), "relationshipEnds", null, 0, -1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_DefiningAttribute(), this.getAttribute(), null, "definingAttribute", null, 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntity_DefaultSet(), this.getGeneralizationSet(), null, "defaultSet", null, 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntity_Persistent(), ecorePackage.getEBoolean(), "persistent", "true", 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntity_PhysicalOption(), this.getEntityPhysicalOption(), "physicalOption", null, 0, 1, Entity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		EOperation op = addEOperation(entityEClass, this.getAttribute(), "findAttribute", 0, 1);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1);

		op = addEOperation(entityEClass, this.getKey(), "findKey", 0, 1);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1);

		addEOperation(entityEClass, this.getPrimaryKey(), "getPrimaryKey", 0, 1);

		addEOperation(entityEClass, ecorePackage.getEEList(), "getAlternateKeys", 0, 1);

		addEOperation(entityEClass, ecorePackage.getEEList(), "getForeignKeys", 0, 1);

		addEOperation(entityEClass, ecorePackage.getEEList(), "getReferencingRelationships", 0, 1);

		addEOperation(entityEClass, ecorePackage.getEEList(), "getReferencingRelationshipsWithoutPrimaryKey", 0, 1);

		addEOperation(entityEClass, ecorePackage.getEBoolean(), "isRoot", 0, 1);

		addEOperation(entityEClass, ecorePackage.getEBoolean(), "isLeaf", 0, 1);

		initEClass(attributeEClass, Attribute.class, "Attribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAttribute_Entity(), this.getEntity(), this.getEntity_Attributes(), "entity", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAttribute_AssociatedKeys(), this.getKey(), this.getKey_Attributes(), "associatedKeys", null, 0, -1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_DataType(), ecorePackage.getEString(), "dataType", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_DefaultValue(), ecorePackage.getEString(), "defaultValue", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_DerivationExpression(), ecorePackage.getEString(), "derivationExpression", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_Derived(), ecorePackage.getEBoolean(), "derived", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_Persistent(), ecorePackage.getEBoolean(), "persistent", "true", 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_Required(), ecorePackage.getEBoolean(), "required", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_SurrogateKey(), ecorePackage.getEBoolean(), "surrogateKey", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_Abbreviation(), ecorePackage.getEString(), "abbreviation", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_DataTypeQualifier(), ecorePackage.getEString(), "dataTypeQualifier", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_InstanceBegin(), ecorePackage.getEBoolean(), "instanceBegin", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttribute_InstanceEnd(), ecorePackage.getEBoolean(), "instanceEnd", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAttribute_BeginPeriod(), this.getTemporalPeriod(), this.getTemporalPeriod_BeginAttribute(), "beginPeriod", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAttribute_EndPeriod(), this.getTemporalPeriod(), this.getTemporalPeriod_EndAttribute(), "endPeriod", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAttribute_AttributeReference(), this.getAttributeReference(), this.getAttributeReference_Attribute(), "attributeReference", null, 0, 1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAttribute_DataTypeIndexes(), this.getDataTypeIndex(), null, "dataTypeIndexes", null, 0, -1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAttribute_DataTypeSchemaIdentifiers(), this.getDataTypeSchemaIdentifier(), null, "dataTypeSchemaIdentifiers", null, 0, -1, Attribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(attributeEClass, ecorePackage.getEEList(), "getAssociatedForeignKeys", 0, 1);

		addEOperation(attributeEClass, ecorePackage.getEBoolean(), "isPartOfPrimaryKey", 0, 1);

		addEOperation(attributeEClass, ecorePackage.getEBoolean(), "isPartOfAlternateKey", 0, 1);

		addEOperation(attributeEClass, ecorePackage.getEBoolean(), "isPartOfForeignKey", 0, 1);

		addEOperation(attributeEClass, ecorePackage.getEBoolean(), "isPartOfInversionEntry", 0, 1);

		initEClass(keyEClass, Key.class, "Key", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getKey_Entity(), this.getEntity(), this.getEntity_Keys(), "entity", null, 0, 1, Key.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getKey_Attributes(), this.getAttribute(), this.getAttribute_AssociatedKeys(), "attributes", null, 0, -1, Key.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getKey_RelationshipEnds(), this.getRelationshipEnd(), this.getRelationshipEnd_Key(), "relationshipEnds", null, 0, -1, Key.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getKey_Abbreviation(), ecorePackage.getEString(), "abbreviation", null, 0, 1, Key.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(alternateKeyEClass, AlternateKey.class, "AlternateKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAlternateKey_Persistent(), ecorePackage.getEBoolean(), "persistent", "true", 0, 1, AlternateKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlternateKey_BusinessPeriodWithoutOverlaps(), ecorePackage.getEBoolean(), "businessPeriodWithoutOverlaps", null, 0, 1, AlternateKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlternateKey_PhysicalOption(), this.getAlternateKeyPhysicalOption(), "physicalOption", null, 0, 1, AlternateKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAlternateKey_Generalization(), this.getGeneralization(), this.getGeneralization_AlternateKey(), "generalization", null, 0, -1, AlternateKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(alternateKeyEClass, ecorePackage.getEEList(), "getReferencingForeignKeys", 0, 1);

		initEClass(primaryKeyEClass, PrimaryKey.class, "PrimaryKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(foreignKeyEClass, ForeignKey.class, "ForeignKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getForeignKey_Generalization(), this.getGeneralization(), this.getGeneralization_ForeignKey(), "generalization", null, 0, 1, ForeignKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(relationshipEClass, Relationship.class, "Relationship", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRelationship_OwningEntity(), this.getEntity(), this.getEntity_Relationships(), "owningEntity", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRelationship_RelationshipEnds(), this.getRelationshipEnd(), this.getRelationshipEnd_Relationship(), "relationshipEnds", null, 0, -1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationship_ExistenceOptional(), ecorePackage.getEBoolean(), "existenceOptional", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationship_Persistent(), ecorePackage.getEBoolean(), "persistent", "true", 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationship_Enforced(), ecorePackage.getEBoolean(), "enforced", "true", 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationship_RelationshipType(), this.getRelationshipType(), "relationshipType", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationship_PhysicalOption(), this.getRelationshipPhysicalOption(), "physicalOption", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(relationshipEClass, this.getRelationshipEnd(), "getParentEnd", 0, 1);

		addEOperation(relationshipEClass, this.getRelationshipEnd(), "getChildEnd", 0, 1);

		addEOperation(relationshipEClass, ecorePackage.getEBoolean(), "isIdentifying", 0, 1);

		addEOperation(relationshipEClass, ecorePackage.getEBoolean(), "isNonSpecific", 0, 1);

		initEClass(relationshipEndEClass, RelationshipEnd.class, "RelationshipEnd", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRelationshipEnd_Relationship(), this.getRelationship(), this.getRelationship_RelationshipEnds(), "relationship", null, 0, 1, RelationshipEnd.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRelationshipEnd_Entity(), this.getEntity(), this.getEntity_RelationshipEnds(), "entity", null, 0, 1, RelationshipEnd.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRelationshipEnd_Key(), this.getKey(), this.getKey_RelationshipEnds(), "key", null, 0, 1, RelationshipEnd.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationshipEnd_Cardinality(), this.getCardinalityType(), "cardinality", null, 0, 1, RelationshipEnd.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationshipEnd_MinCardinality(), ecorePackage.getEString(), "minCardinality", null, 0, 1, RelationshipEnd.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationshipEnd_MaxCardinality(), ecorePackage.getEString(), "maxCardinality", null, 0, 1, RelationshipEnd.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationshipEnd_VerbPhrase(), ecorePackage.getEString(), "verbPhrase", null, 0, 1, RelationshipEnd.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationshipEnd_DeleteAction(), this.getRIActionType(), "deleteAction", null, 0, 1, RelationshipEnd.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationshipEnd_UpdateAction(), this.getRIActionType(), "updateAction", null, 0, 1, RelationshipEnd.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationshipEnd_InsertAction(), this.getRIActionType(), "insertAction", null, 0, 1, RelationshipEnd.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(relationshipEndEClass, ecorePackage.getEBoolean(), "isChildEnd", 0, 1);

		initEClass(generalizationEClass, Generalization.class, "Generalization", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGeneralization_Subtype(), this.getEntity(), this.getEntity_Generalizations(), "subtype", null, 0, 1, Generalization.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getGeneralization_Supertype(), this.getEntity(), this.getEntity_Specializations(), "supertype", null, 0, 1, Generalization.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getGeneralization_GeneralizationSet(), this.getGeneralizationSet(), this.getGeneralizationSet_Generalizations(), "generalizationSet", null, 0, 1, Generalization.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getGeneralization_AlternateKey(), this.getAlternateKey(), this.getAlternateKey_Generalization(), "alternateKey", null, 0, 1, Generalization.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getGeneralization_ForeignKey(), this.getForeignKey(), this.getForeignKey_Generalization(), "foreignKey", null, 0, 1, Generalization.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(generalizationSetEClass, GeneralizationSet.class, "GeneralizationSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGeneralizationSet_Entity(), this.getEntity(), this.getEntity_GeneralizationSets(), "entity", null, 0, 1, GeneralizationSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getGeneralizationSet_Generalizations(), this.getGeneralization(), this.getGeneralization_GeneralizationSet(), "generalizations", null, 0, -1, GeneralizationSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGeneralizationSet_Complete(), ecorePackage.getEBoolean(), "complete", null, 0, 1, GeneralizationSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGeneralizationSet_Disjoint(), ecorePackage.getEBoolean(), "disjoint", null, 0, 1, GeneralizationSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGeneralizationSet_PhysicalOption(), this.getGeneralizationPhysicalOption(), "physicalOption", null, 0, 1, GeneralizationSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getGeneralizationSet_DefiningAttribute(), this.getAttribute(), null, "definingAttribute", null, 0, 1, GeneralizationSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(domainEClass, Domain.class, "Domain", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDomain_Constraints(), this.getDomainConstraint(), this.getDomainConstraint_Domain(), "constraints", null, 0, -1, Domain.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDomain_PrivacyData(), this.getPrivacyData(), null, "privacyData", null, 0, 1, Domain.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(domainEClass, ecorePackage.getEString(), "getURL", 0, 1);

		initEClass(atomicDomainEClass, AtomicDomain.class, "AtomicDomain", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAtomicDomain_BaseType(), ecorePackage.getEString(), "baseType", null, 0, 1, AtomicDomain.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAtomicDomain_PhysicalOption(), this.getDomainPhysicalOption(), "physicalOption", null, 0, 1, AtomicDomain.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(listDomainEClass, ListDomain.class, "ListDomain", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getListDomain_ItemType(), ecorePackage.getEString(), "itemType", null, 0, 1, ListDomain.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(unionDomainEClass, UnionDomain.class, "UnionDomain", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getUnionDomain_MemberTypes(), this.getAtomicDomain(), null, "memberTypes", null, 0, -1, UnionDomain.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(domainConstraintEClass, DomainConstraint.class, "DomainConstraint", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDomainConstraint_Domain(), this.getDomain(), this.getDomain_Constraints(), "domain", null, 0, 1, DomainConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(boundsConstraintEClass, BoundsConstraint.class, "BoundsConstraint", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBoundsConstraint_Value(), this.getValueObject(), null, "value", null, 0, 1, BoundsConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(maximumExclusiveConstraintEClass, MaximumExclusiveConstraint.class, "MaximumExclusiveConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(maximumInclusiveConstraintEClass, MaximumInclusiveConstraint.class, "MaximumInclusiveConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(minimumExclusiveConstraintEClass, MinimumExclusiveConstraint.class, "MinimumExclusiveConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(mininumInclusiveConstraintEClass, MininumInclusiveConstraint.class, "MininumInclusiveConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(lengthConstraintEClass, LengthConstraint.class, "LengthConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLengthConstraint_Value(), ecorePackage.getEInt(), "value", null, 0, 1, LengthConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(maximumLengthConstraintEClass, MaximumLengthConstraint.class, "MaximumLengthConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMaximumLengthConstraint_Value(), ecorePackage.getEInt(), "value", null, 0, 1, MaximumLengthConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(minimumLengthConstraintEClass, MinimumLengthConstraint.class, "MinimumLengthConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMinimumLengthConstraint_Value(), ecorePackage.getEInt(), "value", null, 0, 1, MinimumLengthConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(totalDigitsConstraintEClass, TotalDigitsConstraint.class, "TotalDigitsConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTotalDigitsConstraint_Value(), ecorePackage.getEInt(), "value", null, 0, 1, TotalDigitsConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(fractionDigitConstraintEClass, FractionDigitConstraint.class, "FractionDigitConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFractionDigitConstraint_Value(), ecorePackage.getEInt(), "value", null, 0, 1, FractionDigitConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(patternConstraintEClass, PatternConstraint.class, "PatternConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPatternConstraint_Value(), ecorePackage.getEString(), "value", null, 0, -1, PatternConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(enumerationConstraintEClass, EnumerationConstraint.class, "EnumerationConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEnumerationConstraint_Value(), this.getValue(), null, "value", null, 0, -1, EnumerationConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(attributeGroupEClass, AttributeGroup.class, "AttributeGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAttributeGroup_Attributes(), this.getGroupAttribute(), this.getGroupAttribute_AttributeGroup(), "attributes", null, 0, -1, AttributeGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(groupAttributeEClass, GroupAttribute.class, "GroupAttribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGroupAttribute_AttributeGroup(), this.getAttributeGroup(), this.getAttributeGroup_Attributes(), "attributeGroup", null, 0, 1, GroupAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGroupAttribute_DataType(), ecorePackage.getEString(), "dataType", null, 0, 1, GroupAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGroupAttribute_Abbreviation(), ecorePackage.getEString(), "abbreviation", null, 0, 1, GroupAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGroupAttribute_DefaultValue(), ecorePackage.getEString(), "defaultValue", null, 0, 1, GroupAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGroupAttribute_DerivationExpression(), ecorePackage.getEString(), "derivationExpression", null, 0, 1, GroupAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGroupAttribute_Derived(), ecorePackage.getEBoolean(), "derived", null, 0, 1, GroupAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(attributeReferenceEClass, AttributeReference.class, "AttributeReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAttributeReference_Attribute(), this.getAttribute(), this.getAttribute_AttributeReference(), "attribute", null, 0, 1, AttributeReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttributeReference_AttributeName(), ecorePackage.getEString(), "attributeName", null, 0, 1, AttributeReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttributeReference_GroupName(), ecorePackage.getEString(), "groupName", null, 0, 1, AttributeReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttributeReference_ReferenceURI(), ecorePackage.getEString(), "referenceURI", null, 0, 1, AttributeReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataTypeIndexEClass, DataTypeIndex.class, "DataTypeIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataTypeIndex_DataType(), ecorePackage.getEString(), "dataType", null, 0, 1, DataTypeIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataTypeIndex_Pattern(), ecorePackage.getEString(), "pattern", null, 0, 1, DataTypeIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataTypeSchemaIdentifierEClass, DataTypeSchemaIdentifier.class, "DataTypeSchemaIdentifier", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataTypeSchemaIdentifier_Element(), ecorePackage.getEString(), "element", null, 0, 1, DataTypeSchemaIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataTypeSchemaIdentifier_Location(), ecorePackage.getEString(), "location", null, 0, 1, DataTypeSchemaIdentifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataTypeMapEClass, DataTypeMap.class, "DataTypeMap", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataTypeMap_GenericSQLType(), ecorePackage.getEString(), "genericSQLType", null, 0, 1, DataTypeMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataTypeMap_VendorSpecificType(), ecorePackage.getEString(), "vendorSpecificType", null, 0, 1, DataTypeMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(entityConstraintEClass, EntityConstraint.class, "EntityConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEntityConstraint_Entity(), this.getEntity(), this.getEntity_Constraints(), "entity", null, 0, 1, EntityConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntityConstraint_Expression(), ecorePackage.getEString(), "expression", null, 0, 1, EntityConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntityConstraint_LanguageType(), this.getLanguageType(), "languageType", null, 0, 1, EntityConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEntityConstraint_PhysicalOption(), this.getEntityConstraintPhysicalOption(), "physicalOption", null, 0, 1, EntityConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(inversionEntryEClass, InversionEntry.class, "InversionEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getInversionEntry_Entity(), this.getEntity(), this.getEntity_InversionEntries(), "entity", null, 0, 1, InversionEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInversionEntry_Members(), this.getInversionEntryMember(), null, "members", null, 0, -1, InversionEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInversionEntry_Abbreviation(), ecorePackage.getEString(), "abbreviation", null, 0, 1, InversionEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInversionEntry_PhysicalOption(), this.getInversionEntryPhysicalOption(), "physicalOption", null, 0, 1, InversionEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(inversionEntryEClass, ecorePackage.getEEList(), "getAttributes", 0, 1);

		initEClass(inversionEntryMemberEClass, InversionEntryMember.class, "InversionEntryMember", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getInversionEntryMember_Attribute(), this.getAttribute(), null, "attribute", null, 0, 1, InversionEntryMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInversionEntryMember_Expression(), ecorePackage.getEString(), "expression", null, 0, 1, InversionEntryMember.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(temporalPeriodEClass, TemporalPeriod.class, "TemporalPeriod", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTemporalPeriod_Entity(), this.getEntity(), this.getEntity_Periods(), "entity", null, 0, 1, TemporalPeriod.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTemporalPeriod_BeginAttribute(), this.getAttribute(), this.getAttribute_BeginPeriod(), "beginAttribute", null, 0, 1, TemporalPeriod.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTemporalPeriod_EndAttribute(), this.getAttribute(), this.getAttribute_EndPeriod(), "endAttribute", null, 0, 1, TemporalPeriod.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTemporalPeriod_Type(), this.getTemporalPeriodType(), "type", null, 0, 1, TemporalPeriod.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(privacyDataEClass, PrivacyData.class, "PrivacyData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPrivacyData_Classification(), ecorePackage.getEString(), "classification", null, 0, 1, PrivacyData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPrivacyData_Enforcement(), ecorePackage.getEString(), "enforcement", null, 0, 1, PrivacyData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPrivacyData_MaskingMethod(), ecorePackage.getEString(), "maskingMethod", null, 0, 1, PrivacyData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPrivacyData_PolicyId(), ecorePackage.getEString(), "policyId", null, 0, 1, PrivacyData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPrivacyData_PolicyTypeId(), ecorePackage.getEString(), "policyTypeId", null, 0, 1, PrivacyData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(valueObjectEClass, ValueObject.class, "ValueObject", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(longValueObjectEClass, LongValueObject.class, "LongValueObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLongValueObject_Value(), ecorePackage.getELongObject(), "value", null, 0, 1, LongValueObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(doubleValueObjectEClass, DoubleValueObject.class, "DoubleValueObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDoubleValueObject_Value(), ecorePackage.getEDoubleObject(), "value", null, 0, 1, DoubleValueObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dateValueObjectEClass, DateValueObject.class, "DateValueObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDateValueObject_Value(), ecorePackage.getEDate(), "value", null, 0, 1, DateValueObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(valueEClass, Value.class, "Value", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(entityInstanceEClass, EntityInstance.class, "EntityInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEntityInstance_Entity(), this.getEntity(), this.getEntity_Instances(), "entity", null, 0, 1, EntityInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntityInstance_AttributeInstances(), this.getAttributeInstance(), null, "attributeInstances", null, 0, -1, EntityInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(entityInstanceEClass, null, "update");

		initEClass(attributeInstanceEClass, AttributeInstance.class, "AttributeInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAttributeInstance_Attribute(), this.getAttribute(), null, "attribute", null, 0, 1, AttributeInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAttributeInstance_Value(), ecorePackage.getEString(), "value", null, 0, 1, AttributeInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(entityPhysicalOptionEEnum, EntityPhysicalOption.class, "EntityPhysicalOption");
		addEEnumLiteral(entityPhysicalOptionEEnum, EntityPhysicalOption.TABLE_LITERAL);
		addEEnumLiteral(entityPhysicalOptionEEnum, EntityPhysicalOption.XML_COLUMN_LITERAL);

		initEEnum(domainPhysicalOptionEEnum, DomainPhysicalOption.class, "DomainPhysicalOption");
		addEEnumLiteral(domainPhysicalOptionEEnum, DomainPhysicalOption.NONE_LITERAL);
		addEEnumLiteral(domainPhysicalOptionEEnum, DomainPhysicalOption.DISTINCT_TYPE_LITERAL);
		addEEnumLiteral(domainPhysicalOptionEEnum, DomainPhysicalOption.STRUCTURED_TYPE_LITERAL);
		addEEnumLiteral(domainPhysicalOptionEEnum, DomainPhysicalOption.PHYSICAL_DOMAIN_TYPE_LITERAL);

		initEEnum(relationshipPhysicalOptionEEnum, RelationshipPhysicalOption.class, "RelationshipPhysicalOption");
		addEEnumLiteral(relationshipPhysicalOptionEEnum, RelationshipPhysicalOption.SEPARATE_TABLE_LITERAL);
		addEEnumLiteral(relationshipPhysicalOptionEEnum, RelationshipPhysicalOption.ROLL_UP_LITERAL);
		addEEnumLiteral(relationshipPhysicalOptionEEnum, RelationshipPhysicalOption.MERGE_LITERAL);

		initEEnum(generalizationPhysicalOptionEEnum, GeneralizationPhysicalOption.class, "GeneralizationPhysicalOption");
		addEEnumLiteral(generalizationPhysicalOptionEEnum, GeneralizationPhysicalOption.SEPARATE_TABLE_LITERAL);
		addEEnumLiteral(generalizationPhysicalOptionEEnum, GeneralizationPhysicalOption.ROLL_UP_LITERAL);
		addEEnumLiteral(generalizationPhysicalOptionEEnum, GeneralizationPhysicalOption.ROLL_DOWN_LITERAL);

		initEEnum(alternateKeyPhysicalOptionEEnum, AlternateKeyPhysicalOption.class, "AlternateKeyPhysicalOption");
		addEEnumLiteral(alternateKeyPhysicalOptionEEnum, AlternateKeyPhysicalOption.UNIQUE_INDEX_LITERAL);
		addEEnumLiteral(alternateKeyPhysicalOptionEEnum, AlternateKeyPhysicalOption.DEFAULT_CONSTRAINT_LITERAL);

		initEEnum(inversionEntryPhysicalOptionEEnum, InversionEntryPhysicalOption.class, "InversionEntryPhysicalOption");
		addEEnumLiteral(inversionEntryPhysicalOptionEEnum, InversionEntryPhysicalOption.NONE_LITERAL);
		addEEnumLiteral(inversionEntryPhysicalOptionEEnum, InversionEntryPhysicalOption.INDEX_LITERAL);

		initEEnum(entityConstraintPhysicalOptionEEnum, EntityConstraintPhysicalOption.class, "EntityConstraintPhysicalOption");
		addEEnumLiteral(entityConstraintPhysicalOptionEEnum, EntityConstraintPhysicalOption.NONE_LITERAL);
		addEEnumLiteral(entityConstraintPhysicalOptionEEnum, EntityConstraintPhysicalOption.CHECK_CONSTRAINT_LITERAL);
		addEEnumLiteral(entityConstraintPhysicalOptionEEnum, EntityConstraintPhysicalOption.TRIGGER_LITERAL);

		initEEnum(cardinalityTypeEEnum, CardinalityType.class, "CardinalityType");
		addEEnumLiteral(cardinalityTypeEEnum, CardinalityType.ZERO_TO_MANY_LITERAL);
		addEEnumLiteral(cardinalityTypeEEnum, CardinalityType.ONE_LITERAL);
		addEEnumLiteral(cardinalityTypeEEnum, CardinalityType.ONE_TO_MANY_LITERAL);
		addEEnumLiteral(cardinalityTypeEEnum, CardinalityType.ZERO_TO_ONE_LITERAL);

		initEEnum(relationshipTypeEEnum, RelationshipType.class, "RelationshipType");
		addEEnumLiteral(relationshipTypeEEnum, RelationshipType.IDENTIFYING_LITERAL);
		addEEnumLiteral(relationshipTypeEEnum, RelationshipType.NON_IDENTIFYING_LITERAL);
		addEEnumLiteral(relationshipTypeEEnum, RelationshipType.NON_SPECIFIC_LITERAL);

		initEEnum(riActionTypeEEnum, RIActionType.class, "RIActionType");
		addEEnumLiteral(riActionTypeEEnum, RIActionType.NONE_LITERAL);
		addEEnumLiteral(riActionTypeEEnum, RIActionType.RESTRICT_LITERAL);
		addEEnumLiteral(riActionTypeEEnum, RIActionType.CASCADE_LITERAL);
		addEEnumLiteral(riActionTypeEEnum, RIActionType.SET_NULL_LITERAL);
		addEEnumLiteral(riActionTypeEEnum, RIActionType.SET_DEFAULT_LITERAL);

		initEEnum(temporalPeriodTypeEEnum, TemporalPeriodType.class, "TemporalPeriodType");
		addEEnumLiteral(temporalPeriodTypeEEnum, TemporalPeriodType.SYSTEM_TIME_LITERAL);
		addEEnumLiteral(temporalPeriodTypeEEnum, TemporalPeriodType.BUSINESS_TIME_LITERAL);

		initEEnum(languageTypeEEnum, LanguageType.class, "LanguageType");
		addEEnumLiteral(languageTypeEEnum, LanguageType.SQL_LITERAL);
		addEEnumLiteral(languageTypeEEnum, LanguageType.OCL_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

} //LogicalDataModelPackageImpl
