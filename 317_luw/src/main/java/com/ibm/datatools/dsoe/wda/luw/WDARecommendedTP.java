package com.ibm.datatools.dsoe.wda.luw;

import com.ibm.datatools.dsoe.wda.common.WDARecommendation;

/**
 * Read-only view of one table partitioning recommendation: the table, its partitioning key
 * columns, whether it is replicated, and its cost.
 */
public interface WDARecommendedTP extends WDARecommendation {

	String getOrganizeBy();

	String getSelectionFlag();

	String getTableName();

	String getTableSchema();

	String getTablespace();

	boolean isTableExists();

	boolean isTableUsed();

	String getKeyCols();

	boolean isReplicate();

	boolean isUseIt();

	double getCost();
}
