/*
 * Clears the sorts on each selected mapping by building one command per mapping through a SortRoot
 * working object. All these commands run together as one compound command on the editing domain's
 * stack. Unlike the other remove actions, it does not filter refinements itself and delegates the
 * removal to SortRoot.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.actions;

import com.ibm.datatools.metadata.mapping.edit.action.sort.SortRoot;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.scenario.rdb.MappingScenarioRDBResources;

import java.util.Iterator;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.jface.viewers.IStructuredSelection;

public class RemoveSortAction extends MappingRefinementAction
{
	

	public RemoveSortAction()
	{
		super( MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_REMOVE );
        setToolTipText( MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_REMOVE );
	}
	
	public void run()
	{
		if (editorPart instanceof MappingEditor)
        {
            MappingEditor mappingEditor = (MappingEditor)editorPart;
			IStructuredSelection selection = (IStructuredSelection)mappingEditor.getSelection();
            CompoundCommand compound = new CompoundCommand();
            
            for ( Iterator iter = selection.iterator(); iter.hasNext(); )
            {
                // Every selected element is cast to MSLMapping, so any other element throws here.
                MSLMapping mapping = (MSLMapping)iter.next();
                SortRoot workingObject = new SortRoot(mapping);
                // The command is requested only after removeAllSorts, so it is built from the
                // working object's state after that call.
                workingObject.removeAllSorts();
                compound.append(workingObject.getCommand(mappingEditor.getEditingDomain()));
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
        // Enabled when setMappingSelected holds and the base scan found an MSLSort. No
        // logical-model or SQL-generation check is made.
        setEnabled( setMappingSelected && sortAvailable );
	}

}
