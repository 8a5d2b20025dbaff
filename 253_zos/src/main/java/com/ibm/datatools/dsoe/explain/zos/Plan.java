/*
 * Read-only view of one plan step in a query block: its join method and type, the table reference
 * it accesses, its predicates, row counts at each stage, and cost. Sort work is split into a
 * new-table sort and a composite sort, each with its own flags per reason (unique, join, order by,
 * group by), its own sizing figures and its own list of sorts.
 */
package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.JoinMethod;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinType;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.Sorts;

public interface Plan {

	int getNo();

	JoinMethod getMethod();

	boolean getSortCompUniq();

	boolean getSortCompJoin();

	boolean getSortCompOrderBy();

	boolean getSortCompGroupBy();

	boolean getSortNewUniq();

	boolean getSortNewJoin();

	boolean getSortNewOrderBy();

	boolean getSortNewGroupBy();

	JoinType getJoinType();

	String getGroupMember();

	/**
	 * getTableRef and getQueryBlock link this step back into the access-path graph, and
	 * TableRef.getPlan points the other way, back to this step.
	 */
	TableRef getTableRef();

	QueryBlock getQueryBlock();

	double getScannedRows();

	double getStage1Rows();

	double getStage2Rows();

	double getReturnedRows();

	int getMergeJoinCols();

	Predicates getPredicates();

	int getNewSortCols();

	double getNewSortRows();

	int getNewRecordSize();

	double getNewPageSize();

	double getNewRuns();

	double getNewMerges();
	//compose sort

	int getCompCols();

	double getCompRows();

	int getCompRecordSize();

	double getCompPageSize();

	double getCompRuns();

	double getCompMerges();

	Sorts getSortNewTables();

	Sorts getSortCompTables();
	//cost info

	double getCompCost();

	double getCompCPUCost();

	double getCompIOCost();

	boolean getIxscanSkipDups();

	boolean getIxscanSkipScreen();

	String getEarlyOut();

	String getExpansionReason();

	String getScanDirection();

	int getMultiIdxOperSeq();

}
