/*
 * Sets the inherited remove action's last-mapping message to this scenario's text and sets
 * fAutoDeleteMappingGroup to true.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.editor.actions;

import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;

public class RemoveMappingAction extends com.ibm.datatools.metadata.mapping.edit.action.RemoveMappingAction {

  public RemoveMappingAction(){
    fRemoveMappingMessageText = MappingScenarioAXSDResources.actions_delete_lastmapping_dialog;
    fAutoDeleteMappingGroup = true;
  }
}
