/*
 * Describes one object that an access plan references, with its creation and statistics
 * timestamps, its row, page and column counts, width, and storage figures such as prefetch size,
 * overhead, transfer rate and extent size. It joins the plan graph through input and output
 * ExplainStreams and through its owning ExplainStatement.
 */
package com.ibm.datatools.dsoe.explain.luw;

import com.ibm.datatools.dsoe.explain.luw.constants.RefObjectType;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;

import java.sql.Timestamp;

/**
 * EXPLAIN_OBJECT Table
 * 
 * 
 */

public interface ExplainObject {
	public ExplainStatement getExplainStatement();

	public ExplainStreams getOutputStreams();

	public ExplainStreams getInputStreams();

	public String getName();

	public String getSchema();

	public RefObjectType getType();

	public Timestamp getCreateTime();

	public Timestamp getStatisticTime();

	public int getColumnCount();

	public long getRowCount();

	public int getWidth();

	public int getPrefetchSize();

	public long getPages();

	public String getStatsSrc();

	public double getOverhead();

	public double getTransferRate();

	public int getExtentSize();

	public int getPartionNum();

	/**
	 * These two getters map the plan object back to the catalog metadata types Index and Table.
	 */
	public Index getReferencedIndex();

	public Table getReferencedTable();

	public boolean getIsDistinct();
}
