package com.ibm.datatools.dsoe.wcc.luw.impl;

/**
 * Gives the strategy that builds the SQL object of a workload statement from its row.
 */
public class BuildSQLObjectStrategyFactory {

	private static final BuildSQLObjectStrategy strategy = new BasicBuildSQLObjectStrategyImpl();

	public static BuildSQLObjectStrategy getInstance() {
		return strategy;
	}
}
