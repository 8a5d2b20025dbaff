// Stand-in for org.eclipse.gmf.runtime.emf.type.core.IContainerDescriptor of the graphical modelling
// runtime (not served): the containers (by matcher and containment features) elements of a type go in.
package org.eclipse.gmf.runtime.emf.type.core;

import org.eclipse.emf.ecore.EReference;

public interface IContainerDescriptor {

	IElementMatcher getMatcher();

	EReference[] getContainmentFeatures();
}
