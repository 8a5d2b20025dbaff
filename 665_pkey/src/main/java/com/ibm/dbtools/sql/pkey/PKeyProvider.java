package com.ibm.dbtools.sql.pkey;

import org.eclipse.emf.ecore.EObject;

/**
 * Makes the persistent keys of the objects of one kind of model, and finds them again.
 */
public interface PKeyProvider {

	/** @return the key of the given object, null if the object has no key */
	PKey identify(EObject object);

	/**
	 * @param context the database to look in, or any object of its model
	 * @return the object the key denotes in the database, null if there is none
	 */
	EObject find(PKey pkey, EObject context);

	/** @return the database that holds the given object, null if none does */
	EObject getRoot(EObject object);

	/** @return whether this provider makes keys for the given object */
	boolean isSupported(EObject object);
}
