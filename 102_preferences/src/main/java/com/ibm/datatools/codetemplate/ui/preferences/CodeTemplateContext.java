package com.ibm.datatools.codetemplate.ui.preferences;

/**
 * A context (Table, View, Routine, Constraint) of one statement type in the apply-context string, and whether its
 * code templates are applied (the context is marked with CodeTemplatePreferences.CONTEXT_APPLY_FLAG).
 */
public class CodeTemplateContext {
	private String name;
	private boolean applied;

	public CodeTemplateContext(String name, boolean applied) {
		this.name = name;
		this.applied = applied;
	}

	public String getName() {
		return name;
	}

	public boolean isApplied() {
		return applied;
	}
}
