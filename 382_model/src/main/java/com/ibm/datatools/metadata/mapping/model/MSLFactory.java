package com.ibm.datatools.metadata.mapping.model;

import com.ibm.datatools.metadata.mapping.model.impl.MSLFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * MSLFactory Interface
 */
public interface MSLFactory extends EFactory {
    /**
     * Only a string constant, shared by every model type.
     */
    public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved.";

	/**
	 * Shared instance, set up by MSLFactoryImpl.init() when this interface is first initialised;
	 * callers use it rather than building their own factory.
	 */
	MSLFactory eINSTANCE = MSLFactoryImpl.init();

	/**
	 * createMSLMappingRoot
	 * @return MSLMappingRoot
	 */
	MSLMappingRoot createMSLMappingRoot();

	/**
	 * createMSLMapping
	 * @return MSLMapping
	 */
	MSLMapping createMSLMapping();

	/**
	 * createMSLMappingRootHelper
	 * @return MSLMappingRootHelper
	 */
	MSLMappingRootHelper createMSLMappingRootHelper();

	/**
	 * createMSLMappingSpecification
	 * @return MSLMappingSpecification
	 */
	MSLMappingSpecification createMSLMappingSpecification();

	/**
	 * createMSLMappingRootSpecification
	 * @return MSLMappingRootSpecification
	 */
	MSLMappingRootSpecification createMSLMappingRootSpecification();

	/**
	 * createMSLComponent
	 * @return MSLComponent
	 */
	MSLComponent createMSLComponent();

	/**
	 * createMSLResourceSpecification
	 * @return MSLResourceSpecification
	 */
	MSLResourceSpecification createMSLResourceSpecification();

	/**
	 * createMSLFunction
	 * @return MSLFunction
	 */
	MSLFunction createMSLFunction();

	/**
	 * createMSLCondition
	 * @return MSLCondition
	 */
	MSLCondition createMSLCondition();

	/**
	 * createMSLJoin
	 * @return MSLJoin
	 */
	MSLJoin createMSLJoin();

	/**
	 * createMSLSort
	 * @return MSLSort
	 */
	MSLSort createMSLSort();

	/**
	 * createMSLSchemaMapping
	 * @return MSLSchemaMapping
	 */
	MSLSchemaMapping createMSLSchemaMapping();

	/**
	 * createMSLPath
	 * @return MSLPath
	 */
	MSLPath createMSLPath();

	/**
	 * createMSLGroup
	 * @return MSLGroup
	 */
	MSLGroup createMSLGroup();

	/**
	 * createMSLStructure
	 * @return MSLStructure
	 */
	MSLStructure createMSLStructure();

	/**
	 * createMSLContent
	 * @return MSLContent
	 */
	MSLContent createMSLContent();

	/**
	 * getMSLPackage
	 * @return MSLPackage
	 */
	MSLPackage getMSLPackage();

}
