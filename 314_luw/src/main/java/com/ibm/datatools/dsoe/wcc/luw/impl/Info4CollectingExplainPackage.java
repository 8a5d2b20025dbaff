package com.ibm.datatools.dsoe.wcc.luw.impl;

/**
 * The input of an explain that gathers the explain information of a workload's package
 * statements: the explain table schema to read it from.
 */
public class Info4CollectingExplainPackage {

	private final String explainTableSchema;

	public Info4CollectingExplainPackage(String explainTableSchema) {
		this.explainTableSchema = explainTableSchema;
	}

	public String getExplainTableSchema() {
		return explainTableSchema;
	}
}
