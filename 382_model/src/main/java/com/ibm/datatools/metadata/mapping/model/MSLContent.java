package com.ibm.datatools.metadata.mapping.model;

import org.eclipse.emf.ecore.EObject;

/**
 * MSLContent Interface
 */
public interface MSLContent extends MSLComponent {
	/**
	 * Content carries a name plus the EMF object it refers to.
	 */
	public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved.";

	/**
	 * getName
	 * @return
	 */
	String getName();

	/**
	 * setName
	 * @param name
	 */
	void setName(String name);

	/**
	 * getResourceObject
	 * @return
	 */
	EObject getResourceObject();

	/**
	 * setResourceObject
	 * @param resourceObject
	 */
	void setResourceObject(EObject resourceObject);
}
