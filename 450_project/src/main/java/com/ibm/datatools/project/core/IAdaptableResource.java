package com.ibm.datatools.project.core;

import org.eclipse.core.resources.IResource;

/**
 * This is an extension interface for an object (usually a marker interface)
 * that can provide information about a datatools project resource.
 */
public interface IAdaptableResource {

	/**
	 * Returns the IResource instance associated with an adaptable object that
	 * represents the datatools resource.
	 * 
	 * @return the associated resource
	 */
	IResource getResource();

}
