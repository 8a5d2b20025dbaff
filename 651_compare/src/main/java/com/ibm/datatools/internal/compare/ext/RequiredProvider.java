package com.ibm.datatools.internal.compare.ext;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

/**
 * Contributed (extension point com.ibm.datatools.compare.requiredProvider) for an EClass: names the
 * other elements that must be copied along when an object of that class is copied by a
 * synchronization.
 */
public interface RequiredProvider {

	public Collection getRequiredElements(EObject obj);
}
