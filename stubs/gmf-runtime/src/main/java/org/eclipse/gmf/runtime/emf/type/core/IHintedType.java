// Stand-in for org.eclipse.gmf.runtime.emf.type.core.IHintedType of the graphical modelling runtime (not
// served): an element type that names the kind of view (semantic hint) that shows its elements.
package org.eclipse.gmf.runtime.emf.type.core;

public interface IHintedType extends IElementType {

	String getSemanticHint();
}
