package com.ibm.dbtools.cme.util.resource;

/**
 * Gives the objects related to a context object that others need, by the type they need (e.g.
 * the connection of a model).
 */
public interface RelatedAdaptable {

	/** @return the object of the given type related to the context, null if there is none */
	Object getRelatedAdapter(Object context, Class klass);
}
