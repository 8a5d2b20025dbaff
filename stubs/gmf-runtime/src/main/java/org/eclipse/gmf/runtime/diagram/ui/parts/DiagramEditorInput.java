// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditorInput of the graphical modelling runtime
// (not served): the editor input of a notation diagram, named after it; two inputs of one diagram are equal.
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class DiagramEditorInput extends PlatformObject implements IEditorInput {

	private final Diagram diagram;

	public DiagramEditorInput(Diagram diagram) {
		this.diagram = diagram;
	}

	public Diagram getDiagram() {
		return diagram;
	}

	public boolean exists() {
		return diagram != null && diagram.eResource() != null;
	}

	public ImageDescriptor getImageDescriptor() {
		return ImageDescriptor.getMissingImageDescriptor();
	}

	public String getName() {
		return diagram == null || diagram.getName() == null ? "" : diagram.getName(); //$NON-NLS-1$
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return getName();
	}

	public boolean equals(Object other) {
		return other instanceof DiagramEditorInput && ((DiagramEditorInput) other).diagram == diagram;
	}

	public int hashCode() {
		return diagram == null ? 0 : diagram.hashCode();
	}
}
