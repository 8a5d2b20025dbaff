/**
 */
package com.ibm.db.models.logical.util;

import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.AttributeInstance;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.BoundsConstraint;
import com.ibm.db.models.logical.DataTypeIndex;
import com.ibm.db.models.logical.DataTypeMap;
import com.ibm.db.models.logical.DataTypeSchemaIdentifier;
import com.ibm.db.models.logical.DateValueObject;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.DomainConstraint;
import com.ibm.db.models.logical.DoubleValueObject;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.EntityConstraint;
import com.ibm.db.models.logical.EntityInstance;
import com.ibm.db.models.logical.EnumerationConstraint;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.FractionDigitConstraint;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.InversionEntryMember;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LengthConstraint;
import com.ibm.db.models.logical.ListDomain;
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
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.TemporalPeriod;
import com.ibm.db.models.logical.TotalDigitsConstraint;
import com.ibm.db.models.logical.UnionDomain;
import com.ibm.db.models.logical.Value;
import com.ibm.db.models.logical.ValueObject;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.db.models.logical.LogicalDataModelPackage
 * @generated
 */
public class LogicalDataModelSwitch {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static LogicalDataModelPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LogicalDataModelSwitch() {
		if (modelPackage == null) {
			modelPackage = LogicalDataModelPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch((EClass)eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LogicalDataModelPackage.NAMESPACED_ELEMENT: {
				NamespacedElement namespacedElement = (NamespacedElement)theEObject;
				Object result = caseNamespacedElement(namespacedElement);
				if (result == null) result = caseSQLObject(namespacedElement);
				if (result == null) result = caseENamedElement(namespacedElement);
				if (result == null) result = caseEModelElement(namespacedElement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.PACKAGE_CONTENT: {
				PackageContent packageContent = (PackageContent)theEObject;
				Object result = casePackageContent(packageContent);
				if (result == null) result = caseNamespacedElement(packageContent);
				if (result == null) result = caseSQLObject(packageContent);
				if (result == null) result = caseENamedElement(packageContent);
				if (result == null) result = caseEModelElement(packageContent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.PACKAGE: {
				com.ibm.db.models.logical.Package package_ = (com.ibm.db.models.logical.Package)theEObject;
				Object result = casePackage(package_);
				if (result == null) result = caseNamespacedElement(package_);
				if (result == null) result = caseSQLObject(package_);
				if (result == null) result = caseENamedElement(package_);
				if (result == null) result = caseEModelElement(package_);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.ENTITY: {
				Entity entity = (Entity)theEObject;
				Object result = caseEntity(entity);
				if (result == null) result = casePackageContent(entity);
				if (result == null) result = caseNamespacedElement(entity);
				if (result == null) result = caseSQLObject(entity);
				if (result == null) result = caseENamedElement(entity);
				if (result == null) result = caseEModelElement(entity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.ATTRIBUTE: {
				Attribute attribute = (Attribute)theEObject;
				Object result = caseAttribute(attribute);
				if (result == null) result = caseSQLObject(attribute);
				if (result == null) result = caseENamedElement(attribute);
				if (result == null) result = caseEModelElement(attribute);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.KEY: {
				Key key = (Key)theEObject;
				Object result = caseKey(key);
				if (result == null) result = caseSQLObject(key);
				if (result == null) result = caseENamedElement(key);
				if (result == null) result = caseEModelElement(key);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.ALTERNATE_KEY: {
				AlternateKey alternateKey = (AlternateKey)theEObject;
				Object result = caseAlternateKey(alternateKey);
				if (result == null) result = caseKey(alternateKey);
				if (result == null) result = caseSQLObject(alternateKey);
				if (result == null) result = caseENamedElement(alternateKey);
				if (result == null) result = caseEModelElement(alternateKey);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.PRIMARY_KEY: {
				PrimaryKey primaryKey = (PrimaryKey)theEObject;
				Object result = casePrimaryKey(primaryKey);
				if (result == null) result = caseAlternateKey(primaryKey);
				if (result == null) result = caseKey(primaryKey);
				if (result == null) result = caseSQLObject(primaryKey);
				if (result == null) result = caseENamedElement(primaryKey);
				if (result == null) result = caseEModelElement(primaryKey);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.FOREIGN_KEY: {
				ForeignKey foreignKey = (ForeignKey)theEObject;
				Object result = caseForeignKey(foreignKey);
				if (result == null) result = caseKey(foreignKey);
				if (result == null) result = caseSQLObject(foreignKey);
				if (result == null) result = caseENamedElement(foreignKey);
				if (result == null) result = caseEModelElement(foreignKey);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.RELATIONSHIP: {
				Relationship relationship = (Relationship)theEObject;
				Object result = caseRelationship(relationship);
				if (result == null) result = casePackageContent(relationship);
				if (result == null) result = caseNamespacedElement(relationship);
				if (result == null) result = caseSQLObject(relationship);
				if (result == null) result = caseENamedElement(relationship);
				if (result == null) result = caseEModelElement(relationship);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.RELATIONSHIP_END: {
				RelationshipEnd relationshipEnd = (RelationshipEnd)theEObject;
				Object result = caseRelationshipEnd(relationshipEnd);
				if (result == null) result = caseSQLObject(relationshipEnd);
				if (result == null) result = caseENamedElement(relationshipEnd);
				if (result == null) result = caseEModelElement(relationshipEnd);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.GENERALIZATION: {
				Generalization generalization = (Generalization)theEObject;
				Object result = caseGeneralization(generalization);
				if (result == null) result = caseSQLObject(generalization);
				if (result == null) result = caseENamedElement(generalization);
				if (result == null) result = caseEModelElement(generalization);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.GENERALIZATION_SET: {
				GeneralizationSet generalizationSet = (GeneralizationSet)theEObject;
				Object result = caseGeneralizationSet(generalizationSet);
				if (result == null) result = caseSQLObject(generalizationSet);
				if (result == null) result = caseENamedElement(generalizationSet);
				if (result == null) result = caseEModelElement(generalizationSet);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.DOMAIN: {
				Domain domain = (Domain)theEObject;
				Object result = caseDomain(domain);
				if (result == null) result = casePackageContent(domain);
				if (result == null) result = caseNamespacedElement(domain);
				if (result == null) result = caseSQLObject(domain);
				if (result == null) result = caseENamedElement(domain);
				if (result == null) result = caseEModelElement(domain);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.ATOMIC_DOMAIN: {
				AtomicDomain atomicDomain = (AtomicDomain)theEObject;
				Object result = caseAtomicDomain(atomicDomain);
				if (result == null) result = caseDomain(atomicDomain);
				if (result == null) result = casePackageContent(atomicDomain);
				if (result == null) result = caseNamespacedElement(atomicDomain);
				if (result == null) result = caseSQLObject(atomicDomain);
				if (result == null) result = caseENamedElement(atomicDomain);
				if (result == null) result = caseEModelElement(atomicDomain);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.LIST_DOMAIN: {
				ListDomain listDomain = (ListDomain)theEObject;
				Object result = caseListDomain(listDomain);
				if (result == null) result = caseDomain(listDomain);
				if (result == null) result = casePackageContent(listDomain);
				if (result == null) result = caseNamespacedElement(listDomain);
				if (result == null) result = caseSQLObject(listDomain);
				if (result == null) result = caseENamedElement(listDomain);
				if (result == null) result = caseEModelElement(listDomain);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.UNION_DOMAIN: {
				UnionDomain unionDomain = (UnionDomain)theEObject;
				Object result = caseUnionDomain(unionDomain);
				if (result == null) result = caseDomain(unionDomain);
				if (result == null) result = casePackageContent(unionDomain);
				if (result == null) result = caseNamespacedElement(unionDomain);
				if (result == null) result = caseSQLObject(unionDomain);
				if (result == null) result = caseENamedElement(unionDomain);
				if (result == null) result = caseEModelElement(unionDomain);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.DOMAIN_CONSTRAINT: {
				DomainConstraint domainConstraint = (DomainConstraint)theEObject;
				Object result = caseDomainConstraint(domainConstraint);
				if (result == null) result = caseSQLObject(domainConstraint);
				if (result == null) result = caseENamedElement(domainConstraint);
				if (result == null) result = caseEModelElement(domainConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.BOUNDS_CONSTRAINT: {
				BoundsConstraint boundsConstraint = (BoundsConstraint)theEObject;
				Object result = caseBoundsConstraint(boundsConstraint);
				if (result == null) result = caseDomainConstraint(boundsConstraint);
				if (result == null) result = caseSQLObject(boundsConstraint);
				if (result == null) result = caseENamedElement(boundsConstraint);
				if (result == null) result = caseEModelElement(boundsConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.MAXIMUM_EXCLUSIVE_CONSTRAINT: {
				MaximumExclusiveConstraint maximumExclusiveConstraint = (MaximumExclusiveConstraint)theEObject;
				Object result = caseMaximumExclusiveConstraint(maximumExclusiveConstraint);
				if (result == null) result = caseBoundsConstraint(maximumExclusiveConstraint);
				if (result == null) result = caseDomainConstraint(maximumExclusiveConstraint);
				if (result == null) result = caseSQLObject(maximumExclusiveConstraint);
				if (result == null) result = caseENamedElement(maximumExclusiveConstraint);
				if (result == null) result = caseEModelElement(maximumExclusiveConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.MAXIMUM_INCLUSIVE_CONSTRAINT: {
				MaximumInclusiveConstraint maximumInclusiveConstraint = (MaximumInclusiveConstraint)theEObject;
				Object result = caseMaximumInclusiveConstraint(maximumInclusiveConstraint);
				if (result == null) result = caseBoundsConstraint(maximumInclusiveConstraint);
				if (result == null) result = caseDomainConstraint(maximumInclusiveConstraint);
				if (result == null) result = caseSQLObject(maximumInclusiveConstraint);
				if (result == null) result = caseENamedElement(maximumInclusiveConstraint);
				if (result == null) result = caseEModelElement(maximumInclusiveConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.MINIMUM_EXCLUSIVE_CONSTRAINT: {
				MinimumExclusiveConstraint minimumExclusiveConstraint = (MinimumExclusiveConstraint)theEObject;
				Object result = caseMinimumExclusiveConstraint(minimumExclusiveConstraint);
				if (result == null) result = caseBoundsConstraint(minimumExclusiveConstraint);
				if (result == null) result = caseDomainConstraint(minimumExclusiveConstraint);
				if (result == null) result = caseSQLObject(minimumExclusiveConstraint);
				if (result == null) result = caseENamedElement(minimumExclusiveConstraint);
				if (result == null) result = caseEModelElement(minimumExclusiveConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.MININUM_INCLUSIVE_CONSTRAINT: {
				MininumInclusiveConstraint mininumInclusiveConstraint = (MininumInclusiveConstraint)theEObject;
				Object result = caseMininumInclusiveConstraint(mininumInclusiveConstraint);
				if (result == null) result = caseBoundsConstraint(mininumInclusiveConstraint);
				if (result == null) result = caseDomainConstraint(mininumInclusiveConstraint);
				if (result == null) result = caseSQLObject(mininumInclusiveConstraint);
				if (result == null) result = caseENamedElement(mininumInclusiveConstraint);
				if (result == null) result = caseEModelElement(mininumInclusiveConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.LENGTH_CONSTRAINT: {
				LengthConstraint lengthConstraint = (LengthConstraint)theEObject;
				Object result = caseLengthConstraint(lengthConstraint);
				if (result == null) result = caseDomainConstraint(lengthConstraint);
				if (result == null) result = caseSQLObject(lengthConstraint);
				if (result == null) result = caseENamedElement(lengthConstraint);
				if (result == null) result = caseEModelElement(lengthConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.MAXIMUM_LENGTH_CONSTRAINT: {
				MaximumLengthConstraint maximumLengthConstraint = (MaximumLengthConstraint)theEObject;
				Object result = caseMaximumLengthConstraint(maximumLengthConstraint);
				if (result == null) result = caseDomainConstraint(maximumLengthConstraint);
				if (result == null) result = caseSQLObject(maximumLengthConstraint);
				if (result == null) result = caseENamedElement(maximumLengthConstraint);
				if (result == null) result = caseEModelElement(maximumLengthConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.MINIMUM_LENGTH_CONSTRAINT: {
				MinimumLengthConstraint minimumLengthConstraint = (MinimumLengthConstraint)theEObject;
				Object result = caseMinimumLengthConstraint(minimumLengthConstraint);
				if (result == null) result = caseDomainConstraint(minimumLengthConstraint);
				if (result == null) result = caseSQLObject(minimumLengthConstraint);
				if (result == null) result = caseENamedElement(minimumLengthConstraint);
				if (result == null) result = caseEModelElement(minimumLengthConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.TOTAL_DIGITS_CONSTRAINT: {
				TotalDigitsConstraint totalDigitsConstraint = (TotalDigitsConstraint)theEObject;
				Object result = caseTotalDigitsConstraint(totalDigitsConstraint);
				if (result == null) result = caseDomainConstraint(totalDigitsConstraint);
				if (result == null) result = caseSQLObject(totalDigitsConstraint);
				if (result == null) result = caseENamedElement(totalDigitsConstraint);
				if (result == null) result = caseEModelElement(totalDigitsConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.FRACTION_DIGIT_CONSTRAINT: {
				FractionDigitConstraint fractionDigitConstraint = (FractionDigitConstraint)theEObject;
				Object result = caseFractionDigitConstraint(fractionDigitConstraint);
				if (result == null) result = caseDomainConstraint(fractionDigitConstraint);
				if (result == null) result = caseSQLObject(fractionDigitConstraint);
				if (result == null) result = caseENamedElement(fractionDigitConstraint);
				if (result == null) result = caseEModelElement(fractionDigitConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.PATTERN_CONSTRAINT: {
				PatternConstraint patternConstraint = (PatternConstraint)theEObject;
				Object result = casePatternConstraint(patternConstraint);
				if (result == null) result = caseDomainConstraint(patternConstraint);
				if (result == null) result = caseSQLObject(patternConstraint);
				if (result == null) result = caseENamedElement(patternConstraint);
				if (result == null) result = caseEModelElement(patternConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.ENUMERATION_CONSTRAINT: {
				EnumerationConstraint enumerationConstraint = (EnumerationConstraint)theEObject;
				Object result = caseEnumerationConstraint(enumerationConstraint);
				if (result == null) result = caseDomainConstraint(enumerationConstraint);
				if (result == null) result = caseSQLObject(enumerationConstraint);
				if (result == null) result = caseENamedElement(enumerationConstraint);
				if (result == null) result = caseEModelElement(enumerationConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.ATTRIBUTE_GROUP: {
				AttributeGroup attributeGroup = (AttributeGroup)theEObject;
				Object result = caseAttributeGroup(attributeGroup);
				if (result == null) result = casePackageContent(attributeGroup);
				if (result == null) result = caseNamespacedElement(attributeGroup);
				if (result == null) result = caseSQLObject(attributeGroup);
				if (result == null) result = caseENamedElement(attributeGroup);
				if (result == null) result = caseEModelElement(attributeGroup);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.GROUP_ATTRIBUTE: {
				GroupAttribute groupAttribute = (GroupAttribute)theEObject;
				Object result = caseGroupAttribute(groupAttribute);
				if (result == null) result = caseNamespacedElement(groupAttribute);
				if (result == null) result = caseSQLObject(groupAttribute);
				if (result == null) result = caseENamedElement(groupAttribute);
				if (result == null) result = caseEModelElement(groupAttribute);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.ATTRIBUTE_REFERENCE: {
				AttributeReference attributeReference = (AttributeReference)theEObject;
				Object result = caseAttributeReference(attributeReference);
				if (result == null) result = caseSQLObject(attributeReference);
				if (result == null) result = caseENamedElement(attributeReference);
				if (result == null) result = caseEModelElement(attributeReference);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.DATA_TYPE_INDEX: {
				DataTypeIndex dataTypeIndex = (DataTypeIndex)theEObject;
				Object result = caseDataTypeIndex(dataTypeIndex);
				if (result == null) result = caseSQLObject(dataTypeIndex);
				if (result == null) result = caseENamedElement(dataTypeIndex);
				if (result == null) result = caseEModelElement(dataTypeIndex);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.DATA_TYPE_SCHEMA_IDENTIFIER: {
				DataTypeSchemaIdentifier dataTypeSchemaIdentifier = (DataTypeSchemaIdentifier)theEObject;
				Object result = caseDataTypeSchemaIdentifier(dataTypeSchemaIdentifier);
				if (result == null) result = caseSQLObject(dataTypeSchemaIdentifier);
				if (result == null) result = caseENamedElement(dataTypeSchemaIdentifier);
				if (result == null) result = caseEModelElement(dataTypeSchemaIdentifier);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.DATA_TYPE_MAP: {
				DataTypeMap dataTypeMap = (DataTypeMap)theEObject;
				Object result = caseDataTypeMap(dataTypeMap);
				if (result == null) result = caseSQLObject(dataTypeMap);
				if (result == null) result = caseENamedElement(dataTypeMap);
				if (result == null) result = caseEModelElement(dataTypeMap);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.ENTITY_CONSTRAINT: {
				EntityConstraint entityConstraint = (EntityConstraint)theEObject;
				Object result = caseEntityConstraint(entityConstraint);
				if (result == null) result = caseSQLObject(entityConstraint);
				if (result == null) result = caseENamedElement(entityConstraint);
				if (result == null) result = caseEModelElement(entityConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.INVERSION_ENTRY: {
				InversionEntry inversionEntry = (InversionEntry)theEObject;
				Object result = caseInversionEntry(inversionEntry);
				if (result == null) result = caseSQLObject(inversionEntry);
				if (result == null) result = caseENamedElement(inversionEntry);
				if (result == null) result = caseEModelElement(inversionEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.INVERSION_ENTRY_MEMBER: {
				InversionEntryMember inversionEntryMember = (InversionEntryMember)theEObject;
				Object result = caseInversionEntryMember(inversionEntryMember);
				if (result == null) result = caseSQLObject(inversionEntryMember);
				if (result == null) result = caseENamedElement(inversionEntryMember);
				if (result == null) result = caseEModelElement(inversionEntryMember);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.TEMPORAL_PERIOD: {
				TemporalPeriod temporalPeriod = (TemporalPeriod)theEObject;
				Object result = caseTemporalPeriod(temporalPeriod);
				if (result == null) result = caseSQLObject(temporalPeriod);
				if (result == null) result = caseENamedElement(temporalPeriod);
				if (result == null) result = caseEModelElement(temporalPeriod);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.PRIVACY_DATA: {
				PrivacyData privacyData = (PrivacyData)theEObject;
				Object result = casePrivacyData(privacyData);
				if (result == null) result = caseSQLObject(privacyData);
				if (result == null) result = caseENamedElement(privacyData);
				if (result == null) result = caseEModelElement(privacyData);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.VALUE_OBJECT: {
				ValueObject valueObject = (ValueObject)theEObject;
				Object result = caseValueObject(valueObject);
				if (result == null) result = caseSQLObject(valueObject);
				if (result == null) result = caseENamedElement(valueObject);
				if (result == null) result = caseEModelElement(valueObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.LONG_VALUE_OBJECT: {
				LongValueObject longValueObject = (LongValueObject)theEObject;
				Object result = caseLongValueObject(longValueObject);
				if (result == null) result = caseValueObject(longValueObject);
				if (result == null) result = caseSQLObject(longValueObject);
				if (result == null) result = caseENamedElement(longValueObject);
				if (result == null) result = caseEModelElement(longValueObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.DOUBLE_VALUE_OBJECT: {
				DoubleValueObject doubleValueObject = (DoubleValueObject)theEObject;
				Object result = caseDoubleValueObject(doubleValueObject);
				if (result == null) result = caseValueObject(doubleValueObject);
				if (result == null) result = caseSQLObject(doubleValueObject);
				if (result == null) result = caseENamedElement(doubleValueObject);
				if (result == null) result = caseEModelElement(doubleValueObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.DATE_VALUE_OBJECT: {
				DateValueObject dateValueObject = (DateValueObject)theEObject;
				Object result = caseDateValueObject(dateValueObject);
				if (result == null) result = caseValueObject(dateValueObject);
				if (result == null) result = caseSQLObject(dateValueObject);
				if (result == null) result = caseENamedElement(dateValueObject);
				if (result == null) result = caseEModelElement(dateValueObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.VALUE: {
				Value value = (Value)theEObject;
				Object result = caseValue(value);
				if (result == null) result = caseSQLObject(value);
				if (result == null) result = caseENamedElement(value);
				if (result == null) result = caseEModelElement(value);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.ENTITY_INSTANCE: {
				EntityInstance entityInstance = (EntityInstance)theEObject;
				Object result = caseEntityInstance(entityInstance);
				if (result == null) result = caseSQLObject(entityInstance);
				if (result == null) result = caseENamedElement(entityInstance);
				if (result == null) result = caseEModelElement(entityInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LogicalDataModelPackage.ATTRIBUTE_INSTANCE: {
				AttributeInstance attributeInstance = (AttributeInstance)theEObject;
				Object result = caseAttributeInstance(attributeInstance);
				if (result == null) result = caseSQLObject(attributeInstance);
				if (result == null) result = caseENamedElement(attributeInstance);
				if (result == null) result = caseEModelElement(attributeInstance);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Namespaced Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Namespaced Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseNamespacedElement(NamespacedElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Package Content</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Package Content</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object casePackageContent(PackageContent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Package</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Package</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object casePackage(com.ibm.db.models.logical.Package object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Entity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseEntity(Entity object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Attribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAttribute(Attribute object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Key</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Key</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseKey(Key object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Alternate Key</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Alternate Key</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAlternateKey(AlternateKey object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Primary Key</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Primary Key</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object casePrimaryKey(PrimaryKey object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Foreign Key</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Foreign Key</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseForeignKey(ForeignKey object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Relationship</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Relationship</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseRelationship(Relationship object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Relationship End</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Relationship End</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseRelationshipEnd(RelationshipEnd object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Generalization</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Generalization</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseGeneralization(Generalization object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Generalization Set</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Generalization Set</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseGeneralizationSet(GeneralizationSet object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Domain</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Domain</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDomain(Domain object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Atomic Domain</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Atomic Domain</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAtomicDomain(AtomicDomain object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>List Domain</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>List Domain</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseListDomain(ListDomain object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Union Domain</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Union Domain</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseUnionDomain(UnionDomain object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Domain Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Domain Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDomainConstraint(DomainConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Bounds Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Bounds Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseBoundsConstraint(BoundsConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Maximum Exclusive Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Maximum Exclusive Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseMaximumExclusiveConstraint(MaximumExclusiveConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Maximum Inclusive Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Maximum Inclusive Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseMaximumInclusiveConstraint(MaximumInclusiveConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Minimum Exclusive Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Minimum Exclusive Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseMinimumExclusiveConstraint(MinimumExclusiveConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Mininum Inclusive Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Mininum Inclusive Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseMininumInclusiveConstraint(MininumInclusiveConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Length Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Length Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseLengthConstraint(LengthConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Maximum Length Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Maximum Length Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseMaximumLengthConstraint(MaximumLengthConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Minimum Length Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Minimum Length Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseMinimumLengthConstraint(MinimumLengthConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Total Digits Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Total Digits Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseTotalDigitsConstraint(TotalDigitsConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Fraction Digit Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Fraction Digit Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseFractionDigitConstraint(FractionDigitConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Pattern Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Pattern Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object casePatternConstraint(PatternConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Enumeration Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Enumeration Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseEnumerationConstraint(EnumerationConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Attribute Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Attribute Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAttributeGroup(AttributeGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Group Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Group Attribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseGroupAttribute(GroupAttribute object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Attribute Reference</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Attribute Reference</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAttributeReference(AttributeReference object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Type Index</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Type Index</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDataTypeIndex(DataTypeIndex object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Type Schema Identifier</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Type Schema Identifier</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDataTypeSchemaIdentifier(DataTypeSchemaIdentifier object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Type Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Type Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDataTypeMap(DataTypeMap object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Entity Constraint</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Entity Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseEntityConstraint(EntityConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Inversion Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Inversion Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseInversionEntry(InversionEntry object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Inversion Entry Member</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Inversion Entry Member</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseInversionEntryMember(InversionEntryMember object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Temporal Period</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Temporal Period</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseTemporalPeriod(TemporalPeriod object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Privacy Data</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Privacy Data</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object casePrivacyData(PrivacyData object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseValueObject(ValueObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Long Value Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Long Value Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseLongValueObject(LongValueObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Double Value Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Double Value Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDoubleValueObject(DoubleValueObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Date Value Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Date Value Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDateValueObject(DateValueObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Value</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseValue(Value object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Entity Instance</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Entity Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseEntityInstance(EntityInstance object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Attribute Instance</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Attribute Instance</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAttributeInstance(AttributeInstance object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EModel Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EModel Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseEModelElement(EModelElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ENamed Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ENamed Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseENamedElement(ENamedElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SQL Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SQL Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLObject(SQLObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object defaultCase(EObject object) {
		return null;
	}

} //LogicalDataModelSwitch
