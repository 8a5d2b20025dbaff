package com.ibm.datatools.metadata.mapping.editor.policy;

import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;

import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import java.util.Collection;

/**
 * A scenario's rules for what the mapping editor may map (contributed at the mappingPolicies extension point
 * under the scenario's id, read by PolicyRegistry): whether a mapping may be made from the selected sources to
 * the selected targets, a half mapping (one side only, as a constant or condition) made, or nodes added to
 * existing mappings, in a group or value mapping context, under the given parent mapping.
 */
public interface IMappingPolicy {

	boolean canCreateMapping(Collection sources, Collection targets, MappingContext context,
			MSLMappingSpecification parent);

	boolean canCreateHalfMapping(Collection sources, Collection targets, MappingContext context,
			MSLMappingSpecification parent);

	boolean canAddToMapping(Collection sources, Collection targets, Collection mappings,
			MappingContext context, MSLMappingSpecification parent);

	/** Whether the node of a source or target tree can take part in a mapping (all can unless a policy says). */
	default boolean isMappable(IWrapperNode node) {
		return true;
	}
}
