/*
 * Opens the operator dialog and, when the user keeps a root placement, builds a new operator node
 * whose settings receive the properties the dialog returned. The node is wrapped in a graph node
 * and added to the diagram. execute builds the node once and calls redo, which adds the real
 * model, the graph node and their map entry, then relays out and fires a model change. undo
 * removes the same three entries in the same way.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.commands;

import com.ibm.datatools.dsoe.vph.common.ui.dialogs.CustomizedJoinSequenceOperatorSelectionDialog;
import com.ibm.datatools.dsoe.vph.common.ui.dialogs.CustomizedJoinSequenceOperatorSelectionDialog.ALIGNMENT;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;

import org.eclipse.gef.commands.Command;

/**
 * Adds a join operator as a new root of the user defined join sequence (from the diagram's popup
 * bar): the operator dialog gives its join method and settings. Undone, the operator is taken away.
 */
public class CreateTreeStyleJoinSequenceOperatorCommand extends Command
{

	private IHintCustomizationModel hintModel = null;

	/**
	 * The diagram that receives the new operator; canExecute only checks it is non-null.
	 */
	private CustomizatedJoinSequenceTreeStyleGraphDiagramModel model = null;

	/**
	 * Stays null when the dialog is canceled or another alignment is chosen, which makes redo and
	 * undo no-ops.
	 */
	private CustomizatedJoinSequenceTreeStyleOperatorNode node = null;

	public CreateTreeStyleJoinSequenceOperatorCommand(IHintCustomizationModel hintModel,
			CustomizatedJoinSequenceTreeStyleGraphDiagramModel model)
	{
		this.hintModel = hintModel;
		this.model = model;
	}

	public boolean canExecute()
	{
		return model != null;
	}

	public void execute()
	{
		CustomizedJoinSequenceOperatorSelectionDialog dialog = new CustomizedJoinSequenceOperatorSelectionDialog(null, model);
		dialog.open();
		// Only the ROOT alignment is handled here; every other choice leaves the diagram
		// unchanged.
		if (dialog.isCanceled() || dialog.getAlignment() != ALIGNMENT.ROOT)
			return;
		IOperatorNode realModel = HintCustomizationModelFactory.newOperatorNodeInstance();
		// A null result leaves the new operator with the settings the factory gave it; otherwise
		// each returned property is appended to those settings.
		IPropertyContainer props = dialog.getResult();
		if (props != null)
			realModel.getSettings().getAllProperties().addAll(props.getAllProperties());
		node = new CustomizatedJoinSequenceTreeStyleOperatorNode(realModel, model);
		redo();
	}

	public void redo()
	{
		if (node == null)
			return;
		// The same three-part bookkeeping as undo: real model list, graph nodes, and the
		// model-to-node map.
		model.getRealModels().add(node.getRealModel());
		model.addCustomizaedJoinSequenceTreeStyleGraphNode(node);
		model.getNodeMaps().put(node.getRealModel(), node);
		// Relayout comes before the notification, so listeners react to the placed tree.
		model.relayout();
		model.getContext().fireHintCustomizationModelChange();
	}

	public void undo()
	{
		if (node == null)
			return;
		model.getRealModels().remove(node.getRealModel());
		model.getNodes().remove(node);
		model.getNodeMaps().remove(node.getRealModel());
		model.relayout();
		model.getContext().fireHintCustomizationModelChange();
	}
}
