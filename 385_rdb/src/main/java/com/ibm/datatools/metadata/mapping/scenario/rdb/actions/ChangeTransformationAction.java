/*
 * Edits the transformation of a single selected mapping and chooses the dialog from that mapping's
 * inputs. With no inputs it opens the constant-input dialog; otherwise it opens the transformation
 * dialog. The update method combines the base refinement scan with the inherited flags for
 * accepted mappings, so the action is enabled only for exactly one accepted mapping whose
 * specification has a function refinement.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.actions;

import com.ibm.datatools.metadata.mapping.edit.action.expression.ExpressionBuilderUtil;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.scenario.rdb.MappingScenarioRDBResources;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;

public class ChangeTransformationAction extends MappingRefinementAction
{
    
    public ChangeTransformationAction()
    {
        super( MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_CHANGE );
        setToolTipText( MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_CHANGE );
    }

    public void run()
    {
        if (editorPart instanceof MappingEditor)
        {
            MappingEditor mappingEditor = (MappingEditor)editorPart;
            IStructuredSelection selection = (IStructuredSelection)mappingEditor.getSelection();
            // selection will have a single MSLMapping to display transform for
            List<?> inputs = ((MSLMapping)selection.getFirstElement()).getInputs();
            // A mapping with no source inputs has nothing to transform, so its value is edited as
            // a constant through the dialog with the add title and description.
            if (inputs.isEmpty())
            {
            	ExpressionBuilderUtil.openConstantInputDialog(
                        editorPart.getSite().getShell(),
                        selection,
                        mappingEditor.getEditingDomain(),
                        MappingScenarioRDBResources.MAPPING_EDITOR_CONSTANTINPUT_ADD_TITLE,
                        MappingScenarioRDBResources.MAPPING_EDITOR_CONSTANTINPUT_ADD_DESCRIPTION
                      );    
            } else
            {
                ExpressionBuilderUtil.openTransformationDialog(
                        editorPart.getSite().getShell(),
                        selection,
                        mappingEditor.getEditingDomain(),
                        MappingScenarioRDBResources.MAPPING_EDITOR_TRANSFORMATION_CHANGE_TITLE,
                        MappingScenarioRDBResources.MAPPING_EDITOR_TRANSFORMATION_CHANGE_DESCRIPTION
                      );
            }
        }
    }
    
    public void update( IStructuredSelection selection )
    {
        super.update( selection );
    	// Unlike the other change actions, this requires setMappingSelected to be false and
    	// exactly one accepted selected mapping. For example, two accepted mappings give a count
    	// of 2 and disable the action even when both have functions.
    	setEnabled( ( !selectedMappingsAreUnacceptedMappings && !setMappingSelected && (acceptedSelectedMappingCount == 1) && transformAvailable ) &&
                    generateSQL &&
                    !mappingModelContainsLogicalModelResource );
    }
 
}
