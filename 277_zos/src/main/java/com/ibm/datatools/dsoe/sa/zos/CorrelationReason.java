package com.ibm.datatools.dsoe.sa.zos;

/**
 * This class represents the reason why two columns in a colgroup have correlation.
 * 
 *
 */
public class CorrelationReason {

	/**
	 * Message for this reason; it is fixed by the private constructor for the life of the
	 * constant.
	 */
	private String reason;
	
	/**
	 * Correlation between two columns is caused by the multi-table join between these two columns or their indexes.
	 */
	public static final CorrelationReason MULTI_TABLE_JOIN = new CorrelationReason("The correlation is caused by multi-table join.");
	/**
	 * Correlation between two columns is caused by the local predicate with high column cardinality.
	 */
	public static final CorrelationReason HIGH_COLCARD_LOCAL = new CorrelationReason("The correlation is caused by the high column cardinality.");
	/**
	 * Correlation between two columns is caused by the local filtering for join.
	 */
	public static final CorrelationReason LOCAL_FILTERING_FOR_JOIN = new CorrelationReason("The correlation is caused by local filtering for join.");
	/**
	 * Correlation between two columns is caused by the local filtering by an index.
	 */
	public static final CorrelationReason LOCAL_FILTERING_BY_INDEX = new CorrelationReason("The correlation is caused by local filtering by index.");
	
	
	/**
	 * The constructor is private, so the four constants are the only instances even though the
	 * class is not final; compare them with ==.
	 */
	private CorrelationReason(String reason){
		this.reason = reason;
	}
	
	/**
	 * Returns the full sentence, including its trailing period, so append nothing that assumes
	 * otherwise.
	 */
	public String toString() {
		return this.reason;
	}
}
