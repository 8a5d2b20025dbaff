/*
 * Limits the inherited add-to-mapping action to group mappings in this scenario. update keeps the
 * superclass result only when a mapping set is selected and the context is GROUP_MAPPING, then
 * lets the scenario policy decide.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.editor.actions;

import com.ibm.datatools.metadata.mapping.scenario.rdb.actions.AddToMappingAction;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.editor.policy.IMappingPolicy;
import com.ibm.datatools.metadata.mapping.editor.policy.MappingContext;

import org.eclipse.jface.viewers.IStructuredSelection;

public class AddToMappingGroupAction extends AddToMappingAction
{

  public static final String ADD_TO_MAPPING_GROUP_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_ADDTOMAPPINGGROUP;

  protected IMappingPolicy mappingPolicy = null;

  public AddToMappingGroupAction()
  {
    super(ADD_TO_MAPPING_GROUP_TEXT);
    mappingPolicy = MSLEditorPlugin.getDefault().getPolicyRegistry().getPolicy("com.ibm.datatools.metadata.mapping.scenario.axsd");
  }

  /*
   * @see com.ibm.datatools.metadata.mapping.edit.action.AddToMappingAction#update(org.eclipse.jface.viewers.IStructuredSelection)
   */
  public void update(IStructuredSelection selection)
  {
    super.update(selection);
    // All conditions must hold. Because a missing policy fails the first test, the canAddToMapping
    // call below always has a policy.
    enableAddToMapping = mappingPolicy != null && enableAddToMapping && setMappingSelected
        && mappingContext == MappingContext.GROUP_MAPPING;
    if (enableAddToMapping)
    {
      // Passes no parent specification, unlike AddConditionAction.
      enableAddToMapping = mappingPolicy.canAddToMapping(selectedSourceNodes.toList(), selectedTargetNodes.toList(),
          selectedMappings, mappingContext, null);
    }
    setEnabled(enableAddToMapping);
  }

}
