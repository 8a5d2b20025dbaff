package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.emf.ecore.EObject;

/**
 * Makes the persistent key of a model object.
 */
public interface PKeyBuilder {

	/** @return the key of the object, null if it has none */
	PKey build(EObject eObj);

	/** @return the key of the given string form under the given parent key, null if unknown */
	PKey build(PKey parentPKey, String pkeyString);
}
