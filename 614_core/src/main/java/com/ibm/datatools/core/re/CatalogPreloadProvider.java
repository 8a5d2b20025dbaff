package com.ibm.datatools.core.re;

import org.eclipse.emf.ecore.EObject;

/**
 * Loads a catalog model's lazily loaded parts before its changes are recorded, so that what the
 * catalog loads on first access is not taken for a change. A vendor contributes its own at the
 * extension point <code>com.ibm.datatools.core.catalogPreloader</code>
 * (<code>&lt;loader product="..." provider="class"/&gt;</code>).
 */
public interface CatalogPreloadProvider {

	/** Loads everything under the object (its database's contents). */
	void preLoad(EObject object);

	/** Loads the authorization identifiers and privileges under the object. */
	void preLoadAccessControl(EObject object);
}
