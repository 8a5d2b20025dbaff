/*
 * Adds a table reference node to a tree-style join sequence diagram, using the same selection
 * logic as the operator node action. run() looks at the first selected edit part. For an operator
 * node, the new node can become its left or right child or be added unattached. For any other
 * selection, or none, the diagram itself is used and only a ROOT alignment adds a node. The dialog
 * returns a table reference from the existing access plan. The new core node takes that
 * reference's identifier, and its graph node wraps both the core node and the existing-plan
 * reference.
 */
package com.ibm.datatools.dsoe.vph.common.ui.actions;

import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.dialogs.CustomizedJoinSequenceTableReferenceSelectionDialog;
import com.ibm.datatools.dsoe.vph.common.ui.dialogs.CustomizedJoinSequenceTableReferenceSelectionDialog.ALIGNMENT;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizaedJoinSequenceTreeStyleConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleOperatorNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleTableRederenceNode;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.action.Action;

public class AddTableReferenceNodeAction extends Action {
	/**
	 * Viewer supplying the selection and, as a fallback, the diagram contents.
	 */
	private GraphicalViewer graphicalViewer;

	public AddTableReferenceNodeAction(GraphicalViewer graphicalViewer) {
		setText(Messages.ADD_TABLE_REFERENCE_NODE_ACTION_TITLE);
		setToolTipText(Messages.ADD_TABLE_REFERENCE_NODE_ACTION_TITLE);
		setImageDescriptor(UIPluginImages.TABLE_REFERENCE);
		this.graphicalViewer = graphicalViewer;
	}

	public void run() {
		// Only the first selected edit part decides the target; later selections are ignored.
		List selecteds = graphicalViewer.getSelectedEditParts();
		if (selecteds != null && selecteds.size() > 0) {
			EditPart part = (EditPart) selecteds.get(0);
			if (part instanceof CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart) {
				CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart operatorPart = (CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart) part;
				CustomizatedJoinSequenceTreeStyleOperatorNode model = operatorPart
						.getCastedModel();
				CustomizatedJoinSequenceTreeStyleGraphDiagramModel parentModel = model
						.getParent();
				CustomizedJoinSequenceTableReferenceSelectionDialog dialog = new CustomizedJoinSequenceTableReferenceSelectionDialog(
						model, parentModel, parentModel.getRealModel().getQbno());
				dialog.open();
				// Cancel returns before any model object is created.
				if (dialog.isCanceled())
					return;
				ALIGNMENT alignment = dialog.getAlignment();
				ITableReferenceNodeInExistingAccessPlan table = dialog.getSelectedTableReference();
				// A dialog closed without a selected table reference also adds nothing.
				if(table == null)
				{
					return;
				}
				ITableReferenceNode realModel = HintCustomizationModelFactory
						.newTableReferenceNodeInstance();
				// Only the identifier is copied onto the new core node; unlike the operator
				// action, no dialog properties are applied.
				realModel.setTableReferenceIdentifier(table.getTableReferenceIdentifier());
				
				
				// LEFT attaches the new core node as the left child of the selected operator's
				// core model and connects the new graph node (source) to the selected operator
				// (target).
				if (ALIGNMENT.LEFT == alignment) {
					if (parentModel != null) {
						model.getRealModel().setLeft(realModel);
						// The graph node keeps both the new core node and the existing-plan
						// reference chosen in the dialog.
						CustomizatedJoinSequenceTreeStyleTableRederenceNode source = new CustomizatedJoinSequenceTreeStyleTableRederenceNode(
								realModel, table, parentModel);
						CustomizaedJoinSequenceTreeStyleConnection con = new CustomizaedJoinSequenceTreeStyleConnection(
								parentModel, source, model);
						// All registrations finish before relayout() and the change event, so the
						// layout and the listeners see the new node and its connection.
						parentModel.getRealModels().add(realModel);
						parentModel
								.addCustomizaedJoinSequenceTreeStyleGraphNode(source);
						parentModel.getNodeMaps().put(realModel, source);
						parentModel.getConnections().add(con);
						parentModel.relayout();
						parentModel.getContext()
								.fireHintCustomizationModelChange();
					}
				} else if (ALIGNMENT.RIGHT == alignment) {
					if (parentModel != null) {
						// RIGHT differs from LEFT only in calling setRight().
						model.getRealModel().setRight(realModel);
						CustomizatedJoinSequenceTreeStyleTableRederenceNode source = new CustomizatedJoinSequenceTreeStyleTableRederenceNode(
								realModel, table, parentModel);
						CustomizaedJoinSequenceTreeStyleConnection con = new CustomizaedJoinSequenceTreeStyleConnection(
								parentModel, source, model);
						parentModel.getRealModels().add(realModel);
						parentModel
								.addCustomizaedJoinSequenceTreeStyleGraphNode(source);
						parentModel.getNodeMaps().put(realModel, source);
						parentModel.getConnections().add(con);
						parentModel.relayout();
						parentModel.getContext()
								.fireHintCustomizationModelChange();
					}
				} else {
					// Other alignments add the node with no parent link and no connection.
					if (parentModel != null) {
						CustomizatedJoinSequenceTreeStyleTableRederenceNode source = new CustomizatedJoinSequenceTreeStyleTableRederenceNode(
								realModel, table, parentModel);
						parentModel.getRealModels().add(realModel);
						parentModel
								.addCustomizaedJoinSequenceTreeStyleGraphNode(source);
						parentModel.getNodeMaps().put(realModel, source);
						parentModel.relayout();
						parentModel.getContext()
								.fireHintCustomizationModelChange();
					}
				}
			} else {
				// A non-operator selection falls back to the viewer contents, which must be the
				// diagram edit part, otherwise nothing happens.
				EditPart contentPart = graphicalViewer.getContents();
				if (contentPart != null
						&& contentPart instanceof CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart) {
					CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart diagramPart = (CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart) contentPart;
					CustomizatedJoinSequenceTreeStyleGraphDiagramModel parentModel = diagramPart
							.getCastedModel();
					CustomizedJoinSequenceTableReferenceSelectionDialog dialog = new CustomizedJoinSequenceTableReferenceSelectionDialog(
							null,parentModel, parentModel.getRealModel().getQbno());
					dialog.open();
					if (dialog.isCanceled())
						return;
					ALIGNMENT alignment = dialog.getAlignment();
					ITableReferenceNodeInExistingAccessPlan table = dialog.getSelectedTableReference();

					// As in the operator branch, no selected table reference means nothing is
					// added.
					if(table == null)
					{
						return;
					}
					ITableReferenceNode realModel = HintCustomizationModelFactory
							.newTableReferenceNodeInstance();
					realModel.setTableReferenceIdentifier(table.getTableReferenceIdentifier());
					
					// Only ROOT adds a node here; any other alignment drops the core node just
					// created.
					if (ALIGNMENT.ROOT == alignment && parentModel != null) {
						CustomizatedJoinSequenceTreeStyleTableRederenceNode source = new CustomizatedJoinSequenceTreeStyleTableRederenceNode(
								realModel, table, parentModel);
						parentModel.getRealModels().add(realModel);
						parentModel
								.addCustomizaedJoinSequenceTreeStyleGraphNode(source);
						parentModel.getNodeMaps().put(realModel, source);
						parentModel.relayout();
						parentModel.getContext()
								.fireHintCustomizationModelChange();
					}
				}
			}
		} else {
			// No selection runs the same root-only path as a non-operator selection.
			EditPart contentPart = graphicalViewer.getContents();
			if (contentPart != null
					&& contentPart instanceof CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart) {
				CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart diagramPart = (CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart) contentPart;
				CustomizatedJoinSequenceTreeStyleGraphDiagramModel parentModel = diagramPart
						.getCastedModel();
				CustomizedJoinSequenceTableReferenceSelectionDialog dialog = new CustomizedJoinSequenceTableReferenceSelectionDialog(
						null, parentModel, parentModel.getRealModel().getQbno());
				dialog.open();
				if (dialog.isCanceled())
					return;
				ALIGNMENT alignment = dialog.getAlignment();
				ITableReferenceNodeInExistingAccessPlan table = dialog.getSelectedTableReference();
				if(table == null)
				{
					return;
				}
				ITableReferenceNode realModel = HintCustomizationModelFactory
						.newTableReferenceNodeInstance();
				realModel.setTableReferenceIdentifier(table.getTableReferenceIdentifier());
				
				if (ALIGNMENT.ROOT == alignment && parentModel != null) {
					CustomizatedJoinSequenceTreeStyleTableRederenceNode source = new CustomizatedJoinSequenceTreeStyleTableRederenceNode(
							realModel, table, parentModel);
					parentModel.getRealModels().add(realModel);
					parentModel
							.addCustomizaedJoinSequenceTreeStyleGraphNode(source);
					parentModel.getNodeMaps().put(realModel, source);
					parentModel.relayout();
					parentModel.getContext()
							.fireHintCustomizationModelChange();
				}
			}
		}
	}
}
