/*
 * Defines the Ecore metadata for a mapping model: nineteen classes and two enumerations, their
 * features, supertypes and default values, built on top of the EMF Mapping package. Callers are
 * meant to go through init(), which runs createPackageContents() to allocate every class, enum and
 * feature with its numeric ID, then initializePackageContents() to name them, link supertypes and
 * opposites and set types and bounds. The package is then frozen and stored in the global package
 * registry under its namespace URI. The feature getters depend on that sequence, because they look
 * features up by position in lists that createPackageContents() fills.
 */
package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.JoinType;
import com.ibm.datatools.metadata.mapping.model.MSLCollectionRefinement;
import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLCondition;
import com.ibm.datatools.metadata.mapping.model.MSLContent;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLFunction;
import com.ibm.datatools.metadata.mapping.model.MSLGroup;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRefinement;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootHelper;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLSchemaMapping;
import com.ibm.datatools.metadata.mapping.model.MSLSort;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.model.SortType;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.mapping.MappingPackage;

/**
 * Holds one EClass or EEnum per model type in private fields, filled by createPackageContents()
 * and read back by the public getters; a getter called before creation returns null.
 */
public class MSLPackageImpl extends EPackageImpl implements MSLPackage {
   /**
    * The copyright statement for the plug-in.
    */
   public static final String copyright = "Copyright (c)2004 by International Business Machines Corp.  All rights reserved."; 

   /**
    * Each of these fields stays null until createPackageContents() runs, and keeps the classifier
    * created with its ID from then on.
    */
   private EClass mslMappingRootEClass = null;

   private EClass mslMappingEClass = null;

   private EClass mslMappingRootHelperEClass = null;

   private EClass mslMappingSpecificationEClass = null;

   private EClass mslMappingRootSpecificationEClass = null;

   private EClass mslComponentEClass = null;

   private EClass mslResourceSpecificationEClass = null;

   private EClass mslMappingRefinementEClass = null;

   private EClass mslFunctionEClass = null;

   private EClass mslConditionEClass = null;

   private EClass mslJoinEClass = null;

   private EClass mslSortEClass = null;

   private EClass mslSchemaMappingEClass = null;

   private EClass mslPathEClass = null;

   private EClass mslCollectionRefinementEClass = null;

   private EClass mslRefinementEClass = null;

   private EClass mslGroupEClass = null;

   private EClass mslStructureEClass = null;

   private EClass mslContentEClass = null;

   /**
    * The two enumerations use classifier IDs 19 and 20, directly after the nineteen classes
    * numbered 0 to 18.
    */
   private EEnum joinTypeEEnum = null;

   private EEnum sortTypeEEnum = null;

   /**
    * Creates an instance of the model <b>Package</b>.
    * <p>Note: the correct way to create the package is via the static
    * factory method {@link #init init()}, which also performs
    * initialization of the package, or returns the registered package,
    * if one already exists.
    *
@see #init()
    */
   private MSLPackageImpl() {
      // Passes the namespace URI and the generated factory to the base class, which keeps the
      // factory so that getMSLFactory() can return it.
      super("http:///com/ibm/datatools/metadata/mapping/model/model.ecore", MSLFactory.eINSTANCE);
   }

   /**
    * Static, so it records across all instances whether init() has already begun building the
    * package.
    */
   private static boolean isInited = false;

   /**
    * Creates, registers, and initializes the <b>Package</b> for this
    * model, after making sure the Mapping package it depends on is
    * loaded. If the package has already been initialized, the
    * registered instance is returned.
    *
@return The singleton instance of the package.
    *
@see #createPackageContents()
    *
@see #initializePackageContents()
    *
@see org.eclipse.emf.ecore.EPackage.Registry
    */
   public static MSLPackage init() {
      // After the first call, later calls skip the build and return whatever the registry now
      // holds for this namespace URI.
      if (isInited)
         return (MSLPackage) EPackage.Registry.INSTANCE.getEPackage(
               "http:///com/ibm/datatools/metadata/mapping/model/model.ecore");

      // Reuses an instance already in the registry when it is of this class; a registry value of
      // another kind, such as a descriptor, leads to a new instance.
      MSLPackageImpl theMSLPackage = (MSLPackageImpl) (EPackage.Registry.INSTANCE
            .get("http:///com/ibm/datatools/metadata/mapping/model/model.ecore") instanceof MSLPackageImpl
            ? EPackage.Registry.INSTANCE.get("http:///com/ibm/datatools/metadata/mapping/model/model.ecore")
            : new MSLPackageImpl());

      // Set before the build, so a nested call to init() made while the dependency package loads
      // returns early instead of starting a second build.
      isInited = true;

      // Touching the Mapping package singleton loads it and registers it, which
      // initializePackageContents() needs when it fetches that package from the registry to use
      // its classes as supertypes.
      MappingPackage.eINSTANCE.eClass();

      // Creation has to come first: initialization reads the classifier fields and feature lists
      // that this step allocates.
      theMSLPackage.createPackageContents();

      theMSLPackage.initializePackageContents();

      // Marks the package as frozen once it is complete, so its metadata is treated as fixed from
      // here on.
      theMSLPackage.freeze();

      // Registering the finished instance replaces any descriptor or earlier entry under the same
      // URI, so later registry lookups return this package.
      EPackage.Registry.INSTANCE.put("http:///com/ibm/datatools/metadata/mapping/model/model.ecore", theMSLPackage);
      return theMSLPackage;
   }

   public EClass getMSLMappingRoot() {
      return mslMappingRootEClass;
   }

   public EClass getMSLMapping() {
      return mslMappingEClass;
   }

   /**
    * Feature getters return the class's own declared features by position, in the order
    * createPackageContents() adds them, so reordering those create calls changes what each getter
    * returns.
    */
   public EReference getMSLMapping_Specification() {
      return (EReference) mslMappingEClass.getEStructuralFeatures().get(0);
   }

   public EClass getMSLMappingRootHelper() {
      return mslMappingRootHelperEClass;
   }

   public EReference getMSLMappingRootHelper_Specification() {
      return (EReference) mslMappingRootHelperEClass.getEStructuralFeatures()
            .get(0);
   }

   public EClass getMSLMappingSpecification() {
      return mslMappingSpecificationEClass;
   }

   public EReference getMSLMappingSpecification_MapObject() {
      return (EReference) mslMappingSpecificationEClass.getEStructuralFeatures()
            .get(0);
   }

   public EReference getMSLMappingSpecification_Refinements() {
      return (EReference) mslMappingSpecificationEClass.getEStructuralFeatures()
            .get(1);
   }

   public EReference getMSLMappingSpecification_Inputs() {
      return (EReference) mslMappingSpecificationEClass.getEStructuralFeatures()
            .get(2);
   }

   public EReference getMSLMappingSpecification_Outputs() {
      return (EReference) mslMappingSpecificationEClass.getEStructuralFeatures()
            .get(3);
   }

   public EClass getMSLMappingRootSpecification() {
      return mslMappingRootSpecificationEClass;
   }

   /**
    * The root specification's attributes are created before its references, so scenario,
    * generate_SQL and xmiIdUpgraded take positions 0 to 2 and rootHelper, inputs and outputs take
    * 3 to 5.
    */
   public EReference getMSLMappingRootSpecification_RootHelper() {
      return (EReference) mslMappingRootSpecificationEClass
            .getEStructuralFeatures().get(3);
   }

   public EReference getMSLMappingRootSpecification_Inputs() {
      return (EReference) mslMappingRootSpecificationEClass
            .getEStructuralFeatures().get(4);
   }

   public EReference getMSLMappingRootSpecification_Outputs() {
      return (EReference) mslMappingRootSpecificationEClass
            .getEStructuralFeatures().get(5);
   }

   /**
    * Position 0 holds scenario because it is the first attribute created for this class.
    */
   public EAttribute getMSLMappingRootSpecification_Scenario() {
      return (EAttribute) mslMappingRootSpecificationEClass
            .getEStructuralFeatures().get(0);
   }

   public EAttribute getMSLMappingRootSpecification_Generate_SQL() {
      return (EAttribute) mslMappingRootSpecificationEClass
            .getEStructuralFeatures().get(1);
   }

   public EAttribute getMSLMappingRootSpecification_XmiIdUpgraded() {
      return (EAttribute) mslMappingRootSpecificationEClass
            .getEStructuralFeatures().get(2);
   }

   public EClass getMSLComponent() {
      return mslComponentEClass;
   }

   public EReference getMSLComponent_Annotations() {
      return (EReference) mslComponentEClass.getEStructuralFeatures().get(0);
   }

   public EClass getMSLResourceSpecification() {
      return mslResourceSpecificationEClass;
   }

   public EAttribute getMSLResourceSpecification_Location() {
      return (EAttribute) mslResourceSpecificationEClass
            .getEStructuralFeatures().get(0);
   }

   public EAttribute getMSLResourceSpecification_Root() {
      return (EAttribute) mslResourceSpecificationEClass
            .getEStructuralFeatures().get(1);
   }

   public EAttribute getMSLResourceSpecification_Namespaces() {
      return (EAttribute) mslResourceSpecificationEClass
            .getEStructuralFeatures().get(2);
   }

   public EClass getMSLMappingRefinement() {
      return mslMappingRefinementEClass;
   }

   public EClass getMSLFunction() {
      return mslFunctionEClass;
   }

   public EClass getMSLCondition() {
      return mslConditionEClass;
   }

   public EClass getMSLJoin() {
      return mslJoinEClass;
   }

   public EAttribute getMSLJoin_Kind() {
      return (EAttribute) mslJoinEClass.getEStructuralFeatures().get(0);
   }

   public EClass getMSLSort() {
      return mslSortEClass;
   }

   public EAttribute getMSLSort_Kind() {
      return (EAttribute) mslSortEClass.getEStructuralFeatures().get(0);
   }

   public EClass getMSLSchemaMapping() {
      return mslSchemaMappingEClass;
   }

   public EClass getMSLPath() {
      return mslPathEClass;
   }

   public EAttribute getMSLPath_Value() {
      return (EAttribute) mslPathEClass.getEStructuralFeatures().get(0);
   }

   public EAttribute getMSLPath_ValueXmiId() {
      return (EAttribute) mslPathEClass.getEStructuralFeatures().get(1);
   }

   public EClass getMSLCollectionRefinement() {
      return mslCollectionRefinementEClass;
   }

   public EClass getMSLRefinement() {
      return mslRefinementEClass;
   }

   public EAttribute getMSLRefinement_Value() {
      return (EAttribute) mslRefinementEClass.getEStructuralFeatures().get(0);
   }

   public EClass getMSLGroup() {
      return mslGroupEClass;
   }

   public EClass getMSLStructure() {
      return mslStructureEClass;
   }

   /**
    * Position 0 of this class is the id attribute, so children and parent come at 1 and 2.
    */
   public EReference getMSLStructure_Children() {
      return (EReference) mslStructureEClass.getEStructuralFeatures().get(1);
   }

   public EReference getMSLStructure_Parent() {
      return (EReference) mslStructureEClass.getEStructuralFeatures().get(2);
   }

   /**
    * The id attribute is created before the two references, which places it first.
    */
   public EAttribute getMSLStructure_Id() {
      return (EAttribute) mslStructureEClass.getEStructuralFeatures().get(0);
   }

   public EClass getMSLContent() {
      return mslContentEClass;
   }

   public EAttribute getMSLContent_Name() {
      return (EAttribute) mslContentEClass.getEStructuralFeatures().get(0);
   }

   public EReference getMSLContent_ResourceObject() {
      return (EReference) mslContentEClass.getEStructuralFeatures().get(1);
   }

   public EEnum getJoinType() {
      return joinTypeEEnum;
   }

   public EEnum getSortType() {
      return sortTypeEEnum;
   }

   public MSLFactory getMSLFactory() {
      // Casts the factory passed to the constructor back to its generated interface.
      return (MSLFactory) getEFactoryInstance();
   }

   /**
    * Per-instance guard, so a second call to createPackageContents() does not allocate duplicate
    * classifiers.
    */
   private boolean isCreated = false;

   /**
    * Creates the meta-model objects for the package.  This method is
    * guarded to have no affect on any invocation but its first.
    */
   public void createPackageContents() {
      if (isCreated)
         return;
      isCreated = true;

      // The number passed to createEClass is the classifier ID; the order of these calls also sets
      // the order of the classifiers within the package.
      mslMappingRootEClass = createEClass(0);

      mslMappingEClass = createEClass(1);
      // Feature numbers count inherited features as well: ID 6 follows the features MSLMapping
      // takes from the Mapping class it extends.
      createEReference(mslMappingEClass, 6);

      mslMappingRootHelperEClass = createEClass(2);
      createEReference(mslMappingRootHelperEClass, 4);

      mslMappingSpecificationEClass = createEClass(3);
      // MSLMappingSpecification inherits annotations (0), id (1), children (2) and parent (3)
      // through MSLStructure, so its own four references take IDs 4 to 7.
      createEReference(mslMappingSpecificationEClass, 4);
      createEReference(mslMappingSpecificationEClass, 5);
      createEReference(mslMappingSpecificationEClass, 6);
      createEReference(mslMappingSpecificationEClass, 7);

      mslMappingRootSpecificationEClass = createEClass(4);
      // Also inheriting MSLStructure's four features, the root specification numbers its three
      // attributes 4 to 6 and its three references 7 to 9.
      createEAttribute(mslMappingRootSpecificationEClass, 4);
      createEAttribute(mslMappingRootSpecificationEClass, 5);
      createEAttribute(mslMappingRootSpecificationEClass, 6);
      // References come after the attributes here, which is why the reference getters read
      // positions 3 to 5 of this class.
      createEReference(mslMappingRootSpecificationEClass, 7);
      createEReference(mslMappingRootSpecificationEClass, 8);
      createEReference(mslMappingRootSpecificationEClass, 9);

      mslComponentEClass = createEClass(5);
      createEReference(mslComponentEClass, 0);

      mslResourceSpecificationEClass = createEClass(6);
      // Inherits annotations (0) from MSLComponent plus name (1) and resourceObject (2) from
      // MSLContent, so location, root and namespaces are 3 to 5.
      createEAttribute(mslResourceSpecificationEClass, 3);
      createEAttribute(mslResourceSpecificationEClass, 4);
      createEAttribute(mslResourceSpecificationEClass, 5);

      mslMappingRefinementEClass = createEClass(7);

      mslFunctionEClass = createEClass(8);

      mslConditionEClass = createEClass(9);

      mslJoinEClass = createEClass(10);
      // The chain MSLJoin, MSLCondition, MSLCollectionRefinement, MSLRefinement, MSLComponent
      // brings in annotations (0) and value (1), so kind becomes 2; MSLSort inherits the same two
      // and also numbers its kind 2.
      createEAttribute(mslJoinEClass, 2);

      mslSortEClass = createEClass(11);
      createEAttribute(mslSortEClass, 2);

      mslSchemaMappingEClass = createEClass(12);

      mslPathEClass = createEClass(13);
      // Like MSLResourceSpecification, MSLPath extends MSLContent, so value and valueXmiId start
      // at 3.
      createEAttribute(mslPathEClass, 3);
      createEAttribute(mslPathEClass, 4);

      mslCollectionRefinementEClass = createEClass(14);

      mslRefinementEClass = createEClass(15);
      // MSLRefinement inherits only annotations (0) from MSLComponent, so value is 1.
      createEAttribute(mslRefinementEClass, 1);

      mslGroupEClass = createEClass(16);

      mslStructureEClass = createEClass(17);
      // MSLStructure sits directly under MSLComponent, so id, children and parent are numbered 1,
      // 2 and 3 after annotations.
      createEAttribute(mslStructureEClass, 1);
      createEReference(mslStructureEClass, 2);
      createEReference(mslStructureEClass, 3);

      mslContentEClass = createEClass(18);
      // MSLContent likewise follows annotations with name (1) and resourceObject (2).
      createEAttribute(mslContentEClass, 1);
      createEReference(mslContentEClass, 2);

      // Enumerations are created empty; their literals are added during initialization.
      joinTypeEEnum = createEEnum(19);

      sortTypeEEnum = createEEnum(20);
   }

   /**
    * Per-instance guard, so supertypes and literals are not added a second time by another call.
    */
   private boolean isInitialized = false;

   /**
    * Complete the initialization of the package and its meta-model. 
    * This method is guarded to have no affect on any invocation but
    * its first.
    */
   public void initializePackageContents() {
      if (isInitialized)
         return;
      isInitialized = true;

      // The namespace URI set here must match the one used in the constructor and the registry, or
      // lookups by URI would not find this package.
      setName("model");
      setNsPrefix("msl");
      setNsURI("http:///com/ibm/datatools/metadata/mapping/model/model.ecore");

      // Both dependency packages are looked up in the registry, so they must already be
      // registered; init() arranges this for the Mapping package before calling this method.
      MappingPackage theMappingPackage = (MappingPackage) EPackage.Registry.INSTANCE
            .getEPackage(MappingPackage.eNS_URI);
      EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
            .getEPackage(EcorePackage.eNS_URI);

      // Three classes extend the Mapping package's root, mapping and helper classes; all the
      // others extend classes of this package.
      mslMappingRootEClass.getESuperTypes().add(theMappingPackage.getMappingRoot());
      mslMappingEClass.getESuperTypes().add(theMappingPackage.getMapping());
      mslMappingRootHelperEClass.getESuperTypes().add(theMappingPackage.getMappingHelper());
      // The resulting tree has MSLComponent at its top with three branches: MSLStructure (with the
      // two specification classes, and MSLSchemaMapping under MSLMappingSpecification), MSLContent
      // (with MSLResourceSpecification and MSLPath) and MSLRefinement.
      mslMappingSpecificationEClass.getESuperTypes().add(this.getMSLStructure());
      mslMappingRootSpecificationEClass.getESuperTypes().add(this.getMSLStructure());
      mslResourceSpecificationEClass.getESuperTypes().add(this.getMSLContent());
      // Under MSLRefinement, MSLFunction comes through MSLMappingRefinement, while MSLCondition,
      // MSLSort and MSLGroup come through MSLCollectionRefinement, and MSLJoin extends
      // MSLCondition.
      mslMappingRefinementEClass.getESuperTypes().add(this.getMSLRefinement());
      mslFunctionEClass.getESuperTypes().add(this.getMSLMappingRefinement());
      mslConditionEClass.getESuperTypes().add(this.getMSLCollectionRefinement());
      mslJoinEClass.getESuperTypes().add(this.getMSLCondition());
      mslSortEClass.getESuperTypes().add(this.getMSLCollectionRefinement());
      mslSchemaMappingEClass.getESuperTypes().add(this.getMSLMappingSpecification());
      mslPathEClass.getESuperTypes().add(this.getMSLContent());
      mslCollectionRefinementEClass.getESuperTypes().add(this.getMSLRefinement());
      // Adding MSLComponent as a supertype of MSLRefinement, MSLStructure and MSLContent gives
      // every class of this package except the three Mapping subclasses its annotations reference.
      mslRefinementEClass.getESuperTypes().add(this.getMSLComponent());
      mslGroupEClass.getESuperTypes().add(this.getMSLCollectionRefinement());
      mslStructureEClass.getESuperTypes().add(this.getMSLComponent());
      mslContentEClass.getESuperTypes().add(this.getMSLComponent());

      // Each initEClass binds the EClass to its Java interface and name and marks it abstract or
      // not; only MSLMappingRefinement, MSLCollectionRefinement and MSLRefinement are abstract.
      initEClass(mslMappingRootEClass, MSLMappingRoot.class, "MSLMappingRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(mslMappingEClass, MSLMapping.class, "MSLMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // Paired with mapObject as its opposite, so setting one end updates the other; it is
      // transient, so it is not written when the model is saved.
      initEReference(getMSLMapping_Specification(), this.getMSLMappingSpecification(), this.getMSLMappingSpecification_MapObject(), "specification", null, 0, 1, MSLMapping.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(mslMappingRootHelperEClass, MSLMappingRootHelper.class, "MSLMappingRootHelper", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEReference(getMSLMappingRootHelper_Specification(), this.getMSLMappingRootSpecification(), this.getMSLMappingRootSpecification_RootHelper(), "specification", null, 0, 1, MSLMappingRootHelper.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(mslMappingSpecificationEClass, MSLMappingSpecification.class, "MSLMappingSpecification", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEReference(getMSLMappingSpecification_MapObject(), this.getMSLMapping(), this.getMSLMapping_Specification(), "mapObject", null, 0, 1, MSLMappingSpecification.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Lower bound 0 and upper bound -1 make this an unbounded list; being a containment, it owns
      // the refinements, and each refinement can be held by only one container at a time.
      initEReference(getMSLMappingSpecification_Refinements(), this.getMSLRefinement(), null, "refinements", null, 0, -1, MSLMappingSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getMSLMappingSpecification_Inputs(), this.getMSLPath(), null, "inputs", null, 0, -1, MSLMappingSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getMSLMappingSpecification_Outputs(), this.getMSLPath(), null, "outputs", null, 0, -1, MSLMappingSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(mslMappingRootSpecificationEClass, MSLMappingRootSpecification.class, "MSLMappingRootSpecification", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getMSLMappingRootSpecification_Scenario(), ecorePackage.getEString(), "scenario", null, 0, 1, MSLMappingRootSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Boolean attributes take their defaults from these strings: generate_SQL starts true and
      // xmiIdUpgraded starts false until set.
      initEAttribute(getMSLMappingRootSpecification_Generate_SQL(), ecorePackage.getEBoolean(), "generate_SQL", "true", 0, 1, MSLMappingRootSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getMSLMappingRootSpecification_XmiIdUpgraded(), ecorePackage.getEBoolean(), "xmiIdUpgraded", "false", 0, 1, MSLMappingRootSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getMSLMappingRootSpecification_RootHelper(), this.getMSLMappingRootHelper(), this.getMSLMappingRootHelper_Specification(), "rootHelper", null, 0, 1, MSLMappingRootSpecification.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getMSLMappingRootSpecification_Inputs(), this.getMSLResourceSpecification(), null, "inputs", null, 0, -1, MSLMappingRootSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEReference(getMSLMappingRootSpecification_Outputs(), this.getMSLResourceSpecification(), null, "outputs", null, 0, -1, MSLMappingRootSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(mslComponentEClass, MSLComponent.class, "MSLComponent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEReference(getMSLComponent_Annotations(), theEcorePackage.getEStringToStringMapEntry(), null, "annotations", null, 0, -1, MSLComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(mslResourceSpecificationEClass, MSLResourceSpecification.class, "MSLResourceSpecification", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getMSLResourceSpecification_Location(), ecorePackage.getEString(), "location", null, 0, 1, MSLResourceSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getMSLResourceSpecification_Root(), ecorePackage.getEString(), "root", null, 0, 1, MSLResourceSpecification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Unlike location and root, namespaces is transient, so its value is held in memory but not
      // saved.
      initEAttribute(getMSLResourceSpecification_Namespaces(), ecorePackage.getEString(), "namespaces", null, 0, 1, MSLResourceSpecification.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      // Abstract, so the factory cannot create MSLMappingRefinement directly; concrete instances
      // come from subclasses such as MSLFunction.
      initEClass(mslMappingRefinementEClass, MSLMappingRefinement.class, "MSLMappingRefinement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(mslFunctionEClass, MSLFunction.class, "MSLFunction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(mslConditionEClass, MSLCondition.class, "MSLCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(mslJoinEClass, MSLJoin.class, "MSLJoin", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getMSLJoin_Kind(), this.getJoinType(), "kind", null, 0, 1, MSLJoin.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(mslSortEClass, MSLSort.class, "MSLSort", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getMSLSort_Kind(), this.getSortType(), "kind", null, 0, 1, MSLSort.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(mslSchemaMappingEClass, MSLSchemaMapping.class, "MSLSchemaMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(mslPathEClass, MSLPath.class, "MSLPath", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getMSLPath_Value(), ecorePackage.getEString(), "value", null, 0, 1, MSLPath.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      initEAttribute(getMSLPath_ValueXmiId(), ecorePackage.getEString(), "valueXmiId", null, 0, 1, MSLPath.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(mslCollectionRefinementEClass, MSLCollectionRefinement.class, "MSLCollectionRefinement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(mslRefinementEClass, MSLRefinement.class, "MSLRefinement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getMSLRefinement_Value(), ecorePackage.getEString(), "value", null, 0, 1, MSLRefinement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(mslGroupEClass, MSLGroup.class, "MSLGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      initEClass(mslStructureEClass, MSLStructure.class, "MSLStructure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getMSLStructure_Id(), ecorePackage.getEString(), "id", null, 0, 1, MSLStructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Children is a containment list whose opposite is parent, so adding a child sets that
      // child's parent to this structure and removing it clears the parent.
      initEReference(getMSLStructure_Children(), this.getMSLStructure(), this.getMSLStructure_Parent(), "children", null, 0, -1, MSLStructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // The container side of the children pair is transient and does not resolve proxies, since
      // it always points back to the object that contains this one.
      initEReference(getMSLStructure_Parent(), this.getMSLStructure(), this.getMSLStructure_Children(), "parent", null, 0, 1, MSLStructure.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      initEClass(mslContentEClass, MSLContent.class, "MSLContent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEAttribute(getMSLContent_Name(), ecorePackage.getEString(), "name", null, 0, 1, MSLContent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
      // Typed as plain EObject, so the reference can point at an object of any model; it is
      // transient and resolves proxies when read.
      initEReference(getMSLContent_ResourceObject(), theEcorePackage.getEObject(), null, "resourceObject", null, 0, 1, MSLContent.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

      // Literals are added in this order, which sets their positions in the enumeration: inner,
      // left outer, right outer, full outer.
      initEEnum(joinTypeEEnum, JoinType.class, "JoinType");
      addEEnumLiteral(joinTypeEEnum, JoinType.INNER_LITERAL);
      addEEnumLiteral(joinTypeEEnum, JoinType.LEFT_OUTER_LITERAL);
      addEEnumLiteral(joinTypeEEnum, JoinType.RIGHT_OUTER_LITERAL);
      addEEnumLiteral(joinTypeEEnum, JoinType.FULL_OUTER_LITERAL);

      // Sort direction has two literals, ascending first, then descending.
      initEEnum(sortTypeEEnum, SortType.class, "SortType");
      addEEnumLiteral(sortTypeEEnum, SortType.ASC_LITERAL);
      addEEnumLiteral(sortTypeEEnum, SortType.DESC_LITERAL);

      // Places the finished package in a resource under its namespace URI, so references to its
      // classifiers can be written and resolved through that URI.
      createResource("http:///com/ibm/datatools/metadata/mapping/model/model.ecore");
   }

} //MSLPackageImpl
