package com.ibm.datatools.dsoe.modelhelper.luw;

/**
 * Distribution statistics of a column in a table, one row of the catalog's column distribution
 * (COLDIST): its sequence number, count and column value. What count means depends on the kind:
 * occurrences of the value for frequency statistics, the quantile number for quantile statistics.
 */
public class ColumnDistStats {

	/**
	 * The order position the values apply to
	 */
	private int seqNo;

	/**
	 * The occurrences of the value, or the quantile number
	 */
	private long count;// bigint

	/**
	 * A string representation of the column value
	 */
	private String columnValue;

	public ColumnDistStats() {
	}

	public ColumnDistStats(int seqNo, long count, String columnValue) {
		this.seqNo = seqNo;
		this.count = count;
		this.columnValue = columnValue;
	}

	public int getSeqNo() {
		return seqNo;
	}


	public long getCount() {
		return count;
	}


	public String getColumnValue() {
		return columnValue;
	}

}
