package com.ibm.datatools.metadata.mapping.scenario.rdb.actions;

import com.ibm.datatools.metadata.mapping.edit.action.MappingAction;
import com.ibm.datatools.metadata.mapping.edit.command.TrimMappingGroupCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.DesignViewer;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.scenario.rdb.MappingScenarioRDBResources;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * This action is the used by the MappingEditor to trim the
 * endpoints of mapping groups.
 * 
 */
public class TrimMappingGroupAction extends MappingAction
{
	
	/*
	 * Strings
	 */
	
	public final static String TRIM_MAPPING_GROUP_TEXT = 
		MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_TRIMMAPPINGGROUP;
	
	/**
	 * Label comes from the resource bundle and the tooltip repeats it; the icon is looked up in
	 * the editor plug-in.
	 */
	public TrimMappingGroupAction()
	{
		super (TRIM_MAPPING_GROUP_TEXT);
		this.setImageDescriptor(MSLEditorPlugin.getPlugin().getImageDescriptor("clcl16/remove_unused"));
		this.setToolTipText(this.getText());
	} // constructor

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.edit.action.MappingAction#run()
	 */
	public void run()
	{
		// Any other kind of editor leaves this action doing nothing.
		if (editorPart instanceof MappingEditor)
		{
			
			// can't just fire a single trim because that will trigger 
			// a command handler refresh and we'll lose the rest of the list
			CompoundCommand multiTrimCommand = new CompoundCommand();			

			MappingEditor mme = (MappingEditor) editorPart;
			
			// check to make sure that all selected items are set mappings
			List selectedSetMappings = new ArrayList();
			// Walks the displayed mappings and asks the selection manager about each, so selected
			// items that are not on display are neither checked nor trimmed.
			for (Iterator itr = mme.getMappingLineViewer().getMappingsToDisplay().iterator(); itr.hasNext();)
			{
				MSLMapping mmapping = (MSLMapping) itr.next();
								
				if (mme.getSelectionManager().isSelected(mmapping))
				{
					// The cast through Object compiles for any editor but throws at run time
					// unless the editor really is an MSLEditor.
					if (((MSLEditor) (Object) mme).isSetMapping(mmapping))
					{
						selectedSetMappings.add(mmapping);
					}
					else
					{	// if the selection contains _any_ non-set mapping then no action
						
						// exit gracefully
						return;
					}
				}
			}						

			/*
			 * For each selected set mapping we need to issue a 'trim mapping group' command
			 */
			if (selectedSetMappings.size() > 0)
			{
				for (Iterator itr = selectedSetMappings.iterator(); itr.hasNext();)
				{		
					MSLMapping mapping = (MSLMapping) itr.next();

					// depending on the type of the trim target we need either or all of the 
					// path(s) that are in use
					Collection paths = ((MSLEditor) (Object) mme).canTrim(mapping.getSpecification());
					if (paths != null && !paths.isEmpty())	
					{
						List sourcePaths = new ArrayList();
						List targetPaths = new ArrayList();
						
						for (Iterator trimItr = paths.iterator(); trimItr.hasNext();)
						{
							Object mPath = trimItr.next();
							
							// Inputs are checked first, so a path listed on both sides is trimmed
							// as a source; a path on neither side is dropped.
							if (mapping.getSpecification().getInputs().contains(mPath))
							{
								sourcePaths.add(mPath);
							}
							else if (mapping.getSpecification().getOutputs().contains(mPath))
							{
								targetPaths.add(mPath);
							}											
						}
						
						// create and append the command
						TrimMappingGroupCommand trimCommand =
								new TrimMappingGroupCommand(mapping, sourcePaths, targetPaths, mme);					
						multiTrimCommand.append(trimCommand);
					}
				}
				// One execute gives a single undo step for every trim. If no mapping had trimmable
				// paths the compound is empty, and an empty CompoundCommand cannot execute.
				mme.getMappingDomain().getCommandStack().execute(multiTrimCommand);
			}
		}
		return;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.mapping.edit.action.MappingAction#update(org.eclipse.jface.viewers.IStructuredSelection)
	 */
	@Override
	public void update(IStructuredSelection selection)
	{
		super.update(selection);
		MappingEditor mme = (MappingEditor) editorPart;
		
		// initially enable/disable
		boolean status = false;
		// Enabled only in the mapping groups view with a set mapping selected, and as soon as one
		// selected group has something to trim; run is stricter and does nothing if any non-set
		// mapping is selected.
		if (((MSLEditor) (Object) mme).getViewContextNumber() == DesignViewer.mappingGroupsView && setMappingSelected)
		{
			for (Iterator itr = this.selectedMappingGroups.iterator(); itr.hasNext();)
			{
				MSLMapping mMapping = (MSLMapping) itr.next();
				
				// check if paths can be trimmed for this mapping
				Collection paths = ((MSLEditor) (Object) mme).canTrim(mMapping.getSpecification());
				if (paths != null && !paths.isEmpty())	
				{
					status = true;
					break;
				}
			}	
		}
		this.setEnabled(status);
		return;
	}	
	
} // TrimMappingGroupAction
