// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.IInsertableEditPart of the graphical modelling
// runtime (not served): an edit part into which new elements of a type can be inserted.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gmf.runtime.emf.type.core.IElementType;

public interface IInsertableEditPart {

	IElementType getElementType();
}
