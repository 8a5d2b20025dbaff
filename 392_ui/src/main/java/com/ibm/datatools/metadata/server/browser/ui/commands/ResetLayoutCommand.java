/*
 * A GEF command that restores a diagram's initial layout. Execute reads the root node from the
 * diagram's manager and passes it, with the edit part, to DiagramLayout.setInitialLayout. The edit
 * part comes from setEditPart, and execute does nothing when it is null or not a DiagramEditPart.
 */
package com.ibm.datatools.metadata.server.browser.ui.commands;

import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserUIResources;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramEditPart;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramLayout;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;

/**
 * Resets the diagram to its initial layout.
 */
public class ResetLayoutCommand extends Command
{
	private EditPart _editPart;

	public ResetLayoutCommand()
	{
		super(ServerBrowserUIResources.SERVER_BROWSER_COMMANDS_DESC_RESET_LAYOUT);
	}

	public ResetLayoutCommand(String label)
	{
		super(label);
	}

	@Override
	public String getLabel()
	{
		return super.getLabel();
	}

	@Override
	public boolean canExecute()
	{
		return true;
	}

	public EditPart getEditPart()
	{
		return _editPart;
	}

	public void setEditPart(EditPart edpart)
	{
		_editPart = edpart;
	}

	@Override
	public void execute()
	{
		super.execute();

		if (_editPart != null && _editPart instanceof DiagramEditPart)
		{
			// The layout is rebuilt from the manager's root node, so the whole diagram is laid out
			// again.
			Node node = ((DiagramEditPart) _editPart).getDiagram().getManager().getRootNode();
			DiagramLayout.setInitialLayout(_editPart, node);
		}
	}

	@Override
	public void redo()
	{
		super.redo();
	}

	@Override
	public void undo()
	{
		super.undo();
	}
}
