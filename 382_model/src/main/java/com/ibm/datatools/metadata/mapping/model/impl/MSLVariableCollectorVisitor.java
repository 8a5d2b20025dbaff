package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLContent;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collects the variable names that the contents (resource specifications and paths) of an MSL
 * tree declare.
 */
public class MSLVariableCollectorVisitor extends MSLTreeVisitor {
	protected Set variableNames = new LinkedHashSet();

	public boolean visit(MSLContent content, Object data) {
		if (content.getName() != null && content.getName().length() > 0)
			variableNames.add(content.getName());
		return super.visit(content, data);
	}

	/** The names collected, in the order the walk met them. */
	public Set getVariableNames() {
		return variableNames;
	}

	public String toString() {
		return "MSLVariableCollectorVisitor: " + variableNames; //$NON-NLS-1$
	}
}
