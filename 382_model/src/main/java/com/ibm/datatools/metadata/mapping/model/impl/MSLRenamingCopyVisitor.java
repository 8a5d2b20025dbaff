package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLContent;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import java.util.Collections;
import java.util.Map;

/**
 * Copies MSL contents into a composed model under the variable names that an updater recorded for
 * their model (a variable of a resource merged with one already present takes that one's name);
 * other contents keep their names.
 */
public class MSLRenamingCopyVisitor extends MSLCopyVisitor {
	protected MSLVariableUpdaterVisitor updater;

	public MSLRenamingCopyVisitor(MSLVariableUpdaterVisitor updater, MSLComponent start) {
		super(start);
		this.updater = updater;
	}

	private Map namesFor(MSLContent content) {
		MSLMappingRootSpecification root = MSLMappingModelHelper.getMSLMappingRootSpecification(content);
		if (root == null || updater == null) return Collections.EMPTY_MAP;
		return updater.getNewNameMappingByOldName(root, MSLVariableUpdaterVisitor.getSide(content));
	}

	protected String getNewVariableName(MSLContent content) {
		String name = content.getName();
		if (name == null) return null;
		String newName = (String) namesFor(content).get(name);
		return newName != null ? newName : name;
	}

	protected String replaceVariableNames(MSLPath component) {
		return MSLVariableUpdaterVisitor.replaceVariableNames(component.getValue(), namesFor(component));
	}
}
