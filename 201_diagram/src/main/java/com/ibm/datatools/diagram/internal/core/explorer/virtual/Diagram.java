package com.ibm.datatools.diagram.internal.core.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IWorkbenchPart;

import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IGroupIDNode;

/**
 * The navigator node of one notation diagram, under its diagram folder; it knows the editor the
 * diagram is open in, if any.
 */
public class Diagram extends VirtualNode implements IDiagram {
	private org.eclipse.gmf.runtime.notation.Diagram diagram;
	private IWorkbenchPart editor;

	public Diagram(String name, String displayName, IVirtualNode parent, org.eclipse.gmf.runtime.notation.Diagram diagram) {
		super(name, displayName, parent);
		this.diagram = diagram;
	}

	public org.eclipse.gmf.runtime.notation.Diagram getDiagram() {
		return diagram;
	}

	public void setDiagram(org.eclipse.gmf.runtime.notation.Diagram diagram) {
		this.diagram = diagram;
	}

	public IWorkbenchPart getEditor() {
		return editor;
	}

	public void setEditor(IWorkbenchPart part) {
		this.editor = part;
	}

	public String getGroupID() {
		return IGroupIDNode.DIAGRAM;
	}

	/** The notation diagram as the node's model object (its model file found from it where the node's folders are no model objects). */
	public Object getAdapter(Class adapter) {
		return adapter == EObject.class ? diagram : super.getAdapter(adapter);
	}
}
