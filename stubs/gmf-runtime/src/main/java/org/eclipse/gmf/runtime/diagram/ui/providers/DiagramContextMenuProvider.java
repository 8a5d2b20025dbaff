// Stand-in for org.eclipse.gmf.runtime.diagram.ui.providers.DiagramContextMenuProvider of the graphical modelling
// runtime (not served): the context menu of a diagram editor's viewer, for the editor (its part); the menus the
// runtime's contribution item service adds are not in the stand-in, so it builds none of its own.
package org.eclipse.gmf.runtime.diagram.ui.providers;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IWorkbenchPart;

public class DiagramContextMenuProvider extends ContextMenuProvider {

	private final IWorkbenchPart part;

	public DiagramContextMenuProvider(IWorkbenchPart part, EditPartViewer viewer) {
		super(viewer);
		this.part = part;
	}

	/** The part whose viewer the menu is of. */
	protected IWorkbenchPart getWorkbenchPart() {
		return part;
	}

	public void buildContextMenu(IMenuManager menu) {
	}
}
