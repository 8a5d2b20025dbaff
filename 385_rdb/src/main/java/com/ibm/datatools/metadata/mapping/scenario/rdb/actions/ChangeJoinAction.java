/*
 * Opens the join dialog for the selected mapping so the user can edit its join, passing the
 * editor's shell and editing domain. The update method decides whether the action is enabled. It
 * first runs the refinement scan in MappingRefinementAction, which resets and recomputes
 * joinAvailable, the logical-model flag and the SQL-generation flag. It then requires all of them
 * together with the inherited setMappingSelected flag.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.actions;

import com.ibm.datatools.metadata.mapping.edit.action.expression.ExpressionBuilderUtil;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.scenario.rdb.MappingScenarioRDBResources;

import org.eclipse.jface.viewers.IStructuredSelection;

public class ChangeJoinAction extends MappingRefinementAction
{
    
    public ChangeJoinAction()
    {
        super( MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_CHANGE );
        setToolTipText( MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_CHANGE );
    }

    public void run()
    {
        // Does nothing when the active part is not a MappingEditor, because the selection and the
        // editing domain are read from that type.
        if (editorPart instanceof MappingEditor)
        {
            MappingEditor mappingEditor = (MappingEditor)editorPart;
            IStructuredSelection selection = (IStructuredSelection)mappingEditor.getSelection();
            // selection will have a single MSLMapping to display join for
            ExpressionBuilderUtil.openJoinDialog(
                editorPart.getSite().getShell(),
                selection,
                mappingEditor.getEditingDomain(),
                MappingScenarioRDBResources.MAPPING_EDITOR_JOIN_CHANGE_TITLE,
                MappingScenarioRDBResources.MAPPING_EDITOR_JOIN_CHANGE_DESCRIPTION
            );
        }
    }
    
    public void update( IStructuredSelection selection )
    {
        // Must run first, because it resets and recomputes the flags read on the next line.
        super.update( selection );
        // Enabled only when the selection has an existing join refinement and the root
        // specification has no logical model resource and generates SQL.
        setEnabled( setMappingSelected && 
                    joinAvailable  &&
                    !mappingModelContainsLogicalModelResource &&
                    generateSQL);
    }
    
}
