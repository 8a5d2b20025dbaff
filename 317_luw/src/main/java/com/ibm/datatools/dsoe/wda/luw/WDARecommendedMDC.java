package com.ibm.datatools.dsoe.wda.luw;

import com.ibm.datatools.dsoe.wda.common.WDARecommendation;

/**
 * Read-only view of one multidimensional clustering recommendation of a table.
 */
public interface WDARecommendedMDC extends WDARecommendation {

	String getOrganizeBy();

	String getSelectionFlag();

	String getTableName();

	String getTableSchema();

	String getTablespace();

	boolean isTableExists();

	boolean isTableUsed();
}
