/*
 * Shared base for mapping editor actions. It holds the active editor and, on each update, scans
 * the displayed mapping lines to record selection statistics that subclasses read when deciding
 * enablement. A line counts as unaccepted when DiscoveryHelper reports it as discovered and it has
 * both inputs and outputs; every other line counts as accepted. getMappingEditor casts editorPart
 * to MSLEditor, so update needs setActiveEditor to have been called with such an editor.
 */
package com.ibm.datatools.metadata.mapping.edit.action;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.ui.util.MappingHelperUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.mapping.Mapping;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;

/**
 * Base implementation for mapping actions.
 */
public class MappingAction extends Action
{
  // Active editor part.
  protected IEditorPart editorPart;
  /**
   * Both counters are reset to zero at the start of every non-null update and cover selected lines
   * only.
   */
  protected int acceptedSelectedMappingCount;
  protected int unacceptedSelectedMappingCount;
  protected boolean setMappingSelected;
  protected boolean mappingSelected;
  protected boolean unacceptedMappingsExist;
  /**
   * Set when two unaccepted lines, selected or not, share an output XPath.
   */
  protected boolean targetNodesHaveMultipleDiscoveredMappings;
  protected boolean enableAddToMapping;
  protected boolean selectedMappingsAreUnacceptedMappings;
  protected boolean selectedMappingsAreAcceptedMappings;
  /**
   * Holds the selected lines that MappingHelperUtils treats as set mappings; each update replaces
   * it with a new list.
   */
  protected List selectedMappingGroups = new ArrayList(); 

  /**
   * Empty implementation for default constructor.
   */
  public MappingAction()
  {
    super();
  }

  /**
   * Empty implementation for label only constructor.
   */
  public MappingAction(String text)
  {
    super(text);
  }

  /**
   * Empty implementation for label and image description constructor.
   */
  public MappingAction(String text, ImageDescriptor image)
  {
    super(text, image);
  }

  /**
   * Empty implementation for label and style constructor.
   */
  public MappingAction(String text, int style)
  {
    super(text, style);
  }

  /**
   * Sets the active editor part.
   */
  public void setActiveEditor(IEditorPart editorPart)
  {
    this.editorPart = editorPart;
  }

  /**
   * Updates whether the action is enabled or disabled
   * based on the provided selection.
   */
  public void update(IStructuredSelection selection)
  {
    // A null selection leaves all fields as they were from the previous update.
    if (selection == null)
    {
      return;
    }
    
    mappingSelected = false;
    unacceptedMappingsExist = false;
    setMappingSelected = false;
    enableAddToMapping = false;
    targetNodesHaveMultipleDiscoveredMappings = false;
    Set mappedTargetNodes = new HashSet();
    
    acceptedSelectedMappingCount = 0;
    unacceptedSelectedMappingCount = 0;
    selectedMappingGroups = new ArrayList();
    
    // The selection argument's contents are not read; selection state comes from the editor's
    // selection manager for each displayed line.
    for (Iterator x = getMappingEditor().getMappingLineViewer().getMappingsToDisplay().iterator(); x.hasNext();)
    {
      Mapping mapping = (Mapping)x.next();
      
      if (getMappingEditor().getSelectionManager().isSelected(mapping))
      {
        mappingSelected = true;
        
        if (MappingHelperUtils.isSetMapping(mapping))
        {
          setMappingSelected = true;
          selectedMappingGroups.add(mapping);
        }
        
        if (DiscoveryHelper.isDiscoveredLine((MSLMapping)mapping) && 
            !mapping.getInputs().isEmpty() && !mapping.getOutputs().isEmpty())
        {
          unacceptedSelectedMappingCount++;
        }
        else
        {
          acceptedSelectedMappingCount++;
        } 
      }
      
      // This check runs for every displayed line, whether selected or not.
      if (DiscoveryHelper.isDiscoveredLine((MSLMapping)mapping) && 
          !mapping.getInputs().isEmpty() && !mapping.getOutputs().isEmpty())
      {
        unacceptedMappingsExist = true;
        
        // Once a shared target has been found, later lines skip the XPath scan because the flag
        // can no longer change.
        if (!targetNodesHaveMultipleDiscoveredMappings)
        {
          for (Iterator y = ((MSLMapping)mapping).getSpecification().getOutputs().iterator(); 
               y.hasNext(); )
          {
            String xPath = ((MSLPath)y.next()).getFullXPath();
            
            // For example, if two unaccepted lines both output the same full XPath, the second one
            // finds it already in the set and raises the flag.
            if (!mappedTargetNodes.contains(xPath))
            {
              mappedTargetNodes.add(xPath);
            }
            else
            {
              targetNodesHaveMultipleDiscoveredMappings = true;
            }
          }
        }
      }
    }
    
    // The non-short-circuit & gives the same result as && here. Two unaccepted and zero accepted
    // lines make only the first flag true, while a mixed selection or an empty one leaves both
    // flags false.
    selectedMappingsAreUnacceptedMappings = (unacceptedSelectedMappingCount > 0) & (acceptedSelectedMappingCount == 0);
    selectedMappingsAreAcceptedMappings = (acceptedSelectedMappingCount > 0) & (unacceptedSelectedMappingCount == 0);
  }
  
  public MSLEditor getMappingEditor()
  {
    // Returns null when no editor is set, and throws ClassCastException for an editor that is not
    // an MSLEditor.
    return (MSLEditor)editorPart;
  }
}
