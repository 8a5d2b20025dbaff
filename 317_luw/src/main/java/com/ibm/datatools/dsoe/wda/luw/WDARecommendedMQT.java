package com.ibm.datatools.dsoe.wda.luw;

import com.ibm.datatools.dsoe.wda.common.WDARecommendation;

/**
 * Read-only view of one materialized query table recommendation: a new MQT to create, an existing
 * one to keep (refresh) or an unused one to drop, or a replicated table.
 */
public interface WDARecommendedMQT extends WDARecommendation {

	String getMQTSrc();

	int getNumCols();

	double getNumRows();

	String getSrcSchema();

	String getTablespace();

	boolean isExist();

	String getRefreshType();

	boolean isUseMQT();

	double getRowSize();

	boolean isReplicate();
}
