package com.ibm.datatools.metadata.mapping.scenario.rdb.actions;

import com.ibm.datatools.metadata.mapping.edit.action.expression.ExpressionBuilderUtil;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.scenario.rdb.MappingScenarioRDBResources;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * An action which opens the dialog for adding a filter to the selected mapping.
 */
public class AddFilterAction extends MappingRefinementAction {

	/**
	 * <p>Constructs a new action.</p>
	 */
	public AddFilterAction() {
		super(MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_ADD);
		setToolTipText(MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_ADD);
	}

	/**
	 * <p>Performs the action.</p>
	 */
	public void run() {
		// Does nothing unless the active editor is a MappingEditor.
		if (editorPart instanceof MappingEditor) {
			MappingEditor editor = (MappingEditor) editorPart;
			// this is selecting the mapping
			IStructuredSelection selection = (IStructuredSelection) editor.getSelection();
			// The dialog works on the whole editor selection, which update has already narrowed
			// down to a single set mapping.
			ExpressionBuilderUtil.openConditionDialog(Display.getDefault().getActiveShell(), selection, editor.getEditingDomain(),
					MappingScenarioRDBResources.MAPPING_EDITOR_FILTER_ADD_TITLE,
					MappingScenarioRDBResources.MAPPING_EDITOR_FILTER_ADD_DESCRIPTION);
		}
	}
	
	/**
	 * <p>Called by the framework to update the selection of the action command.</p>
	 */
	public void update(IStructuredSelection selection) {
		super.update(selection);		
		// Enabled only when exactly one set mapping is selected, it has no filter yet, the model
		// holds no logical model resource, and SQL generation is on.
		setEnabled(setMappingSelected && exactlyOneMappingSelected && !filterAvailable && !mappingModelContainsLogicalModelResource && 
				generateSQL);
	}	
}
