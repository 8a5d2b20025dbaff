package com.ibm.datatools.dsoe.modelhelper.luw;

/**
 * Attributes that gathers quantile distribution statistics of a column in
 * table
 * 
 * 
 */
public class ColumnDistQuantileStats extends ColumnDistStats {

	/**
	 * The number unigue values from get_RunStats to be saved
	 */
	private long distinctCount;// bigint

	/**
	 * Default constructor
	 */
	public ColumnDistQuantileStats() {
		// distinctCount keeps Java's default of 0 here, not the -1 "not set" marker that
		// ColumnStats and IndexStats use.
		super();
	}

	/**
	 * Create a ColumnDistQuantileStats object with input parameters
	 * 
	 * @param seqNo
	 *            - the identifier to specify which column attribute values apply to
	 * @param count
	 *            - A quantile number
	 * @param columnValue
	 *            - the quantile value, representing column value with this seqno
	 */
	public ColumnDistQuantileStats(int seqNo, long count, String columnValue) {
		// Here count is the quantile number, not an occurrence count as in ColumnDistFreqStats,
		// and distinctCount stays 0.
		super(seqNo, count, columnValue);
	}

	/**
	 * Create a ColumnDistQuantileStats object with input parameters
	 * 
	 * @param seqNo
	 *            - the identifier to specify which column attribute values apply to
	 * @param count
	 *            - A quantile number
	 * @param columnValue
	 *            - the quantile value, representing column value with this seqno
	 * @param distinctCount
	 *            - The number unigue values from get_RunStats to be saved
	 */
	public ColumnDistQuantileStats(int seqNo, long count, String columnValue,
			long distinctCount) {
		super(seqNo, count, columnValue);
		// distinctCount is stored as given; zero and negative values are not checked.
		this.distinctCount = distinctCount;
	}

	/**
	 * Get the number unigue values from get_RunStats to be saved
	 * 
	 * @return the number unigue values from get_RunStats to be saved
	 */
	public long getDistinctCount() {
		return distinctCount;
	}

	/**
	 * Set the number unigue values from get_RunStats to be saved
	 * 
	 * @param distinctCount
	 *            - The number unigue values from get_RunStats to be saved
	 */
	public void setDistinctCount(long distinctCount) {
		this.distinctCount = distinctCount;
	}

}
