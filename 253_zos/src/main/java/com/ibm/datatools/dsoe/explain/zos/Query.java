package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.CostCategory;
import com.ibm.datatools.dsoe.explain.zos.constants.CostCategoryReason;
import com.ibm.datatools.dsoe.explain.zos.constants.OperationType;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.explain.zos.list.Tables;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;

/**
 * The explained statement: its row of DSN_STATEMNT_TABLE (type, cost category, CPU costs) and the
 * query blocks, tables and views of its access plan.
 */
public interface Query {

	QueryType getType();

	/**
	 * Type of the final statement of a data change statement in a SELECT (SELECT FROM FINAL
	 * TABLE), or null.
	 */
	QueryType getFinalTableStmtType();

	CostCategory getCostCategory();

	int getCPUCostInMS();

	int getCPUCostInSU();

	CostCategoryReason getReason();

	double getTotalCost();

	double getTotalIOCost();

	QueryBlocks getQueryBlocks();

	QueryBlock getTopQueryBlock();

	Tables getTables();

	Tables getViews();

	List getPlanTableRecords();

	Timestamp getExplainTime();

	int getQueryNo();

	String getMemberName();

	/**
	 * Why the statement was expanded (EXPANSION_REASON of DSN_STATEMNT_TABLE), or null.
	 */
	String getExpansionReason();

	HashMap<OperationType, Integer> getOperationCounts();
}
