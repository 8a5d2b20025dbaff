// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain of the graphical modelling
// runtime (not served): a GEF edit domain (served GEF 3.2) of a diagram editor, whose command stack is a
// DiagramCommandStack.
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.ui.IEditorPart;

public class DiagramEditDomain extends DefaultEditDomain implements IDiagramEditDomain {

	public DiagramEditDomain(IEditorPart editorPart) {
		super(editorPart);
		setCommandStack(new DiagramCommandStack(this));
	}

	public DiagramCommandStack getDiagramCommandStack() {
		return (DiagramCommandStack) getCommandStack();
	}
}
