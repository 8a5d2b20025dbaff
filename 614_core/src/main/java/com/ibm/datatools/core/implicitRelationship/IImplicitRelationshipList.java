package com.ibm.datatools.core.implicitRelationship;

import java.util.Collection;

/**
 * The implicit relationships found for a table (not yet added to the model).
 */
public interface IImplicitRelationshipList {

	/** The relationships found, each an {@link ImplicitRelationship}. */
	Collection getImplicitRelationships();
}
