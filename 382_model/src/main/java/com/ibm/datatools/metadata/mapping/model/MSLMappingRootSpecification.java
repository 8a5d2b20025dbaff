package com.ibm.datatools.metadata.mapping.model;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.util.EList;

/**
 * MSLMappingRootSpecification
 */
public interface MSLMappingRootSpecification extends MSLStructure {
	/**
	 * Root of a mapping, holding input and output schemas and per-root flags.
	 */
	public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved.";

	/**
	 * getRootHelper
	 * @return
	 */
	public MSLMappingRootHelper getRootHelper();

	/**
	 * Set rootHelper
	 * @param value
	 */
	public void setRootHelper(MSLMappingRootHelper value);

	/**
	 * Return a list of source schemas
	 * @return EList
	 */
	public EList getInputs();

	/**
	 * Return a list of the target schemas
	 * @return EList
	 */
	public EList getOutputs();

	/**
	 * get scenario
	 * @return scenario
	 */
	public String getScenario();

	/**
	 * set scenario
	 * @param value
	 */
	public void setScenario(String value);

	/**
	 * Gets the flag that indicates whether the sql will be generated for this mapping
	 * @return boolean
	 */
	public boolean isGenerate_SQL();

	/**
	 * Sets the flag that indicates whether the sql will be generated for this mapping
	 * @param value
	 */
	public void setGenerate_SQL(boolean value);

	/**
	 * Returns whether or not the XmiId property of this mapping root and all containing elements have been updated
	 * @return boolean
	 */
	public boolean isXmiIdUpgraded();

	/**
	 * Sets the flag that indicates whether or not the XmiId property of this mapping root and all containing elements have been updated
	 * @param value
	 */
	public void setXmiIdUpgraded(boolean value);

	/**
	 * Sets the IResource for the mappingroot
	 * @param value
	 */
	public void setIResource(IResource value);
	
	/**
	 * Returns the IResource for the mappingroot
	 * @return IResource 
	 */
	public IResource getIResource();
	
}
