/*
 * Counterpart of the group variant. The inherited add-to-mapping action is allowed only when no
 * mapping set is selected and the context is anything other than GROUP_MAPPING; the scenario
 * policy makes the final decision.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.editor.actions;

import com.ibm.datatools.metadata.mapping.scenario.rdb.actions.AddToMappingAction;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.editor.policy.IMappingPolicy;
import com.ibm.datatools.metadata.mapping.editor.policy.MappingContext;

import org.eclipse.jface.viewers.IStructuredSelection;

public class AddToValueMappingAction extends AddToMappingAction 
{

  public static final String ADD_TO_MAPPING_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_ADDTOMAPPING;

  protected IMappingPolicy mappingPolicy = null;

  public AddToValueMappingAction()
  {
    super(ADD_TO_MAPPING_TEXT);
    // Looked up by scenario id. If the registry has none, update keeps the action disabled.
    mappingPolicy = MSLEditorPlugin.getDefault().getPolicyRegistry().getPolicy("com.ibm.datatools.metadata.mapping.scenario.axsd");
  }

  /*
   * @see com.ibm.datatools.metadata.mapping.edit.action.AddToMappingAction#update(org.eclipse.jface.viewers.IStructuredSelection)
   */
  public void update(IStructuredSelection selection)
  {
    super.update(selection);
    // Short-circuit evaluation tests the policy for null first, so canAddToMapping runs only with
    // a policy and with a selection the superclass has already accepted.
    enableAddToMapping = mappingPolicy != null && enableAddToMapping && !setMappingSelected
        && mappingContext != MappingContext.GROUP_MAPPING;
    if (enableAddToMapping)
    {
      enableAddToMapping = mappingPolicy.canAddToMapping(selectedSourceNodes.toList(), selectedTargetNodes.toList(),
          selectedMappings, mappingContext, null);
    }
    setEnabled(enableAddToMapping);
  }
}
