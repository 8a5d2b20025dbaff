/*
 * Opens the property editor for a join graph node. run() takes the first selected edit part and,
 * if it is a JoinGraphNodeEditPart, hands its model and the context of that model's parent to
 * Utility.editTableReferenceNode.
 */
package com.ibm.datatools.dsoe.vph.common.ui.actions;

import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.JoinGraphNodeEditPart;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.action.Action;

public class EditJoinGraphNodePropertiesAction extends Action {
	private GraphicalViewer graphicalViewer;
	public EditJoinGraphNodePropertiesAction(GraphicalViewer graphicalViewer)
	{
		setText(Messages.EDIT_NODE_PROPERTIES_ACTION_TITLE);
		setToolTipText(Messages.EDIT_NODE_PROPERTIES_ACTION_TITLE);
		setImageDescriptor(UIPluginImages.EDIT_PROPERTIES);
		this.graphicalViewer = graphicalViewer;
	}
	
	public void run() {
		List selecteds  = graphicalViewer.getSelectedEditParts();
		// With no selection, or a first part of another type, the action does nothing.
		if(selecteds!=null && selecteds.size()>0)
		{
			EditPart part = (EditPart)selecteds.get(0);
			if(part instanceof JoinGraphNodeEditPart)
			{
				JoinGraphNodeEditPart nodePart = (JoinGraphNodeEditPart)part;
				// The context is looked up through getParentModel() on the node's model, so that
				// model must have a parent model.
				Utility.editTableReferenceNode(nodePart.getCastedModel(), nodePart.getCastedModel().getParentModel().getContext());
			}
		}
	}


}
