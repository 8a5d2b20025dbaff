package com.ibm.datatools.metadata.mapping.scenario.rdb.actions;

import com.ibm.datatools.metadata.mapping.edit.action.expression.ExpressionBuilderUtil;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.scenario.rdb.MappingScenarioRDBResources;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * An action which opens the dialog for adding a join to the selected mapping.
 */
public class AddJoinAction extends MappingRefinementAction {

	/**
	 * <p>Constructs a new action.</p>
	 */
	public AddJoinAction() {
		super(MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_ADD);
		setToolTipText(MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_ADD);
	}

	/**
	 * <p>Performs the action.</p>
	 */
	public void run() {
		if (editorPart instanceof MappingEditor) {
			MappingEditor editor = (MappingEditor) editorPart;
			// this is selecting the mapping
			IStructuredSelection selection = (IStructuredSelection) editor.getSelection();
			ExpressionBuilderUtil.openJoinDialog(Display.getDefault().getActiveShell(), selection, editor.getEditingDomain(),
					MappingScenarioRDBResources.MAPPING_EDITOR_JOIN_ADD_TITLE,
					MappingScenarioRDBResources.MAPPING_EDITOR_JOIN_ADD_DESCRIPTION);
		}
	}
	
	/**
	 * <p>Called by the framework to update the selection of the action command.</p>
	 */
	public void update(IStructuredSelection selection) {
		super.update(selection);
		// A join requires more than one source leg; unlike filter and sort, this check does not
		// demand exactly one selected mapping.
		setEnabled(setMappingSelected && !joinAvailable && sourceLegCount > 1 && !mappingModelContainsLogicalModelResource && 
				generateSQL);
	}	
}
