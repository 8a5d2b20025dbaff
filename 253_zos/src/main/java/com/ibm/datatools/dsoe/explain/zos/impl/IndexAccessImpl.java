package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.IndexAccess;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * An interpretation of the PLAN_TABLE.
 */

public class IndexAccessImpl extends ExplainTableElement implements IndexAccess
{
	private static final String className = IndexAccessImpl.class.getName();

	private int matchcols;

	private boolean indexonly;

	// the imleaf can be very large number, so double is used
	private double imleaf;

	// the imff can be very large number, so double is used
	private double imff;

	// the imffadj can be very large number, so double is used
	private double imffadj;

	private TableRefImpl tabref;

	private IndexImpl index;

	private String indexCreator;
	private String indexName;

	private int multiIdxOperSeq = 0;

	/**
	 * Loads both plan and cost fields from one row. A null CIMLEAF, CIMFF or CIMFFADJ becomes 0.0,
	 * while non-numeric text makes Double.parseDouble throw NumberFormatException.
	 */
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
	{
		// PINDEXONLY must not be null. It is trimmed, so "Y " also counts as index only.
		indexonly = ((String) data.getString("PINDEXONLY")).trim().equals("Y");
		matchcols = data.getInt("PMATCHCOLS");
		indexCreator = data.getString("PACCESSCREATOR");
		indexName = data.getString("PACCESSNAME");

		imleaf = Double.parseDouble(data.getString("CIMLEAF") != null ? data.getString("CIMLEAF")
				: "0.0");

		imff = Double.parseDouble(data.getString("CIMFF") != null ? data.getString("CIMFF") : "0.0");

		imffadj = Double.parseDouble(data.getString("CIMFFADJ") != null ? data
				.getString("CIMFFADJ") : "0.0");

		multiIdxOperSeq = data.getInt("PMIXOPSEQ");

		return true;
	}

	/**
	 * Reads the same plan fields as loadData but skips the cost columns. The cost values are reset
	 * to 0.0 until loadCostData fills them.
	 */
	boolean loadDataPartial(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
	{
		indexonly = ((String) data.getString("PINDEXONLY")).trim().equals("Y");
		matchcols = data.getInt("PMATCHCOLS");
		indexCreator = data.getString("PACCESSCREATOR");
		indexName = data.getString("PACCESSNAME");

		imleaf = 0.0;
		imff = 0.0;
		imffadj = 0.0;

		multiIdxOperSeq = data.getInt("PMIXOPSEQ");

		return true;
	}

	/**
	 * Overwrites only the three cost values and leaves the plan fields as they were loaded.
	 */
	boolean loadCostData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
	{
		imleaf = Double.parseDouble(data.getString("CIMLEAF") != null ? data.getString("CIMLEAF")
				: "0.0");
		imff = Double.parseDouble(data.getString("CIMFF") != null ? data.getString("CIMFF") : "0.0");
		imffadj = Double.parseDouble(data.getString("CIMFFADJ") != null ? data
				.getString("CIMFFADJ") : "0.0");

		return true;
	}

	/**
	 * Gets the number of columns on the index access path, qualified by predicates defined in the
	 * query.
	 * 
	 * @return the column count.
	 */
	public int getMatchColumns()
	{
		return matchcols;
	}

	/**
	 * Indicates whether all accessed columns exist in the index, in which case the row data need
	 * not be retrieved (index only).
	 * 
	 * @return true if an index only access is involved, false otherwise.
	 */
	public boolean getIndexOnly()
	{
		return indexonly;
	}

	/**
	 * Gets the object that represents the index.
	 * 
	 * @return the object.
	 */
	public Index getIndex()
	{
		return index;
	}

	/**
	 * Gets the total number of leaf pages in the index over which the index access scans.
	 * 
	 * @return the count of leaf pages.
	 */
	public double getScannedLeafPages()
	{
		return imleaf;
	}

	/**
	 * Gets the collective filter factor of the index match columns over all matching predicates.
	 * This estimates the qualified entry of a single scan.
	 * 
	 * @return the filter factor
	 */
	public double getMatchFilterFactor()
	{
		return imff;
	}

	/**
	 * Gets the collective filter factor of all the index match columns over all the predicates
	 * 
	 * @return the filter factor
	 */
	public double getAllFilterFactor()
	{
		return imffadj;
	}

	void setIndex(IndexImpl index)
	{
		this.index = index;
	}

	/**
	 * Gets the table reference this index access refers to.
	 * 
	 * @return the table reference, null if no such table reference.
	 */
	public TableRefImpl getTabref()
	{
		return tabref;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.explain.zos.IndexAccess#getIndexCreator()
	 */
	public String getIndexCreator()
	{
		return indexCreator;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.explain.zos.IndexAccess#getIndexName()
	 */
	public String getIndexName()
	{
		return indexName;
	}

	void setTabref(TableRefImpl tabref)
	{
		this.tabref = tabref;
	}

	/**
	 * Only detaches references; the index and the table reference are not disposed here. The
	 * numeric fields keep their values.
	 */
	void dispose()
	{
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
		index = null;
		tabref = null;
		indexCreator = null;
		indexName = null;
	}

	public int getMultiIdxOperSeq()
	{
		return multiIdxOperSeq;
	}

}
