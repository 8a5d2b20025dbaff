// Stand-in for org.eclipse.gmf.runtime.emf.type.core.AbstractElementTypeEnumerator of the graphical modelling
// runtime (not served): the base of classes naming element types as constants, looked up by id in the element
// type registry (null when no type of the id is registered).
package org.eclipse.gmf.runtime.emf.type.core;

public abstract class AbstractElementTypeEnumerator {

	protected static IElementType getElementType(String id) {
		return ElementTypeRegistry.getInstance().getType(id);
	}
}
