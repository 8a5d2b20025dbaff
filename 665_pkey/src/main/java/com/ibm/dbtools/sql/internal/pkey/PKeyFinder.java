package com.ibm.dbtools.sql.internal.pkey;

import org.eclipse.emf.ecore.EObject;

/**
 * Finds the root (the database) of the model that holds an object.
 */
public interface PKeyFinder {

	/** @return the database holding the object, null if none can be reached */
	EObject find(EObject eObj);
}
