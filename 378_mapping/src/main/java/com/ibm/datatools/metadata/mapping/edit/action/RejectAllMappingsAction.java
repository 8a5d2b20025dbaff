/*
 * Rejects every discovered mapping line currently shown by the editor's mapping line viewer. It
 * builds one RejectMappingCommand per discovered line, preceded by a bookmark removal when that
 * line's specification has bookmarks. All of them collect in a discovery compound command with its
 * own progress and undo-progress messages. The result is executed on the editor's command stack,
 * unwrapped when it holds a single command.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.edit.command.bookmarks.RemoveBookmarkCommand;
import com.ibm.datatools.metadata.mapping.edit.command.discover.DiscoveryCompoundCommand;
import com.ibm.datatools.metadata.mapping.edit.command.discover.RejectMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.ui.util.BookmarkUtility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * RejectAllMappingsAction.java.
 */
public class RejectAllMappingsAction extends MappingAction {

	private static final String REJECT_ALL_MAPPINGS_TEXT = 
		MappingUIResources.MAPPING_EDITOR_ACTIONS_REJECTALLMAPPINGS; 
	
	public RejectAllMappingsAction() {
		super(REJECT_ALL_MAPPINGS_TEXT);
		setImageDescriptor(MSLEditorPlugin.getPlugin().getImageDescriptor("clcl16/reject_all_mappings")); //$NON-NLS-1$
		setToolTipText(getText());
	}

	public void run() {
		
		if(editorPart instanceof MappingEditor){
			DiscoveryCompoundCommand rejectAllCompoundCommand = new DiscoveryCompoundCommand(
					REJECT_ALL_MAPPINGS_TEXT, null, (MappingEditor)editorPart, 
					MappingUIResources.MAPPING_EDITOR_COMMANDS_REJECTALL_PROGRESS_RUNNING, 
					MappingUIResources.MAPPING_EDITOR_COMMANDS_REJECTALL_UNDO_PROGRESS_RUNNING);
			// Holds the most recent reject command. It stays null only when no displayed line was
			// a discovered one.
			RejectMappingCommand rejectMappingCommand = null;
			MappingEditor mappingEditor = (MappingEditor)editorPart;

			List mappings = new ArrayList();
			Iterator it = mappingEditor.getMappingLineViewer().getMappingsToDisplay().iterator();
			while(it.hasNext()){
				MSLMapping mslMapping = (MSLMapping)it.next();
				// Lines that were not found by discovery are left untouched.
				if(DiscoveryHelper.isDiscoveredLine(mslMapping)){
					mappings.add(mslMapping);
					// A bookmark removal goes into the compound just before the reject command for
					// the same mapping.
					if (BookmarkUtility.hasBookmarks(mslMapping.getSpecification())){
						RemoveBookmarkCommand removeBMCommand = new RemoveBookmarkCommand(mappingEditor, mslMapping.getSpecification());
						rejectAllCompoundCommand.append(removeBMCommand);
					}
					
					rejectMappingCommand = new RejectMappingCommand(mappingEditor, mslMapping, false);
					rejectAllCompoundCommand.append(rejectMappingCommand);
				}
			}
			
			// No discovered lines means no command is executed, so nothing is added to the undo
			// history.
			if(rejectMappingCommand == null){
				return;
			}
			
			// A size of 1 means one discovered line without bookmarks, so the lone reject command
			// runs directly. One line with a bookmark gives size 2, and the compound is executed
			// instead.
			if (rejectAllCompoundCommand.getCommandList().size() == 1){    	    	
				mappingEditor.getMappingDomain().getCommandStack().execute(rejectMappingCommand);
			}
			else {    	    	
				mappingEditor.getMappingDomain().getCommandStack().execute(rejectAllCompoundCommand);
			}
		}
	}
	
}
