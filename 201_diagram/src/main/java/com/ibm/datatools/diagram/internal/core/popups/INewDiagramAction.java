package com.ibm.datatools.diagram.internal.core.popups;

import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelectionChangedListener;

/**
 * An explorer action that makes a new diagram for the selected model object: the callers hand it
 * the selection, say in which explorer it runs and whether the new diagram opens, and run it.
 */
public interface INewDiagramAction extends ISelectionChangedListener {

	/** Makes the diagram with the given name (null for a made-up unique name) and returns it. */
	public Diagram run(String diagramName);

	/** The explorer view the action runs in. */
	public void setViewId(String viewId);

	/** Whether the new diagram is opened in its editor. */
	public void setOpenState(boolean shouldOpen);
}
