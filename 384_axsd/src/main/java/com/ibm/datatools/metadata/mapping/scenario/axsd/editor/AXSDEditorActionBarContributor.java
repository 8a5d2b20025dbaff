package com.ibm.datatools.metadata.mapping.scenario.axsd.editor;

import com.ibm.datatools.metadata.mapping.edit.action.MappingAction;
import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;
import com.ibm.datatools.metadata.mapping.scenario.axsd.editor.actions.AddSchemaAction;
import com.ibm.datatools.metadata.mapping.scenario.axsd.editor.actions.RemoveMappingAction;
import com.ibm.datatools.metadata.mapping.ui.internal.MSLModelEditorActionContributor;

/**
 * 
 * Adorns new actions to the Mapping Editor.
 *
 * 
 */
public class AXSDEditorActionBarContributor extends MSLModelEditorActionContributor
{
    public AXSDEditorActionBarContributor()
    {
		super();
		
		// additional and/or replace of operational actions           
        removeMappingAction = new RemoveMappingAction();
        // Starts disabled until a selection enables it.
        removeMappingAction.setEnabled(false);
        
        // The delegating global remove action also gets this scenario's remove action, so both
        // entry points behave the same.
        this.globalDelegatingRemoveAction.removeMappingAction = new RemoveMappingAction();         
    }
    
	/**
	 * Factory for creating a create add schema action
	 * @param schemaSide
	 * @return MappingAction
	 */
	protected MappingAction createAddSchemaAction(int schemaSide) {
		return new AddSchemaAction(schemaSide, null, null);
	}
	
	/**
	 * Factory for creating a create remove schema action
	 * @param schemaSide 1 for the source side, otherwise the target side
	 * @return MappingAction
	 */
	protected MappingAction createRemoveSchemaAction(int schemaSide)
	{
	    MappingAction action = super.createRemoveSchemaAction(schemaSide);
		// Side 1 is the source side; every other value is treated as the target side.
		if (schemaSide == 1) {
			action.setText(MappingScenarioAXSDResources.actions_removeschema_removesource);
		} else {
			action.setText(MappingScenarioAXSDResources.actions_removeschema_removetarget);
		}
		return action;
	}

}
