/*
 * Removes every MSLFunction refinement from the specification of each selected mapping, using one
 * undoable compound command on the editing domain's stack. The update method reuses the enablement
 * rule of ChangeTransformationAction without its SQL-generation and logical-model checks. The run
 * method still loops over every selected element.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.actions;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.model.MSLFunction;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.scenario.rdb.MappingScenarioRDBResources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.jface.viewers.IStructuredSelection;

public class RemoveTransformationAction extends MappingRefinementAction
{
	

	public RemoveTransformationAction()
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
            
            // remove all functions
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
                    if (obj instanceof MSLFunction)
                    {
                        deleteableRefinements.add(obj);
                    }
                }
                // A command is appended for every mapping, including mappings that have no
                // functions, whose command gets an empty collection.
                compound.append(RemoveCommand.create(
                    mappingEditor.getEditingDomain(),
                    mapping.getSpecification(),
                    MSLPackage.eINSTANCE.getMSLMappingSpecification_Refinements(),
                    deleteableRefinements));
            }
            
            // Skips execution when the selection was empty and nothing was appended.
            if (!compound.isEmpty())
            {
                mappingEditor.getEditingDomain().getCommandStack().execute(compound);
            }
		}

	}

	public void update( IStructuredSelection selection )
	{
		super.update( selection );
        // Requires setMappingSelected to be false and exactly one accepted selected mapping with a
        // function. For example, one accepted mapping whose refinements include an MSLFunction
        // enables the action.
        setEnabled( !selectedMappingsAreUnacceptedMappings && !setMappingSelected && (acceptedSelectedMappingCount == 1) && transformAvailable );
	}
}
