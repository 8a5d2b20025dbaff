/*
 * Opens the property editor for a table reference node in a join sequence graph. The constructor
 * sets the label and icon and keeps the viewer it is given. Each run reads that viewer's current
 * selection and passes the model of the first selected table reference node, along with its parent
 * model's context, to the shared editing utility.
 */
package com.ibm.datatools.dsoe.vph.common.ui.actions;

import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.JoinSequenceTableReferenceNodeEditPart;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.action.Action;

public class EditJoinSequenceGraphNodePropertiesAction extends Action {

	private GraphicalViewer graphicalViewer;

	public EditJoinSequenceGraphNodePropertiesAction(GraphicalViewer graphicalViewer) {

		super();

		this.setText(Messages.EDIT_NODE_PROPERTIES_ACTION_TITLE);

		this.setToolTipText(Messages.EDIT_NODE_PROPERTIES_ACTION_TITLE);

		this.setImageDescriptor(UIPluginImages.EDIT_PROPERTIES);

		this.graphicalViewer = graphicalViewer;

	}

	public void run() {

		// Only the first selected part is used. A null or empty selection, or a first part of any
		// other kind, makes the run do nothing.
		List selecteds = graphicalViewer.getSelectedEditParts();

		if (selecteds != null && selecteds.size() > 0) {

			EditPart part = (EditPart) selecteds.get(0);

			if (part instanceof JoinSequenceTableReferenceNodeEditPart) {

				JoinSequenceTableReferenceNodeEditPart part_ = (JoinSequenceTableReferenceNodeEditPart) part;

				Utility.editTableReferenceNode(part_.getCastedModel(), part_.getCastedModel().getParentModel().getContext());

			}

		}
	}
}
