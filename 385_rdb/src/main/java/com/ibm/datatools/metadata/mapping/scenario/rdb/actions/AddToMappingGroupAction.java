/*
 * Limits Add to Mapping to mapping groups. The action is enabled only when the base checks pass, a
 * set mapping is selected, the context is GROUP_MAPPING and the scenario policy agrees.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.actions;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.editor.policy.IMappingPolicy;
import com.ibm.datatools.metadata.mapping.editor.policy.MappingContext;
import com.ibm.datatools.metadata.mapping.scenario.rdb.RDBMappingPlugin;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * An action which adds the selected segment into the selected mapping group.
 */
public class AddToMappingGroupAction extends AddToMappingAction {

	public static final String ADD_TO_MAPPING_GROUP_TEXT = MappingUIResources.MAPPING_EDITOR_ACTIONS_ADDTOMAPPINGGROUP;
	protected IMappingPolicy mappingPolicy = null;

	public AddToMappingGroupAction() {
		super(ADD_TO_MAPPING_GROUP_TEXT);
		// Fetched once at construction. It can be null when no policy is registered for the
		// scenario, which is why update checks it first.
		mappingPolicy = MSLEditorPlugin.getDefault().getPolicyRegistry().getPolicy(RDBMappingPlugin.SCENARIO_ID);
	}

	public void update(IStructuredSelection selection) {
		super.update(selection);
		enableAddToMapping = (mappingPolicy != null) && enableAddToMapping && setMappingSelected &&
				mappingContext == MappingContext.GROUP_MAPPING;
		if (enableAddToMapping) {
			// Consulted last, so the policy is called only when every cheaper condition holds and
			// the policy exists.
			enableAddToMapping =
				mappingPolicy.canAddToMapping(selectedSourceNodes.toList(), selectedTargetNodes.toList(), selectedMappings, mappingContext, null);
		}
		setEnabled(enableAddToMapping);
	}
}
