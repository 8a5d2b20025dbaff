/*
 * Editor action that creates a source-only mapping, a condition, in the mapping editor. The editor
 * calls update when the selection changes. update checks that the source viewer is active, records
 * the selected source nodes and, in the mapping-group details view, the owning specification, then
 * asks the scenario's mapping policy whether a half mapping may be created. run later reuses those
 * recorded fields to build a CreateMappingCommand with an empty target list, and runs it through
 * the command stack so it can be undone.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.editor.actions;

import com.ibm.datatools.metadata.mapping.edit.action.MappingAction;
import com.ibm.datatools.metadata.mapping.edit.command.CreateMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.DesignViewer;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.policy.IMappingPolicy;
import com.ibm.datatools.metadata.mapping.editor.policy.MappingContext;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.scenario.axsd.AXSDMappingPlugin;
import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.graphics.Image;

public class AddConditionAction extends MappingAction
{
  private static final String ADD_CONDITION_TEXT = MappingScenarioAXSDResources.actions_addcondition_label;
  private static final String UNDO_REDO = MappingScenarioAXSDResources.actions_addcondition_undoRedoLabel;
  public static final String ACTION_ICON = "icons/obj16/add_condition_action.gif"; //$NON-NLS-1$
  
  /**
   * The constructor looks this policy up by scenario id. If the registry has none it stays null,
   * and update keeps the action disabled.
   */
  protected IMappingPolicy mappingPolicy = null;
  /**
   * update fills these fields and run reads them, so run acts on the selection seen by the most
   * recent update.
   */
  protected Collection selectedSourceNodes = null;
  protected MSLMappingSpecification parent = null;

  public AddConditionAction()
  {
    super(ADD_CONDITION_TEXT);
    // get the image
    Image icon = AXSDMappingPlugin.getDefault().getImage(ACTION_ICON);
    ImageDescriptor imageDescriptor = ImageDescriptor.createFromImage(icon);
    setImageDescriptor(imageDescriptor);
    setToolTipText(getText());
    mappingPolicy = MSLEditorPlugin.getDefault().getPolicyRegistry().getPolicy("com.ibm.datatools.metadata.mapping.scenario.axsd");
  }

  /*
   * @see org.eclipse.jface.action.IAction#setText(java.lang.String)
   */
  public void setText(String text)
  {
    super.setText(text);
  }

  public void run()
  {
    if (editorPart instanceof MappingEditor) {
      MappingEditor mappingEditor = (MappingEditor) editorPart;
      // Wrapping the single command in a labelled CompoundCommand gives the undo/redo menu entry
      // its text.
      CompoundCommand compoundCommand = new CompoundCommand(UNDO_REDO);
     
      CreateMappingCommand command = new CreateMappingCommand(mappingEditor,parent,selectedSourceNodes, new ArrayList());
      compoundCommand.append(command);
      mappingEditor.getMappingDomain().getCommandStack().execute(compoundCommand);
    }
  }

  /*
   * @see com.ibm.datatools.metadata.mapping.edit.action.MappingAction#update(org.eclipse.jface.viewers.IStructuredSelection)
   */
  public void update(IStructuredSelection selection)
  {
    super.update(selection);
    boolean enableAddCondition = false;
    if (editorPart instanceof MSLEditor) {
      // If there isn't a policy, there can't be create condition
      if (mappingPolicy == null){
        setEnabled(enableAddCondition);
        return;
      }
      MSLEditor mappingEditor = (MSLEditor) editorPart;
      // Uses the input viewer when its tree has keyboard focus and the output viewer otherwise;
      // the position check below then rejects the output side.
      MappableTreeViewer viewer = 
        (MappableTreeViewer)(
          ((MappableTreeViewer)mappingEditor.getActiveInputViewer()).getTree().isFocusControl() ? 
              mappingEditor.getActiveInputViewer() : 
                mappingEditor.getActiveOutputViewer());
      int position = viewer.getPosition();
      /* We can only enable Add Condition for inputs (source viewer position) */
      if (position == 1) { 
        // Reset on each update so a specification recorded in an earlier details view is not
        // reused for a top-level condition.
        parent = null;
        /* For cascading mappings parent is the owning mapping spec */
        if (mappingEditor.getViewContextNumber() == DesignViewer.mappingGroupDetailsView){
          // Only the first selected mapping set supplies the owning specification.
          MSLMapping parentMapping =(MSLMapping)mappingEditor.getSelectedMappingSets().get(0);
          parent = parentMapping.getSpecification(); 
        }
        IStructuredSelection currentSelection = (IStructuredSelection)viewer.getSelection();
        if (currentSelection != null){
          selectedSourceNodes = currentSelection.toList();  
        }
        /* Determine whether the add condition action can be enabled */
        /* Sources only, no targets */
        if (mappingPolicy.canCreateHalfMapping(selectedSourceNodes, new ArrayList(),MappingContext.VALUE_MAPPING, parent)){
          enableAddCondition = true;
        }
      }
    }
    // Every path reaches this line except the early return for a missing policy, so any failed
    // check leaves the action disabled.
    setEnabled(enableAddCondition);
  }

}
