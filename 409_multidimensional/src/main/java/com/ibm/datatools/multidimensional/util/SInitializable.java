package com.ibm.datatools.multidimensional.util;

import org.eclipse.emf.ecore.EObject;

/**
 * Initialization should be done before and after load.
 */
public interface SInitializable extends EObject
{
	/**
	 * Called before the object is loaded.
	 */
	void init();
	
	/**
	 * Called once loading has finished.
	 */
	void afterLoad();
}
