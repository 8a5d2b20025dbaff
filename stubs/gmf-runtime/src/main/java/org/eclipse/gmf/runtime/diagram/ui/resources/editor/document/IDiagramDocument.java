// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocument of the graphical
// modelling runtime (not served): the document of an editor input, holding its diagram.
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.document;

import org.eclipse.gmf.runtime.notation.Diagram;

public interface IDiagramDocument {

	Diagram getDiagram();
}
