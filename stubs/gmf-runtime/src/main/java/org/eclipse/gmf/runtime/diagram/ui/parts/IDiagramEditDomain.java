// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramEditDomain of the graphical modelling
// runtime (not served): the edit domain of a diagram, with its command stack.
package org.eclipse.gmf.runtime.diagram.ui.parts;

public interface IDiagramEditDomain {

	DiagramCommandStack getDiagramCommandStack();
}
