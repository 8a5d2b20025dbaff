// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor of the graphical modelling runtime
// (not served): the base of the editors that show a diagram.
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.ui.part.EditorPart;

public abstract class DiagramEditor extends EditorPart implements IDiagramWorkbenchPart {
}
