package com.ibm.datatools.metadata.mapping.ui.util;

import com.ibm.datatools.metadata.mapping.model.MSLCondition;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;

/**
 * A condition of a mapping group with the mapping being removed from that group: the remove action checks,
 * once the mapping is gone, whether the condition still names only fields the group keeps.
 */
public class MSLConditionInfo {

	private final MSLMapping mapping;

	private final MSLMapping mappingParent;

	private final MSLCondition condition;

	public MSLConditionInfo(MSLMapping mapping, MSLMapping mappingParent, MSLCondition condition) {
		this.mapping = mapping;
		this.mappingParent = mappingParent;
		this.condition = condition;
	}

	public MSLMapping getMapping() {
		return mapping;
	}

	public MSLMapping getMappingParent() {
		return mappingParent;
	}

	public MSLCondition getCondition() {
		return condition;
	}
}
