/*
 * Declares the Ecore metadata contract for the mapping model: a package singleton, integer IDs for
 * each classifier and for each structural feature of each class, accessors returning the EClass,
 * EReference, EAttribute and EEnum objects, and a nested Literals interface that caches those
 * objects. Feature IDs are built by chaining, so a subtype repeats its supertype's IDs for
 * inherited features and numbers its own from the supertype's FEATURE_COUNT upward, which means
 * the constants also encode the class hierarchy. The accessors and Literals both resolve through
 * eINSTANCE, which MSLPackageImpl.init() supplies.
 */
package com.ibm.datatools.metadata.mapping.model;

import com.ibm.datatools.metadata.mapping.model.impl.MSLPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * MSL Model package: model
*/
public interface MSLPackage extends EPackage  {
    public static final String eNAME = 
		"model";

    /**
     * EMF uses the namespace URI to register the package and to match serialized documents to it,
     * so changing it stops documents written with the old value from resolving to this package.
     */
    public static final String eNS_URI = 
		"http:///com/ibm/datatools/metadata/mapping/model/model.ecore";

    public static final String copyright = 
		"Copyright (c)2004 by Example Software Company.  All rights reserved.";

    /**
     * XML namespace prefix that EMF writes for this package when serializing.
     */
    public static final String eNS_PREFIX = 
		"msl";

    /**
     * Created when this interface is initialized, which happens the first time a non-constant
     * field such as this one or a Literals field is read; reading the int and String constants
     * does not trigger it, since Java inlines compile-time constants. Every accessor call and
     * every Literals field depends on this object being built first.
     */
    public static final MSLPackage eINSTANCE = 
		MSLPackageImpl.init();

    /**
     * Classifier IDs run from 0 to 20, each used once across nineteen classes and two enums; the
     * numbers do not follow declaration order (MSL_COMPONENT is 5 and MSL_STRUCTURE is 17), so
     * look them up by name rather than by position.
     */
    public static final int MSL_MAPPING_ROOT=0;

    /**
     * Features of MSL_MAPPING_ROOT are numbered by chaining +1 from 0: HELPER 0, NESTED 1,
     * NESTED_IN 2, INPUTS 3, OUTPUTS 4, TYPE_MAPPING 5, OUTPUT_READ_ONLY 6, TOP_TO_BOTTOM 7,
     * COMMAND_STACK 8. Inserting a feature mid-chain shifts every later ID and the count.
     */
    public static final int MSL_MAPPING_ROOT__HELPER=0;

    public static final int MSL_MAPPING_ROOT__NESTED=MSL_MAPPING_ROOT__HELPER+1;

    public static final int MSL_MAPPING_ROOT__NESTED_IN=MSL_MAPPING_ROOT__NESTED+1;

    public static final int MSL_MAPPING_ROOT__INPUTS=MSL_MAPPING_ROOT__NESTED_IN+1;

    public static final int MSL_MAPPING_ROOT__OUTPUTS=MSL_MAPPING_ROOT__INPUTS+1;

    public static final int MSL_MAPPING_ROOT__TYPE_MAPPING=MSL_MAPPING_ROOT__OUTPUTS+1;

    public static final int MSL_MAPPING_ROOT__OUTPUT_READ_ONLY=MSL_MAPPING_ROOT__TYPE_MAPPING+1;

    public static final int MSL_MAPPING_ROOT__TOP_TO_BOTTOM=MSL_MAPPING_ROOT__OUTPUT_READ_ONLY+1;

    public static final int MSL_MAPPING_ROOT__COMMAND_STACK=MSL_MAPPING_ROOT__TOP_TO_BOTTOM+1;

    /**
     * Equals 9, one past the last feature ID; a subclass would number its own features from here.
     */
    public static final int MSL_MAPPING_ROOT_FEATURE_COUNT=MSL_MAPPING_ROOT__COMMAND_STACK+1;

    public static final int MSL_MAPPING=1;

    /**
     * MSL_MAPPING repeats the first six root feature names at the same indexes 0 to 5, but as
     * separate constants, so its IDs do not follow from the root's.
     */
    public static final int MSL_MAPPING__HELPER=0;

    public static final int MSL_MAPPING__NESTED=MSL_MAPPING__HELPER+1;

    public static final int MSL_MAPPING__NESTED_IN=MSL_MAPPING__NESTED+1;

    public static final int MSL_MAPPING__INPUTS=MSL_MAPPING__NESTED_IN+1;

    public static final int MSL_MAPPING__OUTPUTS=MSL_MAPPING__INPUTS+1;

    public static final int MSL_MAPPING__TYPE_MAPPING=MSL_MAPPING__OUTPUTS+1;

    /**
     * Index 6, giving MSL_MAPPING_FEATURE_COUNT 7; this is the only MSL_MAPPING feature with an
     * accessor here, getMSLMapping_Specification.
     */
    public static final int MSL_MAPPING__SPECIFICATION=MSL_MAPPING__TYPE_MAPPING+1;

    public static final int MSL_MAPPING_FEATURE_COUNT=MSL_MAPPING__SPECIFICATION+1;

    public static final int MSL_MAPPING_ROOT_HELPER=2;

    /**
     * MSL_MAPPING_ROOT_HELPER numbers MAPPER 0, HELPED_OBJECT 1, NESTED_IN 2, NESTED 3 and
     * SPECIFICATION 4, with a count of 5; here NESTED_IN comes before NESTED, the reverse of
     * MSL_MAPPING_ROOT.
     */
    public static final int MSL_MAPPING_ROOT_HELPER__MAPPER=0;

    public static final int MSL_MAPPING_ROOT_HELPER__HELPED_OBJECT=MSL_MAPPING_ROOT_HELPER__MAPPER+1;

    public static final int MSL_MAPPING_ROOT_HELPER__NESTED_IN=MSL_MAPPING_ROOT_HELPER__HELPED_OBJECT+1;

    public static final int MSL_MAPPING_ROOT_HELPER__NESTED=MSL_MAPPING_ROOT_HELPER__NESTED_IN+1;

    public static final int MSL_MAPPING_ROOT_HELPER__SPECIFICATION=MSL_MAPPING_ROOT_HELPER__NESTED+1;

    public static final int MSL_MAPPING_ROOT_HELPER_FEATURE_COUNT=MSL_MAPPING_ROOT_HELPER__SPECIFICATION+1;

    /**
     * Root of the MSL hierarchy in these IDs: every class from MSL_STRUCTURE through MSL_GROUP
     * reaches ANNOTATIONS 0 through it, and MSL_COMPONENT_FEATURE_COUNT 1 is where its direct
     * subtypes start numbering.
     */
    public static final int MSL_COMPONENT=5;

    public static final int MSL_COMPONENT__ANNOTATIONS=0;

    public static final int MSL_COMPONENT_FEATURE_COUNT=MSL_COMPONENT__ANNOTATIONS+1;

    public static final int MSL_STRUCTURE=17;

    public static final int MSL_STRUCTURE__ANNOTATIONS=MSL_COMPONENT__ANNOTATIONS;

    /**
     * Structure features follow the component's one feature: ID 1, CHILDREN 2, PARENT 3, so
     * MSL_STRUCTURE_FEATURE_COUNT is 1 + 3 = 4.
     */
    public static final int MSL_STRUCTURE__ID=MSL_COMPONENT_FEATURE_COUNT;

    public static final int MSL_STRUCTURE__CHILDREN=MSL_COMPONENT_FEATURE_COUNT+1;

    public static final int MSL_STRUCTURE__PARENT=MSL_COMPONENT_FEATURE_COUNT+2;

    public static final int MSL_STRUCTURE_FEATURE_COUNT=MSL_COMPONENT_FEATURE_COUNT+3;

    public static final int MSL_MAPPING_SPECIFICATION=3;

    /**
     * Inherited IDs are aliased to MSL_STRUCTURE's rather than written as literals, so a change in
     * the structure numbering flows down automatically.
     */
    public static final int MSL_MAPPING_SPECIFICATION__ANNOTATIONS=MSL_STRUCTURE__ANNOTATIONS;

    public static final int MSL_MAPPING_SPECIFICATION__ID=MSL_STRUCTURE__ID;

    public static final int MSL_MAPPING_SPECIFICATION__CHILDREN=MSL_STRUCTURE__CHILDREN;

    public static final int MSL_MAPPING_SPECIFICATION__PARENT=MSL_STRUCTURE__PARENT;

    /**
     * New features start at the structure count: MAP_OBJECT 4, REFINEMENTS 5, INPUTS 6, OUTPUTS 7,
     * with a count of 8.
     */
    public static final int MSL_MAPPING_SPECIFICATION__MAP_OBJECT=MSL_STRUCTURE_FEATURE_COUNT;

    public static final int MSL_MAPPING_SPECIFICATION__REFINEMENTS=MSL_STRUCTURE_FEATURE_COUNT+1;

    /**
     * INPUTS is 6 here but 8 in MSL_MAPPING_ROOT_SPECIFICATION; each class has its own INPUTS and
     * OUTPUTS feature with its own accessor, so the two IDs are not interchangeable.
     */
    public static final int MSL_MAPPING_SPECIFICATION__INPUTS=MSL_STRUCTURE_FEATURE_COUNT+2;

    public static final int MSL_MAPPING_SPECIFICATION__OUTPUTS=MSL_STRUCTURE_FEATURE_COUNT+3;

    public static final int MSL_MAPPING_SPECIFICATION_FEATURE_COUNT=MSL_STRUCTURE_FEATURE_COUNT+4;

    public static final int MSL_MAPPING_ROOT_SPECIFICATION=4;

    public static final int MSL_MAPPING_ROOT_SPECIFICATION__ANNOTATIONS=MSL_STRUCTURE__ANNOTATIONS;

    public static final int MSL_MAPPING_ROOT_SPECIFICATION__ID=MSL_STRUCTURE__ID;

    public static final int MSL_MAPPING_ROOT_SPECIFICATION__CHILDREN=MSL_STRUCTURE__CHILDREN;

    public static final int MSL_MAPPING_ROOT_SPECIFICATION__PARENT=MSL_STRUCTURE__PARENT;

    /**
     * Root-specification features also start at 4: SCENARIO 4, GENERATE_SQL 5, XMI_ID_UPGRADED 6,
     * ROOT_HELPER 7, INPUTS 8, OUTPUTS 9, with a count of 10. These IDs overlap
     * MSL_MAPPING_SPECIFICATION's because the two classes are siblings under MSL_STRUCTURE, so a
     * feature ID is only meaningful together with its class.
     */
    public static final int MSL_MAPPING_ROOT_SPECIFICATION__SCENARIO=MSL_STRUCTURE_FEATURE_COUNT;

    public static final int MSL_MAPPING_ROOT_SPECIFICATION__GENERATE_SQL=MSL_STRUCTURE_FEATURE_COUNT+1;

    public static final int MSL_MAPPING_ROOT_SPECIFICATION__XMI_ID_UPGRADED=MSL_STRUCTURE_FEATURE_COUNT+2;

    public static final int MSL_MAPPING_ROOT_SPECIFICATION__ROOT_HELPER=MSL_STRUCTURE_FEATURE_COUNT+3;

    public static final int MSL_MAPPING_ROOT_SPECIFICATION__INPUTS=MSL_STRUCTURE_FEATURE_COUNT+4;

    public static final int MSL_MAPPING_ROOT_SPECIFICATION__OUTPUTS=MSL_STRUCTURE_FEATURE_COUNT+5;

    public static final int MSL_MAPPING_ROOT_SPECIFICATION_FEATURE_COUNT=MSL_STRUCTURE_FEATURE_COUNT+6;

    public static final int MSL_CONTENT=18;

    /**
     * MSL_CONTENT is a second branch under MSL_COMPONENT: NAME 1, RESOURCE_OBJECT 2, with a count
     * of 3; MSL_RESOURCE_SPECIFICATION and MSL_PATH build on these.
     */
    public static final int MSL_CONTENT__ANNOTATIONS=MSL_COMPONENT__ANNOTATIONS;

    public static final int MSL_CONTENT__NAME=MSL_COMPONENT_FEATURE_COUNT;

    public static final int MSL_CONTENT__RESOURCE_OBJECT=MSL_COMPONENT_FEATURE_COUNT+1;

    public static final int MSL_CONTENT_FEATURE_COUNT=MSL_COMPONENT_FEATURE_COUNT+2;

    public static final int MSL_RESOURCE_SPECIFICATION=6;

    public static final int MSL_RESOURCE_SPECIFICATION__ANNOTATIONS=MSL_CONTENT__ANNOTATIONS;

    public static final int MSL_RESOURCE_SPECIFICATION__NAME=MSL_CONTENT__NAME;

    public static final int MSL_RESOURCE_SPECIFICATION__RESOURCE_OBJECT=MSL_CONTENT__RESOURCE_OBJECT;

    /**
     * Continues from the content count 3: LOCATION 3, ROOT 4, NAMESPACES 5, with a count of 6.
     */
    public static final int MSL_RESOURCE_SPECIFICATION__LOCATION=MSL_CONTENT_FEATURE_COUNT;

    public static final int MSL_RESOURCE_SPECIFICATION__ROOT=MSL_CONTENT_FEATURE_COUNT+1;

    public static final int MSL_RESOURCE_SPECIFICATION__NAMESPACES=MSL_CONTENT_FEATURE_COUNT+2;

    public static final int MSL_RESOURCE_SPECIFICATION_FEATURE_COUNT=MSL_CONTENT_FEATURE_COUNT+3;

    public static final int MSL_REFINEMENT=15;

    public static final int MSL_REFINEMENT__ANNOTATIONS=MSL_COMPONENT__ANNOTATIONS;

    /**
     * Third branch under MSL_COMPONENT: VALUE 1, with a count of 2; every refinement class below
     * inherits VALUE at index 1.
     */
    public static final int MSL_REFINEMENT__VALUE=MSL_COMPONENT_FEATURE_COUNT;

    public static final int MSL_REFINEMENT_FEATURE_COUNT=MSL_COMPONENT_FEATURE_COUNT+1;

    public static final int MSL_MAPPING_REFINEMENT=7;

    public static final int MSL_MAPPING_REFINEMENT__ANNOTATIONS=MSL_REFINEMENT__ANNOTATIONS;

    public static final int MSL_MAPPING_REFINEMENT__VALUE=MSL_REFINEMENT__VALUE;

    /**
     * The +0 marks a subclass that adds no features, so its count stays 2 like MSL_REFINEMENT's; a
     * feature added here would take index 2 and raise this count to 3.
     */
    public static final int MSL_MAPPING_REFINEMENT_FEATURE_COUNT=MSL_REFINEMENT_FEATURE_COUNT+0;

    public static final int MSL_FUNCTION=8;

    public static final int MSL_FUNCTION__ANNOTATIONS=MSL_REFINEMENT__ANNOTATIONS;

    public static final int MSL_FUNCTION__VALUE=MSL_REFINEMENT__VALUE;

    public static final int MSL_FUNCTION_FEATURE_COUNT=MSL_REFINEMENT_FEATURE_COUNT+0;

    public static final int MSL_COLLECTION_REFINEMENT=14;

    /**
     * MSL_COLLECTION_REFINEMENT sits under MSL_MAPPING_REFINEMENT rather than directly under
     * MSL_REFINEMENT, giving the chain component to refinement to mapping refinement to collection
     * refinement; MSL_CONDITION, MSL_JOIN, MSL_SORT and MSL_GROUP alias its IDs.
     */
    public static final int MSL_COLLECTION_REFINEMENT__ANNOTATIONS=MSL_MAPPING_REFINEMENT__ANNOTATIONS;

    public static final int MSL_COLLECTION_REFINEMENT__VALUE=MSL_MAPPING_REFINEMENT__VALUE;

    public static final int MSL_COLLECTION_REFINEMENT_FEATURE_COUNT=MSL_MAPPING_REFINEMENT_FEATURE_COUNT+0;

    public static final int MSL_CONDITION=9;

    public static final int MSL_CONDITION__ANNOTATIONS=MSL_COLLECTION_REFINEMENT__ANNOTATIONS;

    public static final int MSL_CONDITION__VALUE=MSL_COLLECTION_REFINEMENT__VALUE;

    public static final int MSL_CONDITION_FEATURE_COUNT=MSL_COLLECTION_REFINEMENT_FEATURE_COUNT+0;

    public static final int MSL_JOIN=10;

    public static final int MSL_JOIN__ANNOTATIONS=MSL_COLLECTION_REFINEMENT__ANNOTATIONS;

    public static final int MSL_JOIN__VALUE=MSL_COLLECTION_REFINEMENT__VALUE;

    /**
     * KIND is the first feature added after the collection-refinement count 2, so MSL_JOIN__KIND
     * and MSL_SORT__KIND are both 2, each with a count of 3; their values come from the enums
     * described by JOIN_TYPE and SORT_TYPE.
     */
    public static final int MSL_JOIN__KIND=MSL_COLLECTION_REFINEMENT_FEATURE_COUNT;

    public static final int MSL_JOIN_FEATURE_COUNT=MSL_COLLECTION_REFINEMENT_FEATURE_COUNT+1;

    public static final int MSL_SORT=11;

    public static final int MSL_SORT__ANNOTATIONS=MSL_COLLECTION_REFINEMENT__ANNOTATIONS;

    public static final int MSL_SORT__VALUE=MSL_COLLECTION_REFINEMENT__VALUE;

    public static final int MSL_SORT__KIND=MSL_COLLECTION_REFINEMENT_FEATURE_COUNT;

    public static final int MSL_SORT_FEATURE_COUNT=MSL_COLLECTION_REFINEMENT_FEATURE_COUNT+1;

    public static final int MSL_SCHEMA_MAPPING=12;

    /**
     * Aliases every MSL_MAPPING_SPECIFICATION ID and adds none, so all eight indexes from 0 to 7
     * mean the same feature on both classes.
     */
    public static final int MSL_SCHEMA_MAPPING__ANNOTATIONS=MSL_MAPPING_SPECIFICATION__ANNOTATIONS;

    public static final int MSL_SCHEMA_MAPPING__ID=MSL_MAPPING_SPECIFICATION__ID;

    public static final int MSL_SCHEMA_MAPPING__CHILDREN=MSL_MAPPING_SPECIFICATION__CHILDREN;

    public static final int MSL_SCHEMA_MAPPING__PARENT=MSL_MAPPING_SPECIFICATION__PARENT;

    public static final int MSL_SCHEMA_MAPPING__MAP_OBJECT=MSL_MAPPING_SPECIFICATION__MAP_OBJECT;

    public static final int MSL_SCHEMA_MAPPING__REFINEMENTS=MSL_MAPPING_SPECIFICATION__REFINEMENTS;

    public static final int MSL_SCHEMA_MAPPING__INPUTS=MSL_MAPPING_SPECIFICATION__INPUTS;

    public static final int MSL_SCHEMA_MAPPING__OUTPUTS=MSL_MAPPING_SPECIFICATION__OUTPUTS;

    public static final int MSL_SCHEMA_MAPPING_FEATURE_COUNT=MSL_MAPPING_SPECIFICATION_FEATURE_COUNT+0;

    public static final int MSL_PATH=13;

    public static final int MSL_PATH__ANNOTATIONS=MSL_CONTENT__ANNOTATIONS;

    public static final int MSL_PATH__NAME=MSL_CONTENT__NAME;

    public static final int MSL_PATH__RESOURCE_OBJECT=MSL_CONTENT__RESOURCE_OBJECT;

    /**
     * Path adds VALUE 3 and VALUE_XMI_ID 4 after the content count, with a count of 5;
     * MSL_PATH__VALUE (3) differs from MSL_REFINEMENT__VALUE (1) because the two classes lie on
     * different branches.
     */
    public static final int MSL_PATH__VALUE=MSL_CONTENT_FEATURE_COUNT;

    public static final int MSL_PATH__VALUE_XMI_ID=MSL_CONTENT_FEATURE_COUNT+1;

    public static final int MSL_PATH_FEATURE_COUNT=MSL_CONTENT_FEATURE_COUNT+2;

    public static final int MSL_GROUP=16;

    public static final int MSL_GROUP__ANNOTATIONS=MSL_COLLECTION_REFINEMENT__ANNOTATIONS;

    public static final int MSL_GROUP__VALUE=MSL_COLLECTION_REFINEMENT__VALUE;

    public static final int MSL_GROUP_FEATURE_COUNT=MSL_COLLECTION_REFINEMENT_FEATURE_COUNT+0;

    /**
     * Classifier IDs of the two enumerations, continuing after the last class ID 18; they have no
     * feature constants, since enums carry literals rather than structural features.
     */
    public static final int JOIN_TYPE=19;

    public static final int SORT_TYPE=20;

    /**
     * Each accessor returns, from eINSTANCE, the metadata object for a class or feature. The
     * EClass results pair with the class IDs above, and the EReference and EAttribute results pair
     * with the feature IDs; for example, getMSLStructure_Parent matches MSL_STRUCTURE__PARENT 3.
     */
    public EClass getMSLMappingRoot();

    public EClass getMSLMapping();

    public EReference getMSLMapping_Specification();

    public EClass getMSLMappingRootHelper();

    public EReference getMSLMappingRootHelper_Specification();

    public EClass getMSLMappingSpecification();

    public EReference getMSLMappingSpecification_MapObject();

    public EReference getMSLMappingSpecification_Refinements();

    public EReference getMSLMappingSpecification_Inputs();

    public EReference getMSLMappingSpecification_Outputs();

    public EClass getMSLMappingRootSpecification();

    public EReference getMSLMappingRootSpecification_RootHelper();

    public EReference getMSLMappingRootSpecification_Inputs();

    public EReference getMSLMappingRootSpecification_Outputs();

    public EAttribute getMSLMappingRootSpecification_Scenario();

    public EAttribute getMSLMappingRootSpecification_Generate_SQL();

    public EAttribute getMSLMappingRootSpecification_XmiIdUpgraded();

    public EClass getMSLComponent();

    public EReference getMSLComponent_Annotations();

    public EClass getMSLResourceSpecification();

    public EAttribute getMSLResourceSpecification_Location();

    public EAttribute getMSLResourceSpecification_Root();

    public EAttribute getMSLResourceSpecification_Namespaces();

    public EClass getMSLMappingRefinement();

    public EClass getMSLFunction();

    public EClass getMSLCondition();

    public EClass getMSLJoin();

    public EAttribute getMSLJoin_Kind();

    public EClass getMSLSort();

    public EAttribute getMSLSort_Kind();

    public EClass getMSLSchemaMapping();

    public EClass getMSLPath();

    public EAttribute getMSLPath_Value();

    public EAttribute getMSLPath_ValueXmiId();

    public EClass getMSLCollectionRefinement();

    public EClass getMSLRefinement();

    public EAttribute getMSLRefinement_Value();

    public EClass getMSLGroup();

    public EClass getMSLStructure();

    public EReference getMSLStructure_Children();

    public EReference getMSLStructure_Parent();

    public EAttribute getMSLStructure_Id();

    public EClass getMSLContent();

    public EAttribute getMSLContent_Name();

    public EReference getMSLContent_ResourceObject();

    /**
     * Returns the enumeration metadata matching JOIN_TYPE 19.
     */
    public EEnum getJoinType();

    public EEnum getSortType();

    /**
     * Returns the factory that creates instances of the classes described here.
     */
    public MSLFactory getMSLFactory();

    /**
     * Holds each accessor's result as a constant, so callers can write Literals.MSL_JOIN__KIND
     * instead of calling through eINSTANCE each time. Initializing this interface reads eINSTANCE,
     * which first runs MSLPackageImpl.init() if it has not already run.
     */
    public interface Literals {
        public static final EClass MSL_MAPPING_ROOT = eINSTANCE.getMSLMappingRoot();

        public static final EClass MSL_MAPPING = eINSTANCE.getMSLMapping();

        public static final EReference MSL_MAPPING__SPECIFICATION = eINSTANCE.getMSLMapping_Specification();

        public static final EClass MSL_MAPPING_ROOT_HELPER = eINSTANCE.getMSLMappingRootHelper();

        public static final EReference MSL_MAPPING_ROOT_HELPER__SPECIFICATION = eINSTANCE.getMSLMappingRootHelper_Specification();

        public static final EClass MSL_MAPPING_SPECIFICATION = eINSTANCE.getMSLMappingSpecification();

        public static final EReference MSL_MAPPING_SPECIFICATION__MAP_OBJECT = eINSTANCE.getMSLMappingSpecification_MapObject();

        public static final EReference MSL_MAPPING_SPECIFICATION__REFINEMENTS = eINSTANCE.getMSLMappingSpecification_Refinements();

        public static final EReference MSL_MAPPING_SPECIFICATION__INPUTS = eINSTANCE.getMSLMappingSpecification_Inputs();

        public static final EReference MSL_MAPPING_SPECIFICATION__OUTPUTS = eINSTANCE.getMSLMappingSpecification_Outputs();

        public static final EClass MSL_MAPPING_ROOT_SPECIFICATION = eINSTANCE.getMSLMappingRootSpecification();

        public static final EAttribute MSL_MAPPING_ROOT_SPECIFICATION__SCENARIO = eINSTANCE.getMSLMappingRootSpecification_Scenario();

        public static final EAttribute MSL_MAPPING_ROOT_SPECIFICATION__GENERATE_SQL = eINSTANCE.getMSLMappingRootSpecification_Generate_SQL();

        public static final EAttribute MSL_MAPPING_ROOT_SPECIFICATION__XMI_ID_UPGRADED = eINSTANCE.getMSLMappingRootSpecification_XmiIdUpgraded();

        public static final EReference MSL_MAPPING_ROOT_SPECIFICATION__ROOT_HELPER = eINSTANCE.getMSLMappingRootSpecification_RootHelper();

        public static final EReference MSL_MAPPING_ROOT_SPECIFICATION__INPUTS = eINSTANCE.getMSLMappingRootSpecification_Inputs();

        public static final EReference MSL_MAPPING_ROOT_SPECIFICATION__OUTPUTS = eINSTANCE.getMSLMappingRootSpecification_Outputs();

        public static final EClass MSL_COMPONENT = eINSTANCE.getMSLComponent();

        public static final EReference MSL_COMPONENT__ANNOTATIONS = eINSTANCE.getMSLComponent_Annotations();

        public static final EClass MSL_RESOURCE_SPECIFICATION = eINSTANCE.getMSLResourceSpecification();

        public static final EAttribute MSL_RESOURCE_SPECIFICATION__LOCATION = eINSTANCE.getMSLResourceSpecification_Location();

        public static final EAttribute MSL_RESOURCE_SPECIFICATION__ROOT = eINSTANCE.getMSLResourceSpecification_Root();

        public static final EAttribute MSL_RESOURCE_SPECIFICATION__NAMESPACES = eINSTANCE.getMSLResourceSpecification_Namespaces();

        public static final EClass MSL_MAPPING_REFINEMENT = eINSTANCE.getMSLMappingRefinement();

        public static final EClass MSL_FUNCTION = eINSTANCE.getMSLFunction();

        public static final EClass MSL_CONDITION = eINSTANCE.getMSLCondition();

        public static final EClass MSL_JOIN = eINSTANCE.getMSLJoin();

        public static final EAttribute MSL_JOIN__KIND = eINSTANCE.getMSLJoin_Kind();

        public static final EClass MSL_SORT = eINSTANCE.getMSLSort();

        public static final EAttribute MSL_SORT__KIND = eINSTANCE.getMSLSort_Kind();

        public static final EClass MSL_SCHEMA_MAPPING = eINSTANCE.getMSLSchemaMapping();

        public static final EClass MSL_PATH = eINSTANCE.getMSLPath();

        public static final EAttribute MSL_PATH__VALUE = eINSTANCE.getMSLPath_Value();

        public static final EAttribute MSL_PATH__VALUE_XMI_ID = eINSTANCE.getMSLPath_ValueXmiId();

        public static final EClass MSL_COLLECTION_REFINEMENT = eINSTANCE.getMSLCollectionRefinement();

        public static final EClass MSL_REFINEMENT = eINSTANCE.getMSLRefinement();

        public static final EAttribute MSL_REFINEMENT__VALUE = eINSTANCE.getMSLRefinement_Value();

        public static final EClass MSL_GROUP = eINSTANCE.getMSLGroup();

        public static final EClass MSL_STRUCTURE = eINSTANCE.getMSLStructure();

        public static final EAttribute MSL_STRUCTURE__ID = eINSTANCE.getMSLStructure_Id();

        public static final EReference MSL_STRUCTURE__CHILDREN = eINSTANCE.getMSLStructure_Children();

        public static final EReference MSL_STRUCTURE__PARENT = eINSTANCE.getMSLStructure_Parent();

        public static final EClass MSL_CONTENT = eINSTANCE.getMSLContent();

        public static final EAttribute MSL_CONTENT__NAME = eINSTANCE.getMSLContent_Name();

        public static final EReference MSL_CONTENT__RESOURCE_OBJECT = eINSTANCE.getMSLContent_ResourceObject();

        public static final EEnum JOIN_TYPE = eINSTANCE.getJoinType();

        public static final EEnum SORT_TYPE = eINSTANCE.getSortType();

    }

}
