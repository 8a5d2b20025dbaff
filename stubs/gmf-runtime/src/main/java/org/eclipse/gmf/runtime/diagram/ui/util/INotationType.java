// Stand-in for org.eclipse.gmf.runtime.diagram.ui.util.INotationType of the graphical modelling runtime (not
// served): an element type of a notation-only view (a note, text or copyright box) with no semantic element.
package org.eclipse.gmf.runtime.diagram.ui.util;

import org.eclipse.gmf.runtime.emf.type.core.IHintedType;

public interface INotationType extends IHintedType {
}
