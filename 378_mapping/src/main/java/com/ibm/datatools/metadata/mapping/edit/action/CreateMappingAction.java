/*
 * Runs one of two behaviours, chosen by the action's current label. With the create or
 * create-group label, it builds a mapping from the objects selected in the active input and output
 * viewers and runs it on the mapping domain's command stack. With the accept label, it makes an
 * accept command for each selected discovered mapping line and runs them on the editing domain's
 * command stack. setText also uses the label to pick the icon. The two protected factory methods
 * let subclasses supply other commands, and run needs editorPart to have been set through the
 * inherited setActiveEditor.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.edit.command.CreateMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.command.discover.AcceptMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.command.discover.DiscoveryCompoundCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.DesignViewer;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.mapping.Mapping;

/**
 * Action handler for creating or accepting a mapping.
 */
public class CreateMappingAction extends MappingAction
{
  // Label for new mappings.
  public static final String CREATE_MAPPING_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_CREATEMAPPING;

  // Label for new mapping groups.
  public static final String CREATE_MAPPING_GROUP_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_CREATEMAPPINGGROUP;

  // Label for accepting a discovered mapping.
  public static final String ACCEPT_MAPPING_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_ACCEPTMAPPING;

  /**
   * Default constructor.
   */
  public CreateMappingAction()
  {
    super(CREATE_MAPPING_TEXT);

    setImageDescriptor(MSLEditorPlugin.getPlugin().getImageDescriptor("clcl16/create_mapping"));

    // The tooltip is taken from the label only here, so later label changes through setText leave
    // the tooltip unchanged.
    setToolTipText(getText());
  }
  
  public void setText(String text)
  {
    super.setText(text);
    
    // CREATE_MAPPING_GROUP_TEXT matches neither branch, so switching to the group label keeps
    // whichever icon was set before.
    if (text.equals(CREATE_MAPPING_TEXT))
    {
      setImageDescriptor(MSLEditorPlugin.getPlugin().getImageDescriptor("clcl16/create_mapping"));
    }
    else if (text.equals(ACCEPT_MAPPING_TEXT))
    {
      setImageDescriptor(MSLEditorPlugin.getPlugin().getImageDescriptor("clcl16/accept_disc_mapping"));
    }
  }

  /**
   * Executes the action for mapping creation.
   */
  public void run()
  {
    if (editorPart instanceof MappingEditor)
    { 
      MappingEditor mappingEditor = ((MappingEditor)editorPart);
      
      // The mapping root's specification is the default parent for a new mapping.
      MSLMappingRootSpecification mslRoot = MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot)mappingEditor.getMappingRoot());
      
      Object parent = mslRoot;
      
      // In the mapping group details view, the new mapping goes under the specification of the
      // first selected mapping set instead of the root, which requires at least one selected set
      // there.
      if (mappingEditor instanceof MSLEditor && 
          ((MSLEditor)mappingEditor).getViewContextNumber() == DesignViewer.mappingGroupDetailsView)
      {
        parent = ((MSLMapping)((MSLEditor)mappingEditor).getSelectedMappingSets().get(0)).getSpecification();
      }     
      
      if (getText().equals(CREATE_MAPPING_TEXT) || getText().equals(CREATE_MAPPING_GROUP_TEXT))
      {    
        Collection inputs = mappingEditor.getActiveInputViewer().getSelectedMappableObjects();
        Collection outputs = mappingEditor.getActiveOutputViewer().getSelectedMappableObjects(); 
        
        // Nothing is executed when either side has no selected mappable object.
        if (!inputs.isEmpty() && !outputs.isEmpty())
        {
          Command command = getCreateMappingCommand(mappingEditor, (MSLStructure)parent, inputs, outputs);
    
          // For the group label, the mapping command is wrapped in a CompoundCommand labelled with
          // the group text, so the executed command carries that label; otherwise the command runs
          // directly.
          if (getText().equals(CREATE_MAPPING_GROUP_TEXT))
          {
            CompoundCommand compoundCommand = new CompoundCommand(CREATE_MAPPING_GROUP_TEXT);
            compoundCommand.append(command);
            mappingEditor.getMappingDomain().getCommandStack().execute(compoundCommand);
          }
          else
          {
            mappingEditor.getMappingDomain().getCommandStack().execute(command);
          }
        }
      }
      else if (getText().equals(ACCEPT_MAPPING_TEXT))
      {
        // Collects one accept command for each qualifying line, so that several acceptances can
        // execute as one command.
        DiscoveryCompoundCommand discoverCC = new DiscoveryCompoundCommand(ACCEPT_MAPPING_TEXT, 
                                                               null, mappingEditor);
        
        Command command = null;
        
  
        // Only lines that the selection manager marks selected and that DiscoveryHelper reports as
        // discovered get an accept command.
        Collection selected = getSelectedMappings(mappingEditor);
        
        for (Iterator s = selected.iterator(); s.hasNext(); )
        {
          MSLMapping mapping = (MSLMapping) s.next();
          if (mappingEditor.getSelectionManager().isSelected(mapping) &&
              DiscoveryHelper.isDiscoveredLine(mapping))
          {
            command = getAcceptMappingCommand(
                ((MSLMapping)mapping).getSpecification(), mappingEditor);
            
            discoverCC.append(command);
          }
        }
        
        // command stays null when no selected line was a discovered line, and then nothing runs.
        if (command == null)
        {
          return;
        }
        
        // With exactly one collected command, that command runs on its own rather than through the
        // compound. For example, two discovered lines give a list of size two, and the compound
        // runs both.
        if (discoverCC.getCommandList().size() == 1)
        {
          // Don't need to do compound command
          mappingEditor.getEditingDomain().getCommandStack().execute(command);
        }
        else
        {
          // Need to do compound command
          mappingEditor.getEditingDomain().getCommandStack().execute(discoverCC);
        }
 
      }
    }
  }

  /**
   * Returns the command to run when the action is invoked.
   */
  protected Command getCreateMappingCommand(
    MappingEditor mappingEditor,
    MSLStructure parent,
    Collection inputs,
    Collection outputs)
  {
    // Hook for subclasses that need another create command for the same parent, inputs and
    // outputs.
    return new CreateMappingCommand(mappingEditor, parent, inputs, outputs);
  }

  /**
   * Returns the command to run when the action is invoked.
   */
  protected Command getAcceptMappingCommand(
      MSLMappingSpecification discoveredMap,
      MappingEditor mappingEditor)
  {
    // Hook for subclasses that need another accept command for a discovered specification.
    return new AcceptMappingCommand(discoveredMap, mappingEditor);
  }
  
  /**
   * Walks the lines the mapping line viewer displays and keeps, in display order, those the
   * selection manager marks selected. A selected line that is not displayed is never returned.
   */
  Collection getSelectedMappings(MappingEditor mappingEditor)
  {
    Vector list = new Vector();
    for (Iterator x = mappingEditor.getMappingLineViewer().getMappingsToDisplay()
       .iterator(); x.hasNext(); )
    {
      Mapping mapping = (Mapping)x.next();
      
      if (mappingEditor.getSelectionManager().isSelected(
          mapping))
      {
        list.add(mapping);
      }
    }
        
    return list;
  }


}
