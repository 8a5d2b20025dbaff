package com.ibm.datatools.metadata.mapping.model;

import org.eclipse.emf.common.util.EList;

/**
 * MSLMappingSpecification interface
 */
public interface MSLMappingSpecification extends MSLStructure {
	/**
	 * One mapping's specification, tied to its MSLMapping.
	 */
	public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved.";
	/**
	 * getMapObject
	 * @return
	 */
	public MSLMapping getMapObject();

	/**
	 * setMapObject
	 * @param mapObject
	 */
	public void setMapObject(MSLMapping mapObject);

	/**
	 * getRefinements
	 * @return EList
	 */
	public EList getRefinements();
	
	/**
	 * getInputs
	 * @return EList
	 */
	public EList getInputs();

	/**
	 * getOutputs
	 * @return EList
	 */
	public EList getOutputs();

	/**
	 * method isValid
	 * @return boolean
	 */
	public boolean isValid();

}
