/*
 * A GEF command that takes the diagram node behind its edit part and asks the Server Explorer
 * content service to select and reveal that node's model object. The edit part must be set through
 * setEditPart before execute, which casts it to DiagramNodeEditPart without a check. Undo and redo
 * simply defer to the base Command.
 */
package com.ibm.datatools.metadata.server.browser.ui.commands;

import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.core.model.impl.SQLNodeManagerImpl;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserUIResources;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramNodeEditPart;
import com.ibm.db.models.db2.luw.LUWServer;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Reveals the object of the selected diagram node in the Server Explorer.
 */
public class FindSECommand extends Command
{
	private EditPart _editPart;
	/**
	 * Filled in by execute from the edit part and not read anywhere else in this class.
	 */
	private Node _selectedNode;

	public FindSECommand()
	{
		super(ServerBrowserUIResources.SERVER_BROWSER_CONTEXT_MENU_FIND_SE);
	}

	public FindSECommand(String label)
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
		// Reports the command as executable in every state, whether or not an edit part has been
		// set.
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
		_selectedNode = ((DiagramNodeEditPart) _editPart).getDiagramNode();

		// Icon types 23 and 3 are revealed through their LUW server
		if (_selectedNode.getIconType() == 23 || _selectedNode.getIconType() == 3)
		{
			// The node's EObject is converted to its LUW server, and nothing is revealed when the
			// conversion gives null.
			LUWServer server = SQLNodeManagerImpl.ECatRemoteDBToLUWServer(_selectedNode.getEObject());
			if(null!=server)
				IServicesManager.INSTANCE.getServerExplorerContentService().selectAndReveal(new StructuredSelection(server));
		}
		else
			IServicesManager.INSTANCE.getServerExplorerContentService().selectAndReveal(new StructuredSelection(_selectedNode.getEObject()));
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
