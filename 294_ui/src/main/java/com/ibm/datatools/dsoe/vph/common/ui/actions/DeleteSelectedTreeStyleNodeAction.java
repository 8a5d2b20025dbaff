/*
 * Deletes the selected nodes and connections of a tree-style join sequence diagram as one compound
 * command. run() walks every selected edit part and wraps a delete command around each connection,
 * table reference node or operator node model it finds. It then executes the whole batch on the
 * viewer's edit domain command stack as a single entry.
 */
package com.ibm.datatools.dsoe.vph.common.ui.actions;

import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.graph.commands.DeleteCustomizedTreeStyleJoinSequenceConnectionCommand;
import com.ibm.datatools.dsoe.vph.common.ui.graph.commands.DeleteCustomizedTreeStyleJoinSequenceNodeCommand;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizaedJoinSequenceTreeStyleConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleOperatorNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleTableRederenceNode;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.jface.action.Action;

public class DeleteSelectedTreeStyleNodeAction extends Action{
	private GraphicalViewer graphicalViewer;
	public DeleteSelectedTreeStyleNodeAction(GraphicalViewer graphicalViewer)
	{
		setText(Messages.DELETE_SELECTED_NODES_ACTION_TITLE);
		setToolTipText(Messages.DELETE_SELECTED_NODES_ACTION_TITLE);
		setImageDescriptor(UIPluginImages.DELETE_SELECTED_NODES);
		this.graphicalViewer = graphicalViewer;
	}
	
	public void run() {		
		// Unlike the add actions, every selected part is considered, not just the first.
		List lst  = graphicalViewer.getSelectedEditParts();
		if(lst == null || lst.size()<=0)
		{
			return;
		}
		int count  = lst.size();
		CompoundCommand commands = new CompoundCommand();
		for(int i=0; i<count; i++)
		{
			EditPart part = (EditPart)lst.get(i);
			// The connection check is a separate if, outside the node else-if chain, so it is
			// tested on its own for each part.
			if(part.getModel() instanceof CustomizaedJoinSequenceTreeStyleConnection)
			{
				CustomizaedJoinSequenceTreeStyleConnection con = (CustomizaedJoinSequenceTreeStyleConnection)part.getModel();
				DeleteCustomizedTreeStyleJoinSequenceConnectionCommand cmd = new DeleteCustomizedTreeStyleJoinSequenceConnectionCommand(con);
				commands.add(cmd);
			}
			// Table reference nodes and operator nodes share the same node delete command; models
			// of any other type add nothing.
			if(part.getModel() instanceof CustomizatedJoinSequenceTreeStyleTableRederenceNode)
			{
				CustomizatedJoinSequenceTreeStyleTableRederenceNode n = (CustomizatedJoinSequenceTreeStyleTableRederenceNode)part.getModel();				
				DeleteCustomizedTreeStyleJoinSequenceNodeCommand cmd = new DeleteCustomizedTreeStyleJoinSequenceNodeCommand(n);
				commands.add(cmd);				
			}
			else if(part.getModel() instanceof CustomizatedJoinSequenceTreeStyleOperatorNode)
			{
				CustomizatedJoinSequenceTreeStyleOperatorNode n = (CustomizatedJoinSequenceTreeStyleOperatorNode)part.getModel();				
				DeleteCustomizedTreeStyleJoinSequenceNodeCommand cmd = new DeleteCustomizedTreeStyleJoinSequenceNodeCommand(n);
				commands.add(cmd);				
			}
		}
		// If no selected part matched, nothing is executed, so the command stack gets no empty
		// compound command.
		if(commands.getCommands().size()>0)
		{
			graphicalViewer.getEditDomain().getCommandStack().execute(commands);
		}
	}
}
