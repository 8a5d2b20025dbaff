package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.Explanation;
import com.ibm.datatools.dsoe.sa.zos.SATables;

/**
 * Why the statistics of a statement's tables need attention: the tables with their statistics
 * objects, and whether REOPT(ONCE) or REOPT(ALWAYS) is suggested for predicates with host
 * variables or parameter markers.
 */
public class ExplanationImpl implements Explanation {

	private final SATablesImpl tables = new SATablesImpl();
	private boolean reoptVarSuggested;
	private String[] predicatesForReoptVar = new String[0];

	public SATables getTables() {
		return tables;
	}

	public boolean isReoptVarSuggested() {
		return reoptVarSuggested;
	}

	public String[] getPredicatesForReoptVar() {
		return predicatesForReoptVar;
	}

	void addTable(SATableImpl table) {
		tables.addTable(table);
	}

	void setReoptVarSuggested(boolean suggested) {
		this.reoptVarSuggested = suggested;
	}

	void setPredicatesForReoptVar(String[] predicates) {
		this.predicatesForReoptVar = predicates == null ? new String[0] : predicates;
	}
}
