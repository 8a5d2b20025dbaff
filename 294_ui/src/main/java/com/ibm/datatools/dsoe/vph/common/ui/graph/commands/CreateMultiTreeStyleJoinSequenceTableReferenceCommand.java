/*
 * Opens the table reference dialog for the diagram's query block. Only when the user keeps a root
 * placement and picks a table does it build a new table reference node carrying that table's
 * identifier and add it to the diagram. execute creates the node and then hands off to redo, so
 * the first run and every redo take the same path. undo reverses the same three collections and
 * then relays out and notifies, just as redo does.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.commands;

import com.ibm.datatools.dsoe.vph.common.ui.dialogs.CustomizedJoinSequenceTableReferenceSelectionDialog;
import com.ibm.datatools.dsoe.vph.common.ui.dialogs.CustomizedJoinSequenceTableReferenceSelectionDialog.ALIGNMENT;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleTableRederenceNode;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;

import org.eclipse.gef.commands.Command;

/**
 * Adds a table reference of the query block as a new root of the user defined join sequence (from
 * the diagram's popup bar), chosen in the table reference dialog. Undone, it is taken away.
 */
public class CreateMultiTreeStyleJoinSequenceTableReferenceCommand extends Command
{

	/**
	 * The diagram that receives the new root; canExecute only requires that it is non-null.
	 */
	private CustomizatedJoinSequenceTreeStyleGraphDiagramModel model = null;

	/**
	 * Set by execute only when a table was chosen; after a cancel or a non-root choice it stays
	 * null, and redo and undo then do nothing.
	 */
	private CustomizatedJoinSequenceTreeStyleTableRederenceNode node = null;

	public CreateMultiTreeStyleJoinSequenceTableReferenceCommand(CustomizatedJoinSequenceTreeStyleGraphDiagramModel model)
	{
		this.model = model;
	}

	public boolean canExecute()
	{
		return model != null;
	}

	public void execute()
	{
		CustomizedJoinSequenceTableReferenceSelectionDialog dialog = new CustomizedJoinSequenceTableReferenceSelectionDialog(
				null, model, model.getRealModel().getQbno());
		dialog.open();
		// Any alignment other than ROOT ends the command without a change, so the stack keeps a
		// command whose redo and undo are no-ops.
		if (dialog.isCanceled() || dialog.getAlignment() != ALIGNMENT.ROOT)
			return;
		ITableReferenceNodeInExistingAccessPlan table = dialog.getSelectedTableReference();
		if (table == null)
			return;
		// The customization node gets only the identifier copied from the selected table; the plan
		// table itself is handed to the graph node alongside it.
		ITableReferenceNode realModel = HintCustomizationModelFactory.newTableReferenceNodeInstance();
		realModel.setTableReferenceIdentifier(table.getTableReferenceIdentifier());
		node = new CustomizatedJoinSequenceTreeStyleTableRederenceNode(realModel, table, model);
		redo();
	}

	public void redo()
	{
		if (node == null)
			return;
		// The real model list, the graph node list and the map from real model to graph node must
		// stay in step; undo removes from the same three.
		model.getRealModels().add(node.getRealModel());
		model.addCustomizaedJoinSequenceTreeStyleGraphNode(node);
		model.getNodeMaps().put(node.getRealModel(), node);
		// The layout is recomputed before the change event, so listeners see the tree in its new
		// place.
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
