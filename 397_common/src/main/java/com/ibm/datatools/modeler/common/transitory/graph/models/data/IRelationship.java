/*
 * Models a relationship linking a unique constraint and its owning table with a reference
 * constraint and its owning table. It carries role names, role multiplicities,
 * referential-integrity rules and end navigability. Several boolean settings come both as a setter
 * taking a flag and as a pair of setWith/setWithout or setAs methods, so either form can be used.
 * isReferencePlaceHolder and getPlaceHolder cover placeholder references, and resolvePlaceHolder
 * takes the unique constraint to resolve against.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IRelationship extends IAbstractDataModelElement {
   public interface Shape extends IAbstractDataModelElement.Shape {
      /**
       * Property-name strings for the editable settings, each spelled like its matching getter and
       * setter.
       */
      String UNIQUE_CONSTRAINT_ROLE_NAME = "uniqueConstraintRoleName";
      String REFERENCE_CONSTRAINT_ROLE_NAME = "referenceConstraintRoleName";
      String REFERENTIAL_INTEGRITY_ENFORCEMENT_METHOD = "referentialIntegrityEnforcementMethod";
      String REFERENTIAL_INTEGRITY_UPDATE_RULE_TYPE = "referentialIntegrityUpdateRuleType";
      String REFERENTIAL_INTEGRITY_DELETE_RULE_TYPE = "referentialIntegrityDeleteRuleType";
      String REFERENTIAL_INTEGRITY_UPDATE_RULE_NAME = "referentialIntegrityUpdateRuleName";
      String REFERENTIAL_INTEGRITY_DELETE_RULE_NAME = "referentialIntegrityDeleteRuleName";
      String REFERENTIAL_INTEGRITY_MULTIPLICITY_NAME = "referentialIntegrityMultiplicityName";
      String REFERENTIAL_INTEGRITY_INSERT_RESTRICTION_NAME = "referentialIntegrityInsertRestrictionName";
      String HAS_REFERENTIAL_INTEGRITY_INSERT_RESTRICTION = "hasReferentialIntegrityInsertRestriction";
      String HAS_REFERENCE_CONSTRAINT_ROLE_MULTIPLICITY_UPPER_BOUND_ENFORCEMENT = "hasReferenceConstraintRoleMultiplicityUpperBoundEnforcement";
      String IS_REFERENCE_CONSTRAINT_ROLE_MULTIPLICITY_UPPER_BOUND = "isReferenceConstraintRoleMultiplicityUpperBound";
      String REFERENCE_CONSTRAINT_ROLE_MULTIPLICITY_UPPER_BOUND_VALUE = "referenceConstraintRoleMultiplicityUpperBoundValue";
      String REFERENCE_CONSTRAINT_ROLE_MULTIPLICITY_LOWER_BOUND_VALUE = "referenceConstraintRoleMultiplicityLowerBoundValue";
   }

   /**
    * Byte codes for the enforcement method: 0 for THROUGH_DRI and 1 for THROUGH_TRIGGER. Unlike
    * the other enumerations here, it declares no ENUMERATION_LENGTH.
    */
   public interface ReferentialIntegrityEnforcementMethodEnumeration {
      byte THROUGH_DRI = 0;
      byte THROUGH_TRIGGER = 1;
   }

   /**
    * Byte codes shared by the update and delete rule types, from NO_ACTION at 0 to SET_DEFAULT at
    * 4. ENUMERATION_LENGTH of 5 counts them.
    */
   public interface ReferentialIntegrityRuleTypeEnumeration {
      byte NO_ACTION = 0;
      byte RESTRICT = 1;
      byte CASCADE = 2;
      byte SET_NULL = 3;
      byte SET_DEFAULT = 4;
      byte ENUMERATION_LENGTH = 5;
   }

   IReferenceConstraint getReferenceConstraint();

   ITable getReferenceConstraintOwningTable();

   int getReferenceConstraintRoleMultiplicityLowerBound();

   int getReferenceConstraintRoleMultiplicityUpperBound();

   String getReferenceConstraintRoleName();

   String getReferentialIntegrityDeleteRuleName();

   /**
    * Returns a byte, the type used by ReferentialIntegrityRuleTypeEnumeration, and the update rule
    * type below does the same.
    */
   byte getReferentialIntegrityDeleteRuleType();

   byte getReferentialIntegrityEnforcementMethod();

   String getReferentialIntegrityInsertRestrictionName();

   String getReferentialIntegrityMultiplicityName();

   String getReferentialIntegrityUpdateRuleName();

   byte getReferentialIntegrityUpdateRuleType();

   IUniqueConstraint getUniqueConstraint();

   ITable getUniqueConstraintOwningTable();

   String getUniqueConstraintRoleName();

   /**
    * Enforcement of the upper bound is a separate flag from
    * isReferenceConstraintRoleMultiplicityUpperBound, and each has its own property name in Shape.
    */
   boolean hasReferenceConstraintRoleMultiplicityUpperBoundEnforcement();

   boolean hasReferentialIntegrityInsertRestriction();

   boolean isExplicitRelationship();

   /**
    * Identifying and non-identifying each have their own test. They are changed only through
    * setAsIdentifyingRelationship and setAsNonIdentifyingRelationship, as no setter takes a flag.
    */
   boolean isIdentifyingRelationship();

   boolean isImplicitRelationship();

   boolean isNonIdentifyingRelationship();

   boolean isReferenceConstraintRoleMultiplicityUpperBound();

   /**
    * Reflexive and non-reflexive are offered as two separate tests, with no setter in this
    * interface.
    */
   boolean isReflexive();

   boolean isNonReflexive();

   /**
    * Only two setters exist for the unique side's multiplicity,
    * setUniqueConstraintMultiplicityToOne and setUniqueConstraintMultiplicityToZeroToOne, each
    * matched by one of these two tests.
    */
   boolean isUniqueConstraintRoleMultiplicityOne();

   boolean isUniqueConstraintRoleMultiplicityZeroToOne();

   void removeFromOwner();

   void setAsIdentifyingRelationship();

   void setAsNonIdentifyingRelationship();

   void setReferenceConstraintRoleMultiplicityLowerBound(int lowerBound);

   /**
    * Sets both reference-role bounds in one call, while the lower bound also has its own setter
    * above.
    */
   void setReferenceConstraintRoleMultiplicity(int lowerBound, int upperBound);

   void setReferentialIntegrityEnforcementMethod(byte enforcementMethod);

   void setReferentialIntegrityDeleteRuleName(String ruleName);

   void setReferentialIntegrityDeleteRuleType(byte ruleType);

   /**
    * The insert restriction can be set with this flag or with
    * setWithReferentialIntegrityInsertRestriction and
    * setWithoutReferentialIntegrityInsertRestriction.
    */
   void setReferentialIntegrityInsertRestriction(boolean insertRestriction);

   void setReferentialIntegrityInsertRestrictionName(String insertRestrictionName);

   void setReferentialIntegrityMultiplicityName(String multiplicityName);

   void setReferentialIntegrityUpdateRuleName(String ruleName);

   void setReferentialIntegrityUpdateRuleType(byte ruleType);

   void setUniqueConstraintMultiplicityToOne();

   void setUniqueConstraintMultiplicityToZeroToOne();

   void setUniqueConstraintRoleName(String roleName);

   /**
    * The same upper-bound enforcement flag can also be set with
    * setWithReferenceConstraintRoleMultiplicityUpperBoundEnforcement and its setWithout
    * counterpart.
    */
   void setReferenceConstraintRoleMultiplicityUpperBoundEnforcement(boolean enforcement);

   void setReferenceConstraintRoleName(String roleName);

   void setWithReferentialIntegrityInsertRestriction();

   void setWithReferenceConstraintRoleMultiplicityUpperBoundEnforcement();

   void setWithoutReferenceConstraintRoleMultiplicityUpperBoundEnforcement();

   void setWithoutReferentialIntegrityInsertRestriction();

   void transferState(IRelationship relationship);

   /**
    * Each end's navigability is read by its own test and set with a flag by its own setter.
    */
   boolean isParentTableEndNavigable();

   boolean isChildTableEndNavigable();

   void setParentTableEndAsNavigable(boolean navigable);

   void setChildTableEndAsNavigable(boolean navigable);

   boolean isReferencePlaceHolder();

   IPlaceHolder getPlaceHolder();

   void resolvePlaceHolder(IUniqueConstraint uniqueConstraint);
}
