package com.ibm.datatools.metadata.mapping.scenario.rdb.actions;

import com.ibm.datatools.metadata.mapping.edit.action.expression.ExpressionBuilderUtil;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.scenario.rdb.MappingScenarioRDBResources;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * An action which opens the dialog for adding a transformation, or a constant
 * input when the mapping has no inputs, to the selected mapping.
 */
public class AddTransformationAction extends MappingRefinementAction {

	/**
	 * <p>Constructs a new action.</p>
	 */
	public AddTransformationAction() {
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
			MSLMapping mapping = (MSLMapping) selection.getFirstElement();
			// A mapping with no inputs takes a constant value instead of a transformation.
			if(mapping.getInputs().isEmpty())
				ExpressionBuilderUtil.openConstantInputDialog(Display.getDefault().getActiveShell(), selection,editor.getEditingDomain(),MappingScenarioRDBResources.MAPPING_EDITOR_CONSTANTINPUT_ADD_TITLE,MappingScenarioRDBResources.MAPPING_EDITOR_CONSTANTINPUT_ADD_DESCRIPTION);
			else
				ExpressionBuilderUtil.openTransformationDialog(Display.getDefault().getActiveShell(), selection, editor.getEditingDomain(),
					MappingScenarioRDBResources.MAPPING_EDITOR_TRANSFORMATION_ADD_TITLE, MappingScenarioRDBResources.MAPPING_EDITOR_TRANSFORMATION_ADD_DESCRIPTION);
		}
	}
	
	/**
	 * <p>Called by the framework to update the selection of the action command.</p>
	 */
	public void update(IStructuredSelection selection) {
		super.update(selection);

		// Needs exactly one accepted, non-set mapping that has no transformation yet, with no
		// unaccepted mapping in the selection, SQL generation on, and no logical model resource.
		setEnabled(!selectedMappingsAreUnacceptedMappings && generateSQL && !setMappingSelected && acceptedSelectedMappingCount == 1 && exactlyOneMappingSelected &&
				!transformAvailable && !mappingModelContainsLogicalModelResource); 
	}	
	
}
