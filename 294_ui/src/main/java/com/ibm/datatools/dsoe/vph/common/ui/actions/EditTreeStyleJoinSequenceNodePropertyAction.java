/*
 * Opens a property editor for a node of a tree-style join sequence graph. On each run it takes the
 * first edit part selected in the viewer given at construction and chooses the editor by the
 * part's kind. Table reference nodes and operator nodes each go to their own utility method. Any
 * other part, and any empty or null selection, is ignored.
 */
package com.ibm.datatools.dsoe.vph.common.ui.actions;

import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.CustomizatedTreeStyleJoinSequenceTableRederenceNodeEditPart;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.action.Action;

public class EditTreeStyleJoinSequenceNodePropertyAction extends Action {

	private GraphicalViewer graphicalViewer;

	public EditTreeStyleJoinSequenceNodePropertyAction(GraphicalViewer graphicalViewer) {

		super();

		this.setText(Messages.EDIT_NODE_PROPERTIES_ACTION_TITLE);

		this.setToolTipText(Messages.EDIT_NODE_PROPERTIES_ACTION_TITLE);

		this.setImageDescriptor(UIPluginImages.EDIT_PROPERTIES);

		this.graphicalViewer = graphicalViewer;

	}

	public void run() {

		List selecteds = graphicalViewer.getSelectedEditParts();

		if (selecteds != null && selecteds.size() > 0) {
			EditPart part = (EditPart) selecteds.get(0);

			// The two kinds are checked in order with instanceof, so a part matching neither
			// branch falls through silently.
			if (part instanceof CustomizatedTreeStyleJoinSequenceTableRederenceNodeEditPart) {

				CustomizatedTreeStyleJoinSequenceTableRederenceNodeEditPart part_ = (CustomizatedTreeStyleJoinSequenceTableRederenceNodeEditPart) part;

				// Unlike the graph-style action, this passes only the node model and no context
				// taken from a parent model.
				Utility.editTableReferenceNode(part_.getCastedModel());

			}
			else if (part instanceof CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart) {
				CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart part_ = (CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart) part;

				Utility.editOperatorNode(part_.getCastedModel());
			}

		}
	}
}
