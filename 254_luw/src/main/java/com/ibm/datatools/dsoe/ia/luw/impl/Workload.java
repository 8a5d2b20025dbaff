package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.common.input.SQLCollection;

/**
 * The statements an index analysis is made for, under the name the design advisor's workload
 * is kept by.
 */
public class Workload {

	private final String name;
	private final SQLCollection statements;

	public Workload(String name, SQLCollection statements) {
		this.name = name;
		this.statements = statements;
	}

	public String getName() {
		return name;
	}

	public SQLCollection getStatements() {
		return statements;
	}
}
