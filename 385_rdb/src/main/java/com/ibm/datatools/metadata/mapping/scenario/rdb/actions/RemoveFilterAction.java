/*
 * Removes the filter conditions from the specification of each selected mapping, using one
 * compound command on the editing domain's stack. For each mapping it collects the refinements
 * that are MSLCondition but not MSLJoin, so joins are kept, and appends one RemoveCommand. The
 * update method enables the action when setMappingSelected holds and the base scan found a
 * condition refinement.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.actions;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.model.MSLCondition;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.scenario.rdb.MappingScenarioRDBResources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.jface.viewers.IStructuredSelection;

public class RemoveFilterAction extends MappingRefinementAction
{
	

	public RemoveFilterAction()
	{
		super( MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_REMOVE );
        setToolTipText( MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_REMOVE );
	}

	public void run()
	{
		if (editorPart instanceof MappingEditor)
        {
            MappingEditor mappingEditor = (MappingEditor)editorPart;
			// Every selected element is cast to MSLMapping and must have a specification. Any
			// other element throws during the loop.
			IStructuredSelection selection = (IStructuredSelection)mappingEditor.getSelection();
            CompoundCommand compound = new CompoundCommand();
            
            // remove all conditions that are not joins
            for ( Iterator iter = selection.iterator(); iter.hasNext(); )
            {
                MSLMapping mapping = (MSLMapping)iter.next();
                List refinements = mapping.getSpecification().getRefinements();
                // Collected into a separate list, so the refinements list is changed only when the
                // command executes, not during this scan.
                List deleteableRefinements = new ArrayList(1);
                for ( Iterator iterator = refinements.iterator(); iterator.hasNext(); )
                {
                    Object obj = iterator.next();
                    if (obj instanceof MSLCondition &&    // we must remove all conditions, not just the first condition 
                        !(obj instanceof MSLJoin))
                    {
                        deleteableRefinements.add(obj);
                    }
                }
                // A command is appended for every mapping, including mappings that have no
                // filters, whose command gets an empty collection.
                compound.append(RemoveCommand.create(
                    mappingEditor.getEditingDomain(),
                    mapping.getSpecification(),
                    MSLPackage.eINSTANCE.getMSLMappingSpecification_Refinements(),
                    deleteableRefinements));
            }
            
            // Skips execution when the selection was empty and nothing was appended.
            if (!compound.isEmpty())
            {
                // The whole compound runs as a single command, so one undo restores the filters on
                // all selected mappings.
                mappingEditor.getEditingDomain().getCommandStack().execute(compound);
            }
		}

	}

	public void update( IStructuredSelection selection )
	{
		super.update( selection );
        // Unlike ChangeFilterAction, this does not check for a logical model resource or for SQL
        // generation.
        setEnabled( setMappingSelected && filterAvailable );
	}
}
