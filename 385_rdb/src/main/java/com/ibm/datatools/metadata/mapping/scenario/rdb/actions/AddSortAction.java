package com.ibm.datatools.metadata.mapping.scenario.rdb.actions;

import com.ibm.datatools.metadata.mapping.edit.action.expression.ExpressionBuilderUtil;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.scenario.rdb.MappingScenarioRDBResources;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * An action which opens the dialog for adding a sort to the selected mapping.
 */
public class AddSortAction extends MappingRefinementAction {

	/**
	 * <p>Constructs a new action.</p>
	 */
	public AddSortAction() {
		super(MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_ADD);
		setToolTipText(MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_ADD);
	}

	/**
	 * <p>Performs the action.</p>
	 */
	public void run() {
		if (editorPart instanceof MappingEditor) {
			MappingEditor editor = (MappingEditor) editorPart;
			MSLMapping mapping    = getMapping();
			// Uses the site shell as dialog parent rather than the display's active shell.
			ExpressionBuilderUtil.openSortDialog(mapping, editorPart.getSite().getShell(), editor.getEditingDomain(),
					MappingScenarioRDBResources.MAPPING_EDITOR_SORT_ADD_TITLE,
					MappingScenarioRDBResources.MAPPING_EDITOR_SORT_ADD_DESCRIPTION);
		}
	}
	
	/**
	 * <p>Called by the framework to update the selection of the action command.</p>
	 */
	public void update(IStructuredSelection selection) {
		super.update(selection);
		// Same guard as AddFilterAction, but checks for an existing sort instead of a filter.
		setEnabled(setMappingSelected && exactlyOneMappingSelected && !sortAvailable && !mappingModelContainsLogicalModelResource && 
				generateSQL);
	}	
	
	/**
	 * Assumes the first selected element is an MSLMapping; update enables the action only when
	 * exactly one set mapping is selected.
	 */
	private MSLMapping getMapping() {
		IStructuredSelection selection = (IStructuredSelection) ((MappingEditor) editorPart).getSelection();
		return (MSLMapping) selection.getFirstElement();
	}

}
