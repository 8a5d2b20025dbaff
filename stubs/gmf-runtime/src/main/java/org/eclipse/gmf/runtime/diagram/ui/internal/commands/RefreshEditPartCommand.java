// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.commands.RefreshEditPartCommand of the graphical
// modelling runtime (not served): a command (served GEF's) that refreshes an edit part and, if asked, its
// children, so that they show their model after a change.
package org.eclipse.gmf.runtime.diagram.ui.internal.commands;

import java.util.Iterator;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;

public class RefreshEditPartCommand extends Command {

	private final IGraphicalEditPart editPart;

	private final boolean refreshChildren;

	public RefreshEditPartCommand(IGraphicalEditPart editPart, boolean refreshChildren) {
		super("Refresh"); //$NON-NLS-1$
		this.editPart = editPart;
		this.refreshChildren = refreshChildren;
	}

	public void execute() {
		refresh(editPart);
	}

	public void undo() {
		refresh(editPart);
	}

	private void refresh(EditPart part) {
		part.refresh();
		if (refreshChildren) {
			for (Iterator i = part.getChildren().iterator(); i.hasNext();) {
				refresh((EditPart) i.next());
			}
		}
	}
}
