package com.ibm.datatools.diagram.internal.core.parts;

import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of a data diagram editor: the notation diagram to show. Two inputs of the same diagram
 * are equal, so the workbench finds the editor already open on a diagram.
 */
public class DataDiagramEditorInput extends PlatformObject implements IEditorInput {
	private final Diagram diagram;

	public DataDiagramEditorInput(Diagram diagram) {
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

	public Object getAdapter(Class adapter) {
		if (adapter.isInstance(diagram)) {
			return diagram;
		}
		return super.getAdapter(adapter);
	}

	public boolean equals(Object obj) {
		return obj instanceof DataDiagramEditorInput && ((DataDiagramEditorInput) obj).diagram == diagram;
	}

	public int hashCode() {
		return diagram == null ? 0 : diagram.hashCode();
	}
}
