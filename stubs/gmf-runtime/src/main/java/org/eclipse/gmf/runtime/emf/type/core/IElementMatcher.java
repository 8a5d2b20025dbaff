// Stand-in for org.eclipse.gmf.runtime.emf.type.core.IElementMatcher of the graphical modelling runtime (not
// served): decides whether a model element is of an element type.
package org.eclipse.gmf.runtime.emf.type.core;

import org.eclipse.emf.ecore.EObject;

public interface IElementMatcher {

	boolean matches(EObject eObject);
}
