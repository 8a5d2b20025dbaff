/*
 * Opens the sort dialog for the selected mapping so the user can edit its sort order. Unlike the
 * filter and join actions, it passes the mapping object itself, which getMapping takes from the
 * editor selection, rather than the whole selection. The update method first runs the base
 * refinement scan and then requires sortAvailable, no logical model resource and SQL generation.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.actions;

import com.ibm.datatools.metadata.mapping.edit.action.expression.ExpressionBuilderUtil;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.scenario.rdb.MappingScenarioRDBResources;

import org.eclipse.jface.viewers.IStructuredSelection;

public class ChangeSortAction extends MappingRefinementAction
{
    
    public ChangeSortAction()
    {
        
        super( MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_CHANGE );
        setToolTipText( MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_CHANGE );
    }
    
    public void run()
    {
        // The check on the type of editorPart also protects the unchecked cast inside getMapping,
        // which is called only from here.
        if (editorPart instanceof MappingEditor)
        {
            MappingEditor mappingEditor = (MappingEditor)editorPart;
            // selection will have a single MSLMapping to display sort for
            ExpressionBuilderUtil.openSortDialog(
                getMapping(),
                editorPart.getSite().getShell(),
                mappingEditor.getEditingDomain(),
                MappingScenarioRDBResources.MAPPING_EDITOR_SORT_CHANGE_TITLE,
                MappingScenarioRDBResources.MAPPING_EDITOR_SORT_CHANGE_DESCRIPTION
            );
        }
    }
    
    public void update( IStructuredSelection selection )
    {
        // Must run first, because it resets and recomputes sortAvailable and the other flags read
        // on the next line.
        super.update( selection );
        setEnabled( setMappingSelected &&
                    sortAvailable &&
                    !mappingModelContainsLogicalModelResource &&
                    generateSQL);
    }
    
    /**
     * Takes the first element of the editor's selection and casts it to MSLMapping. An empty
     * selection returns null, and a first element of another type throws ClassCastException.
     */
    private MSLMapping getMapping()
    {
        IStructuredSelection selection = (IStructuredSelection)((MappingEditor)editorPart).getSelection();
        MSLMapping map = (MSLMapping)selection.getFirstElement();
        return map;
    }
}
