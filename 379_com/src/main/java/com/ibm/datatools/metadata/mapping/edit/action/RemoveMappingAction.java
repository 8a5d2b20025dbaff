/*
 * Removes the mappings and mapping groups selected in the editor's mapping line view, or rejects
 * selected discovered mappings; run picks the mode by comparing the action's current text, which
 * update sets from the selection. In remove mode it gathers the selected lines and expands
 * selected groups into their nested mappings. It then queues bookmark and mapping removals in one
 * compound command, optionally adds groups left empty after asking the user, and executes it.
 * Afterwards it removes parent conditions that no longer check as valid. In reject mode each
 * selected discovered line gets a reject command, preceded by a bookmark removal where needed.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.exprbuilder.ui.sourceviewer.IFieldProposalProvider;
import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.edit.action.expression.ExpressionBuilderUtil;
import com.ibm.datatools.metadata.mapping.edit.command.RemoveMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.command.bookmarks.RemoveBookmarkCommand;
import com.ibm.datatools.metadata.mapping.edit.command.discover.DiscoveryCompoundCommand;
import com.ibm.datatools.metadata.mapping.edit.command.discover.RejectMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.DesignViewer;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLCondition;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ViewProviderFieldProposalProvider;
import com.ibm.datatools.metadata.mapping.ui.util.BookmarkUtility;
import com.ibm.datatools.metadata.mapping.ui.util.MSLConditionInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Action for removing the selected mappings and mapping groups, or for
 * rejecting selected discovered mappings.
 */
public class RemoveMappingAction
  extends MappingAction {
  
  /**
   * These three labels double as mode markers: setText and run compare getText() against them with
   * equals.
   */
  public final static String REMOVE_MAPPING_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_REMOVEMAPPING;
  public final static String REMOVE_MAPPING_GROUP_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_REMOVEMAPPINGGROUP;
  public final static String REJECT_MAPPING_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_REJECTMAPPING;
  
  /**
   * Question text shown when a removal would leave mapping groups empty; being protected, it can
   * be replaced by subclasses.
   */
  protected String fRemoveMappingMessageText;
  /**
   * When true, groups left empty are removed without showing the question dialog.
   */
  protected boolean fAutoDeleteMappingGroup;

  public RemoveMappingAction() {
    super(REMOVE_MAPPING_TEXT);
    fRemoveMappingMessageText = MappingUIResources.MAPPING_EDITOR_ACTIONS_DELETE_LASTMAPPING_DIALOG;
    fAutoDeleteMappingGroup = false;
    this.setImageDescriptor(MSLEditorPlugin.getPlugin()
      .getImageDescriptor("clcl16/remove_mapping")); //$NON-NLS-1$
    this.setToolTipText(getText());
 
  }
  
  /**
   * Any text other than the two remove labels, such as REJECT_MAPPING_TEXT, selects the reject
   * icon; the text must not be null because equals is called on it.
   */
  public void setText(String text) {
  	super.setText(text);
  	if ((!text.equals(REMOVE_MAPPING_TEXT)) && (!text.equals(REMOVE_MAPPING_GROUP_TEXT))) setImageDescriptor(MSLEditorPlugin.getPlugin()
        .getImageDescriptor("clcl16/reject_disc_mapping")); //$NON-NLS-1$
  	else setImageDescriptor(MSLEditorPlugin.getPlugin()
        .getImageDescriptor("clcl16/remove_mapping")); //$NON-NLS-1$
  }

  public void run() {
  	if (editorPart instanceof MappingEditor)
  	{
  		// -------------------begin remove mapping action-----------------------
  		if ( (getText().equals(REMOVE_MAPPING_TEXT)) || 
  			 (getText().equals(REMOVE_MAPPING_GROUP_TEXT))) 	{
  			
  		    // All removals are collected here so that they execute as one command, labelled with
  		    // the current action text.
  		    CompoundCommand multiRemoveCommand = new CompoundCommand();
  		    multiRemoveCommand.setLabel(getText());
  		    
  		    
  		    MappingEditor mappingEditor = (MappingEditor)editorPart;
  		    
  		    List mappingSetsToRemove = new ArrayList();
  		    List mappingsToRemove = new ArrayList();
  		    List refinements = new ArrayList();
  		    List conditions = new ArrayList();
  		    // Reassigned for each removed mapping in the loop below; only the latest parent is
  		    // kept.
  		    Mapping mappingParent = null;
  		    
  		    // Gather all selected mapping and mapping group lines, separated
  		    // into two lists
  		    Iterator displayedIterator =
  		      mappingEditor.getMappingLineViewer().getMappingsToDisplay().
  		      iterator();
  		    while (displayedIterator.hasNext()) {
  		      Mapping mapping = (Mapping) displayedIterator.next();
  		      if (mappingEditor.getSelectionManager().isSelected(mapping)) {
  		        // Mappings for which isSetMapping is true are handled as groups and kept apart
  		        // from plain mappings.
  		        if (((MSLEditor)mappingEditor).isSetMapping(mapping))
  		          mappingSetsToRemove.add(mapping);
  		        else
  		          mappingsToRemove.add(mapping);
  		        
  		      }
  		    }
  		    
  		    // Now gather a list of all affected mapping groups which may have to be
  		    // deleted if they become empty.
  		    Set affectedMappingGroups = new HashSet();
  		    
  		    // for each mapping group found in the selection, add all of its contained
  		    // mappings to the mappingsToRemove list
  		    Iterator setIterator = mappingSetsToRemove.iterator();
  		    while (setIterator.hasNext()) {
  		      // After this loop mappingsToRemove holds the directly selected mappings followed by
  		      // the nested mappings of each selected group; entries are not de-duplicated.
  		      mappingsToRemove.addAll(((Mapping) setIterator.next()).getNested());
  		    }
  		    
  		    // now obtain a list of all mapping groups that may become empty if all
  		    // children mappings are removed
  		    Iterator removeIterator = mappingsToRemove.iterator();
  		    while (removeIterator.hasNext()) {
  		      Mapping mapping = (Mapping) removeIterator.next();
  		      
  		      // Need to remove both bookmarks and the mapping itself
  		      if ( BookmarkUtility.hasBookmarks(((MSLMapping)mapping).getSpecification())) {
  		    		RemoveBookmarkCommand remBookmarkCommand = new RemoveBookmarkCommand(mappingEditor, ((MSLMapping)mapping).getSpecification());
  		    		multiRemoveCommand.append(remBookmarkCommand);
  		      }
  		      
  		      // Plain mappings and selected groups use this three-argument constructor with true,
  		      // while the empty groups below use the two-argument form.
  		      RemoveMappingCommand removeCommand = new RemoveMappingCommand(mappingEditor, mapping, true);
  		      multiRemoveCommand.append(removeCommand);

  		      // get all conditions in the old parent
  		      mappingParent = (Mapping)mapping.eContainer();
  		      // The container is cast to MSLMapping and its specification is read, so each removed
  		      // mapping must sit inside a mapping.
  		      refinements = ((MSLMapping)mappingParent).getSpecification().getRefinements();
  		      // The conditions of every affected parent are gathered across the loop for the
  		      // later validity check.
  		      for (Iterator iterator = refinements.iterator(); iterator.hasNext();) {
					Object obj = iterator.next();
					if (obj instanceof MSLCondition) {
						// Each record pairs one removed mapping with its parent and one of the
						// parent's conditions. A parent condition is therefore recorded once for
						// every removed child, which is why removal below de-duplicates.
						MSLConditionInfo connUtility = new MSLConditionInfo((MSLMapping) mapping, (MSLMapping) mappingParent,
								(MSLCondition) obj);
						conditions.add(connUtility);
						
					}
				}
  		      
  		      // The HashSet keeps each enclosing group once, however many of its children are
  		      // removed.
  		      Mapping mappingGroup = mapping.getNestedIn();
  		      if (mappingGroup != null)
  		    	  affectedMappingGroups.add(mappingGroup);
  		      
  		    }
  		    
  		    // Remove the selected mapping groups themselves
  		    Iterator setRemoveIterator = mappingSetsToRemove.iterator();
  		    // Removals of the selected groups are appended after those of their children.
  		    while (setRemoveIterator.hasNext()) {
  		      Mapping mapping = (Mapping) setRemoveIterator.next();
  		      if (BookmarkUtility.hasBookmarks(((MSLMapping)mapping).getSpecification())) {
  		  		RemoveBookmarkCommand remBookmarkCommand = new RemoveBookmarkCommand(mappingEditor, ((MSLMapping)mapping).getSpecification());
  		  		multiRemoveCommand.append(remBookmarkCommand);
  		      }
  			  RemoveMappingCommand removeCommand = new RemoveMappingCommand(mappingEditor, mapping, true);
  		      multiRemoveCommand.append(removeCommand);

  		    }	
  		    
  		    
  		    
  		    
  			  //det what groups are to become empty
  		      List groupsThatBecomeEmpty = new ArrayList();
  		      // A group becomes empty only if every nested mapping is in mappingsToRemove. For
  		      // example, with nested A and B and only A removed, B keeps the flag false. A group
  		      // with no nested mappings also counts as empty, because the flag starts true.
  		      Iterator groupIterator = affectedMappingGroups.iterator();
  		      while (groupIterator.hasNext()) {
  		          Mapping mappingGroup = (Mapping)groupIterator.next();
  		          List nestedMappings = mappingGroup.getNested();
  		          boolean groupBecomesEmpty = true;
  		          for (Iterator iterator = nestedMappings.iterator(); iterator.hasNext();) {
  					Mapping nestedMapping = (Mapping) iterator.next();
  					if (!mappingsToRemove.contains(nestedMapping))
  						groupBecomesEmpty = false;
  				}
  		          if (groupBecomesEmpty)
  		        	  groupsThatBecomeEmpty.add(mappingGroup);
  		      }
  		   

  		    // and now determine whether we need to also remove the mapping groups
  		    // that become empty, either automatically or by asking the user
  		    boolean deleteGroups = fAutoDeleteMappingGroup;
  		      
  		    // The dialog appears only if groups are not auto-deleted, at least one group would
  		    // become empty, and no group was selected itself. If any group is selected, the
  		    // question is skipped and the empty groups stay unless fAutoDeleteMappingGroup is set.
  		    if (!deleteGroups &&(groupsThatBecomeEmpty.size() > 0)&&(mappingSetsToRemove.isEmpty())) {
  		        MessageDialog dialog = new MessageDialog(
  		            editorPart.getSite().getShell(),
  		            MappingUIResources.MAPPING_WIZARD_TITLE,
  		            null,                                              // accept the default window icon
  		            fRemoveMappingMessageText,
  		                                         // message
  		            MessageDialog.QUESTION,
  		            new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL },
  		            0);                                                // yes is the default
  		        // Button index 0 is Yes, 1 is No and 2 is Cancel. No keeps the empty groups but
  		        // still removes the mappings. Cancel or a negative result returns before anything
  		        // executes.
  		        int result = dialog.open();
  		        
  		        if (result == 0) {
  		            deleteGroups = true;
  		        }
  		        else if ((result == 2)||(result < 0)) {
  		        	return;
  		        }  
  		    }
  		    
  		    // Empty groups are appended last, each preceded by a bookmark removal if it has
  		    // bookmarks.
  		    if (deleteGroups) {
  		    	groupIterator = groupsThatBecomeEmpty.iterator();
  			      while (groupIterator.hasNext()) {
  			          Mapping mappingGroup = (Mapping)groupIterator.next();
  			    				    			  
  			          if (BookmarkUtility.hasBookmarks(((MSLMapping)mappingGroup).getSpecification())) {
  			        		    				    				    	
  			    		RemoveBookmarkCommand remBookmarkCommand = new RemoveBookmarkCommand(mappingEditor, ((MSLMapping)mappingGroup).getSpecification());
  			    		multiRemoveCommand.append(remBookmarkCommand);
  			          }
  			          
  			          RemoveMappingCommand removeCommand = new RemoveMappingCommand(mappingEditor, mappingGroup);
  			          multiRemoveCommand.append(removeCommand);

  			      }
  		    }
  		    
  		    // The whole removal runs as a single step on the mapping domain's command stack.
  		    mappingEditor.getMappingDomain().getCommandStack().execute(multiRemoveCommand);
  		    
  		    
  		    // Conditions are checked only after the removal has executed, so the check sees the
  		    // model without the removed mappings; their removal is a separate command on the
  		    // editing domain's stack.
  		    CompoundCommand compound = new CompoundCommand();
  		    
  		    // now remove the conditions that are no longer valid
  		    Set removedConditions = new HashSet();
  		    for (int i=0; i < conditions.size(); i++) {
  		    	Object obj = conditions.get(i);
  		    	
  		    	// Each RemoveCommand receives a one-element list holding only the current
  		    	// condition.
  		    	List conditionsToRemove = new ArrayList();
  		    	
	    		Boolean isValid = isValidCondition((MSLConditionInfo)obj);
	    		// Because of &&, add runs only for invalid conditions, and it returns false for
	    		// one already queued, so a condition recorded for several removed children is
	    		// removed only once.
	    		if (!isValid && removedConditions.add(((MSLConditionInfo)obj).getCondition())) {
	    			conditionsToRemove.add(((MSLConditionInfo)obj).getCondition());
	    			MSLMapping mParent = ((MSLConditionInfo)obj).getMappingParent();
	    			compound.append(RemoveCommand.create(mappingEditor.getEditingDomain(),
	    					mParent.getSpecification(),
	    					MSLPackage.eINSTANCE.getMSLMappingSpecification_Refinements(), conditionsToRemove));
	    		}
  		    }
  		    
  			// Nothing executes when every condition is still valid.
  			if (!compound.isEmpty()) {
  				mappingEditor.getEditingDomain().getCommandStack().execute(compound);
  			}
  			
  		    ((MSLEditor)mappingEditor).getSelectionManager().setSelection(new StructuredSelection(new ArrayList()));


  		}
  		else if (getText().equals(REJECT_MAPPING_TEXT))
  		{
  		    // Reject mode. The compound is labelled with the reject text. The command variable
  		    // keeps the last reject command created, so null afterwards means no discovered line
  		    // was selected.
  		    DiscoveryCompoundCommand multiRemoveCommand = new DiscoveryCompoundCommand(REJECT_MAPPING_TEXT, null, (MappingEditor)editorPart);
  		    RejectMappingCommand command = null;
  		    
  		    
  		    MappingEditor mappingEditor = (MappingEditor)editorPart;

  		    List mappingsToRemove = new ArrayList();
  		    
  		    // Gather all selected discovered mapping lines
  		      Iterator displayedIterator =
  		        mappingEditor.getMappingLineViewer().getMappingsToDisplay().
  		        iterator();
  		      while (displayedIterator.hasNext()) {
  		        MSLMapping mapping = (MSLMapping) displayedIterator.next();
  		        // Only lines that are both selected and discovered are rejected; every displayed
  		        // mapping is cast to MSLMapping.
  		        if ((mappingEditor.getSelectionManager().isSelected(mapping)) && (DiscoveryHelper.isDiscoveredLine(mapping))) {
  		          mappingsToRemove.add(mapping); 
  		          
  		    		if ( BookmarkUtility.hasBookmarks(mapping.getSpecification())) {
  		    	    	
  		    		    RemoveBookmarkCommand remBookmarkCommand = new RemoveBookmarkCommand(mappingEditor, mapping.getSpecification());
  		    		    multiRemoveCommand.append(remBookmarkCommand);
  		    		}

  		    		command = new RejectMappingCommand(mappingEditor,mapping);
		            multiRemoveCommand.append(command);

  		        }
  		      }
  		   // If no discovered line was selected, the method returns without executing anything.
  		   if (command == null)
  		   {
  			 return;   
  		   }
  		    
	       else if(multiRemoveCommand.getCommandList().size()==1){	      
		        // A single command in the compound can only be the lone reject command, with no
		        // bookmark removal before it, so that command is executed directly.
		        mappingEditor.getMappingDomain().getCommandStack().execute(command);	
	       }else{
	    	    mappingEditor.getMappingDomain().getCommandStack().execute(multiRemoveCommand);
	       }
  		}
  	}
  }

  /* (non-Javadoc)
   * @see com.ibm.datatools.metadata.mapping.edit.action.MappingAction#update(org.eclipse.jface.viewers.IStructuredSelection)
   */
  public void update(IStructuredSelection selection) {
	  
	  // The counts and flags read below are inherited fields, read only after super.update has
	  // run.
	  super.update(selection);
	  
	  // Reject mode applies only when at least one unaccepted and no accepted mapping is selected:
	  // counts 2 and 0 give reject, while 2 and 1 give remove.
	  boolean selectedMappingsAreUnacceptedMappings =  unacceptedSelectedMappingCount > 0 & acceptedSelectedMappingCount == 0;
      if (selectedMappingsAreUnacceptedMappings)
	  {
		  setText(REJECT_MAPPING_TEXT);
	  }
	  else 
	  {
		  // Otherwise the mapping groups view gets the group label and every other view the plain
		  // label; setText also switches the icon.
		  setText(this.getMappingEditor().getViewContextNumber() ==
		          DesignViewer.mappingGroupsView ? REMOVE_MAPPING_GROUP_TEXT
		          : REMOVE_MAPPING_TEXT);
	  }
	  // In the mapping group details view, a selection that includes a group mapping disables the
	  // action; in all other cases enablement follows mappingSelected.
	  if (this.getMappingEditor().getViewContextNumber() == DesignViewer.mappingGroupDetailsView &&
		  setMappingSelected)
	  {
		  setEnabled(false);
	  }	  
	  else 
	  {
		  setEnabled(mappingSelected);
	  	  
	  }
  }
  // A condition is invalid if, after replacing its location identifiers with
  // field names, it still refers to a path.
  private Boolean isValidCondition(MSLConditionInfo cond)
  {
	  // Each location identifier that the provider reports for this mapping and its parent is
	  // replaced in the condition text by the last dot-separated segment of its proposal's insert
	  // text.
	  Boolean isValid = true;
	  ViewProviderFieldProposalProvider provider = new ViewProviderFieldProposalProvider(cond.getMapping(), cond.getMappingParent(), 1, false);
	  String value = cond.getCondition().getValue();
	  String[] locIds = provider.getLocationIdentifiers();
	  for (int i = 0; i<locIds.length;i++)
	  {
		  // The entry is used without a null check, so every reported identifier needs a proposal.
		  IFieldProposalProvider.IProposalEntry entry = provider.getProposalByLocationId(locIds[i]);
		  
		  value = ExpressionBuilderUtil.replace(value,locIds[i],getLastToken(entry.getInsertText()));
	  }
	  // This is a plain substring test, so "path" anywhere in the rewritten text, even inside a
	  // field name, marks the condition invalid.
	  if (value.contains("path"))
	  {
		  isValid = false;
	  }
	  return isValid;
  }
  private String getLastToken(String string)
  {
	  // With no dot, lastIndexOf gives -1 and substring(0) returns the whole string; "a.b.c" gives
	  // "c" and a trailing dot gives an empty string.
	  int index = string.lastIndexOf('.');
	  return string.substring(index+1);
	  
  }
  
}
