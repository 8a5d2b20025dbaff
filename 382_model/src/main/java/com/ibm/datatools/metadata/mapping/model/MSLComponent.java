package com.ibm.datatools.metadata.mapping.model;

import com.ibm.datatools.metadata.mapping.model.util.IMSLReportHandler;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * MSLComponent Interface
 */
public interface MSLComponent extends EObject {
	/**
	 * Root contract for mapping model elements, which are EMF objects.
	 */
	public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved.";
 
 	/**
	 * getAnnotations()
	 * @return EMap
	 */ 
 	public EMap getAnnotations();

	/**
	 * accept(MSLVisitor, Object)
	 * @param visitor
	 * @param data
	 * @return boolean
	 */
	public boolean accept(MSLVisitor visitor, Object data);

	/**
	 * validate(IMSLReportHandler)
	 * @param reports
	 */
	public boolean validate(IMSLReportHandler reports);
	
	/**
	 * getMappingRootSpecification()
	 * @return MSLMappingRootSpecification
	 */
	public MSLMappingRootSpecification getMappingRootSpecification();
	
	
}
