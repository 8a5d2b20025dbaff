package com.ibm.datatools.metadata.mapping.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * MSLDomainResolver Interface
 */
public interface MSLDomainResolver {
    /**
     * Side codes start at 1, so 0 matches neither side.
     */
    public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved.";
    public static final int INPUT_SIDE = 1;
    public static final int OUTPUT_SIDE = 2;

    /**
     * Interface Registry
     */
    public static interface Registry {
    	/**
    	 * getResolver(EObject)
    	 * @param root
    	 * @return
    	 */
        public MSLDomainResolver getResolver(EObject root);
		
		/**
		 * getResolver(EPackage)
		 * @param root
		 * @return
		 */
        public MSLDomainResolver getResolver(EPackage root);
        
		/**
		 * addResolver(EPackage, Object)
		 * @param ePackage
		 * @param resolver
		 */
        public void addResolver(EPackage ePackage, Object resolver);
    }

	/**
	 * isResolverForType(Object)
	 * @param object
	 * @return
	 */
	boolean isResolverForType(Object object);

	/**
	 * computeObjectForPath(String, EObject)
	 * @param path
	 * @param resourceObject
	 * @return
	 */
	EObject computeObjectForPath(String path, EObject resourceObject);
 
	/**
	 * computePathForObject(String, EObject)
	 * @param startingPoint
	 * @param resourceObject
	 * @return
	 */
	String computePathForObject(String startingPoint, EObject resourceObject);
 
    /**
	 * resolve(EObject, String)
	 * @param mappingSpecification
	 * @param path
	 * @return
	 */
	EObject resolve(EObject mappingSpecification, String path);
}
