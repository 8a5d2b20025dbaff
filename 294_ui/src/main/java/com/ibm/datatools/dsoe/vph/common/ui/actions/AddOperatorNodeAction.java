/*
 * Adds a new operator node to a tree-style join sequence diagram shown in one GraphicalViewer.
 * run() picks the target from the first selected edit part. If that part is an operator node, the
 * new node becomes its left or right child or is added unattached. Any other selection, or none,
 * works on the diagram itself and adds only a root node. In each case a selection dialog supplies
 * the alignment and properties, a core IOperatorNode is built from them, and a graph node wrapping
 * it is registered in the diagram model, which is then relaid out and fires a customization
 * change.
 */
package com.ibm.datatools.dsoe.vph.common.ui.actions;

import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.dialogs.CustomizedJoinSequenceOperatorSelectionDialog;
import com.ibm.datatools.dsoe.vph.common.ui.dialogs.CustomizedJoinSequenceOperatorSelectionDialog.ALIGNMENT;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizaedJoinSequenceTreeStyleConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleOperatorNode;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.action.Action;

public class AddOperatorNodeAction extends Action {
	/**
	 * Viewer whose selection picks the target and whose contents give the diagram when no operator
	 * node is selected; set once in the constructor.
	 */
	private GraphicalViewer graphicalViewer;

	public AddOperatorNodeAction(GraphicalViewer graphicalViewer) {
		setText(Messages.ADD_OPERATOR_NODE_ACTION_TITLE);
		setToolTipText(Messages.ADD_OPERATOR_NODE_ACTION_TITLE);
		setImageDescriptor(UIPluginImages.OPERATOR);
		this.graphicalViewer = graphicalViewer;
	}

	public void run() {
		// Only the first selected edit part is used; any further selected parts are ignored.
		List selecteds = graphicalViewer.getSelectedEditParts();
		if (selecteds != null && selecteds.size() > 0) {
			EditPart part = (EditPart) selecteds.get(0);
			if (part instanceof CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart) {
				CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart operatorPart = (CustomizatedTreeStyleJoinSequenceOperatorNodeEditPart) part;
				CustomizatedJoinSequenceTreeStyleOperatorNode model = operatorPart
						.getCastedModel();
				CustomizatedJoinSequenceTreeStyleGraphDiagramModel parentModel = model
						.getParent();
				// The selected node is passed to the dialog together with its diagram; the answer
				// comes back through isCanceled(), getAlignment() and getResult().
				CustomizedJoinSequenceOperatorSelectionDialog dialog = new CustomizedJoinSequenceOperatorSelectionDialog(
						model, parentModel);
				dialog.open();
				// On cancel nothing has been created yet, so returning here leaves both the core
				// and the graph models untouched.
				if (dialog.isCanceled())
					return;
				ALIGNMENT alignment = dialog.getAlignment();
				IOperatorNode realModel = HintCustomizationModelFactory
						.newOperatorNodeInstance();
				// Every property from the dialog result is appended to the settings of the new
				// core node, before the alignment is looked at.
				IPropertyContainer props = dialog.getResult();
				realModel.getSettings().getAllProperties().addAll(
						props.getAllProperties());
				// LEFT makes the new core node the left child of the selected operator's core
				// model, and a connection from the new graph node (source) to the selected one
				// (target) draws that edge.
				if (ALIGNMENT.LEFT == alignment) {
					if (parentModel != null) {
						model.getRealModel().setLeft(realModel);
						CustomizatedJoinSequenceTreeStyleOperatorNode source = new CustomizatedJoinSequenceTreeStyleOperatorNode(
								realModel, parentModel);
						CustomizaedJoinSequenceTreeStyleConnection con = new CustomizaedJoinSequenceTreeStyleConnection(
								parentModel, source, model);
						// The core model list, the graph node, the core-to-graph map entry and the
						// connection are all registered before relayout() and the change event
						// run, so the layout and the listeners see the new node and edge.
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
					// RIGHT mirrors LEFT and differs only in calling setRight() on the selected
					// operator's core model.
					if (parentModel != null) {
						model.getRealModel().setRight(realModel);
						CustomizatedJoinSequenceTreeStyleOperatorNode source = new CustomizatedJoinSequenceTreeStyleOperatorNode(
								realModel, parentModel);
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
					// Any other alignment adds the node to the diagram with no link to the
					// selected operator and no connection.
					if (parentModel != null) {
						CustomizatedJoinSequenceTreeStyleOperatorNode source = new CustomizatedJoinSequenceTreeStyleOperatorNode(
								realModel, parentModel);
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
				// A selected part that is not an operator node is treated like no selection: the
				// viewer's contents must be the diagram edit part, otherwise nothing happens.
				EditPart contentPart = graphicalViewer.getContents();
				if (contentPart != null
						&& contentPart instanceof CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart) {
					CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart diagramPart = (CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart) contentPart;
					CustomizatedJoinSequenceTreeStyleGraphDiagramModel parentModel = diagramPart
							.getCastedModel();
					CustomizedJoinSequenceOperatorSelectionDialog dialog = new CustomizedJoinSequenceOperatorSelectionDialog(
							null, parentModel);
					dialog.open();
					if (dialog.isCanceled())
						return;
					ALIGNMENT alignment = dialog.getAlignment();
					IOperatorNode realModel = HintCustomizationModelFactory
							.newOperatorNodeInstance();
					IPropertyContainer props = dialog.getResult();
					realModel.getSettings().getAllProperties().addAll(
							props.getAllProperties());
					// Only ROOT adds anything here; for other alignments the core node built above
					// is dropped and the diagram stays as it was.
					if (ALIGNMENT.ROOT == alignment && parentModel != null) {
						CustomizatedJoinSequenceTreeStyleOperatorNode source = new CustomizatedJoinSequenceTreeStyleOperatorNode(
								realModel, parentModel);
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
			// With nothing selected, the same root-only path runs as for a non-operator selection.
			EditPart contentPart = graphicalViewer.getContents();
			if (contentPart != null
					&& contentPart instanceof CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart) {
				CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart diagramPart = (CustomizatedTreeStyleJoinSequenceGraphDiagramEditPart) contentPart;
				CustomizatedJoinSequenceTreeStyleGraphDiagramModel parentModel = diagramPart
						.getCastedModel();
				CustomizedJoinSequenceOperatorSelectionDialog dialog = new CustomizedJoinSequenceOperatorSelectionDialog(
						null, parentModel);
				dialog.open();
				if (dialog.isCanceled())
					return;
				ALIGNMENT alignment = dialog.getAlignment();
				IOperatorNode realModel = HintCustomizationModelFactory
						.newOperatorNodeInstance();
				IPropertyContainer props = dialog.getResult();
				realModel.getSettings().getAllProperties().addAll(
						props.getAllProperties());
				if (ALIGNMENT.ROOT == alignment && parentModel != null) {
					CustomizatedJoinSequenceTreeStyleOperatorNode source = new CustomizatedJoinSequenceTreeStyleOperatorNode(
							realModel, parentModel);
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
