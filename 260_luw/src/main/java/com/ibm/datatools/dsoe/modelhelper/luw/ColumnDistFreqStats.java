package com.ibm.datatools.dsoe.modelhelper.luw;

/**
 * Attributes that gathers frequency distribution statistics of a column in a
 * table
 * 
 * 
 */
public class ColumnDistFreqStats extends ColumnDistStats {
	/**
	 * Default constructor
	 */
	public ColumnDistFreqStats() {
		// Adds no fields of its own: the inherited count here means how often columnValue occurs,
		// and seqNo ranks the value among the most frequent ones.
		super();
	}

	/**
	 * Create a ColumnDistFreqStats object with input parameters
	 * 
	 * @param seqNo
	 *            - the identifier to specify which column attribute values apply to
	 * @param count
	 *            - the number of occurrences of column value at order position seqNo
	 * @param columnValue
	 *            - A string representation of the most frequent column values.
	 */
	public ColumnDistFreqStats(int seqNo, long count, String columnValue) {
		// All three values are kept by ColumnDistStats unchanged.
		super(seqNo, count, columnValue);
	}

}
