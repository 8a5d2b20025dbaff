/*
 * Context-menu action that deletes the selected diagram elements from the underlying model as one
 * transaction. init sets the id, label, tooltip and workbench delete icons. getCommand asks each
 * selected edit part for its command for the request, wraps each in a CommandProxy, and composes
 * them into one CompositeTransactionalCommand on the editor's editing domain. Unless every
 * selected part supplies a command, the action gets an UnexecutableCommand instead.
 */
package com.ibm.datatools.aqt.martmodel.diagram.part;

import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.actions.AbstractDeleteFromAction;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Action to handle Delete from model Operations in Context Menu
 * @ingroup mart_support
 *
 */
public class DeleteElementAction extends AbstractDeleteFromAction {

	public DeleteElementAction(IWorkbenchPart part) {
		super(part);
	}

	public DeleteElementAction(IWorkbenchPage page) {
		super(page);
	}

	@Override
	public void init() {
		super.init();
		setId("deleteFromModelAction"); //$NON-NLS-1$
		setText(DiagramUIMessages.DiagramEditor_Delete_from_Model);
		setToolTipText(DiagramUIMessages.DiagramEditor_Delete_from_ModelToolTip);
		ISharedImages sharedImages = PlatformUI.getWorkbench()
				.getSharedImages();
		setHoverImageDescriptor(sharedImages
				.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		setImageDescriptor(sharedImages
				.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		setDisabledImageDescriptor(sharedImages
				.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));
	}

	protected String getCommandLabel() {
		return DiagramUIMessages.DiagramEditor_Delete_from_Model;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Command getCommand(Request request) {
		List editparts = getOperationSet();
		// With an empty selection there is nothing to delete, so an unexecutable command keeps the
		// action disabled.
		if (editparts.isEmpty()) {
			return UnexecutableCommand.INSTANCE;
		}
		Iterator iter = editparts.iterator();
		final CompositeTransactionalCommand deleteFromModelCommand = new CompositeTransactionalCommand(
				getEditingDomain(), getCommandLabel());

		while (iter.hasNext()) {
			EditPart editpart = (EditPart) iter.next();
			Command gefCommand = editpart.getCommand(request);
			if (gefCommand != null) {
				deleteFromModelCommand.compose(new CommandProxy(gefCommand));
			}
		}

		// The action deletes everything or nothing. A part that returned null was skipped, so the
		// count falls short: with three parts selected and two commands composed, 2 != 3, and the
		// whole delete is refused rather than removing only part of the selection.
		if (deleteFromModelCommand.isEmpty()
				|| deleteFromModelCommand.size() != editparts.size()) {
			return UnexecutableCommand.INSTANCE;
		}
		// ICommandProxy adapts the GMF transactional command back into a GEF Command for the
		// action framework.
		return new ICommandProxy(
				deleteFromModelCommand);
	}

}
