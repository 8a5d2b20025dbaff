package com.ibm.datatools.diagram.core.explorer.virtual;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IWorkbenchPart;

/**
 * A navigator node that links a notation Diagram to the editor showing it; a null editor means the
 * diagram is not open.
 */
public interface IDiagram extends IVirtualNode, IAdaptable
{
	/**
	 * @return the Diagram associated with this node.
	 */
	public Diagram getDiagram();

	/**
	 * Set the editor resource for this editor. The editor should be an
	 * IDiagramWorkbenchPart Setting this to null will detach the editor from
	 * the diagram
	 * 
	 * @param part
	 */
	public void setEditor(IWorkbenchPart part);

	/**
	 * @return the editor resource for this editor, or null if there is no
	 *         editor associated with this diagram. The editor will be a
	 *         DiagramEditor but may not be an IDiagramWorkbenchPart hosted in a
	 *         FormEditor.
	 * @see IFormPage
	 * @see FormEditor
	 */
	public IWorkbenchPart getEditor();

	/**
	 * Set the {@link Diagram} associated with this node
	 * 
	 * @param diagram
	 */
	public void setDiagram(Diagram diagram);
}
